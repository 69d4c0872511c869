/* Stands in for edtFTPj/PRO's ProxySettings: the proxy a secure client connects through. */
package com.enterprisedt.util.proxy;

public class ProxySettings {
	private String proxyAddress;
	private int proxyPort;
	private String proxyUserName;
	private String proxyPassword;

	public String getProxyAddress() { return proxyAddress; }
	public void setProxyAddress(String a) { proxyAddress = a; }
	public void setProxyPort(int p) { proxyPort = p; }
	public void setProxyUserName(String u) { proxyUserName = u; }
	public void setProxyPassword(String p) { proxyPassword = p; }
}
