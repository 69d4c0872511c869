/* Stands in for edtFTPj/PRO's SSHAuthPrompt: a keyboard-interactive prompt pattern and its response. */
package com.enterprisedt.net.ftp.ssh;

public class SSHAuthPrompt {
	private final String prompt;
	private final String response;

	public SSHAuthPrompt(String prompt, String response) {
		this.prompt = prompt;
		this.response = response;
	}
}
