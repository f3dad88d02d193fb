/* Stand-in: namespace of the SAP PI delivered-service interface (outside this program). */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://brarafen.se/ws/drbyran/i_portal_ws")
package se.brarafen.ws.drbyran.i_portal_ws;
