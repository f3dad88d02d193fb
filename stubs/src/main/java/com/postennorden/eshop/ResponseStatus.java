/*
 * Stand-in for a generated client class of the eShop produce web service (produce.wsdl, outside
 * this program): the status of a produce answer.
 */
package com.postennorden.eshop;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "responseStatus")
@XmlEnum
public enum ResponseStatus {
    SUCCESS, INVALID_INPUT, DB_ERROR, GENERAL_FUNCTIONAL_ERROR, INCONSITENCY_ERROR
}
