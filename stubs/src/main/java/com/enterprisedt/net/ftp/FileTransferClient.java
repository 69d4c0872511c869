/* Stands in for edtFTPj 2.x's FileTransferClient (plain FTP): the called members, handed on to commons-net. */
package com.enterprisedt.net.ftp;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileTransferClient implements FileTransferClientInterface {
	FTPClient ftp;
	private String host;
	private int port = 21;
	private String user;
	private String password;
	private final AdvancedFTPSettings ftpSettings = new AdvancedFTPSettings();

	protected FTPClient newClient() throws IOException {
		return new FTPClient();
	}

	// raises the server's last reply unless ok
	void check(boolean ok) throws FTPException {
		if (!ok)
			throw new FTPException(ftp.getReplyString().trim(), ftp.getReplyCode());
	}

	public void setRemoteHost(String host) { this.host = host; }
	public String getRemoteHost() { return host; }
	public void setRemotePort(int port) { this.port = port; }
	public void setUserName(String user) { this.user = user; }
	public void setPassword(String password) { this.password = password; }
	public AdvancedFTPSettings getAdvancedFTPSettings() { return ftpSettings; }

	public void connect() throws IOException {
		ftp = newClient();
		ftp.connect(host, port);
		try {
			check(FTPReply.isPositiveCompletion(ftp.getReplyCode()) && ftp.login(user, password));
			if (ftpSettings.getConnectMode() == FTPConnectMode.ACTIVE)
				ftp.enterLocalActiveMode();
			else
				ftp.enterLocalPassiveMode();
			check(ftp.setFileType(FTP.BINARY_FILE_TYPE));
		} catch (IOException e) {
			ftp.disconnect();
			throw e;
		}
	}

	public boolean isConnected() {
		return ftp != null && ftp.isConnected();
	}

	// transfers run in the calling thread, so none is pending between calls
	public void cancelAllTransfers() {
	}

	public void disconnect() throws IOException {
		if (isConnected())
			try {
				ftp.logout();
			} finally {
				ftp.disconnect();
			}
	}

	public FTPFile[] directoryList(String dir) throws IOException {
		String path = dir.startsWith("/") ? dir : getRemoteDirectory().replaceAll("/$", "") + "/" + dir;
		path = path.length() > 1 ? path.replaceAll("/+$", "") : path;
		org.apache.commons.net.ftp.FTPFile[] l = ftp.listFiles(dir);
		FTPFile[] ret = new FTPFile[l.length];
		for (int i = 0; i < l.length; i++)
			ret[i] = new FTPFile(l[i], path);
		return ret;
	}

	public String[] directoryNameList(String dir, boolean full) throws IOException {
		org.apache.commons.net.ftp.FTPFile[] l = ftp.listFiles(dir);
		String[] ret = new String[l.length];
		for (int i = 0; i < l.length; i++)
			ret[i] = full ? l[i].getRawListing() : l[i].getName();
		return ret;
	}

	public void createDirectory(String dir) throws IOException { check(ftp.makeDirectory(dir)); }
	public void deleteFile(String name) throws IOException { check(ftp.deleteFile(name)); }
	public void rename(String from, String to) throws IOException { check(ftp.rename(from, to)); }
	public void changeDirectory(String dir) throws IOException { check(ftp.changeWorkingDirectory(dir)); }

	public FileTransferOutputStream uploadStream(String name) throws IOException {
		return uploadStream(name, WriteMode.OVERWRITE);
	}

	public FileTransferOutputStream uploadStream(String name, WriteMode mode) throws IOException {
		// Only APPEND appends; any other WriteMode overwrites the file here, while edtFTPj's
		// WriteMode.RESUME continues a partial upload.
		OutputStream o = mode == WriteMode.APPEND ? ftp.appendFileStream(name) : ftp.storeFileStream(name);
		check(o != null);
		return new FileTransferOutputStream(this, o);
	}

	public byte[] downloadByteArray(String name) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		check(ftp.retrieveFile(name, b));
		return b.toByteArray();
	}

	public void downloadFile(String localPath, String remoteName) throws IOException {
		try (OutputStream o = new FileOutputStream(localPath)) {
			check(ftp.retrieveFile(remoteName, o));
		}
	}

	public String getRemoteDirectory() throws IOException {
		String d = ftp.printWorkingDirectory();
		check(d != null);
		return d;
	}

	// SIZE answers for existing files only
	public boolean exists(String name) throws IOException {
		return ftp.getSize(name) != null;
	}
}
