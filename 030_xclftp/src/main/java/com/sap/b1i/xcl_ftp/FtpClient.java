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

	void put(byte[] content, String remoteFileName, boolean singleThreadAccess,
			boolean compress) throws FtpAdapterException;

	void create(byte[] content, String targetDirectory, String fileName,
			boolean isAppend) throws FtpAdapterException;

	void rename(String oldFileName, String newFileName,boolean overwriteTarget)
			throws FtpAdapterException;

	void delete(String fileName, boolean delteDirectory)
			throws FtpAdapterException;

	void get(OutputStream remoteFileName, String localFileName)
			throws FtpAdapterException;

	void download(String localFileName, String remoteFileName)
			throws FtpAdapterException;

	void mustDestroy() throws FtpAdapterException;

	void disconnect() throws FtpAdapterException;

	void connect() throws FtpAdapterException;

	boolean isExist(String key) throws FtpAdapterException;

	AdapterProperties getPrps();

	void get(UPLTAdapterOutputStream excAddr, String parenturi, String key,
			String option) throws FtpAdapterException;

	void setPrps(AdapterProperties prps);

}
