/*
 * Checked error for failed communication with ISU, optionally tagged with an
 * ISUPostBoxTechnicalError category. As an application exception with rollback, it is handed to
 * the caller unwrapped and the active transaction is rolled back.
 */
package se.brarafen.cisp.postalserviceorderhandling.exception;

import javax.ejb.ApplicationException;

//In the case some communication related error happened.
@ApplicationException(rollback=true)
public class ISUPostBoxTechnicalException extends ISUPostBoxException {
    
    private ISUPostBoxTechnicalError isuResponseError=null;
    
    public ISUPostBoxTechnicalException() {
    	super();
    }
    
    public ISUPostBoxTechnicalException(String msg,
                                     Throwable thr) {
        super(msg, thr);
    }
    
    public ISUPostBoxTechnicalException(String msg){
        super(msg);
    }
    
    public ISUPostBoxTechnicalException(Throwable thr){
        super(thr);
    }
    
    /**
     * The only constructor that sets a category; note that here the cause comes before the
     * message.
     */
    public ISUPostBoxTechnicalException(Throwable thr,String msg,ISUPostBoxTechnicalError isuResponseError) {
        super(msg, thr);
        setISUResponseError(isuResponseError);
    }
    
    public void setISUResponseError(ISUPostBoxTechnicalError isuResponseError){
        this.isuResponseError=isuResponseError;
    }
}
