package se.brarafen.cisp.app.ebrevpvtservice.util;

/**
 * Constants for configuration names.
 */
public class ConfigConstants {

    /**
     * Key for the endpoint address, looked up under Constants.SERVICE_NAME.
     */
    public static final String EBREV_PVT_SERVICE_ADDRESS = "ebrev_pvt_bulkmail_ws_url";
    public static final String DEFAULT_EBREV_PVT_SERVICE_ADDRESS = "";

    public static final String EBREV_PVT_SERVICE_TIMEOUT_SECS = "ebrev_pvt_ws_timeout";
    /**
     * In seconds. It is turned into milliseconds before it is put on the request context.
     */
    public static final int DEFAULT_PVT_TIMEOUT_SECS = 60;

    // Whether/not detailed information about incoming price requests should be logged.
    public static final String LOG_COLLECTION_DETAILS = "log_collection_details";
}
