/*
 * Acts as a passive bidirectional adapter that sends mail for each incoming call and replies with
 * an XML status. afterCreate reads the instance settings into MailSenderInstanceParameters and
 * builds the SimpleMailSender and callback that call, put and redo rely on later, so it must run
 * before them. call parses one XML fragment into request parameters, checks every address, then
 * test-sends and writes the payload through doWAL; redo later receives that payload and does the
 * real send. A failure is either rethrown or swallowed, depending on a throwException flag, and is
 * reported in the exception attribute of the reply. ping checks only that a TCP connection to the
 * configured host and port can be opened.
 */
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

public class SmteAdapter implements PassiveBiDirInteractionSPLT {

    /**
     * One logger is shared by all instances, and every method guards its FINER tracing with
     * isLoggable so the argument arrays are only built when tracing is on.
     */
    private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());

    /**
     * Set only in afterCreate; call, put and the swallow path dereference it, so they need
     * afterCreate to have run first.
     */
    private AdapterCallback callback;

    /**
     * Stays null until afterCreate; both put and redo dereference it through getMailSender.
     */
    private MailSender mailSender = null;

    private MailSender getMailSender() {
        return mailSender;
    }

    @Override
    public void afterCreate(AdapterProperties globalSettings, 
                            AdapterProperties instanceSettings,
                            AdapterCallback callback, 
                            String baseDir)
            throws XcelleratorException {

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(this.getClass().getName(), "afterCreate", new Object[]{globalSettings, instanceSettings, callback, baseDir});
            logger.finer(SimpleLogUtil.SEPARATE_LINE);
        }

        // globalSettings and baseDir are only logged, so instanceSettings is the one argument the
        // adapter needs.
        if (null == instanceSettings) {
            throw new IllegalArgumentException("The parameter 'instanceSettings' can't be null!");
        }

        this.callback = callback;
        // A bad setting makes getMailSenderInstanceParameters throw an unchecked exception, so
        // creation fails before any mail sender is stored.
        setMailSender(new SimpleMailSender(getMailSenderInstanceParameters(instanceSettings)));
    }

    /**
     * Set the mail sender.
     *
     * @param mailSender
     */
    private void setMailSender(MailSender mailSender) {
        this.mailSender = mailSender;
    }

    /**
     * Retrieve the mail sender instance parameters.
     *
     * @param instanceSettings
     * @return MailSenderInstanceParameters
     */
    private MailSenderInstanceParameters getMailSenderInstanceParameters(AdapterProperties instanceSettings) {
        // Host and port must exist as keys; username, password, protocol and trustedHost are
        // optional and may come back null.
        if (!instanceSettings.containsKey(Constants.SMTP_HOST_PROPERTY_NAME)) {
            throw new IllegalArgumentException("The property 'smtpHost' does not exist!");
        }
        if (!instanceSettings.containsKey(Constants.SMTP_PORT_PROPERTY_NAME)) {
            throw new IllegalArgumentException("The property 'smtpPort' does not exist!");
        }
        
        String smtpHost = instanceSettings.getProperty(Constants.SMTP_HOST_PROPERTY_NAME);

        String strSmtpPort = instanceSettings.getProperty(Constants.SMTP_PORT_PROPERTY_NAME);
        int smtpPort;
        try {
            // For example, "25" gives 25, while "abc" raises NumberFormatException, which is
            // rethrown wrapped with the offending text.
            smtpPort = Integer.parseInt(strSmtpPort);
        } 
        catch (NumberFormatException e) {
            throw new RuntimeException("'smtpPort' has invalid value: '" + strSmtpPort + "'! It must be a numeric value!", e);
        }
        String username = instanceSettings.getProperty(Constants.SMTP_USERNAME_PROPERTY_NAME);
        String password = instanceSettings.getProperty(Constants.SMTP_PASSWORD_PROPERTY_NAME);
        String protocolName = instanceSettings.getProperty(Constants.SMTP_PROTOCOL_PROPERTY_NAME);
        // A missing or empty protocol falls back to MAIL_ADAPTER_NAME, so Protocol.valueOf
        // receives "SMTP".
        if (protocolName == null || protocolName.equals("")) {
            protocolName = Constants.MAIL_ADAPTER_NAME;
        }
        Protocol protocol = Protocol.valueOf(protocolName);
        
        String trustedHost = instanceSettings.getProperty(Constants.SMTP_TRUSTED_HOST_PROPERTY_NAME);
        boolean isTrustedHost = false;
        // The value is trimmed and compared ignoring case, so " TRUE " turns it on; null or any
        // other text leaves it false.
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

        // The parameter object gets the last word on whether the combined values form a usable
        // configuration, and the exception message includes the whole settings object.
        if (!instanceParams.isValid()) {
            throw new IllegalArgumentException("Invalid instanceSettings : " + instanceSettings.toString());
        }

        return instanceParams;
    }

    /**
     * Holds no resources of its own; only traces the call.
     */
    @Override
    public void mustDestroy()
            throws XcelleratorException {

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(this.getClass().getName(), "mustDestroy");
            logger.finer(SimpleLogUtil.SEPARATE_LINE);
        }

    }

    @Override
    public void call(SPLTAdapterInputStream callPayload, 
                     SPLTAdapterOutputStream replyPayload, 
                     IPOStepURI currUri, 
                     DBLayer.DBConnection dbConn,
                     int sagachunking)
            throws XcelleratorException {
        
        // Stays null unless a failure occurs after the request was parsed, and null is treated
        // like true, meaning rethrow.
        Boolean throwException = null;
        MailSenderRequestParameters requestParams = null;
        // Holds the text of a swallowed failure, and its length later decides the exception
        // attribute.
        String status = ""; //status "" == ok.
        
        try {
            // Only the next XML fragment of the stream is read, so the whole request must arrive
            // in one fragment.
            String inputPayload = getInputPayload(callPayload);
            requestParams = InboundPayloadParser.parse(inputPayload);
            checkInputPayload(callPayload, requestParams);
            // Runs only after every address has passed validation, so a malformed address stops
            // the call before any send or WAL write.
            put(inputPayload, requestParams);
        }
        catch (Throwable th) {
            // If parsing failed, requestParams is null, throwException stays null, and the error
            // is always rethrown.
            if(callPayload != null && requestParams != null){
                // The key is the lower-cased adapter name plus the constant, so it reads
                // "smte.throwException"; a non-empty call property overrides the flag carried in
                // the request.
                String throwExceptionProperty = callPayload.getProperty(adapterName().toLowerCase() + "." + Constants.SMTP_THROW_EXCEPTION_PROPERTY_NAME);

                if(throwExceptionProperty != null && !throwExceptionProperty.isEmpty()){
                    // Boolean.valueOf gives true only for "true" ignoring case, so "false", "no"
                    // or "1" all mean swallow.
                    throwException = Boolean.valueOf(throwExceptionProperty);
                }else{
                    throwException = requestParams.getThrowException();
                }
            }
            
            // default (null) or true: throw exception
            if(throwException == null || Boolean.TRUE.equals(throwException)){
                // Wrapping the Throwable also turns unchecked errors, such as
                // IllegalArgumentException from the checks, into the adapter's checked exception.
                throw new XcelleratorException(th);
            }else{
            // false means swallow
                status= th.toString();
                // Logs a null payload so that redo later sees null and sends nothing for this
                // call.
                callback.doWAL(null, null);
            }
        }
        
        // a swallowed exception is reported in the "exception" attribute ("exception=true|false")
	boolean wasEx = false;
        // On success status is still "", so the reply carries exception="false" and empty content.
        if (status.length() > 0) {
            wasEx = true;
	}
        
        // send voucher
        //
        XMLTagAssembler xml = new XMLTagAssembler("Status", "", "xmlns=\"urn:com.sap.b1i.adapter:mailadapter\"", 500);
        xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        xml.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.adapter:mailadapter ../../com.sap.b1i.system.xc/xsd/SMTE_O.xsd");
        xml.appendAttribute("exception", "" + wasEx);
	xml.appendContent(status);
	xml.close();

	// The reply is a single XML fragment; call reaches it only when no exception was rethrown.
	replyPayload.startXMLWrapperFragment(xml.getResult().toString(), false);
    }

    /**
     *
     * @param callPayload
     * @param requestParams
     * @throws XcelleratorException
     * @throws MessagingException
     * @throws IOException
     */
    private void checkInputPayload(SPLTAdapterInputStream callPayload, MailSenderRequestParameters requestParams) 
            throws XcelleratorException, MessagingException, IOException {
        
        if (null == callPayload) {
            throw new IllegalArgumentException("The parameter 'callPayload' can't be null!");
        }

        // To, From, Bcc and Cc are checked in that order, so the first bad address in that order
        // is the one reported.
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
     *
     * @param address
     * @throws AddressException
     */
    private void checkValidEmailAdressFormat(String... address) throws AddressException {

        // A null list, such as a request with no Cc, passes without checks.
        if (address == null) {
            return;
        }

        InternetAddress adr = null;
        for (String addr : address) {
            // Each entry is parsed and then validated strictly; the first malformed entry throws
            // AddressException and the rest are not checked.
            adr = new InternetAddress(addr);
            adr.validate(); //throws AddressException if the address is invalid
        }
    }

    /**
     *
     * @param payload
     * @return the incoming message payload, non null
     * @throws XcelleratorException
     */
    private String getInputPayload(SPLTAdapterInputStream payload) throws XcelleratorException {
        StringBuffer sb = new StringBuffer();
        // Fills the buffer with one fragment; the result is an empty string rather than null if
        // nothing is appended.
        payload.getNextXMLFragment(sb);
        return sb.toString();
    }

    /**
     * Perform the mail send.
     *
     * @param payload PXML fragments within PXML root element.
     * @throws MessagingException An generic mail sending exception.
     * @throws IOException
     * @throws XcelleratorException
     */
    private void put(String payload, MailSenderRequestParameters requestParams)
                     throws MessagingException, 
                            IOException, 
                            XcelleratorException {

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(this.getClass().getName(), "put", payload);
        }

        // Uses testSend here, while the delivery in redo goes through send with the payload
        // string.
        getMailSender().testSend(requestParams);

        // The payload handed to doWAL is what redo later receives and casts back to String.
        callback.doWAL(payload, null);

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(this.getClass().getName(), "put");
            logger.finer(SimpleLogUtil.SEPARATE_LINE);
        }
    }

    /**
     * Always reports the adapter as usable, without checking the mail sender or the SMTP host.
     */
    @Override
    public boolean isUsable() {

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(this.getClass().getName(), "isUsable");
            logger.finer(SimpleLogUtil.SEPARATE_LINE);
        }

        return true;
    }

    /**
     * 
     * @param redoInfo redoInfo the payload message 
     * @throws XcelleratorException 
     */
    @Override
    public void redo(Object redoInfo)
            throws XcelleratorException {

        if (logger.isLoggable(Level.FINER)) {
            Object loggedRedoInfo = redoInfo;
            if (loggedRedoInfo == null) {
                loggedRedoInfo = "(no sending-action due to swallowed exception)";
            }
            logger.entering(this.getClass().getName(), "redo", loggedRedoInfo);
            logger.finer(SimpleLogUtil.SEPARATE_LINE);
        }

        if (null == redoInfo) {
            // The exception was swallowed and no payload
            // was written, so there is nothing to send.
            return;
        }
        // The cast relies on put having logged the raw payload string; any other non-null object
        // would fail with ClassCastException.
        String payload = (String) redoInfo;
        getMailSender().send(payload);
    }

    /**
     *
     * @param undoInfo the payload
     * @throws XcelleratorException
     */
    @Override
    public void undo(Object undoInfo)
            throws XcelleratorException {

        // Nothing is undone because the actual send happens only in redo.
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(this.getClass().getName(), "undo");
            logger.finer(SimpleLogUtil.SEPARATE_LINE);
        }

        //nothing has to be done here.
    }

    /**
     * @see
     * com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT#ping(com.sap.b1i.xcellerator.AdapterProperties,
     * com.sap.b1i.xcellerator.AdapterProperties, java.lang.String)
     * @throws com.sap.b1i.xcellerator.XcelleratorException
     */
    @Override
    public PingResult ping(AdapterProperties globalSettings, 
                           AdapterProperties instanceSettings, 
                           String baseDir)
            throws XcelleratorException {

        if (logger.isLoggable(Level.FINER)) {
            logger.entering(this.getClass().getName(), "ping", new Object[]{globalSettings, instanceSettings, baseDir});
            logger.finer(SimpleLogUtil.SEPARATE_LINE);
        }

        // Builds parameters from the settings passed in, not from the instance created by
        // afterCreate, so a ping can check a configuration before it is used.
        if (null == instanceSettings) {
            throw new IllegalArgumentException("The parameter 'instanceSettings' can't be null!");
        }

        // Invalid settings throw here instead of producing a failed PingResult.
        MailSenderInstanceParameters instanceParams = getMailSenderInstanceParameters(instanceSettings);

        PingResult result = ping(instanceParams);

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(this.getClass().getName(), "ping", result);
        }
        return result;
    }

    /**
     * Checks that a connection to the SMTP host can be opened.
     *
     * @param instanceParams
     * @return the ping result
     * @throws XcelleratorException
     */
    private PingResult ping(MailSenderInstanceParameters instanceParams) throws XcelleratorException {

        PingResult result = null;
        try {
            // Opens and closes a plain TCP socket without sending any SMTP command, so it tests
            // reachability only, not login or protocol.
            new Socket(instanceParams.getSmtpHost(), instanceParams.getSmtpPort()).close();
        } 
        catch (UnknownHostException e) {
            result = new PingResult(false);
            result.setResultTxt(e.toString());
        } 
        catch (IOException e) {
            result = new PingResult(false);
            result.setResultTxt(e.toString());
        }
        // A null result means the socket opened, so the ping counts as a success.
        if (null == result) {
            result = new PingResult(true);
        }
        return result;
    }

    @Override
    public String adapterName() {
        // This name, lower-cased, prefixes the throwException call property that call reads.
        return "SMTE";
    }

    @Override
    public String getVersion() {
        return "2.0.7";
    }

    /**
     * Accepts any version string, including null, because the argument is never looked at.
     */
    @Override
    public boolean isCompatibleTo(String version) {
        return true;
    }
}
