package com.sap.b1i.xcl_ftp;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveSinkInteractionUPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.UPLTAdapterInputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

/**
 * FTP Out Adapter
 * The parameter "ftp.override" determines what's to be done by the Adapter (create/write, overwrite, append or delete)
 */
public class FTPOAdapter implements PassiveSinkInteractionUPLT {
	
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcl_ftp", "FtpAdapterMsgs"); 
	private String basePath;
	private String filePattern;
	private String actionString;
		
	private AdapterCallback cb;
    private FtpClientImpl fc = new FtpClientImpl();
    
    private static final int BUFSIZE = 10*1000;

	/** 
	 * Implementation of SinkInteraction method put.
     * 
     * The parameter "ftp.override" determines what's to be done by the Adapter (create/write, overwrite, append or delete)
	 * @param pl valid payload.
	 * @param currUri current URI
	 * @param conn database connection.
	 * @throws XcelleratorException if anything goes wrong. 
	 */
	public void put(UPLTAdapterInputStream pl, IPOStepURI currUri, DBLayer.DBConnection conn)
			throws XcelleratorException {
		
		synchronized (getClass()) {

			String fileName = filePattern;

			logger.info("FTP file pattern: " + fileName);

			String override = pl.getProperty("ftp.override");
			if (override == null)
				override = actionString;
			override = override.trim().toLowerCase();

			logger.info("Perceived FTP action override: " + override);
			String action = "";

			if (override.startsWith("create") || override.startsWith("write"))
				action = "create";
			else if (override.startsWith("overwrite"))
				action = "overwrite";
			else if (override.startsWith("append"))
				action = "append";
			else if (override.startsWith("delete"))
				action = "delete";
			else
				throw new FtpAdapterException(18, override);

			logger.info("action: " + action + "\n");

			/*
			 * The ftp client throws exceptions unless the override value
			 * contains a slash.
			 */
			boolean throwException = true; 
			
			if (override.contains("/"))
				throwException = false; 
			
			// check empty file name - doesn't make any sense
			if (fileName == null)
				throw new FtpAdapterException(20, fileName);
 
			// read the whole payload into memory
			ByteArrayOutputStream outPayload = new ByteArrayOutputStream();
			int plLength = 0;
			while (pl.availableNext() > 0) {
				byte[] buffer = new byte[BUFSIZE];
				int len = pl.readData(buffer);
				outPayload.write(buffer, 0, len);
				plLength += len;
			}// end of while

			byte[] content = outPayload.toByteArray(); 
			
			
			try {
				// close the temp output stream stream
				outPayload.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				cb.doWAL(null, fileName);
				if (!fc.isUsable())
					fc.connect();

				String tempFileName = fileName + ".temp";

				if (action.equalsIgnoreCase("create")) {
					// check and generate a unique name
					String generatedFileName = checkAndGenerateNumberedFileName(fileName);

					// set temp name
					tempFileName = generatedFileName + ".temp";
					fc.create(content, tempFileName, throwException);
					fc.rename(tempFileName, generatedFileName, throwException);
				} else if (action.equalsIgnoreCase("overwrite")) {
					// mark the file to be overwritten
					fc.rename(fileName, tempFileName, throwException);
					fc.put(content, tempFileName, true, throwException);
					//rename the temp file
					fc.rename(tempFileName, fileName, throwException);
				} else if (action.equalsIgnoreCase("append")) {
					fc.rename(fileName, tempFileName, throwException);
					// put the file into the directory	
					fc.put(content, tempFileName, false, throwException);
					fc.rename(tempFileName, fileName, throwException);
				} else if (action.equalsIgnoreCase("delete"))
					fc.delete(fileName, throwException);

				fc.disconnect();
			} catch (Exception ex) {
				try {
					fc.disconnect();
				} catch (Exception e) {
					logger.warning(e.getMessage());
				}
				throw new XcelleratorException(ex);
			}

		}// end of synchronized
	}

	/**
	 * Implementation of InteractionUPLT method afterCreate.
	 * 
	 * @param gprop
	 *            global properties.
	 * @param iprop
	 *            instance properties.
	 * @param cb
	 *            callback object to do WAL and receive token.
	 * @param baseDir
	 *            dir where class files reside.
	 * @throws XcelleratorException
	 *             if anything goes wrong.
	 */
	public void afterCreate(AdapterProperties gprop, AdapterProperties iprop,
			AdapterCallback cb, String baseDir) throws XcelleratorException {

		this.cb = cb;
		basePath = gprop.getProperty("basePath", "");
		filePattern = iprop.getProperty("filePattern", "");
		actionString = iprop.getProperty("overwrite", "").toLowerCase().trim();
		AdapterProperties prps = new AdapterProperties("FTPO", iprop);
		prps.setProperty("basePath", basePath);

		logger.info("FTP Out Adapter after create handing over to ftp client.");
		fc.afterCreate(prps);
	}

	/**
	 * Implementation of InteractionUPLT method ping.
	 * 
	 * @param gprop
	 *            global properties.
	 * @param iprop
	 *            instance properties.
	 * @param baseDir
	 *            dir where class files reside.
	 * @return true if successful.
	 * @throws XcelleratorException
	 *             if anything goes wrong.
	 */
	public PingResult ping(AdapterProperties gprop, AdapterProperties iprop,
			String baseDir) throws XcelleratorException {

		basePath = gprop.getProperty("basePath", "");

		PingResult res = new PingResult(true);
		try {
			AdapterProperties prps = new AdapterProperties("FTPO", iprop);
			prps.setProperty("basePath", basePath);
			fc.afterCreate(prps);
		} catch (Exception e) {
			res = new PingResult(false);
			res.setResultTxt(e.getMessage());
		}

		return res;
	}

	/**
	 * Implementation of InteractionUPLT method mustDestroy. Must the class
	 * instance be destroyed.
	 * 
	 * @throws XcelleratorException
	 *             if anything goes wrong.
	 */
	public void mustDestroy() throws XcelleratorException {
		if (fc != null) {
			fc.mustDestroy();
			fc = null;
		}
		cb = null;
	}

	/**
	 * Implementation of InteractionUPLT method isUsable. Is the class instance
	 * still usable.
	 * 
	 * @return true if class instance is still usable.
	 */
	public boolean isUsable() {

		try {
			if (fc == null || !fc.isUsable())
				return false;
		} catch (FtpAdapterException fae) {
			logger.warning(fae.getMessage());
			return false;
		}

		return true;
	}

	
	/** 
	 * Implementation of PassiveSinkInteractionUPLT method redo.
     * Do Nothing
	 * @param redoInfo 
	 * @throws XcelleratorException
	 *             if anything goes wrong.
	 */
	public void redo(Object redoInfo) throws XcelleratorException {
		
	}

	/**
	 * Implementation of PassiveSinkInteractionUPLT method undo.
	 * Do Nothing
	 * 
	 * @param undoInfo
	 *            undo information
	 * @throws XcelleratorException
	 *             if anything goes wrong.
	 */
	public void undo(Object undoInfo) throws XcelleratorException {
		
	}

	/**
	 * Implementation of InteractionUPLT method adapterName.
	 * 
	 * @return adapters short name.
	 */
	public String adapterName() {
		return "FTPO";
	}

	/**
	 * Implementation of InteractionAPI method getVersion. Get the implementors
	 * version.
	 * 
	 * @return version string.
	 */
	public String getVersion() {
		return Version.getVersion();
	}

	/**
	 * Implementation of InteractionAPI method isCompatibleTo. Check if a
	 * specific interaction API version is supported.
	 * 
	 * @param version
	 *            version to check for
	 * @return true if compatible
	 */
	public boolean isCompatibleTo(String version) {
		return true;
	}

	/**
	 * this method is to check the special character in the file pattern and to
	 * generate the unique name for the target files
	 * 
	 * @param fileNameWithPattern
	 *            example: "receipt-???.xml"; we will substitute the ???
	 *            pattern and generate an unique filename, otherwise throw an
	 *            exception
	 * @return a string of the file name
	 * @throws XcelleratorException
	 */
	private String checkAndGenerateNumberedFileName(String fileNameWithPattern)
			throws XcelleratorException {
		
		String patternedFileName;

		// check if the pattern contains "?"
		if (!fileNameWithPattern.contains("?")) {
			return fileNameWithPattern;
		} else {
			int digit = 1;
			int index = fileNameWithPattern.indexOf("?");
			int firstIndex = index;
			String questionMarkDenotion = "?";
			index++;
			while (index < fileNameWithPattern.length()
					&& fileNameWithPattern.charAt(index) == '?') {
				digit++;
				index++;
				questionMarkDenotion += "?";
			}

			int currentNumber = 1;
			String formatPattern = "%0" + digit + "d";
			String resultNumberString = String.format(formatPattern,
					currentNumber);

			String tempName = fileNameWithPattern.replace(questionMarkDenotion,
					resultNumberString);

			try {
				
				// check the file name until it does not occur on the ftp
				// server
				while (fc.isExist(tempName)) {
					currentNumber++;
					resultNumberString = String
							.format(formatPattern, currentNumber);

					// replace the pattern substring with number
					tempName = fileNameWithPattern.replace(
							questionMarkDenotion, resultNumberString);
				}

				if (fc.isExist(tempName))
					throw new FtpAdapterException(
							15, tempName);

			} catch (Exception e) {
				throw new FtpAdapterException(15, e
						.getMessage());
			}

			patternedFileName = tempName;

		}// end of if

		return patternedFileName;

	}// end of method

	

	/**
	 * An util adapterFunction to remove the XML declaration in the Adapter.
	 * 
	 * @param retMsg message possibly starting with an xml declaration
	 * @return the message without the xml declaration
	 */
	
	private static String removeXmlDeclaration(String retMsg) {
		
		String startIdentifier = "<?xml version=";
		String endIdentifier = "?>";

		int begIndex = retMsg.indexOf(startIdentifier);
		int endIndex = retMsg.indexOf(endIdentifier, begIndex);

		// assure the successful index search
		if (begIndex >= 0 && endIndex >= 0 && begIndex < endIndex) {
			retMsg = retMsg.substring(endIndex + endIdentifier.length()
					);
		}

		return retMsg;
	}
}
