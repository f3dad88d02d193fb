/*
 * Stand-in for JBossWS's org.jboss.ws.core.WSTimeoutException (JBoss AS 5, served by no registry):
 * the exception a JBossWS client raised when a call ran past its timeout.
 */
package org.jboss.ws.core;

import javax.xml.ws.WebServiceException;

public class WSTimeoutException extends WebServiceException {

    private static final long serialVersionUID = 1L;

    public WSTimeoutException(String message, long timeout) {
        super(message + " (timeout " + timeout + " ms)");
    }
}
