/*
 * Stand-in for the Klarna Java API (vendor library outside this program, served by no registry):
 * the currency constant the payment solution uses.
 */
package com.klarna.api;

public final class KlarnaCurrency {

    public static final int SEK = 0;

    private KlarnaCurrency() {
    }
}
