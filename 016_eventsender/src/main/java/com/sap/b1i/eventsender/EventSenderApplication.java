/*
 * Starts the event sender either from the command line through main or as a service through the
 * ServiceWrapper callbacks. Both paths check that the properties files exist, register the file
 * and HTTP subscribers, and call execute; isService decides whether a console exit thread is
 * started. stop clears the running flag and releases database resources, while pause, resume and
 * restart report false.
 */
package com.sap.b1i.eventsender;

import com.sap.b1i.eventsender.ccms.CCMSLogUtil;
import com.sap.b1i.eventsender.dao.ConnectionFactory;
import com.sap.b1i.eventsender.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class EventSenderApplication implements ServiceWrapper {
	static {
		// Logging is configured from eventsenderlog.properties in the working directory at class
		// load, and a log directory is created if missing; failures are only printed, so the class
		// still loads.
		try {

			FileInputStream logConfig = new FileInputStream("eventsenderlog.properties");
			try {
				LogManager.getLogManager().readConfiguration(logConfig);
			} finally {
				logConfig.close();
			}
			File logDir = new File("log");
			if (!logDir.exists()) {
				logDir.mkdir();
			}

		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private final static Logger logger = LogUtil
			.getLogger("com.sap.b1i.eventsender");

	private EventSender es;

	public EventSenderApplication() {
		es = new EventSender();
	}

	public void runPublisher() {
		// Subscribers run newest first: the file log (EventLog.txt) gets the events the HTTP post took.
		es.addSubscriber(new B1FileSubscriber());
		B1EventSubscriber httpSubscriber = new B1HttpSubscriber();
		es.addSubscriber(httpSubscriber);

		// execute only starts the threads and returns, so runPublisher returns while events are
		// still being sent.
		es.execute(isService);
	}

	/**
	 * main leaves it false so the console exit thread runs; start sets it true.
	 */
	boolean isService = false;

	public static void main(String[] args) {
		if (!PropertiesHelper.isThisVersionExist()) {
			logger.log(Level.SEVERE,
					"event sender properties files can not be found, please run setup first");
			System.exit(EventSenderConstants.PROP_NOT_FOUND);
		}

		EventSenderApplication app = new EventSenderApplication();
		app.isService = false;
		try {
			app.runPublisher();
		} catch (Exception ex) {
			logger.log(Level.WARNING, ex.toString());
		}
	}

	public boolean start(String[] args) {
		logger.log(Level.INFO,
				"Starting event sender ....");
		if (!PropertiesHelper.isThisVersionExist()) {
			logger.log(Level.SEVERE,
					"event sender properties files can not be found, please run setup first");
			System.exit(EventSenderConstants.PROP_NOT_FOUND);
		}
		isService = true;
		try {
			this.runPublisher();

		} catch (Exception ex) {
			logger.log(Level.WARNING, ex.toString());
			return false;
		}

		logger.log(Level.INFO, "event sender started");
		// Reports success once runPublisher has returned without an exception.
		return true;
	}

	public boolean stop() {
		logger.log(Level.INFO, "Stopping event sender....");
		es.stop();
		// Sender threads finish their current round after the flag is cleared; connection
		// resources are released right away without waiting for them.
		ConnectionFactory.releaseResource();
		CCMSLogUtil.outPutCCMSEventSenderStopLog(logger);
		return true;
	}

	public boolean pause() {
		CCMSLogUtil.outPutCCMSEventSenderPauseLog(logger);
		return false;
	}

	public boolean resume() {
		return false;
	}

	public boolean restart() {

		return false;
	}

}
