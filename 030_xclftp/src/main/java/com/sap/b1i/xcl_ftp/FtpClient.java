package com.sap.b1i.xcl_ftp;

import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;

import java.io.OutputStream;

public interface FtpClient {

	void afterCreate(LogonInfo logonInfo, String remoteDirectory)
			throws FtpAdapterException;

	void afterCreate(AdapterProperties prps) throws FtpAdapterException;

	AdapterProperties getLogonProperties();

	boolean isUsable() throws FtpAdapterException;

	AbstractFileTransferClient.FtpFile[] list(String dirName) throws FtpAdapterException;

	String[] getListString(String dirName) throws FtpAdapterException;

	void chDir(String dirName) throws FtpAdapterException;

	void delete(String fileName) throws FtpAdapterException;

	void put(byte[] content, String fileName, boolean overwrite,
			boolean exceptionIfNotExists) throws FtpAdapterException;

	void create(byte[] content, String originalName, String fileName,
			boolean exceptionIfExists) throws FtpAdapterException;

	void rename(String fileName, String newName,boolean exceptionIfNotExists)
			throws FtpAdapterException;

	void delete(String fileName, boolean exceptionIfNotExists)
			throws FtpAdapterException;

	void get(OutputStream output, String remoteFile)
			throws FtpAdapterException;

	void download(String localFileName, String remoteFileName)
			throws FtpAdapterException;

	void mustDestroy() throws FtpAdapterException;

	void disconnect() throws FtpAdapterException;

	void connect() throws FtpAdapterException;

	boolean isExist(String fileName) throws FtpAdapterException;

	AdapterProperties getPrps();

	void get(UPLTAdapterOutputStream directOut, String fileName, String count,
			String offset) throws FtpAdapterException;

	void setPrps(AdapterProperties prps);

}
