package com.sap.b1i.xcl_file;

import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterLifeCycle;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FileAdapter implements AdapterLifeCycle {
  protected static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcl_file",
    "FileAdapterMsgs");
  protected final static String MODE_OVERWRITE = "overwrite";
  protected final static String MODE_APPEND = "append";
  protected final static String MODE_DELETE = "delete";
  protected final static String MODE_WRITE = "write";
  protected final static String MODE_RENAME = "rename";
  protected final static int BUFSIZE = 10000;

  protected String basePath;
  protected String filePattern;
  protected AdapterCallback cb;
  protected FilePattern fip;

  protected long ep = -1;
  // count the number of the calls to file out adapter within the transaction,
  // for UNDO purposes
  protected int callCount = 0;

  public FileAdapter() {
    // default constructor
  }

  /**
   * Will be called after the adapter instance has been created. Place
   * initialization code here.
   * 
   * @param globalSettings
   *          the global settings defined for this simple adapter, i.e. those
   *          that are attached to the adapter itself.
   * @param instanceSettings
   *          the settings for this adapter instance. These field values are
   *          typically used at runtime to override the default values specified
   *          in the global Adapter Settings section.
   * @param callback
   *          handle to a callback provided by the X-Cellerator runtime
   *          environment that may be used to get access to generic
   *          X-Cellerator services.
   * @param baseDir
   *          the directory where this adapter is running in.
   * @exception XcelleratorException
   *              thrown if for some reason the adapter instance cannot be
   *              created.
   */
  public void afterCreate(AdapterProperties globalSettings, AdapterProperties instanceSettings,
          AdapterCallback callback, String baseDir) throws XcelleratorException {
    cb = callback;
    callCount = 0;
    basePath = globalSettings.getProperty("basePath", "");

    cb.registerReleaseNotification(this);
    if (basePath.startsWith("$LIBDIR")) {
      String rest = basePath.substring("$LIBDIR".length());
      basePath = baseDir + rest;
    }
    filePattern = FilePAdapter.XmlEscapeHelper.deescapeXml(instanceSettings.getProperty("filePattern", ""));
    if (filePattern.startsWith("$LIBDIR")) {
      String rest = filePattern.substring("$LIBDIR".length());
      filePattern = baseDir + rest;
    }
    if (basePath.length() == 0) {
      basePath = System.getProperty("java.io.tmpdir");
      basePath = basePath.substring(0, basePath.length());
      logger.log(Level.INFO, "004", basePath);
    }
    fip = new FilePattern(filePattern, basePath, true);
  }

  /**
   * Will be called exactly once before the adapter instance will be released.
   * At this point you can dispose any resources allocated during #afterCreate
   * within your adapter implementation. In case some unrecoverable error
   * happens and something prevents the call to this method, the affected XRE
   * java machine would have to be killed in order to make sure that the
   * previously allocated resources are de-allocated as well.
   * 
   * @exception XcelleratorException
   *              thrown if resource de-allocation fails
   */
  public void mustDestroy() throws XcelleratorException {
    // does nothing
  }

  /**
   * Called by the XPE before the adapter will be used for the invocation of any
   * of the put/get callbacks. This will allow to implement some kind of
   * internal keep-alive sort of logic that notifies the adapter when it will
   * likely be used next time.
   * 
   * @return always true
   * 
   */
  public boolean isUsable() {
    return true;
  }

  /**
   * Carries out the file operation recorded in the given redo information
   * (overwrite, append, delete, write or rename).
   * 
   * @param redoInfo
   *          the {@link RedoInfo} that has been written to the WAL during the
   *          put call; nothing is done if it is null.
   * @exception XcelleratorException
   *              thrown, if the operation could not be completed successfully.
   */
  public void redo(Object redoInfo) throws XcelleratorException {
  	if (null == redoInfo)
  		return;
  	
    RedoInfo ri = (RedoInfo)redoInfo;
    String mode = ri.getMode();
    if (mode != null) {
      FileUtil fu = new FileUtil();
      if (MODE_OVERWRITE.equalsIgnoreCase(mode)) {
        fu.overwrite(ri);
      } else if (MODE_APPEND.equalsIgnoreCase(mode)) {
        fu.append(ri);
      } else if (MODE_DELETE.equalsIgnoreCase(mode)) {
        fu.delete(ri);
      } else if (MODE_WRITE.equalsIgnoreCase(mode)) {
        fu.write(ri);
      } else if (mode.startsWith(MODE_RENAME)) {
        if (ri.getNewname() == null) {
          throw new FileAdapterException(20, 
          "specify the new name for the file");
        }
        try {
          File srcFile = new File(ri.getFilename());
          if (!srcFile.exists() || !srcFile.isFile()) {
            throw new FileAdapterException(20, ri.getFilename());
          }
          File destFile = new File(ri.getNewname());
          if (!srcFile.renameTo(destFile)) {
            throw new FileAdapterException(20, ri.getNewname());
          }
        } catch (Exception ex) {
          throw new FileAdapterException(20, ex.getMessage());
        }
      }
    }

  }

  /**
   * Cleanup method to undo the effects of a preceeding put/get library call.
   * This is used to clean up applications side-effects only. Database side
   * effects and global side-effects are handled by the database or by other
   * means. This method will be called in case the local transaction cannot be
   * completed. Recovery can happen either online or on DB restart (after a
   * crash).
   * 
   * @param undoInfo
   *          information that is needed to undo a failed put/get operation.
   *          This parameter contains the same value that has been supplied via
   *          the corresponding parameter during invocation of either the
   *          {@link XPE#put} or {@link XPE#get} call.
   * @exception XcelleratorException
   *              thrown, if the undo operation counuld not be completed
   *              successful and therefore falls back to manual administration.
   * @see Batch#undo
   */
  public void undo(Object undoInfo) throws XcelleratorException {
  	if (null == undoInfo)
  		return;
  	
    String fileName = (String)undoInfo;
    File fi = new File(fileName);
    if (!fi.delete()) {
      if (fi.exists()) {
        throw new FileAdapterException(9, fileName);
      }
    }
  }

  /**
   * Pings the destinations that are associated with this simple adapter at
   * runtime as well as design-time (using the Adapter Designer).
   * 
   * @param glbSettings
   *          contains the settings that are attached to the adapter itself,
   *          i.e. the global settings.
   * @param instSettings
   *          contains the settings associated with the adapter instance. These
   *          field values may or may not overwrite the default values specified
   *          in the global settings section of the Adapter xml spec.
   * @param baseDir
   *          this directory contains all java jar files that are required for
   *          the startup of the affected java virtual machine.
   * @return an instance of {@link PingResult} providing information if the ping
   *         was successful and an error message if it wasn't. The object
   *         returned from this method may never be <b>null </b>.
   * @exception XcelleratorException
   *              thrown of any internal error which prevents any meaningful
   *              status information
   */
  public PingResult ping(AdapterProperties glbSettings, AdapterProperties instSettings, String baseDir) throws XcelleratorException {
    String path = fip.getWorkDir();
    File dest = new File(path);
    boolean ret = dest.isDirectory();
    PingResult res = new PingResult(ret);
    if (!ret) {
      String errMsg = PackageLogger.getMsg(logger, "003") + " " + path;//$NON-NLS-1$
      res.setResultTxt(errMsg);
    }
    return res;
  }

  /**
   * Determines, if this adapter is compatible with the adapter for which the
   * given version string has been provided.
   * 
   * @param version
   *          the version of another adapter in the format &lt;mayorVersion&gt;.
   *          &lt;minorVersion&gt;
   * @return either true or false.
   */
  public boolean isCompatibleTo(String version) {
    return true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.b1i.xcellerator.AdapterLifeCycle#release()
   */
  public void release() throws XcelleratorException {
    // reset the position pointer
    ep = -1;
    callCount = 0;
  }

}
