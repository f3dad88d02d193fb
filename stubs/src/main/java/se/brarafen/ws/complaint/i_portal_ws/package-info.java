/*
 * Stand-in for the generated client classes of SAP PI's complaint service
 * (Srv_DComplaints_Complaints_os.wsdl, outside this program), written by hand in the wsimport
 * style: the members that this program uses. se.brarafen.stubs.sap.ComplaintsStandIn is its
 * stand-in server.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://brarafen.se/ws/complaint/i_portal_ws")
package se.brarafen.ws.complaint.i_portal_ws;
