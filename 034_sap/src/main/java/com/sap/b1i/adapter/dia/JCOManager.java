package com.sap.b1i.adapter.dia;

import com.sap.b1i.adapter.dia.exception.ConnectionFailedException;
import com.sap.b1i.adapter.dia.exception.OrphanedTimeoutException;
import com.sap.b1i.adapter.dia.exception.ShuttingDownException;
import com.sap.b1i.utilities.NamedTimer;
import com.sap.b1i.utilities.NotifiedQueue;
import com.sap.b1i.xcellerator.RejectedException;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

public class JCOManager extends Thread
{

	private static final String KILLFILE = "KillDIProxy.opt";
	private static final long serialVersionUID = 1L;
	private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());
	private static final String crlf = System.getProperty("line.separator");
	
	// caller pool (always needed)
	private FunctionCallerPool callerPool = FunctionCallerPool.getInstance();
	// DI errors occurred so far
	private int diErrorCount = 0;
	// limit of DI errors where proxy shuts down
	private int maxdiErrors = 0;
	// central Request queue
	private NotifiedQueue reqQ = new NotifiedQueue();
	
	public static class PayloadPlusQueue
	{
		public final JCOSerializedObject payload; 
		public final NotifiedQueue queue;
		public PayloadPlusQueue(JCOSerializedObject payload, NotifiedQueue queue)
		{
			this.payload = payload;
			this.queue = queue;
		}
	}
	
	private PayloadPlusQueue currentPayload = null;
	String started = "???";
	private NamedTimer deadMan = null;	// dead man watch Timer
	private int orphaned; 				// DI-API operations may take long but shall not be infinite!

	// singleton pattern - instance to create
	private static JCOManager instance = null;
	private static Object locker = new Object();
	private DeadManTerminator currCallWatcher = null;	// tracking last DeadManTerminator object
	
	// call counters, for statistics
	int c_gcl = 0;  // garbage collection
	int c_sdn = 0;  // shutdown
	int c_isu = 0;  // isUsable
	int c_png = 0;  // ping
	int c_scl = 0;  // scall
	int c_cal = 0;  // call
	int c_red = 0;	// redo
	int c_und = 0;  // undo
	int c_unk = 0;	// unknown
	
	// singleton pattern - instance getter/creator methods
	public static JCOManager createInstance(int restartPeriod, int maxdiErrors, int orphaned) throws IllegalStateException
	{
		synchronized (locker)
		{
			if (JCOManager.instance != null) {
				throw new IllegalStateException("The JCOManager already had been created before!");
				}

			JCOManager.instance = new JCOManager(restartPeriod, maxdiErrors, orphaned);
			return JCOManager.instance;
		}
	}

	public static JCOManager getInstance() throws IllegalStateException
	{
		synchronized (locker)
		{
			if (JCOManager.instance == null) {
				throw new IllegalStateException("The JCOManager has not yet been created!");
			}
			
			return JCOManager.instance;
		}
	}
	
	private void doSystemExit(int code)
	{
		String reason = "???";
		Level level = Level.SEVERE;
		if (code == 1) { reason = "Regular scheduled shutdown."; level = Level.INFO; }
		else if (code == 2) { reason = "Grace-period timeout has been reached as not all of the currently pending jobs did complete in time!"; level = Level.WARNING; }
		else if (code == 3) { reason = "Watchdog timeout has been reached, proxy seems to hang in a DI-call and did not respond to terminate in time!"; level = Level.SEVERE; }
		
		StringBuffer stat = new StringBuffer();
		stat.append("Proxy Execution Statistics:");stat.append(crlf);
		getStatistics(stat);
		logger.info(stat.toString());
		logger.log(level,"THE DI PROXY SHUTS DOWN, reason: " + reason + crlf + "####################");
		try
		{
			Date now = new Date();
			File kill = new File(KILLFILE);
			kill.createNewFile();
			kill.setLastModified(now.getTime());
		}
		catch (Throwable th)
		{
		}
		System.exit(code);
	}
	
	// default constructor is not to be used - MUST PROVIDE PARAMETERS!!!
	@SuppressWarnings("unused")
	private JCOManager()
	{
	}
		
	// constructor with the proxy settings
	private JCOManager(int restartPeriod, int maxdiErrors, int orphaned)
	{
		this.maxdiErrors = maxdiErrors;
		this.orphaned = orphaned;
		logger.finer("proxy setting: restartperiod="+restartPeriod+" maxdiErrors=" + maxdiErrors + " orphaned="+orphaned);
		if (restartPeriod > 0)
		{
			logger.finer("DIAdapter will exit in "+restartPeriod+" minutes");
			NamedTimer nt = new NamedTimer("B1DI_TimedExitTrigger",true);
			nt.schedule(new TimerTask()
			{
				public void run()
				{
					logger.info("DI-Proxy uptime has expired, DI-Proxy marked for self-shutdown...");
					callerPool.setExit();
					JCOSerializedObject jso = new JCOSerializedObject("b1di.shutdown");
		        	PayloadPlusQueue pq = new PayloadPlusQueue(jso, null);
		        	reqQ.put(pq); // non-blocking!
		        	// wait now (max.) long enough, the pending job should have come to the end until then...
		        	long waitPeriod = (FunctionCaller.getOrphaned() * 60 * 1000) + 10000;
		        	try
		        	{
		        		Thread.sleep(waitPeriod);
		            }
		        	catch (InterruptedException e)
		        	{
					}
		        	logger.info("DI-API uptime has expired and also the grace-period of >"+FunctionCaller.getOrphaned()+" min, shutdown now will be enforced!");
		        	logger.info("FunctionCaller ref-count: " + callerPool.getRefCount());
		        	// can this happen - pending job not yet done after the long period? it looks like the DI-Proxy is hanging?
		        	doSystemExit(2);
				}}, restartPeriod*60*1000);
			deadMan = new NamedTimer("B1DI_DeadManTrigger",true);
		}
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		started = f.format(now); 
	}

    private void setDeadManWatch() {
    	if (deadMan == null) return;										// dead man watch not used in case there isn't any restartperiod given
    	if (currCallWatcher != null) currCallWatcher.disarm();				// disarm watchdog from the previous task if it's still running - in doubt both watchdog tasks would terminate the program... 
        currCallWatcher = new DeadManTerminator(this);						// grab a more recent dead man watch	
    	deadMan.schedule(currCallWatcher, orphaned * 60 * 1000);			// place dead man trigger
    }

    private void releaseDeadManWatch() {
    	if (deadMan == null) return;										// dead man watch not used in case there isn't any restartperiod given
    	if (currCallWatcher != null) {
    		currCallWatcher.disarm();										// disarm watchdog from the currently running task 
    		currCallWatcher = null;
    	}
    }

	public void shallExit()
	{
		logger.info("DI-Proxy shall be stopped from the outside...");
		callerPool.setExit();
		JCOSerializedObject jso = new JCOSerializedObject("b1di.shutdown");
    	PayloadPlusQueue pq = new PayloadPlusQueue(jso, null);
    	reqQ.put(pq); // non-blocking!
    	logger.info("DI-Proxy shall be stopped from the outside and may be shut down immediately...");
	}
	
	static URLClassLoader loadClassLoader(JCOVersion version)
	{
    	URLClassLoader ucl = null;
    	try
    	{
    		File libFile = new File(version.getJCOArchivePath());
    		final File deployDir = libFile.getCanonicalFile();

    		final List urls = new ArrayList();
    		deployDir.listFiles(new FileFilter()
    		{
    			public boolean accept(File file)
    			{
    				String name = file.getName().toLowerCase();
    				if (name.endsWith(".jar") || name.endsWith(".zip"))
    				{
    					try
    					{
    						urls.add(file.toURL());
    						return true;
    					}
    					catch (MalformedURLException mfe)
    					{
    						return false;
    					}
    				}
    				return false;
    			}
    		});

    		// use ClassLoader which is specific to the JCO environment...
    		URL[] cpUrls = (URL[]) urls.toArray(new URL[urls.size()]);
    		Class cls = Class.forName("com.sap.b1i.adapter.dia.JCOManager");
    		ClassLoader clzld = cls.getClassLoader();
    		ucl = new JCOClassLoader(cpUrls, clzld, version);    			
		}
    	catch (MalformedURLException e)
    	{
			e.printStackTrace();
		}
    	catch (IOException e)
    	{
			e.printStackTrace();
		}
    	catch (Throwable th)
    	{
			th.printStackTrace();
		}
    	return ucl;
	}
	
    public void run()
    {
    	JCOSerializedObject retJso = null;
    	PayloadPlusQueue pq = null;
    	Properties props = null;
    	while (true) 
    	{
    		try
			{
    			boolean block = true;
    			// if call to shutdown has already happened then make sure to NOT blocking on the Queue as SHUTDOWN call already might have happened
    			if (callerPool.canExit()) block = false;
    			pq = (PayloadPlusQueue)reqQ.get(block);
    			if (pq == null)
    			{
    	    		String finalMsg = "Attention! JCOManager thread was terminated!"; 
    				logger.log(Level.INFO, finalMsg);
    				doSystemExit(1);
    			}
    			dispatch(pq);
			}
			catch (Throwable th)
			{
				if (pq == null)
				{
		    		logger.severe("Exception! JCOManager thread was terminated! "+th.toString());
					break;
				}
				retJso = createJsoWithException(props, th, "", "", true);
				if (pq.queue != null) pq.queue.put(retJso);
			} 
		}
    }

    /*
     * Reports an orphaned timeout for the job currently being dispatched, using its payload
     * to build the reply and its queue to deliver it.
     */
    private void sendOrphanedTimeoutNotification()
    {
    	PayloadPlusQueue pq = getCurrentPayloadQueue();
		if (pq != null)
		{
			JCOSerializedObject jso = applyException(new OrphanedTimeoutException("Orphaned Timeout happened"), "", "", "",
					pq.payload.getProperties(), null, pq.payload.oldState, pq.payload.throwException);
			pq.queue.put(jso);
		}
    }

	public void setCurrentPayloadQueue(PayloadPlusQueue pq) 
	{
		currentPayload = pq;
	}

	public synchronized PayloadPlusQueue getCurrentPayloadQueue() 
	{
		return currentPayload;
	}
    
    public synchronized NotifiedQueue getRequestQueue() 
    {
    	return reqQ;
    }
    
    private void dispatch(PayloadPlusQueue pq) throws IOException
    {
		if (logger.isLoggable(Level.FINEST))
		{
			StringBuffer logMsg = new StringBuffer("FunctionCallerCache:\n");
			String[] keys = callerPool.getKeys();
			for (int i=0; i < keys.length; i++)
			{
				logMsg.append(keys[i]);
				logMsg.append("\n");
			}
			logger.finest(logMsg.toString());
		}

    	JCOSerializedObject jso = pq.payload; 
    	boolean throwException = jso.throwException;
    	JCOSerializedObject rso = null;
    	boolean shallReturn = true;
    	Properties props = jso.getProperties();
    	String cmd = props.getProperty("b1di.cmd");
    	if (cmd == null) cmd="???";

    	String callPayload = jso.getStringObject();
    	String replyPayload = "";
    	if (logger.isLoggable(Level.FINER))
    	{
	    	logger.finer("cmd : " + cmd);
	    	logger.finer("cip : " + jso.cip);
	    	logger.finer("cid : " + jso.cid);
	    	logger.finer("tid : " + jso.tid);
	    	logger.finer("fic : " + jso.fic);
	    	if ("b1di.call".equals(cmd))
	    	{
	    		logger.finer("callPayload :\n" + callPayload);
	    	}
    	}
    	
    	FunctionCaller caller = null;
    	String oldState = "";
    	boolean swallow = false;
    	try
    	{
			// remember the current job so that an orphaned timeout can be reported to its requester
			setCurrentPayloadQueue(pq);

    		setDeadManWatch();
    		if (!jso.version.equals("4.2.12"))
    		{
    			throw new RuntimeException("DI-Adapter version mismatch btw. DI-proxy client side ("+jso.version
    					+") and proxy side ("+"4.2.12"+")!");
    		}
	    	if (cmd.equals("b1di.shutdown"))
	    	{
	    		c_sdn++;
	    		// no reply needed for a shutdown command!
	    		shallReturn = false;
	    		// remove all existing callers - even from other dbinfo strings & threads!
	    		callerPool.drainPool();
	    	}
	    	else if (cmd.equals("b1di.gc"))
	    	{
	    		c_gcl++;
	    		// no reply needed for a gc command!
	    		shallReturn = false;
	    		LocalCmdObject cobj = (LocalCmdObject)jso;
	    		FunctionCaller fc =  (FunctionCaller)cobj.obj;
	    		fc.doDestroy();
	    	}
	    	else if (cmd.equals("b1di.scall"))
	    	{
	    		c_scl++;
	    		try
	    		{
	        		caller = callerPool.getCaller(jso, false);
		    		if (caller == null)
		    		{
		    			// no caller handed out by the pool
		    			throw new RejectedException(3,"tid="+jso.tid);
		    		}
			    	oldState = caller.dumpState();
					// the caller is released again after the scall
					replyPayload = caller.scall(pq.payload);
					if (caller.isUsable())
					{
						props.setProperty("b1di.return", Boolean.TRUE.toString());
					}
					else
					{
						logger.severe("FunctionCaller instance is NOT usable any more!");
						props.setProperty("b1di.return", Boolean.FALSE.toString());
					}
				}
				finally
				{
					if (caller != null) callerPool.releaseCaller(caller);
					caller = null;
				}

	    	}
	    	else if (cmd.equals("b1di.call"))
	    	{
	    		c_cal++;
	    		caller = callerPool.getCaller(jso, true);
	    		if (caller == null)
	    		{
	    			// no caller handed out by the pool
	    			throw new RejectedException(3,"tid="+jso.tid);
	    		}
		    	oldState = caller.dumpState();
		    	
		    	replyPayload = caller.call(pq.payload);
		    	if (caller.isUsable())
				{
		    	    props.setProperty("b1di.return", Boolean.TRUE.toString());
				}
				else
				{
					logger.severe("FunctionCaller instance is NOT usable any more!");
					props.setProperty("b1di.return", Boolean.FALSE.toString());
				}
	    	}
	    	else if (cmd.equals("b1di.redo"))
	    	{
	    		c_red++;
	    		// an exception thrown from redo is tolerated when the payload is empty
	    		if (callPayload == null) swallow = true;
	    		else if (callPayload.length() == 0) swallow = true;
	    		caller = callerPool.getCaller(jso, true);
	    		if (caller == null)
	    		{
	    			// no caller handed out by the pool
	    			throw new RejectedException(3,"tid="+jso.tid);
	    		}
		    	oldState = caller.dumpState();
	    		caller.redo(callPayload);
	    	}
	    	else if (cmd.equals("b1di.undo"))
	    	{
	    		c_und++;
	    		// an exception thrown from undo is tolerated when the payload is empty
	    		if (callPayload == null) swallow = true;
	    		else if (callPayload.length() == 0) swallow = true;
	    		caller = callerPool.getCaller(jso, true);
	    		if (caller == null)
	    		{
	    			// no caller handed out by the pool
	    			throw new RejectedException(3,"tid="+jso.tid);
	    		}
		    	oldState = caller.dumpState();
	    		caller.undo(callPayload);
	    	}
	    	else if (cmd.equals("b1di.isUsable"))
	    	{
	    		c_isu++;
	    		// this command is always completed successfully so this return value is always true.
	    		// it's just sufficient for the stubside proxy that the reply command b1di.return arrived.
	    		props.setProperty("b1di.return", Boolean.TRUE.toString());
	    	}
	    	else if (cmd.equals("b1di.ping"))
	    	{
	    		c_png++;
	    		boolean pingResult = false;
	    		try
	    		{
	    			caller = callerPool.getCaller(jso, false);
		    		if (caller == null)
		    		{
		    			// no caller handed out by the pool
		    			throw new RejectedException(3,"tid="+jso.tid);
		    		}
			    	oldState = caller.dumpState();
	    			pingResult = caller.ping();
	    			StringBuffer stat = new StringBuffer();
	    			getStatistics(stat);
	    			props.setProperty("b1di.info", stat.toString());
	    		}
	    		catch (Throwable th)
	    		{
	    			props.setProperty("b1di.info", th.toString());
	    		}
				finally
				{
					if (caller != null) callerPool.releaseCaller(caller);
					caller = null;
				}
	    		props.setProperty("b1di.return", new Boolean(pingResult).toString());
	    	}
	    	else
	    	{
	    		c_unk++;
	    		throw new RuntimeException("Unknown command: " + cmd);
	    	}
	    	String newState = "";
	    	if (caller != null) newState = caller.dumpState();
	    	rso = new JCOSerializedObject(props, replyPayload, "", "", "", "", oldState, newState, throwException);
			if (Utilities.BasicUtilities.hasDIError(rso))
			{
	    		diErrorCount++;
	    		logger.severe("the number of DI errors ever happened: " + diErrorCount);
			}
    	}
    	catch (RejectedException ex)
    	{
    		// do not increase the proxy-instance failure counter for a rejected call
    		rso = applyException(ex, cmd, callPayload, replyPayload, props, caller, oldState, throwException);
    	}
    	catch (ConnectionFailedException ex)
    	{
    		if (!swallow)
    		{
    			diErrorCount++;
	    		rso = applyException(ex, cmd, callPayload, replyPayload, props, caller, oldState, throwException);
    		}
    	}
       	catch (ShuttingDownException ex)
    	{
    		rso = applyException(ex, cmd, callPayload, replyPayload, props, caller, oldState, throwException);
    	}
       	catch (IllegalStateException ex)
    	{
    		diErrorCount++;
    		rso = applyException(ex, cmd, callPayload, replyPayload, props, caller, oldState, throwException);
    	}
    	catch (IllegalArgumentException ex)
    	{
    		if (!swallow)
    		{
	    		diErrorCount++;
	    		rso = applyException(ex, cmd, callPayload, replyPayload, props, caller, oldState, throwException);
    		}
    	}
    	catch (Throwable th)
    	{
    		if (!swallow)
    		{
    			diErrorCount++;
    			rso = applyException(th, cmd, callPayload, replyPayload, props, caller, oldState, throwException);
    		}
    	}
		finally
		{
			releaseDeadManWatch();
			setCurrentPayloadQueue(null);
		}

		if (logger.isLoggable(Level.FINER))
		{
	    	if ("b1di.call".equals(cmd) || "b1di.scall".equals(cmd))
	    	{
	    		logger.finer("replyPayload :\n" + replyPayload);
	    	}
			logger.finer(SimpleLogUtil.SEPARATE_LINE);		
		}
		
		// in case the error count has been configured to be limited to a maximum
		// and this max.error count is now reached, signal an immediate shutdown for this proxy instance
    	if ((maxdiErrors > 0) && (diErrorCount >= maxdiErrors))
    	{
    		// DI-API error count has reached the configured maximum value for this proxy
    		callerPool.setExit();
    		logger.severe("DI-API error count has reached the limit of " + maxdiErrors + " errors, DI-Proxy marked for self-shutdown...");
    	}
		if (shallReturn) pq.queue.put(rso);
		if (callerPool.canExit())
		{
			// short waiting time after the last completed call before the proxy ends
			try
			{	
				Thread.sleep(500L);
			}
			catch (InterruptedException e)
			{
			}
			logger.info("DI-Proxy shall be stopped after a completed transaction and may be shut down immediately...");
		}
    }
    
    void getStatistics(StringBuffer stat)
    {
    	stat.append("Embedded Adapter / Proxy V ");
    	stat.append(Version.getVersion());
    	stat.append(", last time started at "); stat.append(started); stat.append(crlf);
		callerPool.getStatistics(stat); // append caller-pool info
    	stat.append("SCALL: "+c_scl); stat.append(crlf);
    	stat.append("CALL: "+c_cal); stat.append(crlf);
    	stat.append("REDO: "+c_red); stat.append(crlf);
    	stat.append("UNDO: "+c_und); stat.append(crlf);
    	stat.append("ISUSABLE: "+c_isu); stat.append(crlf);
    	stat.append("GC: "+c_gcl); stat.append(crlf);
    	stat.append("PING: "+c_png); stat.append(crlf);
    	stat.append("SHUTDOWN: "+c_sdn); stat.append(crlf);
    	stat.append("UNKNOWN: "+c_unk); stat.append(crlf);
    }

    private JCOSerializedObject applyException(Throwable th, String cmd, String callPayload, String replyPayload, Properties props,
    		FunctionCaller caller, String oldState, boolean throwException)
    {
		logger.severe("the number of DI errors ever happened: " + diErrorCount);
		if (logger.isLoggable(Level.SEVERE))
		{
			logger.log(Level.SEVERE, "Exception!", th);
			if (!logger.isLoggable(Level.FINER))
			{
		    	logger.severe("cmd : " + cmd);
		    	if ("b1di.call".equals(cmd) || "b1di.scall".equals(cmd))
		    	{
		    		logger.severe("callPayload :\n" + callPayload);
		    		logger.severe("replyPayload :\n" + replyPayload);
		    	}
				logger.severe(SimpleLogUtil.SEPARATE_LINE);		
			}
		}
		props.setProperty("b1di.exception", th.getClass().getName());
		String newState = "";
    	if (caller != null) newState = caller.dumpState();
    	return createJsoWithException(props, th, oldState, newState, throwException);
    }

	public static JCOSerializedObject createJsoWithException(Properties props, Throwable t, String oldState, 
			String newState, boolean throwException)
	{
		Throwable nest = t;
		do 
		{
			String className = nest.getClass().getName();
			if ("com.sap.smb.sbo.wrapper.com.ComFailException".equals(className))
			{
				return new JCOSerializedObject(props,new RuntimeException(nest.getMessage()), oldState, newState, throwException);
			}
			nest = nest.getCause();
		}
		while (nest != null);
		return new JCOSerializedObject(props,t, oldState, newState, throwException);
	}
	
	private static class JCOClassLoader extends URLClassLoader 
	{
		private JCOVersion version;
			
		JCOClassLoader(URL[] urls, ClassLoader parent, JCOVersion ver)
		{
			super(urls, parent);
			this.version = ver;
		}
		
		protected String findLibrary(String libName)
		{
			String osName = System.getProperties().getProperty("os.name");
	    	// Addressing the native library needed for the dll based JCO
	    	if(osName.toLowerCase().startsWith("windows") && libName.toLowerCase().equals("sbojni"))
	    	{ 	
	    		// actual file-system path
	    		File libFile = new File(version.getJCOArchivePath() + "/" +libName + ".dll");
		    	return libFile.getAbsolutePath();
	    	} 
	    	else
	    	{
	    		return null;
	    	}
		}
		
	}
	
	private static class DeadManTerminator extends TimerTask
	{
		private volatile boolean cancel=false;
		private JCOManager jm;
		private DeadManTerminator(JCOManager jm)
		{
			super();
			this.jm = jm;
		}

		private void disarm()
		{
	    	// a disarmed watchdog does nothing when it fires
	    	cancel= true;
		}
		
		public void run()
		{
			// disarmed, so no further handling required
			if(cancel) return;
			
			try
			{
				jm.sendOrphanedTimeoutNotification();
				Thread.sleep(1000L);
			}
			catch (Exception e)
			{
		        String msg = "Exception! DeadManTerminator Thread: " + e.getMessage();
		        logger.severe(msg); 
			}
			logger.info("The maximum duration for a DI-Proxy function-call of "+FunctionCaller.getOrphaned()+" min. has expired, DI-Proxy forced for self-shutdown...");
			FunctionCallerPool fcp = FunctionCallerPool.getInstance();
			fcp.setExit();
			logger.info("FunctionCaller ref-count: " + fcp.getRefCount());
			jm.doSystemExit(3);
		}
		
	}
	
}
