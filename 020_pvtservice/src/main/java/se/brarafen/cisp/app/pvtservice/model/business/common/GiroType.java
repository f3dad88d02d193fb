/*
 * Two giro account kinds, plusgiro and bankgiro, as enum constants.
 */
package se.brarafen.cisp.app.pvtservice.model.business.common;

/**
 * Giro types.
 */
public enum GiroType {

    PLUSGIRO, BANKGIRO;
}
