/* Stands in for edtFTPj/PRO's License: no licence key is known to the stand-in, so none given is accepted. */
package com.enterprisedt.util.license;

public class License {
	private static boolean valid;

	// the vendor's key check is not available, so the details given never make a valid licence
	public static void setLicenseDetails(String owner, String key) {
		valid = false;
	}

	public static boolean isValid() {
		return valid;
	}
}
