/*
 * Starts and stops one process-wide workflow engine. Start resolves two XML files from an optional
 * service start path and configures log4j from the LogConfig element of the workflow manager file.
 * It then parses the license and engine settings and opens one Company connection per configured
 * company database. Only if at least one connection succeeds does it set session factory
 * parameters, initialize the config and launch the heartbeat, the timer job executors, the timer
 * manager, the conditional event monitor and the message queue thread. Stop shuts these down in
 * roughly reverse order and clears the config, and both share one mutex with IsRunning.
 */
package com.sap.b1wf.engine;

import com.sap.b1wf.engine.enumeration.DatabaseTypeEnum;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.log.JULHelper;
import com.sap.b1wf.engine.log.Log4jHelper;
import com.sap.b1wf.engine.log.LogConfig;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.persistent.DISessionFactory;
import com.sap.b1wf.engine.persistent.HanaSessionFactory;
import com.sap.b1wf.engine.persistent.SqlServerSessionFactory;
import com.sap.b1wf.engine.runtime.TimerJobExecutor;
import com.sap.b1wf.engine.runtime.manager.ConditionalEventManager;
import com.sap.b1wf.engine.runtime.manager.TimerEventManager;
import com.sap.b1wf.engine.runtime.parsers.EngineCfgParser;
import com.sap.b1wf.engine.runtime.parsers.LicenseCfgParser;
import com.sap.b1wf.engine.runtime.parsers.util.LicenseServer;
import com.sap.b1wf.engine.runtime.parsers.util.XmlDomParser;
import com.sap.b1wf.engine.threads.HeartBeatThread;
import com.sap.b1wf.engine.threads.MessageQueueThread;
import com.sap.b1wf.engine.util.TypeUtil;
import com.sap.b1wf.interop.diapi.Company;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Properties;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpression;

import org.apache.log4j.PropertyConfigurator;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class B1WFEngine {
	
	/**
	 * Used only as the logger class for the warning that Stop writes.
	 */
	private final Class<?> CLS = B1WFEngine.class;
	/**
	 * Held by Start, Stop, IsRunning and the message queue helpers, so a Stop cannot interleave
	 * with a Start that is still running.
	 */
	private final Object mutex = new Object();
	private static B1WFEngine s_b1wfEngine = null; 
	
	private B1WFEngine() {}	
	/**
	 * Creates the instance on first call and returns the same one afterwards; Start and Stop also
	 * reach the config through it.
	 */
	public static B1WFEngine getInstance() {
		if ( null == s_b1wfEngine) {
			s_b1wfEngine = new B1WFEngine();
		}
		return s_b1wfEngine;
	}

	// Properties ==================================================================

	private boolean running = false;
	/**
	 * Set by Start from the parsed engine file or by setConfig, and cleared by Stop; the heartbeat
	 * helpers read it, so they need a prior Start.
	 */
	private WFEngineConfig config;
	private HeartBeatThread heartBeatThread = null;
	private MessageQueueThread messageQueueThread = null;
	/**
	 * Cached by getEngineAddr together with hostname; an empty value makes the next call look both
	 * up again.
	 */
	private String ipAddress;
	private String hostname;

	/**
	 * Creates a heartbeat only when the config enables it and none exists, passing it the engine
	 * address; repeated calls do nothing.
	 */
	private void startHeartBeat() {
		if (!config.isEnableHeartBeat()) {
			return;
		}
		if (null == heartBeatThread) {
			heartBeatThread = new HeartBeatThread();
			heartBeatThread.start(getEngineAddr());
		}
	}
	
	/**
	 * Tests the same flag as startHeartBeat, then quits the thread and drops the reference so a
	 * later Start can create a new one.
	 */
	private void stopHeartBeat() {
		if (!config.isEnableHeartBeat()) {
			return;
		}
		if (null != heartBeatThread) {
			heartBeatThread.quit();
			heartBeatThread = null;
		}
	}	
	
	/**
	 * Commands go to the config's command executor on a daemon thread, which by itself does not
	 * keep the JVM alive; the null check keeps at most one such thread.
	 */
	private void startMessageQueue() {
		synchronized(mutex){
			if (null == messageQueueThread) {
				messageQueueThread = new MessageQueueThread(config.getCommandExecutor());
				messageQueueThread.setDaemon(true);
				messageQueueThread.start();
			}
		}
	}
	
	private void stopMessageQueue() {
		synchronized (mutex) {
			if (null != messageQueueThread) {
				messageQueueThread.quit();
				messageQueueThread = null;
			}
		}
	}
	
	/**
	 * Returns "hostname ip" for the local host, resolving both on first use or whenever either is
	 * empty.
	 */
	public String getEngineAddr() {
		if ( null == ipAddress || ipAddress.isEmpty() || null == hostname || hostname.isEmpty()) {
			try {
				InetAddress addr = InetAddress.getLocalHost();
				byte[] ipAddr = addr.getAddress();
				hostname = addr.getHostName();
				StringBuilder bld = new StringBuilder();
				for(int i=0; i<ipAddr.length; ++i) {
					if (0 < i) {
						bld.append('.');
					}
					bld.append(ipAddr[i] & 0xFF);
				}
				ipAddress = bld.toString();
				
			} catch (Exception e) {
				// On any failure both fields become empty, so the result is a single space and the
				// lookup is tried again on the next call.
				hostname = "";
				ipAddress = "";
			}
		}
		return String.format("%s %s", hostname, ipAddress);
	}	
	
	// -----------------------------------------------------------------
	private final LogConfig logConfig = new LogConfig();	

	public LogConfig getLogConfig() {
		return logConfig;
	}
	
	// Methods =====================================================================

	public int Start(String serviceStartPath) throws XPathException, IOException {
		
		// Always returns 0; problems show up as a WFException for a missing file or as the
		// declared XPathException or IOException.
		int retVal = 0;
		
		synchronized(mutex) {

			// With no start path these resolve against the working directory; the local machine
			// file sits in a Conf folder beside that directory. Forward slashes resolve on Windows
			// and elsewhere.
			String localMachineXmlFile = "../Conf/b1-local-machine.xml";			
			String workflowManagerXmlFile = "./b1-workflow-manager.xml";
			
			if(serviceStartPath != null) {
				serviceStartPath = serviceStartPath.trim();
				// Adds the separator if it is missing, so "C:\svc" yields
				// "C:\svc/./b1-workflow-manager.xml" and "C:\svc/../Conf/b1-local-machine.xml".
				if (!serviceStartPath.endsWith("\\") && !serviceStartPath.endsWith("/"))
					serviceStartPath = serviceStartPath + "/";
				
				workflowManagerXmlFile = serviceStartPath + workflowManagerXmlFile;
				localMachineXmlFile = serviceStartPath + localMachineXmlFile;
			}
			
			// Both files are checked before logging exists, so a missing file is thrown to the
			// caller, not logged.
			if(!new File(localMachineXmlFile).exists())
				throw new WFException(WFError.LocalMachineFileNotFound);
	
			if(!new File(workflowManagerXmlFile).exists())
				throw new WFException(WFError.WorkflowConfigFileNotFound);
			
			//We first need to configure the log manager into logger
			configLogManager(serviceStartPath, true);
			
			LicenseCfgParser licenseParser = new LicenseCfgParser(localMachineXmlFile);
			LicenseServer  licenseServer = licenseParser.parse();		
			
			EngineCfgParser parser = new EngineCfgParser(workflowManagerXmlFile);
			config = parser.parse();
			
			// Without a license server result, the engine file's own license server and protocol
			// values stay in effect.
			if ( null != licenseServer) {
				config.setLicenseServer(licenseServer.getLicenseServer());
				config.setLicenseProtocol(licenseServer.getProtocol());
			}			
			
			// Each company entry gets its own Company; only connections for which connectWithRetry
			// returns 0 are stored under their database name in the shared named-company map, and
			// the rest are logged and skipped.
			for(WFBasicConfig.CompanyInfo companyInfo : config.getCompanyInfos()) {
				
				Company company = new Company();
				company.setAddonIdentifier("5645523035534150303030303030373035303A433133313134343434333593D0E9F2C27BD2301C9986B9668B46C1746BBB79");
				
				company.setDatabaseServer(config.getDbServer());
				company.setDatabaseType(config.getDbType().toString());
				// Database credentials are set only with a non-empty user and a non-null password;
				// otherwise neither is set.
				if ( null != config.getDbUser() && !config.getDbUser().isEmpty() && 
						null != config.getDbPassword()) {
					company.setDatabaseUsername(config.getDbUser());
					company.setDatabasePassword(config.getDbPassword());
				}
				
				company.setDatabaseName(companyInfo.getCompanyDbName());
				company.setCompanyUsername(companyInfo.getUserName());
				company.setCompanyPassword(companyInfo.getPassword());
				company.setLicenseServer(config.getLicenseServer());
				// Without a configured DI web kit server the address becomes localhost and no port
				// is set.
				if ( null != config.getDiWebkitServer() && !config.getDiWebkitServer().isEmpty() ) {
					company.setDiWebKitServerAddr(config.getDiWebkitServer());
					company.setDiWebKitServerPort(config.getDiWebKitServerPort());
				}
				else {
					company.setDiWebKitServerAddr("localhost");
				}
				
				// Compared case-insensitively, so a non-null license protocol is needed here; a
				// value other than HTTPS or CORBA leaves SetWin uncalled.
				if (config.getLicenseProtocol().equalsIgnoreCase("HTTPS")) {
					company.SetWin(false);
				}
				else if (config.getLicenseProtocol().equalsIgnoreCase("CORBA")){
					company.SetWin(true);
				}
				
				long connRet = company.connectWithRetry();
				
				if ( 0 == connRet)
					DISessionFactory.getNamedCompanyMap().put(company.getDatabaseName(), company);
				else {		
					LogHelper.getInstance().logError(B1WFEngine.class, WFError.CompanyConnectFailed,company.getDatabaseName(), company.getCompanyUsername(), connRet);
				}
			}		
			// The engine is built only when at least one company connected; otherwise Start still
			// sets running with nothing started.
			if (0 < DISessionFactory.getNamedCompanyMap().size() ) {
				LogHelper.getInstance().logInfo(B1WFEngine.class, "Start", "Building workflow engine");
				boolean hanaOk = false;
				boolean sqlServerOk = false;
				for (Company company : DISessionFactory.getNamedCompanyMap().values()) {
					
					// Companies without a database name or database password are skipped
					if (null == company.getDatabaseName() || company.getDatabaseName().isEmpty()
							|| null == company.getDatabasePassword() || company.getDatabasePassword().isEmpty()) {
						continue;
					}
					
					// The company's type string is tested as a substring of the HANA enum name, so
					// any contained text, even an empty string, goes to the HANA factory and all
					// other values go to the SQL Server factory.
					if (DatabaseTypeEnum.dst_HANADB.toString().contains(company.getDatabaseType()) && !hanaOk) {
						HanaSessionFactory.setConnectionParameter(company.getDatabaseServer(),
								company.getDatabaseName(), company.getDatabaseUsername(), company.getDatabasePassword());
						hanaOk = true;
					}
					else if (!DatabaseTypeEnum.dst_HANADB.toString().contains(company.getDatabaseType())
							&& !sqlServerOk) {
						SqlServerSessionFactory.setConnectionParameter(company.getDatabaseServer(),
								company.getDatabaseName(), company.getDatabaseUsername(), company.getDatabasePassword());
						sqlServerOk = true;
					}
					
					if (hanaOk && sqlServerOk) {
						break;
					}
				}
				
				//Initialize the Engine
				config.init();
				
				// The heartbeat starts first, then one job executor per company database in the
				// config, then the timer manager, the condition monitor and finally the message
				// queue.
				startHeartBeat();
				for (TimerJobExecutor executor : B1WFEngine.getInstance().getConfig().getTimerJobExecutors().values()) {
					LogHelper.getInstance().logInfo(B1WFEngine.class, "Start", "Starting job executor on company db " + executor.getCompanyDbName());
					executor.start();
				}
				LogHelper.getInstance().logInfo(B1WFEngine.class, "Start", "Starting timer manager");
				TimerEventManager.getInstance().startTimer();
				
				LogHelper.getInstance().logInfo(B1WFEngine.class, "Start", "Starting condition event monitor");
				ConditionalEventManager.getInstance().startMonitor();

				LogHelper.getInstance().logInfo(B1WFEngine.class, "Start", "Starting message queue thread");
				startMessageQueue();
			}
			// Set whenever Start returns normally, even if no company connected.
			running = true;
		}
		
		return retVal;
	}

	//After reading and initializing b1 engine config
	public WFEngineConfig getConfig() {
		// Null before Start and again after Stop.
		return config;
	}

	public void setConfig(WFEngineConfig config) {
		this.config = config;
	}

	public void Stop() {
		
		synchronized(mutex) {						
			// Warns only when there is no config and the running flag is false; the steps below
			// still run.
			if (null == config && !running)		
				LogHelper.getInstance().logWarning(CLS, WFError.EngineNotStarted, "no need to stop");

	        // An exception from any step ends the remaining steps and is logged with its stack
	        // trace, not rethrown.
	        try {
				if (null != config) {
					LogHelper.getInstance().logInfo(B1WFEngine.class, "Stop", "Stopping message thread");
					stopMessageQueue();
					LogHelper.getInstance().logInfo(B1WFEngine.class, "Stop", "Stopping conditional event monitor");
					ConditionalEventManager.getInstance().stopMonitor();
					LogHelper.getInstance().logInfo(B1WFEngine.class, "Stop", "Stopping timer manager");
					TimerEventManager.getInstance().stopTimer();
					// Still reachable because config is only cleared in the finally block.
					for (TimerJobExecutor executor : B1WFEngine.getInstance().getConfig().getTimerJobExecutors().values()) {
						LogHelper.getInstance().logInfo(B1WFEngine.class, "Stop", "Stopping job executor on company db " + executor.getCompanyDbName());
						executor.stop();
					}
					LogHelper.getInstance().logInfo(B1WFEngine.class, "Stop", "Stopping heart beat thread");
					stopHeartBeat();
					
					LogHelper.getInstance().logInfo(B1WFEngine.class, "Stop", "Engine stopped");
				}
	        } catch(Exception e) {
	        	LogHelper.getInstance().logError(B1WFEngine.class, WFError.WorkflowEngineStopError, e.getMessage());
	        	LogHelper.getInstance().logException(e);
	        } finally { 
				// Always cleared, so the next Start parses the configuration files again.
				config = null;
				running = false;
	        }
		}
	}

	public synchronized void Pause() {
	}

	public synchronized void Resume() {
	}
	
	private void startLogging(boolean useDefaultLogConfig, Element ele, Object result) throws IOException {
	}
	
	/**
	 * Configures log4j with the default appenders and applies the settings of the
	 * LogConfig element when it is given.
	 * 
	 * @param ele
	 */
	private void startLogging(Element ele) {		
		
		// Each line shows date and time, level, thread and the last part of the logger name, then
		// the message.
		String logPattern = "%-d{yyyy-MM-dd HH:mm:ss} [%p] [%t] [%c{1}] \t : %m%n";
		Properties properties = new Properties();
		
		// The root logger sends DEBUG and above to all three appenders; the level switches set
		// below are kept in LogConfig, not in these properties.
		properties.setProperty("log4j.rootLogger", "DEBUG, DBAppender, FAppender, stdout");
		
		
		properties.setProperty("log4j.appender.DBAppender", "com.sap.b1wf.engine.log.appenders.B1DatabaseAppender");
		properties.setProperty("log4j.appender.DBAppender.Threshold", "DEBUG");
		properties.setProperty("log4j.appender.DBAppender.layout", "org.apache.log4j.PatternLayout");
		properties.setProperty("log4j.appender.DBAppender.layout.ConversionPattern", logPattern);
		// Registers a renderer so that LogMessage objects logged as messages are formatted by
		// LogMessageRenderer.
		properties.setProperty("log4j.renderer.com.sap.b1wf.engine.log.LogMessage", "com.sap.b1wf.engine.log.LogMessageRenderer");

		properties.setProperty("log4j.appender.stdout","org.apache.log4j.ConsoleAppender");
		properties.setProperty("log4j.appender.stdout.Target", "System.out");
		properties.setProperty("log4j.appender.stdout.layout","org.apache.log4j.PatternLayout");
		properties.setProperty("log4j.appender.stdout.layout.ConversionPattern",logPattern);

		properties.setProperty("log4j.appender.FAppender", "com.sap.b1wf.engine.log.appenders.FileAppender");
		properties.setProperty("log4j.appender.FAppender.Threshold", "DEBUG");
		properties.setProperty("log4j.appender.FAppender.layout", "org.apache.log4j.PatternLayout");
		properties.setProperty("log4j.appender.FAppender.layout.ConversionPattern", logPattern);
		// Keeps up to 100 rolled-over files next to the current one.
		properties.setProperty("log4j.appender.FAppender.maxBackupIndex", "100");
		
		// The default file lives under the PROGRAMDATA environment directory, or the temporary
		// directory where that variable is unset.
		String logPath = (null == System.getenv("PROGRAMDATA") ? System.getProperty("java.io.tmpdir") : System.getenv("PROGRAMDATA")) + "/SAP/SAP Business One/Log/SAP Business One ServerTools/Workflow/WorkflowEngine.log";
		properties.setProperty("log4j.appender.FAppender.File", logPath);
		properties.setProperty("log4j.appender.FAppender.MaxFileSize", "5MB");
				
		// Defaults: only error logging is on unless the LogConfig element overrides it.
		getLogConfig().setEnableDebug(false);
		getLogConfig().setEnableErr(true);
		getLogConfig().setEnableInfo(false);
		getLogConfig().setEnableWarning(false);
		getLogConfig().setEnableWfDebug(false);
		
		if ( null != ele) {
			// The element's text, when it is not blank, replaces the default log file path.
			logPath = ele.getTextContent();			
			if ( null != logPath && !logPath.trim().isEmpty() )
				properties.setProperty("log4j.appender.FAppender.File", logPath);
			
			Integer maxSize = TypeUtil.toInt(ele.getAttribute("MaxFileSize"));
			// A null or non-positive size falls back to 5; MaxFileSize="20" yields "20MB".
			if ( null == maxSize || maxSize <= 0 )
				//Use the default
				maxSize = 5;
			properties.setProperty("log4j.appender.FAppender.MaxFileSize", maxSize + "MB");
			
			properties.setProperty("log4j.appender.FAppender.layout", 
					"org.apache.log4j.PatternLayout");
			properties.setProperty("log4j.appender.FAppender.layout.ConversionPattern", 
					logPattern );
			properties.setProperty("log4j.renderer.com.sap.b1wf.engine.log.LogMessage", "com.sap.b1wf.engine.log.LogMessageRenderer");
			
			// Each switch changes only when its attribute converts to a Boolean; otherwise the
			// default above stays.
			Boolean bLogTemp = TypeUtil.toBoolean(ele.getAttribute("Debug"));				
			if( null != bLogTemp)
				getLogConfig().setEnableDebug(bLogTemp);

			bLogTemp = TypeUtil.toBoolean(ele.getAttribute("Err"));		
			if( null != bLogTemp)
				getLogConfig().setEnableErr(bLogTemp);
			
			bLogTemp = TypeUtil.toBoolean(ele.getAttribute("Info"));		
			if( null != bLogTemp)
				getLogConfig().setEnableInfo(bLogTemp);

			bLogTemp = TypeUtil.toBoolean(ele.getAttribute("Warn"));		
			if( null != bLogTemp)
				getLogConfig().setEnableWarning(bLogTemp);
		
			
			bLogTemp = TypeUtil.toBoolean(ele.getAttribute("WfDebug"));		
			if( null != bLogTemp)
				getLogConfig().setEnableWfDebug(bLogTemp);
			
			bLogTemp = TypeUtil.toBoolean(ele.getAttribute("AppendMode"));		
			if( null != bLogTemp) {
				getLogConfig().setEnableAppendMode(bLogTemp);
			}
		}
			
		// Applied last, so every override made above takes effect together.
		PropertyConfigurator.configure(properties);
	}	
	
	/**
	 * Finds the workflow manager file the same way Start does and reads its
	 * /WorkflowManagerConfig/LogConfig element. It then sets up log4j or JUL; Start always asks
	 * for log4j, and any exception is logged rather than thrown.
	 */
	private void configLogManager(String serviceStartPath, Boolean isLog4j) throws XPathException, IOException {
		try {
				
			String wfMgrXmlFile = "./b1-workflow-manager.xml";
		
			if (serviceStartPath != null) {
				serviceStartPath = serviceStartPath.trim();
				if (!serviceStartPath.endsWith("\\") && !serviceStartPath.endsWith("/"))
					serviceStartPath = serviceStartPath + "/";
				// With "C:\svc" this gives "C:\svc/./b1-workflow-manager.xml", matching the path
				// Start checks.
				wfMgrXmlFile = serviceStartPath + "./b1-workflow-manager.xml";
			}
	
			File fileWorkflowManager = new File(wfMgrXmlFile);
	
			boolean useDefaultLogConfig = false;
			// A missing file, or any error while reading it, leaves ele null, so the default log
			// settings apply.
			if (!fileWorkflowManager.exists()) {
				useDefaultLogConfig = true;
			}
	
			Document xmlDoc = null;
			Element ele = null;
			XPathExpression xpath = null;
			Object result = null;
	
			// OPEN THE XML TO CONFIGURE THE LOGGING
			if (!useDefaultLogConfig) {
				try {
					xmlDoc = XmlDomParser.openXmlFile(wfMgrXmlFile);
					xpath = XmlDomParser.createXPath("/WorkflowManagerConfig/LogConfig");
					ele = (Element) xpath.evaluate(xmlDoc, XPathConstants.NODE);
					// The string form is passed only to the JUL path.
					result = xpath.evaluate(xmlDoc, XPathConstants.STRING);
				} catch (Throwable t) {
					useDefaultLogConfig = true;
				}
			}
	
			if( isLog4j ) {
				// START LOGGING ON LOG4J
				startLogging(ele);
				// Initialize log4j helper
				LogHelper.init(Log4jHelper.class);
				LogHelper.getInstance().logInfo(B1WFEngine.class, "configLogManager", "Log4j inited");
			}
			else {
				// START LOGGING ON JUL
				startLogging(useDefaultLogConfig, ele,result);
				// Initialize jul helper
				LogHelper.init(JULHelper.class);
				LogHelper.getInstance().logInfo(B1WFEngine.class, "configLogManager", "JUL inited");
			}	
		} catch (Exception e) {
			LogHelper.getInstance().logError(B1WFEngine.class, WFError.LogConfigurationFailed, isLog4j ? "Log4j" : "JUL", e.getMessage());
		}		
	}

	
	/**
	 * Reads the flag under the same mutex that Start and Stop hold.
	 */
	public boolean IsRunning() {
		synchronized(mutex) {
			return running;
		}
	}
	
}
