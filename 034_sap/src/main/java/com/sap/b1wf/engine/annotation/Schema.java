/*
 * Runtime-retained marker annotation for fields that carries no values; its presence alone is the
 * signal.
 */
package com.sap.b1wf.engine.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Schema {
}
