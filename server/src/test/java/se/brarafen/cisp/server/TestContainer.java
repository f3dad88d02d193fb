package se.brarafen.cisp.server;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Base64;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * One container for the whole test run, started the way Main starts it, with an in-memory
 * database, its own port and a copy of the configuration that tests may change.
 */
final class TestContainer {

    /** -Dcisp.test.port moves the HTTP port (and the FTP port next to it) of the tests. */
    static final int PORT = Integer.getInteger("cisp.test.port", 4214);
    static final String BASE = "http://127.0.0.1:" + PORT;
    static final File CONFIGURATION = new File("target/test-configuration.properties");

    private static EJBContainer container;

    private TestContainer() {
    }

    static synchronized void start() throws Exception {
        if (container != null) {
            return;
        }
        Files.copy(new File("settings/configuration.properties").toPath(), CONFIGURATION.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Properties overrides = new Properties();
        overrides.setProperty("httpejbd.port", String.valueOf(PORT));
        overrides.setProperty("cisp.configuration", CONFIGURATION.getPath());
        overrides.setProperty("CispDS.JdbcUrl", "jdbc:hsqldb:mem:cisp;sql.syntax_ora=true;sql.avg_scale=10");
        overrides.setProperty("ftp.port", String.valueOf(PORT + 1));
        overrides.setProperty("ftp.folder", "target/ftp");
        overrides.setProperty("cisp.mail.outbox", "target/outbox");
        overrides.setProperty("paymentsolution.folder", "target/paymentsolution");
        container = Main.start(overrides);
        Runtime.getRuntime().addShutdownHook(new Thread(container::close));
    }

    /** A client's naming context for the remote views, over HTTP as from another JVM. */
    static Context remoteContext() throws NamingException {
        Properties properties = new Properties();
        properties.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
        properties.setProperty(Context.PROVIDER_URL, BASE + "/ejb");
        return new InitialContext(properties);
    }

    /** Rewrites the test copy of the configuration with one value replaced. */
    static void configure(String key, String value) throws IOException {
        Properties configuration = new Properties();
        configuration.load(Files.newInputStream(new File("settings/configuration.properties").toPath()));
        if (value != null) {
            configuration.setProperty(key, value);
        }
        try (OutputStream out = Files.newOutputStream(CONFIGURATION.toPath())) {
            configuration.store(out, null);
        }
        CONFIGURATION.setLastModified(System.currentTimeMillis() + 2000);
    }

    /** The HTTP status and body of a SOAP call; user null sends no credentials; httpHeaders are name, value pairs. */
    static String[] soap(String path, String namespace, String body, String user, String password, String... httpHeaders) throws IOException {
        return soapWithHeaders(path, namespace, null, body, user, password, httpHeaders);
    }

    /** As soap, with the given elements (if not null) in the SOAP header. */
    static String[] soapWithHeaders(String path, String namespace, String headers, String body, String user, String password, String... httpHeaders)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(BASE + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        if (user != null) {
            connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
        }
        for (int i = 0; i + 1 < httpHeaders.length; i += 2) {
            connection.setRequestProperty(httpHeaders[i], httpHeaders[i + 1]);
        }
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"" + namespace + "\">"
                + (headers == null ? "" : "<soapenv:Header>" + headers + "</soapenv:Header>") + "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>";
        try (OutputStream out = connection.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        byte[] answer = (status < 400 ? connection.getInputStream() : connection.getErrorStream() == null
                ? new java.io.ByteArrayInputStream(new byte[0]) : connection.getErrorStream()).readAllBytes();
        return new String[] { String.valueOf(status), new String(answer, StandardCharsets.UTF_8) };
    }

    /** The text of every mail written to the test outbox since that time, one after another. */
    static String mailsSince(long time) throws IOException {
        StringBuilder mails = new StringBuilder();
        File[] files = new File("target/outbox").listFiles((dir, name) -> name.endsWith(".txt"));
        for (File file : files == null ? new File[0] : files) {
            if (file.lastModified() >= time - 1000) {
                mails.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).append('\n');
            }
        }
        return mails.toString();
    }
}
