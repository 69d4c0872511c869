/*
 * Converts any exception to an unchecked one: runtime exceptions are returned unchanged and
 * checked ones are wrapped.
 */
package com.sap.b1i.adapter.smtp;

public class Utilities {
    private Utilities() { } // private default constructor

    public static RuntimeException adapt2UncheckedException(Exception e) {
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }

        return new RuntimeException(e);
    } // adapt2UncheckedException()
}
