// Stand-in for the Crystal Reports Java SDK (value): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

public interface IValue {
	String computeText();
}
