/* Stands in for edtFTPj/PRO's SSHAuthenticationType: how an SFTP client logs on. */
package com.enterprisedt.net.ftp.ssh;

public enum SSHAuthenticationType { KEYBOARD_INTERACTIVE, PASSWORD, PUBLIC_KEY, PUBLIC_KEY_AND_PASSWORD }
