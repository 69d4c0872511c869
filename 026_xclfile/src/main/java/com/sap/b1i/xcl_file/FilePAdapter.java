package com.sap.b1i.xcl_file;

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

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FilePAdapter implements PassiveSourceInteractionUPLT {
	static private Logger logger = PackageLogger.getLogger("com.sap.b1i.xcl_file", "FileAdapterMsgs");

	private String basePath;
	private String filePattern;
	private AdapterCallback cb;
	private FilePattern fip;
	private boolean hasMore = true;
	private boolean eofdelete = false;
	private String fileName = null;
	private String footprint;

	/**
	 * Reads from the specified input properties the parts of the instance data specific to the
	 * passive file adapter. From the received path and base path a file is opened and the contents is
	 * written to the output stream, in case the file was not changed since the given hash was
	 * computed. Offset and maximum size to read must be considered while reading data
	 * 
	 * @param inProps
	 *            the input properties containing information about path, position, offset, and so
	 *            on
	 * @param retrievedPayload
	 *            the payload associated to this instance data
	 * @param currUri
	 *            information about the adapter configuration
	 * @param dbConn
	 *            access to the database
	 * @throws XcelleratorException
	 *             in case an error occurs
	 */
	public void get(B1iAdapterInputProperties inProps, UPLTAdapterOutputStream retrievedPayload,
			IPOStepURI currUri, DBLayer.DBConnection dbConn) throws XcelleratorException {
		boolean throwException = true;
		String excep = inProps.getProperty("filp.throwexception");
		if ("false".equalsIgnoreCase(excep))
			throwException = false;

		int offset = 0;
		try {
			offset = Integer.parseInt(inProps.getProperty("filp.offset"));
		} catch (java.lang.NumberFormatException ex) {
		}
		eofdelete = Boolean.parseBoolean(inProps.getProperty("filp.eofdelete"));
		footprint = inProps.getProperty("filp.hash");

		RandomAccessFile inFile = null;
		try {
			fip = new FilePattern(filePattern, basePath, true);
			fileName = fip.getFirstRangeName();
			if (fileName == null) {
				throw new FileAdapterException(19,
						XmlEscapeHelper.escapeXml(filePattern));
			}
			File f = new File(fileName);
			if (!f.exists()) {
				throw new FileAdapterException(20, XmlEscapeHelper.escapeXml(fileName));
			}
			if (f.length() == 0)
				return;

			// read file content;

			int available = (int) f.length();
			int count = available;
			try {
				count = Integer.parseInt(inProps.getProperty("filp.count"));
			} catch (java.lang.NumberFormatException ex) {
			}
			if (offset < 0 || offset > available) {
				throw new XcelleratorException(14);
			}

			// read content from the input file...
			inFile = new RandomAccessFile(f, "r");
			String key = fileName + available + f.lastModified();
			if(footprint==null||footprint.trim().length()==0){
				footprint = Long.toString(Utils.FNVHash(key));
			}else{
				String realfpt = Long.toString(Utils.FNVHash(key));
				if(!footprint.equals(realfpt))
					throw new FileAdapterException(15, fileName);
			}

			// add each property to the output
			retrievedPayload.setProperty("fil.filename", fileName);

			// generate appropriates pl type
			int ext = fileName.lastIndexOf('.');
			if (ext != -1) {
				String plType = fileName.substring(ext + 1);
				plType = plType.toLowerCase();
				retrievedPayload.statePlType(plType);
			}
			String[] propNames = inProps.enumProperties();
			for (int i = 0; i < propNames.length; i++) {
				if (propNames[i].equals("bpm.pltype"))
					retrievedPayload.statePlType(inProps.getProperty(propNames[i]));
				else if (propNames[i].startsWith("xcl.") == false &&
						propNames[i].equals("fil.filename") == false)
					retrievedPayload.setProperty(propNames[i], 
							XmlEscapeHelper.escapeXml(inProps.getProperty(propNames[i])));
			}

			if (offset + count > available) {
				count = available - offset;
			}
			byte[] buffer = new byte[count];
			inFile.seek(offset);
			inFile.readFully(buffer);

			hasMore = offset + count < available;

			// added flag progress info to output (hasMore,
			// count,size,hash).

			retrievedPayload.setProperty("filp.read", Integer.toString(count));
			retrievedPayload.setProperty("filp.size", Integer.toString(available));
			retrievedPayload.setProperty("filp.more", Boolean.toString(hasMore));
			retrievedPayload.setProperty("filp.hash", footprint);

			// write content to the output.
			retrievedPayload.appendData(buffer);
			cb.doWAL(fileName, null);
		} catch (Throwable ex) {
			cb.doWAL(null, null);
			if (throwException) {
				throw new XcelleratorException(ex);
			} else {
				String ret = Utils.wrapException(Constants.ERRORTAG4FILP, basePath, filePattern, ex.getMessage())
						.toString();
				retrievedPayload.statePlType("xml");
				byte[] retBytes = ret.getBytes();
				retrievedPayload.appendData(retBytes, 0, retBytes.length);
				return;

			}
		} finally {
			if (inFile != null) {
				try {
					inFile.close();
				} catch (IOException ex) {
				}
				inFile = null;
			}
		}
	}

	public void afterCreate(AdapterProperties globalSettings, final AdapterProperties instanceSettings,
			AdapterCallback callback, String baseDir) throws XcelleratorException {
		cb = callback;
		basePath = globalSettings.getProperty("basePath", "");
		if (basePath.startsWith("$LIBDIR")) {
			String rest = basePath.substring(7);
			basePath = baseDir + rest;
		}
		if (basePath.length() == 0) {
			basePath = System.getProperty("java.io.tmpdir");
			if (basePath.endsWith(File.separator) || basePath.endsWith("/"))
				basePath = basePath.substring(0, basePath.length() - 1); // remove
																			// slash
			logger.log(Level.INFO, "004", basePath);
		}
		filePattern = XmlEscapeHelper.deescapeXml(instanceSettings.getProperty("filePattern", ""));
		if (filePattern.startsWith("$LIBDIR")) {
			String rest = filePattern.substring(7);
			filePattern = baseDir + rest;
		} else if (filePattern.startsWith("[-]$LIBDIR")) {
			String rest = filePattern.substring(10);
			filePattern = "[-]" + baseDir + rest;
		}
	}

	public void mustDestroy() throws XcelleratorException {
	}

	public boolean isUsable() {
		return true;
	}

	public void redo(Object redoInfo) throws XcelleratorException {
		String fn = (String) redoInfo;
		// if no more stuff is there, the current file is (maybe) no more
		// necessary, so it is deleted.
		if (!hasMore && eofdelete) {
			if (fn == null)
				return;

			File fi = new File(fn);
			if (!fi.delete() && fi.exists()) {
				throw new FileAdapterException(7, fn);
			}
		}
	}

	public void undo(Object undoInfo) throws XcelleratorException {
	}

	public PingResult ping(AdapterProperties glbSettings, AdapterProperties instSettings, String baseDir)
			throws XcelleratorException {
		String path = new FilePattern(filePattern, basePath, true).getWorkDir();
		File dest = new File(path);
		boolean ret = dest.isDirectory();
		PingResult res = new PingResult(ret);
		if (ret == false) {
			String errMsg = PackageLogger.getMsg(logger, "003") + " " + path;
			res.setResultTxt(errMsg);
		}
		return res;
	}

	public String adapterName() {
		return "FILP";
	}

	public String getVersion() {
		return "1.3.1";
	}

	public boolean isCompatibleTo(String version) {
		return true; // all versions are compatible
	}

	static class XmlEscapeHelper {
		// escapes XML special characters, leaving already escaped entities untouched
		public static String escapeXml(String value) {
			if (value != null && !value.equals("")) {
				return value.replaceAll("&(?!(amp|lt|gt|apos|quot);)", "&amp;").replaceAll("<", "&lt;")
						.replaceAll(">", "&gt;").replaceAll("'", "&apos;").replaceAll("\"", "&quot;");
			}
			return value;
		}

		public static String deescapeXml(String value) {
			if (value != null && !value.equals("")) {
				return value.replaceAll("&lt;", "<").replaceAll("&gt;", ">")
						.replaceAll("&apos;", "'").replaceAll("&quot;", "\"").replaceAll("&amp;", "&");
			}
			return value;
		}

		// drops everything up to and including the end of the XML prolog
		public static String removeXmlProlog(String payload) {
			String result = payload;
			if (payload != null && payload.indexOf("?>") != -1) {
				result = payload.substring(payload.indexOf("?>") + 2);
			}
			return result;
		}
	}

}
