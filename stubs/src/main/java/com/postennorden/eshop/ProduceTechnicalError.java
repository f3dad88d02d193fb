/*
 * Stand-in for a generated client class of the eShop produce web service (produce.wsdl, outside
 * this program): the kinds of technical error of the produce fault.
 */
package com.postennorden.eshop;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "produceTechnicalError")
@XmlEnum
public enum ProduceTechnicalError {
    FAILURE, TIMEOUT, INCONSITENCY_ERROR, UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM, FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM,
    INTERNAL_ERROR, EXTERNAL_SYSTEM_INTERNAL_ERROR, ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM, SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM,
    TIMEOUT_COM_WITH_EXTERNAL_SYSTEM
}
