/*
 * Stand-in for the Klarna Java API (vendor library outside this program, served by no registry):
 * the payment plan of a plain invoice.
 */
package com.klarna.api;

public final class KlarnaPClass {

    public static final int INVOICE = -1;

    private KlarnaPClass() {
    }
}
