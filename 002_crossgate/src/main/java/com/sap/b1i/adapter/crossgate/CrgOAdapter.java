package com.sap.b1i.adapter.crossgate;

import com.cg.ccp.CCPConnector;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveSinkInteractionSPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Crossgate Outbound Adapter.
 *
 */
public class CrgOAdapter implements PassiveSinkInteractionSPLT {

   /**
    * Shared parent directory under basePath; each adapter instance creates its own subdirectory
    * inside it.
    */
   private static final String crgDir = "crossgate.temp";

	/** *LOGGER */
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.adapter.crossgate", "CrgAdapterMsgs");

   /**
    * Source of leading zeros for mkMsgId; it holds six characters, matching the fixed six-digit
    * random part.
    */
   private static char[] filler = {'0', '0', '0', '0', '0', '0'};

   private AdapterCallback cb;
   /**
    * firstTimeP, firstTimeA and firstTimeC guard one-time setup of the properties, the work
    * directory and the connector respectively.
    */
   private boolean firstTimeP = true;
   private boolean firstTimeA = true;
   private boolean firstTimeC = true;
	private CCPConnector ccp = null;
   private String basePath;
   private String tmpDir;
   private String workDir = null;
   /**
    * Defaults used when the global settings omit "timeout" or "retryCount", or hold non-numeric
    * values.
    */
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
         // password comes from instance settings that default to "", so it is never null here.
         return new PasswordAuthentication(user, password.toCharArray());
         }
      }

   /*--------------------------------------------------------------------------*/

   /**
    * Queues a message for sending to the Crossgate server.
    *
    * @param payload          The message input InputStream; its optional
    *                         property <b>crgo.msgid</b> gives the message ID
    * @param currUri          The current step URI
    * @param dbConn           The ConnectionHandle for DB operations
    *
    * @throws XcelleratorException
    */
   public void put(SPLTAdapterInputStream payload, IPOStepURI currUri, DBLayer.DBConnection dbConn) throws XcelleratorException {

      String msgId;
	   String[] redoInfo;

		try {
         initAdapter();                                  // Init Adapter instance
         // false means the server is queried only on the first connection; later calls reuse the
         // connector.
         initConnection(false);                          // initialize CCP instance

         msgId = payload.getProperty("crgo.msgid");
         if(msgId == null) msgId = "";
         // A missing or empty crgo.msgid is replaced with a generated ID so the redo step always
         // has a file name.
         if(msgId.length() == 0) msgId = mkMsgId();
         // Called here only for validation, so an ID that would escape the work directory fails
         // before anything is logged.
         msgFile(msgId);

         StringBuffer data = new StringBuffer();
         // The declaration is prepended because getNextXMLFragment appends only the fragment
         // itself.
         data.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
         // A nonzero result means no XML fragment was available, and this is reported as error 4.
         if(payload.getNextXMLFragment(data) != 0) throw new CrgAdapterException(4);   // No XML input

         // The layout {xml, msgId} must match how redo reads info[0] and info[1].
         redoInfo = new String[2];
         redoInfo[0] = data.toString();
         redoInfo[1] = msgId;

         // Once logged, the framework calls redo, possibly again after a restart, so redo must be
         // able to rebuild everything from redoInfo alone.
         cb.doWAL(redoInfo, null);

		   return;                                        // Return to EAR
		   }

		catch (CrgAdapterException ex) {
			throw ex;
			}

      catch (XcelleratorException ex) {
         throw ex;
         }

		catch (Throwable th) {
         // Any other failure, such as a runtime or I/O error, is wrapped so put only ever throws
         // XcelleratorException.
         throw new XcelleratorException(th);
			}

   }

   /*--------------------------------------------------------------------------*/

   /** Creates a (reasonably) unique Message ID.
    *  <br>Format: <i>yyyyMMddHHmmss_<b>rrrrrr</b></i>, in which
    * <b><i>rrrrrr</i></b> might be a hex random number. 0x0 is possible, so
    * padding with 0 might be necessary.
    *
    * @return The created String
    */
   public static String mkMsgId() {

      SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
      Date   da = new Date();

      StringBuffer ret = new StringBuffer(f.format(da));
      ret.append("_");

      double rNum;
      rNum = Math.random();
      // Scales the random value to the range [0, 1600000). The largest possible value, 1599999, is
      // 0x1869FF, so the hex form never exceeds six digits.
      rNum *= 1.6E06;

      StringBuffer randomHex = new StringBuffer(Integer.toHexString((int)rNum).toUpperCase());
      // Left-pads to exactly six digits; for example 0xA3F becomes "000A3F".
      if(randomHex.length() < 6) randomHex.insert(0, filler, 0, 6 - randomHex.length());

      ret.append(randomHex.toString());

      return ret.toString();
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
         // removed so later path joins do not double it.
         if(basePath.length() == 0) {                 // use real temp dir?
            basePath = System.getProperty("java.io.tmpdir");
            if(basePath.endsWith(File.separator))
               basePath = basePath.substring(0, basePath.length() - 1);
            }

         logger.log(Level.INFO, "001", basePath);

         tmp = globalSettings.getProperty("timeout", "" + timeout);
         try {
            // On a parse failure the exception is swallowed and the previous value, 30 by default,
            // stays in effect.
            timeout = Integer.parseInt(tmp);
            }
         catch(NumberFormatException ex) { }

         tmp = globalSettings.getProperty("retryCount", "" + retries);
         try {
            retries = Integer.parseInt(tmp);
            }
         catch(NumberFormatException ex) { }

         // A per-instance random suffix keeps instances that share basePath from using the same
         // work directory.
         tmpDir = "crgo." + PseudoGUID.getPseudoGUIDSequenceKey();

         serverURL = instanceSettings.getProperty("serverURL", "");
         user = instanceSettings.getProperty("user", "");
         password = instanceSettings.getProperty("password", "");
         /* for proxy connections */
         proxyHost = instanceSettings.getProperty("proxyHost", "");
         // Defaults to 8443. An unparsable value leaves proxyPort at 0, which is used only when
         // proxyHost is set.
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

      // Dropping the connector is all the cleanup done for it; no close call is made.
      ccp = null;

      if(workDir != null) {
         // Only the work directory of this instance is removed; the shared crossgate.temp parent
         // stays in place.
         File[] content = new File(workDir).listFiles();
         if(content != null) for(File f : content) {
            workDirContent = f;
            ret = workDirContent.delete();
            }

         File workDirF=new File(workDir);
         ret=workDirF.delete();
         // Throws error 3 when deleting the directory itself fails, for example because it still
         // holds files.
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
    * This is the redo method, which writes the message to the work directory
    * and sends it to the Crossgate server.
    *
    * @param  redoInfo Message data and message ID
    * @throws XcelleratorException
    */
   public void redo(Object redoInfo) throws XcelleratorException {

      String[] info;

		try {
         initAdapter();                                      // Init Adapter instance
         initConnection(false);                              // initialize CCP instance

		   info = (String[])redoInfo;

         // Resolves the ID again through msgFile, so redo data that was replayed is checked
         // against the work directory as well.
         File msgF = msgFile(info[1]);

         FileOutputStream  outputFile = null;
         // Encodes as UTF-8 to match the declaration that put prepended.
         byte[] msgBytes = info[0].getBytes("UTF-8");

         try {
            outputFile = new FileOutputStream(msgF);
            outputFile.write(msgBytes);
            }
         finally                        {
            // The file must be closed before sendMessage reads it.
            if(outputFile != null) outputFile.close();
            }

         ccp.sendMessage(msgF, info[1]);

         // Deletes only after a successful send; if the send throws, the file is left behind and a
         // later redo overwrites it.
         if(!msgF.delete()) throw new CrgAdapterException(5, msgF.toString());   // Cannot delete sent file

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
     * Nothing is undone: once a message is sent it stays sent.
     */
    public void undo(Object undoInfo) throws XcelleratorException {
    }

   /*--------------------------------------------------------------------------*/

   private File msgFile(String msgId) throws CrgAdapterException {
      // Requires initAdapter to have set workDir; with a null workDir this constructor throws.
      File dir = new File(workDir);
      File f = new File(dir, msgId);
      String base;
      String path;
      try {
         base = dir.getCanonicalPath();
         path = f.getCanonicalPath();
         }
      catch(IOException ex) {
         throw new CrgAdapterException(ex);
         }
      // The check appends the separator so that a sibling such as "crgo.1x" cannot pass as a
      // prefix match for "crgo.1".
      if(!path.startsWith(base + File.separator))
         throw new CrgAdapterException(new IllegalArgumentException("Invalid message ID: " + msgId));
      return f;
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

		// Settings are read outside the try, so a failure here propagates to the caller instead of
		// producing a PingResult.
		propsCreate(glbSettings, instSettings, baseDir);

      try {
         initAdapter();
         // force=true makes each ping query the server, even after the connector was built
         // earlier.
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
      return "CRGO";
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
      File workDirF;

      if(firstTimeA) {
         File baseDirF = new File(basePath + File.separator + crgDir);
         // The shared parent directory may already exist from other instances, so only a missing
         // directory is created.
         if(!baseDirF.exists()) {                                  // check for new status
            ret = baseDirF.mkdir();
            if(!ret) throw new CrgAdapterException(1, baseDirF.toString());   // Cannot create base dir
            }

         workDir = basePath + File.separator + crgDir + File.separator + tmpDir;
         workDirF = new File(workDir);
         // mkdir fails if the directory already exists, so a reused tmpDir causes error 2.
         ret = workDirF.mkdir();
         if(!ret) throw new CrgAdapterException(2, workDir);   // Cannot create work dir

         logger.log(Level.INFO, "002", workDir);

         // The flag is set only after success, so a failed creation is retried on the next call.
         firstTimeA = false;
         }

   }


   /*--------------------------------------------------------------------------*/

   private synchronized void initConnection(boolean force) throws Exception {

      if(firstTimeC) {
         // A custom trust manager is used only when both trust store fields are set and the URL is
         // not plain http; otherwise the default connector is used.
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

      // Listing messages serves as a connectivity check. If it throws, firstTimeC stays true, so
      // the next call rebuilds the connector.
      if(firstTimeC || force) ccp.listAvailableMessages();

      firstTimeC = false;
      }

}
