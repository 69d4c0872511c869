/*
 * Runs all script engine work on one background thread. Callers build a ScriptEngineRequest for
 * create, eval or put, append it to requestList, wake the worker through indicator, and then wait
 * on requestList in 5000 ms slices until the request is complete. The worker takes every pending
 * request, runs it through doRequest under the caller's company database name, marks it complete
 * and notifies requestList waiters. Results come back through the request, and errors are rethrown
 * on the caller's thread as RuntimeException.
 */
package com.sap.b1wf.engine.script;

import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.enumeration.ScriptEngineOperation;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.log.LogMessageId;

import java.lang.reflect.Array;
import java.util.LinkedList;
import java.util.List;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import lu.flier.script.V8Array;

import org.mozilla.javascript.NativeArray;

public final class WFScriptEngineSchedular {

	private static final Class<?> CLS = WFScriptEngineSchedular.class;
	
	private WFScriptEngineSchedular() {
	}

	/**
	 * The worker reads this on each pass of its loop, so a change only takes effect after the
	 * worker next wakes from indicator.
	 */
	private Boolean terminated = false;
	/**
	 * The worker sleeps on this monitor between batches, and callers notify it after queuing a
	 * request.
	 */
	private final Object indicator = new Object();
	/**
	 * The shared queue, guarded by its own monitor, which is also what callers wait on and what
	 * the worker notifies after each request.
	 */
	private final List<ScriptEngineRequest> requestList = new LinkedList<ScriptEngineRequest>();
	private WFScriptEngineSchedularThread worker = new WFScriptEngineSchedularThread();
	
	private Boolean getTerminated() {
		synchronized(this) {
			return this.terminated;	
		}
	}
	
	/**
	 * Queues a Create request and blocks until the worker has built the engine. It then returns
	 * the engine or rethrows the worker's error.
	 */
	public ScriptEngine createScriptEngine() {
		LogHelper.getInstance().logDebug(CLS, "createScriptEngine", "enter createScriptEnine()");
		
		ScriptEngineOperation op= ScriptEngineOperation.Create;
		
		LogHelper.getInstance().logInfo(getClass(), "createScriptEngine", "enter createScriptEnine()");
		ScriptEngineRequest rqst = new ScriptEngineRequest();
		// The caller's company name is captured here so the worker can install it while it handles
		// the request.
		rqst.companyName = Context.getCompanyDbName();
		rqst.op= op;
		synchronized(this.requestList) {
			this.requestList.add(rqst);
		}
		
		LogHelper.getInstance().logDebug(CLS, "createScriptEngine", "quest submitted");
		
		// wait releases requestList so the worker can take the queue and notify. Waking the worker
		// on every pass repeats a notify the worker may have missed before it began waiting, and
		// the 5000 ms timeout rechecks completion even if a notifyAll is missed.
		synchronized(this.requestList) {
			try {
				while(!rqst.getComplete()) {
					LogHelper.getInstance().logDebug(CLS, "createScriptEngine", "request not complete yet, keep waiting");
					synchronized(this.indicator) {
						this.indicator.notifyAll();
					}
					this.requestList.wait(5000);
				}
			} catch (InterruptedException e) {
				LogHelper.getInstance().logException(e);
				// An interrupt gives up waiting and is rethrown as RuntimeException, whatever the
				// worker later does with the request.
				Thread.currentThread().interrupt();
				throw new RuntimeException(e);
				
			}
		}
		
		LogHelper.getInstance().logDebug(CLS, "createScriptEngine", "leave createScriptEnine()");
		
		// No recorded error also covers the case where neither rhino nor nashorn was found, so a
		// null engine can be returned here.
		if(rqst.error == null){
			return (ScriptEngine) rqst.result;
		}
		// Exceptions are wrapped with their cause. Other errors, such as the unknown-operation
		// string or a non-Exception Throwable, are wrapped by their text.
		if (rqst.error instanceof Exception){
			LogHelper.getInstance().logError(CLS,"createScriptEngine","exception in createScriptEngine");
			LogHelper.getInstance().logException((Exception)rqst.error);
			throw new RuntimeException((Exception)rqst.error);
		}
		LogHelper.getInstance().logError(CLS,"createScriptEngine","error in createScriptEngine, code=%s",rqst.error.toString());
		throw new  RuntimeException(rqst.error.toString()); 
	}



	/**
	 * Each pass copies the pending requests out under the lock, clears the list, runs them without
	 * the lock, and then sleeps on indicator until a caller wakes it.
	 */
	class WFScriptEngineSchedularThread extends Thread {

		@Override
		public void run() {
			Thread.currentThread().setName("WFScriptEngineSchedularThread");
			while (!getTerminated()) {
				LogHelper.getInstance().logDebug(CLS, "run", "Begin handling script engine requests");
				int nRqstCnt = 0,nNotCompletedRqstCnt = 0;
				ScriptEngineRequest [] tempArr = null;
				synchronized (requestList) {
					nRqstCnt = requestList.size();
					LogHelper.getInstance().logDebug(CLS, "run", "There are %d requests found",nRqstCnt);
					if (nRqstCnt > 0){
						// The array is sized to all queued requests but filled only with
						// incomplete ones. For example, with three queued and one already
						// complete, slots 0 and 1 are used and nNotCompletedRqstCnt is 2.
						tempArr = new ScriptEngineRequest[nRqstCnt];
						for (ScriptEngineRequest rqst : requestList){
							if (rqst.getComplete()) continue;
							tempArr[nNotCompletedRqstCnt] = rqst;
							nNotCompletedRqstCnt++;
						}
						// Every request is dropped from the list, complete or not, so each is
						// handled at most once. Callers keep their own reference and wait on its
						// flag.
						requestList.clear();
						LogHelper.getInstance().logDebug(CLS, "run", "There are %d non-completed requests found",nNotCompletedRqstCnt);
					}
				}
				// Requests run outside the requestList lock, so callers can keep queuing while a
				// script runs.
				for (int i = 0; i < nNotCompletedRqstCnt; i++){
					ScriptEngineRequest rqst = tempArr[i];
					if (rqst.getComplete()) continue;
					try {
						doRequest(rqst);
					} catch (Exception e) {
						LogHelper.getInstance().logError(CLS,"run","Error happened during do request");
						// doRequest has already marked the request complete and recorded its own
						// exception. This replaces that error with the wrapping exception, which
						// is what the caller then sees.
						rqst.error = e;
						rqst.setComplete(true);
						LogHelper.getInstance().logException(e);
					}
					finally{
						// notify waiting threads 
						LogHelper.getInstance().logDebug(CLS,"run", "Notify the waiting threads");
						// The completion flag is forced here so a caller is never left waiting on
						// a request the worker has finished with.
						if (!rqst.getComplete())
						{
							LogHelper.getInstance().logError(CLS,"run", "Request is not marked as completed, very strange, set to complete anyway");
							rqst.setComplete(true);
						}
						LogHelper.getInstance().logDebug(CLS,"run", "Before notify all waiting threads");
						// Notifying after each request wakes its caller without waiting for the
						// 5000 ms timeout.
						synchronized(requestList)
						{
							requestList.notifyAll();
						}
						LogHelper.getInstance().logDebug(CLS,"run", "All waiting threads notified");
					}
				} 
				LogHelper.getInstance().logDebug(CLS, "run", "Prepare to sleep");
				// Sleeps with no timeout, so only a notify on indicator or a logged interrupt
				// starts the next pass. Waiting callers re-notify on every slice, so a missed
				// wake-up is repeated within 5000 ms.
				synchronized(indicator) {
					try {

						LogHelper.getInstance().logDebug(CLS, "run", "Sleep now");
						indicator.wait();
						LogHelper.getInstance().logDebug(CLS, "run", "Awaken");
					} catch (InterruptedException e) {
						LogHelper.getInstance().logException(e);
					}				
				}
			}
		}

	};

	/**
	 * Runs one request on the worker thread with the caller's company database name installed in
	 * Context, and always removes it again in finally.
	 */
	private void doRequest(ScriptEngineRequest rqst) throws ScriptException {
		try{
			LogHelper.getInstance().logInfo(CLS,"doRequest", "WFScriptEngineSched.doRequest=%s",rqst.op);
			Context.setCompanyDbName(rqst.companyName);
			LogHelper.getInstance().logInfo(CLS,"doRequest","companyName set");
			LogHelper.getInstance().logInfo(CLS,"doRequest","context stack copied");
			if (rqst.op == ScriptEngineOperation.Create){
				LogHelper.getInstance().logDebug(CLS,"doReqest", "create op=%s",rqst.op.name());
				try {
					ScriptEngineManager engineManager = new ScriptEngineManager();					
					// Tries rhino first and falls back to nashorn, recording the name it tried
					// last in WFScriptEngine.engineType.
					rqst.result = engineManager.getEngineByName("rhino");
					WFScriptEngine.engineType = "rhino";
					if(null == rqst.result) {
						rqst.result = engineManager.getEngineByName("nashorn");
						WFScriptEngine.engineType = "nashorn";
					}
				}
				catch(Throwable th) {
					// Throwable is caught, so errors raised during engine lookup become a recorded
					// error instead of ending the worker.
					LogHelper.getInstance().logError(CLS, "doRequest", "Failed to create script engine, error = %s", th.getMessage());
					rqst.result = null;
					rqst.error = th;
				}			
				// If both lookups return null without throwing, no error is set, and the caller
				// receives a null engine.
				if (null == rqst.result) {
					LogHelper.getInstance().logError(CLS, "doRequest", "Failed to get script engine");
				}
				else {
					LogHelper.getInstance().logInfo(CLS,"doRequest", "%s loaded", WFScriptEngine.engineType);
				}
			}
			else if (rqst.op == ScriptEngineOperation.Eval){
				LogHelper.getInstance().logDebug(CLS,"doReqest", "eval op=%s is unknown",rqst.op.name());
				// For Eval, para1 holds the engine and para2 the script text.
				rqst.result= ((ScriptEngine) rqst.para1).eval((String)rqst.para2);
			}
			else if (rqst.op == ScriptEngineOperation.Put){
				LogHelper.getInstance().logDebug(CLS,"doReqest", "put op=%s is unknown",rqst.op.name());
				((ScriptEngine) rqst.para1).put((String)rqst.para2, rqst.para3);
			}
			else{
				LogHelper.getInstance().logError(CLS,"doReqest", "op=%s is unknown",rqst.op.name());
				// An unknown operation records a string error, which the caller rethrows by its
				// text.
				rqst.error = "Unknown Operation";
			}

			// convert script arrays into plain string arrays
			if (rqst.error == null) {
				// Rhino NativeArray and V8Array results are read as a List and copied into a
				// String[] of the same length. Elements become their toString text and nulls stay
				// null, so a script array ['a', 'b'] comes back as {"a", "b"}.
				Object result = rqst.result;
				if ((result != null) && (result instanceof NativeArray || result instanceof V8Array)) {
					
					List<?> array = (List<?>)result;
					Class<?> componentType = String.class;
					result = Array.newInstance(componentType, array.size());
					for (int i = 0; i < array.size(); i++) {
						Object o = array.get(i);
						if (o != null){
							o = o.toString();
						}
						Array.set(result, i, o);
					}
					rqst.result = result;
				}
			}

			LogHelper.getInstance().logDebug(CLS,"doRequest", "Completing a reqeust");
			// Completion is set only after the result is final, so a woken caller never reads a
			// half-converted result.
			rqst.setComplete(true);
		}
		catch(Exception ex){
			// The request is marked complete and the exception recorded before it is rethrown, so
			// the run loop finds it already complete.
			rqst.error = ex;
			rqst.setComplete(true);
			LogHelper.getInstance().logException(ex);
			throw new RuntimeException(ex);
		}
		finally{
			LogHelper.getInstance().logInfo(CLS,"doRequest","request handled!");
			// Clears the company name so it does not carry over to the next request handled on
			// this thread.
			Context.removeCompanyDbName();			
		}
	}

	private static WFScriptEngineSchedular instance = null;

	/**
	 * The first call creates the scheduler and starts its worker thread, and later calls reuse
	 * that instance.
	 */
	public static synchronized WFScriptEngineSchedular getInstance() {
		if (null == instance){
			instance = new WFScriptEngineSchedular();
			instance.worker.start();
		}
		return instance;
	}


	/**
	 * Follows the same queue-and-wait pattern as createScriptEngine for an Eval request, but it
	 * keeps waiting through interrupts. Failures are logged with the script text under
	 * eJavaScriptFail and rethrown.
	 */
	public Object Eval(ScriptEngine engine,String script) {
		LogHelper.getInstance().logDebug(CLS,"Eval","Evaluate java script:%s",script);
		Object result = null;
		try{
			ScriptEngineOperation op= ScriptEngineOperation.Eval;

			ScriptEngineRequest rqst = new ScriptEngineRequest();
			rqst.companyName = Context.getCompanyDbName();
			rqst.op = op;
			rqst.para1 = engine;
			rqst.para2 = script;
			synchronized(requestList)
			{
				this.requestList.add(rqst);
			}
			synchronized(this.requestList)
			{
				try
				{
					while(!rqst.getComplete())
					{
						synchronized(this.indicator)
						{
							this.indicator.notifyAll();
						}
						// An interrupt is swallowed and the loop keeps waiting, so Eval returns
						// only once the worker has completed the request.
						try{
							requestList.wait(5000);
						}
						catch(InterruptedException ex){}
					}
				}catch(Exception ex){
					throw new RuntimeException(ex);
				}
				// The error is checked while still holding requestList, after the worker has
				// marked the request complete.
				if(rqst.error != null){
					if (rqst.error instanceof Exception)
						throw new RuntimeException((Exception)rqst.error);
					throw new RuntimeException(rqst.error.toString());
				}
				result = rqst.result;
			}
		}
		catch(RuntimeException ex){
			// Every failure is logged with the script text before it propagates, including the
			// errors rethrown above.
			LogHelper.getInstance().logError(LogMessageId.eJavaScriptFail,CLS,"Eval","Error Evaluate java script:%s",script);
			LogHelper.getInstance().logException(LogMessageId.eJavaScriptFail,ex);
			throw ex;
		}
		catch(Exception ex){
			LogHelper.getInstance().logError(LogMessageId.eJavaScriptFail,CLS,"Eval","Error Evaluate java script:%s",script);
			LogHelper.getInstance().logException(LogMessageId.eJavaScriptFail,ex);
			throw new RuntimeException(ex);
		}
		finally
		{
			LogHelper.getInstance().logDebug(CLS,"Eval","Leaving the Eval()");
		}
		return result;
	}

	/**
	 * Queues a Put request and waits for it. An interrupt ends the wait and is rethrown as
	 * RuntimeException, and a recorded error is likewise rethrown as RuntimeException.
	 */
	public void put(ScriptEngine engine,String varName,Object value){
		LogHelper.getInstance().logDebug(CLS,"Put","Put varName=%s",varName);
		ScriptEngineOperation op= ScriptEngineOperation.Put;
		ScriptEngineRequest rqst = new ScriptEngineRequest();
		rqst.companyName = Context.getCompanyDbName();
		rqst.op= op;
		rqst.para1 = engine;
		rqst.para2 = varName;
		rqst.para3 = value;
		synchronized(this.requestList)
		{
			this.requestList.add(rqst);
		}
		synchronized(this.requestList)
		{
			try
			{
				while(!rqst.getComplete())
				{
					synchronized(this.indicator)
					{
						this.indicator.notifyAll();	
					}

					LogHelper.getInstance().logDebug(CLS,"Put","Waiting the Put command to complete .... ");
					requestList.wait(5000);
				}
			}catch(InterruptedException ex){
				LogHelper.getInstance().logException(ex);				
				Thread.currentThread().interrupt();
				throw new RuntimeException(ex);
			}
		}
		LogHelper.getInstance().logDebug(CLS,"Put","Put varName=%s completed",varName);
		if(rqst.error == null){
			return;
		}
		if (rqst.error instanceof Exception)
			throw new RuntimeException((Exception)rqst.error);
		throw new RuntimeException(rqst.error.toString());
	}

	/**
	 * Does not notify indicator, so a sleeping worker stops only after something next wakes it.
	 */
	public void setTerminated(Boolean terminated) {
		synchronized(this) {
			this.terminated = terminated;
		}
	}

}
