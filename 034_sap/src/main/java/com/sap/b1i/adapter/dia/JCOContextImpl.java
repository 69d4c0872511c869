/*
 * Drives a company object from an external API purely through reflection. Classes are resolved by
 * name through a class loader cache keyed by the current version. Methods, constructors and static
 * fields are looked up and called, with parameter types given as class-name strings. The
 * constructor creates the company object with a static factory call, and resetCompany releases it
 * and builds a new one. Calls are logged at FINER, void results become a marker object, and COM
 * failures raised by the target are mapped onto the adapter's own ComFailException.
 */
package com.sap.b1i.adapter.dia;

import com.sap.b1i.adapter.dia.exception.ComFailException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds the context of the JCO adapter
 */
class JCOContextImpl implements JCOContext {
    private java.lang.Object insCompany;
    private JCOVersion version;

    private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());

    /** constructor */
    JCOContextImpl(JCOVersion version) {
        this.version = version;
        // Version must be assigned first, because newCompany resolves its factory class through
        // getClass, which looks classes up by version.
        this.insCompany = newCompany();
    }

    /** factory method */
    private java.lang.Object newCompany() {
        Class sboComUtilClass = getClass("com.sap.smb.sbo.api.SBOCOMUtil");
        return invoke(sboComUtilClass, "newCompany", new java.lang.Object[0], new String[0]);
    }

    /** invocations */
    public java.lang.Object invoke(java.lang.Object instance, String methodName, java.lang.Object[] params, String[] signature) {
        // get class objects of signature
        int length = signature.length;
        // Each signature name is resolved through the same versioned lookup as the target, so
        // parameter types come from the same loader.
        Class[] classes = new Class[length];
        for (int i = 0; i < length; i++) {
            classes[i] = getClass(signature[i]);
        }

        // set attribute if a static method is supposed to be called
        boolean isStaticMethod = false;
        // Passing a Class object selects a static call on that class; the receiver given to
        // Method.invoke is then null.
        if (instance instanceof Class)
            isStaticMethod = true;

        // find method
        Method method = ReflectionUtility.findMethod(
                isStaticMethod ? (Class)instance : instance.getClass(), methodName, classes);

        // throw exception if method is not found
        if (null == method)
            throw new RuntimeException("Method '" + methodName + "(...)' not found!");

        try {
            // logs invokation info on the log stream
            if (logger.isLoggable(Level.FINER)) {
                // Arguments of the password setters are kept out of the log, since getLogMessage
                // prints every parameter value.
                if(!method.getName().equals("setDbPassword") && !method.getName().equals("setPassword")) {
                    logger.finer(getLogMessage(method, params) + "\r\n" + "Call to DI API started. Waiting...");
                }
            }
            java.lang.Object result = method.invoke(isStaticMethod ? null : instance, params);
            if (logger.isLoggable(Level.FINER)) {
                logger.finer("Call to DI API ended.");
            }
            // Void methods return the VoidReturn marker rather than null, so callers can tell "no
            // return value" apart from a null result.
            if (!void.class.equals(method.getReturnType()))
                return result;
            else
                return VoidReturn.getInstance();
        } catch (IllegalAccessException e) {
            if (logger.isLoggable(Level.FINER)) {
                logger.finer("Call to DI API ended with 'IllegalAccessException'.");
            }
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            if (logger.isLoggable(Level.FINER)) {
                logger.finer("Call to DI API ended with 'InvocationTargetException'.");
            }
            Exception target = (Exception) e.getCause();
            // The target exception is matched by class name, ignoring case, so these wrapper
            // classes need no compile-time reference here.
            if ("com.sap.smb.sbo.wrapper.com.ComFailException".equalsIgnoreCase(target.getClass().getName()) ||
                "com.sap.smb.sbo.wrapper.com.ComException".equalsIgnoreCase(target.getClass().getName())) {
                // A null from WrapCOMException (no usable code) falls through to the generic
                // unchecked rethrow below.
                ComFailException cfe = WrapCOMException(target);
                if (cfe != null) {
                    throw cfe;
                }
            }
            throw Utilities.BasicUtilities.adapt2UncheckedException(target);
        } catch (Throwable th) {
            if (logger.isLoggable(Level.FINER)) {
                logger.finer("Call to DI API ended with 'Throwable' exception.");
            }
            throw new RuntimeException(th);
        }
    }

    public java.lang.Object newInstance(String className, java.lang.Object[] params, String[] signature) {
        // get class object of class name
        Class instance = getClass(className);

        // get class objects of signature
        int length = signature.length;
        Class[] classes = new Class[length];
        for (int i = 0; i < length; i++) {
            classes[i] = getClass(signature[i]);
        }

        // find constructor
        Constructor constructor = ReflectionUtility.findConstructor(instance, classes);

        // throw exception if constructor is not found
        if (null == constructor)
            throw new RuntimeException("Constructor " + className + "(...) not found!");
        try {
            if (logger.isLoggable(Level.FINER)) {
                logger.finer(getLogMessage(constructor, params));
            }
            return constructor.newInstance(params);
        } catch (Throwable th) {
            throw Utilities.BasicUtilities.adapt2UncheckedException(th);
        }
    }
    
    private String getLogMessage(Member member, java.lang.Object[] params) {
        StringBuffer logMsg = new StringBuffer();
        // Example: a method bar declared in a.Foo, called with params {1, "x"}, yields
        // "a.Foo.bar(1, x)" plus a newline.
        logMsg.append(member.getDeclaringClass().getName()).append(".").append(member.getName());
        logMsg.append("(");
        for (int i = 0; i < params.length; i++) {
            logMsg.append(params[i]);
            if(i < params.length-1) logMsg.append(", ");
        }
        logMsg.append(")\n");
        return logMsg.toString();
    }


    /** getter / setter */
    public void setCompany(java.lang.Object company) {
        insCompany = company;
    }

    public java.lang.Object getCompany() {
        return insCompany;
    }
    
    public void resetCompany() {
        // The old company is released before a new one is built; if release throws, the existing
        // object stays in place.
        invoke(getCompany(), "release", new java.lang.Object[]{}, new String[] {});
        this.insCompany = newCompany();
    }

    public void releaseCompany() {
        //releaseCompany is not interested in the return value
        invoke(getCompany(), "disconnect", new java.lang.Object[]{}, new String[]{});
    }

    public void setVersion(JCOVersion version) {
        this.version = version;
    }

    public JCOVersion getVersion() {
        return this.version;
    }
    
    /** other methods */
    public Class getClass(String signature) {
        // Lookups use the current version, so setVersion changes later resolutions but not the
        // company object already created.
        return Utilities.ClassLoaderCache.getInstance().findClass(version, signature);
    }

    public java.lang.Object getStaticField(String className, String fieldName) {
        Class sboComUtilClass = getClass(className);

        // find field
        try {
            // getField finds only public fields; for a non-static field, get(null) fails and the
            // error is rethrown unchecked.
            Field field = sboComUtilClass.getField(fieldName);
            return field.get(null);
        } catch (Throwable th) {
            throw Utilities.BasicUtilities.adapt2UncheckedException(th);
        }
    }

    protected ComFailException WrapCOMException(Exception e) {
        if (e == null) return null;
        int errCode = 0;
        try {
            // The error code is read reflectively through a no-argument getCode, and its result is
            // cast to Integer.
            Method method = ReflectionUtility.findMethod(e.getClass(), "getCode", new Class[0]);
            if (method == null) return null;
            java.lang.Object errorCode;
            errorCode = method.invoke(e);
            if (errorCode == null) return null;
            errCode = (Integer) errorCode;
        } catch (Exception e1) {
            // Any reflection or cast failure is printed and yields null, so invoke falls back to
            // its generic exception path.
            e1.printStackTrace();      
            return null;
        }
        ComFailException cfe = new ComFailException(errCode, e.getMessage());
        return cfe;
    }
}
