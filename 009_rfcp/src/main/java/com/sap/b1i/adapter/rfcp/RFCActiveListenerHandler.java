/*
 * Keeps one registered JCo IDoc server per distinct group of connection settings and tears them
 * down on request. afterCreate must run first to store the callback and create the map.
 * createGroupListener then builds a client destination and a server from the settings, wires them
 * into an RFCListener and stores it under those settings. destroyGroupListener and mustDestroy
 * stop and remove these listeners, and all of these methods synchronize on the shared map. After
 * mustDestroy the map is null, so no further create or destroy call may follow.
 */
package com.sap.b1i.adapter.rfcp;

import com.sap.b1i.adapter.rfcj.JCoRegister;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.ListenerCallback;
import com.sap.b1i.xcellerator.XcelleratorException;
import com.sap.conn.idoc.jco.JCoIDoc;
import com.sap.conn.idoc.jco.JCoIDocServer;
import com.sap.conn.jco.JCoDestination;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeMap;
import java.util.logging.FileHandler;
import java.util.logging.Logger;

public class RFCActiveListenerHandler implements ActiveListenerHandler {

    /**
     * Maps each group's AdapterProperties to its RFCListener. Being a TreeMap, a lookup matches
     * any key that compares equal under the map's ordering, so two equal settings objects share
     * one listener.
     */
    private TreeMap listeners = null;
    private ListenerCallback cb = null;
    static FileHandler fh;
    private static Logger logger = PackageLogger.getLogger("com.sap.b1i.adapter.rfcp");


    /*
    * (non-Javadoc)
    * 
    * @see
    * com.sap.b1i.xcellerator.ActiveListenerHandler#afterCreate(com.sap.b1i
    * .xcellerator.AdapterProperties,
    * com.sap.b1i.xcellerator.ListenerCallback)
    */
    @Override
    public void afterCreate(AdapterProperties globalSettings,
        ListenerCallback callback) throws XcelleratorException {
        this.cb = callback;
        listeners = new TreeMap();

    }

    /*
    * (non-Javadoc)
    * 
    * @see com.sap.b1i.xcellerator.ActiveListenerHandler#mustDestroy()
    */
    @Override
    public void mustDestroy() throws XcelleratorException {
        // The keys are copied into a list first because destroyGroupListener removes entries from
        // the map, and removing while iterating the live key set would throw
        // ConcurrentModificationException.
        for (Iterator it = new ArrayList(listeners.keySet()).iterator(); it.hasNext();) {
            AdapterProperties key = (AdapterProperties) it.next();
            destroyGroupListener(key);
        }

        listeners = null;

    }

    /*
    * (non-Javadoc)
    * 
    * @see
    * com.sap.b1i.xcellerator.ActiveListenerHandler#getGroupListenerCriteria()
    */
    @Override
    public String[] getGroupListenerCriteria() {

        // Every name here except unicode is read by createGroupListener below.
        String[] criteria = {
            "applicationServer",
            "client",
            "user",
            "password",
            "language",
            "systemNumber",
            "maxConnections",
            "gatewayHost",
            "gatewayServiceNumber",
            "programID",
            "unicode",
            "SNC_MODE",
            "SNC_QOP",
            "SNC_MYNAME",
            "SNC_PARTNERNAME",
            "SNC_LIB"};
        return criteria;

    }

      /*
      * (non-Javadoc)
      * 
      * @see
      * com.sap.b1i.xcellerator.ActiveListenerHandler#createGroupListener(com
      * .sap.b1i.xcellerator.AdapterProperties)
      */
      @Override
      public void createGroupListener(AdapterProperties groupSettings)
          throws XcelleratorException {
        // Properties rejects null values, so applicationServer, client, user, password, language,
        // systemNumber, gatewayHost, gatewayServiceNumber and programID must all be set. A missing
        // one makes a setProperty call below throw NullPointerException before the try block, so
        // nothing is written to the file log.
        String applicationServer = groupSettings
            .getProperty("applicationServer");
        String client = groupSettings
            .getProperty("client");
        String user = groupSettings
            .getProperty("user");
        String password = groupSettings
            .getProperty("password");
        String language = groupSettings
            .getProperty("language");
        String systemNumber = groupSettings
            .getProperty("systemNumber");
        String gatewayHost = groupSettings
            .getProperty("gatewayHost");
        String gatewayServiceNumber = groupSettings.
            getProperty("gatewayServiceNumber");
        String SNC_MODE = groupSettings
            .getProperty("SNC_MODE");
        String SNC_QOP = groupSettings
            .getProperty("SNC_QOP");
        
        String SNC_MYNAME = groupSettings
            .getProperty("SNC_MYNAME");
        
        String SNC_PARTNERNAME = groupSettings
            .getProperty("SNC_PARTNERNAME");
        
        String SNC_LIB = groupSettings
            .getProperty("SNC_LIB");

        String maxCons = groupSettings
                .getProperty("maxConnections");
        // The check runs before the blank test, so a null or blank value passes and then gets the
        // default. Any other text that Integer.parseInt rejects, such as "10a", stops creation
        // with a RuntimeException.
        if (!isDigitsOrEmpty(maxCons)) {
            throw new RuntimeException("maxConnections " + maxCons + " is not digits");
        }
        if (maxCons == null || maxCons.trim().length() == 0) {
            // This default feeds both the client peak_limit and the server connection_count.
            maxCons = "10";
        }
        String programID = groupSettings
            .getProperty("programID");

        // The lock is held across the whole check-and-create. A second call with equal settings
        // therefore waits and then finds the first listener instead of registering a duplicate,
        // and destroyGroupListener cannot run while a server is being built.
        synchronized (listeners) {

            RFCListener listener = (RFCListener) listeners.get(groupSettings);
            if (listener == null) {

                // The names have no separator: server "srv", client "100" and user "USER1" give
                // destination "srv100USER1" and server "server4srv100USER1".
                String destname = applicationServer + client + user;
                String servername = "server4" + destname;

                Properties connProps = new Properties();
                connProps.setProperty("jco.client.ashost", applicationServer);
                connProps.setProperty("jco.client.sysnr", systemNumber);
                connProps.setProperty("jco.client.client", client);
                connProps.setProperty("jco.client.user", user);
                connProps.setProperty("jco.client.passwd", password);
                connProps.setProperty("jco.client.lang", language);
                connProps.setProperty("jco.destination.peak_limit",
                    maxCons);
                connProps.setProperty("jco.destination.pool_capacity",
                    "10");
                connProps.setProperty("jco.client.gwhost", gatewayHost);
                connProps.setProperty("jco.client.gwserv",
                    gatewayServiceNumber);
                connProps.setProperty("jco.client.trace", "5");
                
                // SNC keys are added only for non-empty values, so a blank setting leaves the key
                // absent instead of setting it to an empty string.
                if (SNC_MODE != null && !SNC_MODE.equals("")) {
                	connProps.setProperty("jco.client.snc_mode", SNC_MODE);
                }
                if (SNC_QOP != null && !SNC_QOP.equals("")) {
                	connProps.setProperty("jco.client.snc_qop", SNC_QOP);
                }
                if (SNC_MYNAME != null && !SNC_MYNAME.equals("")) {
                	connProps.setProperty("jco.client.snc_myname", SNC_MYNAME);
                }
                if (SNC_PARTNERNAME != null && !SNC_PARTNERNAME.equals("")) {
                	connProps.setProperty("jco.client.snc_partnername", SNC_PARTNERNAME);
                }
                if (SNC_LIB != null && !SNC_LIB.equals("")) {
                	connProps.setProperty("jco.client.snc_lib", SNC_LIB);
                }
                

                Properties serverProps = new Properties();
                serverProps.setProperty("jco.server.gwhost", gatewayHost);
                serverProps.setProperty("jco.server.gwserv",
                    gatewayServiceNumber);

                serverProps.setProperty("jco.server.progid", programID);
                serverProps.setProperty("jco.server.connection_count",
                    maxCons);
                // The same non-empty rule applies to the server-side SNC keys.
                if (SNC_MODE != null && !SNC_MODE.equals("")) {
                	serverProps.setProperty("jco.server.snc_mode", SNC_MODE);
                }
                if (SNC_QOP != null && !SNC_QOP.equals("")) {
                	serverProps.setProperty("jco.server.snc_qop", SNC_QOP);
                }
                if (SNC_MYNAME != null && !SNC_MYNAME.equals("")) {
                	serverProps.setProperty("jco.server.snc_myname", SNC_MYNAME);
                }
                if (SNC_LIB != null && !SNC_LIB.equals("")) {
                	serverProps.setProperty("jco.server.snc_lib", SNC_LIB);
                }
                JCoIDocServer server = null;
                try {
                    // Order matters here: the destination supplies the function and IDoc
                    // repositories, and these must be set on the server before RFCListener reads
                    // them to build its handlers and starts the server.
                    JCoDestination destination = JCoRegister.createDestination(
                        destname, connProps);
                    server = JCoRegister.createJCoServer(servername,
                        serverProps);
                    server.setRepository(destination.getRepository());
                    server.setIDocRepository(JCoIDoc.getIDocRepository(destination));
                    listener = new RFCListener(groupSettings, cb, server);
                    // The listener is stored only after its construction succeeded, so a failed
                    // attempt leaves no entry and a later call with the same settings tries again.
                    listeners.put(groupSettings, listener);
                    //Logging RFC parameters - Start
                    Properties cloneProps = (Properties)serverProps.clone();
                    // The logged set is the server properties plus only the host taken from the
                    // client side, so no client user or password enters it.
                    cloneProps.setProperty("jco.client.ashost", connProps.getProperty("jco.client.ashost"));
					// Properties.toString() yields "{k=v, ...}", and the regex strips the leading
					// "{" and trailing "}", so "{jco.server.progid=P1}" is logged as
					// "jco.server.progid=P1".
					logger.info("RFC listener connected successfully: "+
		                    cloneProps.toString().replaceAll("^[{]*|[}]*$", ""));
					//Logging RFC parameters - End
                } catch (Throwable e) {
                	// Any throwable, errors included, leads here. The client properties and the
                	// stack trace are appended to a file in the working directory, and problems
                	// while writing that file are swallowed so the original failure is still the
                	// one rethrown.
                	try {
                		//Debug Logging After Connection Exceptions - Start
                       	FileWriter fstream = new FileWriter("RFC_Connection_Exception_Log.txt", true);
                    	BufferedWriter out = new BufferedWriter(fstream);
    				
                        // the password is kept out of the log file
                        Properties logProps = (Properties) connProps.clone();
                        logProps.remove("jco.client.passwd");
                        out.write(new Date().toString() + " RFC listener connection properties:\n "+ 
                        		logProps.toString()+"\n");
                        
                        // handle the exception in the catch clause
                        PrintWriter pw = new PrintWriter(out);
                        e.printStackTrace(pw);
                        
                        //flush and close the file
                        out.newLine();
                        out.flush();
                        out.close();
                    	//Debug Logging After Connection Exceptions - End
                	} catch(Exception t) {
                	}
                    // Wrapping keeps the original throwable as the cause for the caller.
                    throw new XcelleratorException(e);
                }
            }
        }
    }

    /*
    * (non-Javadoc)
    * 
    * @see
    * com.sap.b1i.xcellerator.ActiveListenerHandler#destroyGroupListener(
    * com.sap.b1i.xcellerator.AdapterProperties)
    */
    @Override
    public void destroyGroupListener(AdapterProperties groupSettings)
        throws XcelleratorException {
        // Stopping and removing under the same lock as creation keeps the map and the running
        // servers in step. Settings with no entry are ignored.
        synchronized (listeners) {
            RFCListener listener = (RFCListener) listeners.get(groupSettings);
            if (listener != null) {
                listener.destroy();
                listeners.remove(groupSettings);
            }
        }
    }
    
    /**
     * Returns true for null, blank, or text that Integer.parseInt accepts. The value is parsed
     * untrimmed, so "12" returns true while " 12" and "abc" return false.
     */
    private boolean isDigitsOrEmpty(String str) {
    	try {
    		if (str == null || str.trim().length() <= 0) {
    			return true;
    		}
    		Integer.parseInt(str);
    		return true;
    	} catch (NumberFormatException nfe) {
    		return false;
        }
    }

}
