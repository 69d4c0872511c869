/* Stands in for edtFTPj 2.x's FTPFile: one entry of a directory listing, built from commons-net's entry. */
package com.enterprisedt.net.ftp;

public class FTPFile {
	private final org.apache.commons.net.ftp.FTPFile f;
	private final String path;

	FTPFile(org.apache.commons.net.ftp.FTPFile f, String path) {
		this.f = f;
		this.path = path;
	}

	public String getName() { return f.getName(); }
	public String getPath() { return path; }
	public boolean isFile() { return f.isFile(); }
	public boolean isDir() { return f.isDirectory(); }
	public boolean isLink() { return f.isSymbolicLink(); }
	public long size() { return f.getSize(); }
	public String getOwner() { return f.getUser(); }
	public String getGroup() { return f.getGroup(); }
	public String getPermissions() { return f.isValid() ? f.toFormattedString().substring(1, 10) : ""; }
}
