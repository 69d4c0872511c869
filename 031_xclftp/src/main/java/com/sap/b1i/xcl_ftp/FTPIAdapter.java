package com.sap.b1i.xcl_ftp;

import com.enterprisedt.net.ftp.FTPFile;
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
import java.io.IOException;
import java.util.logging.Logger;

public class FTPIAdapter implements PseudoActiveSourceInteractionUPLT {
	private static Logger logger;
	private String basePath;
	private String filePattern;
	private String deleteFlag;
	private AdapterCallback cb;
	private FtpFilePattern ftpFileP;
	private String mode;
	private String destination;
	
	
	private FtpClientImpl fc;

	
	static{
		logger = PackageLogger.getLogger("com.sap.b1i.xcl_ftp", "FtpAdapterMsgs");
	}
	public FTPIAdapter() {

		fc = new FtpClientImpl();

	}

	
	/**
	 * 
	 * @param globalSettings
	 * @return InputChecker
	 */
	public InputChecker getInputChecker(AdapterProperties globalSettings) {

		return new FtpFileChecker(globalSettings);
	}
	
	/**
	 * get: A platform interface method to receive data from an endpoint system.
	 * 
	 * @param ebInputProperties
	 * @param payload
	 * @param currUri
	 * @param dbConnection
	 * @throws XcelleratorException
	 */
	public void get(B1iAdapterInputProperties ebInputProperties, UPLTAdapterOutputStream payload,
			IPOStepURI currUri, DBLayer.DBConnection dbConnection) throws XcelleratorException {
		String fileName = filePattern;

		//Set the default value for mode to be getFile
		if(mode==null || mode.equals("")){
			mode="GetFile";
		}

		try{
			cb.doWAL(fileName,null);
			if (!fc.isUsable()){
				fc.connect();
			}
			payload.setProperty("ftp.filename", fileName);
			if (mode.equalsIgnoreCase("getFile")) {
				int ext=fileName.lastIndexOf('.');
				// get the extension to eventually set the payload type
				
				if(ext!=-1){
					String plType=fileName.substring(ext+1);
					plType=plType.toLowerCase();
					payload.statePlType(plType);
				}
				String[] propNames = ebInputProperties.enumProperties();
				for (int i = 0; i < propNames.length; i++) {
					// Get the b1i properties
					// that were passed
					if (propNames[i].equals("bpm.pltype")){
						// Special case: sets the payload type
						payload.statePlType(ebInputProperties.getProperty(propNames[i]));
					}
					else if (propNames[i].startsWith("xcl.") || propNames[i].equals("fil.filename")) {
						// Don't want to transfer any of the xcl
						// or fil properties
					} else {
						payload.setProperty(propNames[i],
								XmlEscapeHelper.escapeXml(
										ebInputProperties.getProperty(propNames[i])));
					}
				}
				logger.info("FTP In adapter downloading file by the name: "+fileName);
				fc.get(new AdapterOutputStreamWrapper(payload), fileName);
				logger.info("FTP In Atom delete flag is set to: "+deleteFlag );
				if (deleteFlag.equalsIgnoreCase("true"))
				{
					fc.delete(fileName);
				}
			}else if (mode.equalsIgnoreCase("getFiles")){
				logger.info("FTP In adapter downloading files under the directory: "+fileName);
				FTPFile[] fileList = fc.getList(fileName);
				String downloadRepoPath = "";
				if(this.destination != null && !this.destination.equalsIgnoreCase("")) {
					downloadRepoPath = this.destination;
				}else {
					downloadRepoPath = basePath+System.getProperty("file.separator")+"FTPdownloads";
				}
				File downloadRepoDirectory = new File(downloadRepoPath);
				if(!downloadRepoDirectory.exists()) {
					downloadRepoDirectory.mkdirs();
				}
				for(int i=0;i<fileList.length;i++){
					//Download/save only the files and skip subfolders
					if(fileList[i].isFile()){
						//Set the path for downloading the file.
						String localPath = downloadRepoPath+System.getProperty("file.separator")+fileList[i].getName();
						if(!isInsideDirectory(downloadRepoDirectory, new File(localPath))){
							logger.warning("FTP In adapter skipping file outside the download directory: "+fileList[i].getName());
							continue;
						}

						File localDirectory = new File(localPath).getParentFile();
						if(!localDirectory.exists()){localDirectory.mkdirs();}
						//Use the separator found in the server path.
						String FTPServerSeparator = "/";
						if(fileList[i].getPath().contains("\\")){
							FTPServerSeparator = "\\";
						}
						String remotePath = fileList[i].getPath()+FTPServerSeparator+fileList[i].getName();
						logger.info("FTP In adapter downloading file" +fileList[i].getName()+"into the directory: "+"basePath"+System.getProperty("file.separator")+"downloads");
						fc.download(localPath, remotePath);
						logger.info("FTP In Atom delete flag is set to: "+deleteFlag );
						if (deleteFlag.equalsIgnoreCase("true"))
						{
							fc.delete(remotePath);
						}
					}
				}
				//Assemble the file list as XML payload.
				byte[] resultBytes = assembleXMLPayload(fileList,fileName).getBytes();
				AdapterOutputStreamWrapper wrapper = new AdapterOutputStreamWrapper(payload);
				wrapper.write(resultBytes);
				payload.statePlType("xml");
			}else if (mode.equalsIgnoreCase("getList")) {
				logger.info("FTP In adapter getting the list files under the directory: "+fileName);
				FTPFile[] fileList = fc.getList(fileName);
				byte[] resultBytes = assembleXMLPayload(fileList,fileName).getBytes();
				AdapterOutputStreamWrapper wrapper = new AdapterOutputStreamWrapper(payload);
				wrapper.write(resultBytes);
				payload.statePlType("xml");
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

	/**
	 * This method is invoked just before the Adapter is to be used at runtime, but after perhaps the adapter has already been used in the context of a Channel Designer session.
	 * 
	 */
	public void afterCreate(AdapterProperties globalSettings,
			AdapterProperties instanceSettings, AdapterCallback callback,
			String baseDir) throws XcelleratorException {
		cb = callback;

		basePath = globalSettings.getProperty("basePath", "");
		filePattern = instanceSettings.getProperty("filePattern", "");
		deleteFlag=instanceSettings.getProperty("delete", "");
		mode=instanceSettings.getProperty("mode", "getFile");
		destination = instanceSettings.getProperty("destination", "");
		AdapterProperties prps = new AdapterProperties("FTPP", instanceSettings);
		prps.setProperty("basePath", basePath);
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
			AdapterProperties prps = new AdapterProperties("FTPP", instanceSettings);
			prps.setProperty("basePath", basePath);
			fc.afterCreate(prps);

		} catch (Exception e) {
			res = new PingResult(false);
			res.setResultTxt(e.getMessage());
		}
		return res;
	}

	/**
	 * adapterName(): Returns the name of the adapter.
	 */
	public String adapterName() {
		return "FTPI";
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
	
	public void redo(Object redoInfo) throws XcelleratorException {
		return;
	}
	/**
	 * undo: Re-perform the undo of the component using the specific undo information arg.
	 */
	public void undo(Object undoInfo) throws XcelleratorException {
		return;
	}

	//helper method to check that a local file lies within the given directory.
	private static boolean isInsideDirectory(File directory, File target) throws IOException {
		String dirPath = directory.getCanonicalPath();
		if (!dirPath.endsWith(File.separator)) {
			dirPath = dirPath + File.separator;
		}
		return target.getCanonicalPath().startsWith(dirPath);
	}

	//helper method to assemble the payload for XMl format.
	private static String assembleXMLPayload(FTPFile[] listOfFiles, String directory){
		String segment = "<FileList dir='"+XmlEscapeHelper.escapeXml(directory) +"'>";
		for(int i=0;i<listOfFiles.length;i++){
			FTPFile currentFile = listOfFiles[i];
			String type = "";
			if(currentFile.isDir()){
				type = "directory";
			}else if(currentFile.isFile()){
				type = "file";
			}else if(currentFile.isLink()){
				type = "link";
			}else{
				type = "unknown";
			}
			segment += "<File name='"+XmlEscapeHelper.escapeXml(currentFile.getName())+"' path = '"+XmlEscapeHelper.escapeXml(currentFile.getPath())+"' permission = '"+XmlEscapeHelper.escapeXml(currentFile.getPermissions())+"' type = '"+type+"' size = '"+currentFile.size()+"' owner = '"+XmlEscapeHelper.escapeXml(currentFile.getOwner())+"' group = '"+XmlEscapeHelper.escapeXml(currentFile.getGroup())+"'>"+"</File>";
		}
		segment+="</FileList>";
		return segment;
	}

	static class XmlEscapeHelper {
		/**
		 * Escapes < > ' " &  character for xml
		 *
		 *
		 * @param value
		 * @return
		 */
		public static String escapeXml(String value) {
			String result = value;
			if (result != null && !result.equals("")) {
				// replace & only if no entity  is already in place
				result = result.replaceAll("&(?!(amp|lt|gt|apos|quot);)","&amp;");
				result = result.replaceAll("<","&lt;");
				result = result.replaceAll(">","&gt;");
				result = result.replaceAll("'","&apos;");
				result = result.replaceAll("\"","&quot;");
			}
			return result;
		}

		/**
		 * Removes <?xml version...?> from the payload
		 *
		 * @param payload
		 * @return
		 *
		 */
		public static String  removeXmlProlog(String payload) {
			String result = payload;
			if (payload != null
					&&
					payload.indexOf("?>") != -1) {
				result = payload.substring(payload.indexOf("?>")+2);
			}
			return result;
		}


		/**
		 * Removes any escaping from the xml. Reverse of the above.
		 *
		 * @param value
		 * @return
		 */
		public static String deescapeXml(String value) {
			String result = value;
			if (result != null && !result.equals("")) {
				result = result.replaceAll("&lt;","<");
				result = result.replaceAll("&gt;",">");
				result = result.replaceAll("&apos;","'");
				result = result.replaceAll("&quot;","\"");
				result = result.replaceAll("&amp;","&");
			}
			return result;
		}
	}
}
