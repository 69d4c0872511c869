/*
 * Base for one SMTP exchange: execute checks and logs the request, writes and flushes it, then
 * polls the reader until a reply line carries the expected three-digit code. Subclasses supply
 * only the request text and expected code through a constructor, while composite commands override
 * execute to run several such exchanges. Failures, including a 4xx or 5xx reply, a null line, a
 * line without a valid code or server silence, are logged at SEVERE and reach the caller as
 * unchecked exceptions.
 */
package com.sap.b1i.adapter.mail;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class SmtpCommand
{
    /**
     * Runtime exceptions are rethrown as they are; checked ones such as IOException or
     * InterruptedException are wrapped in RuntimeException.
     */
    public void execute(BufferedReader in, BufferedWriter out)
    {
        preCheck();
        
        try
        {
            sendRequest(out);
            receiveResponse(in);
        }
        catch(Exception e)
        {
            if (logger.isLoggable(Level.SEVERE))
            {
                logger.log(Level.SEVERE, "Exception!", e);
            }
            
            if (e instanceof RuntimeException)
            {
                throw (RuntimeException)e;
            }
            else
            {
                throw new RuntimeException(e);
            }
        }
    }
    
    
    /**
     * Waits 100 ms, then reads whenever data is ready; otherwise it sleeps 500 ms per empty check
     * and gives up on the 11th, so silence fails after about 100 + 10 × 500 = 5100 ms, and the
     * counter restarts after every line received.
     */
    private void receiveResponse(BufferedReader in) throws IOException, InterruptedException
    {
        int INITIAL_WAITING_TIME_IN_MIL = 100;
        int MAX_RETRY_TIMES = 10;
        int COOL_DOWN_TIME_IN_MIL = 500;

        int retryCount = 0;
        String line = null;
        int lineNo = 0;
        Thread.sleep(INITIAL_WAITING_TIME_IN_MIL);
        while (true)
        {
            if (in.ready())
            {
                retryCount = 0;
                line = in.readLine();

                if (logger.isLoggable(Level.FINE))
                {
                    lineNo++;
                    StringBuffer logMsg = new StringBuffer("response_from_server L_");
                    logMsg.append(lineNo).append(" : ").append(line);
                    logger.fine(logMsg.toString());
                }

                if (null == line) // Server unexpectedly stops conversation (by sending null back.)
                {
                    if (logger.isLoggable(Level.SEVERE))
                    {
                        StringBuffer logMsg = new StringBuffer("Attention!");
                        logMsg.append("Unexpected null response! request_to_be_sent : ").append(getLoggableRequest());
                        logger.severe(logMsg.toString());
                    }

                    throw new SendMailFailedException("Unexpected null response!");
                }

                ReplyCode replyCode = new ReplyCode(line);

                // A line ends the wait only with the expected code and no hyphen after it; e.g.
                // expecting 250, "250-SIZE" is skipped as a continuation line while "250 OK" or a
                // bare "250" finishes, and a line without a leading three-digit code makes
                // toString throw IllegalStateException.
                if (expectedReplyCode.equals(replyCode.toString()) && (line.length() <= 3 || line.charAt(3) != '-'))
                {
                    break; // Server successfully conversates.
                }
                else
                {
                    if (replyCode.isFailureCode())
                    {
                        throw new SendMailFailedException(line);
                    }
                    else
                    {
                        // A non-failure code other than the expected one, e.g. 250 while waiting
                        // for 354, is ignored and reading goes on.
                        continue;
                    }
                }
            }
            else
            {
                if (++retryCount > MAX_RETRY_TIMES)
                {
                    if (logger.isLoggable(Level.FINE))
                    {
                        logger.fine("No more response");
                    }

                    // line holds the last line received, or null if the server sent nothing for
                    // this request.
                    throw new SendMailFailedException(line);
                }

                Thread.sleep(COOL_DOWN_TIME_IN_MIL);
            }
        }
    }

    private void sendRequest(BufferedWriter out) throws IOException
    {
        out.write(request);
        out.flush();
    }

    /**
     * Runs before anything is written, so a command without a request fails without touching the
     * stream.
     */
    private void preCheck()
    {
        if (null == request)
        {
            throw new IllegalStateException("The member variable 'request' can NOT be null!");
        }
        
        if (logger.isLoggable(Level.FINE))
        {
            StringBuffer logMsg = new StringBuffer("request_to_be_sent : ");
            logMsg.append(getLoggableRequest());
            logger.fine(logMsg.toString());
        }
    }

    // Text of the request as it may appear in the log.
    protected String getLoggableRequest()
    {
        return request;
    }

    /**
     * Most SMTP commands answer success with 250, so that is the default expected code.
     */
    protected SmtpCommand(String request)
    {
        setRequest(request);
        setExpectedReplyCode("250");
    }
    
    protected SmtpCommand(String request, String expectedReplyCode)
    {
        setRequest(request);
        setExpectedReplyCode(expectedReplyCode);
    }


    private void setRequest(String request)
    {
        this.request = request;
    }

    private void setExpectedReplyCode(String expectedReplyCode)
    {
        this.expectedReplyCode = expectedReplyCode;
    }


    private String request;
    private String expectedReplyCode;

    private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());
    
    /**
     * Splits on spaces and hyphens and accepts the first token only if it is exactly three
     * characters that parse as an int, e.g. "550-Mailbox busy" yields "550" while "OK" yields no
     * code.
     */
    private static class ReplyCode
    {
        ReplyCode(String line)
        {
            StringTokenizer st = new StringTokenizer(line, " -");
            if (st.hasMoreTokens())
            {
                replyCode = st.nextToken();
                if (isValidReplyCode(replyCode))
                {
                    hasReplyCode = true;
                }
            }
        }
        
        boolean hasReplyCode()
        {
            return hasReplyCode;
        }
        
        public String toString()
        {
            if (hasReplyCode)
            {
                return replyCode;
            }
            else
            {
                throw new IllegalStateException("No valid reply code!");
            }
        }
        
        boolean isFailureCode()
        {
            if (hasReplyCode)
            {
                // Per SMTP, codes starting with 4 or 5 are negative replies.
                return (replyCode.startsWith("4") || replyCode.startsWith("5"));
            }
            else
            {
                throw new IllegalStateException("No valid reply code!");
            }
        }
        
        private boolean isValidReplyCode(String code)
        {
            if (3 != code.length())
            {
                return false;
            }
            
            try
            {
                Integer.parseInt(code);
            }
            catch (NumberFormatException e)
            {
                return false;
            }
            
            return true;
        }
        
        private boolean hasReplyCode = false;
        private String replyCode = null;
    }
}
