/*
 * Wraps one pluggable DI-JCO implementation, chosen by name from a static registry, and forwards
 * transaction, payload and ping calls to it. initialize must fill the static map before any
 * wrapper is built, or the constructor's lookup finds nothing. The constructor and afterCreate
 * never throw; they store any failure in constructError. Later calls either rethrow that error
 * (start, payload, ping) or quietly skip (commit, rollback, and isInDiTransaction returning
 * false). mustDestroy ignores the stored error and only logs its own failures.
 */
package com.sap.b1i.adapter.dia;

import java.io.File;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * DIJCOWrapper encapsulates all DI specific classes and thus all kernel specific details.
 */
class DIJCOWrapper {
    // following: in order to access the payload easier...
    private String payload;
    // following: the actual implementation
    private AbstractDIJCO impl = null;
    // following: the requested implementation
    private String DIJCO;
    // following: encapsulates a constructor error.
    private volatile RuntimeException constructError = null;

    // following: the static list of all known DIJCO implementations.
    private static TreeMap jcos = new TreeMap();

    // following: standard logger...
    private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());
    // following: os dependent line ending.
    private final static String crlf = System.getProperty("line.separator");

    // #########################################################################

    DIJCOWrapper(String DIJCO) {
        try {
            // first get the implementation:
            this.DIJCO = DIJCO;
            // A null or empty name becomes "???" so the lookup gets a non-null key and the error
            // message still shows something.
            if (this.DIJCO == null) this.DIJCO = "???";
            if (this.DIJCO.length() == 0) this.DIJCO = "???";
            // The registry maps an implementation name to its Class object, not to an instance, so
            // each wrapper gets its own fresh implementation object.
            Class cls = (Class) jcos.get(this.DIJCO);
            if (cls == null) {
                throw new RuntimeException("The class for the requested DI-JCO implementation is not known: "+this.DIJCO);
            }
            // This needs an accessible no-arg constructor. A class that is not an AbstractDIJCO
            // fails here with a ClassCastException, which the first catch stores as is.
            this.impl = (AbstractDIJCO) cls.newInstance();
        }
        catch(RuntimeException ex) {
            // The error is stored instead of thrown, so construction always completes and callers
            // must check hadConstructError.
            constructError = ex;
        }
        catch(Throwable th) {
            // Checked failures such as InstantiationException are wrapped so that constructError
            // can stay a RuntimeException.
            constructError = new RuntimeException(th);
        }
    }

    // ##########

    boolean hadConstructError() {
        return (constructError != null);
    }

    RuntimeException getConstructError() {
        return constructError;
    }

    // since the embedding FunctionCaller delegates toString() to this object too...
    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("DIJCO: "); ret.append(DIJCO);
        // The error text is appended on its own line, and only when construction or afterCreate
        // failed.
        if (constructError != null) {
            ret.append(crlf); ret.append("constructError:"); ret.append(crlf); ret.append(constructError.toString());
        }
        return ret.toString();
    }

    // ##########

    static void initialize(String basePath, Properties props) throws RuntimeException {
        // Without both a base path and properties, only the two built-in implementations are
        // registered.
        if ((basePath != null) && (props != null)) {
            Enumeration enu = props.keys();
            while (enu.hasMoreElements()) {
                String curr = (String) enu.nextElement();
                // Only keys with the "DIJCO." prefix count; the property value is the fully
                // qualified class name to load.
                if (!curr.startsWith("DIJCO.")) continue;
                String jarName = basePath + File.separator + curr.substring("DIJCO.".length()) + ".jar";
                String clsName = props.getProperty(curr);
                try {
                    Class entryClass = Class.forName(clsName);
                    AbstractDIJCO inst = (AbstractDIJCO) entryClass.newInstance();
                    // The class is instantiated once just to ask its name, so the map key is the
                    // name the implementation reports, not the property key.
                    String implName = inst.JCOname();
                    // Implementations that refuse interleaved transaction sequences are logged and
                    // left out of the registry.
                    if (!inst.allowTransactionInterleaving()) {
                        logger.severe("DI-JCO implementation "+clsName+" does not support transaction-sequence interleaving, therefore, it cannot be used!");
                        continue;
                    }
                    // A duplicate reported name replaces the class registered earlier.
                    jcos.put(implName, entryClass);
                }
                catch(Throwable th) {
                    // Any loading failure aborts initialize. Entries put so far stay, and the
                    // built-ins are not registered in this call.
                    throw new RuntimeException(th);                
                }
            }
        }
        // The built-ins are put after the loop, so they override any configured entry with the
        // same name.
        try {
            // put both well-known JCOs into the look-up map:
            jcos.put("com.sap.b1.diapi", Class.forName("com.sap.b1i.adapter.dia.ConcreteDIJCO"));
            jcos.put("com.sap.b1.ditest", Class.forName("com.sap.b1i.adapter.dia.TestDIJCO"));
        }
        catch(Throwable th) {
            throw new RuntimeException(th);                
        }            
    }

    /**
     * Names come out in the TreeMap's sorted order, each preceded by a space, e.g. "
     * com.sap.b1.diapi com.sap.b1.ditest".
     */
    static String listJCOs() {
        StringBuffer sb = new StringBuffer();
        Set keys = jcos.keySet();
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            String curr = (String) it.next();
            sb.append(" ");
            sb.append(curr);
        }
        return sb.toString();
    }        

    // #########################################################################
    // The following methods deal with payload-handling...
    // #########################################################################

    void setPayload(String payload) {
        this.payload = payload;
    }

    String getPayload() {
        return payload;
    }

    // #########################################################################
    // The following methods pass through the called functionality to the actually
    // used implementation-object instance...
    // #########################################################################

    void afterCreate(Properties instanceSettings) {
        // If construction failed, afterCreate does nothing; failures here are also stored rather
        // than thrown.
        if (constructError != null) return;
        if (this.impl == null) {
            constructError = new RuntimeException("There is no implementation-object available in order to perform the request!");
            return;
        }
        try {
            this.impl.afterCreate(instanceSettings);
        }
        catch(RuntimeException ex) {
            constructError = ex;
        }
        catch(Throwable th) {
            constructError = new RuntimeException(th);
        }
    }

    /**
     * Destruction goes ahead even after a construct error; any throwable from the implementation
     * is only logged.
     */
    void mustDestroy() throws RuntimeException {
        if (this.impl == null) {
            logger.severe("There is no implementation-object available in order to perform the request!");
            return;
        }
        try {
            this.impl.mustDestroy();
        }
        catch(Throwable th) {
            logger.severe(th.toString());
        }
    }
    
    void startDiTransaction() throws RuntimeException {
        // The stored exception object itself is rethrown, so repeated calls throw the same
        // instance.
        if (constructError != null) throw constructError;
        if (this.impl == null) {
            throw new RuntimeException("There is no implementation-object available in order to perform the request!");
        }
        this.impl.startDiTransaction();
    }

    void commitDiTransaction() throws RuntimeException {
        // After a construct error, commit and rollback silently do nothing, since no transaction
        // can have been started.
        if (constructError != null) return;
        if (this.impl == null) {
            throw new RuntimeException("There is no implementation-object available in order to perform the request!");
        }
        this.impl.commitDiTransaction();
    }
    
    void rollbackDiTransaction() throws RuntimeException {
        if (constructError != null) return;
        if (this.impl == null) {
            throw new RuntimeException("There is no implementation-object available in order to perform the request!");
        }
        this.impl.rollbackDiTransaction();
    }
    
    boolean isInDiTransaction() throws RuntimeException {
        // Reporting false here lets callers skip rollback for a wrapper that never worked.
        if (constructError != null) return false;
        if (this.impl == null) {
            throw new RuntimeException("There is no implementation-object available in order to perform the request!");
        }
        return this.impl.isInDiTransaction();
    }

    /**
     * Perform the requested bo call as defined by the bo part of the given payload,
     * which is passed on to the implementation-object.
     */
    String performPayloadAction(String callPayload, boolean repeatedCall) throws RuntimeException {
        // The repeatedCall flag is passed through unchanged; its meaning is left to the
        // implementation.
        if (constructError != null) throw constructError;
        if (this.impl == null) {
            throw new RuntimeException("There is no implementation-object available in order to perform the request!");
        }
        return this.impl.performPayloadAction(callPayload, repeatedCall);
    }

    // ##########

    /**
     * Ping is being used to check the connection state.
     */
    boolean ping() throws RuntimeException {
        // Unlike the transaction-end methods, ping rethrows a construct error instead of returning
        // false.
        if (constructError != null) throw constructError;
        if (this.impl == null) {
            throw new RuntimeException("There is no implementation-object available in order to perform the request!");
        }
        return this.impl.ping();
    }

}
