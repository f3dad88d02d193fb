/*
 * Stand-in for SAP's generated client classes of the global data types of SAP PI
 * (namespace http://sap.com/xi/BASIS/Global), written by hand in the wsimport style: the types
 * and members that this program uses.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://sap.com/xi/BASIS/Global")
package com.sap.xi.basis.global;
