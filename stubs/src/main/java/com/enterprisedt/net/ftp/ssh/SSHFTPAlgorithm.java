/* Stands in for edtFTPj/PRO's SSHFTPAlgorithm: an SSH algorithm named as the SSH protocol names it. */
package com.enterprisedt.net.ftp.ssh;

public class SSHFTPAlgorithm {
	private final String name;

	private SSHFTPAlgorithm(String name) {
		this.name = name;
	}

	public static SSHFTPAlgorithm getAlgorithm(String name) {
		return new SSHFTPAlgorithm(name.trim());
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof SSHFTPAlgorithm && ((SSHFTPAlgorithm) o).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}
}
