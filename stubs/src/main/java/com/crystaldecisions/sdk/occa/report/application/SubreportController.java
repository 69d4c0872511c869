// Stand-in for the Crystal Reports Java SDK (subreports): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.application;

import com.crystaldecisions.sdk.occa.report.lib.IStrings;
import com.crystaldecisions.sdk.occa.report.lib.ReportSDKException;

/** The stand-in's templates have no subreports. */
public class SubreportController {
	public IStrings getSubreportNames() {
		return new IStrings();
	}

	public ISubreportClientDocument getSubreport(String name) throws ReportSDKException {
		throw new ReportSDKException("no subreport " + name);
	}
}
