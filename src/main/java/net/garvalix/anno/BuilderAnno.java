/*
 * Marker annotation for fields, kept at run time so reflection can read it.
 */
package net.garvalix.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.FIELD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface BuilderAnno {
}
