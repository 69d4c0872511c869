package com.sap.b1i.xcellerator;

import com.sap.b1i.utilities.Decorator;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

/**
 * Substitute for B1iProperties delivered to Adapters.
 * <p>
 * In order to provide equality comparison, hash key and toString()
 * we need to avoid direct access to the Properties class.
 * <p>
 * Values are decrypted on read if required.
 */

public class AdapterProperties extends ROProperties implements Comparable, Serializable
{
	
	
	// When adding Vars: Make sure to set these to null in load() and setProperty()
	private String 					stringifyed 		= null;
	private String 					keyed 				= null;        // once canonized ...
	private String 					adapter;
	private String 					baseDir 			= "";
	private static Decorator 		dc 					= new Decorator();
	private static String 			crlf 				= System.getProperty("line.separator");
	
	

	
	/**
	 * Set the Adapter name!
	 * 
	 * @param adapter name of the Adapter who Settings these are
	 */
	public AdapterProperties (String adapter)
	{
		super();
		this.adapter = adapter;
	}

	
	
	/**
	 * @param adapter name of the Adapter
	 * @param defaults
	 */
	public AdapterProperties(String adapter, Properties defaults) 
	{
		super(defaults);
		this.adapter = adapter;
	}
	
	
	
	/**
	 * Create a AdapterProperties from an existing one.
	 * 
	 * @param defaults
	 */
	public AdapterProperties(AdapterProperties defaults) {
		super(defaults);
		this.adapter = defaults.adapter; 
	}
	

	
	/**
	 * Overwrites the Builtin load(), makes sure stringifyed etc. will be reset!
	 * <p>
	 * Ignored if we are in "Ro" mode.
	 * 
	 * @see java.util.Properties#load(java.io.InputStream)
	 */
	public synchronized void load(InputStream inStream) throws IOException {
		if (!isRo())
		{
			super.load(inStream);
			stringifyed = null;
			keyed = null;
		}
	}

	
	
	/**
	 * Native getProperty-method available for Class methods
	 * <p>
	 * No auto Support of encrypted Props
	 * @param key
	 * @return raw Property value
	 */
	synchronized String getRawProperty(String key) {
		return super.getProperty(key);
	}





	
	
	/**
	 * Overwrites the Builtin getProperty, makes sure to decrypt if required.
	 * 
	 * @see java.util.Properties#getProperty(java.lang.String)
	 */
	public synchronized String getProperty(String key) 
	{
		String ret = super.getProperty(key);
		if (ret == null) return null;
		try {ret = dc.check(ret);}
		catch (Exception ex) {ret = "ENCRYPTION_NOT_SUPPORTED: " + ex.toString();}
		return ret;
	}    

	
	
	
	
	
	/**
	 * Overwrites the Builtin getProperty, makes sure to decrypt if required.
	 * 
	 * @see java.util.Properties#getProperty(java.lang.String, java.lang.String)
	 */
	public synchronized String getProperty(String key, String defVal) 
	{
		String ret = super.getProperty(key);
		if (ret == null) return super.getProperty(key, defVal);
		try {ret = dc.check(ret);}
		catch (Exception ex) {ret = "ENCRYPTION_NOT_SUPPORTED: " + ex.toString();}
		return ret;
	}    

	
	
	
	
	
	/**
	 * Overwrites the Builtin setProperty, makes sure stringifyed etc. will be reset.
	 * <p>
	 * Ignored if we are in "Ro" mode, returns the current value (using getProperty())
	 * 
	 * @see java.util.Properties#setProperty(java.lang.String, java.lang.String)
	 */
	public synchronized Object setProperty(String key, String value) {
		
		if (isRo())
		{
			return getProperty(key);
		}
		else
		{
			stringifyed = null;
			keyed = null;
			return super.setProperty(key, value);
		}
	}
	
	

	/**
	 * @return the Adapter name
	 */
	public String getAdapter() {
		return adapter;
	}
	

	
	/**
	 * Sets the base dir for the Adapter instance.
	 * 
	 * @param b1iHome the baseDir for the Adapter instance
	 */
	synchronized void setBaseDir(String b1iHome) {
		this.baseDir = b1iHome;
		stringifyed = null;
		keyed = null;
	}

	
	

	/**
	 * @return base dir to be used by the Adapter instance.
	 */
	public synchronized String getBaseDir() {
		return baseDir;
	}





	/**
	 * Overwrites the Builtin toString()
	 * <p>
	 * Caching of that string version is for performance.
	 * 
	 * @see java.util.Properties#toString()
	 */
	public synchronized String toString()
	{
		if (stringifyed != null) return stringifyed;
		
		StringBuffer ret = new StringBuffer("[");
		ret.append(adapter);
		ret.append("]");
		ret.append(crlf);
		ret.append("baseDir = ");
		ret.append(baseDir);
		ret.append(crlf);
		ret.append(super.toString());
		stringifyed = ret.toString();
		return stringifyed;
	}
	
	
	/**
	 * Is useable as key in a Map.
	 * <p>
	 * Caching of stringified version is for performance.
	 * 
	 * @return String-version of this object (as this may change this is for temporary consumption)
	 */
	synchronized String toKey()
	{
		if (keyed != null) return keyed;
		
		StringBuffer ret = new StringBuffer("[");
		ret.append(adapter);
		ret.append("]");
		ret.append(crlf);
		ret.append("baseDir = ");
		ret.append(baseDir);
		ret.append(crlf);
		ret.append(super.toKey());
		keyed = ret.toString();
		return keyed;
	}

	
	
	/**
	 * Create a subset of my Settings! Will use only elements found in the key list.
	 * <p>
	 * The returned object will be read-only!
	 * 
	 * @param keyList an array of Keys to be used for the subset
	 * @return an AdapterProperties object with all elements found
	 */
	public synchronized AdapterProperties subset (String[] keyList)
	{
		AdapterProperties dest = new AdapterProperties (getAdapter());
		for (int i=0; i<keyList.length; i++)
		{
			String currVal = getProperty(keyList[i]);
			if (currVal != null) dest.setProperty(keyList[i], currVal);
		}
		dest.setRo(true);
		return dest;
	}
	
	
	
	/**
	 * Implemented to support natural ordering of a set of Properties 
	 * <p>
	 * Used e.g. for TreeMaps keyed by AdapterProperties together with subset().
	 * 
	 * @see Comparable
	 * @return usual meaning
	 */
	public int compareTo(Object other) {
		AdapterProperties ext = (AdapterProperties)other;
		String mine = toKey();	// run eventual generation of stringified props	
		return mine.compareTo (ext.toKey());
	}

    
	
	/**
	 * "Propertywise" equals.
	 * 
	 * @return yes or no depending on properties
	 */
	public boolean equals (AdapterProperties other)
	{
		return compareTo(other) == 0;
	}
	
}
