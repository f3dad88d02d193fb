package se.brarafen.cisp.directlinkusermanagement.business;

/**
 * An open session with the BMS portal service of one site: the service's address and the session
 * id that connect gave.
 */
public class BMSConnection {

    private final String url;
    private final String session;

    public BMSConnection(String url, String session) {
        this.url = url;
        this.session = session;
    }

    public String getUrl() {
        return url;
    }

    public String getSession() {
        return session;
    }
}
