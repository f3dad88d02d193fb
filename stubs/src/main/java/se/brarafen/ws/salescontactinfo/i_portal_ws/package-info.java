/*
 * Stand-in for the generated client classes of SAP PI's sales contact service
 * (SI_SalesContact_request_os.wsdl, outside this program), written by hand in the wsimport
 * style: the members that this program uses. se.brarafen.stubs.sap.SalesContactStandIn is its
 * stand-in server.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://brarafen.se/ws/salescontactinfo/i_portal_ws")
package se.brarafen.ws.salescontactinfo.i_portal_ws;
