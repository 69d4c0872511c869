// Stand-in for the Crystal Reports Java SDK (property bag): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.lib;

import java.util.LinkedHashMap;

/** Named attributes, e.g. of a connection. */
public class PropertyBag extends LinkedHashMap<Object, Object> {
	public void putStringValue(String key, String value) {
		put(key, value);
	}

	public String getStringValue(String key) {
		Object v = get(key);
		return v == null ? null : v.toString();
	}

	public IStrings getPropertyIDs() {
		IStrings ret = new IStrings();
		for (Object k : keySet())
			ret.add(k.toString());
		return ret;
	}
}
