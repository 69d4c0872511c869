/*
 * A pool item factory for work resources, where one object serves as both provider and factory.
 * createFactory returns this for every key, and afterCreate stores the owning pool. createItem
 * ignores its key, logs message "018" at FINE and returns a new IPOWorkResource on each call.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolFactoryProvider;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.LRUCachePoolItemFactory;
import com.sap.b1i.utilities.PackageLogger;

import java.util.logging.Level;
import java.util.logging.Logger;

class IPOWorkResFactory implements LRUCachePoolItemFactory, LRUCachePoolFactoryProvider
{
  private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");

  private LRUCachePool embedder = null;

  IPOWorkResFactory()
  {
    return;
  }

  public LRUCachePoolItemFactory createFactory(Object key)
  {
    return(this);
  }

  public void afterCreate(LRUCachePool embedder)
  {
    this.embedder = embedder;

    return;
  }

  public void mustDestroy()
  {
    return;
  }

  public LRUCachePoolItem createItem(Object key)
    throws Exception
  {
    logger.log(Level.FINE, "018");

    return(new IPOWorkResource());
  }
}
