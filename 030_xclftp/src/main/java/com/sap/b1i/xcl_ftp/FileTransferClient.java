package com.sap.b1i.xcl_ftp;

import java.io.InputStream;
import java.io.OutputStream;

public interface FileTransferClient {

	void connect() throws FtpAdapterException;

	void disconnect() throws FtpAdapterException;
	
	boolean isConnected() throws FtpAdapterException;

	void cancelAllTransfers() ;

	AbstractFileTransferClient.FtpFile[] directoryList(String dirName) throws FtpAdapterException;

	String[] directoryNameList(String dirName) throws FtpAdapterException;

	void createDirectory(String dirName)  throws FtpAdapterException;

	void deleteFile(String fileName) throws FtpAdapterException;

	OutputStream uploadStream(String fileName, boolean overwrite)throws FtpAdapterException;

	void rename(String fileName, String newName) throws FtpAdapterException;

	byte[] downloadByteArray(String fileName)throws FtpAdapterException;

	String getRemoteDirectory()  throws FtpAdapterException;
	
	void changeDirectory(String destination)  throws FtpAdapterException;

	long getSize(String fileName)  throws FtpAdapterException;

	InputStream downloadStream(String fileName) throws FtpAdapterException;

	boolean exists(String fileName) throws FtpAdapterException ;

	boolean callCompleteCommand() throws FtpAdapterException;
	
    String getRemoteHost();

    void setRemoteHost(String remoteHost);

    int getRemotePort() ;

    void setRemotePort(int remotePort) ;

    String getUsername();

    void setUsername(String username);

    String getPassword() ;

    void setPassword(String password) ;

    String getProtocol() ;

    void setProtocol(String protocol) ;

    String getConnectionMode() ;

    void setConnectionMode(String connectionMode) ;

    String getProxyHost() ;

    void setProxyHost(String proxyHost) ;

    String getProxyPort() ;

    void setProxyPort(String proxyPort) ;

    String getProxyUser() ;

    void setProxyUser(String proxyUser);

    String getProxyPassword() ;

    void setProxyPassword(String proxyPassword);

    String getProxyType() ;

    void setProxyType(String proxyType);
}
