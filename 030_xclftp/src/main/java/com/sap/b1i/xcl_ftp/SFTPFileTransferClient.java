package com.sap.b1i.xcl_ftp;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Proxy;
import com.jcraft.jsch.ProxyHTTP;
import com.jcraft.jsch.ProxySOCKS4;
import com.jcraft.jsch.ProxySOCKS5;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;
import com.sap.b1i.utilities.PackageLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.Vector;
import java.util.logging.Logger;

public class SFTPFileTransferClient extends AbstractFileTransferClient {
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcl_ftp",
			"FtpAdapterMsgs");
	
	// JSch object
	private JSch jsch = null;

	private Session session = null;
	private ChannelSftp sftpChannel = null;

	private String ssh_knownHostsFilePath = null;
	private String ssh_preferredAuthentications = "password";
	private byte[] ssh_privateKey = null;

	public SFTPFileTransferClient() {
		init();
	}

	private void init() {
		jsch = new JSch();
	}

	@Override
	public void connect() throws FtpAdapterException {
		try {
			session =jsch.getSession(username, remoteHost, remotePort);
			// the server's key is checked only against a configured known-hosts file
			if (ssh_knownHostsFilePath != null)
				jsch.setKnownHosts(ssh_knownHostsFilePath);
			session.setConfig("StrictHostKeyChecking", ssh_knownHostsFilePath != null ? "yes" : "no");
			session.setConfig("PreferredAuthentications", ssh_preferredAuthentications);
			if (ssh_privateKey != null)
				jsch.addIdentity(username, ("-----BEGIN PRIVATE KEY-----\n" + Base64.getMimeEncoder().encodeToString(ssh_privateKey)
						+ "\n-----END PRIVATE KEY-----\n").getBytes(), null, null);
			session.setPassword(password);
			// Proxy detail
			if (proxyHost != null && !proxyHost.equals("")) {

				com.jcraft.jsch.Proxy proxy = null;

				if (proxyType.equals("HTTP"))
					proxy = new ProxyHTTP(proxyHost,Integer.valueOf(proxyPort));
				else if (proxyType.equals("SOCKS4"))
					proxy = new ProxySOCKS4(proxyHost,Integer.valueOf(proxyPort));
				else if (proxyType.equals("SOCKS5"))
					proxy = new ProxySOCKS5(proxyHost,Integer.valueOf(proxyPort));

				if (proxyUser != null && !proxyUser.equals("")) {
					if (proxy instanceof ProxyHTTP)
						((ProxyHTTP) proxy).setUserPasswd(proxyUser,
								proxyPassword);
					else if (proxy instanceof ProxySOCKS4)
						((ProxySOCKS4) proxy).setUserPasswd(proxyUser,
								proxyPassword);
					else if (proxy instanceof ProxySOCKS5)
						((ProxySOCKS5) proxy).setUserPasswd(proxyUser,
								proxyPassword);
				}
				
				session.setProxy(proxy);
			}
			session.connect();
			sftpChannel = (ChannelSftp)session.openChannel("sftp");
			sftpChannel.connect();
		} catch (JSchException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
	}

	@Override
	public void disconnect() throws FtpAdapterException {
		try{
			if (sftpChannel != null)
				sftpChannel.disconnect();
			if (session != null)
				session.disconnect();
		}catch(Exception e){
			throw new FtpAdapterException(new Throwable(e));
		}
	}

	@Override
	public boolean isConnected() throws FtpAdapterException {
		boolean isConnected = false;
		try{
			if(sftpChannel == null)
				return false;
			isConnected = sftpChannel.isConnected();
		}catch(Exception e){
			throw new FtpAdapterException(new Throwable(e));
		}
		return isConnected;
	}

	@Override
	public void cancelAllTransfers() {

	}

	@Override
	public AbstractFileTransferClient.FtpFile[] directoryList(String dirName)
			throws FtpAdapterException {
		FtpFile[] fileArray = null;
		try {
			Vector<ChannelSftp.LsEntry> fileList = sftpChannel.ls(dirName);
			fileList.removeIf(e -> e.getFilename().equals(".") || e.getFilename().equals(".."));
			fileArray = new FtpFile[fileList.size()];
			for (int i = 0; i < fileList.size(); i++) {
				FtpFile item = new FtpFile(fileList.get(i));
				item.setPath(getPath(dirName));
				fileArray[i] = item;
			}
		} catch (SftpException e) {
			logger.warning(e.getMessage());
			throw new FtpAdapterException(new Throwable(e));
		}
		return fileArray;
	}

	@Override
	public String[] directoryNameList(String dirName)
			throws FtpAdapterException {
		String[] nameList = null;
		try {
			Vector<ChannelSftp.LsEntry> fileList = sftpChannel.ls(dirName);
			nameList = new String[fileList.size()];
			for (int i = 0; i < fileList.size(); i++) {
				nameList[i] = (fileList.get(i)).getFilename();
			}
		} catch (SftpException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
		return nameList;
	}

	@Override
	public void createDirectory(String dirName) throws FtpAdapterException {
		try {
			sftpChannel.mkdir(dirName);
		} catch (SftpException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
	}

	@Override
	public void deleteFile(String fileName) throws FtpAdapterException {
		try {
			sftpChannel.rm(fileName);
		} catch (SftpException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
	}

	@Override
	public OutputStream uploadStream(String fileName, boolean overwrite)
			throws FtpAdapterException {
		OutputStream outputStream = null;
		try {
			if (overwrite)
				outputStream = sftpChannel.put(fileName,ChannelSftp.OVERWRITE);
			else
				outputStream = sftpChannel.put(fileName, ChannelSftp.APPEND);
		} catch (SftpException e) {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			throw new FtpAdapterException(new Throwable(e));
		}
		return outputStream;
	}

	@Override
	public void rename(String fileName, String newName)
			throws FtpAdapterException {
		try {
			sftpChannel.rename(fileName, newName);
		} catch (SftpException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
	}

	@Override
	public byte[] downloadByteArray(String fileName)
			throws FtpAdapterException {
		InputStream inputStream = null;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			inputStream = sftpChannel.get(fileName);
			byte[] data = new byte[FtpConstants.TRANSFER_BUFFERSIZE];
			int nRead;
			while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
				buffer.write(data, 0, nRead);
			}
			buffer.flush();
			inputStream.close();
		}catch(Exception e){
			try {
				buffer.close();
				if (inputStream != null)
					inputStream.close();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
			throw new FtpAdapterException(new Throwable(e));
		}
		return buffer.toByteArray();
	}

	@Override
	public String getRemoteDirectory() throws FtpAdapterException {
		String currentPath = null;
		try {
			currentPath = sftpChannel.pwd();
		} catch (SftpException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
		return currentPath;
	}

	@Override
	public void changeDirectory(String destination) throws FtpAdapterException {
		try {
			sftpChannel.cd(destination);
		} catch (SftpException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
	}

	@Override
	public long getSize(String fileName) throws FtpAdapterException {
		SftpATTRS attrs = null;
		try {
			Vector fileList = sftpChannel.ls(fileName);
			if (!fileList.isEmpty()) {
				ChannelSftp.LsEntry lsEntry = (ChannelSftp.LsEntry) fileList.firstElement();
				attrs = lsEntry.getAttrs();

			}
		} catch (SftpException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
		if (attrs == null)
			throw new FtpAdapterException(new Throwable("No entry found for " + fileName));
		return attrs.getSize();
	}

	@Override
	public InputStream downloadStream(String fileName) throws FtpAdapterException {
		InputStream inputStream = null;
		try {
			inputStream = sftpChannel.get(fileName);
		} catch (SftpException e) {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			throw new FtpAdapterException(new Throwable(e));
		}
		return inputStream;
	}

	@Override
	public boolean exists(String fileName) throws FtpAdapterException {
		Vector fileList = null;
		try {
			fileList = sftpChannel.ls(fileName);
		} catch (SftpException e) {
			logger.warning(e.getMessage());
			return false;
		}
		if (fileList != null && !fileList.isEmpty()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean callCompleteCommand() throws FtpAdapterException {
		return true;
	}

	public void setSsh_knownHostsFilePath(String ssh_knownHostsFilePath) {
		this.ssh_knownHostsFilePath = ssh_knownHostsFilePath;
	}

	public void setSsh_preferredAuthentications(String ssh_preferredAuthentications) {
		this.ssh_preferredAuthentications = ssh_preferredAuthentications;
	}

	public void setSsh_privateKey(byte[] ssh_privateKey) {
		this.ssh_privateKey = ssh_privateKey;
	}
}
