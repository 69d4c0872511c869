/*
 * Runs an HTTPS endpoint at /exec that passes each request body to a DiaAdapterProxyImpl and
 * returns its byte result. initialize reads tuning keys from the supplied Properties, builds the
 * proxy implementation, starts its JCo manager, then binds the web server with a bounded retry
 * loop and, when CCMS support is on, schedules a heartbeat log. The handler reads the volatile
 * proxyImpl field without locking, while shallExit, waitForAborting and doExit handle shutdown;
 * callers run them in that order so the implementation can drain before the server stops and the
 * field is cleared.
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
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DIProxyServer 
{
	private static final String ACCESSPATH = "/exec";
	private static final String KILLFILE = "KillDIProxy.opt";
	
	/**
	 * Scheduled by initialize only when CCMSSupport is true; each run writes one heartbeat entry
	 * to the CCMS log.
	 */
	private class Heartbeater extends TimerTask
	{
		@Override
		public void run()
		{
			SimpleLogUtil.outputCCMSLog(singleLogger, false, "Heart beats");
		}
	}
	
	private Properties props				= new Properties();
	private static Logger singleLogger 		= SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());
	/**
	 * Volatile because ServerHandler reads it on HTTP threads without holding this object's
	 * monitor; null before initialize and after doExit.
	 */
	private volatile DiaAdapterProxyImpl proxyImpl = null;
	private MicroWebServer webServer		= null;
	
	private int httpsPort 					= 8443;
	private boolean httpsMissing 			= true;
	private int restartPeriod 				= 0;
	private int maxdiErrors					= 0;
	/**
	 * Multiplied by 60 when doExit stops the web server; only positive configured values replace
	 * the default of 20.
	 */
	private int orphaned					= 20;
	private int maxAccesses					= 0;
	private int maxConnections				= 0;
	private boolean singleCompany			= true;
	private String jcoPath					= "";
	private String jcoVersion				= "";
	private String keyStorePassword			= "sapB1iP";
	private int restartAttemptDelay 		= 500;	// default 500 milli seconds
	/**
	 * Number of retries after the first failed bind, so the defaults allow up to 11 attempts
	 * separated by 500 ms sleeps.
	 */
	private int restartAttemptCap			= 10;
	
	/**
	 * Generated once per class load and shared by all instances; it tags the request log entries.
	 */
	private static String sid				= DiaAdapter.getGUID();
	private static Logger logger			= SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());
	
	
	private class ServerHandler implements HttpHandler
	{
		
		@Override
		public void handle(HttpExchange t) throws IOException 
		{
			try
			{
				if(logger.isLoggable(Level.FINER))
				{
					// The forwarded header is only consulted when FINER logging is enabled,
					// falling back to the socket peer address when it is absent or empty.
					String ip = t.getRequestHeaders().getFirst("X-FORWARDED-FOR");
					if(ip == null || ip.isEmpty())
					{
						ip = t.getRemoteAddress().getHostString();
					}
					
					logger.finer("B1if address: " +  ip);
				}
				
				// Local snapshot so that a concurrent doExit setting the field to null between the
				// check and the call cannot cause a NullPointerException.
				DiaAdapterProxyImpl impl = proxyImpl;
				
				InputStream is = t.getRequestBody();
				
				int read = 0;
				byte[] buffer = new byte[8192];
				
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				logger.log(Level.INFO, "002", sid);
				// Copies the body in 8192-byte chunks until read returns zero or -1, so a
				// 20000-byte body takes three reads (8192, 8192, 3616) plus the end-of-stream
				// read.
				do
				{
					read = is.read(buffer);
					if(read > 0) {bos.write(buffer, 0, read);}
				}
				while(read > 0);
				is.close();
				
				byte[] ret;
				
				if(impl != null)
				{
					ret = impl.executeProxy(bos.toByteArray());
					t.sendResponseHeaders(200, ret.length);
					OutputStream os = t.getResponseBody();
					os.write(ret); 
					os.close();
				}
				else
				{
					// A length of -1 tells HttpExchange that no response body follows.
					t.sendResponseHeaders(500, -1);
				}
				logger.log(Level.INFO, "003", sid);
			}
			catch(Throwable th)
			{
				// Any failure, including errors thrown by executeProxy, becomes a 500 whose body
				// is the exception text encoded as UTF-8.
				String res = "Invocation-error: " + th.toString();
				byte[] ret = res.getBytes("UTF-8");
				
				t.sendResponseHeaders(500, ret.length);
				OutputStream os = t.getResponseBody();
				os.write(ret); 
				os.close();
				
				logger.log(Level.INFO, "004", new String[] {sid, th.getMessage()});
			}
		}

	}
	
	public DIProxyServer(Properties props)
	{
		this.props = props;
	}

	/**
	 * Only signals the implementation; the web server keeps accepting requests until doExit runs.
	 */
	public synchronized void shallExit()
	{
		if(proxyImpl != null) {proxyImpl.shallExit();}
	}
	
	public synchronized void doExit()
	{
		if(webServer != null) 
		{
			// With the default orphaned of 20 the argument is 1200.
			webServer.stop(orphaned * 60);
			webServer = null;
		}
		
		proxyImpl = null;
	}
	
	public synchronized void initialize()
	{
		// Makes repeated calls no-ops once a proxy implementation exists.
		if(proxyImpl != null) {return;}
		
		logger.info("The current server-ID is " + sid);
		
		// Keys are matched case-insensitively in whatever order the Properties table yields them;
		// an exception on one key is logged by the catch below and the loop moves on.
		Enumeration keys = props.keys();
		
		while(keys.hasMoreElements())
		{
			String key = (String) keys.nextElement();

			try
			{
				
				if(key.equalsIgnoreCase("RMI_PORT"))
				{
					String value = props.getProperty(key);
					// RMI_PORT is only a fallback: it is ignored once HTTPS_PORT has been seen,
					// and if it comes first HTTPS_PORT overwrites it, so HTTPS_PORT wins in either
					// order.
					if(value != null && value.trim().length() > 0 && httpsMissing)
					{
						// A non-numeric value throws here and reaches the per-key handler, leaving
						// the port unchanged.
						httpsPort = Integer.valueOf(value.trim());
					}
				}
				else if(key.equalsIgnoreCase("HTTPS_PORT"))
				{
					String value = props.getProperty(key);
					if(value != null && value.trim().length() > 0)
					{
						httpsPort = Integer.valueOf(value.trim());
						httpsMissing = false;
					}
				}
				else if(key.equalsIgnoreCase("RESTARTPERIOD"))
				{
					String value = props.getProperty(key);
					if(value != null && ! value.trim().equals(""))
					{
						try
						{
							restartPeriod = Integer.parseInt(value.trim());
						}
						catch(NumberFormatException e)
						{}
					}
				}
				else if(key.equalsIgnoreCase("MAXDIERRORS"))
				{
					String value = props.getProperty(key);
					if(value != null && ! value.trim().equals(""))
					{
						try
						{
							maxdiErrors = Integer.parseInt(value.trim());
						}
						catch(NumberFormatException e)
						{}
					}
				}
				else if(key.equalsIgnoreCase("ORPHANED"))
				{
					String value = props.getProperty(key);
					if(value != null && ! value.trim().equals(""))
					{
						try
						{
							int tmp = Integer.parseInt(value.trim());
							
							// Zero or negative values keep the default, whereas MAXACCESSES and
							// MAXCONNECTIONS below also accept zero.
							if(tmp > 0)
							{
								orphaned = tmp;
							}
						}
						catch(NumberFormatException e)
						{}
					}
				}
				else if(key.equalsIgnoreCase("MAXACCESSES"))
				{
					String value = props.getProperty(key);
					if(value != null && ! value.trim().equals(""))
					{
						try
						{
							int tmp = Integer.parseInt(value.trim());
							
							if(tmp >= 0)
							{
								maxAccesses = tmp;
							}
						}
						catch(NumberFormatException e)
						{}
					}
				}
				else if(key.equalsIgnoreCase("MAXCONNECTIONS"))
				{
					String value = props.getProperty(key);
					if(value != null && ! value.trim().equals(""))
					{
						try
						{
							int tmp = Integer.parseInt(value.trim());
							
							if(tmp >= 0)
							{
								maxConnections = tmp;
							}
						}
						catch(NumberFormatException e)
						{}
					}
				}
				else if(key.equalsIgnoreCase("SINGLECOMPANY"))
				{
					String value = props.getProperty(key);
					if(value != null && ! value.trim().equals(""))
					{
						singleCompany = Boolean.parseBoolean(value.trim());
					}
				}
				else if(key.equalsIgnoreCase("JCOPATH"))
				{
					String value = props.getProperty(key);
					
					jcoPath = (value != null) ? (value.trim()) : value;
				}
				else if(key.equalsIgnoreCase("JCOVERSION"))
				{
					String value = props.getProperty(key);
					
					jcoVersion = (value != null) ? (value.trim()) : value;
				}
				else if(key.equalsIgnoreCase("KEYSTOREPASSWORD"))
				{
					// Taken as stored, without the trimming the other values get.
					keyStorePassword = props.getProperty(key);
				}
				else if(key.equalsIgnoreCase("RESTARTATTEMPTDELAY") || key.equalsIgnoreCase("portBindingRetryDelay"))
				{
					String value = props.getProperty(key);
					if(value != null && ! value.trim().equals(""))
					{
						try
						{
							restartAttemptDelay = Integer.parseInt(value.trim());
						}
						catch(NumberFormatException e)
						{}
					}
				}
				else if(key.equalsIgnoreCase("RESTARTATTEMPTCAP") || key.equalsIgnoreCase("portBindingRetryCap"))
				{
					String value = props.getProperty(key);
					if(value != null && ! value.trim().equals(""))
					{
						try
						{
							restartAttemptCap = Integer.parseInt(value.trim());
						}
						catch(NumberFormatException e)
						{}
					}
				}
			}
			catch(Throwable th)
			{
				logger.log(Level.SEVERE, "Exception!", th);
			}
		}

		try
		{
			//Prepare Http/Https
			
			File workingDir = new File("./");
			File canonicalWorkingDir = new File(workingDir.getCanonicalPath());
			
			
			// Parent of the canonical working directory, e.g. /opt/b1/diproxy yields /opt/b1; null
			// when the working directory is a filesystem root.
			String basePath = canonicalWorkingDir.getParent();
			logger.log(Level.INFO, "Absolute base-path is " + basePath);
			
			String bindURL = "https://<this_host>:" + httpsPort + ACCESSPATH;
			logger.finer("Bind url is: " + bindURL);
			
			String ccmsFlag = SimpleLogUtil.getPropertyValueByName("CCMSSupport");

			
			// Created before binding but only scheduled once the server is up.
			Timer timer = null;
			if("true".equalsIgnoreCase(ccmsFlag))
			{// activate heart-beat timer
				timer = new NamedTimer("DIProxy_Heartbeat_Timer", true);
			}

			proxyImpl = new DiaAdapterProxyImpl(restartPeriod, maxdiErrors, orphaned, maxAccesses, maxConnections, singleCompany, sid, jcoPath, jcoVersion, basePath, props);

			// The JCo manager starts before the port is bound, so it is already running when the
			// first request can arrive.
			proxyImpl.startJCOManager();
			int i = 0;
			while(true)
			{
				try 
				{
					webServer =	new MicroWebServer(httpsPort, new ServerHandler(), ".keyStore", keyStorePassword, "tomcat");
					break;
				}
			    catch (Throwable th) 
				{
			    	// i counts failed attempts; when it reaches restartAttemptCap the kill file is
			    	// written and the error is rethrown to the outer catch, which logs it, so
			    	// initialize still returns normally.
			    	if(i >= restartAttemptCap)
			    	{
			    		logger.severe("Maximum attemps to get the HTTPS-Port have exhausted, therefore proxy ends and directs a kill: " + th.toString());
			    		SimpleLogUtil.outputCCMSLog(logger, true, "Maximum attemps to connect DIProxy have exhausted");
			    		
			    		writeKillFile();
			    		throw th;
			    	}
			    	
			    	 // An interrupt only cuts the wait short; the retry still happens.
			    	 try {Thread.sleep(restartAttemptDelay);} catch(InterruptedException e){}
			    	logger.severe("Cannot get the HTTPS-Port, therefore a retry will be done: " + th.toString());
			    	i++;
					 // will try again, or exit!
		        }
			}
			
			if("true".equalsIgnoreCase(ccmsFlag))
			{// activate heart-beat timer
				// First beat after 2 seconds, then every 2 minutes.
				timer.scheduleAtFixedRate(new Heartbeater(), 2000, 2 * 60 * 1000L);
			}
		}
		catch(RemoteException e)
		{
			logger.log(Level.SEVERE, "Exception!", e);
		}
		catch(IOException e)
		{
			logger.log(Level.SEVERE, "Exception!", e);
		}
		catch(Throwable th)
		{
			logger.log(Level.SEVERE, "Exception!", th);
		}
	}

	/**
	 * Creates the kill file in the working directory if absent and stamps its modification time
	 * with the current time either way; all failures are swallowed.
	 */
	private void writeKillFile()
	{
		try
		{
			Date now = new Date();
			File kill = new File(KILLFILE);
			kill.createNewFile();
			
			kill.setLastModified(now.getTime());
		}
		catch(Throwable th)
		{
			
		}
	}
	
	/**
	 * Takes the reference under the lock but waits outside it, so the synchronized shallExit and
	 * doExit are not blocked by this server's monitor while the implementation drains.
	 */
	void waitForAborting()
	{
		DiaAdapterProxyImpl impl = null;

		synchronized(this) 
		{
			impl = proxyImpl;
		}
		
		if(impl != null)
		{
			impl.waitForAborting();
		}
	}
	
}
