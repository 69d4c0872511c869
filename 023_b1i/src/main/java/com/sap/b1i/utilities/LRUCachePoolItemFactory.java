/*
 * A pool entry that creates pool items from an untyped argument; it may throw any exception.
 */
package com.sap.b1i.utilities;

/**
 * This interface describes all methods of a LRUCachePoolItemFactory.
 *
 */
public interface LRUCachePoolItemFactory extends LRUCachePoolEntryBase
{

  public LRUCachePoolItem createItem(Object args) throws Exception;

} //LRUCachePoolItemFactory
