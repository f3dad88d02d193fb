package se.brarafen.utils.passthru;

import org.apache.log4j.Logger;

import se.brarafen.utils.Utils;

/**
 * Helpers for the pass-through services, which forward a call to a back end web service.
 */
public final class PassThruUtils {

    private static final Logger log = Logger.getLogger(PassThruUtils.class);

    private PassThruUtils() {
    }

    /**
     * Logs a failed call of the back end (method, input and address) and throws it on as a
     * RuntimeException (an Error as it is), so that the caller of the pass-through gets a fault.
     */
    public static void handleThrowablesWhenCallingBackendSystem(Throwable thr, String method, boolean logCollectionDetails, Object input,
            String backEndAddress) {
        String msg = "Error: call of '" + method + "' at back end '" + backEndAddress + "' failed"
                + (input == null ? "" : " with input '" + Utils.toString(logCollectionDetails, input) + "'") + ": " + thr.getMessage();
        log.error(msg, thr);
        if (thr instanceof Error) {
            throw (Error) thr;
        }
        throw new RuntimeException(msg, thr);
    }
}
