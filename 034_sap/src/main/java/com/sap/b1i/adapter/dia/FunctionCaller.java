package com.sap.b1i.adapter.dia;

import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolItem;

import java.util.Date;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Why is the FunctionCaller needed in all cases? In order to have some singular-entity which
 * is transaction-level based: some handler maintains a "connection" to some B1-server. Calls to
 * the functions of the embedding API cannot be associated with transactions automatically.
 * Instead, on the caller-side, some transaction-ID (tid) is defined in order to map the 
 * calls to their respective transaction.
 * Also, some sort of try-catch mechanism has to be available in order to return erroneous
 * results.
 */
public class FunctionCaller implements LRUCachePoolItem {

    // following: the pool-lookup key, also containing the settings.
    private FCKey key;
    // following: contains a character-key version w/o runtime-sensitive data.
    private String lKey;
    // following: the tid in use (0-length if not in use)
    private String tid = "";
    // following: expires long value: time where an unused caller shall throw away.
    private long expires = 0l;
    // following: executes long value: time where an used caller shall get destroyed.
    private long executes = 0l;
    // following: number of times this caller returned to pool (used)
    private int fullUsages = 0;
    // following: starts with a pristine state object.
    private TransactionState state = TransactionStateFactory.createInitialState(this);
    // following: needed in order to prevent that operations are called after destruction of an object.
    // in fact this is a three-layer scope: 0 -> represents usable; 1 -> represents must-destroy; 2 -> represents did-destroy
    private int unusable = 0; 
    // encapsulate the functionality for specific DI APIs.
    private DIJCOWrapper callee = null;

    // following: the time in minutes after which a used caller counts as orphaned.
    private static int orphaned = Constants.FC_EXECUTEDAFTER;
    // following: locker
    private static Object locker = new Object();

    // following: standard logger
    private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());
    // following: os dependent line ending.
    private final static String crlf = System.getProperty("line.separator");

    // following: is the multi-purpose key: for pool-lookup and for containing settings.
    static class FCKey implements Comparable {
        final String key;
        final SCKey scKey;
        final Properties props;

        FCKey(Properties props) {
            key = FunctionCaller.generateCompleteKey(props);
            scKey = new SCKey(props);
            this.props = props;
        }

        public int compareTo(Object other) {
            FCKey oth = (FCKey) other;
            return key.compareTo(oth.key);
        }
    }

    static class SCKey implements Comparable {
        final String key;

        SCKey(Properties props) {
            key = FunctionCaller.generateSCKey(props);
        }

        public int compareTo(Object other) {
            SCKey oth = (SCKey) other;
            return key.compareTo(oth.key);
        }

        public String toString() {
            return key;
        }
    }

    // #########################################################################

    FunctionCaller(FCKey key) throws Exception {
        this.key = key;
        this.lKey = generateLoggingKey(key.props);
        this.expires = calculateExpiry(Constants.FC_EXPIREDAFTER);
        String DIJCO = key.props.getProperty("DIJCO");
        if (DIJCO == null) DIJCO = "com.sap.b1.diapi";
        if (DIJCO.length() == 0) DIJCO = "com.sap.b1.diapi";
        this.callee = new DIJCOWrapper(DIJCO);
        this.callee.afterCreate(key.props);
    }

    public void afterCreate(LRUCachePool embedder) {}
    
    boolean hadConstructError() {
        if (callee == null) return true;
        return callee.hadConstructError();
    }

    // ##########

    public static void setValues(int orphaned_, String basePath, Properties props) {
        if (orphaned_ > 0) orphaned = orphaned_;
        DIJCOWrapper.initialize(basePath, props);
    }
    
    static int getOrphaned() {
        return orphaned;
    }

    // ##########

    FCKey getKey() {
        return key;
    }

    public synchronized String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("lkey: "); ret.append(lKey);
        ret.append("\ntid: "); ret.append(tid);
        ret.append("\nexpires: "+expires);
        ret.append("\nexecutes: "+executes);
        ret.append("\nfullUsages: "+fullUsages);
        ret.append("\nunusable: "+unusable);
        ret.append("\norphaned: "+orphaned);
        ret.append("\nstate: ");
        if (state != null) ret.append(state.toString());
        ret.append("\ncallee: ");
        if (this.callee == null) ret.append("---");
        else ret.append(this.callee.toString());
        return ret.toString();
    }

    synchronized void transitTo(TransactionState newState) {
        TransactionState curState = state;
        newState.setExtrinsicState(curState.getExtrinsicState());
        state = newState;
    }

    synchronized String dumpState() {
    	if (state == null) return "";
        return state.toLogValue();
    }
    
    // ##########

    synchronized boolean setUsed(String tid) {
        if (unusable != 0) {
            if (logger.isLoggable(Level.WARNING)) logger.log(Level.WARNING, "Failed to set FunctionCaller for usage due to unusability:\n"+this.toString());
            return false;
        }
        if (this.tid.length() > 0) {
            if (logger.isLoggable(Level.WARNING)) logger.log(Level.WARNING, "Failed to set FunctionCaller for usage as it already is in use:\n"+this.toString());
            return false;
        }
        this.tid = tid;
        this.expires = 0l;
        this.executes = calculateExpiry(orphaned);
        if (logger.isLoggable(Level.INFO)) logger.log(Level.INFO, "FunctionCaller set for usage:\n"+this.toString());
        return true;
    }

    synchronized String getTid() {
        return tid;
    }
    
    synchronized void resetUsed() {
        if (unusable != 0) {
            if (logger.isLoggable(Level.WARNING)) logger.log(Level.WARNING, "Failed to reset FunctionCaller from usage due to unusability:\n"+this.toString());
            return;
        }
        if (tid.length() == 0) {
            if (logger.isLoggable(Level.WARNING)) logger.log(Level.WARNING, "No need to reset FunctionCaller from usage, as currently not in use:\n"+this.toString());
            return;
        }
        if (logger.isLoggable(Level.INFO)) logger.log(Level.INFO, "FunctionCaller will be reset from usage:\n"+this.toString());
        this.tid = "";
        this.state = TransactionStateFactory.createInitialState(this);
        synchronized (locker) {
            this.expires = calculateExpiry(Constants.FC_EXPIREDAFTER);
            this.executes = 0l;
            this.fullUsages++;
        }
    }

    // ##########

    synchronized boolean expired() {
        if (unusable != 0) return true;
        if (this.tid.length() > 0) return false;
        if (this.fullUsages >= Constants.FC_REUSES) return true;
        if (orphaned()) return true;
        return false;
    }

    synchronized boolean orphaned() {
        if (unusable == 2) return false;
        if (this.tid.length() == 0) return false;
        Date da = new Date();
        if (da.getTime() > executes) return true;
        return false;
    }

    private long calculateExpiry(int to) {
        Date da = new Date();
        return da.getTime() + (to * 1000 * 60);
    }

    // ##########

    private static String generateCompleteKey(Properties props) {
        StringBuffer sb = new StringBuffer();
        String keys[] = { "jcoPath", "jcoVersion", "b1Server", "licenseServer", "sldServer", "company", "dbType", "dbUser", "dbPassword", "userName", "password", "language", "isTrust", "DIJCO", "addonIdentifier" };
        for (int i=0; i<keys.length; i++) {
            String val = props.getProperty(keys[i]);
            if (val == null) val = "";
            sb.append(val+"|");
        }
        return sb.toString();
    }

    private static String generateSCKey(Properties props) {
        StringBuffer sb = new StringBuffer();
        String keys[] = { "b1Server", "company" };
        for (int i=0; i<keys.length; i++) {
            String val = props.getProperty(keys[i]);
            if (val == null) val = "";
            sb.append(val+"|");
        }
        return sb.toString();
    }

    private static String generateLoggingKey(Properties props) {
        StringBuffer sb = new StringBuffer();
        String keys[] = { "jcoPath", "jcoVersion", "b1Server", "licenseServer", "sldServer", "company", "dbType", "dbUser", "DUMMY.DUMMY.DUMMY", "userName", "DUMMY.DUMMY.DUMMY", "language", "isTrust", "DIJCO", "addonIdentifier" };
        for (int i=0; i<keys.length; i++) {
            if (keys[i].equals("DUMMY.DUMMY.DUMMY")) sb.append("***|");
            else {
                String val = props.getProperty(keys[i]);
                if (val == null) val = "";
                sb.append(val+"|");
            }
        }
        return sb.toString();
    }

    // ##########

    synchronized boolean isUsable() {
        return (unusable == 0);
    }

    synchronized boolean ping() {
        if (callee == null) return false;
        return callee.ping();
    }

    // ##########

    // return true if function caller seems ok.
    public boolean checkUsability() {
        boolean ret = !expired();
        if (!ret) logger.info("FunctionCaller did expire:"+crlf+this.toString());
        return ret;
    }

    // destroy the function caller must be synchronized due to the external submission of a GC command.
    public synchronized void mustDestroy() {
        if (unusable != 0) return;
        if (tid.length() > 0) {
            logger.warning("FunctionCaller cannot yet get destroyed as still in use: "+crlf+this.toString());
            return;
        }
        LocalCmdObject obj = new LocalCmdObject("b1di.gc", this);
        JCOManager.PayloadPlusQueue pq = new JCOManager.PayloadPlusQueue(obj, null);
        unusable = 1;
        JCOManager jm = JCOManager.getInstance();
        jm.getRequestQueue().put(pq);
        logger.info("FunctionCaller shall destroy:"+crlf+this.toString());
    }

    // destroy the function caller must be synchronized due to the internal processing scheduled via command.
    synchronized void doDestroy() {
        if (unusable != 1) return;
        if (callee != null) {
            if (callee.isInDiTransaction()) callee.rollbackDiTransaction();
            callee.mustDestroy();
            callee = null;
        }
        unusable = 2;
        logger.info("FunctionCaller does destroy:" + crlf + this.toString());
    }

    String scall(JCOSerializedObject jso) {
        String result = null;
        String payload = jso.getStringObject();
        boolean throwException = jso.throwException;
        if (callee != null) {
            this.callee.setPayload(payload);
            result = this.callee.performPayloadAction(this.callee.getPayload(), false);
            return result;
        }
        return "";
    }

    // this is the payload call; it might throw an exception due to execution-failure (throwException = true).
    String call(JCOSerializedObject jso) {
        String result = null;
        String payload = jso.getStringObject();
        boolean throwException = jso.throwException;
        if (callee != null) {
            this.callee.setPayload(payload);
            result = state.call(callee, throwException);
            return result;
        }
        return "";
    }

    void redo(String payload) {
        if (callee != null) {
            this.callee.setPayload(payload);
            state.redo(callee);
        }
    }

    void undo(String payload) {
        System.out.println("undo comes in, current state " + state.getClass().getName());
        if (callee != null) {
            this.callee.setPayload(payload);
            state.undo(callee);
        }
    }

}
