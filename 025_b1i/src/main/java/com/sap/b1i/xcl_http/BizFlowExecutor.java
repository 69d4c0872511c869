package com.sap.b1i.xcl_http;

import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.IPOWorkResource;
import com.sap.b1i.xcellerator.RejectedException;
import com.sap.b1i.xcellerator.TransactionExecutor;
import com.sap.b1i.xcellerator.Xcellerator;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.util.logging.Logger;

public class BizFlowExecutor implements TransactionExecutor {
	
	private String bfUri = null;
	private BizProcMessage inMsg = null;
	private BizProcMessage outMsg = null;
	private BizProcessor bpc = null;
	private boolean doConvert = true;
	private Object syncer = new Object();
	
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");
	
	public BizFlowExecutor() {
		
	}

	/**
	 * Starts the execution of the business flow identified by the URI {@code bfUri} with the given input message
	 * {@code inMsg} synchronously, using the transaction id {@code tid}.
	 * @return the output message of the BF's execution; if an exception occurred, the output message produced so far
	 * is returned if there is one.
	 * @throws XcelleratorException if a non specific exception occured (a {@link Throwable} has been caught).
	 * @throws RejectedException if the resource pool did not retrieve an available resource.
	 */
	public BizProcMessage execute(String bfUri, BizProcMessage inMsg, String tid) throws XcelleratorException, RejectedException {
		return execute(bfUri, inMsg, tid, true);
	}
	
	/**
	 * Starts the execution of the business flow identified by the URI {@code bfUri} with the given input message.
	 * @param bfUri URI of the business flow to be executed
	 * @param inMsg input message for the business flow's execution
	 * @param tid transaction id to be used
	 * @param doConvert conversion flag handed to the business processor
	 * @return the output message of the BF's execution; if an exception occurred, the output message produced so far
	 * is returned if there is one.
	 * @throws XcelleratorException if a non specific exception occured (a {@link Throwable} has been caught).
	 * @throws RejectedException if the resource pool did not retrieve an available resource.
	 */
	public synchronized BizProcMessage execute(String bfUri, BizProcMessage inMsg, String tid, boolean doConvert) 
			throws XcelleratorException, RejectedException {
		IPOWorkResource wRes = null;
		boolean ok = false;
		try {
			this.bfUri = bfUri;
			this.doConvert = doConvert;
			this.inMsg = inMsg;
			outMsg = null;

			wRes = Xcellerator.getIPOWorkResource();
			if (wRes == null) {
				// everybody's busy...
				throw new RejectedException(52, RejectedException.BUSY, this.bfUri);
			}
			wRes.execute(this, tid);
			ok = true;
			return outMsg;
		} catch(RejectedException ex) {
			logger.severe(BizProcException.getCallStack(ex));
			if (outMsg != null)
				return outMsg;
			throw ex;
		} catch(XcelleratorException ex) {
			logger.severe(BizProcException.getCallStack(ex));
			if (outMsg != null)
				return outMsg;
			throw ex;
		} catch(Throwable th) {
			if (th instanceof BizProcException) {
				((BizProcException)th).dump2Log(logger);
				if (outMsg != null)
					return outMsg;
				if(((BizProcException)th).retryRecommended())
					throw new RejectedException(th, RejectedException.RETRYLATER);
			} else {
				logger.severe(BizProcException.getCallStack(th));
			}
			if (outMsg != null)
				return outMsg;
			throw new XcelleratorException(th);
		} finally {
			synchronized(syncer) {
				bpc = null;
			}
			this.inMsg = null;
			this.doConvert = true;
			outMsg = null;
			this.bfUri = null;
			if (wRes != null)
				wRes.release(!ok);
		}
	}
	
	public void cancel() {
		synchronized(syncer) {
			if(bpc != null)
				bpc.cancel(true);
		}
	}
	
	@Override
	public void initTransaction(IPOWorkResource res, String tid, boolean isOuter) throws Throwable {
		// nothing to do
	}
	
	@Override
	public void executeTransaction(IPOWorkResource res, String tid, boolean isOuter) throws Throwable {
		
		synchronized(syncer) {
			bpc = res.getBizProcessor();
		}
		bpc.process(bfUri, inMsg, doConvert);
		if(bpc.getCardinality() >= 1)
			outMsg = bpc.getOutput(0);
		else
			outMsg = new BizProcMessage(); // dummy
	}
	
	@Override
	public void finishTransaction(IPOWorkResource res, String tid, boolean isOuter, Throwable th) throws Throwable {
		if(th == null)
			return;
		
		// replace the output by the error output of the business processor
		BizProcMessage errMsg = null;
		try {
			if(th instanceof BizProcException)
				errMsg = bpc.getErrorOutput(true, (BizProcException)th);
			else
				errMsg = bpc.getErrorOutput(true, new BizProcException(th));
		} catch (Throwable th2) {
		}
		if(errMsg != null)
			outMsg = errMsg;
		else
			outMsg = null;
	}

	@Override
	public void cleanup(IPOWorkResource res, String tid, boolean isOuter, boolean didCommit) {
		// nothing to do here
	}
}
