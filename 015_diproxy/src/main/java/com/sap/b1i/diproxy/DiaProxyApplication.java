/*
 * Hosts a DIProxyServer either from main as a console process or through the ServiceWrapper start
 * and stop methods. start loads diproxyserver.properties from the working directory and
 * initializes the server; stop signals exit, waits for running work to abort, then stops the
 * server and drops the reference.
 */
package com.sap.b1i.diproxy;

import com.sap.b1i.adapter.dia.ClassNameRetriever;
import com.sap.b1i.adapter.dia.SimpleLogUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DiaProxyApplication implements ServiceWrapper {

	private DIProxyServer diServer;
	private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());
	private static final String crlf = System.getProperty("line.separator");

	public static void main(String[] args) {
		DiaProxyApplication diaApp = new DiaProxyApplication();
		diaApp.start(null);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		System.out.println("\n...... SAP B1 DI Proxy ......");
		System.out.println("Enter <exit> to quit DI Proxy\n");
		try {
			String cmd;
			// Blocks until a line equal to exit in any case arrives, or until end of input makes
			// readLine return null.
			do {
				cmd = input.readLine();
			} while (cmd != null && !cmd.equalsIgnoreCase("exit"));
			diaApp.stop();
		} catch (IOException e) {
			diaApp.stop();
			logger.log(Level.SEVERE, "Unexpected IO Exception, DI Proxy will stop... ", e);
		} catch (Throwable th) {
			diaApp.stop();
			logger.log(Level.SEVERE, "Severe exception or error, DI Proxy will stop... ", th);
		}
		// Ends the JVM explicitly, even if non-daemon threads remain.
		System.exit(0);
	}

	
	public synchronized boolean start(String[] args) {
		startDIProxyServer();
		return true;
	}

	public synchronized boolean stop() {
		System.out.println("Want to stop DI Proxy...");
		// The implementation is told to exit first, the wait happens before the web server is
		// stopped, and the reference is cleared last.
		shallExit();
		waitForAborting();
		doExit();
		SimpleLogUtil.outputCCMSLog(logger, true, "DIProxy was stopped");
		return true;
	}
	
	/**
	 * Pausing, resuming and restarting are not supported: each returns false, and pause only logs.
	 */
	public boolean pause() {
		SimpleLogUtil.outputCCMSLog(logger, true, "DIProxy was paused");
		return false;
	}

	
	public boolean resume() {
		return false;
	}

	
	public boolean restart() {
		return false;
	}

	/**
	 * Reads the field under the lock and makes the possibly long wait on the local copy.
	 */
	void waitForAborting() {
		DIProxyServer tmp = null;

		synchronized (this) {
			tmp = diServer;
		}

		if (tmp != null) {
			tmp.waitForAborting();
			tmp = null;
		}
	}

	private void startDIProxyServer() 
	{
		
		Properties diprps = new Properties();
		
		// A missing or unreadable file is only logged; the server then starts with an empty table
		// and every setting keeps its default.
		try (FileInputStream fis = new FileInputStream("diproxyserver.properties"))
		{
			diprps.load(fis);
		} 
		catch (FileNotFoundException fnfe) 
		{
			logger.log(Level.WARNING, "DI Proxy Server property file not found...", fnfe);
		} 
		catch (IOException ioe) 
		{
			logger.log(Level.WARNING, "DI Proxy Server property file read exception...", ioe);
		}
		
		try {
			
			logger.log(Level.INFO, crlf + "####################" + crlf + "Starting DI Proxy...");
			
			diServer = new DIProxyServer(diprps);
			
			diServer.initialize();
			
			logger.log(Level.INFO, "001", SimpleLogUtil.getCurrTimestamp());
			
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
			logger.log(Level.WARNING, "Starting DI Proxy Server failed...", ex);
		}
		catch (Throwable ex) 
		{
			ex.printStackTrace();
			logger.log(Level.WARNING, "Starting DI Proxy Server failed...", ex);
		}
	}

	private void shallExit() 
	{
		if (diServer != null) 
		{
			diServer.shallExit();
		}
	}

	private void doExit() 
	{
		if (diServer != null) {diServer.doExit();}
			
		synchronized(this)
		{diServer = null;}
	}
}
