package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.utilities.Base64;
import com.sap.b1i.utilities.Daemonize;
import com.sap.b1i.utilities.Daemonizer;
import com.sap.b1i.utilities.ExeMessageProvider;
import com.sap.b1i.utilities.NamedTimer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.utilities.SAXDocBase;
import com.sap.b1i.utilities.SAXDocRetriever;
import com.sap.b1i.utilities.SAXDocSplitter;
import com.sap.b1i.utilities.SecureID;
import com.sap.b1i.utilities.XMLHandler;
import com.sap.b1i.utilities.XMLTagAssembler;
import com.sap.b1i.xcl_http.HTTPAdapter;
import com.sap.b1i.xcl_http.RequestEvaluator;
import com.sap.b1i.xcl_wsar.WSARAdapter;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Logger;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * HTTP authentication and session handling for incoming HTTP requests.
 * <br><br>
 * This class enforces the security for
 * all incoming requests. Optionally, HTTP authentication and session handling
 * is implemented by the class.
 */
public class HTTPAuthSessionHandler extends TimerTask implements HttpSessionBindingListener, Daemonize {
    
    private TreeMap sessions = new TreeMap();
    private TreeMap httpTimeouts = new TreeMap();
    private TreeMap executions = new TreeMap();
    
    private TreeMap SSOpasscodes = new TreeMap();
    private TreeMap logonScreens = new TreeMap();
    
    private NamedTimer toChecker = new NamedTimer("HTTPTimeoutsChecker", true);
    
    private static volatile boolean localOnly = true;
    private static volatile boolean safeMode = false;
    
    private static volatile boolean useHandling = false;
    private static volatile boolean xsrfEnable = false;
    
    private static volatile int sessionTO = 10;
    private static volatile int screenTO = 10;
    
    private static ExeMessageProvider fMessages = null;
    
    private static String AUTH_LOGONEXPIRE = null;
    private static String AUTH_WRONGPASSWORD = null;
    private static String AUTH_UNKNOWNUSER = null;
    private static String AUTH_INACTIVEUSER = null;
    private static String AUTH_PASSWORDEXPIRE = null;
    
    private static String AUTH_PWDCHGERROR = null;
    private static String AUTH_PWDCHANGED = null;
    private static String AUTH_CURRPWDERROR = null;
    
    private static HTTPAuthSessionHandler auh = null;
    
    private static SimpleDateFormat sdf = null;
    private static Logger logger = null;
    
    private static final String crlf = System.getProperty("line.separator");
    
    
    private static final String DEFAULT_USERDEF_AUTHENTICATE = 
    "/com.sap.b1i.system.xc/bfd/def_udef_authenticate.bfd";
    
    private static final String DUMMY_USERDEF_AUTHENTICATE = 
    "/com.sap.b1i.system.xc/bfd/dum_udef_authenticate.bfd";
    
    private static final String LOGON_PROMPT = 
    "/com.sap.b1i.system.xc/xsl/logon_prompt.xsl";
    
    private static final String PWDCHANGE_PROMPT = 
    "/com.sap.b1i.system.xc/xsl/pwdchg_prompt.xsl";
    
    
    static {
        logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", 
        "XcelleratorMsgs");
        
        fMessages = new ExeMessageProvider(
        "com.sap.b1i.xcellerator.XcelleratorMsgs");
        
        sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        
        AUTH_LOGONEXPIRE = fMessages.getMessage(216);
        AUTH_WRONGPASSWORD = fMessages.getMessage(218);
        AUTH_UNKNOWNUSER = fMessages.getMessage(219);
        AUTH_INACTIVEUSER = fMessages.getMessage(217);
        AUTH_PASSWORDEXPIRE = fMessages.getMessage(220);
        
        AUTH_PWDCHGERROR =  fMessages.getMessage(221);
        AUTH_PWDCHANGED =  fMessages.getMessage(223);
        AUTH_CURRPWDERROR =  fMessages.getMessage(222);
    }
    
    
    /**
     * Internal transaction to evaluate the user-defined session XSL sheet,
     * which returns the session id of the request.
     */
    private static class OnSessionExecutor implements TransactionExecutor {
        
        private BizProcMessage outMsg = null;
        
        private B1iPServletRequest req = null;
        private String nameSpace = null;
        private AuthConfigCache.AuthSettingsNode node = null;
        private String clientIP = null;
        private String plType = null;
        private String encoding = null;        
        private String xslSheet = null;
        
        private OnSessionExecutor() {
        }
        
        private synchronized byte[] execute(
        B1iPServletRequest req, String nameSpace, 
        AuthConfigCache.AuthSettingsNode node,
        String clientIP, String plType, String encoding,String xslSheet) 
        throws Exception {
            
            IPOWorkResource wRes = null;
            boolean error = true;
            boolean inExec = false;
            
            byte[] outMsgB = null;
            
            try {
                
                this.req = req;
                this.nameSpace = nameSpace;
                this.node = node;
                this.clientIP = clientIP;
                this.plType = plType;
                this.encoding = encoding;
                this.xslSheet = xslSheet;

                wRes = Xcellerator.getIPOWorkResource();

                if (wRes == null) {
                    throw new XcelleratorException(141,node.toString(nameSpace));
                }

                inExec = true;

                wRes.execute(this);

                inExec = false;
                
                outMsgB = outMsg.getMSGPayload();
                
                error = false;
                
            }
            catch (Exception ex) {
                
                if (inExec) {
                    XcelleratorException ex2 = new XcelleratorException(149,
                    xslSheet + ", " + ex.toString());
                    throw ex2;
                }
                else {
                    throw ex;
                }
            }
            catch (Throwable th) {
                if (inExec) {
                    XcelleratorException ex2 = new XcelleratorException(149,
                    xslSheet + ", " + th.toString());
                    throw ex2;
                }
                else {
                    throw new Exception(th);
                }
            }
            finally {
                
                this.req = null;
                this.nameSpace = null;
                this.node = null;
                this.clientIP = null;
                this.plType = null;
                this.encoding = null;
                this.xslSheet = null;
                
                this.outMsg = null;
                
                if (wRes != null) {
                    wRes.release(error);
                }
                
                wRes = null;
            }
            
            return outMsgB;
        }
        
        public void initTransaction(IPOWorkResource res, String tid, boolean isOuter) throws Throwable {
        }
        
        public void executeTransaction(IPOWorkResource res, String tid, boolean isOuter) throws Throwable {
            
            BizProcessor bpc = res.getBizProcessor();
            BizStoreAccessor acc = bpc.getAccessor();
            
            byte[] inMsgB = createInMessage(req, nameSpace, node, null, 
            clientIP, acc, plType, encoding, null, null, null);
            
            BizProcMessage inMsg = new BizProcMessage(inMsgB, "xml");
            
            outMsg = bpc.processXSL(inMsg, xslSheet, "sapxml", 0L, false, null, null);
        }
        
        public void finishTransaction(IPOWorkResource res, String tid, boolean isOuter, Throwable error) throws Throwable {
        }
        
        public void cleanup(IPOWorkResource res, String tid, boolean isOuter, boolean didCommit) {
        }
    }
    
    
    /**
     * Internal transaction to render the password change prompt.
     */
    private static class PwdChangeExecutor implements TransactionExecutor {
        
        private BizProcMessage outMsg = null;
        
        private String destURL;
        private String currentUser;
        private String pwdError;
        private int minLength;
        
        private PwdChangeExecutor() {
        }
        
        
        private synchronized byte[] execute(
        IPOWorkResource wResExt, String destURL, String currentUser, int minLength, String pwdError) 
        throws Exception {
            
            IPOWorkResource wRes = null;
            boolean inExec = false;
            
            byte[] outMsgB = null;
            
            try {
                
                this.currentUser = currentUser;
                this.destURL = destURL;
                this.pwdError = pwdError;
                this.minLength = minLength;

                wRes = wResExt;
                
                inExec = true;
                
                wRes.execute(this, (String)wRes.getObject());
                
                inExec = false;
                
                outMsg.setProperty("bpm.noxmldecl", "true");
                outMsg.setProperty("bpm.html", "html5");
                
        		outMsgB = outMsg.getHTMLPayload(wRes.getAccessor());                
            }
            catch (Exception ex) {
                
                if (inExec) {
                    XcelleratorException ex2 = new XcelleratorException(185,
                    PWDCHANGE_PROMPT + ", " + ex.toString());
                    throw ex2;
                }
                else {
                    throw ex;
                }
            }
            catch (Throwable th) {
                if (inExec) {
                    XcelleratorException ex2 = new XcelleratorException(185,
                    PWDCHANGE_PROMPT + ", " + th.toString());
                    throw ex2;
                }
                else {
                    throw new Exception(th);
                }
            }
            finally {
                
                this.currentUser = null; 
                this.destURL = null;
                this.pwdError = null;
                this.minLength = 0;

                this.outMsg = null;
            }
            
            return outMsgB;
        }
        
        
        public void initTransaction(IPOWorkResource res, String tid, boolean isOuter) throws Throwable {
        }
        
        public void executeTransaction(IPOWorkResource res, String tid, boolean isOuter) throws Throwable {
            
            BizProcessor bpc = res.getBizProcessor();
            
            BizProcMessage inMsg = new BizProcMessage();
            
            inMsg.setProperty("destURL", destURL);
            inMsg.setProperty("user", currentUser);
            inMsg.setProperty("pwdError", pwdError);
            inMsg.setProperty("minLength", "" + minLength);
            
            outMsg = bpc.processXSL(inMsg, PWDCHANGE_PROMPT, "sapxml", 
            0L, false, null, null);
        }
        
        public void finishTransaction(IPOWorkResource res, String tid, boolean isOuter, Throwable error) throws Throwable {
        }
        
        public void cleanup(IPOWorkResource res, String tid, boolean isOuter, boolean didCommit) {
        }
    }
    
    
    /**
     * Internal transaction to render the logon prompt.
     */
    private static class LogonExecutor implements TransactionExecutor {
        
        private BizProcMessage outMsg = null;
        
        private String destURL;
        private String screenID;
        private boolean inactive = false;
        
        private LogonExecutor() {
        }
        
        
        private synchronized byte[] execute(
        IPOWorkResource wResExt, String destURL, String screenID, boolean inactive) 
        throws Exception {
            
            IPOWorkResource wRes = null;
            boolean inExec = false;
            
            byte[] outMsgB = null;
            
            try {
                
                this.destURL = destURL;
                this.screenID = screenID;
                this.inactive = inactive;
                
                wRes = wResExt;
                
                inExec = true;
                
                wRes.execute(this, (String)wRes.getObject());
                
                inExec = false;
                
        		outMsg.setProperty("bpm.noxmldecl", "true");
        		outMsg.setProperty("bpm.html", "html5");                
                
        		outMsgB = outMsg.getHTMLPayload(wRes.getAccessor());                
            }
            catch (Exception ex) {
                
                if (inExec) {
                    XcelleratorException ex2 = new XcelleratorException(184,
                    LOGON_PROMPT + ", " + ex.toString());
                    throw ex2;
                }
                else {
                    throw ex;
                }
            }
            catch (Throwable th) {
                if (inExec) {
                    XcelleratorException ex2 = new XcelleratorException(184,
                    LOGON_PROMPT + ", " + th.toString());
                    throw ex2;
                }
                else {
                    throw new Exception(th);
                }
            }
            finally {
                
                this.destURL = null;
                this.screenID = null;
                this.inactive = false;
                
                this.outMsg = null;
            }
            
            return outMsgB;
        }
        
        
        public void initTransaction(IPOWorkResource res, String tid, boolean isOuter) throws Throwable {
        }
        
        public void executeTransaction(IPOWorkResource res, String tid, boolean isOuter) throws Throwable {
            
            BizProcessor bpc = res.getBizProcessor();
            
            bpc.getAccessor();
            
            BizProcMessage inMsg = new BizProcMessage();
            
            inMsg.setProperty("inactive", ""+inactive);
            inMsg.setProperty("destURL", destURL);
            inMsg.setProperty("screenID", screenID);
            inMsg.setProperty("screenTO", ""+screenTO);            
            
            outMsg = bpc.processXSL(inMsg, LOGON_PROMPT, "sapxml",
            0L, false, null, null);
        }
        
        public void finishTransaction(IPOWorkResource res, String tid, boolean isOuter, Throwable error) throws Throwable {
        }
        
        public void cleanup(IPOWorkResource res, String tid, boolean isOuter, boolean didCommit) {
        }
    }
    
    
    /**
     * Internal transaction to call an xc authentication/authorization flow.
     */
    private static class BFDExecutor implements TransactionExecutor {
        
        private BizProcMessage outMsg = null;
        
        private B1iPServletRequest req = null;
        private String nameSpace = null;
        private AuthConfigCache.AuthSettingsNode node = null;
        private String sessionHandle = null;
        private String clientIP = null;
        private String plType = null;
        private String encoding = null;
        private String bizFlow = null;
        
        private String basicUser;
        private String basicPwd;
        private String SSOUser;
        
        private BFDExecutor() {
        }
        
        
        private synchronized byte[] execute(
        B1iPServletRequest req, String nameSpace, 
        AuthConfigCache.AuthSettingsNode node,
        String sessionHandle, String clientIP, String plType, String encoding,
        String bizFlow, IPOWorkResource wResExt, String basicUser, 
        String basicPwd, String SSOUser) throws Exception {
            
            IPOWorkResource wRes = null;
            boolean error = true;
            boolean inExec = false;
            
            byte[] outMsgB = null;
            
            try {
                
                this.req = req;
                this.nameSpace = nameSpace;
                this.node = node;
                this.sessionHandle = sessionHandle;
                this.clientIP = clientIP;
                this.plType = plType;
                this.encoding = encoding;
                this.bizFlow = bizFlow;
                
                this.basicUser = basicUser;
                this.basicPwd = basicPwd;
                this.SSOUser = SSOUser;

                if (wResExt == null) {
                    wRes = Xcellerator.getIPOWorkResource();
            		if (wRes == null) {
                        throw new XcelleratorException(146,
                        node.toString(nameSpace));
        			}                
                }
                else {
                    wRes = wResExt;
                }
        		
        		inExec = true;
        		
        		if (wResExt == null) {
        		    wRes.execute(this);
        		}
        		else {
        		    wRes.execute(this, (String)wRes.getObject());
        		}
        		
        		inExec = false;
        		
                outMsgB = outMsg.getMSGPayload();
        		
        		error = false;
                
            }
            catch (Exception ex) {
                
                if (inExec) {
                    XcelleratorException ex2 = new XcelleratorException(150,
                    bizFlow + ", " + ex.toString());
                    throw ex2;
                }
                else {
                    throw ex;
                }
            }
            catch (Throwable th) {
                if (inExec) {
                    XcelleratorException ex2 = new XcelleratorException(150,
                    bizFlow + ", " + th.toString());
                    throw ex2;
                }
                else {
                    throw new Exception(th);
                }
            }
            finally {
                
                this.req = null;
                this.nameSpace = null;
                this.node = null;
                this.sessionHandle = null;
                this.clientIP = null;
                this.plType = null;
                this.encoding = null;
                this.bizFlow = null;
                
                this.basicUser = null;
                this.basicPwd = null;
                this.SSOUser = null;
                
                this.outMsg = null;
                
                if (wResExt == null && wRes != null) {
                    wRes.release(error);
                }
            }
            
            return outMsgB;
        }
        
        
        public void initTransaction(IPOWorkResource res, String tid, boolean isOuter) throws Throwable {
        }
        
        public void executeTransaction(IPOWorkResource res, String tid, boolean isOuter) throws Throwable {
            
            BizProcessor bpc = res.getBizProcessor();
            BizStoreAccessor acc = bpc.getAccessor();
            
            byte[] inMsgB = createInMessage(req, nameSpace, node, sessionHandle, 
            clientIP, acc, plType, encoding, basicUser, basicPwd, SSOUser);
            BizProcMessage bim = new BizProcMessage(inMsgB, "xml");
            
            // privileged properties
            
            bim.setInitiator("[----]B1iP_Xcellerator");
            bim.setPrivilegedProperty("xcl.port", 
            "com.sap.b1i.xcellerator.XsPort");
            bim.setPrivilegedProperty("xcl.version", Version.getVersion());
            
            bim.setPrivilegedProperty("xcl.ipocall", 
            "com.sap.b1i.xcl_srvc.IPOCall");
            
            bim.setPrivilegedProperty("xcl.tid", tid);
            
            // process the request
            
            bpc.process(bizFlow, bim, false);
            
            if (bpc.getCardinality() >= 1) {
                outMsg = bpc.getOutput(0);
            }
        }
        
        public void finishTransaction(IPOWorkResource res, String tid, boolean isOuter, Throwable error) throws Throwable {
        }
        
        public void cleanup(IPOWorkResource res, String tid, boolean isOuter, boolean didCommit) {
        }
    }
    
    
    /**
     * Result of processRequest(), to be passed back to the 'handling'
     * methods of this module.
     */
    public class RequestState {
        
        public final String nameSpace;
        public final String ipoStep;
        public final int HTTPcode;
        public final boolean error;
        public final boolean noAction;
        public final Throwable thr;
        public final String msg;
        
        // used by registerAssociatedExecution() and cleanup()
        private final LogicalSessionNode los;
        private final TreeSet associatedExecutions = new TreeSet();
        
        
        // session, authentication and authorization successful
        // xsrf token check successful if required
        private RequestState(String nameSpace, String ipoStep,
        LogicalSessionNode los, String[] associatedExecutionIds) {
            
            this.nameSpace = nameSpace;
            this.ipoStep = ipoStep;
            this.los = los;
            
            HTTPcode = HttpServletResponse.SC_OK;
            error = false;
            noAction = false;
            thr = null;
            msg = "";
            
            if (associatedExecutionIds != null) {
                for (int i=0; i<associatedExecutionIds.length; i++) {
                    if (associatedExecutionIds[i].length() > 0) {
                        associatedExecutions.add(associatedExecutionIds[i]);
                    }
                }
            }
        }
        
        
        // a logon or password change prompt has already been written
        // to the response
        private RequestState(LogicalSessionNode los, 
        String[] associatedExecutionIds) {
            
            this.nameSpace = "dummy";
            this.ipoStep = "";
            this.los = los;
            
            HTTPcode = HttpServletResponse.SC_OK;
            error = true;
            noAction = true;
            thr = null;
            msg = "";
            
            if (associatedExecutionIds != null) {
                for (int i=0; i<associatedExecutionIds.length; i++) {
                    if (associatedExecutionIds[i].length() > 0) {
                        associatedExecutions.add(associatedExecutionIds[i]);
                    }
                }
            }
        }
        
        
        // error with an associated exception
        private RequestState(String nameSpace, String ipoStep, int HTTPcode, 
        Throwable thr) {
            
            this.nameSpace = nameSpace;
            this.ipoStep = ipoStep;
            this.los = null;
            
            this.HTTPcode = HTTPcode;
            error = true;
            noAction = false;
            this.thr = thr;
            msg = "";
        }
        
        
        // error with text as of msg, any code allowed (403,401,...)
        private RequestState(String nameSpace, String ipoStep, int HTTPcode, 
        String msg) {
            
        	this.nameSpace = nameSpace;
        	this.ipoStep = ipoStep;
        	this.los = null;
            
            this.HTTPcode = HTTPcode;
            error = true;
            noAction = false;
            thr = null;
            this.msg = msg;
        }
        
        
        // error with the HTTPcode only
        private RequestState(String nameSpace, String ipoStep, int HTTPcode) {
        	this.nameSpace = nameSpace;
        	this.ipoStep = ipoStep;
        	this.los = null;
            
            this.HTTPcode = HTTPcode;
            error = true;
            noAction = false;
            thr = null;
            msg = "";
        }
        
        
        // no handling (no session handling)
        private RequestState(String nameSpace, String ipoStep) {
            this.nameSpace = nameSpace;
            this.ipoStep = ipoStep;
            this.los = null;
            
            HTTPcode = HttpServletResponse.SC_OK;
            error = false;
            noAction = false;
            thr = null;
            msg = "";
        }
        
        
        public String getInitiatorData() {
            
            if (los == null) {
                return "B1iP_Xcellerator";
            }
            
            String data = "" + los.ulid + "/" + los.user;
            
            if (data.length() > 94) {
                data = data.substring(0,94);
            }
            
            return data;
        }
        
        
        public void registerAssociatedExecution(String id, boolean isSecure) {
            
            if (!useHandling) {
                return;
            }
            
            synchronized (associatedExecutions) {
                associatedExecutions.add(id);
            }
            
            registerExecution(id, los, isSecure);
        }
        
        
        public void cleanup() {
            
            if (!useHandling) {
                return;
            }
            
            cleanupRequest(this);
        }
        
        
        public String toString() {
            
            StringBuffer ret = new StringBuffer();
            
            ret.append("[");
            ret.append(getClass().toString());
            ret.append("]");
            ret.append(crlf);
            
            ret.append("nameSpace: ");
            ret.append(nameSpace);
            ret.append(crlf);
            
            ret.append("ipoStep: ");
            ret.append(ipoStep);
            ret.append(crlf);
            
            ret.append("HTTPcode: " + HTTPcode);
            ret.append(crlf);
            
            ret.append("error: " + error);
            ret.append(crlf);
            
            ret.append("thr: ");
            
            if (thr != null) {
                ret.append(thr.toString());
            }
            
            ret.append(crlf);
            
            ret.append("msg: ");
            ret.append(msg);
            ret.append(crlf);
            
            ret.append("los: ");
            
            if (los != null) {
                ret.append(los.toString());
            }
            
            ret.append(crlf);
            
            return ret.toString();            
        }
    }
    
    
    /**
     * Node representing a single sign on passcode. A passcode
     * can only be used once for one single session. A time out value
     * forces to delete nodes that were expired. 
     */
    private static class SSOPasscode implements Comparable {
        
        final String passcode = mkID();
        final String nameSpace;
        final String ipoStep;
        final String user;
        final String password;
        final String lang;
        final long ulid;
        final long expires;
        
        private SSOPasscode(String nameSpace, String ipoStep,String user, 
        String password, String lang, long ulid, int timeout) {
            
            this.nameSpace = nameSpace;
            this.ipoStep = ipoStep;
            this.user = user;
            this.password = password;
            this.lang = lang;
            this.ulid = ulid;
            
            Date da = new Date();
            expires = da.getTime() + (timeout * 60 * 1000);
        }
        
        private boolean matches(String passcode, String nameSpace, 
        String ipoStep) {
            
            if (!this.passcode.equals(passcode)) {
                return false;
            }
            
            if (!this.nameSpace.equals(nameSpace)) {
                return false;
            }
            
            return this.ipoStep.equals(ipoStep);
        }
        
        private boolean isExpired(long currTime) {
            
            if (currTime >= expires) {
                return true;
            }
            
            return false;
        }
        
        
        public int compareTo(Object other) {
            
            SSOPasscode oth = (SSOPasscode)other;
            
            return passcode.compareTo(oth.passcode);
        }
        
        
        public String toString() {
            
            StringBuffer ret = new StringBuffer();
            
            ret.append("[");
            ret.append(getClass().toString());
            ret.append("]");
            ret.append(crlf);
            
            ret.append("passcode: ");
            ret.append(passcode);
            ret.append(crlf);
            
            ret.append("nameSpace: ");
            ret.append(nameSpace);
            ret.append(crlf);
            
            ret.append("ipoStep: ");
            ret.append(ipoStep);
            ret.append(crlf);
            
            ret.append("user: ");
            ret.append(user);
            ret.append(crlf);
            
            ret.append("password: ???");
            ret.append(crlf);
            
            ret.append("lang: ");
            ret.append(lang);
            ret.append(crlf);
            
            ret.append("ulid: " + ulid);
            ret.append(crlf);
            
            ret.append("expires: " + expires);
            ret.append(crlf);
            
            return ret.toString();            
        }
    }
    
    
    /**
     * Node representing a pending logon screen. A logon screen
     * can only be used once.
     */
    static class LogonScreen {
        
        final String screenID;
        
        final String screenIP;
        
        final boolean isSecure;
        
        final long expires;
        
        private LogonScreen(String screenIP, boolean isSecure, int timeout) 
        throws XcelleratorException {
            
            try {
                
                screenID = SecureID.getID();
                this.screenIP = screenIP;
                this.isSecure = isSecure;
                
                Date da = new Date();
                expires = da.getTime() + (timeout * 60 * 1000);
                
            }
            catch (Throwable th) {
                throw new XcelleratorException(th);
            }
        }
        
        
        private boolean isExpired(long currTime) {
            
            if (currTime >= expires) {
                return true;
            }
            
            return false;
        }
        
        
        public String toString() {
            
            StringBuffer ret = new StringBuffer();
            
            ret.append("[");
            ret.append(getClass().toString());
            ret.append("]");
            ret.append(crlf);
            
            ret.append("screenID: ");
            ret.append(screenID);
            ret.append(crlf);
            
            ret.append("screenIP: ");
            ret.append(screenIP);
            ret.append(crlf);
            
            ret.append("isSecure: " + isSecure);
            ret.append(crlf);
            
            ret.append("expires: " + expires);
            ret.append(crlf);
            
            return ret.toString();            
        }
    }
    
    
    /**
     * Node representing a single (correct) logon for an xc:space, to allow
     * authentication and authorization mapping (sessionID, user, userdata,
     * session handle). This is what a session id represents.
     */
    class LogicalSessionNode implements Comparable {
        
        /**
         * Class to hold additional session information. It consists of a value
         * and a tid (the transaction id which wrote the information into the
         * session). It is returned by getExtKeyValue().
         */
        class ExtSessionKey {
			final String value;
            final String tid;
                    
            private ExtSessionKey() {
                value = "";
                tid = "";
            }
            
            private ExtSessionKey(String value, String tid) {
                this.value = value;
                this.tid = tid;
            }
        }
        
        final String nameSpace;
        final String ipoStepURI;
        
        volatile String user = "";
        volatile String password = "";
        volatile String lang = "";
        volatile long ulid = 0;
        final String sessionID;
        final String sessionHandle;
        final String clientIP;
        final String xsrfid;
        
        private volatile int logoff = 0;
        
        final Date started = new Date();
        
        long expired = 0;
        
        volatile long accesses = 0;
        
        private final TreeMap sessionKeys = new TreeMap();
        private final TreeMap extSessionKeys = new TreeMap();
        
        
        private LogicalSessionNode(String nameSpace, String ipoStepURI, 
        String sessionID, String xsrfid, String clientIP, int timeout) {
            
            this.nameSpace = nameSpace;
            this.ipoStepURI = ipoStepURI;
            this.sessionID = sessionID;
            this.xsrfid = xsrfid;
            this.clientIP = clientIP;
            sessionHandle = PseudoGUID.getPseudoGUIDSequenceKey();
            
            markReUsed(timeout);
        }
        
        
        private LogicalSessionNode(String nameSpace, String ipoStepURI, 
        String sessionID, String clientIP) {
            
            this.nameSpace = nameSpace;
            this.ipoStepURI = ipoStepURI;
            this.sessionID = sessionID;
            this.xsrfid = "";
            this.clientIP = clientIP;
            sessionHandle = PseudoGUID.getPseudoGUIDSequenceKey();
            
            logoff = -1;
        }
        
        
        // search key node
        private LogicalSessionNode(String nameSpace, String ipoStepURI, 
        String sessionID) {
            
            this.nameSpace = nameSpace;
            this.ipoStepURI = ipoStepURI;
            this.sessionID = sessionID;
            this.xsrfid = "";
            this.clientIP = "";
            sessionHandle = "";
            
            logoff = 2;
            accesses = 1;
        }
        
        
        /**
         * Additional session information concerning the actual session, to be
         * shared for several applications or processes under this session. 
         */
        void setSessionKey(String key, String value) {
            
            synchronized (sessionKeys) {
                if (value == null) {
                    sessionKeys.remove(key);
                }
                else {
                    sessionKeys.put(key, value);
                }
            }
        }
        
        
        /**
         * Additional session information concerning the actual session, to be
         * shared for several applications or processes under this session,
         * together with the tid of the transaction that set the value
         * (returned by getExtKeyValue()).
         */
		void setExtSessionKey(String key, String value, String tid) {
            
            synchronized (extSessionKeys) {
                if (value == null) {
                    extSessionKeys.remove(key);
                }
                else {
                    ExtSessionKey ext = new ExtSessionKey(value, tid);
                    extSessionKeys.put(key, ext);
                }
            }
        }        
            
            
        /**
         * Converts a Set instance into a String array containing
         * the session variable keys.
         */
        String[] getSessionKeys() {
            
            synchronized (sessionKeys) {
                
                Set keys = sessionKeys.keySet();
                
                String[] res = new String[0];
                return (String[]) keys.toArray(res);
            }
        }
        
		
		/**
		 * Converts a Set instance into a String array containing
		 * the session variable keys.
		 */
		String[] getExtSessionKeys() {
            
			synchronized (extSessionKeys) {
                
				Set keys = extSessionKeys.keySet();
                
				String[] res = new String[0];
				return (String[]) keys.toArray(res);
			}
		}
        
        
        /**
         * Returns a sessions key value, or "" if the key is not set.
         */
        String getKeyValue(String key) {
            
            synchronized (sessionKeys) {
                
                String ret = "";
                
                ret = (String)sessionKeys.get(key);
                
                if (ret == null) {
                    ret = "";
                }
                
                return ret;
            }
        }
        
        
        /**
         * Retrieves the additional information for the current session
         * identified by its key. It is returned as an ExtSessionKey instance.
         * If the key is not found the ExtSessionKey fields are set to "".
         */
        ExtSessionKey getExtKeyValue(String key) {
            
            synchronized (extSessionKeys) {
                
				ExtSessionKey ret = new ExtSessionKey();
                
                ret = (ExtSessionKey)extSessionKeys.get(key);
                
                if (ret == null) {                    
                    ret = new ExtSessionKey();
                }
                
                return ret;
            }
        }
        
        
        synchronized void setLogoff(boolean graceful) {
            
            // -1 means node is already removed
            
            if (logoff != -1) {
            
	            if (graceful) {
	                logoff = 1;
	            }
	            else {
	                logoff = 2;
	            }
        	}
        }
        
        
        private void setUserPwdLang(String user, String password, String lang, 
        long ulid) {
            
            this.user = user;
            this.password = password;
            this.lang = lang;
            this.ulid = ulid;
        }
        
        
        public int compareTo(Object other) {
            
            LogicalSessionNode oth = (LogicalSessionNode)other;
            
        	int ret = sessionID.compareTo(oth.sessionID);
        	
        	if (ret != 0) {
        	    return ret;
        	}
        	
        	ret = nameSpace.compareTo(oth.nameSpace);
        	
        	if (ret != 0) {
        	    return ret;
        	}
        	
        	ret = ipoStepURI.compareTo(oth.ipoStepURI);
        	
        	return ret;
        }
        
        
        public String toString() {
            
            StringBuffer ret = new StringBuffer();
            
            ret.append("[");
            ret.append(getClass().toString());
            ret.append("]");
            ret.append(crlf);
            
            ret.append("nameSpace: ");
            ret.append(nameSpace);
            ret.append(crlf);
            
            ret.append("ipoStepURI: ");
            ret.append(ipoStepURI);
            ret.append(crlf);
            
            ret.append("clientIP: ");
            ret.append(clientIP);
            ret.append(crlf);
            
            ret.append("user: ");
            ret.append(user);
            ret.append(crlf);
            
            ret.append("password: ???");
            ret.append(crlf);
            
            ret.append("lang: ");
            ret.append(lang);
            ret.append(crlf);
            
            ret.append("ulid: " + ulid);
            ret.append(crlf);
            
            ret.append("sessionID: ---");
            ret.append(crlf);
            
            ret.append("sessionHandle: ");
            ret.append(sessionHandle);
            ret.append(crlf);
            
            ret.append("logoff: " + logoff);
            ret.append(crlf);
            
            ret.append("started: ");
            synchronized (sdf) {
                ret.append(sdf.format(started));
            }
            ret.append(crlf);
            
            ret.append("accesses: " + accesses);
            ret.append(crlf);
            
            return ret.toString();            
        }
        
        
        synchronized void remove(String event) {
            
            synchronized (sessions) {
                sessions.remove(this);
            }
            
            logoff = -1;
            
            AuthEventWriter auw = AuthEventWriter.getWriter();
            
            auw.writeEvent(nameSpace, ipoStepURI, user, event, sessionHandle, 
            clientIP, started.getTime());
        }
        
        
        private synchronized void markReUsed(int timeout) {
            
            ++accesses;
            
            if (timeout > 0) {
                
                Date now = new Date();
                expired = now.getTime() + (timeout * 60 * 1000);
            }
        }
        
        
        private synchronized boolean isExpired(long currT) {
            
            if (expired < currT) {
                return true;
            }
            
            return false;
        }
    }
    
    
    /**
     * Tree node representing one current incoming call, to be assigned
     * to one logical session. Will be added to a list to allow
     * reverse lookup.
     */
    class CurrentCallNode {
        
        final LogicalSessionNode los;
        final boolean isSecure;
        
        private CurrentCallNode(LogicalSessionNode los, boolean isSecure) {
            this.los = los;
            this.isSecure = isSecure;
        }
    }
    
    
    private HTTPAuthSessionHandler() {
        
        // start timeouts checker
        toChecker.schedule(this, 30000, 30000);
        Daemonizer.registerDaemonization(this);
    }
    
    
    /**
     * Stops the sessions checker (time out check) at exit.
     */
    public void daemonize() {
        toChecker.cancel();
    }
    
    /**
     * Returns the name of the session timeout checker task.
     */
    public String getTaskName() {
        return toChecker.getName();
    }
    
    
    /**
     * Run method to check for expired passcodes, sessions and logon screens.
     */
    public void run() {
        
        Date now = new Date();
        long currT = now.getTime();
        
        // iterate over copies, as nodes are removed while iterating
        
        synchronized (SSOpasscodes) {
            
            SSOPasscode[] nodes = new SSOPasscode[0];
            
            Collection values = SSOpasscodes.values();
            nodes = (SSOPasscode[]) values.toArray(nodes);
            
            for (int i=0; i<nodes.length; i++) {
                
                SSOPasscode curr = nodes[i];
                
                if (curr.isExpired(currT)) {
                    SSOpasscodes.remove(curr.passcode);
                }
            }
        }
        
        synchronized (sessions) {
            
            LogicalSessionNode[] nodes = new LogicalSessionNode[0];
            
            Collection values = sessions.values();
            nodes = (LogicalSessionNode[]) values.toArray(nodes);
            
            for (int i=0; i<nodes.length; i++) {
                
                LogicalSessionNode curr = nodes[i];
                
                if (curr.isExpired(currT)) {
                    curr.remove("timeout");
                }
            }
        }
        
        synchronized (logonScreens) {
            
            LogonScreen[] nodes = new LogonScreen[0];
            
            Collection values = logonScreens.values();
            nodes = (LogonScreen[]) values.toArray(nodes);
            
            for (int i=0; i<nodes.length; i++) {
                
                LogonScreen curr = nodes[i];
                
                if (curr.isExpired(currT)) {
                    logonScreens.remove(curr.screenID);
                }
            }
        }
    }
    
    
    /**
     * The general process step for any request. Does nothing if
     * handling is switched off. Performs all authentication steps calling
     * the associated security flows. 
     */
    public RequestState processRequest(B1iPServletRequest reqB, 
    HttpServletResponse res, RequestEvaluator rel) throws Exception {
        
        boolean error = true;
        String[] associatedExecutionIds = {"", ""};
        
        res.addHeader("X-FRAME-OPTIONS", "SAMEORIGIN");
        
        try {
		    
            String nameSpace = "";
            String ipoStep = "";
            
		    HttpServletRequest req = reqB.getRequest();
            
		    // do nothing without handling
		    
			if (!useHandling) {
				error = false;
                return new RequestState(nameSpace, ipoStep);
			}
			
			switch (rel.mode) {
			    case 1:
				case 2:
				case 3:
				case 4: {
					nameSpace = "dummy";
					break;
				}
				case 5: {
				    nameSpace = "ipo";
				    ipoStep = rel.ipoStep;
					break;
				}
                case 6: {
                    nameSpace = "soap";
                    ipoStep = rel.ipoStep;
                    break;
                }
                case 7: {
                    nameSpace = "reports";
                    break;
                }
				case 8: {
                    nameSpace = "webdav";
					break;
				}
				default: {
                    throw new XcelleratorException(139);
				}
			}
    		
            String plType = rel.plType;
            String encoding = rel.encoding;
    		
    		//------------------------------------------
    		// find session
    		//------------------------------------------
    		
    		HttpSession httpSession = null;
            boolean httpAnew = false;
            boolean needAuthCredentials = true;
    		
    		AuthConfigCache auc = AuthConfigCache.getCache();
    		
    		AuthConfigCache.AuthSettingsNode node = 
    		auc.getAuthSettings(nameSpace, ipoStep);
    		
    		if (node == null) {
                throw new XcelleratorException(131, nameSpace + " " + ipoStep);
    		}
            
            if (node.enforceSecure && !req.isSecure()) {
                RequestState rs = returnMustBeSecured(res, nameSpace, ipoStep, 
                node);
                error = false;
                return rs;
            }
            
    		if ((localOnly && !nameSpace.equals("ipo") 
            && !nameSpace.equals("soap") && !nameSpace.equals("reports")) || safeMode) {
                
                // IPO, SOAP and report clients are not restricted by local mode 
                
                boolean remote = true;
                
    		    String remoteIP = req.getRemoteAddr();
    		    remoteIP = remoteIP.toLowerCase(Locale.ENGLISH);
    		    if (remoteIP.equals("127.0.0.1")) {
    		        remote = false;
    		    }
    		    
    		    if (remote && remoteIP.equals("localhost")) {
    		        remote = false;
    		    }
    		    
    			if (remote) {
    				
    				InetAddress localInetAddress = InetAddress.getLocalHost();
                    
    				String localIP = localInetAddress.getHostAddress();
                    
    					if (localIP.equals(remoteIP)) {
    						remote = false;
    					}
    					
    					if (remote) {
    					    String localName = localInetAddress.getHostName();
    					    localName = localName.toLowerCase(Locale.ENGLISH);
    						if (localName.startsWith(remoteIP)) {
                                remote = false;
    					    }
    					    if (remoteIP.startsWith(localName)) {
    						    remote = false;
        					}
    					}
                }
                
                if (remote) {
        			RequestState rs = returnLocalModeOnly(res, nameSpace, 
                    ipoStep, node);
        			error = false;
                    return rs;
                }
    		}
    		
    	    String sessionID = "";
            LogicalSessionNode search = null;
            LogicalSessionNode found = null;
            
            LogicalSessionNode newNode = null;
            
            if (node.session > 0) {
                
                if (node.on_session != null) {
                    
                    // use user defined session handling
                    
                    sessionID = getUserDefSessionID(reqB, nameSpace, node, 
                    plType, encoding, req.getRemoteAddr());
                }
                else {
                    
	    	        // use the built in session handling
                    
	    	        httpSession = req.getSession(false);
	    		    
	    		    if (httpSession == null) {
                        
	    		        httpSession = req.getSession(true);
                        
	    		        httpSession.setAttribute("CleanerOnInvalidation", this);
                        
                        httpAnew = true;
	    		    }
                    
	    		    sessionID = httpSession.getId();
    		    }
                
                search = new LogicalSessionNode(nameSpace, ipoStep, sessionID);
                
                synchronized (sessions) {
                    found = (LogicalSessionNode) sessions.get(search);
                }
                
                if (found == null) {
                    
                    // xsrf.id only if session tracking is required
                    
                    String xsrfid = "";
                    
                    if (xsrfEnable && nameSpace.equals("dummy")) {
                        xsrfid = SecureID.getID();
                    }
                    
					newNode = new LogicalSessionNode(nameSpace, ipoStep, 
					sessionID, xsrfid, req.getRemoteAddr(), node.session);
                    
					found = newNode;
					
    		    }
    		    else {
                    found.markReUsed(node.session);
                    needAuthCredentials = false;
    		    }
    		}
    		else {
    		    
                // no sessions, can never be reused
                
                sessionID = mkID();
                
				newNode = new LogicalSessionNode(nameSpace, ipoStep, 
				sessionID, req.getRemoteAddr());

				found = newNode;
    		}
            
    	    StringBuffer user = new StringBuffer();
            StringBuffer pwd = new StringBuffer();
            StringBuffer userdata = new StringBuffer();
            StringBuffer lang = new StringBuffer();
            long ulid = node.ulid;
            
    		if (needAuthCredentials) {
                
                boolean wasSSO = false;
                
                // single sign on check
                
                String passcode = req.getParameter("sso.passcode");
                
                if (passcode == null) {
                    passcode = req.getParameter("!sso.passcode");
                }
                
                if (passcode != null) {
                    
                    SSOPasscode pc = null;
                    
                    synchronized (SSOpasscodes) {
                    
                        pc = (SSOPasscode)SSOpasscodes.remove(passcode);
                    }
                    
                    if ((pc != null) && pc.matches(passcode, nameSpace, ipoStep)) {
                        
                        user.append(pc.user);
                        pwd.append(pc.password);
                        lang.append(pc.lang);
                        
                        ulid = pc.ulid;
                        
                        wasSSO = true;
                    }
                }
                
                if (wasSSO) {
                    
                    // check after sso, if configured
                    
                    if (node.on_authenticate != null) {
                        
                        getAuthCredentials(reqB, nameSpace, node, found, user, pwd, userdata,
                        null, null, null, plType, encoding, false, null, null, user.toString(),associatedExecutionIds);
                    }
                }
                else if (node.authMode == 1) {
                    
                    // basic authentication
                    
                    boolean credentialsWereSupplied = false;
                    
                    StringBuffer basicUsr = new StringBuffer();
                    StringBuffer basicPwd = new StringBuffer();
                    
                    String[] usrList;
                    String[] pwdList;
                    
                    if (getBasicAuthCredentials(req, basicUsr, basicPwd)) {
                        
                        usrList = new String[1];
                        pwdList = new String[1];
                        usrList[0] = basicUsr.toString();
                        pwdList[0] = basicPwd.toString();
                        
                        credentialsWereSupplied = true;
                    }
                    else if (nameSpace.equals("webdav")) {
                        
                        // case no credentials supplied but webdav basic auth
                        
                        usrList = new String[1];
                        pwdList = new String[1];
                        usrList[0] = "";
                        pwdList[0] = "";
                    }
                    else {
                        // case no credentials supplied for request
                        
                        String sSearch = sessionID;
                        
                        //just retrieve current xc session if all were correct
                        if (node.session ==  0 && node.on_session == null) {
                            HttpSession tmp = req.getSession(false);
                            if (tmp != null) {
                                sSearch = tmp.getId();
                            }
                        }
                        
                        LogicalSessionNode[] range = enumerateLogicalSessions(sSearch);
                        
                        int len = 1;
                        
                        if (range.length > 0)  {
                            len = range.length;
                        }
                        
                        usrList = new String[len];
                        pwdList = new String[len];
                        
                        usrList[0] = "";
                        pwdList[0] = "";
                        
                        for (int i=0; i<range.length; i++) {
                            usrList[i] = range[i].user;
                            pwdList[i] = range[i].password;
                        }
                    }
                    
                    for (int i=0; i<usrList.length; i++) {
                        
                        StringBuffer tmpUser = new StringBuffer();
                        StringBuffer tmpPwd = new StringBuffer();
                        StringBuffer tmpUData = new StringBuffer();
                        
                        if (node.on_authenticate != null) {
                            
                            getAuthCredentials(reqB, nameSpace, node, found, tmpUser, tmpPwd, tmpUData,
                            null, null, null, plType, encoding, true, usrList[i], pwdList[i], null, associatedExecutionIds);
                        }
                        else {
                            tmpUser.append(usrList[i]);
                            tmpPwd.append(pwdList[i]);
                        }
                        
                        if (safeMode) {
                            
                            user.append(tmpUser);
                            pwd.append(tmpPwd);
                            userdata.append(tmpUData);
                            lang.append("en");
                            
                            break;
                        }
                        
            			boolean needULAuth = true;
                        
                        if (node.on_authcheck != null) {
                            
                            needULAuth = false;
                            
                            AuthCheckCache.getCache();
                            
                            String nok = "";
                            
                            try {
                                nok = isAuthenticated(nameSpace, ipoStep, 
                                tmpUser.toString(), tmpPwd.toString(), tmpUData.toString(), node, found, req.isSecure(), lang, 
                                associatedExecutionIds);
                            }
                            catch (Exception ex) {
                                
								if (newNode != null) {
	                                AuthEventWriter auw = 
	                                AuthEventWriter.getWriter();
	                                
	                                auw.writeEvent(nameSpace, ipoStep, 
	                                tmpUser.toString(), 
	                                "exception", newNode.sessionHandle, 
	                                newNode.clientIP, newNode.started.getTime(), 
	                                ex.toString());
	                            }

                                // no session node has been stored so far
                                
                                throw ex;
                            }
                            
                            if (nok == null) {
                                
                                user.append(tmpUser);
                                pwd.append(tmpPwd);
                                userdata.append(tmpUData);
                                break;
                            }
                            
                            if (nok.equals("[userlist]")) {
                                
                                // check by the userlist requested
                                
                                needULAuth = true;
                            }
                            else if (i==(usrList.length-1)) {
                                
                                // enforce 401 code
                                
                                if (credentialsWereSupplied && (newNode != null)) {
                                    AuthEventWriter auw = AuthEventWriter.getWriter();
                                    auw.writeEvent(nameSpace, ipoStep, tmpUser.toString(), 
										"failure", 
										newNode.sessionHandle, newNode.clientIP, 
										newNode.started.getTime(), nok);
                                }
                                
                                if (httpAnew && needAuthCredentials) {
                                    httpSession.invalidate();
                                }
                                
                                String msg = returnBasicChallenge(res, nameSpace, ipoStep,
								node, false, nok);
                                
                                RequestState ret = new RequestState(nameSpace, ipoStep, 
                                HttpServletResponse.SC_UNAUTHORIZED, msg.toString());
                                
                                error = false;
                                return ret;
                            }
                        }
                        
                        if (needULAuth) {
                            
                            UserListCache ulc = UserListCache.getCache();
                            
                            int ok = ulc.isAuthenticated(node.userlist, 
                            tmpUser.toString(), tmpPwd.toString(), lang);
                            
                            if (ok == 0) {
                               
                                user.append(tmpUser);
                                pwd.append(tmpPwd);
                                userdata.append(tmpUData);
                                
                                break;
                            }
                            else if (i==(usrList.length-1)) {
                                
                                // enforce 401 code
                                
                                if (credentialsWereSupplied && (newNode != null)) {
                                    
                                    String msg = "";
                                    
                                    if (ok == 1) {
                                        msg = AUTH_INACTIVEUSER;
                                    }
                                    else if (ok == 2) {
                                        msg = AUTH_PASSWORDEXPIRE;
                                    }
                                    else if (ok == 3) {
                                        msg = AUTH_WRONGPASSWORD;
                                    }
                                    else if (ok == 4) {
                                        msg = AUTH_UNKNOWNUSER;
                                    }
                                    
                                    AuthEventWriter auw = AuthEventWriter.getWriter();
                                    auw.writeEvent(nameSpace, ipoStep, tmpUser.toString(), 
									"failure", newNode.sessionHandle, newNode.clientIP,
									newNode.started.getTime(), msg);
                                }
                                
                                boolean inactive = false;
                    			
                                if (ok == 1) {
                                    inactive = true;
                                }
                                
            					if (httpAnew && needAuthCredentials) {
            						httpSession.invalidate();
            					}
            					
            					String msg = returnBasicChallenge(res, nameSpace, ipoStep,
                                node, inactive, "");
                                
                                 RequestState ret = new RequestState(nameSpace, ipoStep, 
                                HttpServletResponse.SC_UNAUTHORIZED, msg.toString());
                                
                                error = false;
                                return ret;
                            }
                        }
                    }
                }
                else {
                    
                    // all authentication modes other than basic
                    
                    StringBuffer screenID = new StringBuffer();
                    StringBuffer newPwd = new StringBuffer();
                    
                    if (node.on_authenticate != null) {
                        
                	    boolean assignCredentials = true;
        			    
                        if (node.authMode == 0) {
        					assignCredentials = false;
        				}
        				
        				getAuthCredentials(reqB, nameSpace, node, found, user, pwd, userdata,
        				null, null, null, plType, encoding, assignCredentials, null, null, null, associatedExecutionIds);
        			}
        			else if (node.authMode == 2) {
        			    
        			    // use standard flow
        			    
        			    String authFlow = DEFAULT_USERDEF_AUTHENTICATE;
                        
        			    String effPlType = plType;
                        String effEncoding = encoding;
                        
                        if (nameSpace.equals("dummy")) {
                            authFlow = DUMMY_USERDEF_AUTHENTICATE;
        			        
                            effPlType = "mup";
                            effEncoding = "UTF-8";
        			    }
        			    
        			    getAuthCredentials(reqB, nameSpace, node, found, user, pwd, 
        			    userdata, newPwd, screenID, authFlow, effPlType, effEncoding, true, null, null, null, associatedExecutionIds);
        			}
        			
        			if (node.authMode != 0 && !safeMode) {
                        
    			        boolean needULAuth = true;
                        
                        if (node.on_authcheck != null) {
                            
                            needULAuth = false;
                            
                            AuthCheckCache.getCache();
                            
                            String nok = "";
                            
                            try {
                                nok = isAuthenticated(nameSpace, ipoStep, 
                                user.toString(), pwd.toString(), userdata.toString(), node, found, req.isSecure(), lang, 
								associatedExecutionIds);
                            }
                            catch (Exception ex) {
                                
								if (newNode != null) {
	                                AuthEventWriter auw = 
	                                AuthEventWriter.getWriter();
	                                
	                                auw.writeEvent(nameSpace, ipoStep, 
	                                user.toString(), 
	                                "exception", newNode.sessionHandle, 
	                                newNode.clientIP, newNode.started.getTime(), 
	                                ex.toString());
	                            }
                                
                                // no session node has been stored so far
                                
                                throw ex;
                            }
                            
                            if (nok != null) {
                                
                                if (!nok.equals("[userlist]")) {
                                    
                                    if (newNode != null) {
                                        AuthEventWriter auw = AuthEventWriter.getWriter();
                                        auw.writeEvent(nameSpace, ipoStep, 
										user.toString(), "failure", 
										newNode.sessionHandle, newNode.clientIP,
										newNode.started.getTime(), nok);
                                    }                                    
                                    
                                    if (httpAnew && needAuthCredentials) {
                                        httpSession.invalidate();
                                    }
                                    
                                    RequestState ret;
                                    
                                    if (nameSpace.equals("dummy")) {
                                        ret = returnLogonPrompt(res, node, found, associatedExecutionIds,
                                        rel.bizStoreUri, rel.queryString, false, req.isSecure());
                                    }
                                    else {
                                        ret = returnUnauthorized(res, nameSpace, ipoStep, node,
                                        false, nok);
                                    }
                                    
                                    error = false;
                                    return ret;
                                }
                                
                                // check by the userlist requested
                                
                                needULAuth = true;
                            }
                        }
                        
                        if (needULAuth) {
                            
            			    int ok = 7;
                            int minLength = 8;
            				
                            if ((newPwd.length() > 0) && nameSpace.equals("dummy")) {
                                
                                UserListCache ulc = UserListCache.getCache();
                                
                                ok = ulc.changePassword(node.userlist, user.toString(),
                                pwd.toString(), lang, newPwd.toString());
                                
                                minLength = ulc.getMinPwdLength(node.userlist);
                                
                                if (ok == 0) {
                                    
                    				AuthEventWriter auw = AuthEventWriter.getWriter();
                    				
                    				auw.writeEvent(nameSpace, ipoStep, user.toString(), 
									"information", newNode.sessionHandle, 
									newNode.clientIP, newNode.started.getTime(), AUTH_PWDCHANGED);
                                }
                            }
                            else if (checkLogonScreen(screenID.toString())) {
                                
                                UserListCache ulc = UserListCache.getCache();
                                ok = ulc.isAuthenticated(node.userlist, user.toString(), pwd.toString(), lang);
                                
                                minLength = ulc.getMinPwdLength(node.userlist);
                            }
                            
                            if (ok != 0) {
                                
                                String msg = "";
                                
                                if (newNode != null) {
                                    
                                    String ev = "failure";
                                    
                                    if (ok == 1) {
                                        msg = AUTH_INACTIVEUSER;
                                    }
                                    else if (ok == 2) {
                                        msg = AUTH_PASSWORDEXPIRE;
                                        ev = "information";
                                    }
                                    else if (ok == 3) {
                                        msg = AUTH_WRONGPASSWORD;
                                    }
                                    else if (ok == 4) {
                                        msg = AUTH_UNKNOWNUSER;
                                    }
                                    else if (ok == 5) {
                                        msg = AUTH_PWDCHGERROR;
                                    }
                                    else if (ok == 6) {
                                        msg = AUTH_CURRPWDERROR;
                                    }
                                    else if (ok == 7) {
                                        msg = AUTH_LOGONEXPIRE;
                                        ev = "information";
                                    }
                                    
                                    // do not write logons with empty userid (logon prompt)
                                    
                                    if (!nameSpace.equals("dummy") || (user.length() != 0)) {
                                        AuthEventWriter auw = AuthEventWriter.getWriter();
										auw.writeEvent(nameSpace, ipoStep, user.toString(), 
										ev, newNode.sessionHandle, newNode.clientIP,
										newNode.started.getTime(), msg);
                                    }
                                }
            					
            					boolean inactive = false;
                 			    
                                if (ok == 1) {
                                    inactive = true;
                                }
                                
            					if (httpAnew && needAuthCredentials) {
            						httpSession.invalidate();
            					}
            					
                                RequestState ret;
                                
                                if (nameSpace.equals("dummy")) {
                                    if (ok == 2 || ok == 5 || ok == 6) {
                                        
                                        ret = returnPwdChangePrompt(res, node, found, 
        								associatedExecutionIds, rel.bizStoreUri, 
        								rel.queryString, user.toString(), minLength, 
        								ok==2?"":msg);
                                    }
                                    else {
                                        ret = returnLogonPrompt(res, node, found, 
                                        associatedExecutionIds, rel.bizStoreUri, 
                                        rel.queryString, inactive, req.isSecure());
                                    }
                                }
                                else {
                                    ret = returnUnauthorized(res, nameSpace, ipoStep, node,
                                    inactive, "");
                                }
                                
                                error = false;
            				    return ret;
                            }
            			}
    			    }
                }
                
    			if (httpSession != null) {
    			    setHttpTimeout(node.session, httpSession);
    			}
    		}
            else {
                if (nameSpace.equals("dummy") && xsrfEnable &&
                (rel.mode == 2 || 
                (rel.mode == 1 && rel.isInternalDoc))) {
                    
                    String xsrfid = req.getParameter("xsrf.id");
                    
                    if (xsrfid == null) {
                        xsrfid = req.getParameter("!xsrf.id");
                        
                        if (xsrfid == null) {
                            
                            // get from query header only
                            
                            String query = req.getQueryString();
                            
                            if (query != null) {
                                
                                int pos = query.indexOf("xsrf.id=");
                                
                                if (pos != -1) {
                                    xsrfid = query.substring((pos+8));
                                    
                                    if (xsrfid.length() >= 40) {
                                        xsrfid = xsrfid.substring(0, 40);
                                    }
                                    else {
                                        xsrfid = "";
                                    }
                                }
                                else {
                                    xsrfid = "";
                                }
                            }
                            else {
                                xsrfid = "";
                            }
                        }
                    }
                    
                    if (!xsrfid.equals(found.xsrfid)) {
                        
                        // invalidate http session
                        
                        try {
                            if (httpSession != null) {
                                httpSession.invalidate();
                            }
                        }
                        catch (IllegalStateException ex) {
                            // HttpSession already invalidated
                        }
                        
                        RequestState ret = returnLogonPrompt(res, node, found, 
                        associatedExecutionIds, rel.bizStoreUri, 
                        rel.queryString, false, req.isSecure());
                        
                        found.setLogoff(false);
                        
                        return ret;
                    }
                }
            }
				
			if (node.session > 0) {
			    if (newNode != null) {
			        newNode.setUserPwdLang(user.toString(), pwd.toString(),
			        lang.toString(), ulid);
			        
			        synchronized (sessions) {
			            sessions.put(search, newNode);
			        }
			    }
			}
			else {
			    // there does not really exist an xc session in this case
			    newNode.setUserPwdLang(user.toString(), pwd.toString(), lang.toString(), ulid);
			    
			    synchronized (sessions) {
			        sessions.put(newNode, newNode);
			    }
			}

            if (newNode != null) {
                AuthEventWriter auw = AuthEventWriter.getWriter();        
                auw.writeEvent(nameSpace, ipoStep, user.toString(), "logon", 
                newNode.sessionHandle, newNode.clientIP, newNode.started.getTime());
            }
        
            RequestState rs = new RequestState(
            nameSpace, ipoStep, found, associatedExecutionIds);
            
            error = false;
            return rs;
        }
        finally {
            if (error) {
                synchronized (executions) {
                    for (int i=0; i<associatedExecutionIds.length; i++) {
                        if (associatedExecutionIds[i].length() > 0) {
                            executions.remove(associatedExecutionIds[i]);
                        }
                    }
                }
            }
        }
    }
    
    
    private String returnBasicChallenge(HttpServletResponse res, 
    String nameSpace, String ipoStep, AuthConfigCache.AuthSettingsNode node, 
    boolean inactive, String txt) throws Exception {
        
        StringBuffer msg = new StringBuffer();
        
        if (inactive) {
            msg.append(PackageLogger.getMsg(logger,"208"));
        }
        else {
            msg.append(PackageLogger.getMsg(logger,"199"));
            msg.append(" ");
            msg.append(txt);
        }
        
        StringBuffer realm = new StringBuffer();
        
        realm.append("Basic realm=\"B1iP_");
        realm.append(nameSpace);
        if (ipoStep.length() > 0) {
            realm.append("_");
            realm.append(ipoStep);
        }
        realm.append("\"");

        res.setHeader("WWW-Authenticate", realm.toString());
        
        return msg.toString();
    }
    
    
    private RequestState returnUnauthorized(HttpServletResponse res,
    String nameSpace, String ipoStep, AuthConfigCache.AuthSettingsNode node, 
    boolean inactive, String txt) throws Exception {
        
        StringBuffer msg = new StringBuffer();
        
        if (inactive) {
            msg.append(PackageLogger.getMsg(logger,"208"));
        }
        else {
            msg.append(PackageLogger.getMsg(logger,"199"));
            msg.append(" ");
            msg.append(txt);
        }
        
        RequestState rs = new RequestState(nameSpace, ipoStep, 
        HttpServletResponse.SC_UNAUTHORIZED, msg.toString());
        
        return rs;
    }
    
    
    private RequestState returnLogonPrompt(HttpServletResponse res,
    AuthConfigCache.AuthSettingsNode node, LogicalSessionNode los, 
    String[] associatedExecutionIds, String destURI, String query, 
    boolean inactive, boolean isSecure) throws Exception {
        
        IPOWorkResource wRes = null;
        boolean error = true;
        
        StringBuffer destURL = makeRelativeHttpUrlFromBizStoreUri(destURI, query);
        
        try {
            wRes = Xcellerator.getIPOWorkResource();
            
            if (wRes == null) {
                throw new XcelleratorException(181, node.toString("dummy"));
            }
            
    		String id = PseudoGUID.getPseudoGUIDSequenceKey();
    		
    		wRes.setObject(id);
    		
    		LogonScreen lscr = new LogonScreen(los.clientIP, isSecure, screenTO);
    		
    		synchronized (logonScreens) {
    			logonScreens.put(lscr.screenID, lscr);
    		}
    		
            LogonExecutor xsl = new LogonExecutor();
            byte[] outMsgB = xsl.execute(wRes, destURL.toString(), 
            lscr.screenID, inactive);
            
            res.setContentType("text/html");
            res.setDateHeader("Expires", 0);
            res.setStatus(HttpServletResponse.SC_OK);
            
            ServletOutputStream out = res.getOutputStream();
            out.write(outMsgB);
            out.close();
            
            error = false;
        }
        finally {
            if (wRes != null) {
                wRes.setObject(null);
                wRes.release(error);
            }
        }
        
        return new RequestState(los, associatedExecutionIds);
    }
    
    
    private RequestState returnPwdChangePrompt(HttpServletResponse res, 
	AuthConfigCache.AuthSettingsNode node, LogicalSessionNode los,
	String[] associatedExecutionIds, String destURI, String query,
	String currentUser, int minLength, String pwdError) throws Exception {
        
        IPOWorkResource wRes = null;
        boolean error = true;
        
        StringBuffer destURL = makeRelativeHttpUrlFromBizStoreUri(destURI, query);
        
        try {
            wRes = Xcellerator.getIPOWorkResource();
            
            if (wRes == null) {
                throw new XcelleratorException(183, node.toString("dummy"));

            }
            
    		String id = PseudoGUID.getPseudoGUIDSequenceKey();
    		
    		wRes.setObject(id);
    		
    	    PwdChangeExecutor xsl = new PwdChangeExecutor();        
    	    byte[] outMsgB = xsl.execute(wRes, destURL.toString(), currentUser, minLength, pwdError);            
            
            res.setContentType("text/html");
            res.setDateHeader("Expires", 0);
            res.setStatus(HttpServletResponse.SC_OK);
    		ServletOutputStream out = res.getOutputStream();		
    		out.write(outMsgB);
            out.close();
            
            error = false;
        }
        finally {
            if (wRes != null) {
                wRes.setObject(null);
                wRes.release(error);
            }
        }
        
        return new RequestState(los, associatedExecutionIds);
    }
    
    
    private StringBuffer makeRelativeHttpUrlFromBizStoreUri(String bizStoreURI,
	String query) {
        
		StringBuffer destURL = new StringBuffer();
        
        // go back to xcellerator by ..
        
		destURL.append("../..");
        
		destURL.append(bizStoreURI);
        
		if (query != null && query.length() > 0) {
			destURL.append("?");
			destURL.append(query);
		}

		return destURL;
	}
    
    
    private RequestState returnLocalModeOnly(HttpServletResponse res, 
    String nameSpace, String ipoStep, AuthConfigCache.AuthSettingsNode node)
    throws Exception {
        
        RequestState rs = new RequestState(nameSpace, ipoStep, 
        HttpServletResponse.SC_FORBIDDEN, 
        PackageLogger.getMsg(logger,"198"));
        
        return rs;
    }
    
    
    private RequestState returnMustBeSecured(HttpServletResponse res, 
    String nameSpace, String ipoStep, AuthConfigCache.AuthSettingsNode node) 
    throws Exception {
        
        RequestState rs = new RequestState(nameSpace, ipoStep, 
        HttpServletResponse.SC_FORBIDDEN, 
        PackageLogger.getMsg(logger,"200"));
        
        return rs;
    }
    
    
    private String getUserDefSessionID(B1iPServletRequest req, String nameSpace, 
    AuthConfigCache.AuthSettingsNode node, String plType, String encoding,
    String clientIP) throws Exception {
        
    	OnSessionExecutor xsl = new OnSessionExecutor();
        byte[] outMsgB = xsl.execute(req, nameSpace, node, clientIP, plType, 
        encoding, node.on_session);
        
        XMLHandler xmlH = new XMLHandler();
        SAXDocSplitter reqXml = new SAXDocSplitter(xmlH, true);
        
        reqXml.setNSList("xmlns:xci='urn:com.sap.b1i.xcellerator:intdoc'");
        reqXml.addXPathMValuesExpression("/xci:session-id");
        reqXml.process(outMsgB);
        
	    String sessionID = "";
        
   	    SAXDocBase.ResultIterator res = 
        reqXml.getXPathExpressionResult("/xci:session-id");
        
        if (res.hasNext()) {
            SAXDocRetriever.ResultPlusNSList rpnl = 
            (SAXDocRetriever.ResultPlusNSList) res.next();
            
    	    sessionID = rpnl.result.toString();
        }
        
        if (sessionID.length() == 0) {
            sessionID = mkID();
        }
        
        return sessionID;
    }
    
    
    /**
     * Returns null if authenticated, otherwise the reason of the failure.
     */
    private String isAuthenticated(String nameSpace, String ipoStepURI, 
    String user, String password, String userdata,
    AuthConfigCache.AuthSettingsNode node, LogicalSessionNode los, 
    boolean isSecure, StringBuffer lang, String[] associatedExecutionIds)
    throws Exception {
        
        IPOWorkResource wRes = null;
        boolean error = true;
        
        try {
            
            wRes = Xcellerator.getIPOWorkResource();
            
            if (wRes == null) {
               throw new XcelleratorException(133, node.toString(nameSpace));
            }
            
            String id = PseudoGUID.getPseudoGUIDSequenceKey();
            
            wRes.setObject(id);
            
            synchronized (executions) {
                associatedExecutionIds[1] = id;
                executions.put(id, new CurrentCallNode(los, isSecure));
            }
            
        	AuthCheckCache acc = AuthCheckCache.getCache();
        	String ret = acc.isAuthenticated(nameSpace, ipoStepURI, user, 
            password,userdata, wRes, lang);
        	
        	error = false;
        	return ret;
        }
        finally {
            
            if (wRes != null) {
                wRes.setObject(null);
                wRes.release(error);
            }
        }
    }
    
    
    private void getAuthCredentials(B1iPServletRequest req, 
    String nameSpace, AuthConfigCache.AuthSettingsNode node, 
    LogicalSessionNode los, StringBuffer user, StringBuffer password,
    StringBuffer userdata, StringBuffer newPwd, StringBuffer screenID, 
    String defaultFlow, String plType, String encoding, 
    boolean assignCredentials, String basicUser, String basicPwd,
    String SSOUser, String[]associatedExecutionIds) throws Exception {
        
        IPOWorkResource wRes = null;
        boolean error = true;
        
        try {
            
            wRes = Xcellerator.getIPOWorkResource();
            
            if (wRes == null) {
               throw new XcelleratorException(146, node.toString(nameSpace));
            }
            
            String id = PseudoGUID.getPseudoGUIDSequenceKey();
            wRes.setObject(id);
            
            boolean isSecure = req.getRequest().isSecure();
            
            synchronized (executions) {
                associatedExecutionIds[0] = id;
                executions.put(id, new CurrentCallNode(los, isSecure));
            }
            
    		String flow = defaultFlow;
    		
    		if (flow == null) {
    			flow = node.on_authenticate;
    		}
    		
    		BFDExecutor bfd = new BFDExecutor();        
    		byte[] outMsgB = bfd.execute(req, nameSpace, node, 
            los.sessionHandle, los.clientIP, plType, encoding, flow, wRes, 
            basicUser, basicPwd, SSOUser);
    		
    		
    		if (assignCredentials) {
        				
        	    XMLHandler xmlH = new XMLHandler();
        	    SAXDocSplitter reqXml = new SAXDocSplitter(xmlH, true);
        	    
        	    reqXml.setNSList("xmlns:xci='urn:com.sap.b1i.xcellerator:intdoc'");
        	    reqXml.addXPathMValuesExpression("/xci:credentials/xci:user");
        	    reqXml.addXPathMValuesExpression("/xci:credentials/xci:password");
        	    reqXml.addXPathMValuesExpression("/xci:credentials/xci:userdata");
                reqXml.addXPathMValuesExpression("/xci:credentials/xci:screenid");
        	    reqXml.addXPathMValuesExpression("/xci:credentials/xci:newpwd");
        	    reqXml.process(outMsgB);
        	    
        		String resultStr = "";
        	    
           	    SAXDocBase.ResultIterator res = 
                reqXml.getXPathExpressionResult("/xci:credentials/xci:user");
                
                if (res.hasNext()) {
                    SAXDocRetriever.ResultPlusNSList rpnl = 
                    (SAXDocRetriever.ResultPlusNSList) res.next();
                    
            	    resultStr = rpnl.result.toString();
                }
        	    user.append(resultStr);
                
        		resultStr = "";
                
           	    res = reqXml.getXPathExpressionResult("/xci:credentials/xci:password");
                
                if (res.hasNext()) {
                    SAXDocRetriever.ResultPlusNSList rpnl = 
                    (SAXDocRetriever.ResultPlusNSList) res.next();
                    
            	    resultStr = rpnl.result.toString();
                }
        	    password.append(resultStr);
        	    
        			
        		if (userdata != null) {
        			
        			resultStr = "";
        			
            	    res = reqXml.getXPathExpressionResult("/xci:credentials/xci:userdata");
                    
                    if (res.hasNext()) {
                        SAXDocRetriever.ResultPlusNSList rpnl = 
                        (SAXDocRetriever.ResultPlusNSList) res.next();
                        
                	    resultStr = rpnl.result.toString();
                    }
            	    userdata.append(resultStr);
        		}
        		
        	    
                if (screenID != null) {
                    
                    resultStr = "";
                    
                    res = reqXml.getXPathExpressionResult("/xci:credentials/xci:screenid");
                    
                    if (res.hasNext()) {
                        SAXDocRetriever.ResultPlusNSList rpnl = 
                        (SAXDocRetriever.ResultPlusNSList) res.next();
                        
                        resultStr = rpnl.result.toString();
                    }
                    screenID.append(resultStr);
                }
                
       		    
        		if (newPwd != null) {
            		
            		resultStr = "";
            		
               	    res = reqXml.getXPathExpressionResult("/xci:credentials/xci:newpwd");
                    
                    if (res.hasNext()) {
                        SAXDocRetriever.ResultPlusNSList rpnl = 
                        (SAXDocRetriever.ResultPlusNSList) res.next();
                        
                        resultStr = rpnl.result.toString();
                    }
               	    newPwd.append(resultStr);
            	}
    		}
        }
        finally {
            
            if (wRes != null) {
                wRes.setObject(null);
                wRes.release(error);
            }
        }
    }
    
    
    LogicalSessionNode[] enumerateAllSessions(Comparator cmp) {
        
		LogicalSessionNode[] nodes = new LogicalSessionNode[0];
        
		if (!useHandling) {
            return nodes;
        }
        
		synchronized (sessions) {
            
            Collection values;
            
            if (cmp == null) {
                values = sessions.values();
                nodes = (LogicalSessionNode[]) values.toArray(nodes);
            }
            else {
                values = sessions.values();
                TreeSet reSorted = new TreeSet(cmp);
                reSorted.addAll(values);
                nodes = (LogicalSessionNode[]) reSorted.toArray(nodes);
            }
        }
        
        return nodes;
    }
    
    
    LogicalSessionNode[] enumerateLogicalSessions(String sessionId) {
        
        LogicalSessionNode[] nodes = new LogicalSessionNode[0];
        
        if (!useHandling) {
            return nodes;
        }
        
        LogicalSessionNode lower = new LogicalSessionNode("", "",sessionId);
        LogicalSessionNode upper = new LogicalSessionNode("", "",sessionId + "\u0000");
        
        synchronized (sessions) {
            
            SortedMap range = sessions.subMap(lower, upper);
            Collection values = range.values();
            nodes = (LogicalSessionNode[]) values.toArray(nodes);
            return nodes;
        }
    }
    
    
    LogonScreen[] enumerateLogonScreens() {
        
        LogonScreen[] nodes = new LogonScreen[0];
        
        if (!useHandling) {
            return nodes;
        }
        
        synchronized (logonScreens) {
            
            Collection values = logonScreens.values();
            nodes = (LogonScreen[]) values.toArray(nodes);
            return nodes;
        }
    }
    
    
    private void cleanupRequest(RequestState res) {
        
        if (res.los == null) {
            return;
        }
        
        removeExecutions(res.associatedExecutions);
        
        if (res.los.logoff != 0) {
            
            synchronized (sessions) {
                sessions.remove(res.los);
            }
            
            // a positive logoff value identifies the event to be written
            
            if (res.los.logoff > 0) {
                String event = "logoff";
                if (res.los.logoff == 2) {
                    event = "kickout";
                }

                AuthEventWriter auw = AuthEventWriter.getWriter();
                
                auw.writeEvent(res.nameSpace, res.ipoStep, res.los.user, 
                event,res.los.sessionHandle, 
                res.los.clientIP, 
                res.los.started.getTime());
            }
        }
    }
    
    
    private void registerExecution(String id, LogicalSessionNode los, 
    boolean isSecure) {
        
        if (id == null) {
            return;
        }
        
        synchronized (executions) {
            executions.put(id, new CurrentCallNode(los, isSecure));
        }
    }
    
    
    CurrentCallNode getAssociatedSession(String id) {
        
        if (!useHandling) {
            return null;
        }
        
        if (id == null) {
            return null;
        }
        
        synchronized (executions) {
            
            return (CurrentCallNode) executions.get(id);
        }
    }
    
    
    String createSSOPasscode(String nameSpace, String ipoStep,String user, 
    String password, String lang, long ulid, int timeout) {

        if (!useHandling) {
            return null;
        }
        
        // single sign on only for the dummy, ipo and soap namespaces
        
        if (!nameSpace.equals("dummy") && !nameSpace.equals("ipo") && !nameSpace.equals("soap")) {
            return null;
        }
        
        SSOPasscode pc = new SSOPasscode(nameSpace, ipoStep, user, password, 
        lang,ulid, timeout);
        
        synchronized (SSOpasscodes) {
            SSOpasscodes.put(pc.passcode, pc);
        }
        
        return pc.passcode;
    }
    
    
    private void removeExecutions(TreeSet associatedExecutions) {
        
        synchronized (associatedExecutions) {
            
            Iterator it = associatedExecutions.iterator();
            
            synchronized (executions) {
                while (it.hasNext()) {
                    String id = (String)it.next();
                    executions.remove(id);
                }
            }
            
            associatedExecutions.clear();
        }
    }    
    
    
    private static byte[] createInMessage(B1iPServletRequest reqB,
    String nameSpace, AuthConfigCache.AuthSettingsNode node,
    String sessionHandle, String clientIP,
    BizStoreAccessor acc, String plType, String encoding, String basicUser,
    String basicPwd, String SSOUser) throws Exception {
        
    	HttpServletRequest req = reqB.getRequest();
    	
    	String tag = "session";
    	String schemaLoc = " ../../com.sap.b1i.system.xc/xsd/on_session.xsd";
    	
    	if (sessionHandle != null) {
    		
    		tag = "authenticate";
    		schemaLoc = " ../../com.sap.b1i.system.xc/xsd/on_authenticate.xsd";
    	}
        
        XMLTagAssembler xml = new XMLTagAssembler(tag, "", 
    	"xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 1000); 
    	xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
    	xml.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc" + schemaLoc);
    	
    	xml.appendAttribute("nameSpace",nameSpace);
    	xml.appendAttribute("ipoStepURI",node.ipoStepURI);
    	xml.appendAttribute("client-ip",clientIP);
    	
    	if (sessionHandle != null) {
    		xml.appendAttribute("session-handle", sessionHandle);
            
            if (SSOUser == null) {
                xml.appendAttribute("isSSO", "false");
                xml.appendAttribute("SSOUser", "");
            }
            else {
                xml.appendAttribute("isSSO", "true");
                xml.appendAttribute("SSOUser", SSOUser);
            }
    	}
    	
    	XMLTagAssembler inMsg = xml.attachTag("in-msg");
    	
        byte[] inMsgB = getPayloadMessage(reqB, nameSpace, plType, encoding, acc);
    	
    	inMsg.appendDocument(inMsgB,true);
    	
    	inMsg.close();
    	
    	XMLTagAssembler query = xml.attachTag("query-string");
    	
    	String queryStr = req.getQueryString();        
    	
        if (queryStr == null) {
            queryStr = "";
        }
    	
    	StringTokenizer pairs = new StringTokenizer(queryStr, "&");
    	
    	while (pairs.hasMoreElements()) {
    	    
    	    String pair = pairs.nextToken();
    	    int delim = pair.indexOf('=');
    	    
    	    if (delim == -1) {
    	        continue;
    	    }
    	    
    	    String key = pair.substring(0, delim);
    	    String val = pair.substring(delim + 1);
    	    
            String decodedKey = URLDecoder.decode(key, "UTF-8");
            String decodedVal = URLDecoder.decode(val, "UTF-8");
    	    
    		XMLTagAssembler resKey = query.attachTag("key");
    		    
    		resKey.appendAttribute("name",decodedKey);
    		resKey.appendAttribute("value",decodedVal);
    		    
            resKey.close();
    	}
        
    	query.close();
    	
        XMLTagAssembler headers = xml.attachTag("http-header");
        
    	Enumeration enu = req.getHeaderNames();
        
    	if(enu != null) {
    	    while(enu.hasMoreElements()) {
    	        
        		String currHeader = (String) enu.nextElement();
        		Enumeration vals = req.getHeaders(currHeader);
                
        		if (vals != null) {
                    
        		    StringBuffer valueList = new StringBuffer();
        		    boolean first = true;
                    
        		    while (vals.hasMoreElements()) {
        		        
        			    String currVal = (String) vals.nextElement();
        			    
        			    if (first) {
        			        first = false;
        			    }
        			    else {
        			        valueList.append(",");
        			    }
        			    
        		        valueList.append(currVal);
        		    }
        		    
        			XMLTagAssembler header = headers.attachTag("header");
        			    
        			header.appendAttribute("name",currHeader);
        			header.appendAttribute("value",valueList.toString());
        			    
                    header.close();
        	    }
            }
        }
    	
        headers.close();
        
        if (sessionHandle != null && node.authMode == 1 && basicUser != null && basicUser.length() > 0) {
            
            XMLTagAssembler credentials = xml.attachTag("credentials");
            credentials.appendAttribute("user",basicUser.toString());
            credentials.appendAttribute("password",basicPwd.toString());
            credentials.close();
        }
        
    	xml.close();
    	
    	StringBuffer markup = new StringBuffer();
    	
    	markup.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    	
    	markup.append(xml.getResult());
    	
        return markup.toString().getBytes("UTF-8");
    }
    
    
    private static boolean getBasicAuthCredentials(HttpServletRequest req,
    StringBuffer user, StringBuffer password) throws Exception {
        
        boolean found = false;
        
        String authInfo = req.getHeader("Authorization");
        
        if ((authInfo != null) && authInfo.startsWith("Basic ")) {
            
            // basic authentication, ISO-8859-1 unless the request
            // specifies another encoding
            
            String encoding = req.getHeader("basic-auth-encoding");  
            
            if (encoding == null) {
                encoding = "ISO-8859-1";
            }
            
            authInfo = authInfo.substring(6);
            
            Base64 b64 = new Base64();
                    
            byte[] ret = b64.handle(authInfo); 
            
            String creds;
            
            try {
                creds = new String(ret, encoding);
            }
            catch (UnsupportedEncodingException ex) {
                creds = new String(ret, "ISO-8859-1");
            }
            
            int deli = creds.indexOf(":");
            
            if (deli >= 0) {
                user.append(creds.substring(0, deli));
                password.append(creds.substring(deli+1));
                found = true;
            }
        }
        
        return found;
    }
    
    
    private void setHttpTimeout(int timeout, HttpSession session) {
        
        timeout++;
        
        String id = session.getId();
        
        Date da = new Date();
        long toTime = da.getTime() + (timeout * 60 * 1000);
        
        synchronized (httpTimeouts) {
            
            Long to = (Long)httpTimeouts.get(id);
            
            if (to == null) {
                
                to = new Long(toTime);
                httpTimeouts.put(id, to);
                session.setMaxInactiveInterval(timeout * 60);
            }
            else {
                
                long currTo = to.longValue();
                
                if (currTo < toTime) {
                    to = new Long(toTime);
                    httpTimeouts.put(id, to);
                    session.setMaxInactiveInterval(timeout * 60);
                }
            }
        }
    }
    
    
    public void valueBound(HttpSessionBindingEvent event) {
    }
    
    
    public void valueUnbound(HttpSessionBindingEvent event) {
        
        HttpSession session = event.getSession();
        
        String id = session.getId();
        
        synchronized (httpTimeouts) {
            httpTimeouts.remove(id);
        }
    }
    
    
    /**
     * Composes the payload from its possible sources.
     */
    private static byte[] getPayloadMessage(B1iPServletRequest req, 
    String nameSpace, String plType, String encoding, BizStoreAccessor acc) 
    throws Exception {

        BizProcMessage payload = null;
        
        if (nameSpace.equals("soap")) {
            payload = WSARAdapter.getPlainInputMessage(req);
        }
        else {
            payload = HTTPAdapter.getPlainInputMessage(req, plType, encoding);
        }
        
        return payload.getUtf8XmlPayload(acc);
    }
    
    
    int getLogonScreenTO() {
        return screenTO;
    }
    
    
    private boolean checkLogonScreen(String screenID) {
        
        if (screenID.length() == 0) {
            // no security check possible anyway
            return true;
        }
        
        synchronized (logonScreens) {
            
            if (!logonScreens.containsKey(screenID)) {
                return false;
            }
            
            logonScreens.remove(screenID);
        }
        
        return true;
    }
    
    
	/**
     * Gets the HTTPAuthSessionHandler instance.
	 */
	public synchronized static HTTPAuthSessionHandler getHandler() {
		
		if (auh == null) {
			auh = new HTTPAuthSessionHandler();
		}
		
		return auh;
	}    
    
    
    private static String mkID() {
        
        String tmpId;
        
        try {
            tmpId = SecureID.getID();
        }
        catch (Throwable th) {
            // fall back to a pseudo GUID
            tmpId = PseudoGUID.getPseudoGUIDSequenceKey();
        }
       
        return tmpId;
    }
    
    
    static void setGlobalConfig(boolean localOnlyValue, 
    boolean safeModeValue, boolean useHandlingValue, boolean xsrfEnableValue,
    int sessionTimeout, int screenTimeout) {
        
        localOnly = localOnlyValue;
        safeMode = safeModeValue;
        
        useHandling = useHandlingValue;
        xsrfEnable = xsrfEnableValue;
        
        if (xsrfEnable && safeMode) {
            xsrfEnable = false;
        }
        
        if (sessionTimeout <= 0) {
            sessionTimeout = 1;
        }
        
        sessionTO = sessionTimeout;
        AuthConfigCache.setGlbSessionTO(sessionTO);
        
        if (screenTimeout <= 0) {
            screenTimeout = 1;
        }
        
        screenTO = screenTimeout;
    }
}
