/*
 * Writes an XML order configuration file for one address-validation order and returns it. Order
 * fields and request fields are written line by line in UTF-8 with CRLF line endings. Text from
 * the request goes through escapeXml. If writing fails, the partly written file is closed and
 * deleted, and the exception is passed on to the caller.
 */
package se.brarafen.cisp.addressvalidator.business;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

import se.brarafen.cisp.addressvalidator.api.request.SendFileToPSNRequest;
import se.brarafen.cisp.addressvalidator.domain.entity.AddressValidOrder;

public class OrderfileCreator {
	
	private static final Logger log = Logger.getLogger(OrderfileCreator.class);

	/**
	 * Needs a saved order with an id, order date and key, plus a request whose getOrder() and
	 * getInfo() are not null. The caller owns the returned file.
	 */
	public File createOrderfile(SendFileToPSNRequest request, AddressValidOrder avOrder) throws IOException {
		
		// A relative path, so the file lands in the process working directory. A second call for
		// the same order id overwrites the earlier file.
		File orderfile = new File("orderfile_"+avOrder.getId()+".xml");
		
		// Gives dates such as 2020-01-31 14:05:09, with hours in 24-hour form.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		FileOutputStream fout = new FileOutputStream(orderfile);
		// Set only after every write and close has succeeded. The finally block reads it to tell
		// success from an exception.
		boolean complete = false;
		try {
		BufferedOutputStream bout = new BufferedOutputStream(fout);
		OutputStreamWriter out = new OutputStreamWriter(bout, "UTF-8");

		out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n");
		out.write("<config>\r\n");
		out.write("	<order_id>"			+avOrder.getId()										+"</order_id>\r\n");
		// A null order date makes format throw, and the cleanup in the finally block then runs.
		out.write("	<date>"					+sDateFormat.format(avOrder.getOrderDate())	+"</date>\r\n");
		out.write("	<password>"			+avOrder.getKey()										+"</password>\r\n");
		out.write("	<customer>\r\n");
		out.write("		<customer_id>"		+escapeXml(request.getOrder().getCustomerId())			+"</customer_id>\r\n");
		out.write("		<org>"				+escapeXml(request.getOrder().getCustomerName())		+"</org>\r\n");
		out.write("		<name>"				+escapeXml(request.getOrder().getContactName())		+"</name>\r\n");
		out.write("		<phone>"				+escapeXml(request.getOrder().getContactPhone())		+"</phone>\r\n");
		out.write("		<email>"				+escapeXml(request.getOrder().getContactEmail())		+"</email>\r\n");
		out.write("	</customer>\r\n");
		out.write("	<estimated_rows>"		+escapeXml(request.getInfo().getEstimatedRowCount())	+"</estimated_rows>\r\n");
		out.write("	<estimated_cost>"		+escapeXml(request.getInfo().getEstimatedCost())		+"</estimated_cost>\r\n");
		out.write("	<format>"			+escapeXml(request.getInfo().getFormat())			+"</format>\r\n");
		out.write("	<column_headers>"		+escapeXml(request.getInfo().getColumnHeader())		+"</column_headers>\r\n");
		out.write("	<columns>\r\n");
		// Column values sit inside double-quoted attributes. escapeXml turns a quote into &quot;,
		// so a value cannot end the attribute early.
		out.write("		<column type=\"id\" value=\""					+escapeXml(request.getInfo().getIdColumn())			+"\" />\r\n");
		out.write("		<column type=\"street\" value=\""				+escapeXml(request.getInfo().getStreetColumn())		+"\" />\r\n");
		out.write("		<column type=\"number\" value=\""				+escapeXml(request.getInfo().getNumberColumn())		+"\" />\r\n");
		out.write("		<column type=\"letter\" value=\""				+escapeXml(request.getInfo().getLetterColumn())		+"\" />\r\n");
		out.write("		<column type=\"postalcode\" value=\""			+escapeXml(request.getInfo().getPostalcodeColumn())	+"\" />\r\n");
		out.write("		<column type=\"locality\" value=\""			+escapeXml(request.getInfo().getLocalityColumn())		+"\" />\r\n");
		out.write("		<column type=\"country\" value=\""				+escapeXml(request.getInfo().getCountryColumn())		+"\" />\r\n");
		out.write("	</columns>\r\n");
		out.write("</config>\r\n");
		
        // The writer is closed first so its encoder flushes buffered characters into bout before
        // the lower streams close.
        out.flush();
        out.close();
        bout.flush();
        bout.close();
        fout.flush();
        fout.close();
        complete = true;
		} finally {
			// On failure only the raw stream is closed, which releases the file handle so delete
			// can remove the half-written file.
			if (!complete) {
				try {
					fout.close();
				} catch (IOException e) {
					// The close failure is only logged, so the exception already propagating is
					// not replaced.
					log.warn("Could not close orderfile "+orderfile.getName(), e);
				}
				orderfile.delete();
			}
		}
		
		log.debug("Orderfile "+orderfile.getName()+" created.");

		return orderfile;
	}

	/**
	 * Replaces the five XML special characters with entities and keeps every other character as it
	 * is. For example, a&"b becomes a&amp;&quot;b.
	 */
	private static String escapeXml(Object value) {
		// String.valueOf turns null into the text "null", so a missing field is written as that
		// word rather than failing.
		String s = String.valueOf(value);
		// Sized to the input length, which fits exactly when nothing needs escaping.
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
