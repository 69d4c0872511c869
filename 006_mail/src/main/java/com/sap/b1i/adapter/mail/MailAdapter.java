/*
 * Receives XML mail envelopes from the integration framework and hands them on for sending.
 * afterCreate reads host, port and optional credentials from the instance settings, builds a
 * SimpleMailSender, and stores it with the callback for later calls. put reads one XML fragment
 * and parses it into MailSenderRequestParameters. It passes these to the callback's doWAL, then
 * runs testSend on them. redo takes such parameters back and calls send. ping only checks that a
 * TCP connection to the configured host and port opens, while undo and mustDestroy only log.
 */
package com.sap.b1i.adapter.mail;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveSinkInteractionSPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Mailsend passive sink adapter.
 * 
 */
public class MailAdapter implements PassiveSinkInteractionSPLT {
	/**
	 * Initialized at class load. ClassNameRetriever yields com.sap.b1i.adapter.mail.MailAdapter
	 * here, so records go to <tmpdir>/mail_MailAdapter.log.
	 */
	private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever
			.getClassName());

	private AdapterCallback callback;

	/**
	 * Stays null until afterCreate runs, so put and redo depend on afterCreate having been called
	 * first.
	 */
	private MailSender mailSender = null;

	private MailSender getMailSender() {
		return mailSender;
	}

	private void setMailSender(MailSender mailSender) {
		this.mailSender = mailSender;
	}

	/**
	 * Create the mail sender from the instance settings
	 * 
	 */
	public void afterCreate(AdapterProperties globalSettings,
			AdapterProperties instanceSettings, AdapterCallback callback,
			String baseDir) throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			// instance settings are not logged since they contain the password
			logger.entering(
					this.getClass().getName(),
					"afterCreate",
					new Object[] { globalSettings, callback,
							baseDir });
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}

		if (null == instanceSettings) {
			throw new IllegalArgumentException(
					"The parameter 'instanceSettings' can't be null!");
		}

		// The callback is stored without a null check; put later calls doWAL on it.
		this.callback = callback;

		// create mail sender
		setMailSender(new SimpleMailSender(
				getMailSenderInstanceParameters(instanceSettings)));
	}

	private MailSenderInstanceParameters getMailSenderInstanceParameters(
			AdapterProperties instanceSettings) {

		// Host and port must be present as keys, while user name and password are read without
		// this check.
		if (!instanceSettings.containsKey(Constants.SMTP_HOST_PROPERTY_NAME)) {
			throw new IllegalArgumentException("The property '"
					+ Constants.SMTP_HOST_PROPERTY_NAME + "' does not exist!");
		}

		if (!instanceSettings.containsKey(Constants.SMTP_PORT_PROPERTY_NAME)) {
			throw new IllegalArgumentException("The property '"
					+ Constants.SMTP_PORT_PROPERTY_NAME + "' does not exist!");
		}

		String smtpHost = instanceSettings
				.getProperty(Constants.SMTP_HOST_PROPERTY_NAME);

		String strSmtpPort = instanceSettings
				.getProperty(Constants.SMTP_PORT_PROPERTY_NAME);

		int smtpPort;
		try {
			// A port of "25" becomes 25. A non-numeric value such as "smtp" raises a
			// RuntimeException that keeps the NumberFormatException as its cause.
			smtpPort = Integer.parseInt(strSmtpPort);
		} catch (NumberFormatException e) {
			throw new RuntimeException("'" + Constants.SMTP_PORT_PROPERTY_NAME
					+ "' has invalid value: '" + strSmtpPort
					+ "'! It must be a numeric value!", e);
		}

		String username = instanceSettings
				.getProperty(Constants.SMTP_USERNAME_PROPERTY_NAME);
		String password = instanceSettings
				.getProperty(Constants.SMTP_PASSWORD_PROPERTY_NAME);

		MailSenderInstanceParameters instanceParams = new MailSenderInstanceParameters();

		instanceParams.setSmtpHost(smtpHost);
		instanceParams.setSmtpPort(smtpPort);
		instanceParams.setUsername(username);
		instanceParams.setPassword(password);

		// validate
		if (!instanceParams.isValid()) {
			throw new IllegalArgumentException(
					"Invalid instanceSettings : host '" + smtpHost
							+ "', port '" + smtpPort + "'");
		}

		return instanceParams;
	}

	/**
	 * Only logs the call
	 * 
	 */
	public void mustDestroy() throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.getClass().getName(), "mustDestroy");
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}

	}

	public void put(SPLTAdapterInputStream payload, IPOStepURI currUri,
			DBLayer.DBConnection dbConn) throws XcelleratorException {
		if (null == payload) {
			throw new IllegalArgumentException(
					"The parameter 'payload' can't be null!");
		}

		// Reads one XML fragment from the stream and delegates to the string overload; the step
		// URI and database connection are not used.
		String inputPayload = getInputPayload(payload);

		put(inputPayload);
	}

	private String getInputPayload(SPLTAdapterInputStream payload)
			throws XcelleratorException {
		StringBuffer sb = new StringBuffer();
		payload.getNextXMLFragment(sb);
		return sb.toString();
	}

	/**
	 * Parsing comes first, so a payload missing To, Subject or Message throws before doWAL records
	 * anything. The parsed parameters go to the callback's doWAL, and only then is testSend run on
	 * them.
	 */
	void put(String payload) throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.getClass().getName(), "put", payload);
		}

		MailSenderRequestParameters requestParams = InboundPayloadParser
				.parse(payload);

		// add message into database
		callback.doWAL(requestParams, null);

		// test send
		getMailSender().testSend(requestParams);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.getClass().getName(), "put");
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
	}

	/**
	 * Return true always
	 * 
	 */
	public boolean isUsable() {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.getClass().getName(), "isUsable");
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}

		return true;
	}

	/**
	 * Send email
	 * 
	 */
	public void redo(Object redoInfo) throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.getClass().getName(), "redo", redoInfo);
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}

		if (null == redoInfo) {
			throw new IllegalArgumentException(
					"The parameter 'redoInfo' can't be null!");
		}

		// Any redo object that is not a MailSenderRequestParameters fails here with a
		// ClassCastException.
		MailSenderRequestParameters requestParams = (MailSenderRequestParameters) redoInfo;

		getMailSender().send(requestParams);
	}

	/**
	 * Empty method
	 * 
	 */
	public void undo(Object undoInfo) throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.getClass().getName(), "undo");
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}

	}

	/**
	 * Try to connect to the SMTP host specified in the instanceSettings.
	 */
	public PingResult ping(AdapterProperties globalSettings,
			AdapterProperties instanceSettings, String baseDir)
			throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			// instance settings are not logged since they contain the password
			logger.entering(this.getClass().getName(), "ping", new Object[] {
					globalSettings, baseDir });
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}

		if (null == instanceSettings) {
			throw new IllegalArgumentException(
					"The parameter 'instanceSettings' can't be null!");
		}

		MailSenderInstanceParameters instanceParams = getMailSenderInstanceParameters(instanceSettings);

		PingResult result = ping(instanceParams);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.getClass().getName(), "ping", result);
		}

		return result;
	}

	/**
	 * Treats a completed TCP connect as success: the Socket constructor connects, and the socket
	 * is closed at once. Unknown hosts and other I/O errors give a failed result whose text is the
	 * exception's toString. No SMTP exchange takes place, so any listener on that port counts as
	 * reachable.
	 */
	private PingResult ping(MailSenderInstanceParameters instanceParams)
			throws XcelleratorException {
		PingResult result = null;
		try {
			new Socket(instanceParams.getSmtpHost(), instanceParams
					.getSmtpPort()).close();
		} catch (UnknownHostException e) {
			result = new PingResult(false);
			result.setResultTxt(e.toString());
		} catch (IOException e) {
			result = new PingResult(false);
			result.setResultTxt(e.toString());
		}

		// connection to the 127.0.0.1:25 may be accepted as well
		// (Presumably, you know if you have a SMTP server on your own
		// machine or not)
		if (null == result) {
			result = new PingResult(true);
		}

		return result;
	}

	public String adapterName() {
		return Constants.MAIL_ADAPTER_NAME;
	}

	/**
	 * The version string is fixed, and isCompatibleTo below accepts any version.
	 */
	public String getVersion() {
		return "1.0.0";
	}

	public boolean isCompatibleTo(String version) {
		return true;
	}
}
