/*
 * Stand-in for the generated client classes of SAP PI's complaint search service
 * (Srv_DComplaints_SI_ComplaintSearchRetrieve_Sync_OB.wsdl, outside this program), written by
 * hand in the wsimport style: the members that this program uses.
 * se.brarafen.stubs.sap.ComplaintsStandIn keeps the complaints it searches.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://brarafen.se/ws/ComplaintSearchRetrieve/i_portal_ws")
package se.brarafen.ws.complaintsearchretrieve.i_portal_ws;
