/*
 * Receives web-service HTTP requests for processes whose trigger adapter is WSAR or WSAO, and
 * either returns a generated WSDL document or runs the SOAP call through a listener callback.
 * handleWS checks the trigger adapter, takes the WSDL path when a wsdl parameter is present, and
 * otherwise requires POST and calls executeWSAx. executeWSAx wraps the request in a SoapCallData,
 * triggers the process through the stored callback or the WSAO listener's one, and on success
 * hands that object to the matching adapter's deferredPut. Failures become either a SOAP fault
 * built in a StringBuffer or a logged HTML error page. The callback sits in a static field guarded
 * by the logger's monitor; afterCreate sets it and mustDestroy clears it.
 */
package com.sap.b1i.xcl_wsar;

import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bpc_tools.XSS;
import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iPServletRequest;
import com.sap.b1i.xcellerator.HTTPAuthSessionHandler;
import com.sap.b1i.xcellerator.InvocationResult;
import com.sap.b1i.xcellerator.ListenerCallback;
import com.sap.b1i.xcellerator.RejectedException;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.WSDLGen;
import com.sap.b1i.xcellerator.Xcellerator;
import com.sap.b1i.xcellerator.XcelleratorException;
import com.sap.b1i.xcl_http.HTTPListener;
import com.sap.b1i.xcl_http.RequestEvaluator;
import com.sap.b1i.xcl_wsao.WSAOAdapter;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

/**
 * WSARListener implements the SOAP-interface to the WSAR and WSAO adapters.
 * It serves WSDL-requests and hands SOAP-calls to the <code>ListenerCallback</code>
 * passed in to the listener.
 */
public class WSARListener implements ActiveListenerHandler {
    /**
     * Platform line separator, used only to break lines in the log entry written by errorPage.
     */
    private final static String crlf = System.getProperty("line.separator");

    /**
     * Shared by all requests and guarded by synchronizing on logger; it is null before afterCreate
     * and after mustDestroy, in which case executeWSAx falls back to the WSAO listener's callback.
     */
    private static ListenerCallback cb = null;
    /**
     * Also serves as the lock object for every read and write of cb.
     */
    private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");

    /** Data related to the current SOAP-call to be used by either <code>WSARAdapter</code>
     *  or <code>WSAOAdapter</code>
     */
    public static class SoapCallData {
        /**
         * Servlet-request to get the data from
         */
        public final B1iPServletRequest request;
        /**
         * servlet-response for sending the reply
         */
        public final HttpServletResponse response;
        /**
         * abstracted request-data
         */
        public final RequestEvaluator requestInfo;
        /**
         * authentication-state of the request
         */
        public final HTTPAuthSessionHandler.RequestState requestState;
        /**
         * transaction-id assigned to the call, reported in SOAP-faults
         */
        public volatile String assignedTid = "";
        /**
         * input-stream of the request-data
         */
        public volatile SPLTAdapterInputStream iStr = null;
        /**
         * encoding of the SOAP-response
         */
        public volatile String encoding = "UTF-8";
        /**
         * 0 if SOAP::MustUnderstand is not set, otherwise the (positive)
         * index of it's first occurence in the header
         */
        public volatile int mustUnderstand = 0;
        /**
         * UNKNOWN_AD if the ad-type is not known at this time of SOAP-invocation
         * WSAO_AD if the request goes to the WSAO-adapter
         * WSAR_AD if the request goes to the WSAR-adapter
         */
        public volatile int adType = UNKNOWN_AD;
        
        /**
         * Values for adType; executeWSAx routes only WSAR_AD to the WSAR adapter, so UNKNOWN_AD
         * and WSAO_AD both end at the WSAO adapter.
         */
        public static final int UNKNOWN_AD = 0;
        public static final int WSAO_AD = 1;
        public static final int WSAR_AD = 2;

        /**
         * Private, so instances come only from executeWSAx; the mutable fields start at their
         * defaults and are read after trigger2 returns, which decides the adapter and the fault
         * form.
         */
        private SoapCallData(B1iPServletRequest request, HttpServletResponse response, RequestEvaluator requestInfo, HTTPAuthSessionHandler.RequestState requestState) {
            this.request = request;
            this.response = response;
            this.requestInfo = requestInfo;
            this.requestState = requestState;
        }
    }
   
    /**
     * Stores the callback in the static field, so the latest afterCreate wins for every request.
     */
    public void afterCreate(AdapterProperties glbSettings, ListenerCallback cb) throws XcelleratorException {
        synchronized (logger) {
            WSARListener.cb = cb;
        }
    }

    /**
     * After this, executeWSAx uses the WSAO listener's callback or rejects the call if that is
     * also null.
     */
    public void mustDestroy() throws XcelleratorException {
        synchronized (logger) {
            cb = null;
        }
    }

    /**
     * Returns null because this listener defines no group criteria; the group hooks below do
     * nothing.
     */
    public String[] getGroupListenerCriteria() {
        return null;
    }

    public void createGroupListener(AdapterProperties grpProps) throws XcelleratorException {
        /*
         * intentionally empty (nothing to be done with webservices)
         */
    }

    public void destroyGroupListener(AdapterProperties grpProps) throws XcelleratorException {
        /*
         * intentionally empty (nothing to be done with webservices)
         */
    }

    /**
     * handles WSDL- and SOAP-requests for WSAR/WSAO
     */
    public static void handleWS(B1iPServletRequest request, 
        HttpServletResponse response,
        RequestEvaluator requestInfo,
        HTTPAuthSessionHandler.RequestState requestState,
        int isGet)
    throws ServletException, IOException {

        // Read before the try block so the catch can still decide between a SOAP fault and an HTML
        // error page.
        String wsdl = requestInfo.parameters.getProperty("wsdl");
        
        try {
            
            // Check IPO is triggered by WSAR or WSAO
            String sUri  = requestInfo.ipo.getCanonicalURI(true, false);
            // A null result and a result other than "WSAR" or "WSAO" both give a 400 error page
            // carrying the canonical URI.
            String triggerAdapter = Xcellerator.getIPOTriggerAdapter(sUri);

            if (triggerAdapter==null) {
                XcelleratorException ex = new XcelleratorException(45, sUri);
                sendError(response, HttpServletResponse.SC_BAD_REQUEST, ex);
                return;
            }

            if (! (triggerAdapter.equals("WSAR") || triggerAdapter.equals("WSAO")) ) {
                XcelleratorException ex = new XcelleratorException(45, sUri);
                sendError(response, HttpServletResponse.SC_BAD_REQUEST, ex);
                return;
            }
   
            // With isGet equal to 2, the request returns here after the adapter check passes, so
            // nothing is written to the response.
            if (isGet==2) {
                return;
            }
            
            // Call Generate WSDL
            if (wsdl != null) {
                
                // Fixed initiator string handed to the WSDL generator for every request.
                String initiator = "[----]"+"B1iP_Xcellerator";
                BizProcMessage outMsg = WSDLGen.generateWSDL(sUri,wsdl,initiator);
                if (outMsg == null) {
                    // No generated message means no WSDL for this URI; the 404 page names the URI
                    // and the wsdl value, e.g. "/x?wsdl=y".
                    sendError(response,HttpServletResponse.SC_NOT_FOUND,sUri+"?wsdl="+wsdl);
                    return;
                }

                returnResultDoc(outMsg, response);
                return;
            }   
           
            // Execute WSAR/AO Adapter
            if (isGet != 0) {
                // Any nonzero isGet that reaches here without a wsdl parameter is refused; only
                // isGet 0 runs the adapter.
                sendError(response, HttpServletResponse.SC_BAD_REQUEST, "Web-Services must be executed using the HTTP POST-method!");
            } else {
                executeWSAx(request, response, requestInfo, requestState);
            }     
        
        } catch(Throwable th) {
            // Without a wsdl parameter the caller is treated as a SOAP client and gets a 500 fault
            // with retryLater false; a WSDL request gets a 500 HTML page with the exception text.
            if (wsdl==null) {
                soapError(response, th, "UTF-8", "");
            } else {  
                sendError(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, th.toString());
            }
        }
    }

    /**
     * Error page for Throwables, delegated to HTTPListener.errorPage with the inner message, the
     * exception text and the stack trace.
     */
    private static void sendError(HttpServletResponse response, int code, Throwable th)
    throws IOException {
        String sMsg = BizProcException.extractInnerMessage(th);
        String iMsg = th.toString();
        String stack = getStackTrace(th);
        HTTPListener.errorPage(response, code, sMsg, iMsg, stack, false, null);
    }

   /**
    * Return the Message-document to the caller
    */   
    private static void returnResultDoc(BizProcMessage rDoc, HttpServletResponse response)
    throws IOException, BizProcException
    {
        // The payload bytes are written unchanged; the content type comes from the message's full
        // MIME type.
        byte[] data = rDoc.getMSGPayload();
        String MIMEType = rDoc.getFullMIMEType(false);
        
        response.setContentType(MIMEType);
        setResponseHeaders(response);
       
        ServletOutputStream out = response.getOutputStream();
        out.write(data);
        out.close();
    }

   /**
    * Triggers the IPO and hands the call to the WSAR- or WSAO-adapter.
    * Sends a SOAP-fault if triggering fails.
    */
    private static void executeWSAx(B1iPServletRequest request,
        HttpServletResponse response,
        RequestEvaluator requestInfo,
        HTTPAuthSessionHandler.RequestState requestState
    ) throws ServletException, IOException {

        // Created before the try block so the catch blocks can still use its encoding and
        // transaction id, which remain "UTF-8" and "" if trigger2 never ran.
        SoapCallData passThrough = new SoapCallData(request, response, requestInfo, requestState);
        try {
            ListenerCallback curr = null;
            // The null check sits inside the lock so the choice of callback and the rejection see
            // one consistent value of cb.
            synchronized(logger){
                curr = cb != null ? cb : com.sap.b1i.xcl_wsao.WSAOListener.callback();
                if (curr==null) {
                    // Caught below, so a missing callback is answered by stateRejection with a
                    // retryable fault, not by the generic handler.
                    throw new RejectedException(55,RejectedException.UNAVAILABLE);
                }
            }
            InvocationResult res = curr.trigger2(requestInfo.ipo,passThrough);
            int status = res.exceptionStatus();
            // Status 0 is the only success path; the adapter's deferredPut then writes the reply
            // through the response in passThrough.
            if (status == 0) {
            	if (passThrough.adType==SoapCallData.WSAR_AD) {
            		WSARAdapter.deferredPut(passThrough);
            	} else {
            		WSAOAdapter.deferredPut(passThrough);
            	}
            } else {
                // A mustUnderstand mark takes precedence over any business error, giving a
                // MustUnderstand fault without detail.
                if (passThrough.mustUnderstand > 0) {
                    mustUnderstandError(response,passThrough.encoding);
                } else {
                    // error from Business-Logic 
                    BizProcMessage errMsg = res.getErrMsg();
                    if (errMsg == null) {
                        soapError(response,res.getException(),passThrough.encoding, passThrough.assignedTid);
                    } else {
                        // The error document is decoded as UTF-8 whatever the response encoding.
                        byte[] msg = errMsg.getMSGPayload();
                        String frag = new String(msg,"UTF-8");
                        // Drops everything up to and including the first "?>", so "<?xml
                        // version='1.0'?><e/>" becomes "<e/>" and can sit inside the fault's
                        // detail element.
                        int ind = frag.indexOf("?>");
                        frag = frag.substring(ind+2);
                        soapError(response,frag,passThrough.encoding);
                    }
                }
            }
        } catch (RejectedException ex) {
            stateRejection(response, ex,passThrough.encoding,passThrough.assignedTid);
        } catch (Throwable th) {
            soapError(response,th,passThrough.encoding,passThrough.assignedTid);
        }
    }
    
    /**
     * Appends a SOAP 1.1 envelope holding one Fault; faultMsg and detailMsg are inserted
     * unescaped, and a null detailMsg omits the detail element.
     */
    private static void buildSoapFault(StringBuffer ret, String faultCode, String faultMsg, String detailMsg) {
        ret.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"");
        ret.append("http://schemas.xmlsoap.org/soap/envelope/");
        ret.append("\"><SOAP-ENV:Body><SOAP-ENV:Fault><faultcode>SOAP-ENV:");
        ret.append(faultCode);
        ret.append("</faultcode><faultstring>");
        ret.append(faultMsg);
        ret.append("</faultstring>");
        if (detailMsg != null) {
            ret.append("<detail>");
            ret.append(detailMsg);
            ret.append("</detail>");
        }
        ret.append("</SOAP-ENV:Fault></SOAP-ENV:Body></SOAP-ENV:Envelope>");
    }
    
    /**
     * Appends five namespaced elements: reason, tid, exception text, call stack and retryLater;
     * the three message texts go through ExpandEntities.expandEntities first, while tid is
     * inserted as given.
     */
    private static void buildFaultDetail(StringBuffer ret, Throwable th, boolean retry, String tid) {
        
        if (tid==null) { tid = ""; }
        
        String sMsg = BizProcException.extractInnerMessage(th);
        // "---" stands in when no inner message can be extracted, so the reason element is never
        // empty because of a null.
        if (sMsg==null) { sMsg = "---"; }
        sMsg = ExpandEntities.expandEntities(sMsg);
        
        String iMsg = ExpandEntities.expandEntities(th.toString());
        String stack = ExpandEntities.expandEntities(getStackTrace(th));
        
        ret.append("<xci:reason xmlns:xci=\"");
        ret.append("urn:com.sap.b1i.xcellerator:intdoc");
        ret.append("\">");
        ret.append(sMsg);
        ret.append("</xci:reason>");
        
        ret.append("<xci:tid xmlns:xci=\"");
        ret.append("urn:com.sap.b1i.xcellerator:intdoc");
        ret.append("\">");
        ret.append(tid);
        ret.append("</xci:tid>");
        
        ret.append("<xci:exception xmlns:xci=\"");
        ret.append("urn:com.sap.b1i.xcellerator:intdoc");
        ret.append("\">");
        ret.append(iMsg);
        ret.append("</xci:exception>");
        
        ret.append("<xci:callStack xmlns:xci=\"");
        ret.append("urn:com.sap.b1i.xcellerator:intdoc");
        ret.append("\">");
        ret.append(stack);
        ret.append("</xci:callStack>");
        
        ret.append("<xci:retryLater xmlns:xci=\"");
        ret.append("urn:com.sap.b1i.xcellerator:intdoc");
        // String concatenation writes the boolean as "true" or "false".
        ret.append("\">"+retry);  // intentionally no space before and after "retry".
        ret.append("</xci:retryLater>");
    }

    
   /**
    * HTTP-Headers in the response.
    */
    public static void setResponseHeaders(HttpServletResponse res)
    {
        // An Expires value of 0 is the epoch, so the response is already expired and caches should
        // not reuse it.
        res.setDateHeader("Expires", 0L);
    }
    
    /**
    * Maps the rejection-reason to an HTTP-status and sends a retryable SOAP-fault.
    */
    private static void stateRejection(HttpServletResponse response, RejectedException ex, String encoding, String tid) throws IOException {
        int reason = ex.getReason();
            
        // Mapping: reasons 1 and 3 give 503, 2 gives 409, 0 gives 404; e.g. reason 2 yields a 409
        // fault with retryLater true.
        int code = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;  // return 500 for any other reason

        if ( reason == 3 ) {
            code = HttpServletResponse.SC_SERVICE_UNAVAILABLE;
        } else if (reason == 1){
            code = HttpServletResponse.SC_SERVICE_UNAVAILABLE;
        } else if (reason == 2) {
            code = HttpServletResponse.SC_CONFLICT;
        } else if (reason == 0) {
            // return 404 NOT FOUND.
            code = HttpServletResponse.SC_NOT_FOUND;
        }
        // Only rejections send retry as true; every other Throwable fault goes through the 500,
        // retry-false overload.
        soapError(response, ex, encoding, code, true, tid);
    }

    private static void soapError(HttpServletResponse response, Throwable th, String encoding, String tid) throws IOException {
        soapError(response,th,encoding,HttpServletResponse.SC_INTERNAL_SERVER_ERROR, false, tid);
    }
    
    /**
     * Used when the detail is already an XML fragment, such as the business error document.
     */
    private static void soapError(HttpServletResponse response, String detail, String encoding) throws IOException {
        soapError(response,detail,encoding,HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    }

    private static void soapError(HttpServletResponse response, Throwable th, String encoding, int code, boolean retry, String tid) throws IOException {
        StringBuffer detail = new StringBuffer();
        buildFaultDetail(detail, th, retry, tid);
        soapError(response,detail.toString(),encoding,code);
    }    

    /**
     * The same encoding names the XML declaration and converts the text to bytes, so the two
     * always agree; an unknown encoding name surfaces as an IOException.
     */
    private static void soapError(HttpServletResponse response, String detail, String encoding, int code)
    throws IOException {
        StringBuffer ret = new StringBuffer();

        ret.append("<?xml version='1.0' encoding=\"");
        ret.append(encoding);
        ret.append("\"?>\r\n");

        buildSoapFault(ret, "Server", "Server Error", detail);

        // The content type carries no charset; the encoding is stated only in the XML declaration.
        response.setContentType("text/xml");
        setResponseHeaders(response);
        response.setStatus(code);
        
        try {
            ServletOutputStream out = response.getOutputStream();
            byte[] retB = ret.toString().getBytes(encoding);
            out.write(retB);
            out.close();
        } catch (UnsupportedEncodingException ex) {
            throw new IOException(ex.toString());
        }
    }
    
    /**
     * Same output steps as soapError but with fault code MustUnderstand and no detail, always with
     * status 500.
     */
    private static void mustUnderstandError(HttpServletResponse response, String encoding) throws  IOException {
        StringBuffer ret = new StringBuffer();

        ret.append("<?xml version='1.0' encoding=\"");
        ret.append(encoding);
        ret.append("\"?>\r\n");

        buildSoapFault(ret, "MustUnderstand", "SOAP Must Understand Error",null);

        response.setContentType("text/xml");
        setResponseHeaders(response);
        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        
        try {
            ServletOutputStream out = response.getOutputStream();
            byte[] retB = ret.toString().getBytes(encoding);
            out.write(retB);
            out.close();
        } catch (UnsupportedEncodingException ex) {
            throw new IOException(ex.toString());
        }
    }

    /**
     * String messages use the local errorPage rather than the HTTPListener page used for
     * Throwables.
     */
    private static void sendError(HttpServletResponse response, int code, String msg)
    throws IOException {
        errorPage(response, code, msg);
    }

    private static void errorPage(HttpServletResponse response, int code, String sMsg) {

        // The generated id appears both in the log entry and on the page, letting a reported page
        // be matched to its log record.
        String logID = "LID"+PseudoGUID.getPseudoGUIDSequenceKey();

        StringBuffer logEntry = new StringBuffer();
        logEntry.append(PackageLogger.getMsg(logger, "215"));
        logEntry.append(" ");
        logEntry.append(logID);
        logEntry.append(crlf);
        logEntry.append(PackageLogger.getMsg(logger, "157"));
        logEntry.append(" "+code);
        logEntry.append(crlf);
        logEntry.append(PackageLogger.getMsg(logger, "158"));
        logEntry.append(crlf);
        logEntry.append(sMsg);

        // Logged at severe before the response is written, so the entry exists even if writing
        // fails.
        logger.severe(logEntry.toString());

        response.setContentType("text/html");
        setResponseHeaders(response);
        response.setStatus(code);

        StringBuffer page = new StringBuffer(2048);
        page.append("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>");
        page.append("<title>");
        // Every text placed in the page, including the caller-supplied message, is passed through
        // XSS.enc4ELE.
        page.append(XSS.enc4ELE(PackageLogger.getMsg(logger, "155")));
        page.append("</title></head><body><p><h2>");
        page.append(XSS.enc4ELE(PackageLogger.getMsg(logger, "156")));
        page.append("</h2></p><p><font size=\"3\"><b>");
        page.append(XSS.enc4ELE(PackageLogger.getMsg(logger, "157")));
        page.append("</b><br/>"+code);
        page.append("</font></p><p><font size=\"3\"><b>");
        page.append(XSS.enc4ELE(PackageLogger.getMsg(logger, "158")));
        page.append("</b><pre>");
        page.append(XSS.enc4ELE(sMsg));
        page.append("</pre></font></p><p><font size=\"3\"><b>");
        page.append(XSS.enc4ELE(PackageLogger.getMsg(logger, "159")));
        page.append("</b><br/>");
        page.append(XSS.enc4ELE(PackageLogger.getMsg(logger, "161")));
        page.append("</font></p><hr/><font size=\"2\"><b>");
        page.append(XSS.enc4ELE(PackageLogger.getMsg(logger, "214")));
        page.append("</b></font><font size=\"3\"><pre>");
        page.append(XSS.enc4ELE(logID));
        page.append("</pre></font></p></body></html>");

        // Write failures are ignored here, since the error is already logged and there is no other
        // channel left.
        try {
            ServletOutputStream out = response.getOutputStream();
            byte[] ret = page.toString().getBytes("UTF-8");
            out.write(ret);
            out.close();
        } catch (UnsupportedEncodingException ex) {
        } catch (IOException ex) {
        }
    }


    /**
     * Renders printStackTrace output into a String for the error page and the callStack element.
     */
    private static String getStackTrace(Throwable th) {
        StringWriter serror = new StringWriter();
        PrintWriter perror = new PrintWriter(serror);
        th.printStackTrace(perror);
        return serror.toString();
    }

}
