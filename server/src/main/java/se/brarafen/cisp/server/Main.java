package se.brarafen.cisp.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.log4j.Logger;
import org.apache.openejb.BeanContext;
import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.server.httpd.HttpListener;
import org.apache.openejb.server.httpd.HttpListenerRegistry;
import org.apache.openejb.server.webservices.WsService;
import org.apache.openejb.spi.ContainerSystem;

/**
 * The start: boots the embedded EJB container with every module on the class path, the database
 * and the stand-in security realms, seeds the database, prints where each web service answers and
 * serves until it is stopped. Its settings are the files in settings/.
 */
public final class Main {

    private static final Logger log = Logger.getLogger(Main.class);

    /** Each module may ship this script: seed rows and what Hibernate does not create. */
    static final String SEED_SCRIPT = "META-INF/cisp-seed.sql";

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        final EJBContainer container = start(new Properties());
        Runtime.getRuntime().addShutdownHook(new Thread(container::close));
        for (String address : webServiceAddresses()) {
            System.out.println("Web service: " + address + "?wsdl");
        }
        System.out.println("Remote EJB: http://" + System.getProperty("httpejbd.bind") + ":" + System.getProperty("httpejbd.port") + "/ejb");
        System.out.println("TFS FTP mailboxes: ftp://127.0.0.1:" + System.getProperty("ftp.port") + "/");
        System.out.println("Mail outbox: " + new File(System.getProperty("cisp.mail.outbox")).getAbsolutePath());
        System.out.println("Started; stop with Ctrl-C.");
        Thread.currentThread().join();
    }

    /**
     * Starts the TFS FTP server and the container with settings/cisp.properties, where each of
     * overrides and each system property of the same name wins.
     */
    public static EJBContainer start(Properties overrides) throws IOException, NamingException, SQLException, FtpException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream("settings/cisp.properties")) {
            properties.load(in);
        }
        for (String name : properties.stringPropertyNames()) {
            properties.setProperty(name, System.getProperty(name, properties.getProperty(name)));
        }
        properties.putAll(overrides);
        // Read as system properties: the login configuration, the stand-ins' settings, 002's folder
        // and the values the configuration service and the seed scripts put in place of ${name}.
        System.setProperty("java.security.auth.login.config", new File("settings/login.config").getAbsolutePath());
        for (String name : new String[] { "cisp.configuration", "cisp.mail.outbox", "httpejbd.port", "httpejbd.bind", "ftp.port", "paymentsolution.folder" }) {
            System.setProperty(name, properties.getProperty(name));
        }
        // 002's payment jobs keep their files in these folders, and read Klarna's settlement files from
        // the TFS mailbox "betlos" of the tfs user (TFS lists an empty mailbox by its name, as this empty
        // file, and each unread file of it as "&betlos...", which the FTP server lists before it)
        new File(properties.getProperty("paymentsolution.folder"), "sap").mkdirs();
        new File(properties.getProperty("paymentsolution.folder"), "settlements").mkdirs();

        FtpServer ftpServer = FtpMailboxes.start(properties);
        new File(properties.getProperty("ftp.folder"), "tfs/betlos").createNewFile();
        Runtime.getRuntime().addShutdownHook(new Thread(ftpServer::stop));
        EJBContainer container = EJBContainer.createEJBContainer(properties);
        refuseUnauthorized();
        HandlerChainFaults.install();
        seed((DataSource) SystemInstance.get().getComponent(ContainerSystem.class).getJNDIContext().lookup("openejb/Resource/CispDS"));
        return container;
    }

    /** The address of every deployed web service. */
    public static List<String> webServiceAddresses() {
        List<String> addresses = new ArrayList<String>();
        for (List<WsService.EndpointInfo> endpoints : SystemInstance.get().getComponent(WsService.class).getAddressesByApplication().values()) {
            for (WsService.EndpointInfo endpoint : endpoints) {
                addresses.add(endpoint.address);
            }
        }
        Collections.sort(addresses);
        return addresses;
    }

    /**
     * The container lets a POST with missing or wrong BASIC credentials through with an empty
     * answer. Each web service with BASIC authentication is wrapped so that such a call is answered
     * 401; the credentials are still checked by the bean's realm.
     */
    private static void refuseUnauthorized() {
        HttpListenerRegistry registry = SystemInstance.get().getComponent(HttpListenerRegistry.class);
        ContainerSystem containerSystem = SystemInstance.get().getComponent(ContainerSystem.class);
        for (Map.Entry<String, List<WsService.EndpointInfo>> app : SystemInstance.get().getComponent(WsService.class).getAddressesByApplication().entrySet()) {
            for (WsService.EndpointInfo endpoint : app.getValue()) {
                for (BeanContext bean : containerSystem.deployments()) {
                    Properties beanProperties = bean.getProperties();
                    if (bean.getBeanClass().getName().equals(endpoint.classname)
                            && "BASIC".equals(beanProperties.getProperty("webservice.security.authMethod"))) {
                        String path = URI.create(endpoint.address).getPath();
                        HttpListener listener = registry.removeHttpListener(path);
                        registry.addHttpListener(new UnauthorizedRefusal(listener, beanProperties.getProperty("webservice.security.realm")), path);
                    }
                }
            }
        }
    }

    /** Runs every module's seed script; each statement ends with ';' at the end of a line. */
    private static void seed(DataSource dataSource) throws IOException, SQLException {
        Enumeration<URL> scripts = Main.class.getClassLoader().getResources(SEED_SCRIPT);
        try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
            while (scripts.hasMoreElements()) {
                URL script = scripts.nextElement();
                log.info("Runs " + script);
                StringBuilder sql = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(script.openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.trim().startsWith("--")) {
                            continue;
                        }
                        sql.append(withSystemProperties(line)).append('\n');
                        if (line.trim().endsWith(";")) {
                            statement.execute(sql.substring(0, sql.lastIndexOf(";")));
                            sql.setLength(0);
                        }
                    }
                }
            }
        }
    }

    /** The line with each ${name} replaced by the system property of that name (e.g. ${httpejbd.port}). */
    private static String withSystemProperties(String line) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\$\\{([^}]+)\\}").matcher(line);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(result, java.util.regex.Matcher.quoteReplacement(System.getProperty(matcher.group(1), matcher.group())));
        }
        return matcher.appendTail(result).toString();
    }
}
