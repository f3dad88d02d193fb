/*
 * Stand-in server of the Direct Link BMS portal web service (PortalService.asmx, outside this
 * program), deployed at /stubs/PortalService. It keeps sessions, jobs, manifests, newsletters,
 * their recipients, the invitation text and the web start kit in memory, answers customers and
 * invoices from the tables bms-customers.csv and bms-invoices.csv, and makes its PDFs from what it
 * holds. Every call except connect and getCurrentServerDateTime needs a session from connect.
 */
package se.brarafen.stubs.bms;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.ejb.ApplicationException;
import javax.ejb.Stateless;
import javax.jws.WebService;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingType;
import javax.xml.ws.soap.SOAPBinding;

import se.brarafen.service.dl_portalservice.transport.ws.ArrayOfBase64Binary;
import se.brarafen.service.dl_portalservice.transport.ws.NewsletterResult;
import se.brarafen.service.dl_portalservice.transport.ws.PortalService;
import se.brarafen.service.dl_portalservice.transport.ws.PortalServiceSoap;
import se.brarafen.service.dl_portalservice.transport.ws.StartKitResult;

/**
 * Calls that take a session first check it against SESSIONS, and most then look up what they name
 * through customer, solution, job or newsletter, which throw PortalFault when it is unknown;
 * getCustomers instead skips unknown codes. Customers and invoices are read again from the
 * classpath CSV tables on every call. Jobs, newsletters, recipients and the two texts live in
 * static fields that every bean instance shares and that last until the server restarts. Manifest
 * codes and newsletter ids draw on the one counter NEXT_ID, and sessions are only added, never
 * removed.
 */
@Stateless(name = "PortalService")
@WebService(serviceName = "PortalService", portName = "PortalServiceSoap12", targetNamespace = PortalService.NAMESPACE,
        endpointInterface = "se.brarafen.service.dl_portalservice.transport.ws.PortalServiceSoap")
@BindingType(SOAPBinding.SOAP12HTTP_BINDING)
public class PortalServiceStandIn implements PortalServiceSoap {

    private static final Set<String> SESSIONS = ConcurrentHashMap.newKeySet();
    private static final Map<String, String[]> JOBS = new ConcurrentHashMap<String, String[]>();
    private static final Map<String, String[]> NEWSLETTERS = new ConcurrentHashMap<String, String[]>();
    private static final Map<String, String[]> RECIPIENTS = new ConcurrentHashMap<String, String[]>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static volatile String invitationText = "You are invited to Direct Link by {owner}.";
    private static volatile StartKitResult startKit = startKit("Welcome to Direct Link",
            "Dear {userName},\n\nyour Direct Link user is {userEmail}, password {password}.\n\n{customerInfo}\n"
                    + "User guides:\n{userGuides}\nYour contact: {customerRepresentativeName} {customerRepresentativeEmail}\n",
            "Direct Link Customer Service", "customerservice@directlink.example");

    @Override
    public String connect() {
        String session = UUID.randomUUID().toString();
        SESSIONS.add(session);
        return session;
    }

    @Override
    public XMLGregorianCalendar getCurrentServerDateTime() {
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String addPreadviceJob(String sessionId, String userId, String customerCode, String customerSolutionCode,
            String customerRefNo, String deliveredBy, String jobInformation, boolean isPickup, String pickupAddress,
            XMLGregorianCalendar etaOrPickupTime, byte[] handoverDetails, byte[] jobContents) {
        solution(sessionId, customerCode, customerSolutionCode);
        String manifest = "M" + NEXT_ID.getAndIncrement();
        JOBS.put(manifest, new String[] { customerCode, customerSolutionCode, customerRefNo, deliveredBy,
                jobInformation, String.valueOf(isPickup), pickupAddress, String.valueOf(etaOrPickupTime), userId,
                text(handoverDetails), text(jobContents) });
        return manifest;
    }

    @Override
    public boolean solutionHasTermsDocument(String sessionId, String customerCode, String customerSolutionCode) {
        solution(sessionId, customerCode, customerSolutionCode);
        return true;
    }

    @Override
    public byte[] getCustomer(String sessionId, String customerCode) {
        return xml("customers", customerXml(customer(sessionId, customerCode)));
    }

    @Override
    public byte[] getCustomerList(String sessionId) {
        check(sessionId);
        StringBuilder xml = new StringBuilder();
        for (String[] customer : customers().values()) {
            xml.append(customerXml(customer));
        }
        return xml("customers", xml.toString());
    }

    @Override
    public byte[] getCustomers(String sessionId, String customerCodes) {
        check(sessionId);
        StringBuilder xml = new StringBuilder();
        for (String code : customerCodes.split(",")) {
            String[] customer = customers().get(code.trim());
            if (customer != null) {
                xml.append(customerXml(customer));
            }
        }
        return xml("customers", xml.toString());
    }

    @Override
    public String getCustomerName(String sessionId, String customerCode) {
        return customer(sessionId, customerCode)[1];
    }

    @Override
    public byte[] getCustomerSolutionList(String sessionId, String customerCode) {
        StringBuilder xml = new StringBuilder("<solutionGroup><solutionGroupName>Direct Link</solutionGroupName>");
        for (String solution : customer(sessionId, customerCode)[2].split(",")) {
            xml.append("<solution><solutionId>").append(solution).append("</solutionId><solutionName>Direct Link ")
                    .append(solution).append("</solutionName></solution>");
        }
        return xml("solutions", xml.append("</solutionGroup>").toString());
    }

    @Override
    public byte[] getHandoverDetailRows(String sessionId) {
        check(sessionId);
        StringBuilder xml = new StringBuilder();
        for (Map.Entry<String, String[]> job : JOBS.entrySet()) {
            xml.append("<row><manifestCode>").append(job.getKey()).append("</manifestCode><handover>")
                    .append(escape(job.getValue()[9])).append("</handover></row>");
        }
        return xml("handoverDetailRows", xml.toString());
    }

    @Override
    public byte[] getJobContentRows(String sessionId, String customerCode, String customerSolutionCode) {
        solution(sessionId, customerCode, customerSolutionCode);
        StringBuilder xml = new StringBuilder();
        for (Map.Entry<String, String[]> job : JOBS.entrySet()) {
            if (job.getValue()[0].equals(customerCode) && job.getValue()[1].equals(customerSolutionCode)) {
                xml.append("<row><manifestCode>").append(job.getKey()).append("</manifestCode><content>")
                        .append(escape(job.getValue()[10])).append("</content></row>");
            }
        }
        return xml("jobContentRows", xml.toString());
    }

    @Override
    public byte[] getReceptacleTypeList(String sessionId) {
        check(sessionId);
        return xml("receptacleTypes", "<receptacleType>BAG</receptacleType><receptacleType>PALLET</receptacleType>"
                + "<receptacleType>TRAY</receptacleType>");
    }

    @Override
    public byte[] getInvoiceList(String sessionId, String customerCode) {
        return invoiceXml(sessionId, customerCode, false);
    }

    @Override
    public byte[] getOpenInvoicesList(String sessionId, String customerCode) {
        return invoiceXml(sessionId, customerCode, true);
    }

    @Override
    public ArrayOfBase64Binary getInvoiceDocumentsPdf(String sessionId, Integer invoiceNumber) {
        check(sessionId);
        String[] invoice = invoices().get(String.valueOf(invoiceNumber));
        if (invoice == null) {
            throw new PortalFault("Unknown invoice " + invoiceNumber);
        }
        ArrayOfBase64Binary documents = new ArrayOfBase64Binary();
        documents.getBase64Binary().add(pdf("Invoice " + invoice[0], "Customer: " + invoice[1] + " "
                + customers().get(invoice[1])[1], "Date: " + invoice[2], "Amount: " + invoice[3]));
        documents.getBase64Binary().add(pdf("Specification of invoice " + invoice[0], "Direct Link services, total "
                + invoice[3]));
        return documents;
    }

    @Override
    public byte[] getJobManifestPdf(String sessionId, String manifestCode) {
        String[] job = job(sessionId, manifestCode);
        return pdf("Manifest " + manifestCode, "Customer: " + job[0], "Solution: " + job[1], "Reference: " + job[2],
                "Delivered by: " + job[3], "Information: " + job[4]);
    }

    @Override
    public byte[] getManifestInfo(String sessionId, String manifestCode) {
        String[] job = job(sessionId, manifestCode);
        return xml("manifest", "<manifestCode>" + manifestCode + "</manifestCode><customerCode>" + job[0]
                + "</customerCode><solution>" + escape(job[1]) + "</solution><reference>" + escape(job[2])
                + "</reference><pickup>" + job[5] + "</pickup><eta>" + job[7] + "</eta>");
    }

    @Override
    public byte[] getProcessedManifestList(String sessionId, String customerCode) {
        customer(sessionId, customerCode);
        StringBuilder xml = new StringBuilder();
        for (Map.Entry<String, String[]> job : JOBS.entrySet()) {
            if (job.getValue()[0].equals(customerCode)) {
                xml.append("<manifest><manifestCode>").append(job.getKey()).append("</manifestCode><reference>")
                        .append(escape(job.getValue()[2])).append("</reference></manifest>");
            }
        }
        return xml("manifests", xml.toString());
    }

    @Override
    public byte[] getPriceListPdf(String sessionId, String customerCode, String customerSolutionCode) {
        String[] customer = solution(sessionId, customerCode, customerSolutionCode);
        return pdf("Price list " + customerSolutionCode, "Customer: " + customer[0] + " " + customer[1]);
    }

    @Override
    public byte[] getCustomerStatementPdf(String sessionId, String customerCode) {
        String[] customer = customer(sessionId, customerCode);
        List<String> lines = new ArrayList<String>();
        lines.add("Customer: " + customer[0] + " " + customer[1]);
        for (String[] invoice : invoices().values()) {
            if (invoice[1].equals(customerCode)) {
                lines.add("Invoice " + invoice[0] + " " + invoice[2] + " " + invoice[3]
                        + (Boolean.parseBoolean(invoice[4]) ? " open" : " paid"));
            }
        }
        return pdf("Customer statement", lines.toArray(new String[0]));
    }

    @Override
    public byte[] getTermsAndConditionsPdf(String sessionId, String customerCode, String customerSolutionCode) {
        String[] customer = solution(sessionId, customerCode, customerSolutionCode);
        return pdf("Terms and conditions " + customerSolutionCode, "Customer: " + customer[0] + " " + customer[1]);
    }

    @Override
    public void createNewsletter(String sessionId, String headline, String introduction, String link) {
        check(sessionId);
        NEWSLETTERS.put(String.valueOf(NEXT_ID.getAndIncrement()), new String[] { headline, introduction, link, "DRAFT" });
    }

    @Override
    public void saveNewsletter(String sessionId, String newsletterId, String headline, String introduction, String link) {
        newsletter(sessionId, newsletterId);
        NEWSLETTERS.put(newsletterId, new String[] { headline, introduction, link, NEWSLETTERS.get(newsletterId)[3] });
    }

    @Override
    public NewsletterResult getNewsletter(String sessionId, String newsletterId) {
        String[] newsletter = newsletter(sessionId, newsletterId);
        NewsletterResult result = new NewsletterResult();
        result.setSubject(newsletter[0]);
        result.setMailText(newsletter[1]);
        result.setNewsletterURL(newsletter[2]);
        return result;
    }

    @Override
    public void deleteNewsletter(String sessionId, String newsletterId) {
        newsletter(sessionId, newsletterId);
        NEWSLETTERS.remove(newsletterId);
    }

    @Override
    public byte[] getAllNewsletters(String sessionId) {
        check(sessionId);
        StringBuilder xml = new StringBuilder();
        for (Map.Entry<String, String[]> newsletter : NEWSLETTERS.entrySet()) {
            xml.append("<newsletter><id>").append(newsletter.getKey()).append("</id><headline>")
                    .append(escape(newsletter.getValue()[0])).append("</headline><state>")
                    .append(newsletter.getValue()[3]).append("</state></newsletter>");
        }
        return xml("newsletters", xml.toString());
    }

    @Override
    public void setNewsletterState(String sessionId, String newsletterId, String state) {
        newsletter(sessionId, newsletterId)[3] = state;
    }

    @Override
    public String getNewsletterRecipients(String sessionId) {
        check(sessionId);
        return String.join(";", RECIPIENTS.keySet());
    }

    @Override
    public void saveNewsletterRecipient(String sessionId, String recipientName, String recipientCompany,
            String recipientEmail) {
        check(sessionId);
        if (recipientEmail == null || !recipientEmail.contains("@")) {
            throw new PortalFault("Invalid e-mail address: " + recipientEmail);
        }
        RECIPIENTS.put(recipientEmail, new String[] { recipientName, recipientCompany });
    }

    @Override
    public void deleteNewsletterRecipient(String sessionId, String email) {
        check(sessionId);
        if (RECIPIENTS.remove(email) == null) {
            throw new PortalFault("No recipient " + email);
        }
    }

    @Override
    public String getWebInvitationText(String sessionId, String ownerCode) {
        check(sessionId);
        return invitationText.replace("{owner}", ownerCode);
    }

    @Override
    public void saveInvitationalText(String sessionId, String text) {
        check(sessionId);
        invitationText = text;
    }

    @Override
    public String getCompanyEmail(String sessionId) {
        check(sessionId);
        return startKit.getCustomerRepEmail();
    }

    @Override
    public StartKitResult getWebStartKit(String sessionId) {
        check(sessionId);
        return startKit;
    }

    @Override
    public void saveWebStartKit(String sessionId, String mailSubject, String mailMessage, String customerRepName,
            String customerRepEmail) {
        check(sessionId);
        startKit = startKit(mailSubject, mailMessage, customerRepName, customerRepEmail);
    }

    @Override
    public String getDateFormat(String sessionId) {
        check(sessionId);
        return "yyyy-MM-dd";
    }

    private static void check(String sessionId) {
        if (sessionId == null || !SESSIONS.contains(sessionId)) {
            throw new PortalFault("Invalid session: " + sessionId);
        }
    }

    private static String[] customer(String sessionId, String customerCode) {
        check(sessionId);
        String[] customer = customers().get(customerCode);
        if (customer == null) {
            throw new PortalFault("Unknown customer " + customerCode);
        }
        return customer;
    }

    private static String[] solution(String sessionId, String customerCode, String solutionCode) {
        String[] customer = customer(sessionId, customerCode);
        if (!Arrays.asList(customer[2].split(",")).contains(solutionCode)) {
            throw new PortalFault("Customer " + customerCode + " has no solution " + solutionCode);
        }
        return customer;
    }

    private static String[] job(String sessionId, String manifestCode) {
        check(sessionId);
        String[] job = JOBS.get(manifestCode);
        if (job == null) {
            throw new PortalFault("Unknown manifest " + manifestCode);
        }
        return job;
    }

    private static String[] newsletter(String sessionId, String newsletterId) {
        check(sessionId);
        String[] newsletter = NEWSLETTERS.get(newsletterId);
        if (newsletter == null) {
            throw new PortalFault("Unknown newsletter " + newsletterId);
        }
        return newsletter;
    }

    private static byte[] invoiceXml(String sessionId, String customerCode, boolean openOnly) {
        customer(sessionId, customerCode);
        StringBuilder xml = new StringBuilder();
        for (String[] invoice : invoices().values()) {
            if (invoice[1].equals(customerCode) && (!openOnly || Boolean.parseBoolean(invoice[4]))) {
                xml.append("<invoice><invoiceNumber>").append(invoice[0]).append("</invoiceNumber><date>")
                        .append(invoice[2]).append("</date><amount>").append(invoice[3]).append("</amount><open>")
                        .append(invoice[4]).append("</open></invoice>");
            }
        }
        return xml("invoices", xml.toString());
    }

    private static String customerXml(String[] customer) {
        return "<customer><customerCode>" + customer[0] + "</customerCode><name>" + escape(customer[1])
                + "</name><email>" + customer[3] + "</email></customer>";
    }

    private static Map<String, String[]> customers() {
        return table("/bms-customers.csv");
    }

    private static Map<String, String[]> invoices() {
        return table("/bms-invoices.csv");
    }

    /** The rows of a table that ships with the stand-in, by their first column. */
    private static Map<String, String[]> table(String resource) {
        Map<String, String[]> table = new LinkedHashMap<String, String[]>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PortalServiceStandIn.class.getResourceAsStream(resource), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.startsWith("#") && !line.trim().isEmpty()) {
                    String[] columns = line.split(";");
                    table.put(columns[0], columns);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + resource, e);
        }
        return table;
    }

    private static StartKitResult startKit(String subject, String message, String repName, String repEmail) {
        StartKitResult kit = new StartKitResult();
        kit.setMailSubject(subject);
        kit.setMailMessage(message);
        kit.setCustomerRepName(repName);
        kit.setCustomerRepEmail(repEmail);
        return kit;
    }

    private static byte[] xml(String root, String content) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + root + ">" + content + "</" + root + ">")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String text(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A one-page PDF with a title and lines of text (Helvetica, Latin-1). */
    static byte[] pdf(String title, String... lines) {
        StringBuilder content = new StringBuilder("BT /F1 16 Tf 50 800 Td (").append(pdfText(title)).append(") Tj /F1 11 Tf");
        for (String line : lines) {
            content.append(" 0 -20 Td (").append(pdfText(line)).append(") Tj");
        }
        content.append(" ET");
        String[] objects = { "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream" };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static String pdfText(String text) {
        return text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    /** What the portal refuses; answered as a SOAP fault with this message. */
    @ApplicationException
    public static class PortalFault extends RuntimeException {

        private static final long serialVersionUID = 1L;

        PortalFault(String message) {
            super(message);
        }
    }
}
