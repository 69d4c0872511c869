/*
 * Wraps a FileTransferClientInterface session behind adapter-level operations that report failures
 * as FtpAdapterException with numeric codes. afterCreate(AdapterProperties) reads the logon
 * values, keeps the properties and then calls the LogonInfo overload, which builds the client,
 * sets the connect mode and logs on. Every later call uses the single ftc field, so connect must
 * succeed before any file operation. Most operations disconnect on failure, so after an error the
 * caller must call connect again, which re-reads the stored properties. put, create, rename and
 * delete first call isExist, which moves into the file's folder and moves back.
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

public class FtpClientImpl {
    private FileTransferClientInterface   ftc ;
    private AdapterProperties prps;

    private static Logger                 logger = PackageLogger.getLogger("com.sap.b1i.xcl_ftp" , "FtpAdapterMsgs");
    
    public void afterCreate(LogonInfo logonInfo , String baseDir ) throws FtpAdapterException
    {
        License.setLicenseDetails("LICENSE_OWNER_PLACEHOLDER","LICENSE_KEY_PLACEHOLDER");
        try
        {
            // The connect mode read further down comes from prps too, so the properties must
            // already be stored through the other overload or setPrps before this call.
            this.ftc = FileTransferClientFactory.generateClient( this.prps );
            this.ftc.setRemoteHost(logonInfo.getFtpServerHost());
            this.ftc.setRemotePort(logonInfo.getFtpServerPort());
            this.ftc.setUserName(logonInfo.getUserName());
            this.ftc.setPassword(logonInfo.getPassWord());

            //Connect to FTP server
            logger.info("Connecting to server "+this.ftc.getRemoteHost());
            
            String connectionMode = this.prps.getProperty("connectionMode", "PASV" );
            // The match ignores case, and any other value, including the default "PASV" or a
            // misspelling, selects passive mode.
            if( connectionMode.equalsIgnoreCase( FTPConnectMode.ACTIVE.toString() ) )
            {
                this.ftc.getAdvancedFTPSettings().setConnectMode(
                        FTPConnectMode.ACTIVE );
            }
            else
            {
                this.ftc.getAdvancedFTPSettings().setConnectMode(
                        FTPConnectMode.PASV );
            }
            
            logger.info("Logging in with username="+logonInfo.getUserName());
            this.ftc.connect();

            logger.info("Logged in");                     
                  
        }catch(FTPException te)
        {
              // Only the server reply code goes into the message; other exceptions below keep
              // their message under the same code 15.
              throw new FtpAdapterException(15 , "Server reply code: "+te.getReplyCode());
        }catch( FtpAdapterException de){
            // Passes the adapter's own exception through unchanged so the generic catch below does
            // not wrap it a second time.
            throw de;
        }catch(Exception e)
        {
            throw new FtpAdapterException(15 , e.getMessage() );
        }      
    }
    
    public void afterCreate(AdapterProperties prps) throws FtpAdapterException
    {
        String basePath = prps.getProperty("basePath", "");
        String ftpServer = prps.getProperty("ftpServer" , "" );
        String ftpPort = prps.getProperty("ftpPort" , "21" ).trim();
        String userName = prps.getProperty("userName" , "" );
        String password = prps.getProperty("password" , "" );
        this.prps = prps;
        // A port such as "abc" makes Integer.valueOf throw NumberFormatException here, outside the
        // other overload's try block; connect() catches it and wraps it as code 15.
        this.afterCreate( new LogonInfo(ftpServer ,Integer.valueOf( ftpPort )  ,  userName , password ) , basePath );
    }
    
    public AdapterProperties getLogonProperties(){
          return this.prps;
    }       
    
    /**
     * Any exception, including the one thrown once mustDestroy has cleared ftc, is reported as
     * false rather than thrown.
     */
    public boolean isUsable() throws FtpAdapterException
    {
          try{
                return this.ftc.isConnected();
          }catch(Exception e)
          {
              return false;
          }
    }  
    
    
    public FTPFile[] getList(String dirName) throws FtpAdapterException{
          try{
              return this.ftc.directoryList(dirName);
          }catch(FTPException e)
          {
                disconnect();
                // Unlike the generic branch below, this one drops the server's message and keeps
                // only code 21.
                throw new FtpAdapterException(21);     
          }catch( Exception  e ){
              disconnect();
              throw new FtpAdapterException(21  , e.getMessage());                
          }
    }
    
    public String[] getListString(String dirName) throws FtpAdapterException{
          try{
              return this.ftc.directoryNameList( dirName , false);
          }catch(FTPException e)
          {
                disconnect();
                throw new FtpAdapterException(21);     
          }catch( Exception  e ){
              disconnect();
              throw new FtpAdapterException(21  , e.getMessage());                  
          }
    }
    
    public void chDir(String dirName ) throws FtpAdapterException{
          try{
              this.ftc.changeDirectory(dirName);
          }
          catch(Exception e){
              disconnect();
              throw new FtpAdapterException(22  , dirName + "; reason: "+e.getMessage());
          }
    }
    
    public void delete(String fileName)  throws FtpAdapterException
    {
          try{
                this.ftc.deleteFile(fileName);
          }catch(Exception e){
              disconnect();
              throw new FtpAdapterException(23  , fileName + "; reason: "+e.getMessage());
          }           
    }
    
    /**
     * The overwrite flag only matters for a file that already exists, where it selects OVERWRITE
     * or else APPEND; a missing file is written in the client's default upload mode.
     */
    public void put(byte[] content , String fileName , boolean overwrite , boolean exceptionIfNotExists) throws FtpAdapterException{
    	if(!isExist(fileName)) {
    		// The existence check only throws code 29 here; the connection is left open.
    		if(exceptionIfNotExists)
    			throw new FtpAdapterException(29  , fileName );
    		else{
    			try{
    				logger.info("Attempting to create a new file as a fallback operation: " + fileName + "; overwrite flag: " + overwrite );
    				FileTransferOutputStream fileOut = this.ftc.uploadStream(fileName);
        	        // The stream must be closed after the write to finish the upload; a failure at
        	        // either step disconnects and reports code 24.
        	        fileOut.write(content);
    	            fileOut.close();
    			}
    			catch(Exception e){
    	              disconnect();
    	              throw new FtpAdapterException(24  , fileName + "; reason: "+e.getMessage());
    	        }
    		}
    	}else{
    		try{
            	logger.info("Attempting to modify an existing file: " + fileName + "; overwrite: " + overwrite );
            	FileTransferOutputStream fileOut;
            	if(overwrite)
            		fileOut = this.ftc.uploadStream(fileName, WriteMode.OVERWRITE);
    	        else 
    	        	fileOut = this.ftc.uploadStream(fileName, WriteMode.APPEND);
        	    fileOut.write(content);
	            fileOut.close();

            }
            catch(Exception e){
                  disconnect();
                  throw new FtpAdapterException(24  , fileName + "; reason: "+e.getMessage());
            }
    	}
    }
    
    public void create(byte[] content , String fileName  , boolean exceptionIfExists) throws FtpAdapterException{
    	// An existing file is never replaced: with exceptionIfExists it disconnects and throws
    	// code 28, otherwise the method returns without writing.
    	if( isExist(fileName) ){
    		if( exceptionIfExists ){
    			disconnect();
    			throw new FtpAdapterException(28  , fileName );
    		}else
    			return;
    	}
    		
		try{
			// The bytes are decoded with the platform default charset only for the log line below;
			// the upload writes the raw bytes.
			String contentString = new String(content);
    		logger.info("Attempting to create file: " + fileName + "; file content: " + contentString );
    		FileTransferOutputStream fileOut = this.ftc.uploadStream(fileName);
	        fileOut.write(content);
            fileOut.close();
		}
		catch(Exception e){
              disconnect();
              throw new FtpAdapterException(24  , fileName + "; reason: "+e.getMessage());
        }
    }
    
    public void rename(String fileName,String newName,boolean exceptionIfNotExists) throws FtpAdapterException{
    	// When the file is missing and exceptionIfNotExists is false, nothing is renamed and no
    	// error is raised.
    	if(!isExist(fileName)) {
    		if(exceptionIfNotExists)
    			throw new FtpAdapterException(29  , fileName );
    	}else{
    		try{
            	logger.info("Attempting to rename an existing file, file name: " + fileName + "; new name: " + newName);
            	this.ftc.rename(fileName, newName);
            }
            catch(Exception e){
                disconnect();
                throw new FtpAdapterException(24  , fileName + "; reason: "+e.getMessage());
            }
    	}
    }
    
    /**
     * Same existence rule as rename: a missing file is skipped silently unless
     * exceptionIfNotExists is set.
     */
    public void delete(String fileName,boolean exceptionIfNotExists)  throws FtpAdapterException{
    	if(!isExist(fileName)) {
    		if(exceptionIfNotExists)
    			throw new FtpAdapterException(29  , fileName );
    	}else{
    		try{
                  logger.info("Attempting to delete file: " + fileName);
                  this.ftc.deleteFile(fileName);
            }catch(Exception e){
                disconnect();
                throw new FtpAdapterException(24  , fileName + "; reason: "+e.getMessage());
            } 
    	}
    }
    
    public void get(OutputStream output , String remoteFile ) throws FtpAdapterException
    {
          try{
              // The whole remote file is held in memory before it is written; the caller owns the
              // output stream, which is neither flushed nor closed here.
              byte[] downloadedBytes = this.ftc.downloadByteArray(remoteFile);
              output.write(downloadedBytes);           
          }
          catch(Exception e){
              disconnect();
              throw new FtpAdapterException(25  , remoteFile + "; reason: "+e.getMessage());
          }           
    }
    
    public void download(String localFilePath , String remoteFilePath ) throws FtpAdapterException
    {
          try{
              this.ftc.downloadFile(  localFilePath , remoteFilePath );
          }
          catch(Exception e){
              disconnect();
              throw new FtpAdapterException(25  , remoteFilePath + "; reason: "+e.getMessage());
          }           
    }
    
    /**
     * After this ftc is null, so connect must run before the object is used again.
     */
    public void mustDestroy() throws FtpAdapterException
    {
          try{
                disconnect();
                this.ftc = null;
          }catch(Exception e){
                throw new FtpAdapterException( 31  ,  e.getMessage() );              
          }
    }  
    
    public void disconnect() throws FtpAdapterException
    {
          try{
                // Transfers are cancelled only while connected, and every error is swallowed, so
                // the many error paths that call this never hide their own exception.
                if (this.ftc.isConnected()){
                      this.ftc.cancelAllTransfers();
                      this.ftc.disconnect();
                }
          }
          catch(Exception e){
    
          }
    }   
    
    public void connect() throws FtpAdapterException{
          try{
                // Re-runs the full logon from the stored properties, so setPrps or
                // afterCreate(AdapterProperties) must have been called first.
                this.afterCreate( this.prps );
          }catch(Exception e){
              throw new FtpAdapterException( 15  ,  e.getMessage() );               
          }
    }
    
    public boolean isExist(String fileName) throws FtpAdapterException{
    	String currentPath = null ;
    	boolean failed = false;
        try {
        	// The directory is saved before anything else; if reading it fails, currentPath stays
        	// null and the finally block does not change directory.
        	currentPath = this.ftc.getRemoteDirectory();
        	String actualFileName = fileName;
        	if(fileName.contains("/")){
        		// For "out/data/a.xml" the client changes to "out/data" and tests "a.xml"; for
        		// "/a.xml" the folder part is empty, so the full name is tested in the current
        		// directory.
        		String destinationFolder = fileName.substring(0, fileName.lastIndexOf("/")).trim();
        		if((destinationFolder != null) && (!destinationFolder.trim().equals(""))){
        			this.ftc.changeDirectory(destinationFolder);
        			logger.info("Now change to directory: " + this.ftc.getRemoteDirectory());
        			actualFileName = fileName.substring( fileName.lastIndexOf("/") + 1 , fileName.length() ).trim();
        		}
        	}
        	logger.info("Verifying the existence of file: " + fileName );
            return  this.ftc.exists(actualFileName);
        }
        catch (Exception e) {
            failed = true;
            // Setting failed first lets the finally block ignore a second error while restoring,
            // so this exception is the one the caller sees.
            throw new FtpAdapterException( 27 ,e.getMessage() );
        }
        finally{
        	try {
        		if( currentPath != null )
        			this.ftc.changeDirectory( currentPath );
                logger.info("Now back to directory: " + this.ftc.getRemoteDirectory());
            }
            catch (Exception e) {
            	// When the lookup itself succeeded, a failed restore still throws code 27, and
            	// that replaces the result of the return above.
            	if( !failed )
            		throw new FtpAdapterException( 27 ,e.getMessage() );
            }
        }
    }
    
    public static String convertStreamToString(InputStream is) {
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // stream as one token; an empty stream yields "".
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

	/**
	 * @return the prps
	 */
	public AdapterProperties getPrps() {
		// Returns the same object as getLogonProperties.
		return prps;
	}

	/**
	 * @param prps the prps to set
	 */
	public void setPrps(AdapterProperties prps) {
		this.prps = prps;
	}
}
