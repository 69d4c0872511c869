package com.sap.b1i.adapter.smte;

import com.sap.b1i.adapter.smtp.ClassNameRetriever;
import com.sap.b1i.adapter.smtp.Constants;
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
 * Passive bidirectional adapter: untransactional mails are sent during call, transactional mails
 * are test-sent in call and really sent in redo from the payload kept in the WAL.
 */
public class SmteAdapter implements PassiveBiDirInteractionSPLT {
	private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever
			.getClassName());
	private AdapterCallback callback;
	private MailSender mailSender = null;

	public SmteAdapter() {
	}

	/**
	 * Returns the {@link MailSender} assigned in
	 * {@link #afterCreate(AdapterProperties, AdapterProperties, AdapterCallback, String)}.
	 * 
	 * @return the assigned {@link MailSender}, or null if none was set yet.
	 */
	private MailSender getMailSender() {
		return mailSender;
	}

	public void afterCreate(AdapterProperties globalSettings,
			AdapterProperties instanceSettings, AdapterCallback callback,
			String baseDir) throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(getClass().getName(), "afterCreate", new Object[] {
					globalSettings, instanceSettings, callback, baseDir });
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
		if (null == instanceSettings) {
			throw new IllegalArgumentException(
					"The parameter 'instanceSettings' can't be null!");
		}

		this.callback = callback;
		setMailSender(new SimpleMailSender(
				getMailSenderInstanceParameters(instanceSettings)));
	}

	/**
	 * Sets the {@link MailSender} used by this adapter.
	 * 
	 * @param mailSender
	 *            the {@link MailSender} to use.
	 */
	private void setMailSender(MailSender mailSender) {
		this.mailSender = mailSender;
	}

	/**
	 * Retrieve all necessary attributes from the instanceSettings of the
	 * adapter.
	 * 
	 * @param instanceSettings
	 *            The properties of the adapter
	 * @return Returns the MailSenderInstanceParameters
	 */
	private MailSenderInstanceParameters getMailSenderInstanceParameters(
			AdapterProperties instanceSettings) {
		// Host and port are required; the other settings may be missing.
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

		int smtpPort;
		String strSmtpPort = instanceSettings
				.getProperty(Constants.SMTP_PORT_PROPERTY_NAME);
		try {
			smtpPort = Integer.parseInt(strSmtpPort);
		} catch (NumberFormatException e) {
			// For example "25a" ends up here; an empty or missing value also fails to parse.
			throw new RuntimeException("'" + Constants.SMTP_PORT_PROPERTY_NAME
					+ "' has invalid value: '" + strSmtpPort
					+ "'! It must be a numeric value!", e);
		}

		String username = instanceSettings
				.getProperty(Constants.SMTP_USERNAME_PROPERTY_NAME);
		String password = instanceSettings
				.getProperty(Constants.SMTP_PASSWORD_PROPERTY_NAME);
		String protocolName = instanceSettings
				.getProperty(Constants.SMTP_PROTOCOL_PROPERTY_NAME);
		// if protocol attribute is not set, SMTP protocol is used.
		if (protocolName == null || protocolName.equals("")) {
			protocolName = "SMTP";
		}
		// valueOf is case-sensitive and throws IllegalArgumentException for a name that is not a
		// Protocol constant.
		Protocol protocol = Protocol.valueOf(protocolName);

		String trustedHost = instanceSettings
				.getProperty(Constants.SMTP_TRUSTED_HOST_PROPERTY_NAME);
		boolean isTrustedHost = false;
		// Only "true" (case ignored, surrounding spaces trimmed) enables a trusted host; anything
		// else, including null, leaves it false.
		if (trustedHost != null && trustedHost.trim().equalsIgnoreCase("true")) {
			isTrustedHost = true;
		}

		MailSenderInstanceParameters instanceParams = new MailSenderInstanceParameters();
		instanceParams.setSmtpHost(smtpHost);
		instanceParams.setSmtpPort(smtpPort);
		instanceParams.setUsername(username);
		instanceParams.setPassword(password);
		instanceParams.setProtocol(protocol);
		instanceParams.setTrustedHost(isTrustedHost);

		// Checked after all setters so the whole combination is validated together.
		if (!instanceParams.isValid()) {
			throw new IllegalArgumentException("Invalid instanceSettings : "
					+ instanceSettings.toString());
		}

		return instanceParams;
	}

	/**
	 * Nothing to release; the method only logs.
	 */
	public void mustDestroy() throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(getClass().getName(), "mustDestroy");
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
	}

	public void call(SPLTAdapterInputStream callPayload,
			SPLTAdapterOutputStream replyPayload, IPOStepURI currUri,

			DBLayer.DBConnection dbConn, int sagachunking) throws XcelleratorException {

		// Stays null unless both callPayload and requestParams are present when an exception
		// occurs; null means rethrow.
		Boolean throwException = null;
		MailSenderRequestParameters requestParams = null;
		String status = "";
		boolean nonDeliveryRisks = false;

		// try to send e-mail
		try {

			String inputPayload = getInputPayload(callPayload);
			requestParams = InboundPayloadParser.parse(inputPayload);
			// Runs after parsing, so a malformed address fails before any mail is sent or any WAL
			// entry is written.
			checkInputPayload(callPayload, requestParams);
			// simple case: untransactional e-mail
			// immediate send (doWAL in REQU), ignore commit during redo (WAL
			// implicitly finished)
			if (!requestParams.isTransactionalMode()) {
				// Sent before doWAL with null, so redo finds nothing and cannot send the mail a
				// second time.
				getMailSender().send(inputPayload);
				// The WAL must be finished in every path; null redo info makes redo a no-op.
				callback.doWAL(null, null);
				logger.finer("Untransactional mode, send mail in call phase, ignore commit on redo");
			} else {
				// transactional e-mail
				// test send (ignore doWAL in REQU), actual send e-mail
				// on commit (cache payload with doWAL in commit, finish WAL on
				// redo)
				try {
					// use red border if VRFY command is not available for the
					// target server
					((SimpleMailSender) getMailSender())
							.executeVRFYCommand(requestParams.getHeader()
									.getTo());
					// Reached only when the VRFY call returns without an IOException; the reply
					// then carries nonDeliveryRisks=true.
					nonDeliveryRisks = true;

					logger.finer("No exception found but the email might be invalid due to the server cannot verify the user");
				} catch (IOException e) {
					logger.log(Level.SEVERE, "Invalid email!", e);
					throw e;
				}
				// Only the transactional path stores the payload for redo; without this the mail
				// would never be sent.
				put(inputPayload, requestParams);
			}
		} catch (Throwable th) {

			// check transaction config
			if (callPayload != null && requestParams != null) {
				// A per-message property named "<adapter name in lower case>.throwException", for
				// example "smte.throwException", overrides the value from the parsed request.
				String throwExceptionProperty = callPayload
						.getProperty(adapterName().toLowerCase() + "."
								+ Constants.SMTP_THROW_EXCEPTION_PROPERTY_NAME);
				if (throwExceptionProperty != null
						&& !throwExceptionProperty.isEmpty()) {
					// Boolean.valueOf yields false for any text other than "true" (case ignored),
					// so such a value swallows the exception.
					throwException = Boolean.valueOf(throwExceptionProperty);
				} else {
					throwException = requestParams.getThrowException();
				}
			}

			// throwException: true - rethrow exception
			// throwException null - rethrow exception
			// throwException: false - swallow exception
			if (throwException == null || Boolean.TRUE.equals(throwException)) {
				// Rethrown before doWAL, so no WAL entry is written for this call.
				throw new XcelleratorException(th);
			}

			// A non-empty status is what sets exception="true" in the reply below.
			status = th.toString();
			// Do nothing, but anyway do WAL and set redo-NOP, since WAL must be
			// finished
			callback.doWAL(null, null);

		}

		// wasEx is true only when an exception was swallowed; on success status stays "".
		boolean wasEx = false;
		if (status.length() > 0)
			wasEx = true;
		// compose XML output
		XMLTagAssembler xml = new XMLTagAssembler("Status", "",
				"xmlns=\"urn:com.sap.b1i.adapter:mailadapter\"", 500);
		xml.appendAttribute("xmlns:xsi",
				"http://www.w3.org/2001/XMLSchema-instance");
		xml.appendAttribute("xsi:schemaLocation",
				"urn:com.sap.b1i.adapter:mailadapter ../../com.sap.b1i.system.xc/xsd/SMTE_O.xsd");
		xml.appendAttribute("exception", "" + wasEx);
		xml.appendAttribute("nonDeliveryRisks", "" + nonDeliveryRisks);
		xml.appendContent(status);
		xml.close();
		// Written for both success and swallowed failure, so the caller always gets a Status
		// element.
		replyPayload.startXMLWrapperFragment(xml.getResult().toString(), false);
	}

	/**
	 * Check if 'callPayload' is present and if the 'to', 'from', 'bcc' and
	 * 'cc' addresses of the parsed request have a valid format. A malformed
	 * address causes a javax.mail.internet.AddressException. <br/>
	 * This method is called within a try-block of {@link #call}: an exception
	 * is caught there and, if swallowed, reported in the status.
	 * 
	 * @param callPayload
	 * @param requestParams
	 * @throws XcelleratorException
	 * @throws MessagingException
	 * @throws IOException
	 */
	private void checkInputPayload(SPLTAdapterInputStream callPayload,
			MailSenderRequestParameters requestParams)
			throws XcelleratorException, MessagingException, IOException {

		// specify message, so not null-pointer-exception is thrown if
		// callPayload is null
		if (null == callPayload) {
			throw new IllegalArgumentException(
					"The parameter 'callPayload' can't be null!");
		}

		// this checks only proper format, not if the address really exists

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
	 * Check if addresses follow the format requirements of
	 * {@link InternetAddress#validate()}. This method does not guarantee that
	 * an address exists.
	 * 
	 * @param address
	 * @throws AddressException
	 */
	private void checkValidEmailAdressFormat(String... address)
			throws AddressException {
		// A null array means the field is absent and passes the check.
		if (address == null) {
			return;
		}
		InternetAddress adr = null;
		for (String addr : address) {
			// Throws AddressException for a malformed address; a null element inside the array is
			// passed to the constructor unchanged.
			adr = new InternetAddress(addr);
			adr.validate();
		}

	}

	/**
	 * Reads the next XML fragment of the payload, whose content is sent as
	 * e-mail.
	 * 
	 * @param payload
	 * @return payload as String
	 */
	private String getInputPayload(SPLTAdapterInputStream payload)
			throws XcelleratorException {
		StringBuffer sb = new StringBuffer();
		payload.getNextXMLFragment(sb);

		return sb.toString();
	}

	/**
	 * Test-sends the given message and stores the payload in the WAL, so that
	 * the mail is actually sent on redo. The method is called from within
	 * {@link #call} for transactional mails, after
	 * {@link #checkInputPayload} has been called with satisfactory results.
	 * 
	 * @param payload
	 * @param requestParams
	 * @throws MessagingException
	 * @throws IOException
	 * @throws XcelleratorException
	 */
	private void put(String payload, MailSenderRequestParameters requestParams)
			throws MessagingException, IOException, XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(getClass().getName(), "put", payload);
		}
		// The test send must succeed before doWAL; if it throws, nothing is stored and redo sends
		// nothing.
		getMailSender().testSend(requestParams);
		// save message and go to FINISHED STATE with good
		// commit -> send mail
		callback.doWAL(payload, null);
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(getClass().getName(), "put");
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
	}

	public boolean isUsable() {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(getClass().getName(), "isUsable");
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
		return true;
	}

	public void redo(Object redoInfo) throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			Object loggedRedoInfo = redoInfo;
			if (loggedRedoInfo == null) {
				loggedRedoInfo = "(no sending-action due to swallowed exception)";
			}
			logger.entering(getClass().getName(), "redo", loggedRedoInfo);
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
		// redoInfo is null if exception was swallowed, so do nothing
		if (null == redoInfo) {
			// Null redo info comes from untransactional sends and swallowed exceptions, where
			// nothing is left to send.
			return;
		}

		String payload = (String) redoInfo;
		try {
			// Send failures here are logged and not rethrown, so redo never fails because of
			// delivery.
			getMailSender().send(payload);
		} catch (Exception e) {
			// if the mail can't be sent even on redo, only log the failure
			logger.log(Level.SEVERE,
					"No sending-action due to swallowed exception", e);
		}
	}

	/**
	 * Nothing to roll back, since no mail is sent in call for transactional mode.
	 */
	public void undo(Object undoInfo) throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(getClass().getName(), "undo");
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
	}

	/**
	 * Check whether smtp-server using smtpHost+smtpPort is available. <br/>
	 * If not, then return message with the connection exception.
	 */
	public PingResult ping(AdapterProperties globalSettings,
			AdapterProperties instanceSettings, String baseDir)
			throws XcelleratorException {

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(getClass().getName(), "ping", new Object[] {
					globalSettings, instanceSettings, baseDir });
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}

		if (null == instanceSettings) {
			throw new IllegalArgumentException(
					"The parameter 'instanceSettings' can't be null!");
		}

		// The same validation as afterCreate, so ping fails on the same missing or bad settings.
		MailSenderInstanceParameters instanceParams = getMailSenderInstanceParameters(instanceSettings);

		PingResult result = ping(instanceParams);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(getClass().getName(), "ping", result);
		}
		return result;
	}

	/**
	 * Check whether smtp-server using smtpHost+smtpPort is available by
	 * opening a socket connection. <br/>
	 * If not, then return message with the connection exception.
	 * 
	 * @param instanceParams
	 *            The instance parameters containing the smtpHost and smtpPort
	 *            for the ping
	 * @return {@link PingResult} with success or error message
	 * @throws XcelleratorException
	 */
	private PingResult ping(MailSenderInstanceParameters instanceParams)
			throws XcelleratorException {
		PingResult result = null;

		try {
			// A plain TCP connect: it shows the port is reachable but does not check the SMTP
			// greeting.
			Socket socket = new Socket(instanceParams.getSmtpHost(),
					instanceParams.getSmtpPort());
			socket.close();
		} catch (UnknownHostException e) {
			result = new PingResult(false);
			result.setResultTxt(e.toString());
		} catch (IOException e) {
			result = new PingResult(false);
			result.setResultTxt(e.toString());
		}

		// no exceptions were caught
		if (null == result) {
			result = new PingResult(true);
		}

		return result;
	}

	public String adapterName() {
		return "SMTE";
	}

	public String getVersion() {
		return "2.0.7";
	}

	public boolean isCompatibleTo(String version) {
		return true;
	}
}
