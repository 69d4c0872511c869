// Stand-in for the Crystal Reports Java SDK (values): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

import java.util.ArrayList;

/** Values of a parameter; "no value" is an empty list marked as such. */
public class Values extends ArrayList<IValue> {
	private boolean noValue = false;

	public void setIsNoValue(boolean noValue) {
		this.noValue = noValue;
	}

	public IValue getValue(int i) {
		return get(i);
	}

	/** The values as text, comma separated. */
	public String computeText() {
		StringBuilder ret = new StringBuilder();
		for (IValue v : this)
			ret.append(ret.length() == 0 ? "" : ", ").append(v.computeText());
		return noValue ? "" : ret.toString();
	}
}
