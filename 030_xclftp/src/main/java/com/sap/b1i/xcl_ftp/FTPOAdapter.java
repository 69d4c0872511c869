/*
 * Writes a message payload to an FTP server as an outbound sink adapter. afterCreate stores the
 * base path, file pattern and default action and configures the shared FtpClient. put then buffers
 * the whole payload in memory and picks an action from the payload's ftp.override property or that
 * default. It runs the action through the client and disconnects afterwards, on success or
 * failure. Create, overwrite and append write under a name carrying a temporary suffix and rename
 * it to the target name afterwards.
 */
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

	private static Logger logger = PackageLogger.getLogger(
			"com.sap.b1i.xcl_ftp", "FtpAdapterMsgs");

	private String basePath;

	private String filePattern;

	/**
	 * Default action text from the instance setting named overwrite, used when the payload carries
	 * no ftp.override property.
	 */
	private String actionString;

	private AdapterCallback cb;

	/**
	 * One client shared by put, ping and afterCreate; mustDestroy sets it to null.
	 */
	private FtpClient fc = new DefaultFtpClient();

	/**
	 * Chunk size, in bytes, for each read from the payload stream.
	 */
	private static final int BUFSIZE = 10000;

	@Override
	public void put(UPLTAdapterInputStream payload, IPOStepURI currUri,
			DBLayer.DBConnection dbConn) throws XcelleratorException {

		// Locks on the runtime class, so puts from all instances of that class run one at a time,
		// not just puts on this object.
		synchronized (getClass()) {
			String fileName = filePattern;
			logger.info("FTP file pattern: " + fileName);

			String rawOverride = payload.getProperty("ftp.override");
			if (rawOverride == null)
				rawOverride = actionString;
			String override = rawOverride.trim().toLowerCase();

			String tempFileSuffix = payload.getProperty("ftp.tempFileSuffix");

			// A missing or blank ftp.tempFileSuffix falls back to .temp, so writing out.xml stages
			// through out.xml.temp.
			if (tempFileSuffix == null || tempFileSuffix.trim().equals(""))
				tempFileSuffix = ".temp";

			logger.info("Perceived FTP action override: " + override);
			String action = "";

			// Only the prefix is matched after trimming and lowercasing, so "Write", "create now"
			// and "rename new.txt" are all accepted; anything else fails with error 18.
			if (override.startsWith("create") || override.startsWith("write"))
				action = "create";
			else if (override.startsWith("overwrite"))
				action = "overwrite";
			else if (override.startsWith("append"))
				action = "append";
			else if (override.startsWith("delete"))
				action = "delete";
			else if (override.startsWith("rename"))
				action = "rename";
			else
				throw new FtpAdapterException(18, override);

			logger.info("action: " + action + "\n");

			// A slash anywhere in the override passes false as throwException to every client
			// call; "overwrite/x" still selects overwrite.
			boolean throwException = true;
			if (override.contains("/"))
				throwException = false;

			if (fileName == null) {
				throw new FtpAdapterException(20, fileName);
			}
			ByteArrayOutputStream outPayload = new ByteArrayOutputStream();
			int plLength = 0;
			byte[] content;

			// Drains the payload into memory; a chunk may be shorter than BUFSIZE, so only len
			// bytes are copied.
			while (payload.availableNext() > 0) {
				byte[] buffer = new byte[BUFSIZE];
				int len = payload.readData(buffer);
				outPayload.write(buffer, 0, len);
				plLength += len;
			}
			content = outPayload.toByteArray();

			try {
				outPayload.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				// write the log
				cb.doWAL(null, fileName);
				// Connects only when the client reports itself unusable, so an open connection is
				// reused.
				if (!fc.isUsable())
					fc.connect();
				String tempFileName = fileName + tempFileSuffix;
				if (action.equalsIgnoreCase("create")) {
					// For create, the pattern's question marks are replaced by the first free
					// number before the temp name is built from it.
					String generatedFileName = checkAndGenerateNumberedFileName(fileName);
					tempFileName = generatedFileName + tempFileSuffix;
					fc.create(content, generatedFileName, tempFileName,
							throwException);
					fc.rename(tempFileName, generatedFileName, throwException);
				} else if (action.equalsIgnoreCase("overwrite")) {
					// Overwrite and append move the existing file to the temp name, write to it,
					// then move it back; the put flag is true for overwrite and false for append.
					fc.rename(fileName, tempFileName, throwException);
					fc.put(content, tempFileName, true, throwException);
					fc.rename(tempFileName, fileName, throwException);
				} else if (action.equalsIgnoreCase("append")) {
					fc.rename(fileName, tempFileName, throwException);
					fc.put(content, tempFileName, false, throwException);
					fc.rename(tempFileName, fileName, throwException);
				} else if (action.equalsIgnoreCase("delete")) {
					fc.delete(fileName, throwException);
				} else if (action.equalsIgnoreCase("rename")) {
					// The new name is the second space-separated token of the override with its
					// case kept, e.g. "rename Done.xml" moves the file to Done.xml; without a
					// space nothing is renamed.
					if (override.contains(" ")) {
						String newName = rawOverride.trim().split(" ")[1];
						fc.rename(fileName, newName, throwException);
					}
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

	@Override
	public void afterCreate(AdapterProperties globalSettings,
			AdapterProperties instanceSettings, AdapterCallback callback,
			String baseDir) throws XcelleratorException {
		this.cb = callback;
		// The global basePath is added to a new FTPO property set built from the instance
		// settings, and that set is what the client receives.
		basePath = globalSettings.getProperty("basePath", "");
		filePattern = instanceSettings.getProperty("filePattern", "");
		actionString = instanceSettings.getProperty("overwrite", "").trim();

		AdapterProperties prps = new AdapterProperties("FTPO",
				instanceSettings);
		prps.setProperty("basePath", basePath);

		logger.info("FTP Out Adapter after create handing over to ftp client.");

		fc.afterCreate(prps);
	}

	@Override
	public PingResult ping(AdapterProperties globalSettings,
			AdapterProperties instanceSettings, String baseDir)
			throws XcelleratorException {
		basePath = globalSettings.getProperty("basePath", "");
		// Starts as success; any exception while configuring the client turns it into a failure
		// carrying the exception message. This reconfigures the same client field that put uses.
		PingResult res = new PingResult(true);
		try {
			AdapterProperties prps = new AdapterProperties("FTPO",
					instanceSettings);
			prps.setProperty("basePath", basePath);

			fc.afterCreate(prps);
		} catch (Exception e) {
			res = new PingResult(false);
			res.setResultTxt(e.getMessage());
		}
		return res;
	}

	@Override
	public void mustDestroy() throws XcelleratorException {
		// With the client set to null, isUsable returns false from then on.
		if (fc != null) {
			fc.mustDestroy();
			fc = null;
		}
		cb = null;
	}

	@Override
	public boolean isUsable() {
		try {
			if (fc != null && fc.isUsable()) {
				return true;
			} else {
				return false;
			}
		} catch (FtpAdapterException e) {
			logger.warning(e.getMessage());
			return false;
		}
	}

	@Override
	public void redo(Object redoInfo) throws XcelleratorException {
		return;
	}

	@Override
	public void undo(Object undoInfo) throws XcelleratorException {
		return;
	}

	@Override
	public String adapterName() {
		return "FTPO";
	}

	@Override
	public String getVersion() {
		return Version.getVersion();
	}

	@Override
	public boolean isCompatibleTo(String version) {
		return true;
	}

	/**
	 * Turns the first run of question marks into a zero-padded counter, starting at 1 and rising
	 * until the client reports no such file. For out???.xml with out001.xml present, the result is
	 * out002.xml. A name without a question mark is returned unchanged. Numbers wider than the run
	 * get more digits, such as 1000 for three marks.
	 */
	private String checkAndGenerateNumberedFileName(String fileNameWithPattern)
			throws XcelleratorException {
		String patternedFileName;
		if (!fileNameWithPattern.contains("?"))
			patternedFileName = fileNameWithPattern;
		else {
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

			// String.replace changes every occurrence of the run, not only the first.
			String tempName = fileNameWithPattern.replace(
					questionMarkDenotion, resultNumberString);

			// Any client error during the search, including the check after the loop, is reported
			// as error 15 with its message.
			try {
				while (fc.isExist(tempName)) {
					currentNumber++;
					resultNumberString = String.format(formatPattern,
							currentNumber);
					tempName = fileNameWithPattern.replace(
							questionMarkDenotion, resultNumberString);
				}
				if (fc.isExist(tempName))
					throw new FtpAdapterException(15, tempName);
			} catch (Exception e) {
				throw new FtpAdapterException(15, e.getMessage());
			}
			patternedFileName = tempName;
		}
		return patternedFileName;
	}

	private static String removeXmlDeclaration(String retMsg) {
		String startIdentifier = "<?xml version=";
		String endIdentifier = "?>";
		int begIndex = retMsg.indexOf(startIdentifier);
		int endIndex = retMsg.indexOf(endIdentifier, begIndex);
		if ((begIndex >= 0) && (endIndex >= 0) && (begIndex < endIndex)) {
			return retMsg.substring(endIndex + endIdentifier.length());
		}
		return retMsg;
	}
}
