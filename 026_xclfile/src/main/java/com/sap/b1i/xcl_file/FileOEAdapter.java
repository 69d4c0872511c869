/*
 * Handles an outgoing file call: it reads the file.* properties from the call payload and resolves
 * a target name from them or from the inherited file pattern, checking that name first. It then
 * records the mode, the buffered payload and the target in a RedoInfo and passes it to the
 * callback's doWAL. The reply carries the chosen file name and a payload type taken from its
 * extension. With no file.mode it hands the payload to FileUtil.oriwrite instead. Any failure
 * calls doWAL(null, null) and then rethrows, or returns an XML error body.
 */
package com.sap.b1i.xcl_file;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.xcellerator.AdapterLifeCycle;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveBiDirInteractionUPLT;
import com.sap.b1i.xcellerator.UPLTAdapterInputStream;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

public class FileOEAdapter extends FileAdapter implements PassiveBiDirInteractionUPLT, AdapterLifeCycle {

	public void call(UPLTAdapterInputStream callPayload,
			UPLTAdapterOutputStream replyPayload, IPOStepURI currUri, DBLayer.DBConnection dbConn) throws XcelleratorException {
		// Exceptions are rethrown unless the property is exactly "false", ignoring case; a missing
		// or other value keeps the default.
		boolean throwException = true;
		String excep = callPayload.getProperty("file.throwexception");
		if ("false".equalsIgnoreCase(excep))
			throwException = false;

		try {
			String mode = callPayload.getProperty("file.mode");
			if (logger.isLoggable(Level.FINER))
				logger.entering(FileOEAdapter.class.getName(), "put", "current mode is: " + mode);

			// An empty pattern, or the literal two-quote pattern '', is rejected before any mode
			// is looked at.
			if (null == filePattern || filePattern.isEmpty() || filePattern.equalsIgnoreCase("''")) {
				throw new FileAdapterException(21);
			}

			// A null or empty file.mode takes the oriwrite path, which skips the RedoInfo branches
			// and does not set the reply's file name or type.
			if ((mode == null) || ((mode != null) && (mode.length() == 0))) {
				// process as the old write
				if (logger.isLoggable(Level.FINER))
					logger.finer("file.mode is not specified, fall back to the old write-solution");
				FileUtil fileUtil = new FileUtil();
				fileUtil.oriwrite(callPayload, cb, fip);
			} else {
				// read data from callPayload, and keep the WAL
				ByteArrayOutputStream payload = new ByteArrayOutputStream();
				byte buffer[];
				int len, plLength = 0;
				// The whole payload is buffered in memory, and plLength sums the bytes read; reads
				// of 4096 and 100 bytes give 4196, which append uses for its end position.
				while (callPayload.availableNext() > 0) {
					buffer = new byte[BUFSIZE];
					len = callPayload.readData(buffer);
					payload.write(buffer, 0, len);
					plLength += len;
				}
				try {
					payload.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (logger.isLoggable(Level.FINER))
					logger.finer("Incoming file payload is: \r\n" + payload);
				// The name comes from the fil.filename property with XML entities turned back into
				// characters; when it is absent, overwrite and append fall back to the pattern
				// only if it is concrete.
				String fileName = FilePAdapter.XmlEscapeHelper.deescapeXml(callPayload.getProperty("fil.filename"));
				RedoInfo redoInfo = new RedoInfo();
				redoInfo.setMode(mode);
				redoInfo.setPayload(payload.toByteArray());

				logger.info("File Out adapter file name: " + fileName);

				if ("overwrite".equalsIgnoreCase(mode)) {
					// mode overwrite
					// check fileName;
					if (fileName == null) {
						// try file pattern
						if (fip.isConcreteFilePattern())
							fileName = fip.getEffectivePattern();
						else
							throw new FileAdapterException(4);
					}
					// to forbid the upward operation "../"
					String sToCheckFor = ".." + System.getProperty("file.separator");
					// Names containing "../", or ".." followed by the platform separator, are
					// refused as parent-directory references before being made absolute.
					boolean hasParentDirRef = fileName.toLowerCase().contains(sToCheckFor.toLowerCase())
							|| fileName.contains("../");
					if (hasParentDirRef)
						throw new FileAdapterException(10, fileName);
					fileName = fip.getAbsoluteFileName(fileName, false);
					FileUtil.checkFile(fileName);
					redoInfo.setFilename(fileName);
					cb.doWAL(redoInfo, null);
				} else if ("append".equalsIgnoreCase(mode)) {
					// mode append
					// check fileName;
					if (fileName == null) {
						// try file pattern
						if (fip.isConcreteFilePattern())
							fileName = fip.getEffectivePattern();
						else
							throw new FileAdapterException(4);
					}
					// to forbid the upward operation "../"
					String sToCheckFor = ".." + System.getProperty("file.separator");
					boolean hasParentDirRef = fileName.toLowerCase().contains(sToCheckFor.toLowerCase())
							|| fileName.contains("../");
					if (hasParentDirRef)
						throw new FileAdapterException(10, fileName);
					fileName = fip.getAbsoluteFileName(fileName, false);
					FileUtil.checkFile(fileName);
					File fi = new File(fileName);
					// callCount and ep are fields kept across calls. The first call starts ep at
					// the existing file length plus this payload, and later calls add only their
					// payload: a 1000-byte file with payloads of 200 and then 50 gives 1200, then
					// 1250.
					if (++callCount == 1) {
						ep = plLength;
						if (fi.exists() && fi.isFile())
							ep += fi.length();
					} else
						ep += plLength;
					redoInfo.setEp(ep);
					redoInfo.setFilename(fileName);
					
					cb.doWAL(redoInfo, null);
				} else if ("delete".equalsIgnoreCase(mode)) {
					// mode delete
					if (fileName == null)
						fileName = fip.getEffectivePattern();
					// Unlike overwrite and append, delete takes the effective pattern even when it
					// is not concrete, and it does not call FileUtil.checkFile.
					String sToCheckFor = ".." + System.getProperty("file.separator");
					if (fileName.toLowerCase().contains(sToCheckFor.toLowerCase()) || fileName.contains("../"))
						throw new FileAdapterException(10, fileName);
					fileName = fip.getAbsoluteFileName(fileName, false);
					File fi = new File(fileName);
					redoInfo.setFilename(fileName);
					cb.doWAL(redoInfo, null);
				} else if ("write".equalsIgnoreCase(mode)) {
					// mode write
					FileUtil fileUtil = new FileUtil();
					// FileUtil works out the name here, and it is also passed as the second doWAL
					// argument.
					fileName = fileUtil.retrieveFilename(callPayload, fip, false);
					FileUtil.checkFile(fileName);
					redoInfo.setFilename(fileName);
					cb.doWAL(redoInfo, fileName);
				} else if (mode.startsWith("rename")) {
					// mode "rename newName"; the old name comes from the file pattern
					int idx = mode.indexOf(' ');
					String newname = null;
					// The source is always the effective pattern, and the new name follows the
					// first space: "rename out.txt" gives "out.txt". With no space, only the
					// source is recorded. The prefix test is case-sensitive, unlike the other
					// modes.
					fileName = fip.getEffectivePattern();
					FileUtil.checkFile(fileName);
					redoInfo.setFilename(fileName);
					if (idx != -1) {
						newname = mode.substring(idx).trim();
						// to forbid the upward operation "../"
						String sToCheckFor = ".." + System.getProperty("file.separator");
						boolean hasParentDirRef = newname.toLowerCase().contains(sToCheckFor.toLowerCase())
								|| newname.contains("../");
						if (hasParentDirRef)
							throw new FileAdapterException(10, newname);
						String fname = fip.getAbsoluteFileName(newname, false);
						File f = new File(fname);
						// A rename may not replace an existing target, and its source must already
						// exist.
						if (f.exists())
							throw new FileAdapterException(16, fname);
						File oldFile = new File(fileName);
						if(!oldFile.exists())
							throw new FileAdapterException(20, fileName);
						logger.info("File Out adapter finished redo info with rename");
						redoInfo.setNewname(fname);
					}
					cb.doWAL(redoInfo, null);
				} else {
					logger.severe("File adapter doesn't support the mode " + mode);
					throw new FileAdapterException(12, mode);
				}

				if (logger.isLoggable(Level.FINER))
					logger.finer("Target file name is determined as " + fileName);

				// The text after the last dot, lower-cased, becomes the reply type, so
				// "Orders.XML" gives "xml"; a name with no dot leaves the type unset.
				int ext = fileName.lastIndexOf('.');
				if (ext != -1) {
					String plType = fileName.substring(ext + 1);
					plType = plType.toLowerCase();
					replyPayload.statePlType(plType);
				}
				replyPayload.setProperty("file.filename", fileName);
			}
			
		} catch (Throwable ex) {
			// doWAL(null, null) runs before the error is either wrapped in an XcelleratorException
			// or written into the reply as XML built by Utils.wrapException.
			cb.doWAL(null, null);
			if (throwException) {
				throw new XcelleratorException(ex);
			} else {
				String ret = Utils.wrapException(Constants.ERRORTAG4FILE, basePath, filePattern, ex.getMessage())
						.toString();
				replyPayload.statePlType("xml");
				byte[] retBytes = ret.getBytes();
				replyPayload.appendData(retBytes, 0, retBytes.length);
			}
		}
	}

	/**
	 * Identifies this adapter as FILE, while the reading counterpart reports FILP.
	 */
	public String adapterName() {
		return "FILE";
	}

	public String getVersion() {
		return "1.0.1";
	}

}
