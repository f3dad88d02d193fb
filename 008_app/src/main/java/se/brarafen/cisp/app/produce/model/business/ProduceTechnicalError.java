/*
 * Enumerates technical failure kinds, several separating timeout, connection, format, internal and
 * SOAP fault problems when communicating with an external system.
 */
package se.brarafen.cisp.app.produce.model.business;

public enum ProduceTechnicalError
{
    FAILURE, TIMEOUT, INCONSITENCY_ERROR, UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM, FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM, INTERNAL_ERROR,
    EXTERNAL_SYSTEM_INTERNAL_ERROR, ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM,
    SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM, TIMEOUT_COM_WITH_EXTERNAL_SYSTEM;
}
