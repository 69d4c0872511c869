/* Stand-in for the Crossgate CCP client's download result (com.cg.ccp, no served package): the local file, the message name and the server's digest, which confirms the message. */
package com.cg.ccp;

import java.io.File;

public class DownloadInfo {
	private final File payload;
	private final String name, digest;

	DownloadInfo(File payload, String name, String digest) {
		this.payload = payload;
		this.name = name;
		this.digest = digest;
	}

	public File getPayload() {
		return payload;
	}

	public String getName() {
		return name;
	}

	public String getDigest() {
		return digest;
	}
}
