package se.brarafen.cisp.ebrevproduce.sharepoint;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Answers the HTTP authentication asked by SharePoint with the configured user and password.
 */
public class SharePointAuthenticator extends Authenticator {

    private final String username;
    private final String password;

    public SharePointAuthenticator(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(username, password == null ? new char[0] : password.toCharArray());
    }
}
