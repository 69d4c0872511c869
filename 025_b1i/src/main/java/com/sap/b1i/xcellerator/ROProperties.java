package com.sap.b1i.xcellerator;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.TreeSet;

/**
 * 	Basically, this class provides a <code>java.util.Properties</code> object
 *  with an extra boolean property <code>ro</code>. If set to true, no properties
 *  may be loaded via the <code>load</code> method nor they may be overwritten
 *  via the <code>setProperty</code> method.
 */

public class ROProperties extends Properties implements Serializable {

	private static String crlf = System.getProperty("line.separator"); //$NON-NLS-1$

	private boolean ro = false;
	
	/**
	 *  Default constructor
	 */
	public ROProperties() {
		super();
	}

	/**
	 *  Constructor with default properties
	 * @param defaultValues default properties
	 */
	public ROProperties(Properties defaultValues) {
		super(defaultValues);
	}

	/**
	 *  Copy constructor
	 * @param defaultValues default properties
	 */
	public ROProperties(ROProperties defaultValues) {
		super(defaultValues);
		this.ro = defaultValues.ro;
	}
	
	/**
	 * 	Check the <code>ro</code> property
	 * @return the <code>ro</code> property
	 */
	public synchronized boolean isRo() {
		return this.ro;
	}
	

	/**
	 * 	Set a new <code>ro</code> property
	 * @param ro new setting of <code>ro</code>
	 */
	synchronized void setRo(boolean ro) {
		this.ro = ro;
	}

	/* (non-Javadoc)
	 * @see java.util.Properties#load(java.io.InputStream)
	 */
	public synchronized void load(InputStream inStream) throws IOException {
		if (!ro) {
			super.load(inStream);
		}
	}


	public synchronized Object setProperty(String key, String value) {
		if (ro) {
			return getProperty(key);
		} else {
			return super.setProperty(key, value);
		}
	}

	/**
	 * 	Returns the keys sorted
	 * @return the sorted keys
	 */
	private TreeSet getSortedKeys() {
		TreeSet sorted = new TreeSet();
		
		Enumeration en = propertyNames();
		while (en.hasMoreElements()) {
			sorted.add(en.nextElement());
		}

		return sorted;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {

		return stringify(true);
	}


	/**
	 * 	Returns a string representation of the properties with password values shown in clear
	 * @return the string
	 */
	String toKey() {
		
		return stringify(false);
	}

	/**
	 * 	Returns a string representation of the properties, allowing to hide passwords
	 * @param protectPwds if true the password values are replaced by ***
	 * @return the string
	 */
	private synchronized String stringify(boolean protectPwds) {
		StringBuffer ret = new StringBuffer();
		
		TreeSet sorted = getSortedKeys();
		
		Iterator it = sorted.iterator();
		while (it.hasNext()) {
			String curr = (String) it.next();
			ret.append(curr);
			ret.append(" ("); //$NON-NLS-1$
			if ((curr.toLowerCase(Locale.ENGLISH).contains("pass") || //$NON-NLS-1$
				 curr.toLowerCase(Locale.ENGLISH).contains("cleartext")) &&  //$NON-NLS-1$
				protectPwds) {
				ret.append("***");  //$NON-NLS-1$
			} else {
				ret.append(getProperty(curr));
			}
			ret.append(")"); //$NON-NLS-1$
			ret.append(crlf);
		}
		
		return ret.toString();
		
	}

}
