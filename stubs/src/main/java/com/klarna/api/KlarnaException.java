/*
 * Stand-in for the Klarna Java API (vendor library outside this program, served by no registry):
 * an error answered by Klarna, with its error code.
 */
package com.klarna.api;

public class KlarnaException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int code;

    public KlarnaException(int code, String message) {
        super(message + " (" + code + ")");
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
