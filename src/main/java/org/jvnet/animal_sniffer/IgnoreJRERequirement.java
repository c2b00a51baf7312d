package org.jvnet.animal_sniffer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to suppress errors in sextion of the code that uses APIs that look like JRE
 * but are actually not a part of official JRE.
 * <p>
 * A typical use of this annotation is to avoid non-JRE methods that are overridden in an
 * anonymous inner class.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
public @interface IgnoreJRERequirement {
}
