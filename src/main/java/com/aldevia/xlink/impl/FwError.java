package com.aldevia.xlink.impl;

/**
 * Error object returned by the router: a six-digit code such as "010101" and a message.
 */
public class FwError {
    private final String code;
    private final String message;

    public FwError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
