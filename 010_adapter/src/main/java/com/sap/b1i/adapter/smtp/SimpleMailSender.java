/*
 * Sends mail through JavaMail using the host, port, protocol and credentials in a
 * MailSenderInstanceParameters that must pass isValid. send parses an inbound payload and hands
 * the result to sendInternal for a real delivery, while testSend hands given parameters over with
 * the test flag, which only connects and closes. sendInternal sets session properties for the
 * chosen protocol, adds an Authenticator when a username is set, and builds a multipart
 * MimeMessage from the request's addresses, text and body parts. executeVRFYCommand speaks raw
 * SMTP over a socket, reading replies through doCommand. Further helpers assemble SmtpCommand
 * lists and a hand-built MIME text with a random boundary, which executeCommands can run in order
 * over one socket.
 */
package com.sap.b1i.adapter.smtp;

import com.sap.b1i.utilities.Base64;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class SimpleMailSender implements MailSender {
	
	/**
	 * Number of random bytes encoded into each MIME boundary.
	 */
	private static final int BOUNDARY_LENGTH = 32;
	/**
	 * One Random shared by all instances; each boundary draws fresh bytes from it.
	 */
	private static Random random = new Random();
	
	private MailSenderInstanceParameters instanceParams;
	
	/**
	 * Created at class load, so the log file exists as soon as the class is used.
	 */
	private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());
	
	public SimpleMailSender(MailSenderInstanceParameters instanceParams) {
		setInstanceParams(instanceParams);
	}
	
	@Override
	public MailSenderInstanceParameters getInstanceParams() {
		return instanceParams;
	}

	/**
	 * The check comes before the assignment, so a rejected object leaves the old parameters in
	 * place; the constructor goes through here as well, and a null argument fails with
	 * NullPointerException.
	 */
	@Override
	public void setInstanceParams(MailSenderInstanceParameters instanceParams) {
		if (!instanceParams.isValid()) {
			throw new IllegalArgumentException(instanceParams + " is invalid!");
		}
		
		this.instanceParams = instanceParams;
	}

	@Override
	public void testSend(MailSenderRequestParameters requestParams) {
		try {
			sendInternal(requestParams, true);
		} catch (Exception e) {
			// sendInternal already wraps its failures in RuntimeException, so callers see that
			// exception as the cause of this one.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Adds the host to mail.smtp.ssl.trust only when the flag is true; otherwise the property
	 * stays unset and JavaMail's default certificate handling applies.
	 */
	private void setTrustedHost(Properties props,boolean isTrusted, String trustedHost)
	{
		if(isTrusted == true) {
			// Trust the configured SMTP host
			props.put("mail.smtp.ssl.trust", trustedHost);
			}
	}

	@Override
	public void send(String payload) {
		try {
			MailSenderRequestParameters requestParams = InboundPayloadParser.parse(payload);
			boolean fTestRun = false;
			
			sendInternal(requestParams,fTestRun);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
		
	/**
	 * Reads the connection settings afresh on each call and builds a new Session, so a change made
	 * through setInstanceParams takes effect on the next message.
	 */
	public void sendInternal(MailSenderRequestParameters requestParams, boolean fTest) {
		try {
			InternetAddress host = new InternetAddress(instanceParams.getSmtpHost(), false);
			int port  = instanceParams.getSmtpPort();
			
			// Setup mail server
			Properties props = new Properties();
			
			props.put("mail.smtp.host", host.toString());
			props.put("mail.smtp.port", port);
		
			// A missing protocol falls back to plain SMTP.
			Protocol protocol = instanceParams.getProtocol();
			if (protocol == null || protocol.equals("")) {				
				protocol = Protocol.SMTP;
			}
			switch (protocol) {
				// SMTPS opens the connection over SSL from the start, TLS connects in plain and
				// upgrades with STARTTLS, and SMTP stays unencrypted; each branch selects the
				// "smtp" transport that session.getTransport() uses later.
				case SMTPS:
					props.put("mail.smtp.ssl.enable", true);
					
					props.put("mail.transport.protocol", "smtp");
					
					setTrustedHost(props,instanceParams.isTrustedHost(),host.toString());
										
					break;
				case TLS:
					props.put("mail.smtp.starttls.enable", true);
					
					props.put("mail.transport.protocol", "smtp");
					
					setTrustedHost(props,instanceParams.isTrustedHost(),host.toString());
					
					break;
				case SMTP:
					
					props.put("mail.transport.protocol", "smtp");
					
					break;
			}
			Session session = null;
			Authenticator authenticator = null;
			
			// Authentication is switched on only when a username is set; the password alone never
			// turns it on.
			if (requireAuthentication()) {
				props.put("mail.smtp.auth", true);
				
				authenticator = new Authenticator() {
					// Credentials are captured once when the authenticator is built, and JavaMail
					// receives this same object on every request.
					private PasswordAuthentication pa = new PasswordAuthentication(
							instanceParams.getUsername(), instanceParams.getPassword());
					
					public PasswordAuthentication getPasswordAuthentication() {
						return pa;
					}
				};
							
				session = Session.getInstance(props, authenticator);
			} else {
				props.put("mail.smtp.auth", false);
				
				session = Session.getInstance(props);
			}

			MimeMessage message = new MimeMessage(session);

			// From part of header
			message.setFrom(new InternetAddress(requestParams.getFrom()));

			// To part of header
			String[] recipientsTo = requestParams.getTo();
			
			// Each address is parsed by the InternetAddress constructor, so a malformed one raises
			// AddressException and no mail is sent; the To, Cc and Bcc arrays must not be null.
			for (int i = 0; i < recipientsTo.length; i++) {
				message.addRecipient(Message.RecipientType.TO,
						new InternetAddress(recipientsTo[i]));
			}

			// CC part of header
			String[] recipientsCc = requestParams.getCc();
			
			for (int i = 0; i < recipientsCc.length; i++) {
				message.addRecipient(Message.RecipientType.CC,
						new InternetAddress(recipientsCc[i]));
			}

			// BCC part of header
			String[] recipientsBcc = requestParams.getBcc();
			
			for (int i = 0; i < recipientsBcc.length; i++) {
				message.addRecipient(Message.RecipientType.BCC,
						new InternetAddress(recipientsBcc[i]));
			}

			// Subject part of header
			message.setSubject(requestParams.getSubject());

			// Date part of header
			message.setSentDate(new Date());
			
			Multipart multipart = new MimeMultipart();
			String plainTextBody = requestParams.getContent();
			ArrayList<MimeBodyPart> bodyParts = requestParams.getEntityList();
			
			// The plain text part is added only when content is non-empty and always goes first,
			// ahead of the request's body parts, which keep their list order.
			if (plainTextBody != null && !plainTextBody.equals("")) {
				MimeBodyPart messageTextBodyPart = new MimeBodyPart();
				
				messageTextBodyPart.setText(plainTextBody);
				
				multipart.addBodyPart(messageTextBodyPart);
			}
			
			for (int i = 0; i < bodyParts.size(); i++) {
				multipart.addBodyPart(bodyParts.get(i));
			}
			
			message.setContent(multipart);

			// Send message

			Transport transport = session.getTransport();

			try {
				// connect() with no arguments takes host, port and credentials from the session
				// properties and authenticator set above.
				transport.connect();

				// A test run only checks that the connection can be established
				if (!fTest) {
					// getAllRecipients covers the To, Cc and Bcc addresses, so Bcc receivers are
					// delivered to even though no header lists them.
					transport.sendMessage(message, message.getAllRecipients());
				}
			} finally {
				// Closed also when connect or send throws.
				transport.close();
			}
			
		} catch (AddressException e) {
			throw new RuntimeException(e);
		} catch (MessagingException e) {
			throw new RuntimeException(e);
		}  catch (Exception e) {			
			throw new RuntimeException(e);
		} 
	}
	
	/**
	 * Connects with a 2000 ms connect timeout, skips the greeting, sends one VRFY per recipient
	 * and then QUIT. The first non-2xx reply throws IOException and skips the remaining
	 * recipients, and the finally block closes the socket on every path.
	 */
	public void executeVRFYCommand(String[] recipients) throws IOException {
			InetAddress addr = InetAddress.getByName(instanceParams.getSmtpHost());
			int port = instanceParams.getSmtpPort();
			SocketAddress sockAddr = new InetSocketAddress(addr, port);
			Socket socket = new Socket();
			try {
				int timeout = 2000;
				socket.connect(sockAddr, timeout); 
				
				BufferedWriter out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				
				// Read the server greeting before the first command
				String line;
				// Multi-line greetings mark continuation with '-' as the fourth character:
				// "220-hello" keeps reading, "220 ready" stops. The greeting's code is not
				// checked.
				do {
					line = in.readLine();
				} while (line != null && line.length() > 3 && line.charAt(3) == '-');
				
				for (String recpt : recipients) {
					doCommand(in, out, "VRFY <" + recpt + ">");
				}
				
				doCommand(in, out, "QUIT");
				
				in.close();
				out.close();
			} finally {
				socket.close();
			}
	}
	
	/**
	 * Collects reply lines until one whose fourth character is not '-', so "250-a" followed by
	 * "250 b" forms one reply. A closed stream or a line shorter than three characters throws, and
	 * a reply that does not start with '2', e.g. "550 unknown", throws with the whole reply as
	 * message.
	 */
	protected void doCommand(BufferedReader in, BufferedWriter out,
            String commandString) throws IOException {
        out.write(commandString + "\n");
        out.flush();
        String response = "";
        String line;
        do {
            line = in.readLine();
            if ((line == null) || (line.length() < 3)) {
                throw new IOException((line == null ? "" : line.trim()) + ": Bad response from server");
            }
            response += line + "\n";
        } while ((line.length() > 3) && (line.charAt(3) == '-'));
        if (!response.startsWith("2")) {
            throw new IOException(response);
        }
    }
	
	/**
	 * Runs the commands in list order on a single connection, so the list must follow SMTP order;
	 * any failure is rethrown as RuntimeException.
	 */
	private void executeCommands(List cmdList) {
		try {
			InetAddress addr = InetAddress.getByName(instanceParams.getSmtpHost());
			int port = instanceParams.getSmtpPort();
			SocketAddress sockAddr = new InetSocketAddress(addr, port);
			Socket socket = new Socket();
			
			int timeout = 2000;
			socket.connect(sockAddr, timeout); 
			
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
	       	BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
	       	
	       	for (Iterator i = cmdList.iterator(); i.hasNext();) {
	       		SmtpCommand cmd = (SmtpCommand)i.next();
	       		
	       		cmd.execute(in, out);
	       	}
	       	
	       	in.close();
	       	out.close();
	       	socket.close();
		} catch (UnknownHostException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Follows the order SMTP requires: greeting, optional authentication, MAIL, one RCPT per
	 * recipient, DATA with the assembled text, then QUIT.
	 */
	private List getSmtpCommandsOfSend(MailSenderRequestParameters requestParams) {
		List cmdList = new ArrayList();
		
		cmdList.add(SmtpHelloCommand.getInstance());

		if (requireAuthentication()) {
			cmdList.add(SmtpAuthenticationCommand.getInstance(getInstanceParams().getUsername(), getInstanceParams().getPassword()));
		}
		
		cmdList.add(SmtpMailCommand.getInstance(requestParams.getFrom()));
		
		cmdList.addAll(getRcptCmds(requestParams));
		
		cmdList.add(SmtpDataCommand.getInstance(getDataContent(requestParams)));
		
		cmdList.add(SmtpQuitCommand.getInstance());
		
		return cmdList;
	}
	
	/**
	 * Stops after the greeting and optional authentication, so the server is contacted but no MAIL
	 * transaction starts.
	 */
	private List getSmtpCommandsOfTestSend(MailSenderRequestParameters requestParams) {
		List cmdList = new ArrayList();
		
		cmdList.add(SmtpHelloCommand.getInstance());

		if (requireAuthentication()) {
			cmdList.add(SmtpAuthenticationCommand.getInstance(getInstanceParams().getUsername(), getInstanceParams().getPassword()));
		}
		
		cmdList.add(SmtpQuitCommand.getInstance());
		
		return cmdList;
	}
	
	private boolean requireAuthentication() {
		String username = getInstanceParams().getUsername();
		
		return (username != null) && username.length() > 0;
	}
	
	/**
	 * Only a null entity list takes the single-part branch; an empty list still produces the
	 * multipart layout with just the text part. In that layout every part opens with "--boundary"
	 * and the text ends with "--boundary--".
	 */
	private String getDataContent(MailSenderRequestParameters requestParams) {
		StringBuffer buffer = new StringBuffer();
		List entities = requestParams.getEntityList();
		
		if (entities != null) {
			String boundary = createUniqueBoundary();
			String startBoundary = "\r\n--" + boundary + "\r\n";
			String endBoundary = "\r\n--" + boundary + "--\r\n";
			
			// The boundary is stored on the request's header before that header is rendered by
			// toString.
			requestParams.getHeader().setBoundary(boundary);
			buffer.append(requestParams.getHeader().toString());
			buffer.append("\r\n");
			
			// begin paragraph
			buffer.append(startBoundary);
			buffer.append("Content-Type: text/plain; charset=UTF-8");
			buffer.append("\r\n");
			buffer.append("Content-Transfer-Encoding: base64");
			buffer.append("\r\n");
			
			// separate line
			buffer.append("\r\n");
			buffer.append(requestParams.getContent());
			buffer.append("\r\n");
			
			for (int i = 0; i < entities.size(); i++) {
				MimeEntity entity = (MimeEntity)entities.get(i);
				
				buffer.append(startBoundary);
				buffer.append(entity.getHeader().toString());
				buffer.append("\r\n");
				buffer.append(entity.getBody());
				
				buffer.append("\r\n");
			}
			
			buffer.append(endBoundary);
		} else {
			buffer.append(requestParams.getHeader().toString());
			buffer.append("\r\n");
			buffer.append("\r\n");
			buffer.append(requestParams.getContent());
			
			buffer.append("\r\n");
		}
		
		if (logger.getLevel() == Level.FINER) {
			logger.finer("Source code of the mail will send: " + buffer.toString());
		}
		
		return buffer.toString();
	}
	
	/**
	 * Each message gets its own boundary from fresh random bytes encoded with the library Base64
	 * class.
	 */
	private String createUniqueBoundary() {
		byte[] bytes = new byte[BOUNDARY_LENGTH];
		
		random.nextBytes(bytes);
		
		return new Base64().encode(bytes).toString();
	}
	
	private List getRcptCmds(MailSenderRequestParameters requestParams) {
		List recipients = getAllRecipients(requestParams);
		List rcptCmdList = new LinkedList();
				
		for (Iterator i = recipients.iterator(); i.hasNext();) {
			rcptCmdList.add(SmtpRecipientCommand.getInstance((String)i.next()));
		}
		
		return rcptCmdList;
	}
	
	/**
	 * Order is To, then Cc, then Bcc; duplicates are kept, so an address given twice gets two RCPT
	 * commands.
	 */
	private List getAllRecipients(MailSenderRequestParameters requestParams) {
		List recipients = new LinkedList();
		
		recipients.addAll(Arrays.asList(requestParams.getTo()));
		recipients.addAll(Arrays.asList(requestParams.getCc()));
		recipients.addAll(Arrays.asList(requestParams.getBcc()));
		
		return recipients;
	}
		 
	/**
	 * Appends a timestamped line to the end of the debug log file.
	 */
	private boolean writeToDebugFile(String sToWrite)
	{
		try{ 
			// Open file for appending
			FileWriter fstream = new FileWriter("c:\\MAIL_Log.txt",true);			
			BufferedWriter out = new BufferedWriter(fstream);
		    
	    	out.write(new Date().toString() + " " + sToWrite);
	    	out.newLine();
	    	out.flush();
	    	//Close the output stream
	    	out.close();
	    	
	    	return true;
	    	
		}catch (Exception ex){
		  // Any failure is printed and reported as false instead of being thrown.
		  ex.printStackTrace();		 
		  return false;
		  }
	}
}
