/*
 * Serves as the web app's servlet and as the listener of the HTTP adapter. init starts the
 * Xcellerator and destroy shuts it down. service classifies each request through RequestEvaluator
 * and lets HTTPAuthSessionHandler vet it, then assigns a transaction id and dispatches by mode to
 * one of six handlers: stored documents, flows, the adapter callback, SOAP, reports or WebDAV. The
 * adapter side stores its ListenerCallback in a static field through afterCreate and clears it in
 * mustDestroy, so the servlet instance can reach the callback handed to another instance. Failures
 * that reach service become an HTML error page through errorPage, or only a log entry once the
 * response is committed.
 */
package com.sap.b1i.xcl_http;

import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.bizprocessor.SingleBzStAccessOperation;
import com.sap.b1i.bpc_tools.XSS;
import com.sap.b1i.urlrewriters.UrlRewriter;
import com.sap.b1i.urlrewriters.UrlRewriterFactory;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iPServletRequest;
import com.sap.b1i.xcellerator.HTTPAuthSessionHandler;
import com.sap.b1i.xcellerator.IPOWorkResource;
import com.sap.b1i.xcellerator.InvocationResult;
import com.sap.b1i.xcellerator.ListenerCallback;
import com.sap.b1i.xcellerator.RejectedException;
import com.sap.b1i.xcellerator.ReportAnchor;
import com.sap.b1i.xcellerator.ReportProcessor;
import com.sap.b1i.xcellerator.TransactionExecutor;
import com.sap.b1i.xcellerator.UPLTAdapterInputStream;
import com.sap.b1i.xcellerator.Xcellerator;
import com.sap.b1i.xcellerator.XcelleratorException;
import com.sap.b1i.xcl_wsar.WSARListener;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The servlet of the web app: starts and stops the Xcellerator and serves /exec/* (stored documents,
 * flows, integration steps, SOAP, reports, WebDAV). Also the listener of the HTTP adapter.
 */
public class HTTPListener extends HttpServlet implements ActiveListenerHandler {

	/** Ports the requests came in on (0 until the first request). */
	public static int httpPort = 0, httpsPort = 0;

	/** The callback of the HTTP adapter; static as the adapter and Tomcat create separate instances. */
	private static volatile ListenerCallback cb = null;

	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");

	/** Call data passed through the step to the HTTP adapter. */
	public static class HttpData {
		public final B1iPServletRequest request;
		public final HttpServletResponse response;
		public final RequestEvaluator requestInfo;
		public final HTTPAuthSessionHandler.RequestState requestState;
		/**
		 * Starts null and, unlike the final fields above, can be reassigned after construction.
		 */
		public String assignedTid = null;
		public UPLTAdapterInputStream iStr = null;

		/**
		 * Package-private; in this class it is built only for MODE2_IPO requests, just before the
		 * callback is triggered.
		 */
		HttpData(B1iPServletRequest request, HttpServletResponse response, RequestEvaluator requestInfo,
				HTTPAuthSessionHandler.RequestState requestState) {
			this.request = request;
			this.response = response;
			this.requestInfo = requestInfo;
			this.requestState = requestState;
		}
	}

	@Override
	public void init() throws ServletException {
		try {
			// B1i authentication is on unless the init parameter is exactly "false", so a missing
			// parameter (null) turns it on. A failed start is rethrown as ServletException, so the
			// container does not put the servlet into service.
			Xcellerator.initialize(getServletContext().getRealPath("/"), "xcellerator.cfg",
					!"false".equals(getInitParameter("useB1iPAuth")));
		} catch (XcelleratorException ex) {
			throw new ServletException(ex);
		}
	}

	@Override
	public void destroy() {
		try {
			// Any Throwable from the shutdown is only logged, so destroy never throws back to the
			// container.
			Xcellerator.shutdown(true);
		} catch (Throwable th) {
			logger.severe(XcelleratorException.getCallStack(th));
		}
	}

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		HTTPAuthSessionHandler.RequestState state = null;
		try {
			// In COS-only mode every request is refused; the RejectedException is mapped to 503 by
			// the catch below.
			if (Xcellerator.isCOSOnly())
				throw new RejectedException(RejectedException.UNAVAILABLE, "cos.operationmode=-3");
			// Records the local port of the latest request per scheme. For example, an HTTPS
			// request on 8443 sets httpsPort to 8443 and leaves httpPort unchanged.
			if (req.isSecure())
				httpsPort = req.getLocalPort();
			else
				httpPort = req.getLocalPort();
			B1iPServletRequest reqB = new B1iPServletRequest(req);
			RequestEvaluator rel = new RequestEvaluator(req.getRequestURL().toString(), req.getPathInfo(),
					req.getQueryString());
			// Unrecognised paths get a 404 before any authentication work is done, so state stays
			// null and nothing needs cleanup.
			if (rel.mode == RequestEvaluator.UNKNOWN) {
				sendError(res, HttpServletResponse.SC_NOT_FOUND, req.getRequestURI(), null);
				return;
			}
			// The handler may already have answered the request (noAction), or report an error:
			// with a throwable the page carries its inner message, otherwise the handler's own
			// message.
			state = HTTPAuthSessionHandler.getHandler().processRequest(reqB, res, rel);
			if (state.noAction)
				return;
			if (state.error) {
				if (state.thr != null)
					errorPage(res, state.HTTPcode, state.thr);
				else
					sendError(res, state.HTTPcode, state.msg, null);
				return;
			}
			String method = req.getMethod();
			// A fresh id per request, registered with the auth state together with the secure flag
			// before any work starts.
			String tid = PseudoGUID.getPseudoGUIDSequenceKey();
			state.registerAssociatedExecution(tid, req.isSecure());
			switch (rel.mode) {
			case RequestEvaluator.MODE1_DOC:
			case RequestEvaluator.MODE2_DOC:
				// Internal documents that carry a query string are read with the query appended to
				// their store URI. A null bsu leads writeDocument to answer 404, and HEAD gets
				// headers only.
				writeDocument(res, rel.bsu == null ? null : new BizStoreCachedDocument().getDocument(rel.isInternalDoc
						&& rel.queryString != null ? new BizStoreURI(rel.bizStoreUri + "?" + rel.queryString) : rel.bsu, tid),
						rel.bizStoreUri, method.equals("HEAD"));
				break;
			case RequestEvaluator.MODE1_BFD:
			case RequestEvaluator.MODE2_BFD:
				// The request body becomes a plain message of the payload type and encoding taken
				// from the URL, and the URL parameters become flow properties before the flow
				// runs.
				BizProcMessage in = HTTPAdapter.getPlainInputMessage(reqB, rel.plType, rel.encoding);
				in.setBFProperties(rel.parameters);
				writeDocument(res, new BizFlowExecutor().execute(rel.bizStoreUri, in, tid), rel.bizStoreUri, method.equals("HEAD"));
				break;
			case RequestEvaluator.MODE2_IPO:
				// The volatile field is read once into a local variable, so a concurrent
				// mustDestroy cannot null it between the check and the trigger; without a
				// callback, error 45 names the requested step.
				ListenerCallback curr = cb;
				if (curr == null)
					throw new XcelleratorException(45, rel.ipoStep);
				HttpData data = new HttpData(reqB, res, rel, state);
				InvocationResult result = curr.trigger2(rel.ipo, data);
				// With no exception, deferredPut writes the response from the call data. An error
				// message is sent as a 500. Otherwise the exception is thrown into the catch
				// below.
				if (result.exceptionStatus() == InvocationResult.EXC_NONE)
					HTTPAdapter.deferredPut(data, getServletContext());
				else if (result.getErrMsg() != null)
					writeMessage(res, result.getErrMsg(), HttpServletResponse.SC_INTERNAL_SERVER_ERROR, false);
				else
					throw result.getException();
				break;
			case RequestEvaluator.SOAP_IPO:
				// Maps the method to a code: POST gives 0, HEAD gives 2, and any other method,
				// e.g. GET, gives 1.
				WSARListener.handleWS(reqB, res, rel, state, method.equals("POST") ? 0 : method.equals("HEAD") ? 2 : 1);
				break;
			case RequestEvaluator.REPORTS:
				ReportProcessor rp = ReportAnchor.getReportProcessor();
				// Without a report processor, error 112 ends in a 500 page.
				if (rp == null)
					throw new XcelleratorException(112);
				rp.processHttpRequest(req, res, getServletContext());
				break;
			default:
				webdav(reqB, res, rel);
			}
		} catch (Throwable th) {
			// RejectedException answers 503 and everything else 500. Once the response is
			// committed the headers cannot change, so the error is only logged.
			if (!res.isCommitted())
				errorPage(res, th instanceof RejectedException ? HttpServletResponse.SC_SERVICE_UNAVAILABLE
						: HttpServletResponse.SC_INTERNAL_SERVER_ERROR, th);
			else
				logger.severe(XcelleratorException.getCallStack(th));
		} finally {
			// Runs on every path, including early returns after processRequest succeeded.
			if (state != null)
				state.cleanup();
		}
	}

	private void webdav(B1iPServletRequest reqB, HttpServletResponse res, RequestEvaluator rel) throws Exception {
		HttpServletRequest req = reqB.getRequest();
		String method = req.getMethod();
		// Status 0 disables WebDAV (403), status 2 allows the read-write method list, and any
		// other value allows the read-only list.
		int status = Xcellerator.getWebDavStatus();
		if (status == 0) {
			sendError(res, WebdavHelper.SC_FORBIDDEN, "WebDAV", null);
			return;
		}
		String allowed = (status == 2 ? WebdavHelper.RW_METHODS : WebdavHelper.RO_METHODS).trim();
		URLRangeChecker range = new URLRangeChecker(req.getPathInfo());
		// OPTIONS is answered before the range check, so it works for any path below /webdav.
		if (method.equals(WebdavHelper.METHOD_OPTIONS)) {
			res.setHeader("DAV", "1");
			res.setHeader("Allow", allowed);
			setResponseHeaders(res);
		} else if (!range.inRange)
			sendError(res, WebdavHelper.SC_NOT_FOUND, req.getPathInfo(), null);
		else if (method.equals(WebdavHelper.METHOD_GET) || method.equals(WebdavHelper.METHOD_HEAD))
			writeDocument(res, range.uri == null ? null : new BizStoreCachedDocument().getDocument(range.uri),
					req.getPathInfo(), method.equals(WebdavHelper.METHOD_HEAD));
		else if (method.equals(WebdavHelper.METHOD_PROPFIND)) {
			// The base URL for the PROPFIND answer is passed through the configured rewriter when
			// it reports that rewriting is needed.
			String base = req.getContextPath() + req.getServletPath() + "/webdav";
			UrlRewriter rw = UrlRewriterFactory.getInstance(Xcellerator.getWebDAVUrlRewriterClassName());
			String prefix = Xcellerator.getGetUrlPrefix();
			if (rw.isRewritingRequired(req, prefix))
				base = rw.rewriteUrl(req, base, prefix);
			BizProcMessage in = HTTPAdapter.getPlainInputMessage(reqB, "xml", "UTF-8");
			in.setProperty("baseurl", base);
			in.setProperty("dataset", range.dataSet);
			in.setProperty("group", range.group);
			in.setProperty("document", range.document);
			in.setProperty("level", "" + range.hlevel);
			// A missing Depth header is treated as "infinity".
			in.setProperty("depth", req.getHeader("Depth") == null ? "infinity" : req.getHeader("Depth"));
			// The flow's output is sent as 207 Multi-Status.
			writeMessage(res, new BizFlowExecutor().execute(WebdavHelper.PROPFIND_BF, in,
					PseudoGUID.getPseudoGUIDSequenceKey()), WebdavHelper.SC_MULTI_STATUS, false);
		} else if (status == 2 && allowed.contains(method) && !WebdavHelper.RO_METHODS.contains(method))
			webdavWrite(reqB, res, range);
		else {
			res.setHeader("Allow", allowed);
			// A method in the allowed list that no branch above handles answers 501; any other
			// method answers 405, with the Allow header listing what is accepted.
			sendError(res, status == 2 && allowed.contains(method) ? WebdavHelper.SC_NOT_IMPLEMENTED
					: WebdavHelper.SC_METHOD_NOT_ALLOWED, method, null);
		}
	}

	/**
	 * The writes of WebDAV full mode, on the document store in one transaction: PUT (through the upload flow, payload
	 * type from the name's extension, "bin" without, as DBInit stores documents), DELETE, COPY and MOVE (to the document
	 * of the Destination header; "Overwrite: F" keeps an existing one) of a document. The store has no empty groups and
	 * no properties of its own: MKCOL of a dataset or group answers 201 (the group is there with its first document),
	 * PROPPATCH and writes to a collection answer 403.
	 */
	private static void webdavWrite(B1iPServletRequest reqB, HttpServletResponse res, final URLRangeChecker range)
			throws Exception {
		HttpServletRequest req = reqB.getRequest();
		final String method = req.getMethod(), doc = range.document, dest = req.getHeader("Destination");
		final boolean put = method.equals(WebdavHelper.METHOD_PUT), delete = method.equals(WebdavHelper.METHOD_DELETE);
		final boolean copy = method.equals(WebdavHelper.METHOD_COPY) || method.equals(WebdavHelper.METHOD_MOVE);
		final boolean overwrite = !"F".equals(req.getHeader("Overwrite"));
		// PUT writes to the request's own URI, and COPY and MOVE write to the Destination header's
		// URL. The target is null when that header is missing.
		final BizStoreURI to = put ? range.uri : dest == null ? null : new URLRangeChecker(dest, true).uri;
		// The payload type comes from the document's extension, lower-cased: "Report.XML" gives
		// "xml" and "readme" gives "bin".
		final BizProcMessage body = put ? HTTPAdapter.getPlainInputMessage(reqB, doc.lastIndexOf('.') == -1 ? "bin"
				: doc.substring(doc.lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH), "") : null;
		// An array, so the anonymous transaction can set it. The 403 default remains for
		// PROPPATCH, for collections (range.uri null) and for COPY or MOVE onto the document
		// itself.
		final int[] code = { WebdavHelper.SC_FORBIDDEN };
		if (method.equals(WebdavHelper.METHOD_MKCOL) && (range.hlevel == 1 || range.hlevel == 2))
			code[0] = WebdavHelper.SC_CREATED;
		else if (range.uri != null && copy && to == null)
			code[0] = WebdavHelper.SC_BAD_REQUEST;
		else if (range.uri != null && (put || delete || copy && !to.equals(range.uri))) {
			IPOWorkResource wRes = Xcellerator.getIPOWorkResource();
			// When no work resource is available, the BUSY rejection reaches service and becomes a
			// 503.
			if (wRes == null)
				throw new RejectedException(54, RejectedException.BUSY, range.uri.getCanonicalURI(true));
			boolean ok = false;
			try {
				wRes.execute(new TransactionExecutor() {
					public void initTransaction(IPOWorkResource wr, String tid, boolean isOuter) {
					}

					public void executeTransaction(IPOWorkResource wr, String tid, boolean isOuter) throws Throwable {
						// COPY and MOVE read the source document inside the transaction, while PUT
						// uses the body read before it.
						BizProcMessage data = copy ? wr.getBizProcessor().getDocument(range.uri) : body;
						// The target's existence is checked with SEL before writing; DELETE skips
						// the check.
						boolean there = !delete && found(wr, to, "SEL");
						// The DEL operation removes the document and reports whether it existed:
						// 204 if it did, 404 if not.
						if (delete)
							code[0] = found(wr, range.uri, "DEL") ? WebdavHelper.SC_NO_CONTENT : WebdavHelper.SC_NOT_FOUND;
						else if (data == null)
							code[0] = WebdavHelper.SC_NOT_FOUND;
						else if (there && !overwrite)
							code[0] = WebdavHelper.SC_PRECONDITION_FAILED;
						else {
							// 204 when an existing target is replaced, 201 when it is new.
							code[0] = there ? WebdavHelper.SC_NO_CONTENT : WebdavHelper.SC_CREATED;
							// The upload stores the message at the document named by the uri
							// property.
							data.setProperty("uri", to.getCanonicalURI(true));
							wr.getBizProcessor().process(BizProcessor.UPLOAD, data);
							// MOVE removes the source only after the upload, inside the same
							// transaction.
							if (method.equals(WebdavHelper.METHOD_MOVE))
								found(wr, range.uri, "DEL");
						}
					}

					public void finishTransaction(IPOWorkResource wr, String tid, boolean isOuter, Throwable th) {
					}

					public void cleanup(IPOWorkResource wr, String tid, boolean isOuter, boolean didCommit) {
					}
				}, PseudoGUID.getPseudoGUIDSequenceKey());
				ok = true;
			} finally {
				// Releases with true only when execute did not complete normally.
				wRes.release(!ok);
			}
		}
		// Codes from 400 up get an error page; success codes get the status, the no-cache headers
		// and an empty body.
		if (code[0] >= WebdavHelper.SC_BAD_REQUEST)
			sendError(res, code[0], method + " " + req.getPathInfo(), null);
		else {
			res.setStatus(code[0]);
			setResponseHeaders(res);
			res.setContentLength(0);
		}
	}

	/** Selects (SEL) or deletes (DEL) the stored document; @return whether it was there. */
	private static boolean found(IPOWorkResource wr, BizStoreURI uri, String op) throws Exception {
		SingleBzStAccessOperation acc = new SingleBzStAccessOperation(uri.getDataset(), uri.getGroup(), op, uri.getAlias(),
				"true", uri.getDocument(), 0, false);
		wr.getAccessor().execSingleOp(acc);
		// With DEL the payload count still tells whether the document was present, e.g. 1 gives
		// true and 0 gives false.
		return acc.getPayloadCount() > 0;
	}

	private static void writeDocument(HttpServletResponse res, BizProcMessage doc, String uri, boolean head)
			throws IOException, BizProcException {
		// A missing document answers 404, naming the requested URI.
		if (doc == null)
			sendError(res, HttpServletResponse.SC_NOT_FOUND, uri, null);
		else
			writeMessage(res, doc, HttpServletResponse.SC_OK, head);
	}

	private static void writeMessage(HttpServletResponse res, BizProcMessage msg, int code, boolean head)
			throws IOException, BizProcException {
		// A null payload is sent as an empty body with Content-Length 0.
		byte[] data = msg.getMSGPayload();
		if (data == null)
			data = new byte[0];
		res.setStatus(code);
		res.setContentType(msg.getFullMIMEType(false));
		setResponseHeaders(res);
		res.setContentLength(data.length);
		// HEAD gets status, type and length but no body.
		if (!head)
			res.getOutputStream().write(data);
	}

	static void setResponseHeaders(HttpServletResponse res) {
		// Expires 0 and no-cache mark every response as not cacheable.
		res.setDateHeader("Expires", 0L);
		res.setHeader("Cache-Control", "no-cache");
	}

	static void sendError(HttpServletResponse res, int code, String msg, String tid) throws IOException {
		// The message serves as both the shown and the logged text, with no stack, and no details
		// go to the page.
		errorPage(res, code, msg, msg, null, false, tid);
	}

	private static void errorPage(HttpServletResponse res, int code, Throwable th) {
		StringWriter stack = new StringWriter();
		th.printStackTrace(new PrintWriter(stack));
		// The page shows only the inner message; toString and the stack trace go to the log, since
		// withDetails is false.
		errorPage(res, code, BizProcException.extractInnerMessage(th), th.toString(), stack.toString(), false, null);
	}

	/**
	 * Logs the error with a log ID and answers with an HTML error page.
	 * @param withDetails whether the inner message and the stack go into the page (they always go into the log)
	 */
	public static void errorPage(HttpServletResponse res, int code, String sMsg, String iMsg, String stack,
			boolean withDetails, String tid) {
		// The same log ID goes into the log entry and the page, so a page can be matched to its
		// log entry.
		String logID = "LID" + PseudoGUID.getPseudoGUIDSequenceKey();
		StringBuffer details = new StringBuffer(iMsg == null ? "" : iMsg);
		if (stack != null)
			details.append("\n").append(stack);
		logger.severe(PackageLogger.getMsg(logger, "215") + " " + logID + "\n" + PackageLogger.getMsg(logger, "157")
				+ " " + code + (tid == null ? "" : " " + tid) + "\n" + PackageLogger.getMsg(logger, "158") + "\n" + sMsg
				+ "\n" + details);
		// Output that is still buffered is discarded. Once the response is committed, the status
		// and headers set below no longer take effect.
		if (!res.isCommitted())
			res.resetBuffer();
		res.setContentType("text/html; charset=UTF-8");
		setResponseHeaders(res);
		res.setStatus(code);
		StringBuffer page = new StringBuffer(2048);
		// Every message text is encoded with enc4ELE before it goes into an HTML element.
		page.append("<html><head><title>").append(XSS.enc4ELE(PackageLogger.getMsg(logger, "155")));
		page.append("</title></head><body><h2>").append(XSS.enc4ELE(PackageLogger.getMsg(logger, "156")));
		page.append("</h2><p><b>").append(XSS.enc4ELE(PackageLogger.getMsg(logger, "157"))).append("</b> ").append(code);
		page.append("</p><p><b>").append(XSS.enc4ELE(PackageLogger.getMsg(logger, "158"))).append("</b><pre>");
		page.append(XSS.enc4ELE(sMsg == null ? "" : sMsg)).append("</pre></p>");
		if (withDetails)
			page.append("<pre>").append(XSS.enc4ELE(details.toString())).append("</pre>");
		if (tid != null)
			page.append("<p>").append(XSS.enc4ELE(tid)).append("</p>");
		page.append("<p>").append(XSS.enc4ELE(PackageLogger.getMsg(logger, "161"))).append("</p><hr/><b>");
		page.append(XSS.enc4ELE(PackageLogger.getMsg(logger, "214"))).append("</b> ").append(logID);
		page.append("</body></html>");
		// A write failure is ignored because the error has already been logged.
		try {
			ServletOutputStream out = res.getOutputStream();
			out.write(page.toString().getBytes("UTF-8"));
			out.close();
		} catch (IOException ex) {
		}
	}

	public String[] getGroupListenerCriteria() {
		// Returning null means the HTTP listener declares no group criteria.
		return null;
	}

	public void afterCreate(AdapterProperties glbSettings, ListenerCallback cb) throws XcelleratorException {
		// Stored statically so that the servlet instance the container created sees the adapter's
		// callback.
		HTTPListener.cb = cb;
	}

	public void mustDestroy() throws XcelleratorException {
		// After this, MODE2_IPO requests fail with error 45 until afterCreate runs again.
		cb = null;
	}

	public void createGroupListener(AdapterProperties groupCriteria) throws XcelleratorException {
	}

	public void destroyGroupListener(AdapterProperties groupCriteria) throws XcelleratorException {
	}
}
