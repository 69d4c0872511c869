/*
 * Creates an item factory from an untyped argument; it may throw any exception.
 */
package com.sap.b1i.utilities;

public interface LRUCachePoolFactoryProvider 
{
  public LRUCachePoolItemFactory createFactory(Object args) throws Exception;
  
}
