// Stand-in for the Crystal Reports Java SDK (string list): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.lib;

import java.util.ArrayList;

/** List of strings. */
public class IStrings extends ArrayList<String> {
	public String getString(int i) {
		return get(i);
	}
}
