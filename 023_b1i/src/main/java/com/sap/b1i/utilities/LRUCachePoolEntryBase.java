/*
 * Lifecycle callbacks for pool entries: creation with their owning pool, and destruction.
 */
package com.sap.b1i.utilities;

public interface LRUCachePoolEntryBase 
{
  
  public void afterCreate(LRUCachePool owner);
  public void mustDestroy();

} //Class
