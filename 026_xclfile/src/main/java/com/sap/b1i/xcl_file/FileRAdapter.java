package com.sap.b1i.xcl_file;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveSourceInteractionSPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class implements the FILR Adapter, which lists the files matching a
 * file pattern together with their properties.
 * <br>
 * The following table defines all available parameters:
 * 
 * <br>
 * <table border="1" cellpadding="1" cellspacing="1">
 * <tr>
 * <td><b>Parameter</b></td>
 * <td><b>Type</b></td>
 * <td><b>Requ.</b></td>
 * <td><b>Default</b></td>
 * <td><b>Meaning</b></td>
 * </tr>
 * <tr>
 * <td><code>basePath</code></td><td>String</td><td>optional</td><td>temp-path</td>
 * <td>The <code>basePath</code> defines the directory where to look for file(s). 
 * This parameter is used, if the <code>filePattern</code> parameter is a
 * relative path.</td>
 * </tr>
 * <tr>
 * <td><code>filePattern</code></td><td>String</td><td>optional</td><td>*</td>
 * <td>The <code>filePattern</code> defines the pattern the listed file names must match. 
 * If the pattern denotes a directory, all files of this directory are listed.
 * The method uses the pattern to determine path and filename information. The syntax of
 * the is pattern is Java-specific, that means, that any backslash must be replaced with a 
 * backslash char (remember, that a leading backslash defines the escape character);
 * the File Adapter provides a mixed-case option: with '[-]' the user
 * makes clear that the characters that follow are to be treated as lower case;
 * upper case must then be the exception, not the rule ...
 * </td>
 * </tr>
 *
 * </table>
  * 
 */
public class FileRAdapter implements PassiveSourceInteractionSPLT {

	private static Logger logger = PackageLogger.getLogger ("com.sap.b1i.xcl_file", "FileAdapterMsgs");

	private String basePath;
	private String filePattern;
	private FilePattern fip;
	/**
	 * {@inheritDoc} Prepares for the call of the following ping method. This
	 * method reads the <code>basePath</code> and <code>filePattern</code>
	 * settings. They will be used for all <code>get</code> invocations later.
	 * 
	 * @param globalSettings
	 *            the general configuration needed by any adapter; it is identic
	 *            for all calls in the client-cycle; typically this property
	 *            retrieval do not need any persistence, however, from
	 *            implementation view, the state information is anyway solely
	 *            known within the end-point store; so be sure, that the
	 *            <code>globalSettings</code> are accessible afterwards with
	 *            alternated (via an additional message) content !!
	 * @throws XcelleratorException
	 *             in case of any problem; the XCllerator core expects from
	 *             implementations that they throw an XcelleratorException to
	 *             indicate any technical or functional problem Such exception
	 *             is reported to the client as technical error or as business
	 *             exception
	 */
	 public void afterCreate (AdapterProperties globalSettings,
				     AdapterProperties instanceSettings,
				     AdapterCallback callback,
				     String baseDir) 
			throws XcelleratorException {
		 basePath = globalSettings.getProperty ("basePath", "");
		// verify if the basePath contains $LIBDIR
		if (basePath.startsWith("$LIBDIR")) {
			String rest = basePath.substring(7);
			basePath = baseDir + rest;
		}
		
		if (basePath.length() == 0)
		{	
			// no or empty 'basePath' is noted; so take temp-path
			basePath = System.getProperty("java.io.tmpdir");
			if (basePath.endsWith(File.separator))
				basePath = basePath.substring(0, basePath.length()-1);
			logger.log (Level.INFO, "004", basePath);
		}

		 filePattern = instanceSettings.getProperty ("filePattern", "");
		 // verify if the filePattern contains $LIBDIR
		 if (filePattern.startsWith("$LIBDIR")){
			 String rest = filePattern.substring(7);
			 filePattern = baseDir + rest;
		 } else if (filePattern.startsWith("[-]$LIBDIR")) {
			 String rest = filePattern.substring(10);
			 filePattern = "[-]" + baseDir + rest;
		 }
		 // File Adapter provides a mixed-case option: with '[-]' the user
		 // makes clear that the characters that follow are to be treated as lower case;
		 // upper case must then be the exception, not the rule ...

		 if (filePattern == null || filePattern.trim().length() == 0) {
			 filePattern = "*";
		 }
		 else {
			 // Here we check if the filePattern is a directory like "/home/user/data" or "[-]/home/user/data";
			 // if yes we will add automatically "/*" at the end of the path
			 String tmpPattern = filePattern;
			 if (tmpPattern.startsWith ("[-]"))
			 	 tmpPattern = tmpPattern.substring(3);
			 File f = new File(tmpPattern);
			 if (f.isDirectory())
			 {	
				 if (filePattern.endsWith(File.separator))
					 filePattern = filePattern.substring(0,filePattern.length()-1);
				 filePattern = filePattern + File.separator + "*";
			 }
		 }
		 fip = new FilePattern (filePattern, basePath, true);
	}
	/**
	 * {@inheritDoc} This method checks that an effective file pattern exists.
	 */
	public PingResult ping (AdapterProperties globalSettings,
				AdapterProperties instanceSettings,
				String baseDir)
			throws XcelleratorException {

		boolean hasEffectivePattern = fip.getEffectivePattern() != null;
		PingResult res = new PingResult(hasEffectivePattern);

		if (hasEffectivePattern == false) {
			String errMsg = PackageLogger.getMsg (logger, "005");
			res.setResultTxt(errMsg);
		}
		return res;
	}

	/**
	 * {@inheritDoc} not implemented
	 */
	public void mustDestroy() throws XcelleratorException {
	}
	/**
	 * {@inheritDoc} always true
	 */

	public boolean isUsable() {
		return true;
	}
	/**
	 * {@inheritDoc} not implemented
	 */
	public void redo(Object redoInfo) throws XcelleratorException {
	}
	/**
	 * {@inheritDoc} not implemented
	 */
	public void undo(Object undoInfo) throws XcelleratorException {
	}
	/**
	 * {@inheritDoc} 
	 */
	public String adapterName() {
		return "FILR";
	}
	/**
	 * {@inheritDoc} 
	 */
	public String getVersion() {
		return "1.1.1";
	}
	/**
	 * {@inheritDoc}
	 */
	public boolean isCompatibleTo(String version) {
		return true;
	}
	
    /**
	 * {@inheritDoc} This method writes the file(s) info.
	 */
	public void get (B1iAdapterInputProperties inProps,
			 SPLTAdapterOutputStream payload,
			 IPOStepURI currUri, 
			 DBLayer.DBConnection dbConn, int sagaChunking)
			throws XcelleratorException {
		boolean throwException = true;
		throwException = (!"false".equalsIgnoreCase(inProps.getProperty("filr.throwexception")));
		StringBuffer ret = new StringBuffer();
		try{
			ret.append("<FileList EffectivePattern=\"").append(escapeXml(fip.getEffectivePattern())).append("\">");

		 	String[] files = fip.getFileList (true);
		 	if (files != null)
		 	{	
		 		for (int i=0; i < files.length; i++) {
		 			File f = new File(fip.getAbsoluteFileName(files[i], false));
		 			retrieveFileProperties(f, ret);
		 		}
		 	}		 	
		 	ret.append("</FileList>");
		 }
		 catch(Throwable th){
			if (throwException) {
				throw new XcelleratorException(th);
			}
			ret = Utils.wrapException(Constants.ERRORTAG4FILR, basePath, filePattern, th.getMessage());
		 }
		payload.startXMLWrapperFragment(ret);
	}
	
	private void retrieveFileProperties(File f, StringBuffer buffer){
		buffer.append("<File ");
		
		// If the File is a Directory we don't need the Size Attribute
		if(f.isDirectory()){
			buffer.append("IsDir=\"true\" ");
		}
		else{
			buffer.append("Size=\"").append(f.length()).append("\" ");
		}
		
		buffer.append("LastModified=\"").append(new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date(f.lastModified()))).append("\" ");
		buffer.append("Readable=\"").append(f.canRead()).append("\" ");
		buffer.append("Writable=\"").append(f.canWrite()).append("\" ");
		buffer.append("Hidden=\"").append(f.isHidden()).append("\">");
		buffer.append (escapeXml(f.getName()));
		buffer.append("</File>");
	}

	// escapes XML special characters in file names and paths
	private static String escapeXml(String text) {
		if (text == null)
			return null;
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
