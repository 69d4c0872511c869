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

public class FTPOAdapter implements PassiveSinkInteractionUPLT {
	private static Logger logger;
	private String basePath;
	private String filePattern;
	private String actionString; 


	private AdapterCallback cb;
	private FtpFilePattern ftpFileP;
	
	
	private FtpClientImpl fc = new FtpClientImpl();

	private static final int BUFSIZE = 10000;


	static{
		logger = PackageLogger.getLogger("com.sap.b1i.xcl_ftp", "FtpAdapterMsgs");
	}

	/**
	 * put: A platform interface method used to send data to an endpoint system.
	 * 
	 * @param payload
	 * @param currUri
	 * @param dbConnection
	 * @throws XcelleratorException
	 */
	public void put(UPLTAdapterInputStream payload, IPOStepURI currUri,
			DBLayer.DBConnection dbConnection) throws XcelleratorException {
		synchronized (this.getClass()) {
			String fileName = filePattern;
			logger.info("FTP file pattern: " + fileName);
			String override = payload.getProperty("ftp.override");
			if (override == null) {
				override = actionString;
			}
			override = override.trim().toLowerCase();
			logger.info("Perceived FTP action override: " + override);
			String action = "";
			if (override.startsWith("create") || override.startsWith("write")) {
				action = "create";
			} else if (override.startsWith("overwrite")) {
				action = "overwrite";
			} else if (override.startsWith("append")) {
				action = "append";
			} else if (override.startsWith("delete")) {
				action = "delete";
			} else {
				throw new FtpAdapterException(18, override);
			}
			logger.info("action: " + action + "\n");

			boolean throwException = true;

			/*
			 * A '/' in the override suppresses exceptions on errors.
			 */
			if (override.contains("/")) {
				throwException = false;
			}

			if (fileName == null) {
				throw new FtpAdapterException(20, fileName);
			}
			int plLength = 0;
			// Write the payload
			ByteArrayOutputStream outPayload = new ByteArrayOutputStream();

			while (payload.availableNext() > 0) {
				byte[] buffer = new byte[BUFSIZE];
				int len = payload.readData(buffer);
				outPayload.write(buffer, 0, len);
				plLength = plLength + len;
			}
			byte[] content = outPayload.toByteArray();
			try {
				outPayload.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				cb.doWAL(null, fileName);
				if (!fc.isUsable()) {
					fc.connect();
				}

				/*
				 * Temporary name used while the file is written.
				 */
				String tempFileName = fileName + ".temp";

				if (action.equalsIgnoreCase("create")) {
					String generatedFileName = checkAndGenerateNumberedFileName(fileName);
					tempFileName = generatedFileName + ".temp";
					fc.create(content, tempFileName, throwException);
					fc.rename(tempFileName, generatedFileName, throwException);

				} else if (action.equalsIgnoreCase("overwrite")) {
					fc.rename(fileName, tempFileName, throwException);
					fc.put(content, tempFileName, true, throwException);
					fc.rename(tempFileName, fileName, throwException);


				} else if (action.equalsIgnoreCase("append")) {
					fc.rename(fileName, tempFileName, throwException);
					fc.put(content, tempFileName, false, throwException);
					fc.rename(tempFileName, fileName, throwException);

				} else if (action.equalsIgnoreCase("delete")) {
					fc.delete(fileName, throwException);
				}
				fc.disconnect();

			} catch (Exception ex) {
				try {
					fc.disconnect();
				} catch (Exception e) {
					logger.warning(e.getMessage());
				}
				throw new XcelleratorException(ex);
			}
		}

	}

	/**
	 * This method is invoked just before the Adapter is to be used at runtime, but after perhaps the adapter has already been used in the context of a Channel Designer session.
	 */
	public void afterCreate(AdapterProperties globalSettings,
			AdapterProperties instanceSettings, AdapterCallback callback,
			String baseDir) throws XcelleratorException {
		cb = callback;

		basePath = globalSettings.getProperty("basePath", "");
		filePattern = instanceSettings.getProperty("filePattern", "");
		actionString = instanceSettings.getProperty("overwrite", "").toLowerCase().trim();
		AdapterProperties prps = new AdapterProperties("FTPO", instanceSettings);
		prps.setProperty("basePath", basePath);
		logger.info("FTP Out Adapter after create handing over to ftp client.");
		fc.afterCreate(prps);
	}

	/**
	 * ping: Tests whether the adapter specified by the adapter interface URI can reach the remote opposite.
	 */
	public PingResult ping(AdapterProperties globalSettings,
			AdapterProperties instanceSettings, String baseDir)
			throws XcelleratorException {
		basePath = globalSettings.getProperty("basePath", "");
		PingResult res = new PingResult(true);
		try {
			AdapterProperties prps = new AdapterProperties("FTPO", instanceSettings);
			prps.setProperty("basePath", basePath);
			fc.afterCreate(prps);

		} catch (Exception e) {
			res = new PingResult(false);
			res.setResultTxt(e.getMessage());
		}
		return res;
	}

	/**
	 * mustDestroy(): Shut down the adapter.
	 */
	public void mustDestroy() throws XcelleratorException {
		if (fc != null) {
			fc.mustDestroy();
			fc = null;
		}
		ftpFileP = null;
		cb = null;
	}

	/**
	 * isUsable(): Returns whether the adapter is correctly connected to an external source.
	 */
	public boolean isUsable() {
        try {
            if (fc == null || !fc.isUsable()){
                return false;
            }
        } catch (FtpAdapterException e) {
            logger.warning(e.getMessage());
            return false;
        }
		return true;
	}

	/**
	 * redo(Object):Re-perform the adapter action represented by the redo information.
	 */
	public void redo(Object redoInfo) throws XcelleratorException {
		return;
	}

	/**
	 * undo: Re-perform the undo of the component using the specific undo information arg.
	 */
	public void undo(Object undoInfo) throws XcelleratorException {
		return;
	}
	
	/**
	 * adapterName(): Returns the name of the adapter.
	 */
	public String adapterName() {
		return "FTPO";
	}

	/**
	 * getVersion(): Returns the version number of the adapter.
	 */
	public String getVersion() {
		return Version.getVersion();
	}
	
	/**
	 * isCompatibleTo(): Determines whether this adapter’s version is compatible to the specified version, version specifies a version number of another adapter with the same name, true or false if this adapter and the adapter represented by this version are compatible.
	 */
	public boolean isCompatibleTo(String version) {
		return true;
	}

	/**
	 * Replaces the question marks in the pattern with the first free number.
	 * 
	 * @param fileNameWithPattern
	 * @return
	 * @throws XcelleratorException
	 */
	private String checkAndGenerateNumberedFileName(String fileNameWithPattern)
            throws XcelleratorException {
        String patternedFileName;

        if (!fileNameWithPattern.contains("?")) {
            /*
             * If Pattern does not contain any questionmark then the file
             * name is used as given.
             */
            patternedFileName = fileNameWithPattern;
        } else {
            int digit = 1;
            int index = fileNameWithPattern.indexOf("?");
            int firstIndex = index;

            String questionMarkDenotion = "?";
            index++;

            // Counting the questionmarks in the string
            while (index < fileNameWithPattern.length() && fileNameWithPattern.charAt(index) == '?') {
                digit++;
                index++;
                questionMarkDenotion += "?";
            }

            int currentNumber = 1;

            String formatPattern = "%0" + digit + "d";
            String resultNumberString = String.format(formatPattern, currentNumber);
            String tempName = fileNameWithPattern.replace(questionMarkDenotion, resultNumberString);

            try {
                while (fc.isExist(tempName)) {
                    currentNumber++;
                    resultNumberString = String.format(formatPattern, currentNumber);

                    tempName = fileNameWithPattern.replace(questionMarkDenotion, resultNumberString);
                }

                if (fc.isExist(tempName)) {
                    throw new FtpAdapterException(15, tempName);
                }
            } catch (Exception e) {
                throw new FtpAdapterException(15, e.getMessage());
            }
            patternedFileName = tempName;
        }
        return patternedFileName;
    }

    /**
     * Removes the XML declaration from the message
     * 
     * @param retMsg
     * @return
     */
    private static String removeXmlDeclaration(String retMsg) {
        String startIdentifier = "<?xml version=";
        String endIdentifier = "?>";
        int begIndex = retMsg.indexOf(startIdentifier);
        int endIndex = retMsg.indexOf(endIdentifier, begIndex);
        if (begIndex >= 0 && endIndex >= 0 && begIndex < endIndex) {
            return retMsg.substring(endIndex + endIdentifier.length());
        } else {
            return retMsg;
        }
    }
}
