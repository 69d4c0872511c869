// Stand-in for the Crystal Reports Java SDK (paper sizes): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.document;

public enum PaperSize {
	useDefault, paperLetter, paperLegal, paperA3, paperA4, paperA5;

	/** The paper size of the given name; unknown names throw IllegalArgumentException. */
	public static PaperSize from_string(String name) {
		return valueOf(name);
	}
}
