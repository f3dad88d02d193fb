/*
 * Wraps one web service's HTTP listener and checks BASIC credentials against the realm before
 * passing a request on. Every non-GET request is checked, and every GET passes unchecked. A trial
 * login that succeeds is logged out at once, so the check keeps no session, and the wrapped
 * listener still sees the original Authorization header.
 */
package se.brarafen.cisp.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.security.auth.login.LoginException;

import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.server.httpd.HttpListener;
import org.apache.openejb.server.httpd.HttpRequest;
import org.apache.openejb.server.httpd.HttpResponse;
import org.apache.openejb.spi.SecurityService;

/**
 * Answers 401 with a BASIC challenge to a call (other than a GET of the WSDL) whose credentials
 * the realm does not accept; passes every other call on.
 */
class UnauthorizedRefusal implements HttpListener {

    private final HttpListener delegate;
    private final String realm;

    UnauthorizedRefusal(HttpListener delegate, String realm) {
        this.delegate = delegate;
        this.realm = realm;
    }

    @Override
    public void onMessage(HttpRequest request, HttpResponse response) throws Exception {
        // If the header is refused, the answer is only a status and a challenge header, and the
        // delegate is never called.
        if (!HttpRequest.Method.GET.name().equals(request.getMethod()) && !accepted(request.getHeader("Authorization"))) {
            response.setStatus(401);
            response.setHeader("WWW-Authenticate", "Basic realm=\"" + realm + "\"");
            return;
        }
        delegate.onMessage(request, response);
    }

    private boolean accepted(String authorization) {
        // The scheme is matched case-insensitively over six characters, so a header starting with
        // "basic " is also accepted.
        if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            return false;
        }
        String[] credentials;
        try {
            // A malformed Base64 token makes decode throw IllegalArgumentException, which counts
            // as a refusal. The limit of 2 keeps any ':' inside the password.
            credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        } catch (IllegalArgumentException exc) {
            return false;
        }
        // A decoded token without ':' gives a single element and is refused.
        if (credentials.length != 2) {
            return false;
        }
        SecurityService<Object> securityService = SystemInstance.get().getComponent(SecurityService.class);
        try {
            // A LoginException from the realm is a refusal. Any other exception from the security
            // service propagates out of onMessage.
            securityService.logout(securityService.login(realm, credentials[0], credentials[1]));
            return true;
        } catch (LoginException exc) {
            return false;
        }
    }
}
