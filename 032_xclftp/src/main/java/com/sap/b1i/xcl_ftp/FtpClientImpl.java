package com.sap.b1i.xcl_ftp;

import com.enterprisedt.net.ftp.FTPConnectMode;
import com.enterprisedt.net.ftp.FTPException;
import com.enterprisedt.net.ftp.FTPFile;
import com.enterprisedt.net.ftp.FileTransferClientInterface;
import com.enterprisedt.net.ftp.FileTransferOutputStream;
import com.enterprisedt.net.ftp.WriteMode;
import com.enterprisedt.util.license.License;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterProperties;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Scanner;
import java.util.logging.Logger;

/**
 * Facade class for the edtFTPj file transfer client.<br/>
 * Manages connection establishing/stopping to FTP servers. Implements various
 * I/O operations on FTP servers.
 */
public class FtpClientImpl {
	
	private FileTransferClientInterface ftc;
	private AdapterProperties prps;
	/**
	 * Message logging subsystem.
	 */
	private static Logger logger = PackageLogger.getLogger(
			FtpClientImpl.class.getPackage().getName(),
			"FtpAdapterMsgs");

	/**
	 * Establishes connection to and log on a FTP server.
	 * @param logonInfo
	 *            a LogonInfo instance with logging parameters.
	 * @param baseDir
	 *            folder on the server which shall be used as base (currently
	 *            not used)
	 * @throws FtpAdapterException
	 *             throws if there is not possible to log on the server.
	 */
	public void afterCreate(LogonInfo logonInfo, String baseDir)
			throws FtpAdapterException {
		/* Sets the edtFTPj client licensing information */
		License.setLicenseDetails("EXAMPLE_LICENSEE", "YOUR_LICENSE_KEY");
		try {
			// Generating the client driver object
			this.ftc = FileTransferClientFactory.generateClient(prps);
			/*
			 * Setting the connection parameters
			 */
			ftc.setRemoteHost(logonInfo.getFtpServerHost());
			ftc.setRemotePort(logonInfo.getFtpServerPort());
			ftc.setUserName(logonInfo.getUserName());
			ftc.setPassword(logonInfo.getPassWord());
			/*
			 * Establishing the connection
			 */
			logger.info("Connecting to server " + ftc.getRemoteHost());
			/*
			 *  Verifying connection mode.
			 */
			String connectionMode = prps.getProperty("connectionMode", "PASV");
			if (connectionMode.equalsIgnoreCase(FTPConnectMode.ACTIVE
					.toString())) {
				ftc.getAdvancedFTPSettings().setConnectMode(
						FTPConnectMode.ACTIVE);
			} else {
				ftc.getAdvancedFTPSettings().setConnectMode(FTPConnectMode.PASV);
			}
			/*
			 * Attempting to log on the server.
			 */
			logger.info("Logging in with username=" + logonInfo.getUserName());
			ftc.connect();
			logger.info("Logged in");
		} catch (FTPException e) {
			/*
			 * Raising an FtpAdapterException initialized with a FTP server reply
			 * error code
			 */
			throw new FtpAdapterException(15,
					"Server reply code: " + e.getReplyCode());
		} catch (FtpAdapterException e) {
			throw e;
		} catch (Exception e) {
			/*
			 * Raising an FtpAdapterException initialized with a standard
			 * java.lang.Exception reply message
			 */
			throw new FtpAdapterException(15,
					e.getMessage());
		}
	}

	public void afterCreate(AdapterProperties prps) throws FtpAdapterException {
		String basePath = prps.getProperty("basePath", "");
		String ftpServer = prps.getProperty("ftpServer", "");
		String ftpPort = prps.getProperty("ftpPort", "21").trim();
		String userName = prps.getProperty("userName", "");
		String password = prps.getProperty("password", "");
		this.prps = prps;
		// Establishes the server connection
		this.afterCreate(new LogonInfo(ftpServer, Integer.valueOf(ftpPort), userName, password), basePath);
	}
	
	public AdapterProperties getLogonProperties() {
		return this.prps;
	}

	/**
	 * Verifies whether the connection to the server is active.
	 * @return true if the connection is active, false otherwise (also if the
	 *         check fails).
	 * @throws FtpAdapterException
	 */
	public boolean isUsable() throws FtpAdapterException {
		try {
			/*
			 * The client instance checks the connection status
			 */
			return ftc.isConnected();
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Obtains a content information of a folder from the server.
	 * @param dirName
	 *            the folder name within which the content information is
	 *            obtained
	 * @return an array of FTPFile instances with the folder content
	 *         information
	 * @throws FtpAdapterException
	 *             ;<br/>
	 *             1) if connection to the server is broken.<br/>
	 *             2) if there is no access to the folder.
	 */
	public FTPFile[] getList(String dirName) throws FtpAdapterException {
		try {
			return ftc.directoryList(dirName);
		} catch (FTPException e) {
			/*
			 * Connection to the FTP server is broken
			 */
			disconnect();
			throw new FtpAdapterException(21);
		} catch (Exception e) {
			disconnect();
			/*
			 * Connection to the FTP server was lost
			 */
			throw new FtpAdapterException(21,
					e.getMessage());
		}
	}
	
	public String[] getListString(String dirName) throws FtpAdapterException {
		try {
			return ftc.directoryNameList(dirName,false);
		} catch (FTPException e) {
			/*
			 * Connection to the FTP server is broken
			 */
			disconnect();
			throw new FtpAdapterException(21);
		} catch (Exception e) {
			disconnect();
			/*
			 * Connection to the FTP server was lost
			 */
			throw new FtpAdapterException(21,
					e.getMessage());
		}
	}

	/**
	 * Changes into a folder on the server.
	 * @param dirName
	 *            the name of the folder to change to.
	 * @throws FtpAdapterException
	 *             if the folder could not be changed to.
	 */
	public void chDir(String dirName) throws FtpAdapterException {
		try {
			/*
			 * Change to the folder
			 */
			ftc.changeDirectory(dirName);
		} catch (Exception e) {
			disconnect();
			throw new FtpAdapterException(
					22, dirName
							+ "; reason: " + e.getMessage());
		}
	}

	/**
	 * Deletes a file on the server.
	 * @param fileName
	 *            the file name to be deleted.
	 * @throws FtpAdapterException
	 *             if there is not possible to delete this file (probably,
	 *             because of absence of enough access rights.
	 */
	public void delete(String fileName) throws FtpAdapterException {
		try {
			/*
			 * Deleting the file
			 */
			ftc.deleteFile(fileName);
		} catch (Exception e) {
			disconnect();
			throw new FtpAdapterException(
					23, fileName
							+ "; reason: " + e.getMessage());
		}
	}

	/**
	 * Saves a file on the server.
	 * @param data
	 *            the file's content.
	 * @param fileName
	 *            the name of the file to be written.
	 * @param overwrite
	 *            whether an existing file is overwritten (otherwise appended).
	 * @param exceptionIfNotExists
	 *            whether a missing file raises an exception instead of being
	 *            created.
	 * @throws FtpAdapterException
	 *             if the file does not exist and <code>exceptionIfNotExists</code>
	 *             is set, or it is not possible to save the file (probably,
	 *             because of absence of enough access rights)
	 */
	public void put(byte[] data, String fileName, boolean overwrite, boolean exceptionIfNotExists)
			throws FtpAdapterException {
		if (!isExist(fileName)) {
			if(exceptionIfNotExists){
				throw new FtpAdapterException(
						29, fileName);
			}else{
				try {
					logger.info("Attempting to create a new file as a fallback operation: " +  fileName + "; overwrite flag: " + overwrite);
					// Saving the file 
					FileTransferOutputStream fileOut = ftc.uploadStream(fileName);
					fileOut.write(data);
					fileOut.close();
				} catch (Exception e) {
					disconnect();
					throw new FtpAdapterException(
							24,
							fileName + "; reason: " + e.getMessage());
				}
			}
		}else{
			try {
				logger.info("Attempting to modify an existing file: " +  fileName + "; overwrite: " + overwrite);
				FileTransferOutputStream fileOut;
				if(overwrite){
					/*
					 * Overwriting mode
					 */
					fileOut = ftc.uploadStream(fileName,WriteMode.OVERWRITE); 
				}else{
					/*
					 * Appending mode
					 */
					fileOut = ftc.uploadStream(fileName,WriteMode.APPEND); 
				}
				fileOut.write(data);
				fileOut.close();
			} catch (Exception e) {
				disconnect();
				throw new FtpAdapterException(
						24,
						fileName + "; reason: " + e.getMessage());
			}
		}
	}
	
	public void create(byte[] data, String fileName, boolean exceptionIfExists)
			throws FtpAdapterException {
		if (!isExist(fileName)) {
			try {
				String fileContent = new String(data);
				logger.info("Attempting to create file: " + fileName + "; file content: " + fileContent);
				FileTransferOutputStream fileOut = ftc.uploadStream(fileName);
				fileOut.write(data);
				fileOut.close();
			} catch (Exception e) {
				disconnect();
				throw new FtpAdapterException(
						24,
						fileName + "; reason: " + e.getMessage());
			}
		}else{
			if(exceptionIfExists){
				disconnect();
				throw new FtpAdapterException(
						28, fileName);
			}
		}
	}
	
	public void rename(String fileName, String newName, boolean exceptionIfNotExists)
			throws FtpAdapterException {
		if (!isExist(fileName)) {
			if(exceptionIfNotExists){
				throw new FtpAdapterException(
						29, fileName);
			}
		}else{
			try {
				logger.info("Attempting to rename an existing file" +  ", file name: " + fileName + "; new name: " + newName );
				ftc.rename(fileName,newName);
			} catch (Exception e) {
				disconnect();
				throw new FtpAdapterException(
						24,
						fileName + "; reason: " + e.getMessage());
			}
		}
		return;
	}
	
	public void delete(String fileName, boolean exceptionIfNotExists)
			throws FtpAdapterException {
		if (!isExist(fileName)) {
			if(exceptionIfNotExists){
				throw new FtpAdapterException(
						29, fileName);
			}
		}else{
			try {
				logger.info("Attempting to delete file: " +  fileName);
				ftc.deleteFile(fileName);
			} catch (Exception e) {
				disconnect();
				throw new FtpAdapterException(
						24,
						fileName + "; reason: " + e.getMessage());
			}
		}
		return;
	}

	/**
	 * Retrieves a file from the FTP server 
	 * @param data
	 *            the stream the file's content is written to.
	 * @param fileName
	 *            the name of the remote file to be retrieved.
	 * @throws FtpAdapterException
	 *             if it is not possible to load the file or to write it to the
	 *             stream
	 */
	public void get(OutputStream data, String fileName)
			throws FtpAdapterException {
		try {
			/*
			 * Loading the file data from the server to the specified stream
			 */
			byte[] file = ftc.downloadByteArray(fileName); 
			data.write(file);
		} catch (Exception e) {
			disconnect();
			throw new FtpAdapterException(
					25, fileName
							+ "; reason: " + e.getMessage());
		}
	}
	
	public void download(String localFileName, String remoteFileName)
			throws FtpAdapterException {
		try {
			/*
			 * Loading the file data from the server to the local filesystem
			 */
			ftc.downloadFile(localFileName, remoteFileName); 
		} catch (Exception e) {
			disconnect();
			throw new FtpAdapterException(
					25, remoteFileName
							+ "; reason: " + e.getMessage());
		}
	}

	/**
	 * Disconnects from the server and releases the client.
	 * @throws FtpAdapterException
	 *             if it does not help.
	 */
	public void mustDestroy() throws FtpAdapterException {
		try {
			disconnect();
			ftc = null;
		} catch (Exception e) {
			throw new FtpAdapterException(31,
					e.getMessage());
		}
	}

	/**
	 * Disconnects the object from the FTP server, cancelling all running
	 * transfers. Errors are ignored.
	 * @throws FtpAdapterException
	 */
	public void disconnect() throws FtpAdapterException {
		try {
			if (ftc.isConnected()) {
				ftc.cancelAllTransfers();
				ftc.disconnect();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Re-establishes a connection for a FTP server and performs log on. The
	 * logon information is taken from the 'this.prps' properties.
	 * @throws FtpAdapterException
	 *             if error occurs while connecting or logging on.
	 */
	public void connect() throws FtpAdapterException {
		try {
			/*
			 * Re-establishes the connection
			 */
			this.afterCreate(this.prps);
		} catch (Exception e) {
			throw new FtpAdapterException(15,
					e.getMessage());
		}
	}

	/**
	 * Checks if the file <code>pathName</code> exists on the FTP server.
	 * @param pathName
	 *            the name of the file which existence is verified.
	 * @return true if the file exists, false otherwise.
	 * @throws FtpAdapterException
	 *             if the check fails.
	 */
	public boolean isExist(String pathName) throws FtpAdapterException {
		try {
			/*
			 * Checking if the file exists
			 */
			logger.info("Verifying the existence of file: " + pathName);
			
			if(!ftc.exists(pathName)) {
				return false;
			}
			
			return true;
		} catch (Exception e) {
			throw new FtpAdapterException(
					27,
					e.getMessage());
		}
	}
	
	public static String convertStreamToString(InputStream is) {
	    Scanner s = new Scanner(is).useDelimiter("\\A");
	    return s.hasNext() ? s.next() : "";
	  }

	public AdapterProperties getPrps() {
		return prps;
	}

	public void setPrps(AdapterProperties prps) {
		this.prps = prps;
	}
}
