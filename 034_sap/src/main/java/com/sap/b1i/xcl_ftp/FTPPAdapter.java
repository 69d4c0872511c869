package com.sap.b1i.xcl_ftp;

import com.enterprisedt.net.ftp.FTPFile;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.InputChecker;
import com.sap.b1i.xcellerator.PassiveSourceInteractionUPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.util.logging.Logger;

/*
 * Asking interaction to access xml stored in a ftp server.
 */
public class FTPPAdapter implements PassiveSourceInteractionUPLT {

	private static  Logger logger = PackageLogger.getLogger("com.sap.b1i.xcl_ftp", "FtpAdapterMsgs");;
	private String basePath;
	private String filePattern;
	private String deleteFlag;
	private String mode;
	private String destination;
	
	private AdapterCallback cb;
    private FtpClientImpl fc = new FtpClientImpl();
    

	static class XmlEscapeHelper 
	{ 
		//This method escapes the chars &, <, >, ' and " 
		//that are invalid in xml. 


		public static String escapeXml(String xmlAsString) 
		{ 
			if (xmlAsString != null && !xmlAsString.equals(""))
			{ 
				xmlAsString = xmlAsString.replaceAll("&(?!(amp|lt|gt|apos|quot);)", "&amp;"); 
				xmlAsString = xmlAsString.replaceAll("<", "&lt;"); 
				xmlAsString = xmlAsString.replaceAll(">", "&gt;"); 
				xmlAsString = xmlAsString.replaceAll("'", "&apos;"); 
				return xmlAsString.replaceAll("\"", "&quot;"); 

			} 
			return xmlAsString; 
		} 


		/**
		 * To deescape xml character.
		 * 
		 * @param xmlAsString
		 * @see FTPPAdapter.XmlEscapeHelper#escapeXml
		 * @return unescaped xml String
		 */
		public static String deescapeXml(String xmlAsString) 
		{
			if (xmlAsString != null && !xmlAsString.equals(""))
			{ 
				xmlAsString = xmlAsString.replaceAll("&lt;", "<"); 
				xmlAsString = xmlAsString.replaceAll("&gt;", ">"); 
				xmlAsString = xmlAsString.replaceAll("&apos;", "'"); 
				xmlAsString = xmlAsString.replaceAll("&quot;", "\""); 
				return xmlAsString.replaceAll("&amp;","&");
			 } 
			return xmlAsString; 
		} 
		
		static public String removeXmlProlog(String payloadXml)
		{
			String result = payloadXml;
			if (payloadXml != null && payloadXml.indexOf("?>") != -1)
			{
				result = payloadXml.substring(payloadXml.indexOf("?>") + 2); 
			}
			
			return result;
		}
	}




	/**
	 * Implementation of PassiveSourceInteractionUPLT method getInputChecker.
	 * 
	 * @param gp
	 *            global properties.
	 * @return input checker object.
	 */
	public InputChecker getInputChecker(AdapterProperties gp) {
		return new FtpFileChecker(gp);
	}


	/**
	 * Implementation of PassiveSourceInteractionUPLT method get.
	 * 
    	 * The parameter "ftp.delete" determines what's to be done by the Adapter 
    	 * if "true"  - Deletion will be executed on the remote FTP server otherwise not. 
	 * 
	 * @param pp
	 *            parameters
	 * @param pl
	 *            payload stream.
	 * @param currUri
	 *            current uri.
	 * @param conn
	 *            data dase connection of the current process step URI.
	 * @throws XcelleratorException
	 *             if anything goes wrong.
	 */

	public void get(B1iAdapterInputProperties pp, UPLTAdapterOutputStream pl,
			IPOStepURI currUri, DBLayer.DBConnection conn)
			throws XcelleratorException {

		/*
		 * Only if "ftp.throwexception" is explicitly set to "false" the
		 * exception is wrapped and written into the payload; in all other
		 * cases it is thrown.
		 */

		boolean exceptionWithoutPayload = false;

		deleteFlag = pp.getProperty("ftp.delete");
		if ("false".equalsIgnoreCase(pp.getProperty("ftp.throwexception")))
			exceptionWithoutPayload = false;
		else
			exceptionWithoutPayload = true;


		String fileName = filePattern;

		if (mode == null || mode.equals(""))
			mode = "getFile";

		try {
			cb.doWAL(fileName, null);
			if (!fc.isUsable())
				fc.connect();

			pl.setProperty("ftp.filename", fileName);

			if (mode.equalsIgnoreCase("getFile")) {
				

				int ext = fileName.lastIndexOf('.');
				if( ext != -1 ){
					String plType = fileName.substring(ext + 1); 
					plType = plType.toLowerCase(); 
				pl.statePlType(plType);
			}
				String[] propNames = pp.enumProperties();
				for (int i = 0; i < propNames.length; i++) {
					if (propNames[i].equals("bpm.pltype")) {
						pl.statePlType(pp.getProperty(propNames[i]));
					} else if (propNames[i].startsWith("xcl.")
							|| propNames[i].equals("fil.filename")) {
						continue;
					} 
					else // return all the other supplied parameter back to
					// the
					// output stream

					{
						// escape properties for xml
						pl.setProperty(propNames[i], XmlEscapeHelper
								.escapeXml(pp.getProperty(propNames[i])));
					}
				}

				logger.info("FTP In adapter downloading file by the name: "
						+ fileName);

				fc.get(new AdapterOutputStreamWrapper(pl), fileName);

				// keep the connection open if the file is to be deleted in redo
				logger.info("FTP In Atom delete flag is set to: " + deleteFlag);
				if (deleteFlag == null
						|| !deleteFlag.equalsIgnoreCase("true")

				) {
					fc.disconnect();
				}

			} else if (mode.equalsIgnoreCase("getList")) {

				logger
						.info("FTP In adapter getting the list files under the directory: "
								+ fileName);

				FTPFile[] fileList = fc.getList(fileName);

				// regroup them into xml string
				byte[] resultBytes = assembleXMLPayload(fileList, fileName)
						.getBytes();

				// wrapper for xcelleratorStream
				AdapterOutputStreamWrapper wrapper = new AdapterOutputStreamWrapper(
						pl);

				wrapper.write(resultBytes);

				// state the xml type of pl
				pl.statePlType("xml");

				// close the streams
				wrapper.close();

				fc.disconnect();

			}

		} catch (Exception ex) {
			try {
				fc.disconnect();
			} catch (Exception de) {
				logger.warning(de.getMessage());
			}
			if (exceptionWithoutPayload) {
				throw new XcelleratorException(ex);
			} else {
				String exceptionContent = Utilities.wrapException("ftppError",
						basePath, filePattern, ex.getMessage()).toString();

				// state the xml type
				pl.statePlType("xml");

				// put the string into the OutputStream
				byte[] exceptionBytes = exceptionContent.getBytes();
				pl.appendData(exceptionBytes, 0, exceptionBytes.length);

			}

		}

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
	 * @throws XcelleratorException if anything goes wrong.
	 */
	public void afterCreate(AdapterProperties gprop, AdapterProperties iprop,
			AdapterCallback cb, String baseDir) throws XcelleratorException {
		this.cb = cb;
		basePath = gprop.getProperty("basePath", "");
		filePattern = iprop.getProperty("filePattern", "");
		mode = iprop.getProperty("mode", "getFile");
		destination = iprop.getProperty("destination", "");
		AdapterProperties prps = new AdapterProperties("FTPP", iprop);
		prps.setProperty("basePath", basePath);
		fc.setPrps(prps);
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
			AdapterProperties prps = new AdapterProperties("FTPP", iprop);
			prps.setProperty("basePath", basePath);
			fc.afterCreate(prps);
		} catch (Exception e) {
			res = new PingResult(false);
			res.setResultTxt(e.getMessage());
		}

		return res;
	}

	/**
	 * Implementation of InteractionUPLT method adapterName.
	 * 
	 * @return adapters short name.
	 */
	public String adapterName() {
		return "FTPP";
	}

	/** Implementation of InteractionAPI method getVersion.
	 * Get the implementors version.
	 * 
	 * @return version string.
	 */
	public String getVersion() {
		return Version.getVersion();
	}

	/**
	 * Implementation of InteractionAPI method isCompatibleTo.
	 * Check if a specific interaction API version is supported.
	 * 
	 * @param version version to check for
	 * @return true if compatible
	 */
	public boolean isCompatibleTo(String version) {
		return true;
	}

	/**
	 * Implementation of InteractionUPLT method isUsable. Is the class instance
	 * still usable.
	 * 
	 * @return true if class instance is still usable.
	 */
	public boolean isUsable() {
		
		try {
			if (fc == null || !fc.isUsable()){
				 
				return false;
			}
		} catch (FtpAdapterException fae) {
			logger.warning(fae.getMessage());
			return false;
		}
		
		return true;
	}
	

	/**
	 * Implementation of InteractionUPLT method mustDestroy. Must the class
	 * instance be destroyed.
	 * @throws XcelleratorException if anything goes wrong.
	 */
	public void mustDestroy() throws XcelleratorException {
		if (fc != null) {
			fc.mustDestroy();
			fc = null;
		}
		cb = null;
	}

	/** Implementation of PassiveSourceInteractionUPLT method redo.
	 * 
	 * The parameter "ftp.delete" determines what's to be done by the Adapter 
    	 * if true  - deletion will be executed in ftp server otherwise not. 
	 *  use the deleteFlag to specify
	 * 
	 * 
	 * @param redoInfo redo information.
	 * @throws XcelleratorException if anything goes wrong.
	 */
	public void redo(Object redoInfo) throws XcelleratorException {
		
		if( fc.isUsable())
			
				// delete the fetched file if requested
				if (deleteFlag != null && deleteFlag.equalsIgnoreCase("true")&& mode.equalsIgnoreCase("getFile")){

					if(fc.isExist(filePattern)){
						fc.delete(filePattern);
						fc.disconnect();						
					}
				}
		
		return;

		
	}

	/** Implementation of PassiveSourceInteractionUPLT method undo.
	 * 
	 * @param undoInfo undo information
	 * @throws XcelleratorException if anything goes wrong.
	 */
	public void undo(Object undoInfo) throws XcelleratorException {
		return;
	}
	
	 private static String assembleXMLPayload(FTPFile[] listOfFiles, String directory)
	 {
		 
		//<FileList dir="uri"> Entry+ </FileList>
		String segment = "<FileList dir='" + XmlEscapeHelper.escapeXml(directory) + "'>";
		
		for(int i = 0 ; i < listOfFiles.length ; i++) {
			
			/*
			 * FTPFile attributes <br>
			  
			  <ul>
			  <li>group</li>
			  <li>owner</li>
			  <li>size</li>
			  <li>permissions</li>
			  <li>link</li>
			  <li>name</li>
			  <li>path</li>
			  <li>type</li> 
			  </ul>
			 * 
			 */
			
			FTPFile file = listOfFiles[i] ;
			
			String type = "";
					
			if (file.isDir())
				type ="directory";
			else if (file.isFile())
				type = "file";
			else if (file.isLink())
				type = "link";
			else
				type = "unknown";
			
			segment += "<File name='" + XmlEscapeHelper.escapeXml(file.getName()) + "' path = '" + XmlEscapeHelper.escapeXml(file.getPath()) + 
			"' permission = '" + XmlEscapeHelper.escapeXml(file.getPermissions()) + "' type = '" + type + "' size = '" + file.size()
			+"' owner = '" +  XmlEscapeHelper.escapeXml(file.getOwner()) + "' group = '" + XmlEscapeHelper.escapeXml(file.getGroup()) + "'>" + "</File>";
		}
		
		segment += "</FileList>";
		
		return segment;
		
	}// end of method
	 
}
