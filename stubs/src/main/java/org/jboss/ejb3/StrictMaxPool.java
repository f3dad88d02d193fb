/*
 * Stand-in for the JBoss EJB3 strict pool class that @PoolClass names (not served by any
 * registry). The container of this program pools beans itself.
 */
package org.jboss.ejb3;

public class StrictMaxPool implements Pool {
}
