/*
 * Keeps a Properties table plus a list of its keys in first-insertion order, so keys(), values()
 * and the XML rendering follow that order. put, remove and clear update both structures together.
 */
package com.sap.b1i.adapter.dia;

import com.sap.b1i.utilities.ExpandEntities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

/**
 * This class is a Properties that returns it's elements in an ordered
 * way, means in the same order as they were put into the Properties
 * object.
 */
class OrderedProperties extends Properties {

  private static final long serialVersionUID = 1L;
  /**
   * Insertion order of keys; a key put again keeps its first position, because put appends it only
   * when it is absent.
   */
  List orderedKeys = new LinkedList();

  OrderedProperties() {
    super();
  }

  /**
   * The given table becomes the defaults, whose keys never enter orderedKeys, so keys() and
   * toXmlString leave them out.
   */
  OrderedProperties(Properties prop) {
    super(prop);
  }

  @Override
  public synchronized Object put(Object key, Object value) {
    Object obj = super.put(key, value);
    if (!orderedKeys.contains(key)) {
      orderedKeys.add(key);
    }
    return obj;
  }

  @Override
  public synchronized Object remove(Object key) {
    Object obj = super.remove(key);
    orderedKeys.remove(key);
    return obj;
  }

  @Override
  public synchronized Enumeration keys() {

    // The enumeration walks the live list, so changing the properties while enumerating can throw
    // ConcurrentModificationException.
    return new Enumeration() {
      Iterator it = orderedKeys.iterator();

      @Override
      public boolean hasMoreElements() {
        return it.hasNext();
      }

      @Override
      public Object nextElement() {
        return it.next();
      }
    };
  }

  @Override
  public Collection values() {
    Collection coll = new ArrayList();
    Iterator i = orderedKeys.iterator();
    while (i.hasNext()) {
      coll.add(super.get(i.next()));
    }
    return coll;
  }

  @Override
  public synchronized void clear() {
    super.clear();
    orderedKeys.clear();
  }

  /**
   * Converts the properties to an xml string, like this:
   * "&lt;QueryParams&gt;&lt;key1&gt;value1&lt;/key1&gt;...&lt;/QueryParams&gt;",
   * Ordered like they were added.
   */
  synchronized String toXmlString() {
    Enumeration enumeration = keys();
    StringBuffer buffer = new StringBuffer();
    buffer.append("<QueryParams>");

    while (enumeration.hasMoreElements()) {
      Object key = enumeration.nextElement();
      Object value = get(key);
      buffer.append("<");
      buffer.append(key.toString());
      buffer.append(">");
      // Only the value passes through ExpandEntities; the key is written unchanged as both tag
      // names, so key id with value 5 gives <id>5</id>.
      buffer.append(ExpandEntities.expandEntities(value.toString()));
      buffer.append("</");
      buffer.append(key.toString());
      buffer.append(">");
    }
    buffer.append("</QueryParams>");
    return buffer.toString();
  }

}
