/*
 * A pool item that the owning client checks for reuse between two uses, in addition to the
 * creation and destruction callbacks.
 */
package com.sap.b1i.utilities;

public interface LRUCachePoolItem extends LRUCachePoolEntryBase
{
  /**
   * This method will be called between two uses within the same client of an item-object.
   * 
   * @return <i>true</i>, if the object is usable as before in a next cycle.
   */
  public boolean checkUsability();
  
} //Class
