package se.brarafen.cisp.app.ebrevpvtservice.util;

public class Constants {

    // SERVICE_NAME is used as a key in the configuration repository
    public static final String SERVICE_NAME = "Ebrev";

    /**
     * Service code passed when asking for available destinations.
     */
    public static final String EBREV = "eBREV_WEBB";

}
