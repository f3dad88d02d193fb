/*
 * Stand-in server for Pablo's FrakthandlingUtskriftService web service (outside this program):
 * prints the item notes of a booking kept in PabloBookings as a one-page PDF (a line per
 * consignment: order number, consignment number, sender and receiver), sent as the one SOAP
 * attachment of the answer with status 0; status 2 (no hit) when no booking has that id.
 */
package se.brarafen.stubs.pablo;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.jws.WebService;
import javax.mail.util.ByteArrayDataSource;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import se.brarafen.pablo.frakthandlingutskriftservice.FrakthandlingUtskriftSvarData;
import se.brarafen.pablo.frakthandlingutskriftservice.IFraktHandlingUtskriftServer;
import se.brarafen.pablo.skickaservice.serviceapi.AdressData;

@Stateless(name = "FrakthandlingUtskriftService")
@WebService(serviceName = "se.brarafen.pablo.services.FrakthandlingUtskriftService", portName = "FrakthandlingUtskriftService",
        targetNamespace = "http://frakthandlingutskriftservice.pablo.brarafen.se/",
        endpointInterface = "se.brarafen.pablo.frakthandlingutskriftservice.IFraktHandlingUtskriftServer")
public class FrakthandlingUtskriftStandIn implements IFraktHandlingUtskriftServer {

    @Resource
    private WebServiceContext context;

    @Override
    public FrakthandlingUtskriftSvarData genereraFrakthandling(String bokningsid) {
        FrakthandlingUtskriftSvarData answer = new FrakthandlingUtskriftSvarData();
        answer.setBokningsid(bokningsid);
        List<PabloBookings.Booking> bookings = PabloBookings.byBookingId(bokningsid);
        if (bookings.isEmpty()) {
            answer.setStatus(2);
            return answer;
        }
        List<String> lines = new ArrayList<String>();
        lines.add("Frakthandling, bokning " + bokningsid);
        for (PabloBookings.Booking booking : bookings) {
            lines.add("Order " + booking.data.getOrderNumber() + ", kolli " + booking.consignmentNr);
            lines.add("  Från: " + address(booking.data.getFromAddress()));
            lines.add("  Till: " + address(booking.data.getToAddress()));
        }
        // The answer's attachments are the live map the message context gives (new if it has none).
        @SuppressWarnings("unchecked")
        Map<String, DataHandler> attachments = (Map<String, DataHandler>) context.getMessageContext().get(MessageContext.OUTBOUND_MESSAGE_ATTACHMENTS);
        if (attachments == null) {
            attachments = new HashMap<String, DataHandler>();
            context.getMessageContext().put(MessageContext.OUTBOUND_MESSAGE_ATTACHMENTS, attachments);
        }
        attachments.put("frakthandling-" + bokningsid + ".pdf", new DataHandler(new ByteArrayDataSource(pdf(lines), "application/pdf")));
        return answer;
    }

    private static String address(AdressData address) {
        return address.getFullName() + ", " + address.getStreet() + ", " + address.getZip() + " " + address.getCity();
    }

    /** A PDF 1.4 of one A4 page with the lines in Helvetica (WinAnsi, so Swedish letters print). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 14 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream" };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xrefOffset = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xrefOffset + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
