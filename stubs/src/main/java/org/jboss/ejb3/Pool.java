/*
 * Stand-in for the JBoss EJB3 bean pool type that @PoolClass names (not served by any registry).
 * The container of this program pools beans itself, so nothing implements or reads it.
 */
package org.jboss.ejb3;

public interface Pool {
}
