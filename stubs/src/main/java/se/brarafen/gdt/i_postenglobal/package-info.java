/*
 * Stand-in for the generated client classes of SAP PI's global data types of this company
 * (namespace http://brarafen.se/gdt/I_PostenGlobal), written by hand in the wsimport style: the
 * types and members that this program uses.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://brarafen.se/gdt/I_PostenGlobal")
package se.brarafen.gdt.i_postenglobal;
