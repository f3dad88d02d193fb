/* Stand-in: namespace of the SAP global data types (SAP PI, outside this program). */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://brarafen.se/gdt/i_postenglobal")
package se.brarafen.gdt.i_postenglobal;
