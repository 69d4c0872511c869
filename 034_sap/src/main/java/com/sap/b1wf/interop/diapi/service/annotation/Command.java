/*
 * Runtime-visible method annotation that carries an integer command code, as placed on the service
 * methods with @Command(0).
 */
package com.sap.b1wf.interop.diapi.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * define the command code of a DI service method
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Command {
    int value();
}
