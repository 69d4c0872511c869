package com.sap.b1i.xcl_file;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.xcellerator.AdapterLifeCycle;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveSinkInteractionUPLT;
import com.sap.b1i.xcellerator.UPLTAdapterInputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

/**
 * Passive Sink Adapter class writes data to a single file.<br>
 * The file operations are recorded in the WAL and carried out by FileUtil.
 */

public class FileOAdapter extends FileAdapter
  implements PassiveSinkInteractionUPLT, AdapterLifeCycle {
	
  /**
   * Write the callPayload onto disk.
   * The mode AdapterProperty indicates write operation mode.
   * Possovle modes are: append, overwrite, rename, delete and write indicating current operation
   * The Adapter Property fil.filename provides the target file.
   * It overrides file name that was got from ipo step configuration
   */
  public void put(UPLTAdapterInputStream callPayload,IPOStepURI currUri,
    DBLayer.DBConnection dbConn) throws XcelleratorException {

    String mode = callPayload.getProperty("filo.mode");
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(FileOAdapter.class.getName(),
      "put", "current mode is: " + mode);
    }

    if (null == filePattern || filePattern.isEmpty() || filePattern.equalsIgnoreCase("''")) {
      throw new FileAdapterException(21);
    }
    if (mode == null || mode.length() == 0) {
      if (logger.isLoggable(Level.FINER)) {
        logger.finer("filo.mode is not specified, fall back to the old write-solution");
      }
      //properly initialized FilePattern contains absolute path name,
      //passed into it in File Out adapter afterCreate()
      new FileUtil().oriwrite(callPayload, cb, fip);
      return;
    }

    ByteArrayOutputStream payload = new ByteArrayOutputStream();
    int plLength=0;
    while (callPayload.availableNext() > 0) {
      byte[] buffer = new byte[BUFSIZE];
      int len = callPayload.readData(buffer);
              	
      payload.write(buffer, 0, len);
      plLength+=len;
    }
  	
    try {
      payload.close();
    } catch (IOException e) {
    	e.printStackTrace();
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.finer("Incoming file payload is: \r\n" + payload);
    }
    
    String fileName = FilePAdapter.XmlEscapeHelper.deescapeXml(callPayload.getProperty("fil.filename"));
    RedoInfo redoInfo = new RedoInfo();
	redoInfo.setMode(mode);
	redoInfo.setPayload(payload.toByteArray());
	logger.info("File Out adapter file name: " + fileName);

    if (MODE_OVERWRITE.equalsIgnoreCase(mode)) {
      if (fileName == null) {
        if (!fip.isConcreteFilePattern()) {
          throw new FileAdapterException(4);
        }
        fileName = fip.getEffectivePattern();
      }
      // reject names that move up out of the target directory
      String sToCheckFor = ".." + System.getProperty("file.separator");
      boolean hasParentDirRef = fileName.replace('/', File.separatorChar).toLowerCase().contains(sToCheckFor.toLowerCase());
      if (hasParentDirRef) {
        throw new FileAdapterException(10, fileName);
      }
      fileName = fip.getAbsoluteFileName(fileName, false);
      FileUtil.checkFile(fileName);
      redoInfo.setFilename(fileName);
      cb.doWAL(redoInfo, null);
    } else if (MODE_APPEND.equalsIgnoreCase(mode)) {
      if (fileName == null) {
        if (!fip.isConcreteFilePattern()) {
          throw new FileAdapterException(4);
        }
        fileName = fip.getEffectivePattern();
      }
      // reject names that move up out of the target directory
      String sToCheckFor = ".." + System.getProperty("file.separator");
      boolean hasParentDirRef = fileName.replace('/', File.separatorChar).toLowerCase().contains(sToCheckFor.toLowerCase());
      if (hasParentDirRef) {
        throw new FileAdapterException(10, fileName);
      }
      fileName = fip.getAbsoluteFileName(fileName, false);
      FileUtil.checkFile(fileName);
      File fi = new File(fileName);
    	
      callCount++;
      if (callCount == 1) {
    	ep = plLength;
    	if (fi.exists() && fi.isFile()) {
    		ep += fi.length();
    	}
      } else {
      	ep += plLength;
      }
      redoInfo.setEp(ep);
      redoInfo.setFilename(fileName);
      cb.doWAL(redoInfo, null);
    } else if (MODE_DELETE.equalsIgnoreCase(mode)) {
      if (fileName == null) {
        fileName = fip.getEffectivePattern();
      }
      // reject names that move up out of the target directory
      String sToCheckFor = ".." + System.getProperty("file.separator");
      boolean hasParentDirRef = fileName.replace('/', File.separatorChar).toLowerCase().contains(sToCheckFor.toLowerCase());
      if (hasParentDirRef) {
        throw new FileAdapterException(10, fileName);
      }
      fileName = fip.getAbsoluteFileName(fileName, false);
      File fi = new File(fileName);
      redoInfo.setFilename(fileName);
      cb.doWAL(redoInfo, null);
    } else if (MODE_WRITE.equalsIgnoreCase(mode)) {
      fileName = (new FileUtil()).retrieveFilename(callPayload, fip, false);
      FileUtil.checkFile(fileName);
      redoInfo.setFilename(fileName);
      /**Pass file name instead of payload because payload may exceed
	   * WAL max length. File name should be OK.*/
      cb.doWAL(redoInfo, fileName);
    } else if(mode.startsWith(MODE_RENAME)){
			/**
			 * If the callPayload is empty, the old filename is not possible to get here.
			 */
			int idx = mode.indexOf(" ");
			String newname = null;
      fileName = fip.getEffectivePattern();
      FileUtil.checkFile(fileName);
      redoInfo.setFilename(fileName);
      if(idx != -1)	{
				newname = mode.substring(idx).trim();
				String sToCheckFor = ".." + System.getProperty("file.separator");
				if (newname.replace('/', File.separatorChar).toLowerCase().contains(sToCheckFor.toLowerCase())) {
					throw new FileAdapterException(10, newname);
				}
				/**
				 * To avoid renaming the file to a directory which is going to be created
				 */
				String fname = fip.getAbsoluteFileName(newname, false);
				File f = new File(fname);
				if (f.exists()) {
					throw new FileAdapterException(16, fname);
				}
        File oldFile = new File(fileName);
        if (oldFile.exists() == false) {
          throw new FileAdapterException(20,
            fileName);
        }
      	logger.info("File Out adapter finished redo info with rename");
      	redoInfo.setNewname(fname);
      } 
      cb.doWAL(redoInfo, null);
		} else {
      logger.severe("File adapter doesn't support the mode " + mode);
      throw new FileAdapterException(12, mode);
    }

    if (logger.isLoggable(Level.FINER)) {
      logger.finer("Target file name is determined as " + fileName);
    }

  }
  /**
   * @see AdapterLifeCycle
   */
  public String adapterName() {
    return "FILO";
  }
  /**
   * @see AdapterLifeCycle
   */
  public String getVersion() {
    return "1.3.6";
  }

}
