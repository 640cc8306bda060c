package com.aldevia.xlink.utils;

import android.app.Activity;
import android.os.Handler;

/**
 * Repeats doSomething() on the UI thread of the given activity every period until stop().
 */
public abstract class TimerHelper {

    private final Handler handler;
    private int period;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The next tick is queued first, so stop() called from doSomething removes it.
            handler.postDelayed(this, period);
            doSomething();
        }
    };

    public TimerHelper(Activity activity) {
        this.handler = new Handler(activity.getMainLooper());
    }

    public abstract void doSomething();

    /**
     * Restarts the timer: the first tick comes after one period.
     */
    public void start(int period) {
        stop();
        this.period = period;
        handler.postDelayed(tick, period);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
