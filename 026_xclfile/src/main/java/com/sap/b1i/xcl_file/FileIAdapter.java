package com.sap.b1i.xcl_file;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.InputChecker;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.PseudoActiveSourceInteractionUPLT;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class the implements the {@link PseudoActiveSourceInteractionUPLT }
 * interface which is the interface for proactive data retrieving adapters
 * (example for such type is the Polling Adapter).
 * PSA interacts with the adapter framework via the get method. 
 * Each call of the PSA get method reads data and transfers to adapter framework buffer
 * via the call of the AdapterOutputStream.appendData.
 */
public class FileIAdapter implements PseudoActiveSourceInteractionUPLT {

  private final static int BUFSIZE = 10000;
  private static Logger logger = PackageLogger.getLogger(
  	"com.sap.b1i.xcl_file","FileAdapterMsgs");
  private int accessDelay;
  private String basePath;
  private String filePattern;
  private AdapterCallback cb;
  private FilePattern fip;
  
  // This is a negatively-defaulted flag whose usage is reserved
  // for the sake of regression tests
  private boolean sabotageRedo = false;

  /**
   * Gets the input checker associated with this adapter
   */
	public InputChecker getInputChecker(AdapterProperties globalSettings) {
    return new FileChecker(globalSettings);
  }
  
  /**
   * Reads the whole content of the matching input file under a file lock and passes it
   * to the next stadium by the call <br>
   * UPLTAdapterOutputStream.appendData. Also the file name property is set.
   *
   */
  public void get(B1iAdapterInputProperties inProps,UPLTAdapterOutputStream retrievedPayload,
    IPOStepURI currUri,DBLayer.DBConnection dbConn) throws XcelleratorException {
    sabotageRedo = false;
    String sabotage = inProps.getProperty("fil.sabotage");
    if (sabotage != null && sabotage.equals("true")) {
      sabotageRedo = true;
    }
    String fileName=null;
    String newName = inProps.getProperty("fil.filename");
    if (newName != null) {
    	if (!newName.equals("") ) {
	    	fileName = fip.getAbsoluteFileName(newName, true);
    	}
    	
    } else {
      fileName = fip.getFirstRangeName();
    }
    if (fileName == null) {
    	return;		
    }
    
    FileInputStream inFile = null;
    RandomAccessFile raf = null;
    FileLock lock = null;
    try {
      cb.doWAL(fileName, null);
			if (accessDelay > 0) {
				Thread.sleep(accessDelay*1000);
			}
      raf = new RandomAccessFile(fileName, "rw");
      inFile = new FileInputStream(raf.getFD());
			FileChannel fc = raf.getChannel();
			lock = fc.tryLock();
			if (lock == null) {
        throw new RuntimeException("Unable to acquire lock for file: " + fileName);
      }
			
      int available = inFile.available();

      if (available == 0) {
        return;
      }
      retrievedPayload.setProperty("fil.filename", fileName);
     int ext = fileName.lastIndexOf('.');
     if (ext != -1) {
       String plType = fileName.substring(ext+1);
       plType = plType.toLowerCase();
       retrievedPayload.statePlType(plType);
     }
      while (available > 0) {
        int toRead = BUFSIZE;
        byte[] buffer = new byte[toRead];
        if (available < BUFSIZE) {
          toRead = available;
        }
        int didRead = inFile.read(buffer, 0, toRead);
        retrievedPayload.appendData(buffer, 0, didRead);
        available -= didRead;
      }
    }catch (Exception ex) {   
    	throw new XcelleratorException(ex);
    }finally {
      if (inFile != null)
        try {
					if (lock != null) {
						lock.release();
					}
          if (raf != null) {
            raf.close();
          }
          inFile.close();
        } catch (IOException ex) {
          //ignore. thrown out when trying to close up an already closed stream
        }
      inFile = null;
    }
  }

  /**
   * Will be called after the adapter instance has been created.
   * Place initialization code here.
   * 
   * @param globalSettings the global settings defined for this simple adapter, i.e.
   *        those that are attached to the adapter itself.
   * @param instanceSettings the settings for this adapter instance. These field values
   *        are typically used at runtime to override the default values specified in the
   *        global Adapter Settings section.
   * @param callback handle to a callback provided by the X-Cellerator runtime environment
   *        that may be used to get access to generic X-Cellerator services.
   * @param baseDir the directory where this adapter is running in.
   * @exception XcelleratorException thrown if for some reason the adapter instance
   *            cannot be created.
   */
  public void afterCreate(AdapterProperties globalSettings,
    AdapterProperties instanceSettings, AdapterCallback callback, String baseDir)
    throws XcelleratorException {
    cb = callback;
    basePath = globalSettings.getProperty("basePath", "");
    if (basePath.startsWith("$LIBDIR")) {
      String rest = basePath.substring("$LIBDIR".length());
      basePath = baseDir + rest;
    }
    String ac = globalSettings.getProperty("accessDelay", "0");
    if (basePath.length() == 0) {
      basePath = System.getProperty("java.io.tmpdir");
      if (basePath.endsWith(File.separator)) basePath = basePath.substring(0, basePath.length() - 1);
      logger.log(Level.INFO, "004", basePath);
    }
    try {
      accessDelay = Integer.parseInt(ac);
    } catch (NumberFormatException ex) {
      throw new XcelleratorException(ex);
    }
    
    filePattern = instanceSettings.getProperty("filePattern", "");
    if (filePattern.startsWith("$LIBDIR")) {
      String rest = filePattern.substring("$LIBDIR".length());
      filePattern = baseDir + rest;
    } else if (filePattern.startsWith("[-]$LIBDIR")) {
      String rest = filePattern.substring("[-]$LIBDIR".length());
      
      filePattern = "[-]" + baseDir + rest;
    }
    fip = new FilePattern(filePattern, basePath, true);
  }

  /**
   * Will be called exactly once before the adapter instance will be released.
   * At this point you can dispose any resources allocated during #afterCreate
   * within your adapter implementation. In case some unrecoverable error happens
   * and something prevents the call to this method, the affected XRE java machine
   * would have to be killed in order to make sure that the previously allocated
   * resources are de-allocated as well.
   * 
   * @exception XcelleratorException thrown if resource de-allocation fails
   */
  public void mustDestroy() throws XcelleratorException {
  }

	/**
	 * Called by the XPE before the adapter will be used for
	 * the invocation of any of the put/get callbacks.
	 * This will allow to implement some kind of internal keep-alive sort of
	 * logic that notifies the adapter when it will likely be used next time.
	 * @return always true
	 */
	public boolean isUsable() {
		return true;
	}

  /**
   * Removes the input file that has been read during the get call.
   *
   * @param redoInfo the name of the file that has been supplied to the WAL
   *        during the get call.
   * @exception XcelleratorException thrown, if the file could not be deleted
   *            and therefore falls back to manual administration.
   */
  public void redo(Object redoInfo) throws XcelleratorException {
  if (sabotageRedo) {
      sabotageRedo = false;
      throw new XcelleratorException(new Exception(
      "Did sabotage FilIAdapter.redo ()!"));
    }
    String fileName = (String)redoInfo;
    File fi = new File(fileName);
    if (!fi.delete()) {
    	if(fi.exists()){
       throw new FileAdapterException(7, fileName);
     }
    }
  }

  /**
   * @param undoInfo
   * @throws XcelleratorException
   */
  public void undo(Object undoInfo) throws XcelleratorException {
  }

  /**
   * Pings the destinations that are associated with this simple adapter at
   * runtime as well as design-time (using the Adapter Designer).
   *
   * @param glbSettings contains the settings that are attached to the adapter
   *        itself, i.e. the global settings.
   * @param instSettings contains the settings associated with the adapter
   *        instance. These field values may or may not overwrite the
   *        default values specified in the global settings section of the
   *        Adapter xml spec.
   * @param baseDir this directory contains all java jar files that are required for
   *        the startup of the affected java virtual machine.
   * @return an instance of {@link PingResult} providing information if the
   *         ping was successful and an error message if it wasn't. The object
   *         returned from this method may never be <b>null</b>.
   * @exception XcelleratorException thrown of any internal error which
   *            prevents any meaningful status information
   */
  public PingResult ping(AdapterProperties glbSettings,
    AdapterProperties instSettings, String baseDir) throws XcelleratorException {
    String path = fip.getWorkDir();
    File dest = new File(path);
    boolean ret = dest.isDirectory();

    PingResult res = new PingResult(ret);

    if (!ret) {
      String errMsg = PackageLogger.getMsg(logger,"003") + " " + path;//$NON-NLS-1$
      res.setResultTxt(errMsg);
    }
    return res;
  }

  /**
   * Use the same value as the adapterName
   */
  public String adapterName() {
    return "FILI";
  }

  /**
   * Version number of the adapter in the format: <mayorVersion>.<minorVersion>
   */
  public String getVersion() {
    return "1.2.2";
  }

  /**
   * Determines, if this adapter is compatible with the adapter for which the
   * given version string has been provided.
   *
   * @param version the version of another adapter in the format
   *        <mayorVersion>.<minorVersion>
   * @return either true or false.
   */
  public boolean isCompatibleTo(String version) {
    return true;
  }
}
