/*
 * Stand-in for org.jboss.ws.core.WSTimeoutException of JBossWS (served by no registry): the
 * exception JBossWS threw when a call ran past its "org.jboss.ws.timeout".
 */
package org.jboss.ws.core;

import javax.xml.ws.WebServiceException;

public class WSTimeoutException extends WebServiceException {

    private static final long serialVersionUID = 1L;

    public WSTimeoutException(String message, long timeout) {
        super(message + " (timeout " + timeout + " ms)");
    }
}
