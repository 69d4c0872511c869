/*
 * Creates a UrlRewriter from a class name at run time by loading the class, instantiating it
 * through its no-argument constructor and checking that it implements UrlRewriter, with each
 * failure reported as RewriterClassNotLoadedException.
 */
package com.sap.b1i.urlrewriters;

public class UrlRewriterFactory {
    
    public static UrlRewriter getInstance(String className) throws RewriterClassNotLoadedException{
        Object newObject;
        try {
            // Fails for an abstract class, an interface, a class without a no-argument constructor
            // or one that cannot be accessed; those exceptions are wrapped just below.
            newObject = Class.forName(className).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException ex) {
            throw new RewriterClassNotLoadedException(ex);
        } 
        // Catches a class that loads but does not implement UrlRewriter, so the cast on the next
        // line cannot throw ClassCastException.
        throwIfObjectIsOfWrongType(newObject, className);
        return (UrlRewriter) newObject;
    }
    
    public static void throwIfObjectIsOfWrongType(Object newObject, String className)
            throws RewriterClassNotLoadedException {
        if (!(newObject instanceof UrlRewriter)) {
            throw new RewriterClassNotLoadedException("Class " + className + " is not an " + 
                    "instance of com.sap.b1i.urlrewriters.UrlRewriter. "
                    + "This class can not be used for rewriting urls in Webdav.");
        }
    }
    
    public static class RewriterClassNotLoadedException extends Exception {

        RewriterClassNotLoadedException(Exception enclosedExeption) {
            super(enclosedExeption);
        }

        RewriterClassNotLoadedException(String message) {
            super(message);
        }
    }
}
