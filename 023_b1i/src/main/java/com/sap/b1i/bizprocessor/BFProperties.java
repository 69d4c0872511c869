package com.sap.b1i.bizprocessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

/**
 * The properties of a message or a flow run. A property is public (level 0) or hidden; hidden
 * ones (e.g. privileged message properties) are only listed at level 1.
 */
public class BFProperties {
	private static class Prop {
		final String value;
		final boolean visible;

		Prop(String value, boolean visible) {
			this.value = value;
			this.visible = visible;
		}
	}

	private TreeMap<String, Prop> props = new TreeMap<String, Prop>();

	public BFProperties() {
	}

	/** Takes a list "name=value&amp;name=value" (also separated by blanks), %-encoded. */
	public BFProperties(String list) {
		setProperties(list, true);
	}

	public synchronized String getProperty(String name) {
		Prop p = props.get(name);
		return p == null ? null : p.value;
	}

	synchronized boolean isVisible(String name) {
		Prop p = props.get(name);
		return p != null && p.visible;
	}

	/**
	 * @param overwrite if false, an existing property is kept
	 * @param visible   false for a hidden property (listed at level 1 only)
	 */
	public synchronized void setProperty(String name, String value, boolean overwrite, boolean visible) {
		if (name == null || value == null)
			return;
		if (!overwrite && props.containsKey(name))
			return;
		props.put(name, new Prop(value, visible));
	}

	public synchronized void delProperty(String name) {
		props.remove(name);
	}

	/** Sets the public properties of a list "name=value&amp;name=value". */
	public void setProperties(String list, boolean overwrite) {
		if (list == null)
			return;
		StringTokenizer stk = new StringTokenizer(list, "& \t\r\n");
		while (stk.hasMoreTokens()) {
			String curr = stk.nextToken();
			int pos = curr.indexOf('=');
			String name = Utilities.decode(pos == -1 ? curr : curr.substring(0, pos));
			if (name.length() > 0)
				setProperty(name, pos == -1 ? "" : Utilities.decode(curr.substring(pos + 1)), overwrite, true);
		}
	}

	/** @param level 0: public properties, 1: all */
	public synchronized String[] enumProperties(int level) {
		ArrayList<String> ret = new ArrayList<String>();
		for (Map.Entry<String, Prop> e : props.entrySet())
			if (level >= 1 || e.getValue().visible)
				ret.add(e.getKey());
		return ret.toArray(new String[ret.size()]);
	}

	/** Copies the properties of the level (see enumProperties) into dest, keeping their visibility. */
	public void copyTo(BFProperties dest, int level, boolean overwrite) {
		if (dest == this)
			return;
		String[] names = enumProperties(level);
		for (int i = 0; i < names.length; i++) {
			Prop p;
			synchronized (this) {
				p = props.get(names[i]);
			}
			if (p != null)
				dest.setProperty(names[i], p.value, overwrite, p.visible);
		}
	}

	/** @return the public properties as list "name=value&amp;..." */
	public synchronized String toString() {
		StringBuilder ret = new StringBuilder();
		Iterator<Map.Entry<String, Prop>> it = props.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Prop> e = it.next();
			if (!e.getValue().visible)
				continue;
			if (ret.length() > 0)
				ret.append('&');
			ret.append(Utilities.encode(e.getKey())).append('=').append(Utilities.encode(e.getValue().value));
		}
		return ret.toString();
	}
}
