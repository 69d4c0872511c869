package com.sap.b1i.xcellerator;

import com.crystaldecisions.report.web.viewer.CrPrintMode;
import com.crystaldecisions.report.web.viewer.CrToolPanelViewTypeEnum;
import com.crystaldecisions.report.web.viewer.CrystalImageCleaner;
import com.crystaldecisions.report.web.viewer.CrystalReportViewer;
import com.crystaldecisions.sdk.occa.report.application.DataDefController;
import com.crystaldecisions.sdk.occa.report.application.DatabaseController;
import com.crystaldecisions.sdk.occa.report.application.ISubreportClientDocument;
import com.crystaldecisions.sdk.occa.report.application.ParameterFieldController;
import com.crystaldecisions.sdk.occa.report.application.PrintOutputController;
import com.crystaldecisions.sdk.occa.report.application.ReportClientDocument;
import com.crystaldecisions.sdk.occa.report.data.CommandTable;
import com.crystaldecisions.sdk.occa.report.data.Connection;
import com.crystaldecisions.sdk.occa.report.data.ConnectionInfo;
import com.crystaldecisions.sdk.occa.report.data.ConnectionInfoKind;
import com.crystaldecisions.sdk.occa.report.data.ConnectionInfos;
import com.crystaldecisions.sdk.occa.report.data.Fields;
import com.crystaldecisions.sdk.occa.report.data.ICommandTable;
import com.crystaldecisions.sdk.occa.report.data.IConnectionInfo;
import com.crystaldecisions.sdk.occa.report.data.IDataDefinition;
import com.crystaldecisions.sdk.occa.report.data.IParameterField;
import com.crystaldecisions.sdk.occa.report.data.IParameterFieldDiscreteValue;
import com.crystaldecisions.sdk.occa.report.data.IProcedure;
import com.crystaldecisions.sdk.occa.report.data.ITable;
import com.crystaldecisions.sdk.occa.report.data.IValue;
import com.crystaldecisions.sdk.occa.report.data.ParameterField;
import com.crystaldecisions.sdk.occa.report.data.ParameterFieldDiscreteValue;
import com.crystaldecisions.sdk.occa.report.data.ParameterFieldRangeValue;
import com.crystaldecisions.sdk.occa.report.data.ParameterFieldType;
import com.crystaldecisions.sdk.occa.report.data.Procedure;
import com.crystaldecisions.sdk.occa.report.data.RangeValueBoundType;
import com.crystaldecisions.sdk.occa.report.data.Tables;
import com.crystaldecisions.sdk.occa.report.data.Values;
import com.crystaldecisions.sdk.occa.report.document.PaperSize;
import com.crystaldecisions.sdk.occa.report.document.PrintReportOptions;
import com.crystaldecisions.sdk.occa.report.document.PrinterDuplex;
import com.crystaldecisions.sdk.occa.report.exportoptions.ReportExportFormat;
import com.crystaldecisions.sdk.occa.report.lib.IStrings;
import com.crystaldecisions.sdk.occa.report.lib.PropertyBag;
import com.crystaldecisions.sdk.occa.report.lib.ReportSDKException;
import com.crystaldecisions.sdk.occa.report.lib.ReportSDKExceptionBase;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.utilities.Base64;
import com.sap.b1i.utilities.Decorator;
import com.sap.b1i.utilities.NamedTimer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.SAXDocBase;
import com.sap.b1i.utilities.SAXDocRetriever;
import com.sap.b1i.utilities.SAXDocSplitter;
import com.sap.b1i.utilities.SecureID;
import com.sap.b1i.utilities.UtilException;
import com.sap.b1i.utilities.XMLHandler;
import com.sap.b1i.utilities.XMLTagAssembler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * Extending TimerTask lets initialize schedule this same object on its cleanup timer, so run
 * executes on the timer thread while apply and processHttpRequest run on the callers' threads.
 */
public class CrystalReportProcessor extends TimerTask implements ReportProcessor {
    private final static String crlf = System.getProperty("line.separator");
	private final static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");

    /**
     * Default lifetime in minutes of a parked job, used when the request gives no expires value, a
     * non-positive one or text that does not parse; ReportJob turns it into milliseconds, so 10
     * becomes 600000 ms.
     */
    private final static int EXPIRY_TIME = 10; // default in minutes

    /**
     * Subdirectory of basePath from which file-based templates, data files and schemas are read;
     * resolveReportsFile refuses any name that leads outside it.
     */
    private final static String REPORTS_DIR = "reports";
    /**
     * Subdirectory of basePath holding the per-request copies named <reqID>.rpt, .xml and .xsd; it
     * is created on demand, and its plain files are deleted by initialize and shutdown.
     */
    private final static String REPORTS_TEMP = "reports.temp";
    private final static int BUFSIZE = 10000;

    private String basePath = null;
    private ServletContext sctx = null;
    /**
     * Both parser objects are built lazily by CTor on the first apply call; reqXml is one parser
     * reused for every message, so its results describe only the most recently processed message
     * and are read while apply still holds the instance lock.
     */
    private XMLHandler xml = null;
    private SAXDocSplitter reqXml = null;
    /**
     * Parked jobs keyed by request ID. The two request handlers fill it in direct modes 0 and 2.
     * processHttpRequest takes entries out and moves them into the session, run removes expired
     * ones, and shutdown clears it.
     */
    private TreeMap requests = new TreeMap();
	/**
	 * Parameter name to ReportParam for the stored-procedure parameters of the job being opened
	 * right now; createReportSource fills it from job.dbParams before rewiring tables and empties
	 * it afterwards, and addSpParameters, removeSpParameters and setParametersForSP read it in
	 * between.
	 */
	private TreeMap realParametersInDb = new TreeMap();
    /**
     * Timer created in initialize that runs this object every minute; shutdown cancels it and
     * drops the reference.
     */
    private NamedTimer cleanup = null;
    /**
     * Every password read from a request is passed through dc.check before it is stored in a job.
     */
    private Decorator dc = new Decorator();

    /**
     * State of one report request from parsing until the browser is done with it. Implementing
     * HttpSessionBindingListener lets the servlet container call valueUnbound when the job leaves
     * a session, whether by invalidation, timeout or being replaced by another job, and that
     * releases the report document and deletes the temp files.
     */
    private class ReportJob implements HttpSessionBindingListener {
        private final String id;
        /**
         * processHttpRequest shows htm and htp in the viewer and exports every other value;
         * exportToFormat knows xml, pdf, doc, xls, rtf and csv.
         */
        private String format = "pdf";
        /**
         * Finished output bytes, either a decoded image from the request or a direct-mode
         * rendering; when set, createReportSource returns at once and processHttpRequest sends
         * these bytes without opening a document.
         */
        private byte[] reportImage = null;
        /**
         * When true, cleanupReport also deletes the .xml and .xsd files next to the .rpt copy.
         */
        private final boolean isXmlRpt;
        /**
         * Absolute deadline in epoch milliseconds, compared with the clock by expired.
         */
        private final long expires;
        private final String user;
        private final String password;
        /**
         * Data source properties by name. It is the same map object the parsing handler keeps, so
         * entries the handler adds after construction still reach createReportSource, which
         * empties it and in direct modes refills it with the opened report's connection
         * attributes.
         */
        private final TreeMap dsProperties;
        /**
         * Ordinary report parameters, copied out of the request's map in key order when the job is
         * built.
         */
        private ReportParam[] reportParam = new ReportParam[0];
        /**
         * 0 keeps the job for a later browser fetch only, 1 renders immediately and keeps nothing,
         * 2 renders immediately and also keeps the job.
         */
        private final int directMode;

        /**
         * Set as the last step of createReportSource, so a non-null value means the document was
         * opened and fully configured and a later call skips reopening it.
         */
        private Object/*ReportSource*/ reportSource = null;
        private ReportClientDocument rcd = null;
        private PrintReportOptions printOptions;
        /**
         * Parameters marked parameterInDB; the handlers replace this map right after construction,
         * and createReportSource copies it into realParametersInDb.
         */
        private TreeMap dbParams = new TreeMap();

        /**
         * Converts the lifetime from minutes to an absolute deadline: a job created at time T with
         * expires 10 expires at T + 600000 ms, and the long multiplier keeps large minute counts
         * from overflowing int arithmetic. An expires of 0 gives a job that is already expired;
         * that value comes only from direct mode 1, where the job is never parked.
         */
        private ReportJob(String id,
                                      boolean isXmlRpt,
                                      int expires,
                                      String user,
                                      String password,
                                      TreeMap dsProperties,
                                      TreeMap reportParams,
                                      int directMode) {
            Date da = new Date();
            this.id = id;
            this.isXmlRpt = isXmlRpt;
            this.expires = da.getTime() + expires * 60000L;
            this.user = user;
            this.password = password;
            this.dsProperties = dsProperties;
		    // Locks the map the same way addParameter does; the result is ordered by parameter
		    // name because the map is a TreeMap, and the empty initial array only supplies the
		    // element type.
		    synchronized(reportParams) {
                Collection vals = reportParams.values();
		        this.reportParam = (ReportParam[])vals.toArray(this.reportParam);
		    }
            this.directMode = directMode;
            this.printOptions = new PrintReportOptions();
            this.printOptions.setJobTitle("B1i Print Crystal Report.");
        }

        private void setFormat(String format) {
            this.format = format;
        }

        private void setReportImage(byte[] reportImage) {
            this.reportImage = reportImage;
        }

        private synchronized void setReportClientDocument(ReportClientDocument rcd) {
            this.rcd = rcd;
        }

        /**
         * Builds the common stem of the temp files, to which callers append rpt, xml or xsd; with
         * basePath /srv and id abc on a system using / it yields /srv/reports.temp/abc. with the
         * trailing dot.
         */
        private String getBaseFile() {
            return basePath + File.separator + REPORTS_TEMP + File.separator + id + ".";
        }

        /**
         * A deadline equal to the current time already counts as expired.
         */
        private boolean expired(long currTime) {
            if (currTime >= this.expires) return true;
            return false;
        }

        public void valueBound(HttpSessionBindingEvent event) {
            return;
        }

        /**
         * Called by the container on unbinding and by run with a null event on expiry; any failure
         * is logged at SEVERE and swallowed, so neither the timer thread nor the session machinery
         * sees it.
         */
        public void valueUnbound(HttpSessionBindingEvent event) {
            try {
                cleanupReport(this);
            } catch (Throwable th) {
                logger.severe(XcelleratorException.getCallStack(th));
            }
        }

        /**
         * Used for CONFIG logging and as the text of the exception exportToFormat throws; the
         * password is masked as ???, while user, data source properties and parameters are printed
         * in full.
         */
        public synchronized String toString() {
            StringBuffer ret = new StringBuffer();
            Set entries;
            Iterator it;
            int i;

            ret.append("id: ");
            ret.append(this.id);ret.append(crlf);
            ret.append("isXmlRpt: " + this.isXmlRpt);ret.append(crlf);
            ret.append("expires: " + this.expires);ret.append(crlf);
            ret.append("format: " + this.format);ret.append(crlf);
            ret.append("directMode: " + this.directMode);ret.append(crlf);
            ret.append("user: ");
            if(this.user != null) ret.append(this.user);
            ret.append(crlf);
            ret.append("password: ???");ret.append(crlf);
            ret.append("reportImage: ");
            ret.append(this.reportImage == null ? "no" : "yes");ret.append(crlf);
            ret.append("reportSource: ");
            ret.append(this.reportSource == null ? "no" : "yes");ret.append(crlf);
            ret.append("reportClientDocument: ");
            ret.append(this.rcd == null ? "no" : "yes");ret.append(crlf);
            entries = this.dsProperties.entrySet();
            it = entries.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                ret.append("ds-prp: ");
                ret.append(entry.getKey());
                ret.append(" : ");
                ret.append(entry.getValue());ret.append(crlf);
            }
            for (i = 0; i < this.reportParam.length; ++i) {
                ret.append(this.reportParam[i].toString());
            }
            return ret.toString();
        }
    }

    /**
     * One named report parameter holding every value the request gave under that name, in the
     * order addParameter received them; more than one value is passed on as a multi-value or
     * multi-range setting.
     */
    private static class ReportParam {
        private final String name;
        private Vector values = new Vector();

        /**
         * type is the keyword cnvParam converts by; a non-empty v2 turns the entry into an
         * inclusive range from v1 to v2, and empty v1 and v2 together mean no value.
         */
        private static class ParamValue {
            private final String type;
            private final String v1;
            private final String v2;

            private ParamValue(String type, String v1, String v2) {
                this.type = type;
                this.v1 = v1;
                this.v2 = v2;
            }

            public String toString() {
                StringBuffer ret = new StringBuffer();
                ret.append("type: ");ret.append(this.type);ret.append(crlf);
                ret.append("v1: ");ret.append(this.v1);ret.append(crlf);
                ret.append("v2: ");ret.append(this.v2);ret.append(crlf);
                return ret.toString();
            }
        }

        private ReportParam(String name) {
            this.name = name;
        }

        private void addValue(String type, String v1, String v2) {
            ParamValue pv = new ParamValue(type, v1, v2);
            this.values.add(pv);
        }

        public String toString() {
            StringBuffer ret = new StringBuffer();
            Iterator it;

            ret.append("name: ");
            ret.append(this.name);
            ret.append(crlf);
            ret.append("values: ");
            ret.append(crlf);
            it = this.values.iterator();
            while (it.hasNext()) {
                ReportParam.ParamValue pv = (ReportParam.ParamValue)it.next();
                ret.append(pv.toString());
            }
            return ret.toString();
        }
    }

    /**
     * Registers, once, every XPath the handlers later query: paths under reportrequest serve
     * applyOldSchema, those under reportrequest2 serve applyNewSchema, and those under
     * reportparams serve applyParamsRequest. The early return on a non-null xml makes repeat calls
     * from apply cost nothing.
     */
    private void CTor() throws UtilException {
        if (this.xml != null) { return; }
        this.xml = new XMLHandler();
        this.reqXml = new SAXDocSplitter(this.xml, true);
        // Binds the xci prefix used by every expression below to the interface document namespace.
        this.reqXml.setNSList("xmlns:xci='urn:com.sap.b1i.xcellerator:intdoc'");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/@expires");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/@directMode");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:report");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:report/@kind");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:report/@format");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:logon/@user");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:logon/@password");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:ds-property/@name");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:ds-property/@value");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:parameter/@name");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:parameter/@type");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:parameter/@v1");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:parameter/@v2");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:parameter/@parameterInDB");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:printOptions/@printerName");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:printOptions/@collated");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:printOptions/@numberOfCopies");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:printOptions/@duplex");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:printOptions/@paperSize");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:printOptions/@startPage");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest/xci:printOptions/@endPage");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/@expires");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/@directMode");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/@format");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:image");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:template-bizstore");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:template-file");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:template-inlined");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:reportFromXxxSource/xci:logon/@user");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:reportFromXxxSource/xci:logon/@password");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:reportFromXxxSource/xci:ds-property/@name");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:reportFromXxxSource/xci:ds-property/@value");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:reportFromXmlSource/xci:indoc-bizstore");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:reportFromXmlSource/xci:indoc-file");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:reportFromXmlSource/xci:indoc-parallel");
        // Registered as a tree expression, not a value expression, so the inlined XML document
        // comes back as markup text, which prepareReportFile writes to disk and the reply echoes
        // through appendTree; the schema expression below works the same way.
        this.reqXml.addXPathTreeExpression("/xci:reportrequest2/xci:report/xci:reportFromXmlSource/xci:indoc-inlined/*", false);
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:reportFromXmlSource/xci:schema-bizstore");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:reportFromXmlSource/xci:schema-file");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:reportFromXmlSource/xci:schema-parallel");
        this.reqXml.addXPathTreeExpression("/xci:reportrequest2/xci:report/xci:reportFromXmlSource/xci:schema-inlined/*", false);
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:parameter/@name");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:parameter/@type");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:parameter/@v1");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:parameter/@v2");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:report/xci:parameter/@parameterInDB");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:printOptions/@printerName");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:printOptions/@collated");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:printOptions/@numberOfCopies");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:printOptions/@duplex");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:printOptions/@paperSize");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:printOptions/@startPage");
        this.reqXml.addXPathMValuesExpression("/xci:reportrequest2/xci:printOptions/@endPage");
        this.reqXml.addXPathMValuesExpression("/xci:reportparams/xci:template-bizstore");
        this.reqXml.addXPathMValuesExpression("/xci:reportparams/xci:template-file");
        this.reqXml.addXPathMValuesExpression("/xci:reportparams/xci:template-inlined");
    }

    /**
     * Runs on the cleanup timer every minute and takes the instance lock, so it never walks
     * requests while apply adds to it or processHttpRequest removes from it. Each expired job is
     * cleaned through valueUnbound and then dropped with the iterator's remove, because removing
     * through the map itself during the walk would throw ConcurrentModificationException. Jobs
     * already moved into a session are not in this map and are left to the session.
     */
    public synchronized void run() {
		logger.log(Level.FINE, "182");
        Date da = new Date();
        long ti = da.getTime();
        Set entries = this.requests.entrySet();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            ReportJob rj = (ReportJob)entry.getValue();
            if (rj.expired(ti)) {
                rj.valueUnbound(null);
                it.remove();
            }
        }
    }

    /**
     * A request counts as new when there is no session, or when it carries an id that differs from
     * the job in the session; the job is then taken out of requests, opened and stored in the
     * session. A request without id inside a session reuses the session's job, which is how later
     * viewer calls get back to it. Example: ?id=X with no session claims X; a later call without
     * id in that session reuses X; ?id=Y in the same session claims Y, and replacing the attribute
     * unbinds X.
     */
    public void processHttpRequest(HttpServletRequest request, HttpServletResponse response, ServletContext context) throws XcelleratorException {
        boolean init = false;
        ReportJob job = null;
        try {
            synchronized (this) {
                boolean anew = true;
                String id = null;
                // Passing false keeps this lookup from creating a session for a request that may
                // still fail validation.
                HttpSession session = request.getSession(false);
                if (session != null) {
                    id = request.getParameter("id");
                    if (id != null) {
                        ReportJob tmp = (ReportJob)session.getAttribute("reportJob");
                        if (tmp != null) {
                            if (id.equals(tmp.id)) {
                                anew = false;
                            }
                        }
                    } else {
                        // No id but an existing session: the session's job is used, and it must
                        // exist or an exception follows.
                        anew = false;
                    }
                }
                if (anew) {
                    id = request.getParameter("id");
                    if (id == null) { throw new XcelleratorException(119); }
                    if (this.basePath == null) { throw new XcelleratorException(112); }
                    // The first fetch captures the servlet context and starts the viewer image
                    // cleaner with it; shutdown stops the cleaner through the same context.
                    if (this.sctx == null) {
                        this.sctx = context;
                        CrystalImageCleaner.start(this.sctx, 300000L, 600000L);
                    }
                    // Removing the job means an id can be claimed only once and run no longer
                    // expires it; from here its cleanup rests on session unbinding or on the
                    // failure path below.
                    job = (ReportJob)this.requests.remove(id);
                    if (job == null) { throw new XcelleratorException(118, id); }
			        
                    if (logger.isLoggable(Level.CONFIG)) logger.log(Level.CONFIG, "183", job.toString());
		     
                    // init is true only when this call opened a new document, which makes
                    // createViewer refresh it once.
                    init = createReportSource(job);
                    session = request.getSession(true);
                    // If the session already held another job, replacing the attribute makes the
                    // container call that job's valueUnbound, which releases it.
                    session.setAttribute("reportJob", job);
                } else {
                    job = (ReportJob) session.getAttribute("reportJob");
                    if (job == null) { throw new XcelleratorException(120); }
			        
                    if (logger.isLoggable(Level.CONFIG)) logger.log(Level.CONFIG, "185", job.toString());
                }
            }

            // Viewer rendering happens outside the synchronized block, so a long render does not
            // hold up other fetches or the cleanup timer; htp is the same viewer with toolbar,
            // tool panel and drilldown tabs switched off.
            if (job.format.equals("htm") || job.format.equals("htp")) {
                CrystalReportViewer viewer = createViewer(job, init);
		        if (job.format.equals("htp")) { 
		            viewer.setDisplayToolbar(false);
		            viewer.setToolPanelViewType(CrToolPanelViewTypeEnum.none);
		            viewer.setHasDrilldownTabs(false);
                }
                viewer.processHttpRequest(request, response, sctx, null);
            } else {
                // A stored image or direct-mode result is sent as it is; otherwise the opened
                // document is exported in the job's format.
                byte[] reportResult = job.reportImage;
                if (reportResult == null) { reportResult = exportToFormat(job); }
                // reset discards anything already buffered for the response, so the bytes go out
                // with only the content type set here.
                response.reset();
                // A message with no payload is built only to map the format to a MIME type.
                BizProcMessage hlp = new BizProcMessage((byte[])null, job.format);
                String contentType = hlp.getMIMEType(true);
                response.setContentType (contentType);
                response.getOutputStream().write(reportResult, 0, reportResult.length);
                response.getOutputStream().flush();
                response.getOutputStream().close();
            }
        } catch (Throwable th) {
            // Only a job whose report document was already opened is cleaned up here. A job that
            // failed before that point has nothing open, and its temp files are removed later by
            // expiry or temp-dir cleanup.
            if (job != null) {
                if (job.reportSource != null || job.rcd != null) {
                    try {
                        cleanupReport(job);
                    } catch (Throwable th2) {
                        throw new XcelleratorException(th2);
                    }
                }
            }
            // An XcelleratorException is rethrown unchanged so its code survives; anything else is
            // wrapped.
            if (th instanceof XcelleratorException) {
                throw (XcelleratorException)th;
            } else {
                throw new XcelleratorException(th);
            }
        }
    }

    /**
     * Sets the current values of every ordinary parameter on the main report. Each stored value
     * becomes one entry: two empty texts give a Values marked as no value, a non-empty v2 gives an
     * inclusive range, and otherwise a single converted object is used. Example: type integer with
     * v1 5 and v2 10 gives a 5..10 range; v1 7 with an empty v2 gives Integer 7. It needs job.rcd
     * to be set, so createReportSource calls it after attaching the document.
     */
    private static void setParameters(ReportJob job) throws ReportSDKException, java.lang.Exception {
	    ReportParam pa;
        int i;

        if (job.reportParam.length > 0) {
            DataDefController ddc = job.rcd.getDataDefController();
            ParameterFieldController pfc = ddc.getParameterFieldController();
	        
	        for (i = 0; i < job.reportParam.length; ++i) {
	            pa = job.reportParam[i];
	            Object[] params = new Object[pa.values.size()];
	            int j = 0;
	            Iterator it = pa.values.iterator();
	            while (it.hasNext()) {
	                ReportParam.ParamValue pv = (ReportParam.ParamValue)it.next();
                if (pv.v1.isEmpty() && pv.v2.isEmpty()){
                    Values noValues = new Values();
                    noValues.setIsNoValue(true);

                    params[j] = noValues;
                }else if (pv.v2.length() > 0) {
	                    ParameterFieldRangeValue pfrv = new ParameterFieldRangeValue();
	                    pfrv.setBeginValue(cnvParam(pv.type, pv.v1));
	                    pfrv.setLowerBoundType(RangeValueBoundType.inclusive);
	                    pfrv.setEndValue(cnvParam(pv.type, pv.v2));
	                    pfrv.setUpperBoundType(RangeValueBoundType.inclusive);

	                    params[j] = pfrv;
	                } else {
	                    params[j] = cnvParam(pv.type, pv.v1);
	                }
	                ++j;
	            }
	            // The empty report name addresses the main report rather than a subreport.
	            pfc.setCurrentValues("", pa.name, params);
	        }
	    }
    }

    /**
     * Opens and configures the job's report unless that was already done. It returns false for
     * image jobs and already opened jobs, and true when it opened a document in this call. Data
     * source rewiring runs only when the job has data source properties: stored-procedure
     * parameters are added, the tables of the main report and of each subreport are switched to
     * the request's connection, XML sources are repointed, and the added parameters are removed
     * again. Parameter values, logon and reportSource follow, with reportSource last.
     */
    private boolean createReportSource(ReportJob job) throws ReportSDKException, java.lang.Exception {
        boolean init = false;
        ISubreportClientDocument subreportClientDoc;
        int cnt, i, j;
        String val;
        DatabaseController dbc;
        PropertyBag propertyBag;
        Set entries;
        Iterator it;
        Map.Entry cur;
        String key;
        PropertyBag eff;
	    IStrings keys;

        if (job.reportImage != null) return init;
        if (job.reportSource == null) {
            init = true;
            final ReportClientDocument rcd = new ReportClientDocument();
            rcd.setReportAppServer("inproc:jrc");
			// Opens the temp copy the handler staged under the job's ID; the file must already
			// exist.
			rcd.open(job.getBaseFile() + "rpt",0);
            job.setReportClientDocument(rcd);
            dbc = rcd.getDatabaseController();
            if (job.user != null) {
            }
            // Copied into the shared map because addSpParameters, setParametersForSP (called from
            // switch_tables) and removeSpParameters read that map, not the job.
            realParametersInDb.putAll(job.dbParams);
		    try {
                // Without properties the tables keep the connections saved in the template;
                // template requests of the newer layout always reach this branch because their
                // handler adds the local XML and schema file entries.
                if (job.dsProperties.size() > 0) {
                    propertyBag = new PropertyBag();
                    entries = job.dsProperties.entrySet();
                    it = entries.iterator();
                    while (it.hasNext()) {
                        cur = (Map.Entry)it.next();
			            key = (String)cur.getKey();
                        val = (String)cur.getValue();
                        propertyBag.put(key, val);
                    }
					// The stored-procedure parameters are added before the tables are switched and
					// removed after, so they are present as report parameters throughout the
					// switch.
					addSpParameters(rcd);
		            switch_tables(dbc, job.user, job.password, job.reportParam ,propertyBag);
                    changeXmlDataSource(dbc, propertyBag);
					// Each subreport has its own database controller and gets the same
					// credentials, parameters and property bag as the main report.
					IStrings subreportNames = rcd.getSubreportController().getSubreportNames();
					for(int i2 = 0; i2 < subreportNames.size(); i2++) {
						subreportClientDoc = rcd.getSubreportController().getSubreport(subreportNames.getString(i2));
						switch_tables(subreportClientDoc.getDatabaseController(), job.user, 
							job.password, job.reportParam, propertyBag);
						changeXmlDataSource(subreportClientDoc.getDatabaseController(), propertyBag);
					}
					// removeSpParameters also logs on, so it runs only when a user was supplied.
					if (job.user != null){
						removeSpParameters(rcd, job.user, job.password); 
					}
                }
            } finally {
                // The finally block runs on failure too. Afterwards job.dsProperties holds only
                // what is put back below: in direct modes that is every connection attribute,
                // keyed as "<connection index>-<attribute>", for example 0-Database. Because the
                // handler shares this map, those entries are what its reply lists as ds-property
                // elements.
                job.dsProperties.clear();
				// realParametersInDb is shared by the whole processor and filled from the job just
				// before the tables are switched. It is emptied here so one request's database parameters do not carry
				// over into the next.
				realParametersInDb.clear();
                if (job.directMode == 1 || job.directMode == 2) {
                    ConnectionInfos cInf = dbc.getConnectionInfos(null);
			        cnt = cInf.size();
			        for (i = 0; i < cnt; ++i) {
			            IConnectionInfo oldConnectionInfo = cInf.getConnectionInfo(i);
			            eff = oldConnectionInfo.getAttributes();
			            keys = eff.getPropertyIDs();
			            for (j = 0; j < keys.size(); ++j) {
			                key = keys.getString(j);
			                job.dsProperties.put("" + i + "-" + key, eff.getStringValue(key));
			            }
                    }
                }
            }
            job.rcd = rcd;
            // Parameter values are set after any rewiring, on the document already attached to the
            // job.
            setParameters(job);
		    if (job.user != null) {
			    // Skipped when no user was given.
			    job.rcd.getDatabaseController().logon(job.user, job.password);
		    }
            // Assigned last: if any earlier step throws, reportSource stays null while rcd is
            // already set, and processHttpRequest's failure path still closes the document because
            // it checks both fields.
            job.reportSource = rcd.getReportSource();
        }
        return init;
    }

    /**
     * Appends a parameters element with one paramNode per parameter field of the opened report,
     * carrying its metadata as attributes and its value lists as value, defaultValue and
     * currentValue children. With no parameter fields nothing is appended. A missing edit mask,
     * minimum or maximum is written as an empty attribute, and every value text passes through
     * formatValue together with the field's type name.
     */
    private static void getParamInfo(ReportClientDocument rcd, XMLTagAssembler xml) throws ReportSDKException {
    	DataDefController ddc = rcd.getDataDefController();
    	IDataDefinition ddf = ddc.getDataDefinition();
		Fields<IParameterField> fields = ddf.getParameterFields();
		if( fields.size() > 0) {   
	    	XMLTagAssembler params = xml.attachTag("parameters");
    	  	for (int i=0; i < fields.size(); i++) {
        		IParameterField pf = fields.getField(i);
        		XMLTagAssembler paramNode = params.attachTag("paramNode");
        		String s = pf.getName();

				paramNode.appendAttribute("name",s);

				s = pf.getDescription();
        		paramNode.appendAttribute("description",s);
        		String sType =pf.getType().toString();
        		paramNode.appendAttribute("type",sType);
        		int length = pf.getLength();
        		paramNode.appendAttribute("length","" + length);
        		boolean flag = pf.getAllowCustomCurrentValues();
        		paramNode.appendAttribute("allowCustomCurrentValues","" + flag);
        		flag = pf.getAllowMultiValue();
        		paramNode.appendAttribute("allowMultiValue","" + flag);
        		flag = pf.getAllowNullValue();
        		paramNode.appendAttribute("allowNullValue","" + flag);
				s = pf.getEditMask();
        		if( s == null ) {
			  		s=""; 
				}
				paramNode.appendAttribute("editMask",s);
        		flag = pf.getIsEditableOnPanel();
        		paramNode.appendAttribute("isEditableOnPanel","" + flag);
        		flag = pf.getIsOptionalPrompt();
        		paramNode.appendAttribute("isOptionalPrompt","" + flag);
        		flag = pf.getIsShownOnPanel();
        		paramNode.appendAttribute("isShownOnPanel","" + flag);
        		IParameterFieldDiscreteValue ipdv = pf.getMinimumValue();
        		if (ipdv != null) s = ipdv.computeText(); else s = "";
        		paramNode.appendAttribute("minimumValue",s);
				ipdv = pf.getMaximumValue();
        		if (ipdv != null) s = ipdv.computeText(); else s = "";
        		paramNode.appendAttribute("maximumValue",s);
           		s = pf.getParameterType().toString();
           		paramNode.appendAttribute("parameterType",s);
           		s = pf.getValueRangeKind().toString();
        		paramNode.appendAttribute("valueRangeKind",s);
        		Values vals = pf.getValues();
        		if( vals != null) {
        			int count = vals.size();
        			for( int j=0; j< count; j++) {
        				IValue iValue = vals.getValue(j);
        				XMLTagAssembler valueTag = paramNode.attachTag("value"); 
						s = formatValue(iValue.computeText(), sType);
        				valueTag.appendContent(s);
        				valueTag.close();
        			}
        		}
        		vals = pf.getDefaultValues();
        		if( vals != null) {
        			int count = vals.size();
        			for(int j =0; j< count; j++) {
        				IValue iValue= vals.getValue(j);
        				XMLTagAssembler valueTag = paramNode.attachTag("defaultValue");
						s = formatValue(iValue.computeText(), sType);
        				valueTag.appendContent(s);
        				valueTag.close();
        			}
        		}
        		vals = pf.getCurrentValues();
        		if( vals != null) {
        			int count = vals.size();
        			for(int j =0; j< count; j++) {
        				IValue iValue= vals.getValue(j);
        				XMLTagAssembler valueTag = paramNode.attachTag("currentValue");
        				s = formatValue(iValue.computeText(), sType);
        				valueTag.appendContent( s );
        				valueTag.close();
        			}
        		}
        		paramNode.close();
        	}
        	params.close();
    	}
    }

    /**
     * Strips one pair of surrounding double quotes, and only for the type name xsd:string: "North"
     * in quotes becomes North, while the same text with any other type, or a value lacking either
     * quote, is returned unchanged. A null value is returned as null.
     */
    private static String formatValue(String sIn, String sType) {
    	String sResult = sIn;
    	if(("xsd:string".equals(sType) && sIn != null && (sIn.startsWith("\"")))&&(sIn.endsWith("\""))) {
    		sResult = sIn.substring(1, sIn.length() - 1);
    	}
    	return sResult;
    }

    
    /**
     * Repoints every table whose connection's Server Type begins with XML; other tables are left
     * to switch_tables. Each table is cloned, so the original stays available to name the location
     * that setTableLocationEx replaces. The new connection gets a copy of the request's property
     * bag, which carries the local XML and schema file entries.
     */
    private static void changeXmlDataSource(DatabaseController dbc, PropertyBag bag) throws ReportSDKException{
        
        Tables tables = dbc.getDatabase().getTables();
        for (int i = 0; i < tables.size(); i++) {
            ITable table = (ITable)tables.getTable(i).clone(true);
            IConnectionInfo connectionInfo = table.getConnectionInfo();
            PropertyBag old = connectionInfo.getAttributes();
            if(old.get("Server Type").toString().startsWith("XML")){
                // creating new connection:
                IConnectionInfo newConnectionInfo = new ConnectionInfo();
                // The driver DLL is taken over from the old connection into a copy of the shared
                // bag, so later tables and the caller still see the request's own properties.
                PropertyBag xmlBag = new PropertyBag();
                xmlBag.putAll(bag);
                xmlBag.putStringValue("Database DLL", old.get("Database DLL").toString());
                newConnectionInfo.setAttributes(xmlBag);
                dbc.replaceConnection(connectionInfo, newConnectionInfo, null, 0);
                table.setConnectionInfo(newConnectionInfo);
                dbc.setTableLocationEx(tables.getTable(i), table);
            }
        }
    }
    
    /**
     * Moves every non-XML table of one database controller to the request's data source. On each
     * cloned table the database part of the qualified name is swapped for the bag's Database
     * value, so OldDb.dbo.Orders with Database NewDb becomes NewDb.dbo.Orders; a name without a
     * dot, or a missing or empty Database, leaves the name alone. The connection then gets the
     * whole bag, the request's user and password if given, the SQL kind and any stored-procedure
     * parameter values, and is replaced on the controller.
     */
    private void switch_tables(DatabaseController dbc, String user, String pwd, ReportParam[] reportParam, PropertyBag bag) throws ReportSDKException, java.lang.Exception {
        String qName, suffix, db;
        int index;
   
		ITable table;
        
        Tables tables = dbc.getDatabase().getTables();
        for (int i = 0; i < tables.size(); i++) {
            table = (ITable)tables.getTable(i).clone(true);
            qName = table.getQualifiedName();
            index = qName.indexOf(".");
            if (index != -1) {
                // suffix keeps everything from the first dot on, the dot included.
                suffix = qName.substring(index);
                db = bag.getStringValue("Database");
                if (db != null && db.length() > 0) {
                    table.setQualifiedName(db + suffix);
                }
            }

			IConnectionInfo connectionInfo = table.getConnectionInfo();
			PropertyBag old = connectionInfo.getAttributes();
			if(!old.get("Server Type").toString().startsWith("XML")){
				// The same bag object is set on every such table of this report and its
				// subreports.
				connectionInfo.setAttributes(bag);
				if(user != null) {
					connectionInfo.setUserName(user);
					connectionInfo.setPassword(pwd);
				}
				connectionInfo.setKind(ConnectionInfoKind.SQL);
				table.setConnectionInfo(connectionInfo);	
				setParametersForSP(table, reportParam);
				Connection oldConnection = new Connection();
				oldConnection.setConnectionInfo(tables.getTable(i).getConnectionInfo());
				Connection newConnection = new Connection();
				newConnection.setConnectionInfo(connectionInfo);
				// The old connection is taken from the live table, not the clone, so the
				// controller can find what it replaces.
				dbc.replaceConnection(oldConnection, newConnection, 1);
			}
        }
    }
	    /**
	     * Variant that edits the live tables in place and also rewrites stored-procedure calls in
	     * command tables; it handles qualified names like switch_tables and sets every table's
	     * connection without looking at the server type.
	     */
	    private static void switch_tables2(DatabaseController dbc, String user, String pwd, PropertyBag bag) throws ReportSDKException {
		String name, alias, qName, suffix, db, owner, cmd;
		int index, ind;
		ITable table;
		ICommandTable command;
		Tables tables = dbc.getDatabase().getTables();
		for (int i = 0; i < tables.size(); i++) {
			table = tables.getTable(i);
			name = table.getName();
			table.setName(name);
			alias = table.getAlias();
			table.setAlias(alias);
			qName = table.getQualifiedName();
			index = qName.indexOf(".");
			if (index != -1) {
				suffix = qName.substring(index);
				db = bag.getStringValue("Database");
				if (db != null && db.length() > 0) {
					table.setQualifiedName(db + suffix);
				}
			}
			if (table instanceof CommandTable) {
				command = (ICommandTable)table;
				cmd = command.getCommandText();
				// The upper-case keyword is looked for first, then the lower-case one; mixed case
				// is not matched. Skipping 8 characters drops the keyword and its trailing space,
				// so EXECUTE MyProc 1 with Database DB and owner dbo becomes EXECUTE DB.dbo.MyProc
				// 1, and a lower-case execute comes out in upper case. Nothing changes unless
				// Database is set and the owner property is non-empty.
				ind = cmd.indexOf("EXECUTE ");
				if (ind == -1) {
					ind = cmd.indexOf("execute ");
				}
				if (ind != -1) {
					db = bag.getStringValue("Database");
					if (db != null) {
						owner = bag.getStringValue("B1iP.DBOwner");
						if (owner != null && owner.length() > 0) {
							String prefix = cmd.substring(0, ind);
							suffix = cmd.substring(ind + 8);
							cmd = prefix + "EXECUTE " + db + "." + owner + "." + suffix; 	  
							command.setCommandText(cmd);
						}
					}
				}
			}
			IConnectionInfo connectionInfo = table.getConnectionInfo();
			connectionInfo.setAttributes(bag);
			if (user != null) {
				connectionInfo.setUserName(user);
				connectionInfo.setPassword(pwd);
			}
			connectionInfo.setKind(ConnectionInfoKind.SQL);
			table.setConnectionInfo(connectionInfo);
			Connection oldConnection = new Connection();
			oldConnection.setConnectionInfo(tables.getTable(i).getConnectionInfo());
			Connection newConnection = new Connection();
			newConnection.setConnectionInfo(connectionInfo);
			dbc.replaceConnection(oldConnection, newConnection, 1);
		}
	}

    /**
     * Creates a fresh viewer per HTTP call, bound to the job's report source and printing in
     * ActiveX mode; only the call that opened the document refreshes it, and later calls on the
     * same job do not.
     */
    private static CrystalReportViewer createViewer(ReportJob job, boolean init) throws ReportSDKExceptionBase, java.lang.Exception {
        final CrystalReportViewer viewer = new CrystalReportViewer ();
        viewer.setReportSource(job.reportSource);
	    viewer.setOwnPage(true);
   	    viewer.setPrintMode(CrPrintMode.ACTIVEX);

        if (init) { viewer.refresh(); }
        return viewer;
    }

    /**
     * Releases a job's report and deletes its temp files. It can run more than once, because each
     * field is nulled after release and a missing file only makes delete return false. It runs on
     * session unbinding, on expiry through valueUnbound, on a failed fetch that had something
     * open, and right after direct rendering. The report source is disposed through a throwaway
     * viewer bound to it, and then the document is closed if it is still open.
     */
    private static void cleanupReport(ReportJob job) throws ReportSDKExceptionBase {
        File fil;
        if (job.reportSource != null) {
            CrystalReportViewer cleaner = new CrystalReportViewer();
            cleaner.setReportSource(job.reportSource);
            cleaner.dispose();
            job.reportSource = null;
        }
        if (job.rcd != null) {
            if (job.rcd.isOpen()) {
                job.rcd.close();
            }
            job.rcd = null;
        }

        // Cleanup of temp files
        final String baseFile = job.getBaseFile();
        fil = new File(baseFile + "rpt");
        fil.delete();

        // Only XML-sourced jobs have .xml and .xsd files staged.
        if (job.isXmlRpt) {
            fil = new File(baseFile + "xml");
            fil.delete();
            fil = new File(baseFile + "xsd");
            fil.delete();
        }
    }

	/**
	 * Converts request text to the value object a report parameter takes, chosen by type keyword.
	 * string keeps the text, integer, double and bool go through the wrapper constructors, date
	 * goes through the Date(String) parser and date2 through the pattern yyyy-MM-dd, and any other
	 * keyword keeps the text. Example: integer with 42 gives Integer 42, and bool with yes gives
	 * Boolean false because only true, in any case, parses as true. Text that does not fit the
	 * type makes the constructor or parser throw, and the exception reaches the caller.
	 */
	private static Object cnvParam(String type, String val) throws Exception {
		Object ret, o=null;
		DateFormat df;
		if (val.isEmpty()) { o = null; }
		if (type.equals("string") == true) {
			ret = val;
		} else if (type.equals("integer") == true) {
			ret = new Integer(val);
		} else if (type.equals("double") == true) {
			ret = new Double(val);
		} else if (type.equals("bool") == true) {
			ret = new Boolean(val);
		} else if (type.equals("date") == true) {
			ret = new Date(val);
		} else if (type.equals("date2") == true) {
		    df = new SimpleDateFormat("yyyy-MM-dd");
			ret = df.parse(val);
		} else { ret = val; }
		return ret;
	}

    /**
     * Must run before any request, since every path is built from basePath. It empties the temp
     * directory of leftovers, failing if a file cannot be deleted, and schedules run on a new
     * timer, first after 60000 ms and then every 60000 ms.
     */
    public synchronized void initialize(String path) throws Exception {
        this.basePath = path;
        cleanupTempDir();
       
        this.cleanup = new NamedTimer("ReportRequest-GC", true);
        this.cleanup.schedule(this, 60000L, 60000L);
    }

    /**
     * Stops the timer, forgets parked jobs and empties the temp directory, which removes those
     * jobs' files; jobs already in sessions keep their objects but lose their files too. The
     * viewer image cleaner is stopped only if a fetch started it.
     */
    public synchronized void shutdown() throws Exception {
        this.cleanup.cancel();
        this.cleanup = null;
        this.requests.clear();
        cleanupTempDir();

        this.basePath = null;
        if (this.sctx != null) {
            CrystalImageCleaner.stop(this.sctx);
            this.sctx = null;
        }
    }

    public synchronized void apply(BizProcMessage inMsg, BizProcMessage outMsg, BizProcessor bpc) throws Exception {
        final String reqID = SecureID.getID();
		boolean ret;

        CTor();
        byte[] inMsgB = inMsg.getMSGPayload();
        this.reqXml.process(inMsgB);

        ret = applyOldSchema(outMsg, bpc, reqID);
        if (ret) return;
        ret = applyNewSchema(outMsg, bpc, reqID);
        if (ret) return;
        ret = applyParamsRequest(outMsg, bpc, reqID);
        if (ret) return;
        throw new XcelleratorException(148);
    }

    /**
     * Groups values by parameter name, so two parameter elements named Region with v1 N and S
     * become one ReportParam holding two values, which setParameters passes as a two-element
     * array; the map is locked the same way the ReportJob constructor locks it.
     */
    private static void addParameter(TreeMap params, String name, String type, String v1, String v2) {
        ReportParam rp;

		synchronized(params) {
            rp = (ReportParam)params.get(name);
            if (rp == null) {
                rp = new ReportParam(name);
                params.put(name, rp);
            }
            ReportParam.ParamValue pv = new ReportParam.ParamValue(type, v1, v2);
            rp.values.add(pv);
        }
    }

    /**
     * Answers a reportparams request with the parameter list of a template. The template is taken
     * from bizstore, file or inlined text, in that order of preference, and with none present the
     * method returns false. Loading failures are not thrown: their text goes into an exception
     * element, and the reply still names the template source. The finally block disposes the
     * opened document and deletes the temp copy whether or not anything failed.
     */
    private boolean applyParamsRequest(BizProcMessage outMsg, BizProcessor bpc, String reqID) throws Exception {
        SAXDocBase.ResultIterator res;
        SAXDocRetriever.ResultPlusNSList rpnl;
        String s;

        String uriTb = null;
        String uriTf = null;
        String docT = null;
        String exTxt = null;

        ReportClientDocument rcd = null;
        String rptFile = null;
        try {
            try {
                res = this.reqXml.getXPathExpressionResult("/xci:reportparams/xci:template-bizstore");
                if (res.hasNext()) {
                    rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                    uriTb = rpnl.result.toString();
                } else {
                    res = this.reqXml.getXPathExpressionResult("/xci:reportparams/xci:template-file");
                    if (res.hasNext()) {
                        rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                        uriTf = rpnl.result.toString();
                    } else {
                        res = this.reqXml.getXPathExpressionResult("/xci:reportparams/xci:template-inlined");
                        if (res.hasNext()) {
                            rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                            docT = rpnl.result.toString();
                        } else {
                            return false;
                        }
                    }
                }

                // The path is recorded before staging, so the finally block can delete a partly
                // written copy.
                rptFile = basePath + File.separator + REPORTS_TEMP + File.separator + reqID + ".rpt";
                prepareReportFile(null, null, uriTb, uriTf, docT, "rpt", reqID, false, bpc);
                rcd = new ReportClientDocument();
                rcd.setReportAppServer("inproc:jrc");
			    rcd.open(rptFile,0);
            } catch (Throwable th) {
                exTxt = th.toString();
            }

            XMLTagAssembler xml = new XMLTagAssembler ("xci:reportparams", "", "xmlns:xci=\"urn:com.sap.b1i.xcellerator:intdoc\"", 500);
            xml.appendAttribute("xmlns:xsi","http://www.w3.org/2001/XMLSchema-instance");
            xml.appendAttribute("xsi:schemaLocation","urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.system.xc/xsd/reportparams.xsd");
            if (uriTb != null) {
                XMLTagAssembler tB = xml.attachTag("xci:template-bizstore");
                tB.appendContent(uriTb);
                tB.close();
            } else if (uriTf != null) {
                XMLTagAssembler tF = xml.attachTag("xci:template-file");
                tF.appendContent(uriTf);
                tF.close();
            } else if (docT != null) {
                XMLTagAssembler tI = xml.attachTag("xci:template-inlined");
                // An inlined template is echoed as the placeholder $$$ rather than its encoded
                // content.
                tI.appendContent("$$$");
                tI.close();
            }
            if (exTxt != null) {
                XMLTagAssembler exception = xml.attachTag("xci:exception");
                exception.appendContent(exTxt);
                exception.close();
            }
            // Parameter information is appended only when the template opened.
            if (rcd != null) {
                getParamInfo(rcd, xml);
            }
            xml.close();

            s = xml.getResult().toString();
            byte[] data = s.getBytes("UTF-8");

            outMsg.setXMLMSGPayload(data);

            return true;
        } finally {
            if (rcd != null) {
	            Object rs = rcd.getReportSource();
		    	CrystalReportViewer cleaner = new CrystalReportViewer();
		    	cleaner.setReportSource(rs);
                cleaner.dispose();
	            if (rcd.isOpen()) { rcd.close(); }
                rcd = null;
            }
            if (rptFile != null) {
                File fil = new File(rptFile);
                fil.delete();
            }
        }
    }

    private boolean applyOldSchema(BizProcMessage outMsg, BizProcessor bpc, String reqID) throws Exception {
        SAXDocBase.ResultIterator res;
        SAXDocRetriever.ResultPlusNSList rpnl;
        String s;

        int expires = EXPIRY_TIME;
        int directMode = 0;
        String format = "htm";
        int reportKind = 0;
        String reportDoc = "???";
        String user = null;
        String password = "";
        boolean isXmPrintVers = false;
        TreeMap dbParams = new TreeMap();
        String exTxt = null;
        byte[] reportResult = null;

        SAXDocBase.ResultIterator res1, res2, res3, res4, res5;
        TreeMap reportParams = new TreeMap();
		TreeMap dsProperties = new TreeMap();

        BizStoreAccessor acc = bpc.getAccessor();

        String printerName = "";
        boolean collated = false;
        int numberOfCopies = 1;
        PrinterDuplex duplex = PrinterDuplex.simplex;
        PaperSize paperSize = PaperSize.useDefault;
        int startPage = 0;
        int endPage = 0;

        try {
            res = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:report/@kind");
            if (!res.hasNext()) { return false; }
            if (res.hasNext()) {
                rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                // file maps to 1, template and image map to 2 (a base64 template), report maps to
                // 3 (base64 finished output), and any other value stays 0, a bizstore path.
                if (rpnl.result.toString().equals("file")) {
                    reportKind = 1;
                } else if (rpnl.result.toString().equals("template")) {
                    reportKind = 2;
                } else if (rpnl.result.toString().equals("image")) {
                    reportKind = 2;
                } else if (rpnl.result.toString().equals("report")) {
                    reportKind = 3;
                }
            }

            res = this.reqXml.getXPathExpressionResult("/xci:reportrequest/@expires");
            if (res.hasNext()) {
                rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                String expiresS = rpnl.result.toString();
                try {
                    // Values that do not parse or are not positive fall back to the default, so
                    // abc and -5 both give 10.
                    expires = Integer.parseInt(expiresS);
                    if (expires <= 0) { expires = EXPIRY_TIME; }
                } catch (NumberFormatException ex) {
                    expires = EXPIRY_TIME;
                }
            }

            res = this.reqXml.getXPathExpressionResult("/xci:reportrequest/@directMode");
            if (res.hasNext()) {
                rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                String directModeS = rpnl.result.toString();
                // true gives mode 1, both gives mode 2, and any other text leaves mode 0.
                if (directModeS.equals("true")) {
                    directMode = 1;
                } else if (directModeS.equals("both")) {
                    directMode = 2;
                }
            }

            res = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:report");
            if (res.hasNext()) {
                rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                reportDoc = rpnl.result.toString();
            }
            res = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:report/@format");
            if (res.hasNext()) {
                rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                format = rpnl.result.toString();
            }
            // For the file kind the name goes through File, which normalizes repeated and trailing
            // separators.
            if (reportKind == 1) {
                final File fil = new File(reportDoc);
                reportDoc = fil.getPath();
            }

            res = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:logon/@user");
            if (res.hasNext()) {
                rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                user = rpnl.result.toString();
            }

            res = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:logon/@password");
            if (res.hasNext()) {
                rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                password = rpnl.result.toString();
                password = this.dc.check(password);
            }

            // Names and values are paired by position, so their counts must match: an empty name,
            // a name without a value, or a value left over after the loop each throws.
            final SAXDocBase.ResultIterator prp1 = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:ds-property/@name");
            final SAXDocBase.ResultIterator prp2 = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:ds-property/@value");
            while (prp1.hasNext()) {
                rpnl = (SAXDocRetriever.ResultPlusNSList)prp1.next();
                String name = rpnl.result.toString();
                if (name.equals("")) { throw new XcelleratorException(122, name + ", " + decorateReportDoc(reportDoc, reportKind, false)); }
                String value = "";
                if (!prp2.hasNext()) { throw new XcelleratorException(123, decorateReportDoc(reportDoc, reportKind, false)); }
                rpnl = (SAXDocRetriever.ResultPlusNSList)prp2.next();
                value = rpnl.result.toString();
		        dsProperties.put(name, value);
            }
            if (prp2.hasNext()) { throw new XcelleratorException(123, decorateReportDoc(reportDoc, reportKind, false)); }

            // parameter/name/type/v1/v2/parameterInDB
            res1 = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:parameter/@name");
            res2 = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:parameter/@type");
            res3 = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:parameter/@v1");
            res4 = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:parameter/@v2");
            res5 = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:parameter/@parameterInDB");
            // The five attribute iterators advance together, pairing the k-th name with the k-th
            // type, v1, v2 and parameterInDB. Running out of any of them before the names are used
            // up throws, and so does an empty name or an empty type. Empty v1 and v2 are allowed
            // and later mean no value.
            while (res1.hasNext()) {
                rpnl = (SAXDocRetriever.ResultPlusNSList)res1.next();
                String name = rpnl.result.toString();
                if (name.equals("")) { throw new XcelleratorException(114, name + ", " + decorateReportDoc(reportDoc, reportKind, false)); }

                String type = "string";
                String v1 = "";
                String v2 = "";
				String parameterInDB = "false";
		
                if (!res2.hasNext()) { throw new XcelleratorException(113, decorateReportDoc(reportDoc, reportKind, false)); }
                rpnl = (SAXDocRetriever.ResultPlusNSList)res2.next();
                type = rpnl.result.toString();
                if (type.equals("")) { throw new XcelleratorException(157, name + ", " + decorateReportDoc(reportDoc, reportKind, false)); }

                if (!res3.hasNext()) { throw new XcelleratorException(113, decorateReportDoc(reportDoc, reportKind, false)); }
                rpnl = (SAXDocRetriever.ResultPlusNSList)res3.next();
                v1 = rpnl.result.toString();

				if (!res4.hasNext()) { throw new XcelleratorException(113, decorateReportDoc(reportDoc, reportKind, false)); }
                rpnl = (SAXDocRetriever.ResultPlusNSList)res4.next();
                v2 = rpnl.result.toString();

				if (!res5.hasNext()) { throw new XcelleratorException(113, decorateReportDoc(reportDoc, reportKind, false)); }
                rpnl = (SAXDocRetriever.ResultPlusNSList)res5.next();
                parameterInDB = rpnl.result.toString();
				// Parameters marked parameterInDB go into this request's own map for stored-procedure use.
				// They are not set as ordinary report parameters.
				if(parameterInDB.equals("true") == true){
				    addParameter(dbParams, name, type, v1, v2);
				}else{
				    addParameter(reportParams, name, type, v1, v2);
				}
            }
            // Leftover type, v1 or v2 entries after the names are exhausted also count as a
            // mismatch.
            if (res2.hasNext() || res3.hasNext() || res4.hasNext()) {
		        throw new XcelleratorException(113, decorateReportDoc(reportDoc, reportKind, false));
            }

            // printOptions
            res = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:printOptions/@printerName");
            if (res.hasNext()) {
                rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                printerName = rpnl.result.toString();
                // Print options are read only when a printer name is given. Without one, the job
                // keeps the defaults and exportToFormat still receives the options object.
                if(printerName.length() > 0) {
                    res = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:printOptions/@collated");
                    if (res.hasNext()) {
                        rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                        if("true".equals(rpnl.result.toString())) {
                            collated = true;
                        }
                    }
                    res = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:printOptions/@numberOfCopies");
                    if (res.hasNext()) {
                        rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                        if(rpnl.result.toString().length() > 0) {
                            // A non-numeric copy count throws NumberFormatException, which ends up
                            // as the reply's exception text.
                            numberOfCopies = Integer.parseInt(rpnl.result.toString());
                        }
                    }
                    res = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:printOptions/@duplex");
                    if (res.hasNext()) {
                        rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                        String duplexStr = rpnl.result.toString();
                        if(duplexStr.length() > 0) {
                            // An unknown duplex word keeps simplex.
                            if(duplexStr.equals("useDefault"))
                                duplex = PrinterDuplex.useDefault;
                            else if(duplexStr.equals("simplex"))
                                duplex = PrinterDuplex.simplex;
                            else if(duplexStr.equals("vertical"))
                                duplex = PrinterDuplex.vertical;
                            else if(duplexStr.equals("horizontal"))
                                duplex = PrinterDuplex.horizontal;
                        }
                    }
                    res = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:printOptions/@paperSize");
                    if (res.hasNext()) {
                        rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                        if(rpnl.result.toString().length() > 0) {
                            paperSize = PaperSize.from_string(rpnl.result.toString());
                        }
                    }

                    // endPage is read only inside the startPage branch. The handler adds a page
                    // range only for a non-zero startPage, so startPage 2 with endPage 5 prints
                    // pages 2 to 5, and an absent startPage prints the whole report.
                    res = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:printOptions/@startPage");
                    if (res.hasNext()) {
                        rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                        if(rpnl.result.toString().length() > 0) {
                            startPage = Integer.parseInt(rpnl.result.toString());
                        }
                        res = this.reqXml.getXPathExpressionResult("/xci:reportrequest/xci:printOptions/@endPage");
                        if (res.hasNext()) {
                            rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                            if(rpnl.result.toString().length() > 0) {
                                endPage = Integer.parseInt(rpnl.result.toString());
                            }
                        }
                    }
                }
            }

            // correct values for direct mode pdf:
            if (directMode == 1 || directMode == 2) {
                // Direct mode has no viewer, so an empty, htm or htp format is turned into pdf.
                if (format.length() == 0) {
                    format = "pdf";
                } else if (format.equals("htm") || format.equals("htp")) {
                    format = "pdf";
                }
                // Mode 1 keeps nothing, so the reply reports a lifetime of 0.
                if (directMode == 1) { expires = 0; }
            }

            String reportFile = "";
            String tmpDir;
            // Bizstore kind: the document at reportDoc plus .rpt is fetched and copied to the temp
            // directory; mkdir creates only the last level, so basePath itself must exist.
            if (reportKind == 0) {
	            BizStoreURI buri = new BizStoreURI(reportDoc + ".rpt");
	            final BizProcMessage rpt = bpc.getDocument(buri);
	            if (rpt == null) { throw new XcelleratorException(115, decorateReportDoc(reportDoc, reportKind, false)); }
	            tmpDir = basePath + File.separator + REPORTS_TEMP;
	            File fi = new File(tmpDir);
	            if (!fi.isDirectory()) {
	                if(!fi.mkdir()) { throw new XcelleratorException(116, tmpDir); 	}
	            }
	            reportFile = tmpDir + File.separator + reqID + ".rpt";
	            writeFile(reportFile, rpt.getMSGPayload());
            } else if (reportKind == 1) {
	            // File kind: the name is resolved inside the reports directory and then copied, so
	            // the job works on its own <reqID>.rpt like the other kinds and cleanupReport
	            // deletes only that copy.
	            reportFile = resolveReportsFile(reportDoc + ".rpt");
	            File fi = new File(reportFile);
	            if (!fi.exists()) { throw new XcelleratorException(115, decorateReportDoc(reportDoc, reportKind, false)); }
	            tmpDir = basePath + File.separator + REPORTS_TEMP;
	            fi = new File(tmpDir);
	            if (!fi.isDirectory()) {
	                if(!fi.mkdir()) { throw new XcelleratorException(116, tmpDir); 	}
	            }
	            byte[] buffer = readFile(reportFile);
	            reportFile = tmpDir + File.separator + reqID + ".rpt";
				writeFile(reportFile, buffer);
            } else if (reportKind == 2) {
	            // Template kind: the element text is base64, and an empty decoding is rejected.
	            Base64 b64 = new Base64();
	            byte[] buffer = b64.handle(reportDoc);
	            if (buffer.length == 0) { throw new XcelleratorException(115, decorateReportDoc(reportDoc, reportKind, false)); }
	            tmpDir = basePath + File.separator + REPORTS_TEMP;
	            File fi = new File(tmpDir);
	            if (!fi.isDirectory()) {
	                if(!fi.mkdir()) { throw new XcelleratorException(116, tmpDir); 	}
	            }
	            reportFile = tmpDir + File.separator + reqID + ".rpt";
	            writeFile(reportFile, buffer);
            } else { // image
                // Report kind: the decoded bytes are the final result, and no template is staged.
                Base64 b64 = new Base64();
                reportResult = b64.handle(reportDoc);

                if (reportResult.length == 0) { throw new XcelleratorException(124, decorateReportDoc(reportDoc, reportKind, false)); }
            }

            ReportJob job = new ReportJob(reqID, isXmPrintVers, expires, user, password, dsProperties, reportParams, directMode);
            job.dbParams = dbParams;
            job.setFormat(format);
            if(printerName.length() > 0){
                job.printOptions.setPrinterName(printerName);
                job.printOptions.setCollated(collated);
                job.printOptions.setNumberOfCopies(numberOfCopies);
                job.printOptions.setPrinterDuplex(duplex);
                job.printOptions.setPaperSize(paperSize);
                if(startPage != 0)
                    job.printOptions.addPrinterPageRange(new PrintReportOptions.PageRange(startPage, endPage));
            }

            // Direct rendering opens, exports and cleans up in one go, so the temp files are gone
            // before the reply is written; a decoded report-kind result skips this step.
            if ((directMode == 1 || directMode == 2) && reportResult == null) {
                try {
                    createReportSource(job);
                    reportResult = exportToFormat(job);
                } finally {
                    cleanupReport(job);
                }
            }
            // Storing the bytes as reportImage lets a later fetch of a mode 2 job serve them
            // without reopening the already deleted template.
            if (directMode == 1 || directMode == 2) {
                if (logger.isLoggable(Level.CONFIG)) logger.log(Level.CONFIG, "186", job.toString());
                job.setReportImage(reportResult);
            }
            // Parked only in modes 0 and 2; a mode 1 job is dropped when this method ends.
            if (directMode == 0 || directMode == 2) {

                if (logger.isLoggable(Level.CONFIG)) logger.log(Level.CONFIG, "184", job.toString());

	            requests.put(reqID, job);
            }
        } catch (Throwable th) {
            // Whatever was parsed before the failure is still echoed below.
            exTxt = th.toString();
        }

        XMLTagAssembler xml = new XMLTagAssembler ("xci:reportrequest", "", "xmlns:xci=\"urn:com.sap.b1i.xcellerator:intdoc\"", 500);
        xml.appendAttribute("xmlns:xsi","http://www.w3.org/2001/XMLSchema-instance");
        xml.appendAttribute("xsi:schemaLocation","urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.system.xc/xsd/reportrequest.xsd");
        // The id is left empty in mode 1 because no parked job could be fetched with it.
        xml.appendAttribute("id", directMode == 1 ? "" : reqID);
        xml.appendAttribute("expires", "" + expires);
            String directModeS = "both";
        if (directMode == 0) {
            directModeS = "false";
        } else if (directMode == 1) {
            directModeS = "true";
        }
        xml.appendAttribute("directMode", directModeS);
        XMLTagAssembler report = xml.attachTag("xci:report");
            String kind = "bizstore";
            if (reportKind == 1) {
                kind = "file";
            } else if (reportKind == 2) {
                kind = "template";
        } else if (reportKind == 3) {
            kind = "report";
        }
        report.appendAttribute("kind", kind);
        report.appendAttribute("format", format);
        if (reportKind == 2 || reportKind == 3) {
            // Encoded template or output content is replaced by the placeholder $$$ instead of
            // being echoed.
            report.appendContent("$$$");
        } else {
            report.appendContent(reportDoc);
        }
        report.close();
        XMLTagAssembler logon = xml.attachTag("xci:logon");
        logon.appendAttribute("user", user == null ? "" : user);
        logon.appendAttribute("password", "???");
        logon.close();
		// After a direct-mode createReportSource this map holds only the connection attributes it
		// read back, keyed like 0-Database, and no longer the request's properties.
		Set entries = dsProperties.entrySet();
		Iterator it = entries.iterator();
		while (it.hasNext()) {
            Map.Entry curr = (Map.Entry)it.next();
			XMLTagAssembler prop = xml.attachTag("xci:ds-property");
            prop.appendAttribute("name", (String)curr.getKey());
            prop.appendAttribute("value", (String)curr.getValue());
            prop.close();
		}

        // Only ordinary parameters are echoed; those marked parameterInDB went to dbParams and are
        // left out, and the parameterInDB attribute itself is not written.
        synchronized (reportParams) {
            Set keys = reportParams.keySet();
            it = keys.iterator();
            while (it.hasNext()) {
                String name = (String)it.next();
                ReportParam curr = (ReportParam)reportParams.get(name);
                Iterator it2 = curr.values.iterator();
                while (it2.hasNext()) {
			        ReportParam.ParamValue pv = (ReportParam.ParamValue)it2.next();
                    XMLTagAssembler param = xml.attachTag("xci:parameter");
                    param.appendAttribute("name", name);
                    param.appendAttribute("type", "" + pv.type);
                    param.appendAttribute("v1", pv.v1);
                    param.appendAttribute("v2", pv.v2);
                    param.close();
                }
            }
        }

        if (exTxt != null) {
            XMLTagAssembler exception = xml.attachTag("xci:exception");
            exception.appendContent(exTxt);
            exception.close();
        }
        if (reportResult != null) {
            // A result in any format other than xml is converted to an XML payload through the
            // message class before being embedded under result.
            if (!format.equals("xml")) {
                BizProcMessage tmp = new BizProcMessage(reportResult, format);
                tmp.convert2PayloadType("xml", acc);
                reportResult = tmp.getMSGPayload();
            }
            XMLTagAssembler result = xml.attachTag("xci:result");
            result.appendDocument(reportResult, true);
            result.close();
        }
        xml.close();

        s = xml.getResult().toString();
        byte[] data = s.getBytes("UTF-8");

        outMsg.setXMLMSGPayload(data);

        return true;
    }

    /**
     * Handles the reportrequest2 layout and returns false when the root has no expires attribute.
     * An image element makes it an image request and skips every report section. Otherwise a
     * template is required, and the XML data and the schema are each taken from bizstore, file,
     * parallel or inlined sources. The rest follows applyOldSchema: files are staged, the job is
     * built and then rendered, parked or both, and failures become exception text in a reply, with
     * true returned. isXmlReportSrc is never changed, so every template job here is XML-sourced.
     */
    private boolean applyNewSchema(BizProcMessage outMsg, BizProcessor bpc, String reqID) throws Exception {
        SAXDocBase.ResultIterator res;
        SAXDocRetriever.ResultPlusNSList rpnl;
        String s;

        int expires = EXPIRY_TIME;
        int directMode = 0;
        String format = "htm";
        int reportKind = -1;
        String docI = null;
        String uriTb = null;
        String uriTf = null;
        String docT = null;
        String uriXb = null;
        String uriXf = null;
		String docX = null;
        String uriSb = null;
        String uriSf = null;
        String docS = null;
        boolean isXmlReportSrc = true;
        TreeMap dbParams = new TreeMap();
        String user = null;
        String password = "";
        String exTxt = null;
        byte[] reportResult = null;

        SAXDocBase.ResultIterator res1, res2, res3, res4, res5;
        TreeMap reportParams = new TreeMap();
		TreeMap dsProperties = new TreeMap();

        BizStoreAccessor acc = bpc.getAccessor();

        String printerName = "";
        boolean collated = false;
        int numberOfCopies = 1;
        PrinterDuplex duplex = PrinterDuplex.simplex;
        PaperSize paperSize = PaperSize.useDefault;
        int startPage = 0;
        int endPage = 0;

        try {
            res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/@expires");
            if (!res.hasNext()) { return false; }
            if (res.hasNext()) {
                rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                String expiresS = rpnl.result.toString();
                try {
                    expires = Integer.parseInt(expiresS);
                    if (expires <= 0) { expires = EXPIRY_TIME; }
                } catch (NumberFormatException ex) {
                    expires = EXPIRY_TIME;
                }
            }

            res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/@directMode");
            if (res.hasNext()) {
                rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                String directModeS = rpnl.result.toString();
                if (directModeS.equals("true")) {
                    directMode = 1;
                } else if (directModeS.equals("both")) {
                    directMode = 2;
                }
            }

            res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/@format");
            if (res.hasNext()) {
                rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                format = rpnl.result.toString();
            }

            res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:image");
            if (res.hasNext()) {
                rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                docI = rpnl.result.toString();
				// Kind 3 marks an image request; the other kinds are 0 for bizstore, 1 for file
				// and 2 for an inlined template, and -1 remains only when no template is found,
				// which throws.
				reportKind = 3;
            }else{
                res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:template-bizstore");
                if (res.hasNext()) {
                    rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                    uriTb = rpnl.result.toString();
                    reportKind = 0;
                } else {
                    res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:template-file");
                    if (res.hasNext()) {
                        rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                        uriTf = rpnl.result.toString();
                        reportKind = 1;
                    } else {
                        res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:template-inlined");
                        if (res.hasNext()) {
                            rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                            docT = rpnl.result.toString();
                            reportKind = 2;
                        } else {
                            throw new XcelleratorException(154, decorateReportDoc("", reportKind, true));
                        }
                    }
                }

                // Logon and data source properties are read only when a logon user is present;
                // without one, dsProperties holds only the XML file entries added later.
                res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:reportFromXxxSource/xci:logon/@user");
                if (res.hasNext()) {
                    rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                    user = rpnl.result.toString();

                    res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:reportFromXxxSource/xci:logon/@password");
                    if (res.hasNext()) {
                        rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                        password = rpnl.result.toString();
                        password = this.dc.check(password);
                    }
                    final SAXDocBase.ResultIterator prp1 = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:reportFromXxxSource/xci:ds-property/@name");
                    final SAXDocBase.ResultIterator prp2 = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:reportFromXxxSource/xci:ds-property/@value");
                    while (prp1.hasNext()) {
                        rpnl = (SAXDocRetriever.ResultPlusNSList)prp1.next();
                        String name = rpnl.result.toString();
                        if (name.equals("")) { throw new XcelleratorException(122, name + ", " + decorateReportDoc(uriTb, uriTf, reportKind)); }
                        String value = "";
                        if (!prp2.hasNext()) { throw new XcelleratorException(123, decorateReportDoc(uriTb, uriTf, reportKind)); }
                        rpnl = (SAXDocRetriever.ResultPlusNSList)prp2.next();
                        value = rpnl.result.toString();
                        dsProperties.put(name, value);
                    }
                    if (prp2.hasNext()) { throw new XcelleratorException(123, decorateReportDoc(uriTb, uriTf, reportKind)); }
                }

                res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:reportFromXmlSource/xci:indoc-bizstore");
                if (res.hasNext()) {
                    rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                    uriXb = rpnl.result.toString();
                } else {
                    res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:reportFromXmlSource/xci:indoc-file");
	                if (res.hasNext()) {
                        rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                        uriXf = rpnl.result.toString();
	                } else {
                        // Nothing is recorded for parallel: with uriXb, uriXf and docX all null,
                        // prepareReportFile derives the data file from the template's own URI.
                        res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:reportFromXmlSource/xci:indoc-parallel");
                        if (res.hasNext()) {

                            // parallel document, derived from the template name

                        } else {
                            // An inlined document is the subtree inside indoc-inlined, taken as
                            // text; with no source of any kind an exception is thrown.
                            res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:reportFromXmlSource/xci:indoc-inlined/*");
                            if (res.hasNext()) {
                                rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                                docX = rpnl.result.toString();
                            } else {
                                throw new XcelleratorException(155, decorateReportDoc(uriTb, uriTf, reportKind));
                            }
                        }
                    }
                }

                res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:reportFromXmlSource/xci:schema-bizstore");
                if (res.hasNext()) {
                    rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                    uriSb = rpnl.result.toString();
                } else {
                    res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:reportFromXmlSource/xci:schema-file");
	                if (res.hasNext()) {
                        rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                        uriSf = rpnl.result.toString();
	                } else {
                        res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:reportFromXmlSource/xci:schema-parallel");
                        // Parallel schema: as with the data file, the schema name is later derived
                        // from the template URI, so Invoice.rpt gives Invoice.xsd.
                        if (res.hasNext()) {

                            // parallel schema, derived from the template name

                        } else {
		                    res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:reportFromXmlSource/xci:schema-inlined/*");
                            if (res.hasNext()) {
                                rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                                docS = rpnl.result.toString();
                            } else {
                                throw new XcelleratorException(156, decorateReportDoc(uriTb, uriTf, reportKind));
                            }
                        }
                    }
                }

                // parameter/name/type/v1/v2/parameterInDB
                res1 = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:parameter/@name");
                res2 = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:parameter/@type");
                res3 = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:parameter/@v1");
                res4 = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:parameter/@v2");
                res5 = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:report/xci:parameter/@parameterInDB");
                // Same position-based pairing and the same checks as in the old layout.
                while (res1.hasNext()) {
                    rpnl = (SAXDocRetriever.ResultPlusNSList)res1.next();
                    final String name = rpnl.result.toString();
                    if (name.equals("")) { throw new XcelleratorException(114, name + ", " + decorateReportDoc(uriTb, uriTf, reportKind)); }

                    String type = "string";
                    String v1 = "";
                    String v2 = "";
			    	String parameterInDB = "false";

                    if (!res2.hasNext()) { throw new XcelleratorException(113, decorateReportDoc(uriTb, uriTf, reportKind)); }
                    rpnl = (SAXDocRetriever.ResultPlusNSList)res2.next();
                    type = rpnl.result.toString();
                    if (type.equals("")) { throw new XcelleratorException(157, name + ", " + decorateReportDoc(uriTb, uriTf, reportKind)); }

                    if (!res3.hasNext()) { throw new XcelleratorException(113, decorateReportDoc(uriTb, uriTf, reportKind)); }
                    rpnl = (SAXDocRetriever.ResultPlusNSList)res3.next();
                    v1 = rpnl.result.toString();

		            if (!res4.hasNext()) { throw new XcelleratorException(113, decorateReportDoc(uriTb, uriTf, reportKind)); }
                    rpnl = (SAXDocRetriever.ResultPlusNSList)res4.next();
                    v2 = rpnl.result.toString();

		            if (!res5.hasNext()) { throw new XcelleratorException(113, decorateReportDoc(uriTb, uriTf, reportKind)); }
                    rpnl = (SAXDocRetriever.ResultPlusNSList)res5.next();
                    parameterInDB = rpnl.result.toString();
                    if(parameterInDB.equals("true") == true){
                        addParameter(dbParams, name, type, v1, v2);
                    }else{
				        addParameter(reportParams, name, type, v1, v2);
				    }
	            }

                if (res2.hasNext() || res3.hasNext() || res4.hasNext()) { throw new XcelleratorException(113, decorateReportDoc(uriTb, uriTf, reportKind)); }

                // printOptions
                res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:printOptions/@printerName");
                if (res.hasNext()) {
                    rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                    printerName = rpnl.result.toString();
                    if(printerName.length() > 0) {
                        res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:printOptions/@collated");
                        if (res.hasNext()) {
                            rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                            if("true".equals(rpnl.result.toString())) {
                                collated = true;
                            }
                        }
                        res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:printOptions/@numberOfCopies");
                        if (res.hasNext()) {
                            rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                            if(rpnl.result.toString().length() > 0) {
                                numberOfCopies = Integer.parseInt(rpnl.result.toString());
                            }
                        }
                        res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:printOptions/@duplex");
                        if (res.hasNext()) {
                            rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                            String duplexStr = rpnl.result.toString();
                            if(duplexStr.length() > 0) {
                                if(duplexStr.equals("useDefault"))
                                    duplex = PrinterDuplex.useDefault;
                                else if(duplexStr.equals("simplex"))
                                    duplex = PrinterDuplex.simplex;
                                else if(duplexStr.equals("vertical"))
                                    duplex = PrinterDuplex.vertical;
                                else if(duplexStr.equals("horizontal"))
                                    duplex = PrinterDuplex.horizontal;
                            }
                        }
                        res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:printOptions/@paperSize");
                        if (res.hasNext()) {
                            rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                            if(rpnl.result.toString().length() > 0) {
                                paperSize = PaperSize.from_string(rpnl.result.toString());
                            }
                        }

                        res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:printOptions/@startPage");
                        if (res.hasNext()) {
                            rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                            if(rpnl.result.toString().length() > 0) {
                                startPage = Integer.parseInt(rpnl.result.toString());
                            }
                            res = this.reqXml.getXPathExpressionResult("/xci:reportrequest2/xci:printOptions/@endPage");
                            if (res.hasNext()) {
                                rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
                                if(rpnl.result.toString().length() > 0) {
                                    endPage = Integer.parseInt(rpnl.result.toString());
                                }
                            }
                        }
                    }
                }
            }

            // correct values for direct mode pdf:
            if (directMode == 1 || directMode == 2) {
                if (format.length() == 0) {
                    format = "pdf";
                } else if (format.equals("htm") || format.equals("htp")) {
                    format = "pdf";
                }
                if (directMode == 1) { expires = 0; }
            }

            // The template must come first. The xml and xsd are then looked up with the template
            // URIs as base for the "parallel" case, and all three land as <reqID>.rpt/.xml/.xsd.
            // An image request has no template sources, so these steps are skipped for it.
            if (reportKind != 3) {
                // The template is staged with no base URIs and with parallel lookup off, so it
                // must be given explicitly.
                prepareReportFile(null, null, uriTb, uriTf, docT, "rpt", reqID, false, bpc);
                // Example: a bizstore template /a/Invoice.rpt yields the parallel names
                // /a/Invoice.xml and /a/Invoice.xsd; an inlined template has no URI, so a parallel
                // source then throws.
                if (isXmlReportSrc) { prepareReportFile(uriTb, uriTf, uriXb, uriXf, docX, "xml", reqID, true, bpc); }
                if (isXmlReportSrc) { prepareReportFile(uriTb, uriTf, uriSb, uriSf, docS, "xsd", reqID, true, bpc); }
            }

            if(reportKind == 3){
                Base64 b64 = new Base64();
                reportResult = b64.handle(docI);
                if (reportResult.length == 0) { throw new XcelleratorException(124, decorateReportDoc(uriTb, uriTf, reportKind)); }
            }

            ReportJob job = new ReportJob(reqID, isXmlReportSrc, expires, user, password, dsProperties, reportParams, directMode);
            job.dbParams = dbParams;
            job.setFormat(format);
            if(printerName.length() > 0){
                job.printOptions.setPrinterName(printerName);
                job.printOptions.setCollated(collated);
                job.printOptions.setNumberOfCopies(numberOfCopies);
                job.printOptions.setPrinterDuplex(duplex);
                job.printOptions.setPaperSize(paperSize);
                if(startPage != 0)
                    job.printOptions.addPrinterPageRange(new PrintReportOptions.PageRange(startPage, endPage));
            }
            
            // Point the data source at the temporary xml and schema files:
	    	if (isXmlReportSrc) {
                // The job holds this very map, so these entries reach createReportSource even
                // though they are added after construction; with the stem /srv/reports.temp/abc.
                // they point at abc.xml and abc.xsd in that directory.
                dsProperties.put("Local XML File", job.getBaseFile() + "xml");
                dsProperties.put("Local Schema File", job.getBaseFile() + "xsd");
            }

            // Same direct rendering and cleanup as in the old layout; an image request already has
            // its result and skips this step.
            if ((directMode == 1 || directMode == 2) && reportResult == null) {
                try {
                    createReportSource(job);
                    reportResult = exportToFormat(job);
                } finally {
                    cleanupReport(job);
                }
            }
            if (directMode == 1 || directMode == 2) {
                if (logger.isLoggable(Level.CONFIG)) logger.log(Level.CONFIG, "186", job.toString());
                job.setReportImage(reportResult);
            }
            if (directMode == 0 || directMode == 2) {

                if (logger.isLoggable(Level.CONFIG)) logger.log(Level.CONFIG, "184", job.toString());

                requests.put(reqID, job);
            }

		   } catch (Throwable th) {
	       exTxt = th.toString();
	   }

        XMLTagAssembler xml = new XMLTagAssembler ("xci:reportrequest2", "", "xmlns:xci=\"urn:com.sap.b1i.xcellerator:intdoc\"", 500);
        xml.appendAttribute("xmlns:xsi","http://www.w3.org/2001/XMLSchema-instance");
        xml.appendAttribute("xsi:schemaLocation","urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.system.xc/xsd/reportrequest.xsd");
        // As in the old layout, mode 1 replies carry no id.
        xml.appendAttribute("id", directMode == 1 ? "" : reqID);
        xml.appendAttribute("expires", "" + expires);
            String directModeS = "both";
        if (directMode == 0) {
            directModeS = "false";
        } else if (directMode == 1) {
            directModeS = "true";
        }
        xml.appendAttribute("directMode", directModeS);
        xml.appendAttribute("format", format);
        // Image content and an inlined template are echoed as the placeholder $$$.
        if (docI != null) {
            XMLTagAssembler image = xml.attachTag("xci:image");
            image.appendContent("$$$");
            image.close();
        } else {
            XMLTagAssembler report = xml.attachTag("xci:report");
                if (uriTb != null) {
                    XMLTagAssembler tB = report.attachTag("xci:template-bizstore");
                    tB.appendContent(uriTb);
                    tB.close();
                } else if (uriTf != null) {
                    XMLTagAssembler tF = report.attachTag("xci:template-file");
                    tF.appendContent(uriTf);
                    tF.close();
                } else if (docT != null) {
                    XMLTagAssembler tI = report.attachTag("xci:template-inlined");
                    tI.appendContent("$$$");
                    tI.close();
                }

                XMLTagAssembler xmlS = report.attachTag("xci:reportFromXmlSource");
                    if (uriXb != null) {
                        XMLTagAssembler xB = xmlS.attachTag("xci:indoc-bizstore");
                        xB.appendContent(uriXb);
                        xB.close();
                    } else if (uriXf != null) {
                        XMLTagAssembler xF = xmlS.attachTag("xci:indoc-file");
                        xF.appendContent(uriXf);
                        xF.close();
                    } else if (docX != null) {
                        XMLTagAssembler xI = xmlS.attachTag("xci:indoc-inlined");
                        xI.appendTree(docX);
                        xI.close();
                    } else {
		                XMLTagAssembler xP = xmlS.attachTag("xci:indoc-parallel");
		                xP.close();
	                }

                    if (uriSb != null) {
                        XMLTagAssembler sB = xmlS.attachTag("xci:schema-bizstore");
                        sB.appendContent(uriSb);
                        sB.close();
                    } else if (uriSf != null) {
                        XMLTagAssembler sF = xmlS.attachTag("xci:schema-file");
                        sF.appendContent(uriSf);
                        sF.close();
                    } else if (docS != null) {
                        XMLTagAssembler sI = xmlS.attachTag("xci:schema-inlined");
                        sI.appendTree(docS);
                        sI.close();
                    } else {
		                XMLTagAssembler sP = xmlS.attachTag("xci:schema-parallel");
		                sP.close();
	                }
                    xmlS.close();
                    XMLTagAssembler xxxS = report.attachTag("xci:reportFromXxxSource");
                        XMLTagAssembler logon = xxxS.attachTag("xci:logon");
                        logon.appendAttribute("user", user == null ? "" : user);
                        logon.appendAttribute("password", "???");
                        logon.close();
						// After a direct render this holds the read-back connection attributes, as
						// in the old layout; otherwise it holds the request's properties plus the
						// local XML and schema file entries.
						Set entries = dsProperties.entrySet();
						Iterator it = entries.iterator();
						while (it.hasNext()) {
                            Map.Entry curr = (Map.Entry)it.next();
							XMLTagAssembler prop = xxxS.attachTag("xci:ds-property");
                            prop.appendAttribute("name", (String)curr.getKey());
                            prop.appendAttribute("value", (String)curr.getValue());
                            prop.close();
						}
                    xxxS.close();
                    synchronized (reportParams) {
                        final Set keys = reportParams.keySet();
                        Iterator it1 = keys.iterator();
                        while (it1.hasNext()) {
                            final String name = (String)it1.next();
                            final ReportParam curr = (ReportParam)reportParams.get(name);
                            Iterator it2 = curr.values.iterator();
                            while (it2.hasNext()) {
			                    final ReportParam.ParamValue pv = (ReportParam.ParamValue)it2.next();
                                final XMLTagAssembler param = report.attachTag("xci:parameter");
                                param.appendAttribute("name", name);
                                param.appendAttribute("type", "" + pv.type);
                                param.appendAttribute("v1", pv.v1);
                                param.appendAttribute("v2", pv.v2);
                                param.close();
                            }
                        }
                    }
                report.close();
            }
            if (exTxt != null) {
                XMLTagAssembler exception = xml.attachTag("xci:exception");
                exception.appendContent(exTxt);
                exception.close();
        }
        if (reportResult != null) {
            if (!format.equals("xml")) {
                BizProcMessage tmp = new BizProcMessage(reportResult, format);
                tmp.convert2PayloadType("xml", acc);
                reportResult = tmp.getMSGPayload();
            }
            XMLTagAssembler result = xml.attachTag("xci:result");
            result.appendDocument(reportResult, true);
            result.close();
        }
        xml.close();

        s = xml.getResult().toString();
        byte[] data = s.getBytes("UTF-8");

        outMsg.setXMLMSGPayload(data);

                return true;
    }

    /**
     * Returns the text after the last dot, or an empty string when there is none, so a.b.rpt gives
     * rpt. A dot in a directory name counts too, so dir.v/file gives v/file.
     */
    private String getExt(String uri) {
    	int ind = uri.lastIndexOf(".");
		if(ind == -1) { return ""; }
		return uri.substring(ind + 1);
	}

	/**
	 * Replaces the text after the last dot, so Invoice.rpt with xml gives Invoice.xml; without any
	 * dot the URI is returned unchanged.
	 */
	private String repExt(String uri, String ext) {
    	int ind = uri.lastIndexOf(".");
		if(ind == -1) { return uri; }
		return uri.substring(0, ind + 1) + ext;
	}

	/**
	 * Keeps lookups inside the reports directory: both paths are canonicalized, which resolves ..
	 * and links, and the file must lie strictly below the directory. sub/Inv.rpt passes, while
	 * ../other.rpt and a name that resolves to the directory itself are refused. The joined path
	 * is returned, not the canonical one.
	 */
	private String resolveReportsFile(String name) throws Exception {
		String reportsDir = basePath + File.separator + REPORTS_DIR;
		String dirC = new File(reportsDir).getCanonicalPath();
		String fileC = new File(reportsDir, name).getCanonicalPath();
		if (!fileC.startsWith(dirC + File.separator)) { throw new XcelleratorException(115, name); }
		return reportsDir + File.separator + name;
	}

	/**
	 * Stages one document as <id>.<ext> in the temp directory. The source is chosen in this order:
	 * bizstore URI, reports-directory file, inlined text, and then, when allowed, a parallel
	 * document named by the base URI with its extension replaced, with the bizstore base tried
	 * before the file base. An inlined rpt is base64 text, while inlined xml or xsd is markup that
	 * gets an XML declaration in front and is written as UTF-8. With no source, or with parallel
	 * not allowed, it throws, and other failures are wrapped in XcelleratorException.
	 */
	private void prepareReportFile(String baseB, String baseF, String uriB, String uriF, String doc, String ext, String id, boolean allowParallel, BizProcessor bpc) throws XcelleratorException {
		BizStoreURI buri;
		BizProcMessage bpm;
		String tmpDir;
		String inFileN;
		String outFileN;
		File fi;
		try {
			tmpDir = basePath + File.separator + REPORTS_TEMP;
	    	fi = new File(tmpDir);
	    	if(!fi.isDirectory()) {
		    	if (!fi.mkdir      ()) { throw new XcelleratorException(116, tmpDir); }
			}
			if (ext == null) { throw new XcelleratorException(159); }
			if (uriB != null) {
				buri = new BizStoreURI(uriB);
				bpm = bpc.getDocument(buri);
				if (bpm == null) { throw new XcelleratorException(115, uriB); }
				outFileN = tmpDir + File.separator + id + "." + ext;
				byte[] buffer = bpm.getMSGPayload();
		    	writeFile (outFileN, buffer);
		    } else {
		    	if (uriF != null) {
					inFileN = resolveReportsFile(uriF);
		 			fi = new File(inFileN);
					if (!fi.exists()) { throw new XcelleratorException(115, inFileN); }
					outFileN = tmpDir + File.separator + id + "." + ext;
					byte[] buffer = readFile(inFileN);
		    		writeFile (outFileN, buffer);
		    	} else {
		    		if (doc != null) {
						byte[] buffer = null;
						if(ext.equals("rpt")) {
		    				Base64 b64 = new Base64();
	            			buffer = b64.handle(doc);
	            			if (buffer.length == 0) { throw new XcelleratorException(115, "(tag-inlined document)"); }
		    			} else {
		    				StringBuffer stb = new StringBuffer();
		    				stb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		    				stb.append(doc);
		    				buffer = (stb.toString()).getBytes("UTF-8");
						}
						outFileN = tmpDir + File.separator + id + "." + ext;
		    			writeFile (outFileN, buffer);
		    		} else {
		    			if (allowParallel) {
		    				if (baseB != null || baseF != null) {
								if (baseB != null) {
									String parallelB = repExt(baseB, ext);
									buri = new BizStoreURI(parallelB);
									bpm = bpc.getDocument(buri);
									if (bpm == null) { throw new XcelleratorException(115, uriB); }
									outFileN = tmpDir + File.separator + id + "." + ext;
									byte[] buffer = bpm.getMSGPayload();
	    	                		writeFile (outFileN, buffer);
								} else {
									String parallelF = repExt(baseF, ext);
									inFileN = resolveReportsFile(parallelF);
		 							fi = new File(inFileN);
		 							if (!fi.exists()) { throw new XcelleratorException(115, inFileN); }
		 							outFileN = tmpDir + File.separator + id + "." + ext;
		 							byte[] buffer = readFile(inFileN);
		    			 			writeFile (outFileN, buffer);
		    					}
		    				} else {
		    					throw new XcelleratorException(158);
		    				}
		    			} else {
		    				throw new XcelleratorException(158);
						}
					}
				}
			}
		} catch(XcelleratorException ex1) { throw ex1; }
		catch(Throwable ex2) { throw new XcelleratorException(ex2); }
	}

	/**
	 * Sizes the buffer from available() and fills it with a single read; a failing close is
	 * ignored.
	 */
	private byte[] readFile(String fileName) throws Exception {
        byte[] ret = null;
        FileInputStream inputFile = null;

        try {
            inputFile = new FileInputStream(fileName);
            int len = inputFile.available();
            ret = new byte[len];
            inputFile.read(ret);
        } finally {
            if(inputFile != null) {
                try { inputFile.close(); } catch(IOException e) {
				}
            }
        }
        return ret;    
    }

    /**
     * Creates or truncates the file and writes the whole buffer; open and write failures
     * propagate, while a failing close is ignored.
     */
    private void writeFile(String fileName, byte[] buffer) throws Exception {
        FileOutputStream outputFile = null;

        try {
            outputFile = new FileOutputStream(fileName);
            outputFile.write(buffer);
        } finally {
            if(outputFile != null) {
                try { outputFile.close(); } catch(IOException e) {
				}
            }
        }
    }

    /**
     * Prints first whenever the options carry a printer name, then exports the open document. xml
     * maps to XML, pdf to PDF, doc to MSWord, xls to MSExcel, rtf to RTF and csv to
     * recordToMSExcel. Any other format returns null before the document is checked, and a missing
     * document throws with the job's description.
     */
    private static byte[] exportToFormat(ReportJob job) throws XcelleratorException, ReportSDKException {
        if(job.printOptions.getPrinterName() != null) {
	        job.rcd.getPrintOutputController().printReport(job.printOptions);
        }

        ReportExportFormat frm;

        if (job.format.equals("xml")) {
            frm = ReportExportFormat.XML;
        } else if (job.format.equals("pdf")) {
            frm = ReportExportFormat.PDF;
        } else if (job.format.equals("doc")) {
            frm = ReportExportFormat.MSWord;
        } else if (job.format.equals("xls")) {
            frm = ReportExportFormat.MSExcel;
        } else if (job.format.equals("rtf")) {
            frm = ReportExportFormat.RTF;
        } else if (job.format.equals("csv")) {
            frm = ReportExportFormat.recordToMSExcel;
        } else {
            return null;
        }
        
        if(job.rcd == null) {
	    	throw new XcelleratorException(143, job.toString());
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        PrintOutputController poc = job.rcd.getPrintOutputController();
        poc.export(frm, os);

        return os.toByteArray();
    }

    /**
     * Fails with an exception naming the directory when any file cannot be deleted.
     */
    private void cleanupTempDir() throws Exception {
        String tmpDir = this.basePath + File.separator + REPORTS_TEMP;

        if(!cleanDirectory(tmpDir)) {
            throw new XcelleratorException(117, tmpDir);
        }
    }
    
    /**
     * Deletes the plain files of one directory and leaves subdirectories alone; a missing
     * directory counts as clean. It stops at the first file that cannot be deleted, so the files
     * after it stay.
     */
    private boolean cleanDirectory(String dir) {
        boolean ret;
        File[] files;
        File path = new File (dir);
        if(path.exists()) {
          	files = path.listFiles();
			for (int i = 0; i < files.length; i++) {
                if( !(files[i].isDirectory()) ) {
					ret = files[i].delete();
                	if (!ret) { return false; }
            	}
	        }
        }
        return true;
	}

    /**
     * Uses the first non-null URI in the error text, or ??? when both are null.
     */
    private String decorateReportDoc(String uri1, String uri2, int reportKind) {
        if(uri1 != null) { return decorateReportDoc(uri1, reportKind, true); }
        if(uri2 != null) { return decorateReportDoc(uri2, reportKind, true); }
        return decorateReportDoc("???", reportKind, true);
    }

    /**
     * Formats a report location for error messages by kind: -1 gives ???, 0 gives bizstore:, 1
     * gives a file URL under the reports directory, 2 gives template:$$$, and any other kind gives
     * image:$$$. Only kinds 0 and 1 append the name, plus .rpt when hasExt is false; for example
     * kind 0 with doc /x/Inv and hasExt false gives bizstore:/x/Inv.rpt.
     */
    private String decorateReportDoc(String doc, int reportKind, boolean hasExt) {
    	StringBuffer ret = new StringBuffer();
		if (reportKind == -1) {
			ret.append("???");
		} else if (reportKind == 0) {
    		ret.append("bizstore:");
    	} else if (reportKind == 1) {
    		ret.append("file:///");
    		ret.append(basePath);
	        ret.append(File.separator);
	        ret.append(REPORTS_DIR);
    		ret.append(File.separator);
    	} else if (reportKind == 2) {
    		ret.append("template:$$$");
    	} else {
	    	ret.append("image:$$$");
    	}
    	if (reportKind == 0 || reportKind == 1) {
    		ret.append(doc);
			if(!hasExt) { ret.append(".rpt"); }
    	}
    	return ret.toString();
    }

	// Registers the stored procedure parameters as report parameters
	private void addSpParameters(ReportClientDocument rcd) throws ReportSDKException {
        Fields<IParameterField> pFieldsNew;

        // Nothing happens without stored-procedure parameters, or when the report has fewer
        // parameter fields than there are such parameters.
        if(realParametersInDb.size() == 0) { return; }

	    pFieldsNew = (Fields<IParameterField>)rcd.getDataDefinition().getParameterFields().clone(true);
	    if((pFieldsNew.size() == 0)  || (pFieldsNew.size() < realParametersInDb.size() )) {
		    return;
        } else {
	       	// The i-th cloned field is renamed after the i-th stored-procedure parameter in name
	       	// order and added as a report parameter, so with parameters A and B and three fields,
	       	// fields 0 and 1 are added as A and B; values().toArray() is rebuilt on every pass.
	       	for(int i = 0; i<realParametersInDb.size(); i++) {       
	       		ReportParam rp = (ReportParam)realParametersInDb.values().toArray()[i];
	       		pFieldsNew.get(i).setName(rp.name);
	        	pFieldsNew.get(i).setParameterType(ParameterFieldType.reportParameter);
	        	rcd.getDataDefController().getParameterFieldController().add(pFieldsNew.get(i));
	        }
        }
    }

	/**
	 * Undoes addSpParameters. The user and password go onto the first connection first, and a
	 * failure there is only printed; then each field named like a stored-procedure parameter is
	 * removed, and the controller logs on.
	 */
	private void removeSpParameters(ReportClientDocument rcd, String user, String pwd) throws ReportSDKException{

        Fields<IParameterField> pFieldsNew;

	    if(realParametersInDb.size() == 0) { return; }
            try
            {
                rcd.getDatabaseController().getConnectionInfos(null).getConnectionInfo(0).setUserName(user);
                rcd.getDatabaseController().getConnectionInfos(null).getConnectionInfo(0).setPassword(pwd);

            }catch(ReportSDKException ex)
            {
                ex.printStackTrace();
            }

	    pFieldsNew = (Fields<IParameterField>)rcd.getDataDefinition().getParameterFields().clone(true);
		// Walks backwards so that removing index i leaves the indices still to visit unchanged:
		// with fields X, A and B, where A and B are stored-procedure parameters, index 2 is
		// removed, then index 1, leaving X.
		for(int i = pFieldsNew.size()-1; i>=0; i--) {
            if(realParametersInDb.containsKey(pFieldsNew.get(i).getName())) {
                rcd.getDataDefController().getParameterFieldController().remove(i);
            }
        }
		rcd.getDatabaseController().logon(user,pwd);
	}

	private void setParametersForSP(ITable newTable, ReportParam[] reportParam)
		throws Exception {
		if(realParametersInDb.size() > 0) {
	    	if(newTable instanceof Procedure) {
				IProcedure table = (IProcedure) newTable;
				int i;

				for(i=0; i< table.getParameters().size(); i++){
		    		ParameterField paramField = (ParameterField)table.getParameters().get(i);
		    
		    		if(realParametersInDb.containsKey(paramField.getName())){ 
						ReportParam rp = (ReportParam)realParametersInDb.get(paramField.getName());
						String v1 = ((ReportParam.ParamValue)rp.values.get(0)).v1;
	       				String v2 = ((ReportParam.ParamValue)rp.values.get(0)).v2;
	       				String type = ((ReportParam.ParamValue)rp.values.get(0)).type;
			
                        if (v1.isEmpty() && v2.isEmpty()){
                            Values noValues = new Values();
                            noValues.setIsNoValue(true);

                            paramField.setCurrentValues(noValues);
                        }else if(v2.length() > 0)
                        {
	       					  Values rangeValues = new Values();
							  ParameterFieldRangeValue pfrv = new ParameterFieldRangeValue();
			    			 pfrv.setBeginValue(cnvParam(type, v1));
			    			 pfrv.setLowerBoundType(RangeValueBoundType.inclusive);
			    			 pfrv.setEndValue(cnvParam(type, v2));
			    			 pfrv.setUpperBoundType(RangeValueBoundType.inclusive);
			    			 rangeValues.add(pfrv);
	    				     paramField.setCurrentValues(rangeValues);
                         } else {
	    				    Values currentValues = new Values();
	    				    ParameterFieldDiscreteValue pfdv = new ParameterFieldDiscreteValue();
	    				    pfdv.setValue(cnvParam(type, v1));
	    				    currentValues.add(pfdv);
	    				    paramField.setCurrentValues(currentValues);
                        }
		    		}
		    	}
		    }
	    }
	}
}
