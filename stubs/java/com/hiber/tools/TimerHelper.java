// Stand-in for the outside UI framework class com.hiber.tools.TimerHelper, written from the app's callers.
package com.hiber.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Calls doSomething() on the UI thread every period ms after start(period), until stop() or until
 * the activity finishes. stop() may be called from inside doSomething() and more than once.
 */
public abstract class TimerHelper {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int period;

    public TimerHelper(Activity activity) {
        this.activity = activity;
    }

    public abstract void doSomething();

    public void start(int period) {
        stop();
        this.period = period;
        handler.postDelayed(this::tick, period);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    private void tick() {
        if (activity.isFinishing()) {
            return;
        }
        // The next tick is queued first, so a stop() inside doSomething() cancels it.
        handler.postDelayed(this::tick, period);
        doSomething();
    }
}
