package com.sap.b1i.xcl_ftp;

import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.xcellerator.B1iKeyStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;

import javax.net.ssl.KeyManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;
import org.apache.commons.net.util.TrustManagerUtils;

public class FTPSFileTransferClient extends AbstractFileTransferClient {
	private FTPClient ftpClient;
			
	private String ssl_trustStoreURI;
	
	private String ssl_trustStorePassword;
	
	private KeyManager ssl_keyManager;
	
	private String[] ssl_enabledCipherSuites;
	
	private void intit() throws FtpAdapterException {

		if (protocol.equals("FTPS")) {
			// SSL certificate
			ftpClient = new FTPSClient(false);
			if (ssl_keyManager != null)
				((FTPSClient) ftpClient).setKeyManager(ssl_keyManager);
			if (ssl_enabledCipherSuites != null)
				((FTPSClient) ftpClient).setEnabledCipherSuites(ssl_enabledCipherSuites);
			if (ssl_trustStoreURI != null) {
				try {
					B1iKeyStore.KeyStore ks = B1iKeyStore.getKeyStore(
							new BizStoreURI(ssl_trustStoreURI), ssl_trustStorePassword);
					X509TrustManager manager = TrustManagerUtils
							.getDefaultTrustManager(ks.getKeyStore());
					((FTPSClient) ftpClient).setTrustManager(manager);
				} catch (Exception e) {
					throw new FtpAdapterException(new Throwable(e));
				}
			}
		} else {
			// FTP
			ftpClient = new FTPClient();
		}
		// Proxy detail
		if (proxyHost != null && !proxyHost.equals("")) {
			Proxy.Type type = null;
			if (proxyType.equals("HTTP"))
				type = Proxy.Type.HTTP;
			else if (proxyType.startsWith("SOCKS"))
				type = Proxy.Type.SOCKS;
			else
				return;

			Proxy proxy = new Proxy(type, new InetSocketAddress(proxyHost,
					Integer.parseInt(proxyPort)));
			ftpClient.setProxy(proxy);
			if (proxyUser != null && !proxyUser.equals("")) {
				Authenticator.setDefault(new Authenticator() {
					protected PasswordAuthentication getPasswordAuthentication() {
						return new PasswordAuthentication((proxyUser),
								(proxyPassword.toCharArray()));
					}
				});
			}
		}
	}

	@Override
	public void connect() throws FtpAdapterException {
		intit();
		try {

			ftpClient.connect(remoteHost, remotePort);
			// After connection attempt, you should check the reply code to
			// verify success.
			int reply = ftpClient.getReplyCode();
			System.out.println("Connect reply code: " + reply);
			if (!FTPReply.isPositiveCompletion(reply)) {
				throw new IOException("Unable to connect to server. Reply code: "
						+ reply);
			}
			boolean isLoginSuccess = ftpClient.login(username, password);
			if (!isLoginSuccess) {
				throw new FtpAdapterException(new Exception(
						"Unable to login to server: " + remoteHost));
			}
			if (ftpClient instanceof FTPSClient) {
				((FTPSClient) ftpClient).execPBSZ(0L);
				((FTPSClient) ftpClient).execPROT("P");
			}
			if (!connectionMode
					.equalsIgnoreCase("ACTIVE"))
				ftpClient.enterLocalPassiveMode();
			else
				ftpClient.enterLocalActiveMode();
			ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
		} catch (Exception e) {
			throw new FtpAdapterException(new Throwable(e));
		}
	}

	@Override
	public void disconnect() throws FtpAdapterException {
		try {
			if (ftpClient != null) {
				ftpClient.disconnect();
			}
		} catch (IOException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
	}

	@Override
	public boolean isConnected() throws FtpAdapterException {
		boolean isConnected = false;
		try {
			isConnected = ftpClient.isConnected();
		} catch (Exception e) {
			throw new FtpAdapterException(new Throwable(e));
		}
		return isConnected;
	}

	@Override
	public void cancelAllTransfers() {
	}

	@Override
	public AbstractFileTransferClient.FtpFile[] directoryList(String dirName) throws FtpAdapterException {
		FTPFile[] fileArray = null;
		FtpFile[] resultArray = null;
		try {
			fileArray = ftpClient.listFiles(dirName);
			resultArray = new FtpFile[fileArray.length];
			for (int i = 0; i < fileArray.length; i++) {
				FtpFile item = new FtpFile(fileArray[i]);
				item.setPath(getPath(dirName));
				resultArray[i] = item;
			}
		} catch (IOException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
		return resultArray;
	}

	@Override
	public String[] directoryNameList(String dirName) throws FtpAdapterException {
		String[] nameList = null;
		try {
			nameList = ftpClient.listNames(dirName);
		} catch (IOException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
		return nameList;
	}

	@Override
	public void createDirectory(String dirName) throws FtpAdapterException {
		try {
			ftpClient.makeDirectory(dirName);
		} catch (IOException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
	}

	@Override
	public void deleteFile(String fileName) throws FtpAdapterException {
		try {
			if (!ftpClient.deleteFile(fileName)) {
				throw new IOException("Unable to delete file " + fileName);
			}
		} catch (IOException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
	}

	@Override
	public OutputStream uploadStream(String fileName, boolean overwrite)
			throws FtpAdapterException {
		OutputStream outputStream = null;
		try {
			if (overwrite)
				outputStream = ftpClient.storeFileStream(fileName);
			else
				outputStream = ftpClient.appendFileStream(fileName);
		} catch (IOException e) {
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
			boolean isSuccess = ftpClient.rename(fileName, newName);
			if (!isSuccess) {
				throw new IOException("Unable to rename file " + fileName);
			}
		} catch (IOException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
	}

	@Override
	public byte[] downloadByteArray(String fileName) throws FtpAdapterException {
		InputStream inputStream = null;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			inputStream = ftpClient.retrieveFileStream(fileName);
			if (inputStream == null)
				throw new IOException(ftpClient.getReplyString());
			byte[] data = new byte[FtpConstants.TRANSFER_BUFFERSIZE];
			int nRead;
			while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
				buffer.write(data, 0, nRead);
			}
			buffer.flush();
		} catch (IOException e) {
			throw new FtpAdapterException(new Throwable(e));
		} finally {
			try {
				buffer.close();
				if (inputStream != null)
					inputStream.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			if (inputStream != null)
				callCompleteCommand();
		}
		return buffer.toByteArray();
	}

	@Override
	public String getRemoteDirectory() throws FtpAdapterException {
		String dirName = null;
		try {
			dirName = ftpClient.printWorkingDirectory();

		} catch (IOException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
		return dirName;
	}

	@Override
	public void changeDirectory(String destination) throws FtpAdapterException {
		try {
			if (!ftpClient.changeWorkingDirectory(destination)) {
				throw new IOException("Unable to change directory to " + destination);
			}
		} catch (IOException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
	}

	@Override
	public long getSize(String fileName) throws FtpAdapterException {
		long fileSize = 0;
		FTPFile[] files = null;
		try {
			files = ftpClient.listFiles(fileName);
		} catch (IOException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
		if (files.length==1 && files[0].isFile()) {
			fileSize = files[0].getSize();
		}
		return fileSize;
	}

	@Override
	public InputStream downloadStream(String fileName) throws FtpAdapterException {
		InputStream inputStream = null;
		try {
			inputStream = ftpClient.retrieveFileStream(fileName);
		} catch (IOException e) {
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
		FTPFile[] files = null;
		try {
			files = ftpClient.listFiles(fileName);
		} catch (IOException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
		if (files != null && files.length > 0) {
			return true;
		}
		return false;
	}

	@Override
	public boolean callCompleteCommand() throws FtpAdapterException {
		try {
			return ftpClient.completePendingCommand();
		} catch (IOException e) {
			throw new FtpAdapterException(new Throwable(e));
		}
	}

	public String getSsl_trustStoreURI() {
		return ssl_trustStoreURI;
	}

	public void setSsl_trustStoreURI(String ssl_trustStoreURI) {
		this.ssl_trustStoreURI = ssl_trustStoreURI;
	}

	public String getSsl_trustStorePassword() {
		return ssl_trustStorePassword;
	}

	public void setSsl_trustStorePassword(String ssl_trustStorePassword) {
		this.ssl_trustStorePassword = ssl_trustStorePassword;
	}

	public void setSsl_keyManager(KeyManager ssl_keyManager) {
		this.ssl_keyManager = ssl_keyManager;
	}

	public void setSsl_enabledCipherSuites(String[] ssl_enabledCipherSuites) {
		this.ssl_enabledCipherSuites = ssl_enabledCipherSuites;
	}
}
