/*
 * Stand-in for a class of the in-house KMR2 customer register's API (another system than this
 * program): the business units whose customer numbers it keeps.
 */
package se.brarafen.service.kmr2communicator.api;

public enum BusinessUnit {
    LOAB, MEAB
}
