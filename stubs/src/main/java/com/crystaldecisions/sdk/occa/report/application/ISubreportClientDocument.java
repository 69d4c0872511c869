// Stand-in for the Crystal Reports Java SDK (subreport): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.application;

public interface ISubreportClientDocument {
	DatabaseController getDatabaseController();
}
