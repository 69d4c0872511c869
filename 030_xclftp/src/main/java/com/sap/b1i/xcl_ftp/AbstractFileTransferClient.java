/*
 * Holds the connection, login and proxy settings shared by the file transfer clients as plain
 * properties, with FTP and PASV as defaults. getPath turns a directory argument into an absolute
 * path, using getRemoteDirectory for relative names. The nested FtpFile is built from either a
 * Commons Net FTPFile or a JSch SFTP listing entry, so listings of both protocols expose the same
 * name, type, size, permission, owner and group; its path stays null until setPath.
 */
package com.sap.b1i.xcl_ftp;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.SftpATTRS;

import org.apache.commons.net.ftp.FTPFile;

/**
 * Connection settings shared by the file transfer clients, and the file entry their listings return.
 */
public abstract class AbstractFileTransferClient implements FileTransferClient {
	protected String remoteHost;
	protected int remotePort;
	protected String username;
	protected String password;
	protected String protocol = "FTP";
	protected String connectionMode = "PASV";
	protected String proxyHost;
	protected String proxyPort;
	protected String proxyUser;
	protected String proxyPassword;
	protected String proxyType;

	// absolute directory of a listing, without trailing separator
	protected String getPath(String dirName) throws FtpAdapterException {
		// A null name is treated as empty.
		String dir = dirName == null ? "" : dirName.trim();
		if (!dir.startsWith("/") && !dir.startsWith("\\")) {
			String cwd = getRemoteDirectory();
			// With cwd "/home/u", "in" gives "/home/u/in", while "" and "." give "/home/u".
			dir = dir.equals("") || dir.equals(".") ? cwd : cwd + (cwd.endsWith("/") ? "" : "/") + dir;
		}
		// One trailing separator is dropped: "/data/" gives "/data", but "/" stays "/" because of
		// the length check.
		return dir.length() > 1 && (dir.endsWith("/") || dir.endsWith("\\")) ? dir.substring(0, dir.length() - 1) : dir;
	}

	public static class FtpFile {
		private String name, path, permission, type, user, group;
		private long size;

		public FtpFile(FTPFile f) {
			name = f.getName();
			// Checked in order directory, file, link; any other entry is "unknown".
			type = f.isDirectory() ? "directory" : f.isFile() ? "file" : f.isSymbolicLink() ? "link" : "unknown";
			size = f.getSize();
			user = f.getUser();
			group = f.getGroup();
			// The formatted string starts with the type character, followed by nine permission
			// characters, so "drwxr-xr-x ..." gives "rwxr-xr-x". Invalid entries get "".
			permission = f.isValid() ? f.toFormattedString().substring(1, 10) : "";
		}

		public FtpFile(ChannelSftp.LsEntry e) {
			SftpATTRS a = e.getAttrs();
			name = e.getFilename();
			type = a.isDir() ? "directory" : a.isReg() ? "file" : a.isLink() ? "link" : "unknown";
			size = a.getSize();
			// Drops the type character, e.g. "-rw-r--r--" gives "rw-r--r--".
			permission = a.getPermissionsString().substring(1);
			// Owner and group are the third and fourth whitespace-separated fields of the ls-style
			// long name, e.g. "-rw-r--r-- 1 ftp grp 120 ..." gives "ftp" and "grp". With three or
			// fewer fields the numeric uid and gid are used.
			String[] ln = e.getLongname() == null ? new String[0] : e.getLongname().trim().split("\\s+");
			user = ln.length > 3 ? ln[2] : Integer.toString(a.getUId());
			group = ln.length > 3 ? ln[3] : Integer.toString(a.getGId());
		}

		public String getName() { return name; }
		public String getPath() { return path; }
		public void setPath(String path) { this.path = path; }
		public String getPermission() { return permission; }
		public String getType() { return type; }
		public long getSize() { return size; }
		public String getUser() { return user; }
		public String getGroup() { return group; }
	}

	public String getRemoteHost() { return remoteHost; }
	public void setRemoteHost(String remoteHost) { this.remoteHost = remoteHost; }
	public int getRemotePort() { return remotePort; }
	public void setRemotePort(int remotePort) { this.remotePort = remotePort; }
	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
	public String getProtocol() { return protocol; }
	public void setProtocol(String protocol) { this.protocol = protocol; }
	public String getConnectionMode() { return connectionMode; }
	public void setConnectionMode(String connectionMode) { this.connectionMode = connectionMode; }
	public String getProxyHost() { return proxyHost; }
	public void setProxyHost(String proxyHost) { this.proxyHost = proxyHost; }
	public String getProxyPort() { return proxyPort; }
	public void setProxyPort(String proxyPort) { this.proxyPort = proxyPort; }
	public String getProxyUser() { return proxyUser; }
	public void setProxyUser(String proxyUser) { this.proxyUser = proxyUser; }
	public String getProxyPassword() { return proxyPassword; }
	public void setProxyPassword(String proxyPassword) { this.proxyPassword = proxyPassword; }
	public String getProxyType() { return proxyType; }
	public void setProxyType(String proxyType) { this.proxyType = proxyType; }
}
