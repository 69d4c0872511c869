/*
 * Wraps an edtFTPj file transfer client so adapter code can connect to a server and then list,
 * create, write, rename, delete and download remote files, turning every library failure into an
 * FtpAdapterException that carries a numeric code. The properties-based afterCreate reads host,
 * port and credentials, stores the properties and hands a LogonInfo to the other overload, which
 * builds the client from those stored properties and connects; connect() runs the same path again.
 * Every operation works on the one shared client field, so afterCreate must have succeeded first.
 * Most failing operations call disconnect() before throwing, and put, create, rename and
 * delete(String, boolean) first ask isExist to choose their branch.
 */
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
 * FTP client built on the edtFTPj file transfer client.
 *
 * @extend
 */
public class FtpClientImpl {
    
    /**
     * Null before afterCreate and after mustDestroy; in that state isUsable reports false and
     * disconnect does nothing, because their catch blocks absorb the resulting exception.
     */
    private FileTransferClientInterface ftc;
    /**
     * Set by the properties-based afterCreate and read again by the LogonInfo overload and by
     * connect(), so it must be assigned before either of them runs.
     */
    private AdapterProperties prps;
    private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcl_ftp", "FtpAdapterMsgs");
    
    
    /** 
     * Creates the file transfer client from the stored properties, applies the logon data
     * and the connect mode (passive unless "connectionMode" is active) and connects.
     * 
     * @param logonInfo server and user data
     * @param baseDir base directory (not used)
     * @throws FtpAdapterException if the connection fails
     * @extend
     */
    public void afterCreate(LogonInfo logonInfo, String baseDir) throws FtpAdapterException 
    {
        License.setLicenseDetails("LICENSEE_NAME", "LICENSE_KEY");
        
        try 
        {
            // The client is built from this.prps, not from logonInfo, so calling this overload
            // directly with prps still null fails here and ends up as code 15.
            this.ftc = FileTransferClientFactory.generateClient(this.prps);
            this.ftc.setRemoteHost(logonInfo.getFtpServerHost());
            this.ftc.setRemotePort(logonInfo.getFtpServerPort());
            this.ftc.setUserName(logonInfo.getUserName());
            this.ftc.setPassword(logonInfo.getPassWord());
        	
            logger.info("Connecting to server " + this.ftc.getRemoteHost());

            // Only a value equal to ACTIVE's string form, ignoring case, selects active mode; a
            // missing property (default "PASV"), an empty value or a typo all fall back to
            // passive.
            String connectionMode =  this.prps .getProperty("connectionMode", "PASV");
            if (connectionMode.equalsIgnoreCase(FTPConnectMode.ACTIVE.toString())) {
            	this.ftc.getAdvancedFTPSettings().setConnectMode(FTPConnectMode.ACTIVE);
            } else {
                this.ftc.getAdvancedFTPSettings().setConnectMode(FTPConnectMode.PASV);
            }
			
			logger.info("Logging in with username=" + logonInfo.getUserName());
			// Only this call contacts the server; the host, port, credentials and mode set above
			// just configure the client.
			this.ftc.connect();

			logger.info("Logged in");
		} catch (FTPException e) {
			// For FTP errors only the server reply code goes into the message; the library's own
			// message text is dropped.
			throw new FtpAdapterException(15, "Server reply code: " + e.getReplyCode());
		} catch (FtpAdapterException e) {
			// Rethrown unchanged so that the generic catch below does not wrap it a second time.
			throw e;
		} catch (Exception e) {
			throw new FtpAdapterException(15, e.getMessage());			
		}
        
	}
    
    /** 
     * Reads the logon data from the properties, stores them and connects.
     * 
     * @param prps adapter properties
     * @throws FtpAdapterException if the connection fails
     * @extend
     */
    public void afterCreate(AdapterProperties prps) throws FtpAdapterException 
    {
		String basePath     = prps .getProperty("basePath", "");
		String ftpServer    = prps .getProperty("ftpServer", "");
		// The value is trimmed before Integer.valueOf, so " 2121 " gives 2121, and an absent
		// property gives "21". A non-numeric or empty value throws NumberFormatException at the
		// call below, before the other overload's try block is reached.
		String ftpPort      = prps .getProperty("ftpPort", "" + FtpConstants.FTP_DEFAULT_PORT).trim();
		String userName     = prps .getProperty("userName", "");
		String password     = prps .getProperty("password", "");
		// Must be stored before delegating, because the overload builds the client from this.prps.
		this.prps = prps;		
        afterCreate(new LogonInfo(ftpServer, Integer.valueOf(ftpPort), userName, password), basePath);
	}
    
    public AdapterProperties getLogonProperties() {
        return prps;
    }

//  isUsable returns true, if the client is connected
    public boolean isUsable() throws FtpAdapterException {
        try {
            // Any exception, including one from a null client, is reported as false instead of
            // being thrown.
            return ftc.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
    
    /** 
     * Lists the given directory as FTPFile[] 
     * 
     * @extend
     */
    public FTPFile[] getList(String dirName) throws FtpAdapterException {
        try {
            // Both failure paths close the connection first, so the caller has to reconnect, for
            // example with connect(), before making further calls. Only non-FTP errors keep the
            // library message.
            return ftc.directoryList(dirName);
        } catch (FTPException e) {
            disconnect();
            throw new FtpAdapterException(21);
        } catch (Exception e) {
            disconnect();
            throw new FtpAdapterException(21, e.getMessage());
        }
    }

    public String[] getListString(String dirName) throws FtpAdapterException {
        try {
            // Same failure handling as getList, but this returns plain names instead of FTPFile
            // entries.
            return ftc.directoryNameList(dirName, false);
        } catch (FTPException e) {
            disconnect();
            throw new FtpAdapterException(21);
        } catch (Exception e) {
            disconnect();
            throw new FtpAdapterException(21, e.getMessage());
        }
    }


    /** 
     * Changes into the directory specified by parameter on the server.  
     * 
     * @param dirName full path to directory, if not root
     * @throws FtpAdapterException if directory could not be changed to
     * @extend
     */
    public void chDir(String dirName) throws FtpAdapterException {
        try {
        	ftc.changeDirectory(dirName);
        } catch (Exception e) {
            disconnect();
            throw new FtpAdapterException(22, dirName + "; reason: " + e.getMessage());
        }
    }
    

    /**
     * Deletes a file from FTP Server
     * 
     * @param fileName full path of file to delete 
     * @throws FtpAdapterException if file could not be deleted or not exists.
     * @extend
     */
    public void delete(String fileName) throws FtpAdapterException {
        try {
        	// Unlike delete(String, boolean), there is no existence check here, so a missing file
        	// shows up as a library failure, wrapped as code 23 after disconnecting.
        	ftc.deleteFile(fileName);
        } catch (Exception e) {
            disconnect();
            throw new FtpAdapterException(23, fileName + "; reason: " + e.getMessage());
        }
    }
    
	/** 
	 * Appends to or overwrites the specified file, or creates it if it does not exist.   
	 * @param content File content bytes.
	 * @param fileName FTP server relative filename to use.
	 * @param overwrite Is file to be overwritten or appended (if it exist).
	 * @param exceptionIfNotExists Throw an exception instead of creating a missing file.
	 * @extend
	 */
	public void put(byte[] content, String fileName, boolean overwrite, boolean exceptionIfNotExists) throws FtpAdapterException
	{
		// The existence check is a separate server call made before any write; if it fails,
		// isExist throws code 27 without disconnecting.
		if (isExist(fileName)) {
			logger.info("Attempting to modify an existing file: " + fileName + "; overwrite: " + overwrite);
			try {
				FileTransferOutputStream fileOut;
				// With an existing file "ab" and content "cd", OVERWRITE leaves "cd" and APPEND
				// leaves "abcd".
				if (overwrite) {
					fileOut = this.ftc.uploadStream(fileName, WriteMode.OVERWRITE);
				}
				else {
					fileOut = this.ftc.uploadStream(fileName, WriteMode.APPEND);
				}				
				fileOut.write(content);
				// Closing finishes the upload; if write throws, close is skipped and the catch
				// below disconnects.
				fileOut.close();
			} catch (Exception e) {
				disconnect();
				throw new FtpAdapterException(24, fileName + "; reason: " + e.getMessage());
			}
		}
		else {
			if (exceptionIfNotExists) {
				// This path throws without disconnecting, so the connection stays open for the
				// caller.
				throw new FtpAdapterException(29, fileName);
			}
			else {
				// Fallback to create file
				try {
					logger.info("Attempting to create a new file as a fallback operation: " + fileName + "; overwrite flag: " + overwrite);
			        // A new file is written the same way whatever the overwrite flag is; the flag
			        // only appears in the log line.
			        FileTransferOutputStream fileOut = this.ftc.uploadStream(fileName);
			        fileOut.write(content);
			        fileOut.close();
				} catch (Exception e) {
					disconnect();
					throw new FtpAdapterException(24, fileName + "; reason: " + e.getMessage());
				}

			}
			
		}
	}

	/** 
	 * Creates a new file with specified name and content.
	 * <p>
	 * If the file exists, an exception is thrown when exceptionIfExists is set,
	 * otherwise nothing is done.
	 * </p>
	 * @param content File content bytes.
	 * @param fileName File name to use.
	 * @param exceptionIfExists Throw an exception if the file already exists.
	 * @extend
	 */
	public void create(byte[] content, String fileName, boolean exceptionIfExists) throws FtpAdapterException {
		// When the file exists and exceptionIfExists is false, the method returns without writing
		// and leaves the existing content untouched.
		if (isExist(fileName)) {
			if (exceptionIfExists) {
				// Unlike the missing-file branches of put, rename and delete, this existence
				// branch closes the connection before throwing.
				disconnect();
				throw new FtpAdapterException(28, fileName);		
			}
		} else {
			try {
				String contentString =  new String(content);
				logger.info("Attempting to create file: " + fileName + "; file content: " + contentString);
		        FileTransferOutputStream fileOut = this.ftc.uploadStream(fileName);
		        fileOut.write(content);
		        fileOut.close();
			} catch (Exception e) {
				disconnect();
				throw new FtpAdapterException(24, fileName + "; reason: " + e.getMessage());
			}
		}		
	}
	
	/** 
	 * Rename file.
	 * @param fileName to be renamed
	 * @param newName requested new name
	 * @param exceptionIfNotExists Throw an exception if file to be renamed does not exist.
	 * @extend
	 */
	public void rename(String fileName, String newName, boolean exceptionIfNotExists) throws FtpAdapterException {
		// If the file is missing and exceptionIfNotExists is false, the method returns without
		// doing anything.
		if (isExist(fileName)) {
			logger.info("Attempting to rename an existing file, file name: " + fileName + "; new name: " + newName);
			try {
				// newName is not checked beforehand; a clash with an existing file is left to the
				// server and surfaces as code 24.
				this.ftc.rename(fileName, newName);
			} catch (Exception e) {
				disconnect();
				throw new FtpAdapterException(24, fileName + "; reason: " + e.getMessage());
			}
		}
		else {
			if (exceptionIfNotExists) {
				throw new FtpAdapterException(29, fileName);
			}
		}
	}
	
	/** 
	 * Delete specified file.
	 * <p> 
	 * Throws an exception if the file does not exist and exceptionIfNotExists is set.
	 * </p>
	 * @param fileName
	 * @extend
	 */
	public void delete(String fileName, boolean exceptionIfNotExists) throws FtpAdapterException
	{
		// Mirrors rename: a missing file either throws code 29 without disconnecting or is skipped
		// silently.
		if (isExist(fileName)) {
			logger.info("Attempting to delete file: " + fileName);
			try {
				this.ftc.deleteFile(fileName);
			} catch (Exception e) {
				disconnect();
				throw new FtpAdapterException(24, fileName + "; reason: " + e.getMessage());
			}
		}
		else {
			if (exceptionIfNotExists) {
				throw new FtpAdapterException(29, fileName);
			}
		}
	}
    
	/** 
	 * Writes the content of the specified remote file to the given stream.  
	 * @param output OutputStream receiving the downloaded data
	 * @param remoteFile which data is to be downloaded from FTP server.
	 * @extend
	 */
	public void get(OutputStream output, String remoteFile) throws FtpAdapterException
	{
		try {
			// The whole file is held in memory before being written. The output stream is neither
			// flushed nor closed here, so the caller still owns it.
			byte[] downloadedBytes =  this.ftc.downloadByteArray(remoteFile);
			output.write(downloadedBytes);
		} catch (Exception e) {
			disconnect();
			throw new FtpAdapterException(25, remoteFile + "; reason: " + e.getMessage());
		}
	}
	
	/** 
	 * Downloads the specified remote file to a local file.  
	 * @param localFilePath - path to stored on local disk filename.
	 * @param remoteFilePath - server filename.
	 * @extend
	 */
	public void download(String localFilePath, String remoteFilePath) throws FtpAdapterException
	{
		try {
			// downloadFile takes the local path first and the remote path second, the same order
			// as this method's parameters.
			this.ftc.downloadFile(localFilePath, remoteFilePath);
		} catch (Exception e) {
			disconnect();
			throw new FtpAdapterException(25, remoteFilePath + "; reason: " + e.getMessage());
		}
	}

    /**
     * Disconnects and releases the FTP client
     * 
     * @extend
     */
	public void mustDestroy() throws FtpAdapterException {
        try {
            disconnect();
            // Dropping the client means a later afterCreate or connect builds a fresh one instead
            // of reusing this instance.
            ftc = null;
        } catch (Exception e) {
            throw new FtpAdapterException(31, e.getMessage());
        }

    }


    /**
	 * Disconnect from the FTP server
     * @extend
	 */
	public void disconnect() throws FtpAdapterException 
	{
		try {
			// Transfers are cancelled only while connected, before closing. Every exception,
			// including one from a null client, is absorbed, so the error paths that call this
			// always go on to throw their own FtpAdapterException.
			if (this.ftc.isConnected()) {
				this.ftc.cancelAllTransfers();
				this.ftc.disconnect();
			}
		} catch (Exception e) {
		}
	}

    public void connect() throws FtpAdapterException {
        try {
            // Builds a new client from the stored properties rather than reconnecting the old one.
            // If prps was never set, the resulting failure is wrapped as code 15.
            afterCreate(prps);
        } catch (Exception e) {
            throw new FtpAdapterException(15, e.getMessage());
        }
    }    
    
	
	/**
	 * Checks whether the given file exists on the server
	 * @throws FtpAdapterException if the check fails
	 */
	public boolean isExist(String fileName) throws FtpAdapterException {
		boolean fileExists = false;
		try {
			logger.info("Verifying the existence of file: " + fileName);
			// Any library error becomes code 27, and unlike most methods here the connection is
			// left open.
			fileExists = this.ftc.exists(fileName);
			if (fileExists) {
				return true;
			}
			else {
				return false;
			}
		} catch (Exception e) {
			throw new FtpAdapterException(27, e.getMessage());
		}
	}
    
	
	public static String convertStreamToString(InputStream is) {
	    // The "\\A" delimiter matches only at the start of input, so the first token is the whole
	    // stream; an empty stream has no token and yields "". Neither the scanner nor the stream
	    // is closed here.
	    Scanner s = new Scanner(is).useDelimiter("\\A");
	    return s.hasNext() ? s.next() : "";
	}
    
}
