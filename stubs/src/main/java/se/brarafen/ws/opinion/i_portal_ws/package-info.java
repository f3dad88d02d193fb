/*
 * Stand-in for the generated client classes of SAP PI's customer opinion service
 * (Srv_DCreateActivity_CustomerOpinionCRMCreate_os.wsdl, outside this program), written by hand
 * in the wsimport style: the members that this program uses.
 * se.brarafen.stubs.sap.CustomerOpinionStandIn is its stand-in server.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://brarafen.se/ws/opinion/i_portal_ws")
package se.brarafen.ws.opinion.i_portal_ws;
