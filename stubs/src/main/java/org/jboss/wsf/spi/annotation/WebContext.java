/*
 * Stand-in for JBossWS's annotation of the same name (not served by any registry). It only carries
 * the values: the start places each web service by the same values in openejb-jar.xml.
 */
package org.jboss.wsf.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WebContext {
    String contextRoot() default "";

    String urlPattern() default "";

    String authMethod() default "";
}
