/*
 * Stand-in for the Klarna Java API (vendor library outside this program, served by no registry):
 * the language constant the payment solution uses.
 */
package com.klarna.api;

public final class KlarnaLanguage {

    public static final int SV = 138;

    private KlarnaLanguage() {
    }
}
