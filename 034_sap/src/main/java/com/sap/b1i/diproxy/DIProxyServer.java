/*
 * Reads the settings from a Properties object, builds a DiaAdapterProxyImpl, starts its JCO
 * manager and then opens an HTTPS endpoint. The endpoint's ServerHandler passes each request body
 * to executeProxy and sends back the bytes it returns. initialize must run first. For shutdown the
 * caller runs shallExit, then waitForAborting, then doExit. The volatile proxyImpl is shared
 * between handler threads and these synchronized lifecycle methods. If the HTTPS port still cannot
 * be bound after the configured retries, a kill file is written.
 */
package com.sap.b1i.diproxy;

import com.sap.b1i.adapter.dia.ClassNameRetriever;
import com.sap.b1i.adapter.dia.DiaAdapter;
import com.sap.b1i.adapter.dia.SimpleLogUtil;
import com.sap.b1i.adapter.dia.proxy.DiaAdapterProxyImpl;
import com.sap.b1i.utilities.NamedTimer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * This class implements the web-proxy which is used to handle incoming requests
 *
 */
public class DIProxyServer {
	private final static String ACCESSPATH  = "/exec";
	/**
	 * Relative path, so the kill file is created in the process working directory.
	 */
	final private static String KILLFILE    = "KillDIProxy.opt";      

	private Properties props = new Properties();
	/**
	 * Used only by Heartbeater for the periodic CCMS trace.
	 */
	private static Logger singleLogger  = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());

	// the core object of the server
	private volatile DiaAdapterProxyImpl proxyImpl;
	
	/**
	 * Set by initialize once binding succeeds and cleared by doExit.
	 */
	private MicroWebServer webServer = null;
	private int httpsPort = 8443;
	/**
	 * Stays true until a non-empty HTTPS_PORT is read. RMI_PORT only sets the port while it is
	 * still true, so HTTPS_PORT wins in either key order: RMI_PORT=9000 then HTTPS_PORT=9443 gives
	 * 9443, and HTTPS_PORT=9443 then RMI_PORT=9000 also gives 9443.
	 */
	private boolean httpsMissing = true;       

	// configuration parameters, concerning the DI API components
	private int restartPeriod = 0;  
	private int maxdiErrors   = 0;
	/**
	 * Besides being passed to the proxy, this sets doExit's stop delay in minutes. The default 20
	 * gives 20*60 = 1200 seconds.
	 */
	private int orphaned      = 20;
	private int maxAccesses   = 0;
	private int maxConnections = 0;
	private boolean singleCompany = true;
	private String jcoPath    = "";
	private String jcoVersion = "";
	private String keyStorePassword = "<keystore-password>";
	private int restartAttemptDelay = 500; // default is 500 ms
	/**
	 * With the defaults, the bind is tried up to 11 times (i = 0..10) with 10 sleeps of 500 ms,
	 * which is about 5 s, before giving up.
	 */
	private int restartAttemptCap   = 10;  // default is 10 times (repetitions)
	
	// the core identification
	private static String sid =  DiaAdapter.getGUID();

	// the common, global variables for the log-management
	private static  Logger logger  = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());

	/**
	 * Registered by MicroWebServer on the "/" context, so it receives requests on any path, not
	 * only ACCESSPATH.
	 */
	private class ServerHandler implements HttpHandler {
		@Override
		public void handle (HttpExchange t) throws IOException {
			try {
				// Read the volatile field once, so the null check and the call below use the same
				// reference even if doExit clears it meanwhile.
				DiaAdapterProxyImpl impl = proxyImpl;
				
				InputStream is = t.getRequestBody();
				int    read    = 0;
				byte[] buffer  = new byte[8192]; 
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// Reads the whole body into memory until read returns -1 at end of stream.
				do 
				{
					read = is.read(buffer);
					if(read > 0) 
						 bos.write(buffer,0,read);
				}
				while (read > 0);
				is.close();
				
				if(impl != null) {
					buffer = impl.executeProxy(bos.toByteArray());
					t.sendResponseHeaders(200, buffer.length);	
					OutputStream os = t.getResponseBody();
					os.write(buffer);
					os.close();
				} 
				else {
					// No proxy exists before initialize has built it or after doExit has cleared
					// it. The -1 length sends a 500 with no body.
					t.sendResponseHeaders(500, -1);		
				}
			} 
			catch (Throwable th) {
				// Any failure, including Errors thrown by executeProxy, becomes a 500 whose body
				// is this text in UTF-8.
				String res = "Invocation-error: "+th.toString();
			    byte [] ret = res.getBytes("UTF-8");
				t.sendResponseHeaders(500, ret.length);	
				OutputStream os = t.getResponseBody();
				os.write(ret);
				os.close();
			} 
		}
	}

	/**
	 * Constructor for the webproxy.
	 * @param props  the initialization-parameters
	 */
	public DIProxyServer(Properties props) { 
		// Replaces the empty Properties from the field initializer; the passed object is used as
		// is.
		this.props = props;
	}
	
	/**
	 * This method is called, if the proxy gets a kill-signal and the webproxy-server 
	 * has finally to be stopped. 
	 */
	public synchronized void shallExit() { 
		// signal the diaproxy, that it shall close, because we get a
		// kill-Signal
		if(proxyImpl != null) 
			proxyImpl.shallExit();
	}

	/**
	 * This method stops the web-server and releases the diapi-proxy object
	 */
	public synchronized void doExit() {
		// closes a running http-server
		if(webServer != null) {
			// HttpServer.stop takes seconds, so open exchanges get up to orphaned minutes to
			// finish.
			webServer.stop(orphaned*60);
			webServer = null;
		}
		
		// closes the diapi object
		proxyImpl = null;	
	}
	
	/**
	 * This method initializes the proxy-object
	 */
	public synchronized void initialize() {
		// Makes repeated calls no-ops once a proxy exists.
		if(proxyImpl != null)
			return;

		logger.info("The current server-ID is " + sid);

		// Keys match case-insensitively. Enumeration order is unspecified, which only matters for
		// the RMI_PORT/HTTPS_PORT pair.
		Enumeration<Object> keys   = props.keys();
		while(keys.hasMoreElements()) {
			String key = (String)keys.nextElement();
			// Integer.valueOf on a non-numeric port throws here. The catch below logs it and moves
			// on to the next key, and the port keeps its previous value.
			try {
				if(key.equalsIgnoreCase("RMI_PORT")) {
					String value = props.getProperty(key);
					if((value != null) && (value.trim().length() > 0)) {
						if(httpsMissing)
							httpsPort = Integer.valueOf(value.trim());
					}
				} 
				else if(key.equalsIgnoreCase("HTTPS_PORT")) {
					String value = props.getProperty(key);
					if((value != null) && (value.trim().length() > 0)) {
						httpsPort = Integer.valueOf(value.trim());
						httpsMissing = false;
					}
				} 
				else if(key.equalsIgnoreCase("RESTARTPERIOD")) {
					String value = props.getProperty(key);
					if((value != null) && !value.trim().equals("")) {
						try {
							// Any int is accepted, including negatives. Unparsable text leaves the
							// default 0.
							restartPeriod = Integer.parseInt(value.trim());
						}
						catch(NumberFormatException nfe) {
							// nothing
						}
					}
				} 
				else if(key.equalsIgnoreCase("MAXDIERRORS")) {
					String value = props.getProperty(key);
					if((value != null) && !value.trim().equals("")) {
						try {
						    maxdiErrors = Integer.parseInt(value.trim());
						}
						catch(NumberFormatException nfe) {
							// nothing
						}
					}
				}
				else if(key.equalsIgnoreCase("ORPHANED")) {
					String value = props.getProperty(key);
					if((value != null) && !value.trim().equals("")) {
						try {
							int tmp = Integer.parseInt(value.trim()); 
							// Zero or negative values are ignored, so the stop delay in doExit can
							// never drop to 0.
							if(tmp > 0)
								orphaned  = tmp;
						}
						catch(NumberFormatException nfe) {
							// nothing
						}
					}
				}
				else if(key.equalsIgnoreCase("MAXACCESSES")) {
					String value = props.getProperty(key);
					if((value != null) && !value.trim().equals("")) {
						try {
							int tmp = Integer.parseInt(value.trim());
							// Zero is accepted here; only negatives are ignored.
							if(tmp >= 0)
								maxAccesses  = tmp;
						}
						catch(NumberFormatException nfe) {
							// nothing
						}
					}
				}
				else if(key.equalsIgnoreCase("MAXCONNECTIONS")) {
					String value = props.getProperty(key);
					if((value != null) && !value.trim().equals("")) {
						try {
							int tmp = Integer.parseInt(value.trim());
							if(tmp >= 0)
								maxConnections  = tmp;
						}
						catch(NumberFormatException nfe) {
							// nothing
						}
					}
				}
				else if(key.equalsIgnoreCase("SINGLECOMPANY")) {
					String value = props.getProperty(key);
					if((value != null) && !value.trim().equals("")) {
						// Any text other than "true" in any case yields false.
						singleCompany   = Boolean.parseBoolean(value.trim());
					}
				}
				else if(key.equalsIgnoreCase("JCOPATH")) {
					String value = props.getProperty(key);
					jcoPath = (value != null) ? value.trim() : value;
				}
				else if(key.equalsIgnoreCase("JCOVERSION")) { 
					String value = props.getProperty(key);
					jcoVersion = (value != null) ? value.trim() : value;
				}
				else if(key.equalsIgnoreCase("KEYSTOREPASSWORD")) {
					// Taken untrimmed, unlike the other values.
					keyStorePassword = props.getProperty(key);
				}
				else if(key.equalsIgnoreCase("RESTARTATTEMPTDELAY") || key.equalsIgnoreCase("portBindingRetryDelay")) {
					String value = props.getProperty(key);
					if((value != null) && !value.trim().equals("")) {
						try {
							restartAttemptDelay = Integer.parseInt(value.trim());
						}
						catch(NumberFormatException nfe) {
							// nothing
						}
					}
				}else if(key.equalsIgnoreCase("RESTARTATTEMPTCAP") || key.equalsIgnoreCase("portBindingRetryCap")) {
					String value = props.getProperty(key);
					if((value != null) && !value.trim().equals("")) {
						try {
							restartAttemptCap = Integer.parseInt(value.trim());
						}
						catch(NumberFormatException nfe) {
							// nothing
						}
					}
				}
			}
			catch(Throwable th) {
				logger.log(Level.SEVERE,"Exception!",th);
			}
		}
		

		try {
			//Firstly, workout the base-path and pass it to DI-proxy-implementation 
			File workingDir = new File("./");
			// The canonical form resolves "./". basePath is its parent: a working directory of
			// /opt/b1/diproxy gives /opt/b1.
			File canonicalWorkingDir = new File(workingDir.getCanonicalPath());		
			String basePath = canonicalWorkingDir.getParent();	
			logger.log(Level.INFO, "Absolute base-path is " + basePath);

			// Only logged; binding uses httpsPort directly.
			String bindURL = "https://<this_host>:"+httpsPort+"/exec";
			logger.finer("Bind url is: " + bindURL);
			String ccmsFlag = SimpleLogUtil.getPropertyValueByName("CCMSSupport");
			
			NamedTimer timer = null;
		    if ("true".equalsIgnoreCase(ccmsFlag)) {
		    	timer =   new NamedTimer("DIProxy_Heartbeat_Timer", true);		    	
		    }
			
			// The proxy is assigned before any server exists, so the handler finds it as soon as
			// requests can arrive.
			proxyImpl = new DiaAdapterProxyImpl(restartPeriod,maxdiErrors,orphaned,maxAccesses,maxConnections,
					                            singleCompany, sid, jcoPath,jcoVersion, basePath,props);
			
			// starts the JCO manager
			proxyImpl.startJCOManager(); 

			//Try contiguously to start the web-server until either it has succeeded or
			//failed a predefined number of times.
			//This is done in case the port number is already in use.
			
			int i = 0;
			// try to activate the webServer ...
			while(true) {
				try {
					// ".keyStore" is resolved against the working directory. MicroWebServer does
					// not use the "tomcat" alias.
					webServer = new MicroWebServer(httpsPort, new ServerHandler(), ".keyStore", keyStorePassword, "tomcat");
					
					if ("true".equalsIgnoreCase(ccmsFlag)) {
				        // Reached only after a successful bind, so the heartbeat is scheduled
				        // once: first after 2 s, then every 120 s.
				        timer.scheduleAtFixedRate(new Heartbeater(), 2000, 120*1000); 		    	
					}
					break;
				}
				catch(Throwable th) {
					
					// i counts failed attempts so far. At restartAttemptCap the loop stops
					// retrying.
					if(i >= restartAttemptCap) {
						// finally, write a kill-file to the system
						logger.severe("Maximum attemps to get the HTTPS-Port have exhausted, therefore proxy ends and directs a kill: "
								+ th.toString());
						SimpleLogUtil.outputCCMSLog(logger, true, "Maximum attemps to connect DIProxy have exhausted");
						writeKillFile();
						// Rethrown to the outer catch, which only logs it. initialize therefore
						// returns normally, with proxyImpl set and no web server.
						throw th;
					}
					
					try {
						// An interrupt only shortens this wait and is otherwise ignored.
						Thread.sleep(restartAttemptDelay);
					} catch(InterruptedException e) { /*nothing*/ }
				
					logger.severe("Cannot get the HTTPS-Port, therefore a retry will be done: " + th.toString());
					i++;
				}
			}
		} catch (RemoteException e) {
			logger.log(Level.SEVERE, "Exception!",e);
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Exception!",e);
		} catch (Throwable th) {
			logger.log(Level.SEVERE, "Exception!",th);
		}
	}

	/**
	 * Creates an empty file, or keeps an existing one, and sets its modification time to now. Any
	 * failure is silently dropped.
	 */
	private void writeKillFile() {
        try {
        	Date now          = new Date();
        	File   kill       = new File(KILLFILE);
    		kill.createNewFile();
    		kill.setLastModified(now.getTime());
		} catch (Throwable th) { 
			/* nothing */
		}
	} 

	/**
	 * Copies the reference under the lock but waits outside it, so the synchronized methods are
	 * not blocked while the proxy aborts.
	 */
	void waitForAborting() {
		DiaAdapterProxyImpl impl = null;

		// Waits until the Idle-Cycles are reached
		synchronized(this) {
			impl = proxyImpl;
		}

		if(impl != null) 
			impl.waitForAborting();
	}


	/**
	 * A time-trigger based class to force the server to write a timer-based
	 * log-trace to prevent non-activity-logic-logs by ccms.
	 */
	private class Heartbeater extends TimerTask {
		@Override
		public void run() {  
			// false is the same flag value used for the startup message, unlike the true passed on
			// stop and kill.
			SimpleLogUtil.outputCCMSLog(singleLogger,false,"Heart beats");
		}
	}
}
