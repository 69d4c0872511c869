package com.sap.b1i.xcl_tools;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.Callable;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A tool that executes other programs/commands
 * 
 */
public class B1iPExecutor implements Callable {
    /**
     * Private runtime reference
     */
    private static Runtime rt = Runtime.getRuntime();

    /**
     * Private whitelist
     */
    private static TreeMap whiteList = new TreeMap();

    /**
     * Private StreamGobbler class. This class is used to keep the pipes from filling up and blocking
     * on output-heavy processes.
     */
    private class StreamGobbler implements Runnable {
        /**
         * Private constructor
         */
        private StreamGobbler(InputStream is) {
            this.is = is;
        }

        /**
         * Fire off the serving thread
         */
        public void start() {
            thread = new Thread(this);
            thread.start();
        }

        /**
         * This is the serving thread
         */
        public void run() {
            try {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);

                // We simply consume input as fast as we can, until we reach the end of the stream
                for (boolean first = true;; first = false) {
                    String s = br.readLine();
                    if (s == null) break;
                    if (!first) output.append(System.getProperty("line.separator"));
                    output.append(s);
                }
            }
            catch (Throwable th) {
            }
            finally {
                try {
                    if (is != null) is.close();
                }
                catch (Throwable th) {
                }
            }

            // Finished. The thread terminates here.

            return;
        }

        /**
         * The Thread this serving thread runs in
         */
        private Thread thread;

        /**
         * The input stream we are gobbling data from
         */
        private InputStream is;

        /**
         * The buffer we use to store the input data
         */
        private StringBuffer output = new StringBuffer();
    }

    /**
     * Initializes the whitelist with the given properties
     * 
     * @param props
     *            the whitelist
     */
    public static void initializeWhiteList(Properties props) {
        Enumeration en = props.propertyNames();

        Pattern p1 = Pattern.compile("([\\[.$\\^.|+()\\-\\]\\\\])");
        Pattern p2 = Pattern.compile("\\*");
        Pattern p3 = Pattern.compile("\\?");

        synchronized(whiteList) {
            while (en.hasMoreElements()) {
                String curr = (String)en.nextElement();
    
                if (curr.startsWith("xcl.exec.")) {
                    String entry = props.getProperty(curr);
                    Matcher m;
    
                    m = p1.matcher(entry);
                    String workPattern = m.replaceAll("\\\\$1");

                    m = p2.matcher(workPattern);
                    workPattern = m.replaceAll(".*");

                    m = p3.matcher(workPattern);
                    workPattern = m.replaceAll(".");
    
                    Pattern p = Pattern.compile(workPattern);
                    whiteList.put(entry, p);
                }
            }          
        }
    }

    /**
     * This message handler is thread-safe
     * 
     * @return true
     */
    public boolean isThreadSafe() {
        return true;
    }

    /**
     * This message handler does not require xcellerator to maintain a JDBC connection
     * 
     * @return false
     */
    public boolean usesJDBC() {
        return false;
    }

    /**
     * Do whatever is necessary for the handler to die. The B1iPExecutor has nothing to tear down,
     * so this method does nothing.
     */
    public void mustDestroy() {
    }

    /**
     * The actual message handler for the B1iPExecutor
     * 
     * @param inProps
     *            input properties (those from the bpc file entry and B1iA headers)
     * @param inMsg
     *            input message
     * @param oProps
     *            output properties
     * @param outMsg
     *            output message
     * @param iConn
     *            An open JDBC connection. Will be null if a false is returned by usesJDBC.
     * @param jobID
     *            The Job ID of the message currently being processed
     * @exception java.lang.Exception
     *                Anything
     * @see com.sap.b1i.bizprocessor.Callable
     * @see com.sap.b1i.bizprocessor.BizProcessor
     * @see com.sap.b1i.bizprocessor.BizProcMessage
     */
    public boolean call(Properties inProps, BizProcMessage inMsg, 
                        Properties oProps, BizProcMessage outMsg, 
                        Connection iConn, String jobID) throws Exception {
        try { // We surround the exec calls by a try/catchall, so any "stray" Throwable (like an
            // Error, for instance) gets caught.
            TreeMap cmd = new TreeMap();
            TreeMap env = new TreeMap();
            String dir = null;
            boolean wait = false;

            Enumeration allProps = inProps.propertyNames();
            while (allProps.hasMoreElements()) {
                String curr = (String)allProps.nextElement();

                if (curr.startsWith("cmd.")) {
                    String value = inProps.getProperty(curr);
                    if (value.length() > 0) cmd.put(curr, value);
                }

                if (curr.startsWith("env.")) {
                    String value = inProps.getProperty(curr);
                    if (value.length() > 0) env.put(curr, value);
                }

                if (curr.equals("dir")) {
                    String value = inProps.getProperty(curr);
                    if (value.length() > 0) dir = value;
                }

                if (curr.equals("wait")) {
                    String value = inProps.getProperty(curr);

                    if (value.equals("true"))
                        wait = true;
                }
            }

            // Process the cmd tree
            if (cmd.size() > 0) {
                // Assemble the string array
                Collection cmds = cmd.values();
                String[] cmdString = new String[0];
                cmdString = (String[])cmds.toArray(cmdString);

                // Check the executable against whitelist
                String executable = cmdString[0];

                if (!isAllowed(executable)) {
                    throw new XcelleratorException(182, executable);
                }

                // Process the env tree
                Collection envs = env.values();
                String[] envString = new String[0];
                envString = (String[])envs.toArray(envString);
                if (envString.length == 0) envString = null;

                File dirF = null;
                if (dir != null)
                    dirF = new File(dir);

                /*
                 * Execute the "cmd." entries of the properties object, ordered by their key names,
                 * with the "env." entries as environment and "dir" as working directory.
                 */
                Process prc = rt.exec(cmdString, envString, dirF);

                StreamGobbler s1 = new StreamGobbler(prc.getInputStream());
                StreamGobbler s2 = new StreamGobbler(prc.getErrorStream());

                s1.start();
                s2.start();

                if (wait) {
                    int eValue = prc.waitFor();
                    // Let the gobblers finish reading before their output is used
                    s1.thread.join();
                    s2.thread.join();
                    oProps.setProperty("exitValue", "" + eValue);
                    oProps.setProperty("stdOut", s1.output.toString());
                    oProps.setProperty("stdErr", s2.output.toString());
                }
            }
            return true;
        }
        catch (Exception ex) {
            throw ex;
        }
        catch (Throwable th) {
            throw new Exception(th);
        }
    }

    /**
     * Checks if the given command is contained in one of the entries in the whitelist. 
     * This method checks the file extension of the command, as well. Therefore, if
     * <code>d:\\cmd.exe</code> is an entry in the whitelist, a test on <code>c:\\cmd.com</code>
     * will return <code>false</code>.
     * 
     * @param cmd
     *            the command to be checked
     * @return <code>true</code> if allowed, <code>false</code> otherwise.
     */
    private static boolean isAllowed(String cmd) {
        synchronized(whiteList) {
            Collection vals = whiteList.values();
            Iterator it = vals.iterator();

            while (it.hasNext()) {
                Pattern pa = (Pattern)it.next();
                Matcher ma = pa.matcher(cmd);

                if (ma.matches()) return true;
            }            
        }

        return false;
    }
}
