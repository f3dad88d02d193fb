package se.brarafen.cisp.ebrevproduce.channel2print;

/**
 * The class Channel2PrintDistributionException.
 * 
 */

public class Channel2PrintDistributionException extends Exception {

    /**
     * Instantiates a new Channel2PrintDistributionException.
     * 
     * @param cause
     *            the cause
     */
    public Channel2PrintDistributionException(Throwable cause) {
        // Thrown by Channel2PrintDistributionServiceImpl.distribute to wrap any exception from the
        // web service call. A failure the service reports through its error code comes back in the
        // result instead and does not raise this.
        super(cause);
    }

    /**
     * Instantiates a new Channel2PrintDistributionException.
     * 
     * @param message
     *            the message
     * @param cause
     *            the cause
     */
    public Channel2PrintDistributionException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Instantiates a new Channel2PrintDistributionException.
     * 
     * @param message
     *            the message
     */
    public Channel2PrintDistributionException(String message) {
        super(message);
    }

    /**
     * Instantiates a new Channel2PrintDistributionException.
     */
    public Channel2PrintDistributionException() {

    }

}
