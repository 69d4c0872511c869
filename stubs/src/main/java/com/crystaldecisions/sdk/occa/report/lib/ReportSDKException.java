// Stand-in for the Crystal Reports Java SDK (exception): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.lib;

public class ReportSDKException extends ReportSDKExceptionBase {
	public ReportSDKException(String msg) {
		super(msg);
	}
}
