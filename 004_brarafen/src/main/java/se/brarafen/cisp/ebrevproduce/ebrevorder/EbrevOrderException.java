package se.brarafen.cisp.ebrevproduce.ebrevorder;

/**
 * The class EbrevOrderException.
 * 
 */

public class EbrevOrderException extends Exception {
    
    /**
     * Instantiates a new EbrevOrderException.
     * 
     * @param cause the cause
     */
    public EbrevOrderException(Throwable cause) {
        // Thrown by EbrevOrderServiceImpl for a missing or invalid order field or an order that is
        // not found. It also wraps SharePoint and XML stream errors.
        super(cause);
    }
    
    /**
     * Instantiates a new EbrevOrderException.
     * 
     * @param message the message
     * @param cause the cause
     */
    public EbrevOrderException(String message, Throwable cause) {
        super(message, cause);
    }
    
    /**
     * Instantiates a new EbrevOrderException.
     * 
     * @param message the message
     */
    public EbrevOrderException(String message) {
        super(message);
    }
    
    /**
     * Instantiates a new EbrevOrderException.
     */
    public EbrevOrderException() {
        
    }
    
}
