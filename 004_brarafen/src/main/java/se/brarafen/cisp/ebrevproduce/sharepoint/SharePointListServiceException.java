/*
 * Checked exception for SharePoint list failures; the implementation wraps XML parsing errors and
 * unusable SOAP responses in it.
 */
package se.brarafen.cisp.ebrevproduce.sharepoint;

public class SharePointListServiceException extends Exception {

    public SharePointListServiceException(Throwable cause) {
        super(cause);
    }

    public SharePointListServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public SharePointListServiceException(String message) {
        super(message);
    }

    public SharePointListServiceException() {
        super();
    }

}
