/*
 * Sends mail by opening a plain TCP socket to the configured SMTP host and running an ordered list
 * of SmtpCommand objects over it, each writing one request and waiting for its reply. send builds
 * SmtpHelloCommand, optional AUTH LOGIN, MAIL FROM, one RCPT TO per To, Cc and Bcc address, DATA
 * with generated headers and body, then QUIT. testSend builds only SmtpHelloCommand, optional
 * authentication and QUIT, which exercises the connection and credentials without sending a
 * message. Instance parameters must pass isValid before they are stored, and failures reach the
 * caller as unchecked exceptions.
 */
package com.sap.b1i.adapter.mail;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SimpleMailSender implements MailSender
{
    public SimpleMailSender(MailSenderInstanceParameters instanceParams)
    {
        setInstanceParams(instanceParams);
    }
    
    
    public MailSenderInstanceParameters getInstanceParams()
    {
        return instanceParams;
    }

    /**
     * The check runs before assignment, so on rejection the field keeps its previous value; the
     * constructor also goes through here, so no sender is ever built with invalid parameters, and
     * a null argument fails with NullPointerException from the isValid call.
     */
    public void setInstanceParams(MailSenderInstanceParameters instanceParams)
    {
        if (!instanceParams.isValid())
        {
            throw new IllegalArgumentException(instanceParams + " is invalid!");
        }
        
        this.instanceParams = instanceParams;
    }

    public void testSend(MailSenderRequestParameters requestParams)
    {
    	executeCommands(getSmtpCommandsOfTestSend(requestParams));
    }

    public void send(MailSenderRequestParameters requestParams)
    {
    	executeCommands(getSmtpCommandsOfSend(requestParams));
    }
    
    
    /**
     * All commands share one connection and one reader/writer pair, so each command reads exactly
     * the reply to its own request, and the first command that throws stops the rest; a resolve
     * failure or a connect taking longer than 2000 ms is wrapped in RuntimeException, while
     * runtime exceptions from commands pass through unchanged.
     */
    private void executeCommands(List cmdList)
    {
        Socket socket = null;
        BufferedWriter out = null;
        BufferedReader in = null;
        try
        {
            InetAddress addr = InetAddress.getByName(instanceParams.getSmtpHost());
            int port = instanceParams.getSmtpPort();
            SocketAddress sockAddr = new InetSocketAddress(addr, port);
            socket = new Socket();
            int timeout = 2000;
            socket.connect(sockAddr, timeout);
            out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
            in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            
            for (Iterator i = cmdList.iterator(); i.hasNext(); )
            {
                SmtpCommand cmd = (SmtpCommand)i.next();
                cmd.execute(in, out);
            }
            
            in.close();
            out.close();
            socket.close();
        }
        catch (UnknownHostException e)
        {
            throw new RuntimeException(e);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        finally
        {
            // Runs on success and on failure so the socket is released even when a command throws;
            // closing a socket that was already closed above has no effect.
            if (socket != null)
            {
                try
                {
                    socket.close();
                }
                catch (IOException e)
                {
                    // ignore, the connection is being discarded
                }
            }
        }
    }
    
    
    /**
     * Order follows the SMTP transaction: MAIL FROM before any RCPT TO, and every RCPT TO before
     * DATA.
     */
    private List getSmtpCommandsOfSend(MailSenderRequestParameters requestParams)
    {
    	List cmdList = new ArrayList();
        cmdList.add(SmtpHelloCommand.getInstance());
    	if (requireAuthentication())
    	{
            cmdList.add(SmtpAuthenticationCommand.getInstance(getInstanceParams().getUsername(), getInstanceParams().getPassword()));
    	}
        cmdList.add(SmtpMailCommand.getInstance(requestParams.getFrom()));
        // Bcc addresses get RCPT commands here but are never written into the headers by
        // getDataContent, so they receive the mail without being listed.
        cmdList.addAll(getRcptCmds(requestParams));
        cmdList.add(SmtpDataCommand.getInstance(getDataContent(requestParams)));
        cmdList.add(SmtpQuitCommand.getInstance());
    	return cmdList;
    }
    
    private List getSmtpCommandsOfTestSend(MailSenderRequestParameters requestParams)
    {
    	List cmdList = new ArrayList();
        cmdList.add(SmtpHelloCommand.getInstance());
    	if (requireAuthentication())
    	{
            cmdList.add(SmtpAuthenticationCommand.getInstance(getInstanceParams().getUsername(), getInstanceParams().getPassword()));
    	}
        cmdList.add(SmtpQuitCommand.getInstance());
    	return cmdList;
    }

    /**
     * An empty username counts as none, so "" skips AUTH entirely and the password is then never
     * sent.
     */
    private boolean requireAuthentication()
    {
		String username = getInstanceParams().getUsername();
		return ((null != username) && (username.length() > 0));
    }
    
    /**
     * Builds headers, a blank line, then the body; the Message-ID comes from the current time in
     * milliseconds, e.g. 123456 ms gives "<Y.W.Y.123456>".
     */
    private String getDataContent(MailSenderRequestParameters requestParams)
    {
        StringBuffer content = new StringBuffer();
        
        Calendar cal = Calendar.getInstance();
        String msgId = "Y.W.Y." + cal.getTimeInMillis();
        content.append("Message-ID: <").append(msgId).append(">").append(CRLF);
        
        // toHeaderValue returns null for null, and string concatenation then writes the header as
        // "From: null".
        content.append("From: " + toHeaderValue(requestParams.getFrom())).append(CRLF);
        
        List list = requestParams.getToRecipients();
        for (Iterator i = list.iterator(); i.hasNext(); )
        {
            content.append("To: " + toHeaderValue((String)i.next())).append(CRLF);
        }

        content.append("Subject: " + toHeaderValue(requestParams.getSubject())).append(CRLF);

        list = requestParams.getCcRecipients();
        for (Iterator i = list.iterator(); i.hasNext(); )
        {
            content.append("Cc: " + toHeaderValue((String)i.next())).append(CRLF);
        }

        content.append("MIME-Version: 1.0").append(CRLF);
        content.append("Content-Type: text/plain; charset=us-ascii").append(CRLF);
        // The second CRLF ends the header block; everything after it is body text, sent as given
        // without any re-encoding to match the declared us-ascii 7bit.
        content.append("Content-Transfer-Encoding: 7bit").append(CRLF).append(CRLF);
        content.append(requestParams.getContent()).append(CRLF);

        return content.toString();
    }

    /**
     * Turns each CR and LF into a space so a value cannot start a new header line, e.g. "a\r\nBcc:
     * x" becomes "a  Bcc: x" on one line.
     */
    private static String toHeaderValue(String value)
    {
        if (null == value)
        {
            return null;
        }
        return value.replace('\r', ' ').replace('\n', ' ');
    }

    private List getRcptCmds(MailSenderRequestParameters requestParams)
    {
        List recipients = getAllRecipients(requestParams);
        List rcptCmdList = new LinkedList();
        
        for (Iterator i = recipients.iterator(); i.hasNext(); )
        {
            rcptCmdList.add(SmtpRecipientCommand.getInstance((String)i.next()));
        }
        
        return rcptCmdList;
    }
    
  	/**
  	 * Keeps duplicates and the order To, Cc, Bcc, so an address listed in both To and Cc gets two
  	 * RCPT TO commands.
  	 */
  	private List getAllRecipients(MailSenderRequestParameters requestParams)
  	{
        List recipients = new LinkedList();
        
        recipients.addAll(requestParams.getToRecipients());
        recipients.addAll(requestParams.getCcRecipients());
        recipients.addAll(requestParams.getBccRecipients());
        
        return recipients;
    }


    private MailSenderInstanceParameters instanceParams;
    
    private static final String CRLF = "\r\n";
}
