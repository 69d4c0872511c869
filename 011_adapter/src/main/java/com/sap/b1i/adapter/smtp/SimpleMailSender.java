/*
 * Sends e-mail through JavaMail using server settings held per instance (host, port, protocol,
 * trust flag, credentials) and per-request data (sender, To/Cc/Bcc, subject, text body, attachment
 * parts). Both send, which first parses a text payload, and testSend go through sendInternal,
 * which builds the session and message, connects, and sends only when not in test mode. A separate
 * raw-socket path builds an ordered list of SMTP command objects, including a hand-built MIME DATA
 * text with a random boundary, and runs them in order over one connection. Failures at each level
 * are rethrown wrapped in RuntimeException.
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

public class SimpleMailSender implements MailSender
{
	/**
	 * Assigned only through setInstanceParams, so the constructor also rejects invalid parameters
	 * and the object cannot be built with them.
	 */
	private MailSenderInstanceParameters instanceParams;
	/**
	 * Count of random bytes drawn for a MIME boundary, before Base64 encoding.
	 */
	private static final int BOUNDARY_LENGTH = 32;
	/**
	 * One generator shared by all instances and calls.
	 */
	private static Random random = new Random();
	private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever
			.getClassName());

	public SimpleMailSender(MailSenderInstanceParameters instanceParams)
	{
		setInstanceParams(instanceParams);
	}

	@Override
	public MailSenderInstanceParameters getInstanceParams()
	{
		return instanceParams;
	}

	@Override
	public void setInstanceParams(MailSenderInstanceParameters instanceParams)
	{
		// Validation runs before assignment, so a rejected call leaves the previous parameters in
		// place.
		if (!instanceParams.isValid())
		{
			throw new IllegalArgumentException(instanceParams + " is invalid!");
		}
		this.instanceParams = instanceParams;
	}

	@Override
	public void testSend(MailSenderRequestParameters requestParams)
	{
		try
		{
		    // With the test flag the full message is still built and the connection opened,
		    // authenticating when credentials are set, but sendMessage is skipped.
		    sendInternal(requestParams,true);
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	private void setTrustedHost(Properties props, boolean isTrusted,String trustedHost)
	{
	    // Only when the instance flag is set does the host go into the JavaMail property listing
	    // hosts whose server certificate is accepted.
	    if(isTrusted)
	        props.put("mail.smtp.ssl.trust", trustedHost);
	}

	@Override
	public void send(String payload)
	{
		try
		{
			// Parsing failures end up in the same RuntimeException wrapping as send failures.
			MailSenderRequestParameters requestParams = InboundPayloadParser
					.parse(payload);
			sendInternal(requestParams,false);
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	// write email log to file
	private boolean writeToDebugFile(String sToWrite) {
        // Opens in append mode, writes the current date, a space and the text as one line, and
        // reports any failure as false instead of throwing.
        try {
            FileWriter fstream = new FileWriter("c:\\MAIL_Log.txt", true);
            BufferedWriter out = new BufferedWriter(fstream);
            out.write(new Date().toString() +" " + sToWrite);
            out.newLine();
            out.flush();
            out.close();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

	public void sendInternal(MailSenderRequestParameters requestParams, boolean fTest)
	{
		try
		{
			// The host string is parsed as a non-strict address only to get its text back through
			// toString for the properties below.
			InternetAddress host = new InternetAddress(instanceParams
					.getSmtpHost(), false);
			int port = instanceParams.getSmtpPort();

			Properties props = new Properties();

			props.put("mail.smtp.host", host.toString());
			props.put("mail.smtp.port", port);

			Protocol protocol = instanceParams.getProtocol();

			// A null protocol falls back to plain SMTP.
			if (protocol == null || protocol.equals(""))
				protocol = Protocol.SMTP;

			switch (protocol)
			{
			    // SMTPS uses SSL from the start of the connection, while TLS connects plainly and
			    // upgrades with STARTTLS; the default case sets no transport protocol.
			    case SMTPS:
				    props.put("mail.smtp.ssl.enable", true);
				    props.put("mail.transport.protocol", "smtp");
				    setTrustedHost(props, instanceParams.isTrustedHost(), host.toString());
				    break;
			    case TLS:
				    props.put("mail.smtp.starttls.enable", true);
				    props.put("mail.transport.protocol", "smtp");
				    setTrustedHost(props, instanceParams.isTrustedHost() , host.toString());
				    break;
			    case SMTP:
				    props.put("mail.transport.protocol", "smtp");
				    break;
			    default:
				    break;
			}

			Session session = null;
			Authenticator authenticator = null;
			// Authentication depends only on a non-empty username; the password is not checked
			// here.
			if (requireAuthentication())
			{
				props.put("mail.smtp.auth", true);
				authenticator = new Authenticator()
				{
					// Built once when the authenticator is created, so every login request gets
					// the same username and password.
					private PasswordAuthentication pa = new PasswordAuthentication(
							instanceParams.getUsername(), instanceParams
									.getPassword());

					public PasswordAuthentication getPasswordAuthentication()
					{
						return pa;
					}
				};
				session = Session.getInstance(props, authenticator);
			} else
			{
				props.put("mail.smtp.auth", false);
				session = Session.getInstance(props);
				
			}

			MimeMessage message = new MimeMessage(session);

			// A malformed sender or recipient address throws AddressException, which is wrapped
			// below.
			message.setFrom(new InternetAddress(requestParams.getFrom()));

			String[] recipientsTo = requestParams.getTo();
			// The To, Cc and Bcc arrays must be non-null; an empty array simply adds no recipients
			// of that type.
			for (int i = 0; i < recipientsTo.length; i++)
			{
				message.addRecipient(Message.RecipientType.TO,
						new InternetAddress(recipientsTo[i]));
			}

			String[] recipientsCc = requestParams.getCc();
			for (int i = 0; i < recipientsCc.length; i++)
			{
				message.addRecipient(Message.RecipientType.CC,
						new InternetAddress(recipientsCc[i]));
			}

			String[] recipientsBcc = requestParams.getBcc();
			for (int i = 0; i < recipientsBcc.length; i++)
			{
				message.addRecipient(Message.RecipientType.BCC,
						new InternetAddress(recipientsBcc[i]));
			}

			message.setSubject(requestParams.getSubject());

			message.setSentDate(new Date());

			Multipart multipart = new MimeMultipart();

			String plainTextBody = requestParams.getContent();

			// Must be non-null, since its size is read in the loop below.
			ArrayList<MimeBodyPart> bodyParts = requestParams.getEntityList();

			// add text body as the first part of multi part
			if (plainTextBody != null && !plainTextBody.equals(""))
			{
				MimeBodyPart messageTextBodyPart = new MimeBodyPart();
				messageTextBodyPart.setText(plainTextBody);
				multipart.addBodyPart(messageTextBodyPart);
			}

			// add attachments as the other parts of mutli part
			for (int i = 0; i < bodyParts.size(); i++)
			{
				multipart.addBodyPart(bodyParts.get(i));
			}

			message.setContent(multipart);

			Transport transport = session.getTransport();
			// Connecting before the try means close runs only after a successful connect, and it
			// then runs even if sendMessage throws.
			transport.connect();
			try
			{
				if (!fTest)
				{
					// getAllRecipients returns To, Cc and Bcc together, so Bcc addresses are
					// delivered even though they are not written into the headers.
					transport.sendMessage(message, message.getAllRecipients());
				}
			} finally
			{
				transport.close();
			}
		} catch (AddressException e)
		{
			throw new RuntimeException(e);
		} catch (MessagingException e)
		{
			throw new RuntimeException(e);
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Runs the commands in list order over one socket, each reading and writing the shared
	 * streams; the 2000 ms limit applies only to connecting, and streams are closed only when
	 * every command completes without an exception.
	 */
	private void executeCommands(List cmdList)
	{
		try
		{
			InetAddress addr = InetAddress.getByName(instanceParams
					.getSmtpHost());
			int port = instanceParams.getSmtpPort();
			SocketAddress sockAddr = new InetSocketAddress(addr, port);
			Socket socket = new Socket();
			int timeout = 2000;
			socket.connect(sockAddr, timeout);

			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(
					socket.getOutputStream()));
			BufferedReader in = new BufferedReader(new InputStreamReader(socket
					.getInputStream()));
			Iterator i = cmdList.iterator();
			while (i.hasNext())
			{
				SmtpCommand cmd = (SmtpCommand) i.next();
				cmd.execute(in, out);
			}
			in.close();
			out.close();
			socket.close();
		} catch (UnknownHostException e)
		{
			throw new RuntimeException(e);
		} catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	private List getSmtpCommandsOfSend(MailSenderRequestParameters requestParams)
	{
		// Order follows an SMTP session: greeting, optional AUTH, MAIL FROM, one RCPT per
		// recipient, DATA, then QUIT.
		List cmdList = new ArrayList();
		cmdList.add(SmtpHelloCommand.getInstance());
		if (requireAuthentication())
		{
			cmdList.add(SmtpAuthenticationCommand.getInstance(
					getInstanceParams().getUsername(), getInstanceParams()
							.getPassword()));
		}
		cmdList.add(SmtpMailCommand.getInstance(requestParams.getFrom()));
		cmdList.addAll(getRcptCmds(requestParams));
		cmdList.add(SmtpDataCommand
				.getInstance(getDataContent(requestParams)));
		cmdList.add(SmtpQuitCommand.getInstance());
		return cmdList;
	}

	/**
	 * Same greeting and optional login as a real send, but without the MAIL, RCPT and DATA steps,
	 * so nothing is sent.
	 */
	private List getSmtpCommandsOfTestSend(
			MailSenderRequestParameters requestParams)
	{
		List cmdList = new ArrayList();
		cmdList.add(SmtpHelloCommand.getInstance());
		if (requireAuthentication())
		{
			cmdList.add(SmtpAuthenticationCommand.getInstance(
					getInstanceParams().getUsername(), getInstanceParams()
							.getPassword()));
		}
		cmdList.add(SmtpQuitCommand.getInstance());
		return cmdList;
	}

	private boolean requireAuthentication()
	{
		String username = getInstanceParams().getUsername();
		// For example, a null or "" username gives false and a name such as "u" gives true.
		return (username != null && username.length() > 0);
	}

	private String getDataContent(MailSenderRequestParameters requestParams)
	{
		StringBuffer buffer = new StringBuffer();
		List entities = requestParams.getEntityList();

		// Given a non-null entity list, even an empty one, the multipart form is used: the
		// boundary is stored in the request header before that header is written, so the header
		// text reflects it.
		if (entities != null)
		{
			String boundary = createUniqueBoundary();
			// For boundary X these are "\r\n--X\r\n" between parts and "\r\n--X--\r\n" to close.
			String startBoundary = "\r\n--" + boundary + "\r\n";
			String endBoundary = "\r\n--" + boundary + "--\r\n";
			requestParams.getHeader().setBoundary(boundary);
			buffer.append(requestParams.getHeader().toString());
			buffer.append("\r\n");
			buffer.append(startBoundary);
			buffer.append("Content-Type: text/plain; charset=UTF-8");
			buffer.append("\r\n");
			buffer.append("Content-Transfer-Encoding: base64");
			buffer.append("\r\n");
			buffer.append("\r\n");
			// The content is appended exactly as getContent returns it, under a part header
			// declaring base64 transfer encoding.
			buffer.append(requestParams.getContent());
			buffer.append("\r\n");
			for (int i = 0; i < entities.size(); i++)
			{
				MimeEntity entity = (MimeEntity) entities.get(i);
				buffer.append(startBoundary);
				buffer.append(entity.getHeader().toString());
				buffer.append("\r\n");
				buffer.append(entity.getBody());
				buffer.append("\r\n");
			}

			buffer.append(endBoundary);
		} else
		{
			// Without entities the message is the header, a blank line, the content and a final
			// CRLF.
			buffer.append(requestParams.getHeader().toString());
			buffer.append("\r\n");
			buffer.append("\r\n");
			buffer.append(requestParams.getContent());
			buffer.append("\r\n");
		}

		// getLevel returns only the level set on this logger itself, so FINER inherited from a
		// parent does not enable this output.
		if (logger.getLevel() == Level.FINER)
		{
			logger.finer("Source code of the mail will send: "
					+ buffer.toString());
		}

		return buffer.toString();
	}

	private String createUniqueBoundary()
	{
		byte[] bytes = new byte[BOUNDARY_LENGTH];
		// 32 random bytes from the shared generator, Base64-encoded, keep boundaries unlikely to
		// repeat or to occur in the body.
		random.nextBytes(bytes);
		return new Base64().encode(bytes).toString();
	}

	private List getRcptCmds(MailSenderRequestParameters requestParams)
	{
		// Recipients come in To, Cc, Bcc order and duplicates are kept, each getting its own RCPT
		// command.
		List recipients = getAllRecipients(requestParams);
		List rcptCmdList = new LinkedList();
		Iterator i = recipients.iterator();
		while (i.hasNext())
		{
			rcptCmdList.add(SmtpRecipientCommand.getInstance((String) i.next()));
		}
		return rcptCmdList;
	}

	private List getAllRecipients(MailSenderRequestParameters requestParams)
	{
		List recipients = new LinkedList();

		// A null array would make Arrays.asList throw.
		recipients.addAll(Arrays.asList(requestParams.getTo()));
		recipients.addAll(Arrays.asList(requestParams.getCc()));
		recipients.addAll(Arrays.asList(requestParams.getBcc()));

		return recipients;
	}
}
