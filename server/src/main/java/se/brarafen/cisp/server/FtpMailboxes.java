/*
 * Starts an embedded Apache FtpServer that listens only on the loopback address, with one login
 * and home folder for each entry of the comma-separated mailbox setting. The server's default file
 * system is wrapped in dynamic proxies so that folder listings come back sorted by name. FtpFiles
 * that the view returns are wrapped too, so their own listings are sorted as well. The caller
 * receives the running server and is responsible for stopping it.
 */
package se.brarafen.cisp.server;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FileSystemFactory;
import org.apache.ftpserver.ftplet.FileSystemView;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpFile;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * The TFS file transfer server: an FTP server on 127.0.0.1 with one user and one folder for each
 * mailbox of the settings (ftp.port, ftp.folder, ftp.mailboxes).
 */
final class FtpMailboxes {

    private FtpMailboxes() {
    }

    static FtpServer start(Properties settings) throws FtpException {
        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listenerFactory = new ListenerFactory();
        listenerFactory.setServerAddress("127.0.0.1");
        // If ftp.port is missing or not a number, parseInt throws NumberFormatException before
        // anything is started.
        listenerFactory.setPort(Integer.parseInt(settings.getProperty("ftp.port")));
        serverFactory.addListener("default", listenerFactory.createListener());
        UserManager users = serverFactory.getUserManager();
        // Each entry is name:password. For example, " in:x , out:y" yields users in and out once
        // trimmed. With a split limit of 2, any further ':' stays in the password. An entry
        // without ':' throws ArrayIndexOutOfBoundsException at index 1.
        for (String mailbox : settings.getProperty("ftp.mailboxes").split(",")) {
            String[] userAndPassword = mailbox.trim().split(":", 2);
            File home = new File(settings.getProperty("ftp.folder"), userAndPassword[0]);
            // The result of mkdirs is ignored, so a home folder that already exists is fine.
            home.mkdirs();
            BaseUser user = new BaseUser();
            user.setName(userAndPassword[0]);
            user.setPassword(userAndPassword[1]);
            user.setHomeDirectory(home.getAbsolutePath());
            user.setAuthorities(Arrays.asList(new WritePermission()));
            users.save(user);
        }
        FileSystemFactory files = serverFactory.getFileSystem();
        // The default factory is captured before it is replaced, so the lambda delegates to it and
        // not to itself. Each login's view is then wrapped by inNameOrder.
        serverFactory.setFileSystem(user -> (FileSystemView) inNameOrder(files.createFileSystemView(user), FileSystemView.class));
        FtpServer server = serverFactory.createServer();
        server.start();
        return server;
    }

    /**
     * Lists each folder in name order, as TFS lists a user's mailboxes: a mailbox's unread files
     * ("&<mailbox>...") before the mailbox itself (a folder of that name).
     */
    @SuppressWarnings("unchecked")
    private static Object inNameOrder(Object target, Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            // A null method is this handler's private signal, since a real proxy call always
            // passes a Method. It returns the wrapped object so that proxy arguments can be
            // unwrapped below.
            if (method == null) {
                return target;
            }
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    // Any proxy argument, such as a wrapped FtpFile handed back to the view, is
                    // replaced by its target so the real implementation receives its own objects.
                    if (args[i] != null && Proxy.isProxyClass(args[i].getClass())) {
                        args[i] = Proxy.getInvocationHandler(args[i]).invoke(args[i], null, null);
                    }
                }
            }
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Reflection wraps the target's exceptions, so rethrowing the cause passes an
                // FtpException or a runtime error through unchanged.
                throw e.getCause();
            }
            // Only FtpFiles returned by the view are wrapped. Files returned by a wrapped FtpFile
            // (type FtpFile) are passed on as they are.
            if (result instanceof FtpFile && type == FileSystemView.class) {
                return inNameOrder(result, FtpFile.class);
            }
            if ("listFiles".equals(method.getName()) && result != null) {
                // The list is copied so the delegate's list is left unchanged. Names sort in
                // natural String order, which is case-sensitive: "&betlos1" comes before "betlos"
                // because '&' sorts before letters.
                List<FtpFile> sorted = new ArrayList<FtpFile>((List<FtpFile>) result);
                sorted.sort(Comparator.comparing(FtpFile::getName));
                return sorted;
            }
            return result;
        });
    }
}
