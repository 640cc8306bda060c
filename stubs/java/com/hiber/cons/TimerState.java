// Stand-in for the outside UI framework enum com.hiber.cons.TimerState, written from the app's callers.
package com.hiber.cons;

/**
 * When a RootFrag's timer calls setTimerTask().
 */
public enum TimerState {
    /** Every tick, also while the fragment is hidden. */
    ON,
    /** Only while the fragment is shown and resumed. */
    ON_BUT_OFF_WHEN_HIDE_AND_PAUSE,
    /** Off: the timer stops. */
    OFF_ALL
}
