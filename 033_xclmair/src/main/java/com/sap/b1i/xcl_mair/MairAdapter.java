/*
 * Adapter step that answers one mail box request per call. afterCreate builds a POP3 or IMAP
 * retriever from the instance properties. call parses the inbound XML fragment, logs in, performs
 * the request, closes the session and writes the wrapped answer, then logs the request through
 * doWAL so redo can submit it later in a new session. List requests are logged as null, so redo
 * does nothing for them, and undo only closes the session. ping uses a retriever of its own and
 * leaves the adapter's retriever untouched.
 */
package com.sap.b1i.xcl_mair;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;
import com.sap.b1i.xcl_mair.common.ComRequest;
import com.sap.b1i.xcl_mair.common.ConnectParams;
import com.sap.b1i.xcl_mair.common.Constants;
import com.sap.b1i.xcl_mair.common.InboundPayloadParser;
import com.sap.b1i.xcl_mair.common.ListRequest;
import com.sap.b1i.xcl_mair.common.MailRetriever;
import com.sap.b1i.xcl_mair.common.MairAdapterException;
import com.sap.b1i.xcl_mair.imap.IMAPClient;
import com.sap.b1i.xcl_mair.pop3.POP3Client;

import java.nio.charset.StandardCharsets;

/**
 * Reads a mail box over POP3 or IMAP: the payload's List, Retr or Dele request is answered in an
 * Envelope; the mails that Retr marks for removal, and those of Dele, are deleted on commit.
 */
public class MairAdapter implements PassiveBiDirInteractionSPLT {

	private AdapterCallback callback = null;
	private MailRetriever retriever = null;

	public void afterCreate(AdapterProperties glb, AdapterProperties ins, AdapterCallback callback, String baseDir)
			throws XcelleratorException {
		this.callback = callback;
		retriever = createRetriever(ins);
	}

	private static MailRetriever createRetriever(AdapterProperties ins) throws MairAdapterException {
		// Any protocol value other than IMAP, in any case and including a missing one, selects
		// POP3.
		boolean imap = Constants.PROT_IMAP.equalsIgnoreCase(ins.getProperty(Constants.AD_PROT));
		boolean ssl = Boolean.parseBoolean(ins.getProperty(Constants.AD_USESSL));
		String port = ins.getProperty(Constants.AD_PORT);
		MailRetriever r = imap ? new IMAPClient() : new POP3Client();
		// Without a port, the default depends on protocol and SSL: IMAP uses 993 or 143, POP3 uses
		// 995 or 110. For example, protocol imap with SSL on gives 993. A port that is not a
		// number makes parseInt throw.
		r.afterCreate(new ConnectParams(ins.getProperty(Constants.AD_HOST),
				port == null || port.trim().length() == 0 ? (imap ? (ssl ? 993 : 143) : (ssl ? 995 : 110))
						: Integer.parseInt(port.trim()),
				ssl, ins.getProperty(Constants.AD_USER), ins.getProperty(Constants.AD_PSWD)));
		return r;
	}

	public void call(SPLTAdapterInputStream is, SPLTAdapterOutputStream os, IPOStepURI uri,
			DBLayer.DBConnection dbConn, int chunking) throws XcelleratorException {
		StringBuffer sb = new StringBuffer();
		// One XML fragment is read from the input and encoded as UTF-8 for the parser.
		is.getNextXMLFragment(sb);
		byte[] payload = sb.toString().getBytes(StandardCharsets.UTF_8);
		ComRequest request = null;
		String result;
		try {
			request = InboundPayloadParser.parseInboundPayloadMessage(payload);
			retriever.login();
			result = retriever.perform(request);
		} catch (Exception e) {
			// On failure the session is closed first. The payload then decides whether the error
			// is thrown or returned inside an Exception element, using the message or, if there is
			// none, the exception's toString.
			closeQuietly();
			if (InboundPayloadParser.throwException(payload)) {
				throw e instanceof XcelleratorException ? (XcelleratorException) e : new MairAdapterException(e);
			}
			// With the request cleared, nothing is logged for redo after a failure.
			request = null;
			result = "<Exception>" + ExpandEntities.expandEntities(e.getMessage() == null ? e.toString() : e.getMessage())
					+ "</Exception>";
		}
		// The session is closed after every call; redo opens a new one.
		retriever.mustDestroy();
		// List requests change nothing, so null is logged for them and redo does nothing.
		callback.doWAL(request instanceof ListRequest ? null : request, null);
		os.startXMLWrapperFragment(Constants.MAIR_OUTBOUND_XML_ROOT + result + Constants.MAIR_OUTBOUND_XML_ROOT_CLOSE, false);
	}

	/**
	 * Commit: deletes the mails of the logged request in a session of its own; POP3 removes them when
	 * the session ends.
	 */
	public void redo(Object redoInfo) throws XcelleratorException {
		// Null redo info (list requests or failed calls) needs no session.
		if (redoInfo != null) {
			try {
				retriever.login();
				retriever.submit((ComRequest) redoInfo);
			} catch (java.io.UnsupportedEncodingException e) {
				throw new MairAdapterException(e);
			} finally {
				// The session is closed even when login or submit fails.
				retriever.mustDestroy();
			}
		}
	}

	/**
	 * Swallows the close failure so that the original error is the one handled.
	 */
	private void closeQuietly() {
		try {
			retriever.mustDestroy();
		} catch (XcelleratorException e) {
			// the session is given up anyway
		}
	}

	public void undo(Object undoInfo) throws XcelleratorException {
		retriever.mustDestroy();
	}

	public void mustDestroy() throws XcelleratorException {
		retriever.mustDestroy();
	}

	public boolean isUsable() {
		return true;
	}

	public PingResult ping(AdapterProperties glb, AdapterProperties ins, String baseDir) throws XcelleratorException {
		MailRetriever r = null;
		PingResult result;
		try {
			r = createRetriever(ins);
			if (r instanceof IMAPClient) {
				r.login(); // POP3Client.ping logs in itself
			}
			result = new PingResult(r.ping());
		} catch (Exception e) {
			// Failures come back as a negative result carrying the message instead of being
			// thrown.
			result = new PingResult(false);
			result.setResultTxt(e.getMessage() == null ? e.toString() : e.getMessage());
		} finally {
			if (r != null) {
				r.mustDestroy();
			}
		}
		return result;
	}

	public String adapterName() {
		return "MAIR";
	}

	public String getVersion() {
		return Version.getVersion();
	}

	public boolean isCompatibleTo(String version) {
		return true;
	}
}
