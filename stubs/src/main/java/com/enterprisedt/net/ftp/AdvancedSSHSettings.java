/* Stands in for edtFTPj/PRO's AdvancedSSHSettings: the SFTP settings the adapters set, kept for the connection. */
package com.enterprisedt.net.ftp;

import com.enterprisedt.net.ftp.ssh.SSHAuthPrompt;
import com.enterprisedt.net.ftp.ssh.SSHAuthenticationType;
import com.enterprisedt.net.ftp.ssh.SSHFTPAlgorithm;

import java.util.HashSet;
import java.util.Set;

public class AdvancedSSHSettings {
	private SSHAuthenticationType authenticationType = SSHAuthenticationType.PASSWORD;
	private byte[] privateKeyBytes;
	private SSHAuthPrompt[] authPrompts;
	private final Set<SSHFTPAlgorithm> enabledAlgorithms = new HashSet<>();
	private boolean compressionDelayed, disableWaitForChannelClose, portsInKnownHosts, rekeyEnabled;
	private int maxPacketSize;
	private String remoteEOL;

	/**
	 * These setters only store their values, with no getters to read them back, whereas
	 * edtFTPj/PRO applies them when the SFTP connection is made.
	 */
	public void setAuthenticationType(SSHAuthenticationType t) { authenticationType = t; }
	public void setPrivateKeyBytes(byte[] b) { privateKeyBytes = b; }
	public void setSSHAuthPrompts(SSHAuthPrompt[] p) { authPrompts = p; }
	public void setCompressionDelayed(boolean b) { compressionDelayed = b; }
	public void setDisableWaitForChannelClose(boolean b) { disableWaitForChannelClose = b; }
	public void setPortsInKnownHosts(boolean b) { portsInKnownHosts = b; }
	public void setRekeyEnabled(boolean b) { rekeyEnabled = b; }
	public void setMaxPacketSize(int n) { maxPacketSize = n; }
	public void setRemoteEOL(String s) { remoteEOL = s; }

	public void setAlgorithmEnabled(SSHFTPAlgorithm a, boolean enabled) {
		if (enabled)
			enabledAlgorithms.add(a);
		else
			enabledAlgorithms.remove(a);
	}
}
