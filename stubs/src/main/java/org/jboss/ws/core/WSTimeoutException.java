/*
 * Stand-in for JBossWS's org.jboss.ws.core.WSTimeoutException (a JBoss 5 container class that no
 * registry serves): the timeout of a web service call. The connectors test for it by type; CXF
 * reports a timeout as a WebServiceException caused by a SocketTimeoutException instead.
 */
package org.jboss.ws.core;

import javax.xml.ws.WebServiceException;

public class WSTimeoutException extends WebServiceException {

    private static final long serialVersionUID = 1L;

    public WSTimeoutException(String message, long timeout) {
        super(message + " (timeout " + timeout + " ms)");
    }
}
