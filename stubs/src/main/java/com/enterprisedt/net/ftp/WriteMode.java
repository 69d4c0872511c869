/* Stands in for edtFTPj 2.x's WriteMode: how an upload treats an existing file. */
package com.enterprisedt.net.ftp;

public enum WriteMode { OVERWRITE, APPEND }
