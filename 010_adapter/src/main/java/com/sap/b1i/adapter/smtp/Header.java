package com.sap.b1i.adapter.smtp;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Header contains an Hashtable of headelements. Headelements with a
 * <code>null</code> key will be ignored.
 */
public class Header implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The header data
	 */
	private Hashtable header = new Hashtable();

	/**
	 * Constructor
	 * 
	 */
	public Header() {
	}

	/**
	 * Sets a single headerfield value. The old valuus will be removed.
	 * 
	 * @param key
	 *            HeaderKey. value will be ignored if this is <code>null</code>
	 *            .
	 * @param value
	 *            Headerfield value.
	 */
	public void set(String key, String value) {
		// A null key is silently ignored; Hashtable would throw on null keys, and also on a null
		// value.
		if (key != null) {
			header.put(key, value);
		}
	}

	/**
	 * Sets a multipart headerfield. The old valuus will be removed. All valueus
	 * will be ignored if key is <code>null</code>.
	 * 
	 * @param key
	 *            HeaderKey.
	 * @param values
	 *            Array of headerfield values.
	 */
	public void set(String key, String[] values) {
		// Replaces any previous single value or array under the same key.
		if (key != null) {
			header.put(key, values);
		}
	}

	/**
	 * Get values for key.
	 * 
	 * @param key
	 *            key for which the value should be returned.
	 * @return All valueus for the given key. An empty array if no valueus are
	 *         available.
	 */
	public String[] get(String key) {

		if (key != null) {
			Object obj = header.get(key);
			if (obj != null) {
				if (obj instanceof String[]) {
					// The stored array itself is returned, so changes by the caller alter the
					// header.
					return (String[]) obj;
				}
				// A single value is wrapped, so callers can always treat a field as multi-valued.
				return new String[] { (String) obj };
			}
		}
		return new String[] {};
	}

	/**
	 * Get first value for key.
	 * 
	 * @param key
	 *            key for which the value should be returned.
	 * @return The first value for the key or null if there is no value.
	 */
	public String getValue(String key) {
		String[] values = get(key);
		if (values.length == 0) {
			return null;
		}
		return values[0];
	}

	/**
	 * Append value to key. Any whitespace must be included in the value
	 * 
	 * @param key
	 *            key to which the value should be appended.
	 * @param value
	 *            value that should be appended
	 */
	public void append(String key, String value) {
		if (key == null) {
			return;
		}
		// For an array value only the first element is used, and the result is stored as a single
		// string.
		String current = getValue(key);
		set(key, current == null ? value : current + value);
	}

	/**
	 * Returns the current size (entries) of this Header.
	 * 
	 * @return The size of the header block.
	 */
	public int size() {
		return header.size();
	}

	/*
	 * (non-Javadoc) Backward Compatibility for older Methods.
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		Enumeration keys = header.keys();
		while (keys.hasMoreElements()) {
			// The Hashtable gives no fixed order, so the header lines may come out in any order.
			String key = keys.nextElement().toString();
			buffer.append(key);
			buffer.append(": ");
			// Multiple values are joined on one line, e.g. "To: a, b".
			buffer.append(String.join(", ", get(key)));
			buffer.append(Constants.CRLF);
		}

		return buffer.toString();
	}

}
