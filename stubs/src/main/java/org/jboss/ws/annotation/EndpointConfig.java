/*
 * Stand-in for JBossWS's annotation of the same name (not served by any registry). The container
 * of this program has no endpoint configurations, so the value is not read.
 */
package org.jboss.ws.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EndpointConfig {
    String configName() default "";
}
