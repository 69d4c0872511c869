package com.sap.b1i.utilities;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * This class extends java.util.Properties in that you can specify defaults for specific
 * property keys. In a special constructor special default behaviour can be specified by
 * creating your own instances of the helper class PropertyDefaulter and adding them to the
 * array, which is presented as the first parameter of the constructor. You can also set
 * input for the constructor as Properties or a property file (java.util.Properties
 * methodology!), which fills up all properties from there.
 * For fetching only a part of the properties set, the getKeysStartingWith method supplies
 * means to fetch all the properties, that have keys starting with the given prefix.
 * @see PropertyDefaulter
 */
public class DefaultedProperties extends Properties {

   private static final String crlf = System.getProperty("line.separator");

   private class KeyRange implements Iterator {

      private SortedSet sos;
      private String prefix;
      private String tmp = null;
      private Iterator it;

      private KeyRange(SortedSet sos, String prefix) {
         this.sos = sos;
         this.prefix = prefix;
         it = sos.iterator();
      }

      public synchronized boolean hasNext() {
         if (tmp != null)
	    return true;
	 if (!it.hasNext())
	    return false;
	 tmp = (String) it.next();
	 if (tmp.startsWith(prefix)) {
	    return true;
	 } else {
	    tmp = null;
	    return false;
	 }
      }

      public synchronized Object next() {
         if (tmp != null) {
	    String ret = tmp;
         tmp = null;
	    return ret;
         } else {
	    if (!it.hasNext())
	       return null;
	    String ret = (String) it.next();
	    if (ret.startsWith(prefix)) {
	       return ret;
	    } else {
	       return null;
	    }
         }
      }

      public void remove() throws UnsupportedOperationException {
         throw new UnsupportedOperationException();
      }
   }

   /**
    * Constructor.
    * @param defaults Array of PropertyDefaulter objects that set the default settings in this object.
    */
   public DefaultedProperties(PropertyDefaulter[] defaults) {
      for (int i=0; i<defaults.length; i++)
         defaults[i].setDefaults(this);
   }

   /**
    * Constructor.
    * @param defaults Array of PropertyDefaulter objects that set the default settings in this object.
    * @param props Properties object to use to copy entries from.
    */
   public DefaultedProperties(PropertyDefaulter[] defaults, Properties props) {
      for (int i=0; i<defaults.length; i++)
         defaults[i].setDefaults(this);
      for (Enumeration keys = props.propertyNames(); keys.hasMoreElements(); ) {
         String key = (String)keys.nextElement();
	 setProperty(key, props.getProperty(key));
      }
   }

   /**
    * Constructor. Creates a defaulted properties structure that can feed several components
    * with properties. You have to specify an array of defaulters, which handle
    * certain keys if necessary.
    * @param defaults Array of property-defaulter objects, that implement the PropertyDefaulter
    *                 interface.
    * @param propFile File name to load properties from (load default properties
    *                 from property file). Relative names are resolved against the current working directory.
    * @exception UtilException wraps about everything that can go wrong while accessing the property-file and reading the properties from it
    */
   public DefaultedProperties(PropertyDefaulter[] defaults, String propFile) throws UtilException {
      for (int i=0; i<defaults.length; i++)
         defaults[i].setDefaults(this);
      FileInputStream inStr = null;
      try {
         inStr = new FileInputStream(propFile);
         load(inStr);
      } catch (FileNotFoundException e) {
         throw new UtilException(e);
      } catch (IOException e) {
         throw new UtilException(e);
      } finally {
         if (inStr != null) {
            try {
               inStr.close();
            } catch (IOException e) {
            }
	 }
      }
   }

   private TreeSet getSortedKeys() {
      TreeSet sorted = new TreeSet();
      Enumeration en = propertyNames();
      while (en.hasMoreElements())
         sorted.add(en.nextElement());
      return sorted;
   }

   public String toString() {
      StringBuffer ret = new StringBuffer();
      ret.append("(DefaultProperties:");
      ret.append(crlf);
      TreeSet sorted = getSortedKeys();
      for (Iterator it = sorted.iterator(); it.hasNext(); ) {
         String key = (String)it.next();
	 ret.append(key);
	 ret.append(" := ");
	 ret.append(getProperty(key));
	 ret.append(crlf);
      }
      ret.append("DefaultProperties)");
      ret.append(crlf);
      return ret.toString();
   }

   public Iterator getKeysStartingWith(String prefix) {
      TreeSet sorted = getSortedKeys();
      SortedSet tail = sorted.tailSet(prefix);
      return new KeyRange(tail, prefix);
   }

   public int getIntProperty(String key) {
      String ret = getProperty(key);
      if (ret == null)
         return 0;
      return Integer.parseInt(ret);
   }

   public String getStringProperty(String key) {
      String ret = getProperty(key);
      if (ret == null)
         return "";
      return ret;
   }
}
