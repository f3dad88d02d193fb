/*
 * Stand-in for the Klarna Java API (vendor library outside this program, served by no registry):
 * the encoding of a Swedish personal number.
 */
package com.klarna.api;

public final class KlarnaEncoding {

    public static final int PNO_SE = 2;

    private KlarnaEncoding() {
    }
}
