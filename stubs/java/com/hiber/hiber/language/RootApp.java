// Stand-in for the outside UI framework class com.hiber.hiber.language.RootApp, written from the app's callers.
package com.hiber.hiber.language;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base. It keeps the live activities so that killAllActivitys() can finish them all.
 */
public class RootApp extends Application {

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { activities.add(a); }
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) { activities.remove(a); }
        });
    }

    /**
     * Finishes every live activity of the app (exit).
     */
    public void killAllActivitys() {
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
    }
}
