/* Stands in for edtFTPj 2.x's FTPConnectMode: active or passive data connections. */
package com.enterprisedt.net.ftp;

public enum FTPConnectMode { ACTIVE, PASV }
