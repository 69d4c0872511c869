/*
 * Plugs the mail sender into the framework as a passive sink adapter. afterCreate turns the
 * instance settings into validated MailSenderInstanceParameters and creates a SimpleMailSender;
 * put and redo rely on the callback and sender stored there, so afterCreate must run first. put
 * reads one XML fragment, parses it, passes it to callback.doWAL and hands the parameters to the
 * sender, while redo passes a stored payload string to the sender's send. ping builds its own
 * parameters from the given settings and only opens and closes a TCP socket. Most other lifecycle
 * methods just log entry at FINER.
 */
package com.sap.b1i.adapter.smtp;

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

public class SmtpAdapter implements PassiveSinkInteractionSPLT {
	private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());
	
	/**
	 * Both fields stay null until afterCreate runs, so an earlier put or redo fails with
	 * NullPointerException.
	 */
	private AdapterCallback callback;
	private MailSender mailSender = null;
	
	private MailSender getMailSender() {
		return mailSender;
	}

	private void setMailSender(MailSender mailSender) {
		this.mailSender = mailSender;
	}

	@Override
	public void afterCreate(AdapterProperties globalSettings,
			AdapterProperties instanceSettings, AdapterCallback callback, String baseDir)
			throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(getClass().getName(), 
					"afterCreate", new Object[] {globalSettings, instanceSettings, callback, baseDir});
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
		
		if (null == instanceSettings) {
			throw new IllegalArgumentException("The parameter 'instanceSettings' can't be null!");
		}
		
		this.callback = callback;
		this.setMailSender(new SimpleMailSender(getMailSenderInstanceParameters(instanceSettings)));
	}
	
	/**
	 * smtpHost and smtpPort must be present, and the port must parse as an int: "25" gives 25,
	 * while "25a" throws naming the bad value. Username and password may be missing, which
	 * disables authentication later. An empty protocol becomes "SMTP"; Protocol.valueOf is
	 * case-sensitive and throws IllegalArgumentException for names like "smtps".
	 */
	private MailSenderInstanceParameters getMailSenderInstanceParameters(
			AdapterProperties instanceSettings) {
		if (!instanceSettings.containsKey("smtpHost")) {
			throw new IllegalArgumentException("The property 'smtpHost' does not exist!");
		}
		
		if (!instanceSettings.containsKey("smtpPort")) {
			throw new IllegalArgumentException("The property 'smtpPort' does not exist!");
		}
		
		String smtpHost = instanceSettings.getProperty("smtpHost");
		
		String strSmtpPort = instanceSettings.getProperty("smtpPort");
		
		int smtpPort; 
		
		try {
			smtpPort = Integer.parseInt(strSmtpPort);
		} catch (NumberFormatException e) {
			throw new RuntimeException(
					"'smtpPort' has invalid value: '" 
					+ strSmtpPort + "'! It must be a numeric value!",
					e);
		}
		
		String username = instanceSettings.getProperty("username");
		String password = instanceSettings.getProperty("password");
		String protocolName = instanceSettings.getProperty("protocol");
		if (protocolName == null || protocolName.equals("")) {
			protocolName = "SMTP";
		}

		Protocol protocol = Protocol.valueOf(protocolName);
				
		
		MailSenderInstanceParameters instanceParams = new MailSenderInstanceParameters();
		
		instanceParams.setSmtpHost(smtpHost);
		instanceParams.setSmtpPort(smtpPort);
		
		instanceParams.setUsername(username);
		instanceParams.setPassword(password);
		instanceParams.setProtocol(protocol);
		
		
		
		if (!instanceParams.isValid()) {
			throw new IllegalArgumentException("Invalid instanceSettings : " + instanceSettings.toString());
		}
		
		return instanceParams;
	}

	@Override
	public void mustDestroy() throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(getClass().getName(), "mustDestroy");
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
	}

	@Override
	public void put(SPLTAdapterInputStream payload, IPOStepURI currUri,
			DBLayer.DBConnection dbConn) throws XcelleratorException {
		if (null == payload) {
			throw new IllegalArgumentException("The parameter 'payload' can't be null!");
		}
		
		String inputPayload = getInputPayload(payload);
		
		put(inputPayload);
	}
	
	/**
	 * Reads only the next XML fragment from the stream; any further content is left unread.
	 */
	private String getInputPayload(SPLTAdapterInputStream payload) throws XcelleratorException {
		StringBuffer sb = new StringBuffer();
		
		payload.getNextXMLFragment(sb);
		
		return sb.toString();
	}
	
	void put(String payload) throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(getClass().getName(), "put", payload);
		}

		// Parsing comes before doWAL, so a payload the parser rejects never reaches the callback.
		try {
			MailSenderRequestParameters requestParams = InboundPayloadParser.parse(payload);
			
			this.callback.doWAL(payload, "");

			getMailSender().testSend(requestParams);
		} 
		catch (Exception e) {
			
			// Any failure, including the sender's RuntimeException, is wrapped in
			// XcelleratorException, and the exit record below is then not logged.
			throw new XcelleratorException(e);
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(getClass().getName(), "put");
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
	}

	@Override
	public boolean isUsable() {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(getClass().getName(), "isUsable");
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
		
		return true;
	}

	@Override
	public void redo(Object redoInfo) throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(getClass().getName(), "redo", redoInfo);
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
		
		if (null == redoInfo) {
			throw new IllegalArgumentException("The parameter 'redoInfo' can't be null!");
		}
		
		// The redo info must be the payload String; another type throws ClassCastException. send
		// parses it again and delivers the message.
		getMailSender().send((String)redoInfo);
	}

	@Override
	public void undo(Object undoInfo) throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(getClass().getName(), "undo");
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
	}

	@Override
	public PingResult ping(AdapterProperties globalSettings,
			AdapterProperties instanceSettings, String baseDir) 
			throws XcelleratorException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(getClass().getName(), 
					"ping", new Object[]{globalSettings, instanceSettings, baseDir});
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}
		
		if (null == instanceSettings) {
			throw new IllegalArgumentException("The parameter 'instanceSettings' can't be null!");
		}
		
		PingResult result = null;
		// Parameters come from the settings passed in, not from the sender built in afterCreate,
		// so settings can be checked before the adapter is created; invalid settings throw instead
		// of returning a failed result.
		MailSenderInstanceParameters instanceParams = getMailSenderInstanceParameters(instanceSettings);
		 
		result = ping(instanceParams);		
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(getClass().getName(), "ping", result);
		}
		
		return result;
	}
	
	private PingResult ping(MailSenderInstanceParameters instanceParams) throws XcelleratorException {
		PingResult result = null;
        
        try
        {
		   // Only a TCP connection is made, with no SMTP exchange and no explicit timeout; unknown
		   // hosts and I/O errors both give PingResult(false) with the exception text.
		   Socket smtpEcho = new Socket(instanceParams.getSmtpHost(),instanceParams.getSmtpPort());
		   smtpEcho.close();
        }
        catch (UnknownHostException e)
        {
        	result = new PingResult(false);
        	result.setResultTxt(e.toString());
        }
        catch (IOException e)
        {
        	result = new PingResult(false);
        	result.setResultTxt(e.toString());
        }        
        
        if (null == result) {
        	result = new PingResult(true);
        }
        
        return result;
	}

	@Override
	public String adapterName() {
		return "SMTP";
	}

	@Override
	public String getVersion() {
		return "2.0.5";
	}

	@Override
	public boolean isCompatibleTo(String version) {
		// Accepts any version string, including null.
		return true;
	}

}
