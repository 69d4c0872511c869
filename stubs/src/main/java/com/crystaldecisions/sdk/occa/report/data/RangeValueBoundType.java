// Stand-in for the Crystal Reports Java SDK (enum of the SDK): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

public enum RangeValueBoundType {
	inclusive, exclusive, noBound
}
