// Stand-in for the Crystal Reports Java SDK (field list): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

import java.util.ArrayList;
import java.util.Collection;

public class Fields<T> extends ArrayList<T> {
	public Fields() {
	}

	public Fields(Collection<T> other) {
		super(other);
	}

	public T getField(int i) {
		return get(i);
	}

	/** A copy of the list; with deep the parameter fields are copied too. */
	public Object clone(boolean deep) {
		Fields<Object> ret = new Fields<Object>();
		for (T t : this)
			ret.add(deep && t instanceof ParameterField ? ((ParameterField) t).copy() : t);
		return ret;
	}
}
