/*
 * Reads from an FTP server as an inbound source adapter, either downloading one file or returning
 * a directory listing as XML. afterCreate stores the file pattern, mode and base path and hands
 * the properties to the shared FtpClient. get copies per-call flags from the input properties into
 * fields, writes the result into the output stream and disconnects. When ftp.delete is true the
 * connection stays open after a download, and redo later deletes that file using the stored
 * fields, so redo depends on the preceding get. Errors are either rethrown or written into the
 * payload as an XML error document.
 */
package com.sap.b1i.xcl_ftp;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveSourceInteractionUPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.util.logging.Logger;

public class FTPPAdapter implements PassiveSourceInteractionUPLT {
	private static Logger logger = PackageLogger.getLogger(
			"com.sap.b1i.xcl_ftp", "FtpAdapterMsgs");
	private String basePath;
	private String filePattern;
	/**
	 * deleteFlag, count and offset are overwritten on every get; redo reads deleteFlag as the last
	 * call left it.
	 */
	private String deleteFlag;
	private String mode;
	private String count;
	private String offset;

	private String destination;

	private AdapterCallback cb;
	private FtpClient fc = new DefaultFtpClient();

	@Override
	public void get(B1iAdapterInputProperties inProps,
			UPLTAdapterOutputStream payload, IPOStepURI currUri,
			DBLayer.DBConnection dbConn) throws XcelleratorException {
		deleteFlag = inProps.getProperty("ftp.delete");
		count = inProps.getProperty("ftp.count");

		if (count == null)
			count = "";

		offset = inProps.getProperty("ftp.offset");

		if (offset == null)
			offset = "0";
		boolean throwException = false;
		// True unless ftp.throwexception equals false ignoring case; a missing property also gives
		// true.
		throwException = (!"false".equalsIgnoreCase(inProps.getProperty("ftp.throwexception")));

		String fileName = filePattern;
		// A blank mode falls back to getFile, the same default afterCreate uses.
		if (mode == null || mode.equals(""))
			mode = "getFile";

		try {
			cb.doWAL(fileName, null);
			if (!fc.isUsable())
				fc.connect();

			payload.setProperty("ftp.filename", fileName);

			if (mode.equalsIgnoreCase("getFile")) {
				// The payload type is the extension after the last dot, lowercased, e.g.
				// Orders.XML gives xml; a name without a dot sets no type here.
				int ext = fileName.lastIndexOf('.');
				if (ext != -1) {
					String plType = fileName.substring(ext + 1);
					plType = plType.toLowerCase();
					payload.statePlType(plType);
				}

				// Input properties are copied onto the payload with XML escaping, except xcl.*
				// ones and fil.filename; bpm.pltype is not copied but states the payload type
				// again, after the extension-based call.
				String[] propNames = inProps.enumProperties();
				for (int i = 0; i < propNames.length; i++) {
					if (propNames[i].equals("bpm.pltype"))
						payload.statePlType(inProps.getProperty(propNames[i]));
					else if (propNames[i].startsWith("xcl.")
							|| propNames[i].equals("fil.filename")) {
						continue;
					} else {
						payload.setProperty(propNames[i],
								XmlEscapeHelper.escapeXml(inProps
										.getProperty(propNames[i])));
					}
				}

				logger.info("FTP In adapter downloading file by the name: "
						+ fileName);
				// An empty ftp.count downloads the whole file; otherwise count and offset, whose
				// default is "0", are passed to the client as given.
				if (count.equalsIgnoreCase(""))
					fc.get(new AdapterOutputStreamWrapper(payload), fileName);
				else
					fc.get(payload, fileName, count, offset);
				logger.info("FTP In Atom delete flag is set to: " + deleteFlag);
				// with the delete flag set the connection stays open so redo can delete the file
				if (deleteFlag == null || !deleteFlag.equalsIgnoreCase("true")) {
					fc.disconnect();
				}
			} else if (mode.equalsIgnoreCase("getList")) {
				logger.info("FTP In adapter getting the list files under the directory: "
						+ fileName);
				// The listing is built as one string, written through the wrapper in one call, and
				// the payload is then marked as xml.
				byte[] resultBytes = assembleXMLPayload(fc.list(fileName),
						fileName).getBytes();
				AdapterOutputStreamWrapper wrapper = new AdapterOutputStreamWrapper(
						payload);
				wrapper.write(resultBytes);
				payload.statePlType("xml");
				wrapper.close();
				fc.disconnect();
			}

		} catch (Exception ex) {
			// The connection is closed on every failure, even when the delete flag would have kept
			// it open.
			try {
				fc.disconnect();
			} catch (Exception de) {
				logger.warning(de.getMessage());
			}
			if (throwException) 
				throw new XcelleratorException(ex);			
			else {
				// With exceptions switched off, the error is delivered as data: an ftppError XML
				// built from the base path, file pattern and message is appended to the payload.
				String exceptionContent = Utilities.wrapException("ftppError",
						basePath, filePattern, ex.getMessage()).toString();
				payload.statePlType("xml");
				byte[] exceptionBytes = exceptionContent.getBytes();
				payload.appendData(exceptionBytes, 0,
						exceptionBytes.length);
			}
		}
	}

	@Override
	public void afterCreate(AdapterProperties globalSettings,
			AdapterProperties instanceSettings, AdapterCallback callback,
			String baseDir) throws XcelleratorException {
		this.cb = callback;
		basePath = globalSettings.getProperty("basePath", "");
		filePattern = instanceSettings.getProperty("filePattern", "");

		mode = instanceSettings.getProperty("mode", "getFile");
		destination = instanceSettings.getProperty("destination", "");
		AdapterProperties prps = new AdapterProperties("FTPP",
				instanceSettings);
		prps.setProperty("basePath", basePath);

		// Only setPrps is called on the client here, whereas ping calls its afterCreate.
		fc.setPrps(prps);
	}

	@Override
	public PingResult ping(AdapterProperties globalSettings,
			AdapterProperties instanceSettings, String baseDir)
			throws XcelleratorException {
		basePath = globalSettings.getProperty("basePath", "");
		PingResult res = new PingResult(true);
		try {
			AdapterProperties prps = new AdapterProperties("FTPP",
					instanceSettings);
			prps.setProperty("basePath", basePath);
			fc.afterCreate(prps);

			// The existence check uses the pattern and mode stored by afterCreate, not the
			// settings passed in. It runs only for a non-blank pattern and the exact,
			// case-sensitive mode getFile.
			if (filePattern != null
					&& !filePattern.trim().equals(""))
				if (mode != null && mode.equals("getFile"))
					if (!fc.isExist(filePattern)) {
						res = new PingResult(false);
						res.setResultTxt("File not found: "
								+ filePattern);
					}
		} catch (Exception e) {
			res = new PingResult(false);
			res.setResultTxt(e.getMessage());
		}
		return res;
	}

	@Override
	public String adapterName() {
		return "FTPP";
	}

	@Override
	public String getVersion() {
		return Version.getVersion();
	}

	@Override
	public boolean isCompatibleTo(String version) {
		return true;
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
	public void mustDestroy() throws XcelleratorException {
		if (fc != null) {
			fc.mustDestroy();
			fc = null;
		}
		cb = null;
	}

	@Override
	public void redo(Object redoInfo) throws XcelleratorException {
		// Deletes the file only when the connection is still usable, the last get had ftp.delete
		// true, the mode is getFile and the file still exists. Otherwise nothing happens and the
		// connection stays as it is.
		if (fc.isUsable()
				&& deleteFlag != null
				&& deleteFlag.equalsIgnoreCase("true")
				&& mode.equalsIgnoreCase("getFile")
				&& fc.isExist(filePattern)) {
			fc.delete(filePattern);
			fc.disconnect();
		}
	}

	@Override
	public void undo(Object undoInfo) throws XcelleratorException {

	}

	/**
	 * Builds one FileList element with one empty File element per entry, every attribute in single
	 * quotes. Directory, name and path are escaped; the other attributes are inserted as their
	 * plain string values. Example: dir /in with a.txt gives <FileList dir='/in'><File
	 * name='a.txt' ...></File></FileList>.
	 */
	private static String assembleXMLPayload(AbstractFileTransferClient.FtpFile[] listOfFiles,
			String directory) {
		String segment = "<FileList dir='" + XmlEscapeHelper.escapeXml(directory) + "'>";
		for (int i = 0; i < listOfFiles.length; i++) {
			AbstractFileTransferClient.FtpFile currentFile = listOfFiles[i];

			segment += "<File name='" + XmlEscapeHelper.escapeXml(currentFile.getName()) + "' path = '"
					+ XmlEscapeHelper.escapeXml(currentFile.getPath()) + "' permission = '"
					+ currentFile.getPermission() + "' type = '"
					+ currentFile.getType() + "' size = '"
					+ currentFile.getSize() + "' owner = '"
					+ currentFile.getUser() + "' group = '"
					+ currentFile.getGroup() + "'>" + "</File>";
		}
		segment += "</FileList>";
		return segment;
	}

	/**
	 * String helpers that escape, unescape and strip XML text using regular expressions.
	 */
	static class XmlEscapeHelper {
		public static String escapeXml(String s) {
			// The lookahead skips ampersands that already start an amp, lt, gt, apos or quot
			// entity, so "a & b" becomes "a &amp; b" while "&lt;" stays as it is. Null and empty
			// strings are returned unchanged.
			if (s == null || s.equals(""))
				return s;
			else
				return s.replaceAll("&(?!(amp|lt|gt|apos|quot);)", "&amp;")
						.replaceAll("<", "&lt;").replaceAll(">", "&gt;")
						.replaceAll("'", "&apos;").replaceAll("\"", "&quot;");
		}

		public static String deescapeXml(String s) {
			// &amp; is decoded last, so "&amp;lt;" becomes "&lt;" rather than "<".
			if (s == null || s.equals(""))
				return s;
			else
				return s.replaceAll("&lt;", "<")
						.replaceAll("&gt;", ">").replaceAll("&apos;", "'")
						.replaceAll("&quot;", "\"").replaceAll("&amp;", "&");
		}

		public static String removeXmlProlog(String s) {
			String result = s;
			// Drops everything up to and including the first ?>, so "<?xml version='1.0'?><a/>"
			// gives "<a/>"; null, or text without ?>, is returned unchanged.
			if(s != null && s.indexOf("?>") != -1)
				result = s.substring(s.indexOf("?>") + 2);
			return result;
		}
	}

}
