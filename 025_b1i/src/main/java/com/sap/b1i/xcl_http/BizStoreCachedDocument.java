/*
 * Fetches a BizStore document inside a transaction run by a pooled work resource. getDocument
 * stores the URI in a field, borrows a resource from Xcellerator and passes itself to the
 * resource's execute. The resource then calls executeTransaction, which reads the document through
 * its business processor into outMsg. getDocument returns that field and clears both fields
 * afterwards.
 */
package com.sap.b1i.xcl_http;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.xcellerator.IPOWorkResource;
import com.sap.b1i.xcellerator.RejectedException;
import com.sap.b1i.xcellerator.TransactionExecutor;
import com.sap.b1i.xcellerator.Xcellerator;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Retrieves a BizStore document within a managed transaction
 */
class BizStoreCachedDocument implements TransactionExecutor {

	BizProcMessage outMsg = null;

	private BizStoreURI uri = null;

	private static Logger logger = PackageLogger.getLogger(
			"com.sap.b1i.xcellerator", "XcelleratorMsgs");

	BizProcMessage getDocument(BizStoreURI bsUri)
			throws XcelleratorException, RejectedException {
		// A fresh pseudo-GUID sequence key serves as the transaction id when the caller gives
		// none.
		String tid = PseudoGUID.getPseudoGUIDSequenceKey();
		return getDocument(bsUri, tid);
	}

	/**
	 * Synchronized because uri and outMsg are instance fields shared with the callbacks, so
	 * concurrent calls would overwrite each other's state.
	 */
	synchronized BizProcMessage getDocument(BizStoreURI bsUri, String tid)
			throws XcelleratorException, RejectedException {
		if(logger.isLoggable(Level.FINER))
			logger.log(Level.FINER, "091", bsUri);
		IPOWorkResource wRes = null;
		boolean ok = false;
		outMsg = null;
		uri = bsUri;
		try {
			wRes = Xcellerator.getIPOWorkResource();
			if (wRes == null) {
				// everybody's busy...
				throw new RejectedException(54, RejectedException.BUSY, bsUri.getCanonicalURI(true));
			}
			wRes.execute(this, tid);
			// Only a normal return sets ok, so release gets true after any exception.
			ok = true;
			return outMsg;
		} catch (Throwable th) {
			// Rejected and Xcellerator exceptions pass through unchanged; any other throwable is
			// wrapped.
			if (th instanceof RejectedException)
				throw (RejectedException) th;
			if (th instanceof XcelleratorException)
				throw (XcelleratorException) th;
			throw new XcelleratorException(th);
		} finally {
			outMsg = null;
			uri = null;
			if (wRes != null)
				wRes.release(!ok);
		}
	}

	@Override
	public void initTransaction(IPOWorkResource res, String tid,
			boolean isOuter) throws Throwable {
		// nothing to do
	}

	@Override
	public void executeTransaction(IPOWorkResource res, String tid,
			boolean isOuter) throws Throwable {
		BizProcessor curr = res.getBizProcessor();
		outMsg = curr.getDocument(uri);
	}

	@Override
	public void finishTransaction(IPOWorkResource res, String tid,
			boolean isOuter, Throwable th) throws Throwable {
		// nothing to do
	}

	@Override
	public void cleanup(IPOWorkResource res, String tid, boolean isOuter,
			boolean didCommit) {
		// nothing to do
	}
}
