/*
 * Wraps a FileTransferClient built by DefaultFileTransferClientFactory behind the FtpClient
 * operations, keeping the adapter properties and the live client as shared state.
 * afterCreate(AdapterProperties) stores the properties, derives logon data from them and connects.
 * connect() repeats that with the stored properties, and mustDestroy disconnects and drops the
 * client. File operations delegate to the client, and on most failures they disconnect before
 * rethrowing an FtpAdapterException with a numeric code, so a caller has to reconnect after such
 * an error. The ranged get reads a window of a remote file and reports progress through stream
 * properties.
 */
package com.sap.b1i.xcl_ftp;

import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.logging.Logger;

public class DefaultFtpClient implements FtpClient {
	/**
	 * generateClient reads these properties, so they must be set before afterCreate(LogonInfo,
	 * String) runs.
	 */
	private AdapterProperties prps;
	/**
	 * Null until a successful afterCreate and again after mustDestroy; most operations dereference
	 * it without a check.
	 */
	private FileTransferClient ftc;
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcl_ftp", "FtpAdapterMsgs");

	@Override
	public void afterCreate(LogonInfo logonInfo, String baseDir) throws FtpAdapterException {
		try {
			// The factory reads this.prps rather than logonInfo, so protocol, security and proxy
			// settings come from the stored properties, while host, port and credentials come from
			// logonInfo.
			ftc = DefaultFileTransferClientFactory.generateClient(prps);
			ftc.setRemoteHost(logonInfo.getFtpServerHost());
			ftc.setRemotePort(logonInfo.getFtpServerPort());
			ftc.setUsername(logonInfo.getUserName());
			ftc.setPassword(logonInfo.getPassWord());
			logger.info("Connecting to server " + ftc.getRemoteHost());
			logger.info("Logging in with username=" + logonInfo.getUserName());
			ftc.connect();

			logger.info("Logged in");
		} catch (Exception e) {
			// Any failure, including a connect error, is wrapped here without a disconnect.
			throw new FtpAdapterException(e);
		}
	}

	@Override
	public void afterCreate(AdapterProperties prps) throws FtpAdapterException {
		String basePath = prps.getProperty("basePath", "");
		String ftpServer = prps.getProperty("ftpServer", "");
		// The port defaults to "21" and is trimmed before Integer.valueOf, so " 2121 " parses as
		// 2121. A non-numeric value throws NumberFormatException out of this method unwrapped.
		String ftpPort = prps.getProperty("ftpPort", "21").trim();
		String userName = prps.getProperty("userName", "");
		String password = prps.getProperty("password", "");
		// Stored before delegating because the overloaded afterCreate builds the client from
		// this.prps.
		this.prps = prps;
		afterCreate(new LogonInfo(ftpServer, Integer.valueOf(ftpPort), userName, password), basePath);
	}

	@Override
	public AdapterProperties getLogonProperties() {
		return prps;
	}

	@Override
	public boolean isUsable() throws FtpAdapterException {
		try {
			// Returns false before the first afterCreate and after mustDestroy, when no client
			// exists.
			if (ftc == null) {
				return false;
			}

			return ftc.isConnected();
		} catch (Exception e) {
			throw new FtpAdapterException(e);
		}
	}

	@Override
	public String[] getListString(String dirName) throws FtpAdapterException {
		try {
			// Only FtpAdapterException triggers a disconnect and is rewrapped as error 21; other
			// exceptions pass through without a disconnect.
			return ftc.directoryNameList(dirName);
		} catch (FtpAdapterException e) {
			disconnect();
			throw new FtpAdapterException(21, e.getMessage());
		}
	}

	@Override
	public void chDir(String dirName) throws FtpAdapterException {
		try {
			ftc.changeDirectory(dirName);
		} catch (Exception e) {
			disconnect();
			throw new FtpAdapterException(22, dirName + "; reason: " + e.getMessage());
		}
	}
	
	
	@Override
	public void delete(String fileName) throws FtpAdapterException {
		try {
			ftc.deleteFile(fileName);
		} catch (Exception e) {
			disconnect();
			throw new FtpAdapterException(23, fileName + "; reason: " + e.getMessage());
		}
	}


	@Override
	public void put(byte[] content, String fileName,boolean overwrite, boolean exceptionIfNotExists) throws FtpAdapterException {
		// When the file is missing and exceptionIfNotExists is false, the upload is opened with
		// true regardless of overwrite; when the file exists, overwrite is passed through. The
		// missing-file error 29 is thrown without a disconnect.
		if (!isExist(fileName)) {
			if (exceptionIfNotExists) {
				throw new FtpAdapterException(29, fileName);
			} else
			{
				try {
					logger.info("Attempting to create a new file as a fallback operation: " + fileName + "; overwrite flag: " + overwrite);
					OutputStream fileOut = ftc.uploadStream(fileName, true);
					fileOut.write(content);
					fileOut.close();
					ftc.callCompleteCommand();
				} catch (Exception e) {
					disconnect();
					throw new FtpAdapterException(24, fileName + "; reason: " + e.getMessage());
				}
			}
		}
		else {
			try {
					logger.info("Attempting to modify an existing file: " + fileName + "; overwrite: " + overwrite);
					OutputStream fileOut = ftc.uploadStream(fileName, overwrite); 
					fileOut.write(content);
					fileOut.close();
					ftc.callCompleteCommand();
				} catch (Exception e) {
					disconnect();
					throw new FtpAdapterException(24, fileName + "; reason: " + e.getMessage());
				}
		}
	}

	@Override
	public void create(byte[] content, String originalName, String fileName, boolean exceptionIfExists) throws FtpAdapterException {
		// Existence is checked for originalName while the upload goes to fileName. When
		// originalName exists and exceptionIfExists is false, nothing is written and no error is
		// raised.
		if (isExist(originalName)) {
			if (exceptionIfExists) {
				disconnect();
				throw new FtpAdapterException(28, fileName);
			}
		}
		else {
			try {
				String contentString = new String(content);
				logger.info("Attempting to create file: " + fileName + "; file content: " + contentString);
				OutputStream fileOut = ftc.uploadStream(fileName, true);
				fileOut.write(content);
				fileOut.close();
				ftc.callCompleteCommand();
			} catch (Exception e) {
				disconnect();
				throw new FtpAdapterException(24, fileName + "; reason: " + e.getMessage());
			}
		}
	}
	
	@Override
	public void rename(String fileName, String newName, boolean exceptionIfNotExists) throws FtpAdapterException {
	    // With a missing source and exceptionIfNotExists false, the method returns without doing
	    // anything.
	    if (!isExist(fileName)) {
			if (exceptionIfNotExists) {
				throw new FtpAdapterException(29, fileName);
			}
	    }
	    else {
	    	try {
	    		logger.info("Attempting to rename an existing file, file name: " + fileName + "; new name: " + newName);
	            ftc.rename(fileName, newName); 
	    	} catch (Exception e) {
				disconnect();
				throw new FtpAdapterException(24, fileName + "; reason: " + e.getMessage());
			}		
	    }
	}
	
	@Override
	public void delete(String fileName, boolean exceptionIfNotExists) throws FtpAdapterException {
	    // Unlike delete(String), this variant checks existence first and can skip a missing file
	    // silently.
	    if (!isExist(fileName)) {
			if (exceptionIfNotExists) {
				throw new FtpAdapterException(29, fileName);
			}
	    }
	    else {
	    	try {
	    	    logger.info("Attempting to delete file: " + fileName);
	    	    ftc.deleteFile(fileName);
	    	} catch (Exception e) {
				disconnect();
				throw new FtpAdapterException(24, fileName + "; reason: " + e.getMessage());
			}		
	    }
	}
	
	@Override
	public void get(OutputStream output, String remoteFile) throws FtpAdapterException {
		try {
			// The whole remote file is held in memory before it is written to output.
			byte[] downloadedBytes = ftc.downloadByteArray(remoteFile);
			output.write(downloadedBytes);
		} catch (Exception e) {
			disconnect();
			throw new FtpAdapterException(25, remoteFile + "; reason: " + e.getMessage());
		}
	}

	
	@Override
	public void download(String localFilePath, String remoteFilePath) throws FtpAdapterException {
			
	}
	/**
	 * disconnect logs and swallows its own exceptions. Once ftc is cleared, file operations fail
	 * until connect() builds a new client.
	 */
	@Override
	public void mustDestroy() throws FtpAdapterException {
		try {
			disconnect();
			ftc = null;
		} catch (Exception e) {
			throw new FtpAdapterException(31, e.getMessage());
		}
	}

	@Override
	public void disconnect() throws FtpAdapterException {
		try {
			// Errors are logged as warnings and not rethrown, including the NullPointerException
			// raised when no client exists. This lets the failure paths above call disconnect
			// before throwing their own error.
			if (ftc.isConnected()) {
				ftc.cancelAllTransfers();
				ftc.disconnect();
			}
		} catch (Exception e) {
			logger.warning(e.getMessage());
		}

	}

	@Override
	public void connect() throws FtpAdapterException {
		try {
			// Rebuilds the client from the stored properties, so setPrps or an earlier afterCreate
			// must have supplied them.
			afterCreate(this.prps);
		} catch (Exception e) {
			throw new FtpAdapterException(15, e.getMessage());
		}
	}

	@Override
	public boolean isExist(String fileName) throws FtpAdapterException {

		try {
			logger.info("Verifying the existence of file: "+ fileName);
			// Any client error becomes error 27, without a disconnect.
			if(!ftc.exists(fileName))
			{
				return false;
			}
			return true;
		} catch (Exception e) {
			throw new FtpAdapterException(27, e.getMessage());
		}

	}

	@Override
	public AdapterProperties getPrps() {
		return this.prps;
	}

	// Reads up to count bytes starting at offset and reports read/size/more as stream properties
	@Override
	public void get(UPLTAdapterOutputStream directOut, String fileName, String count, String offset)
			throws FtpAdapterException {

		InputStream in = null;
		AdapterOutputStreamWrapper output = null;



		long read = 0l;
		boolean more = false;

		// getSize runs outside the try, so its failures propagate directly. more is true when the
		// requested window ends before the file's end: size 100, offset 90 and count 20 give 110 <
		// 100, which is false, while offset 0 and count 50 give true.
		long available = ftc.getSize(fileName);
		read += Long.parseLong(offset);
		long length = Long.parseLong(count);
		more = ((read+length) < available);

		try {			
			in = ftc.downloadStream(fileName);

			long toSkip = Long.parseLong(offset);
			// skip may return 0 before the end. Reading one byte then either makes progress or, on
			// -1, stops, so an offset past the end leaves nothing to read.
			while (toSkip > 0) {
				long skipped = in.skip(toSkip);
				if (skipped <= 0) {
					if (in.read() < 0) {
						break;
					}
					skipped = 1;
				}
				toSkip -= skipped;
			}
			byte[] b = readFully(in, Integer.parseInt(count), false); 

			
			
			

			// Reports the bytes actually read, which can be fewer than count near the end: with
			// size 100, offset 90 and count 20 it is 10.
			directOut.setProperty("ftp.read", Long.toString(b.length));
			directOut.setProperty("ftp.size", Long.toString(available));
			directOut.setProperty("ftp.more", Boolean.toString(more));
			output = new AdapterOutputStreamWrapper(directOut);
			output.write(b);
			output.flush();
			
		} catch (Exception e) {
				throw new FtpAdapterException(new Throwable(e));
		} finally {
			// The output is closed before the input, and the first close error is kept. The
			// complete command is issued only after the input closes without error.
			IOException closeError = null;
			try {
				if (output != null) {
					output.close();
				}
			} catch (IOException e) {
				closeError = e;
			}
			try {
				if (in != null) {
					in.close();
					ftc.callCompleteCommand();
				}
			} catch (IOException e) {
				if (closeError == null) {
					closeError = e;
				}
			}
			if (closeError != null) {
				throw new FtpAdapterException(new Throwable(closeError));
			}
		}
	}

	// Reads up to length bytes (-1 means until EOF); with readAll, a short stream raises EOFException
	public static byte[] readFully(InputStream is, int length, boolean readAll) throws IOException {
		// The buffer grows on demand rather than being allocated at full length, so a short stream
		// keeps it small. Each growth adds up to the current size plus 1024 bytes, giving
		// capacities of 1024, 3072 and 7168 when length is large.
		byte[] output = {};
		if (length == -1)
			length = Integer.MAX_VALUE;
		int pos = 0;
		while (pos < length) {
			int bytesToRead;
			if (pos >= output.length) {
				bytesToRead = Math.min(length - pos, output.length + 1024);
				if (output.length < pos + bytesToRead) {
					output = Arrays.copyOf(output, pos + bytesToRead);
				}
			} else {
				bytesToRead = output.length - pos;
			}
			int cc = is.read(output, pos, bytesToRead);
			// At end of stream the array is trimmed to the bytes read. With readAll and an
			// explicit length, an early end raises EOFException instead, while length -1 never
			// throws.
			if (cc < 0) {
				if (readAll && length != Integer.MAX_VALUE) {
					throw new EOFException("Detect premature EOF");
				} else {
					if (output.length != pos) {
						output = Arrays.copyOf(output, pos);
					}
					break;
				}
			}
			pos += cc;
		}
		return output;
	}

	@Override
	public AbstractFileTransferClient.FtpFile[] list(String dirName) throws FtpAdapterException {
		// There is no exception handling here, so failures propagate without a disconnect.
		return ftc.directoryList(dirName);
	}

	@Override
	public void setPrps(AdapterProperties prps) {
		this.prps = prps;
	}
}
