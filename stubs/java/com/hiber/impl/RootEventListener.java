// Stand-in for the outside UI framework interface com.hiber.impl.RootEventListener, written from the app's callers.
package com.hiber.impl;

/**
 * Receives, on the UI thread, the events of type T that a fragment sends to its activity
 * (RootFrag.sendEvent, RootMAActivity.setEventListener).
 */
public interface RootEventListener<T> {
    void getData(T obj);
}
