/*
 * Stand-in for the JBoss EJB 3 class (no registry serves it) that is the default value of
 * org.jboss.annotation.ejb.RemoteBinding's factory; the container reads that annotation when it
 * scans the beans (024's IdentityServiceConnectorBean carries it), so the type must be present.
 */
package org.jboss.ejb3.remoting;

public interface RemoteProxyFactory {
}
