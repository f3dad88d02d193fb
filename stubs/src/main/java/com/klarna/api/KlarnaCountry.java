/*
 * Stand-in for the Klarna Java API (vendor library outside this program, served by no registry):
 * the country constant the payment solution uses.
 */
package com.klarna.api;

public final class KlarnaCountry {

    public static final int SE = 209;

    private KlarnaCountry() {
    }
}
