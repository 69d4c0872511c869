package com.sap.b1i.adapter.smte;

import com.sap.b1i.adapter.smtp.ClassNameRetriever;
import com.sap.b1i.adapter.smtp.InboundPayloadParser;
import com.sap.b1i.adapter.smtp.MailSender;
import com.sap.b1i.adapter.smtp.MailSenderInstanceParameters;
import com.sap.b1i.adapter.smtp.MailSenderRequestParameters;
import com.sap.b1i.adapter.smtp.Protocol;
import com.sap.b1i.adapter.smtp.SimpleLogUtil;
import com.sap.b1i.adapter.smtp.SimpleMailSender;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.XMLTagAssembler;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

/**
 * Implementation of the PassiveBIDIR acting role. It is referenced by the PO
 * step to be executed.
 */
public class SmteAdapter implements PassiveBiDirInteractionSPLT {

	// logging
	private static Logger logger = SimpleLogUtil
			.getLogger(ClassNameRetriever.getClassName());

	// callback used for WAL entries
	private AdapterCallback callback;

	// reference to the mail sender created in afterCreate
	private MailSender mailSender = null;

	private MailSender getMailSender() {
		return this.mailSender;
	}

	/**
	 * Notification about creation of the PO instance. Creates the mail sender
	 * from the instance settings.
	 * 
	 * @param globalSettings
	 *            Optional configurations created for Adapter Settings dialog,
	 *            may be <code>null</code>
	 * @param instanceSettings
	 *            Configurations created for Instance Settings dialog. In this
	 *            implementation must not be <code>null</code>!
	 * @param callback
	 *            callback for WAL entries
	 * @param baseDir
	 *            Directory in which the plug-in package is installed.
	 * @throws XcelleratorException
	 *             to define behavior of the underlying processing step.
	 */
	@Override
	public void afterCreate(AdapterProperties globalSettings,
			AdapterProperties instanceSettings, AdapterCallback callback,
			String baseDir) throws XcelleratorException {

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.getClass().getName(), "afterCreate", new Object[] { globalSettings, instanceSettings, callback, baseDir});
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}

		if (null == instanceSettings) {
			throw new IllegalArgumentException(
					"The parameter 'instanceSettings' can't be null!");
		}

		this.callback = callback;
		
		setMailSender(new SimpleMailSender(getMailSenderInstanceParameters(instanceSettings)));
	}
	
	private void setMailSender(MailSender mailSender) {
		this.mailSender = mailSender;
	}
	
	/**
	 * Method to read mail sender instance configurations from the instance
	 * settings.
	 * 
	 * @param instanceSettings
	 *            instance settings of the plug-in instance
	 * @return mailSenderInstanceParameters valid instance parameters
	 */
	private MailSenderInstanceParameters getMailSenderInstanceParameters(AdapterProperties instanceSettings) {
		
		if(!instanceSettings.containsKey("smtpHost")) {
			throw new IllegalArgumentException("The property 'smtpHost' does not exist!");
		}
		
		if(!instanceSettings.containsKey("smtpPort")) {
			throw new IllegalArgumentException("The property 'smtpPort' does not exist!");
		}
		
		// Get email settings from instance configuration
		String smtpHost = instanceSettings.getProperty("smtpHost");
		String strSmtpPort = instanceSettings.getProperty("smtpPort");
		
		int smtpPort = 0;
		try {
			smtpPort = Integer.parseInt(strSmtpPort);
		} catch (NumberFormatException e) {
			throw new RuntimeException("'smtpPort' has invalid value: '"
				+ strSmtpPort + "'! It must be a numeric value!", e);
		}
		
		String username = instanceSettings.getProperty("username");
		String password = instanceSettings.getProperty("password");

		String protocolName = instanceSettings.getProperty("protocol");
		if(protocolName == null || protocolName.equals("")) {
			//SMTP by default
			protocolName = "SMTP";
		}
		Protocol protocol = Protocol.valueOf(protocolName);
		
		boolean isTrustedHost = false;
		String trustedHost = instanceSettings.getProperty("trustedHost");
		if(trustedHost != null) {
			if(trustedHost.trim().equalsIgnoreCase("true")) {
				isTrustedHost = true;
			}
		}
		
		MailSenderInstanceParameters instanceParams = new MailSenderInstanceParameters();
		instanceParams.setSmtpHost(smtpHost);
		instanceParams.setSmtpPort(smtpPort);
		instanceParams.setUsername(username);
		instanceParams.setPassword(password);
		instanceParams.setProtocol(protocol);
		instanceParams.setTrustedHost(isTrustedHost);

		if(!instanceParams.isValid()) {
			throw new IllegalArgumentException("Invalid instanceSettings : " + instanceSettings.toString());
		}
		
		return instanceParams;
	}

	/**
	 * Cleanup on undeployment. Nothing to release in this implementation.
	 * 
	 * @throws XcelleratorException
	 *             to define behavior of the underlying processing step.
	 */
	@Override
	public void mustDestroy() throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.getClass().getName(), "mustDestroy");
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
	}

	/**
	 * Method called at runtime by the PO step. Sends the mail directly or,
	 * in transactional mode, records it in the WAL.
	 * 
	 * @param callPayload
	 *            Input payload
	 * @param replyPayload
	 *            Reply payload to write the status into.
	 * @param currUri
	 *            The IPOStepURI with which the PO invokes this adapter
	 * @param dbConn
	 *            DB connection, not used by this adapter.
	 * @param sagachunking
	 *            not used by this adapter.
	 * @throws XcelleratorException
	 *             to define behavior of the underlying processing step.
	 */
	@Override
	public void call(SPLTAdapterInputStream callPayload,
			SPLTAdapterOutputStream replyPayload, IPOStepURI currUri,
			DBLayer.DBConnection dbConn, int sagachunking) throws XcelleratorException {

		Boolean throwException = null;
		MailSenderRequestParameters requestParams = null;
		String status = "";
		try {
			String inputPayload = getInputPayload(callPayload);
			requestParams = InboundPayloadParser.parse(inputPayload);
			checkInputPayload(callPayload, requestParams);
			if (!requestParams.isTransactionalMode()) {
				getMailSender().send(inputPayload);
				this.callback.doWAL(null, null);
			} else {
				put(inputPayload, requestParams);
			}
		} catch (Throwable th) {

			// A "throwException" property of the step takes precedence over
			// the flag given in the payload.
			if ((callPayload != null) && (requestParams != null)) {
				String throwExceptionProperty = callPayload
						.getProperty(adapterName().toLowerCase() + "."
								+ "throwException");
				if ((throwExceptionProperty != null)
						&& !throwExceptionProperty.isEmpty()) {
					throwException = Boolean.valueOf(throwExceptionProperty);
				} else {
					throwException = requestParams.getThrowException();
				}
			}
			if ((throwException == null) || (Boolean.TRUE.equals(throwException))) {
				throw new XcelleratorException(th);
			}
			status = th.toString();
			this.callback.doWAL(null, null);
			
		}

		//Generate reply output file
		boolean wasEx = false;
		if (status.length() > 0)
			wasEx = true;
		
		XMLTagAssembler xml = new XMLTagAssembler("Status", "", "xmlns=\"urn:com.sap.b1i.adapter:mailadapter\"",	500);		
		xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
		xml.appendAttribute("xsi:schemaLocation","urn:com.sap.b1i.adapter:mailadapter ../../com.sap.b1i.system.xc/xsd/SMTE_O.xsd");
		xml.appendAttribute("exception", "" + wasEx);
		xml.appendContent(status);
		xml.close();
		
		replyPayload.startXMLWrapperFragment(xml.getResult().toString(),
				false);
	}

	/**
	 * Do necessary checks on callPayload content/format.
	 * 
	 * @param callPayload
	 *            Input payload
	 * @param requestParams
	 *            Request parameters
	 * @throws XcelleratorException
	 *             to define behavior of the underlying processing step.
	 * @throws MessagingException
	 * @throws IOException
	 */
	private void checkInputPayload(SPLTAdapterInputStream callPayload,
			MailSenderRequestParameters requestParams)
			throws XcelleratorException, MessagingException, IOException {

		if (null == callPayload) {
			throw new IllegalArgumentException(
					"The parameter 'callPayload' can't be null!");
		}

		String[] to = requestParams.getTo();
		checkValidEmailAdressFormat(to);

		String from = requestParams.getFrom();
		checkValidEmailAdressFormat(from);

		String[] bcc = requestParams.getBcc();
		checkValidEmailAdressFormat(bcc);

		String[] cc = requestParams.getCc();
		checkValidEmailAdressFormat(cc);
	}
	
	/**
	 * Check validity of email address format.
	 * @param address
	 * @throws AddressException
	 */
	private void checkValidEmailAdressFormat(String... address) throws AddressException {
		
		if (address == null) {
			return;
		}
		
		InternetAddress adr;
		for(String addressString : address){
			adr = new InternetAddress(addressString);
			adr.validate();
		}
	}

	/**
	 * Read input payload SPLT stream.
	 * @param payload
	 * @return String content out of SPLT stream.
	 * @throws XcelleratorException
	 */
	private String getInputPayload(SPLTAdapterInputStream payload)
			throws XcelleratorException {

		StringBuffer sb = new StringBuffer();
		payload.getNextXMLFragment(sb);
		return sb.toString();
	}

	/**
	 * Test the email request and add the email action into the WAL.
	 * @param payload
	 * @param requestParams
	 * @throws MessagingException
	 * @throws IOException
	 * @throws XcelleratorException
	 */
	private void put(String payload,
			MailSenderRequestParameters requestParams)
			throws MessagingException, IOException,
			XcelleratorException {
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.getClass().getName(), "put", payload);
		}
		
		getMailSender().testSend(requestParams);
		this.callback.doWAL(payload, null);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.getClass().getName(), "put");
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
	}

	/**
	 * Indicates readiness of the adapter instance. This implementation is
	 * always usable.
	 * @return always true
	 */
	@Override
	public boolean isUsable() {

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.getClass().getName(), "isUsable");
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
		return true;
	}

	/*
	 * Redo logic: sends the mail payload recorded in the WAL.
	 */
	@Override
	public void redo(Object redoInfo) throws XcelleratorException {

		if (logger.isLoggable(Level.FINER)) {
			Object loggedRedoInfo = redoInfo;
			if (loggedRedoInfo == null) {
				loggedRedoInfo = "(no sending-action due to swallowed exception)";
			}
			logger.entering(this.getClass().getName(), "redo", loggedRedoInfo);
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}

		if (null == redoInfo) {
			return;
		}

		String payload = (String) redoInfo;
		try {
			getMailSender().send(payload);
		} catch (Exception e) {
			logger.log(Level.SEVERE,
					"No sending-action due to swallowed exception", e);
		}
	}

	@Override
	public void undo(Object undoInfo) throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.getClass().getName(), "undo");
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
	}

	/**
	 * Pings the SMTP server configured in the instance settings.
	 * 
	 * @param globalSettings
	 *            Optional configurations created for Adapter Settings dialog,
	 *            may be <code>null</code>
	 * @param instanceSettings
	 *            Configurations created for Instance Settings dialog. In this
	 *            implementation must not be <code>null</code>!
	 * @param baseDir
	 *            Directory in which the plug-in package is installed.
	 * @return a ping result holding state of the ping and some literal feedback
	 *         text
	 * @throws XcelleratorException
	 *             to define behavior of the underlying processing step.
	 */
	@Override
	public PingResult ping(AdapterProperties globalSettings,
			AdapterProperties instanceSettings, String baseDir)
			throws XcelleratorException {

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(this.getClass().getName(), "ping",
					new Object[] { globalSettings, instanceSettings, baseDir});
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
	 * Tests mail sender instance parameters. If smtp connection is OK ping is successful.
	 * @param instanceParams mail sender instance parameters
	 * 
	 * @return ping result
	 * @throws XcelleratorException
	 */
	private PingResult ping(MailSenderInstanceParameters instanceParams) throws XcelleratorException {
		PingResult result = null;
		
		try {
			Socket socket = new Socket(instanceParams.getSmtpHost(), instanceParams.getSmtpPort());
			socket.close();
		} catch (UnknownHostException e) {
			result = new PingResult(false);
			result.setResultTxt(e.toString());
		} catch (IOException e) {
			result = new PingResult(false);
			result.setResultTxt(e.toString());
		}

		if (null == result) {
			result = new PingResult(true);
		}

		return result;
	}
	
	/**
	 * Name of the adapter.
	 * 
	 * @return name of the adapter
	 */
	@Override
	public String adapterName() {
		return "SMTE";
	}

	/**
	 * @return the version identifier of this adapter implementation
	 */
	@Override
	public String getVersion() {
		return "2.0.10";
	}

	/**
	 * @param version
	 *            The version to check compatibility with.
	 * @return always true
	 */
	@Override
	public boolean isCompatibleTo(String version) {

		return true;
	}
}
