// Stand-in for the Crystal Reports Java SDK (exception base): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.lib;

public class ReportSDKExceptionBase extends Exception {
	public ReportSDKExceptionBase(String msg) {
		super(msg);
	}
}
