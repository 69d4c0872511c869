/* Stands in for edtFTPj 2.x's FileTransferClientInterface: the members the adapters call. */
package com.enterprisedt.net.ftp;

import java.io.IOException;

public interface FileTransferClientInterface {
	void setRemoteHost(String host);
	String getRemoteHost();
	void setRemotePort(int port);
	void setUserName(String user);
	void setPassword(String password);
	AdvancedFTPSettings getAdvancedFTPSettings();
	void connect() throws IOException;
	boolean isConnected();
	void cancelAllTransfers();
	void disconnect() throws IOException;
	FTPFile[] directoryList(String dir) throws IOException;
	String[] directoryNameList(String dir, boolean full) throws IOException;
	void createDirectory(String dir) throws IOException;
	void deleteFile(String name) throws IOException;
	FileTransferOutputStream uploadStream(String name) throws IOException;
	FileTransferOutputStream uploadStream(String name, WriteMode mode) throws IOException;
	void rename(String from, String to) throws IOException;
	byte[] downloadByteArray(String name) throws IOException;
	void downloadFile(String localPath, String remoteName) throws IOException;
	String getRemoteDirectory() throws IOException;
	void changeDirectory(String dir) throws IOException;
	boolean exists(String name) throws IOException;
}
