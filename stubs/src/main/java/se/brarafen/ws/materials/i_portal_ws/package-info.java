/*
 * Stand-in for the generated client classes of SAP PI's material service group query
 * (Srv_DComplaints_MaterialServiceGroupByIDAndDescriptionQuery_os.wsdl, outside this program),
 * written by hand in the wsimport style: the members that this program uses.
 * se.brarafen.stubs.sap.MaterialServiceStandIn is its stand-in server.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://brarafen.se/ws/materials/i_portal_ws")
package se.brarafen.ws.materials.i_portal_ws;
