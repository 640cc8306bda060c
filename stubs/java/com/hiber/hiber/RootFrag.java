// Stand-in for the outside UI framework class com.hiber.hiber.RootFrag, written from the app's callers.
package com.hiber.hiber;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.hiber.cons.TimerState;
import com.hiber.hiber.language.RootApp;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Fragment base shown by a RootMAActivity. The view is inflated from onInflateLayout() and bound,
 * then initViewFinish(view) runs once; onNexts(data, view, tag) runs every time the fragment is
 * shown. Its timer calls setTimerTask() every timer_period ms (first after timer_delay ms) on the
 * UI thread as timerState allows, read anew on every tick, until the view or the activity goes.
 */
public abstract class RootFrag extends Fragment {

    /** The host activity while attached, else null. */
    public Activity activity;
    public TimerState timerState = TimerState.OFF_ALL;
    public int timer_period = 1000;
    public int timer_delay = 0;

    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    private boolean timerOn;
    private final Map<Integer, Drawable> drawables = new HashMap<>();

    public abstract int onInflateLayout();

    public abstract void onNexts(Object data, View view, String tag);

    /** Back pressed while shown; true = consumed. */
    public abstract boolean onBackPresss();

    /** Asked after onBackPresss() did not consume the back press; true = consumed. */
    public boolean onBackPressed() {
        return false;
    }

    public void initViewFinish(View view) {
    }

    public void setTimerTask() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(onInflateLayout(), container, false);
        ButterKnife.bind(this, view);
        initViewFinish(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        timerHandler.removeCallbacksAndMessages(null);
        timerOn = false;
        super.onDestroyView();
    }

    /** Shown with data: onNexts, then the timer starts if it is not running and not OFF_ALL. */
    void next(Object data) {
        onNexts(data, getView(), getTag());
        if (!timerOn && timerState != TimerState.OFF_ALL) {
            timerOn = true;
            timerHandler.postDelayed(this::tick, timer_delay);
        }
    }

    private void tick() {
        if (timerState == TimerState.OFF_ALL || activity == null || activity.isFinishing()) {
            timerOn = false;
            return;
        }
        // Queued first, so leaving (onDestroyView) inside setTimerTask() cancels it.
        timerHandler.postDelayed(this::tick, timer_period);
        if (timerState == TimerState.ON || (!isHidden() && isResumed())) {
            setTimerTask();
        }
    }

    private RootMAActivity root() {
        return (RootMAActivity) activity;
    }

    /** Switches the activity's container to fragment `to`; reload makes a new instance. */
    public void toFrag(Class<?> from, Class<?> to, Object data, boolean reload) {
        root().toFrag(from, to, data, reload, 0);
    }

    /** The same after ms ms, then removes the fragments of the classes in remove. */
    public void toFrag(Class<?> from, Class<?> to, Object data, boolean reload, int ms, Class<?>... remove) {
        root().toFrag(from, to, data, reload, ms, remove);
    }

    public void toFragActivity(Class<?> from, Class<?> act, Class<?> frag, Object data, boolean finish,
                               boolean b, int ms) {
        root().toFragActivity(from, act, frag, data, finish, b, ms);
    }

    /** Sends event to the activity's listener for its class; nothing happens without one. */
    public void sendEvent(Object event, boolean b) {
        root().sendEvent(event);
    }

    public void toast(int resId, int ms) {
        // SDK callbacks may come back after the fragment has left its activity.
        if (activity != null) {
            root().toast(resId, ms);
        }
    }

    public void toast(String text, int ms) {
        if (activity != null) {
            root().toast(text, ms);
        }
    }

    public String getRootString(int resId) {
        return activity.getString(resId);
    }

    /** The same instance for the same id, so callers may compare drawables with ==. */
    public Drawable getRootDrawable(int resId) {
        return drawables.computeIfAbsent(resId, activity::getDrawable);
    }

    public int getRootColor(int resId) {
        return activity.getColor(resId);
    }

    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public void killAllActivitys() {
        ((RootApp) activity.getApplication()).killAllActivitys();
    }
}
