/*
 * Stand-in for Klarna's public invoice page (outside this program), served at
 * /stubs/klarna/invoice_public_show.yaws/invoice.pdf: a GET with invno (the invoice number) and
 * orgno (the customer's personal or organisation number) answers the invoice as a PDF, 404 for an
 * unknown invoice or another customer.
 */
package se.brarafen.stubs.klarna;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.ejb.Singleton;
import javax.ejb.Startup;
import javax.ejb.Timeout;
import javax.ejb.TimerConfig;
import javax.ejb.TimerService;

import org.apache.log4j.Logger;
import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.server.httpd.HttpListener;
import org.apache.openejb.server.httpd.HttpListenerRegistry;
import org.apache.openejb.server.httpd.HttpRequest;
import org.apache.openejb.server.httpd.HttpResponse;

@Singleton
@Startup
public class KlarnaInvoicePage implements HttpListener {

    private static final Logger log = Logger.getLogger(KlarnaInvoicePage.class);

    @Resource
    private TimerService timerService;

    /** The container's HTTP server is there once the deployment is done: until then, this tries again. */
    @PostConstruct
    @Timeout
    public void register() {
        HttpListenerRegistry registry = SystemInstance.get().getComponent(HttpListenerRegistry.class);
        if (registry == null) {
            timerService.createSingleActionTimer(500, new TimerConfig(null, false));
            return;
        }
        registry.addHttpListener(this, "/stubs/klarna/invoice_public_show.yaws/invoice.pdf");
        log.info("The Klarna invoice page stand-in is served at " + "/stubs/klarna/invoice_public_show.yaws/invoice.pdf");
    }

    @Override
    public void onMessage(HttpRequest request, HttpResponse response) throws Exception {
        KlarnaRegister.Reservation invoice = KlarnaRegister.invoice(request.getParameter("invno"));
        if (invoice == null || !invoice.pno.equals(request.getParameter("orgno"))) {
            response.setStatus(404);
            return;
        }
        StringBuilder text = new StringBuilder("Invoice " + invoice.invoiceNumber + " to " + invoice.pno + ": " + invoice.amount + " SEK");
        for (String article : invoice.articles) {
            text.append('\n').append(article);
        }
        response.setContentType("application/pdf");
        response.getOutputStream().write(pdf(text.toString()));
    }

    /** A one-page PDF showing the lines of the text. */
    private static byte[] pdf(String text) {
        StringBuilder content = new StringBuilder("BT /F1 10 Tf 50 800 Td 14 TL");
        for (String line : text.split("\n")) {
            content.append(" (").append(line.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") '");
        }
        content.append(" ET");
        String[] objects = { "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>" };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        byte[] bytes = pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
        return out.toByteArray();
    }
}
