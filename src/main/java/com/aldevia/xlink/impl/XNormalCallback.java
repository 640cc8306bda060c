package com.aldevia.xlink.impl;

/**
 * Outcome of one request. Exactly one of success, appError or fwError is called, then finish, all
 * on the main thread. The type argument of the anonymous subclass is the type the result is parsed
 * into; Object (or a raw callback) ignores the result and gets null.
 */
public abstract class XNormalCallback<T> {

    public abstract void success(T data);

    /**
     * Transport or parse failure on the app side.
     */
    public abstract void appError(Throwable e);

    /**
     * The router answered with an error object.
     */
    public abstract void fwError(FwError e);

    public abstract void finish();
}
