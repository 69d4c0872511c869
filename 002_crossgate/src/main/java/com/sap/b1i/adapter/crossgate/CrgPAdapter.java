package com.sap.b1i.adapter.crossgate;

import com.cg.ccp.CCPConnector;
import com.cg.ccp.DownloadInfo;
import com.cg.ccp.MessageInfo;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.utilities.XMLTagAssembler;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveSourceInteractionSPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Crossgate Passive Adapter.
 *
 */
public class CrgPAdapter implements PassiveSourceInteractionSPLT {

   private static final String crgDir = "crossgate.temp";

	/** *LOGGER */
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.adapter.crossgate", "CrgAdapterMsgs");

   private AdapterCallback cb;
   private boolean firstTimeP = true;
   private boolean firstTimeA = true;
   private boolean firstTimeC = true;
	private CCPConnector ccp = null;
   private String basePath;
   private String tmpDir;
   private String workDir = null;
   /**
    * Kept as a field because both receiveMessage and mustDestroy use the directory as a File.
    */
   private File workDirF;
   private int timeout = 30;
   private int retries = 3;
   private String serverURL;
   private String user;
   private String password;
   private String proxyHost;
   private int proxyPort;
   private String proxyUser;
   private String proxyPassword;
   private String trustStoreURI;
   private String storePassword;

   /** A simple Authenticator supplying the proxy credentials.
    */
   private static class ProxyAuthenticator extends Authenticator  {
      private String user, password;
      ProxyAuthenticator(String user, String password)  {
         this.user = user;
         this.password = password;
         }

      @Override protected PasswordAuthentication getPasswordAuthentication() {
         return new PasswordAuthentication(user, password.toCharArray());
         }
      }

   /*--------------------------------------------------------------------------*/

   /**
    * Lists the available messages on the Crossgate Server or fetches one of them.
    *
    * @param inProps          SPLT adapter input properties are the following parameters:
    *                         <b>crgp.action</b> - the action: "list" or "poll"
    *                         <b>crgp.name</b>   - the Doc name
    *                         <b>crgp.keepmessage</b>   - don't confirm the message
    * @param payload          The message output stream
    * @param currUri          The current step URI
    *
    * @throws XcelleratorException
    */
   public void get(B1iAdapterInputProperties inProps, SPLTAdapterOutputStream payload, IPOStepURI currUri, DBLayer.DBConnection dbConn, int sagaChunking) throws XcelleratorException {

      String action = inProps.getProperty("crgp.action");
      if(action == null) action = "list";
      if(action.length() == 0) action = "list";
      action = action.toLowerCase();
      // Any unknown or missing action falls back to "list" and is not treated as an error.
      if(!action.equals("list") && !action.equals("poll")) action = "list";

      try {
         initAdapter();                                  // Init Adapter instance
         initConnection(false);                          // initialize CCP instance
         
         if(action.equals("list")) {                     // List active messages on server?
            List<MessageInfo> mInfo = ccp.listAvailableMessages();

            XMLTagAssembler xml = new XMLTagAssembler("MessageInfo", 200);
            xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            xml.appendAttribute("xsi:noNamespaceSchemaLocation", "../../com.sap.b1i.system.xc/xsd/CRGP_O.xsd");
            int s = mInfo.size();
            for(int i = 0; i < s; i++) {
               XMLTagAssembler ele = xml.attachTag("Msg");
               ele.appendAttribute("name", mInfo.get(i).getName());
               ele.appendAttribute("size", "" + mInfo.get(i).getSize());
               ele.close();
               }

            xml.close();

            payload.startXMLWrapperFragment(xml.getResult());
            payload.setInitiator(user + "@" + serverURL);          // Initiator for event mgr is server URL + user

            return;                                        // Return to EAR
            }

         String name = inProps.getProperty("crgp.name");
         if(name == null) name = "";
         // "poll" requires a document name; an empty name fails with error 6 before the server is
         // contacted.
         if(name.length() == 0) throw new CrgAdapterException(6);  // Doc name must not be empty for "poll"

         String keepMessage = inProps.getProperty("crgp.keepmessage");
         if(keepMessage == null) keepMessage = "false";
         if(keepMessage.length() == 0) keepMessage = "false";
         keepMessage = keepMessage.toLowerCase();
         // Anything other than a case-insensitive "true" counts as "false", which means the
         // message will be confirmed.
         if(!keepMessage.equals("true") && !keepMessage.equals("false")) keepMessage = "false";

         // Downloads into this instance's work directory, which initAdapter must have created.
         DownloadInfo dInfo = ccp.receiveMessage(name, workDirF);

         File msgF = dInfo.getPayload();

         FileInputStream   inputFile = null;
         byte[]   ret  = null;

         try {
            inputFile = new FileInputStream(msgF.toString());
            // The whole file is read in one call, sized by available().
            int  len = inputFile.available();
            ret = new byte[len];
            new DataInputStream(inputFile).readFully(ret);
            }
         finally {
            if(inputFile != null) inputFile.close();
         }

         // The payload is decoded as UTF-8 regardless of its own declaration.
         String inMsg = new String(ret, "UTF-8");
         payload.startXMLWrapperFragment(inMsg, false);
         payload.setInitiator(user + "@" + serverURL);

         // The local copy is deleted before the confirmation is logged; a failure here throws
         // error 7 and no confirmation is logged.
         if(!msgF.delete()) throw new CrgAdapterException(7, msgF.toString());   // Cannot delete received file

         // Confirmation is deferred to redo through the write-ahead log, so the server-side
         // message is confirmed only after this step commits.
         if(!keepMessage.equals("true")) {
            String[] redoInfo = new String[2];

            String  msgName = dInfo.getName();
            // The layout {name, digest} must match the order in which redo reads info[0] and
            // info[1].
            redoInfo[0] = msgName;
            String  msgDigest = dInfo.getDigest();
            redoInfo[1] = msgDigest;
            cb.doWAL(redoInfo, null);
            }

         return;                                        // Return to EAR
         }

      catch (CrgAdapterException ex) {
			throw ex;
         }

      catch (XcelleratorException ex) {
			throw ex;
         }

		catch (Throwable th) {
         throw new XcelleratorException(th);
			}

      }

   /**
    * Wraps the requested name as the href of a bizatoms docnotfound element.
    */
   private void docNotFound(SPLTAdapterOutputStream payload, String name) throws XcelleratorException {
      XMLTagAssembler oDoc = new XMLTagAssembler("bfa:docnotfound", 500);
      oDoc.appendAttribute("xmlns:bfa", "urn:com.sap.b1i.bizprocessor:bizatoms");
      oDoc.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
      oDoc.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.bizprocessor:bizatoms ../../com.sap.b1i.internal/xsd/docnotfound.xsd");
      oDoc.appendAttribute("schemaversion", "1.0");
      oDoc.appendAttribute("href", name);
      oDoc.close();

      payload.startXMLWrapperFragment(oDoc.getResult());
      }

   /*--------------------------------------------------------------------------*/

   /**
    * Special constructor method to initialize the Adapter instance.
    *
    * @param globalSettings   The global-level properties for the adapter
    * @param instanceSettings The instance-level properties for the adapter
    * @param callback         The callback interface
    * @param baseDir          Base directory of the individual adapter's persistent storage area
    *
    * @throws XcelleratorException
    */
   public void afterCreate(AdapterProperties globalSettings, AdapterProperties instanceSettings, AdapterCallback callback, String baseDir) throws XcelleratorException {

      cb = callback;

      propsCreate(globalSettings, instanceSettings, baseDir);

      }

   /*--------------------------------------------------------------------------*/

   /** First part of the constructor method to initialize the Adapter instance.
    *
    * @param globalSettings   The global-level properties for the adapter
    *                         (timeout and retry count)
    * @param instanceSettings The instance-level properties for the adapter
    * @param baseDir          Base directory of the individual adapter's persistent storage area
    *
    * @throws XcelleratorException
    */
   private synchronized void propsCreate(AdapterProperties globalSettings, AdapterProperties instanceSettings, String baseDir) throws XcelleratorException {

      String tmp;

      if(firstTimeP) {
         basePath = baseDir;
         // An empty baseDir falls back to the JVM temp directory, with any trailing separator
         // removed.
         if(basePath.length() == 0) {                 // use real temp dir?
            basePath = System.getProperty("java.io.tmpdir");
            if(basePath.endsWith(File.separator))
               basePath = basePath.substring(0, basePath.length() - 1);
            }

         logger.log(Level.INFO, "001", basePath);

         tmp = globalSettings.getProperty("timeout", "" + timeout);
         try {
            timeout = Integer.parseInt(tmp);
            }
         catch(NumberFormatException ex) { }

         tmp = globalSettings.getProperty("retryCount", "" + retries);
         try {
            retries = Integer.parseInt(tmp);
            }
         catch(NumberFormatException ex) { }

         // The "crgp." prefix keeps passive work directories apart from outbound ones, which use
         // "crgo.".
         tmpDir = "crgp." + PseudoGUID.getPseudoGUIDSequenceKey();

         serverURL = instanceSettings.getProperty("serverURL", "");
         user = instanceSettings.getProperty("user", "");
         password = instanceSettings.getProperty("password", "");
         /* for proxy connections */
         proxyHost = instanceSettings.getProperty("proxyHost", "");
         // Defaults to 8443. An unparsable value leaves proxyPort at 0.
         tmp = instanceSettings.getProperty("proxyPort", "8443");
         try {
            proxyPort = Integer.parseInt(tmp);
            }
         catch(NumberFormatException ex) { }
         proxyUser = instanceSettings.getProperty("proxyUser", "");
         proxyPassword = instanceSettings.getProperty("proxyPassword", "");
         /* for https connections */
         trustStoreURI = instanceSettings.getProperty("trustStoreURI", "");
         storePassword = instanceSettings.getProperty("storePassword", "");

         firstTimeP = false;
         }

   }

   /*--------------------------------------------------------------------------*/

   /**
    * Special method to destroy the Adapter instance.
    *
    * @throws XcelleratorException
    */
   public void mustDestroy() throws XcelleratorException {

      File workDirContent;
      boolean ret;

      ccp = null;

      if(workDir != null) {
         File[] workDirFiles = workDirF.listFiles();
         if(workDirFiles != null) for(int i = 0; i < workDirFiles.length; i++) {
            workDirContent = workDirFiles[i];
            ret = workDirContent.delete();
            }

         // workDirF is non-null here, because workDir and workDirF are set together in
         // initAdapter.
         ret = workDirF.delete();
         if(!ret) throw new CrgAdapterException(3, workDir);   // Cannot delete work dir
         }

   }

   /*--------------------------------------------------------------------------*/

   /**
    * Always reports the adapter as usable.
    * This is NOT a Ping operation.
    *
    * @return
    */
   public boolean isUsable() {
      return true;
      }

   /*--------------------------------------------------------------------------*/

   /**
    * This is the redo method, which confirms a received message on the
    * Crossgate server.
    *
    * @param  redoInfo Message Name and Digest
    * @throws XcelleratorException
    */
   public void redo(Object redoInfo) throws XcelleratorException {

      String[] info;

		try {
         initAdapter();                                      // Init Adapter instance
         initConnection(false);                              // initialize CCP instance

		   info = (String[])redoInfo;

         String msgName = info[0];
         String digest = info[1];

         ccp.confirmMessage(msgName, digest);

		   return;                                        // Return to EAR
		   }

		catch (CrgAdapterException ex) {
			throw ex;
			}

      catch (XcelleratorException ex) {
         throw ex;
         }

		catch (Throwable th) {
         throw new XcelleratorException(th);
			}

   }

    /**
     * Nothing is undone: a confirmation that was sent cannot be taken back.
     */
    public void undo(Object undoInfo) throws XcelleratorException {
    }

   /*--------------------------------------------------------------------------*/

   /**
    * Pings the adapter instance.
    *
    * @param glbSettings      The global-level properties for the adapter
    * @param instSettings     The instance-level properties for the adapter
    * @param baseDir          Base directory of the individual adapter's persistent storage area
    *
    * @throws XcelleratorException
    */
   public PingResult ping(AdapterProperties glbSettings, AdapterProperties instSettings, String baseDir) throws XcelleratorException {

		// Runs outside the try, so settings errors propagate instead of producing a PingResult.
		propsCreate(glbSettings, instSettings, baseDir);

      try {
         initAdapter();
         // force=true makes each ping query the server.
         initConnection(true);              // Always query the server for ping

         return new PingResult(true);
         }

      catch(Throwable th) {
         PingResult res = new PingResult(false);
         res.setResultTxt(th.toString());
         return res;
         }

      }

   /*--------------------------------------------------------------------------*/

   /**
    * Returns the shortname of the adapter.
    *
    * @return
    */
   public String adapterName() {
      return "CRGP";
      }

   /*--------------------------------------------------------------------------*/

   /**
    * Get the version number of this Crossgate Interface Set.
    *
    * @return String
    */
   public String getVersion() {
      return Version.getShortVersion();
      }

   /*--------------------------------------------------------------------------*/

   /**
    * Checks whether the adapter is "compatible" with another version.
    *
    * @param version          Version to check against
    *
    * @return Compatibility in general
    */
   public boolean isCompatibleTo(String version) {
      return true;
      }

   /*--------------------------------------------------------------------------*/

   private synchronized void initAdapter() throws CrgAdapterException {
      boolean ret;

      if(firstTimeA) {
         File baseDirF = new File(basePath + File.separator + crgDir);
         if(!baseDirF.exists()) {                                  // check for new status
            ret = baseDirF.mkdir();
            if(!ret) throw new CrgAdapterException(1, baseDirF.toString());   // Cannot create base dir
            }

         workDir = basePath + File.separator + crgDir + File.separator + tmpDir;
         workDirF = new File(workDir);
         // mkdir fails if the directory already exists, which causes error 2.
         ret = workDirF.mkdir();
         if(!ret) throw new CrgAdapterException(2, workDir);   // Cannot create work dir

         logger.log(Level.INFO, "002", workDir);

         firstTimeA = false;
         }
      }

   /*--------------------------------------------------------------------------*/

   private synchronized void initConnection(boolean force) throws Exception {

		if(firstTimeC) {
         // Custom trust is used only when both trust store fields are set and the URL is not plain
         // http.
         if(trustStoreURI.length() != 0 && storePassword.length() != 0 && !serverURL.toLowerCase(Locale.ENGLISH).startsWith("http:"))
            {
            CrgX509TrustManager ctm = new CrgX509TrustManager(trustStoreURI, storePassword);
            ccp = new CCPConnector(user, password, serverURL, ctm, null);
            }
         else
            ccp = new CCPConnector(user, password, serverURL);

         ccp.setRetryCount(retries);
         ccp.setTimeout(timeout);

         if(proxyHost.length() > 0) {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));
            ccp.setProxy(proxy);
            if(proxyUser.length() > 0) {
               ProxyAuthenticator pa = new ProxyAuthenticator(proxyUser, proxyPassword);
               ccp.setAuthenticator(pa);
               }
            }
			}

      // A listing doubles as a connectivity check. A failure leaves firstTimeC true, so the next
      // call rebuilds the connector.
      if(firstTimeC || force) ccp.listAvailableMessages();

		firstTimeC = false;
      }

}
