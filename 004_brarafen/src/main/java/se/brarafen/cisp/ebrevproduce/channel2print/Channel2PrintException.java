package se.brarafen.cisp.ebrevproduce.channel2print;

/**
 * The class Channel2PrintException.
 * 
 */

public class Channel2PrintException extends Exception {

    /**
     * Instantiates a new channel2 print exception.
     * 
     * @param cause
     *            the cause
     */
    public Channel2PrintException(Throwable cause) {
        super(cause);
    }

    /**
     * Instantiates a new channel2 print exception.
     * 
     * @param message
     *            the message
     * @param cause
     *            the cause
     */
    public Channel2PrintException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Instantiates a new Channel2PrintException.
     * 
     * @param message
     *            the message
     */
    public Channel2PrintException(String message) {
        // A checked exception, so callers must catch or declare it. The no-argument constructor
        // leaves both message and cause null.
        super(message);
    }

    /**
     * Instantiates a new Channel2PrintException.
     */
    public Channel2PrintException() {

    }

}
