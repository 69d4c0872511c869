/*
 * Supplies pooled database connections to an LRU cache pool. The class acts as its own factory for
 * every key, and each createItem opens a new DBLayer connection wrapped in a DBConnInstance. If a
 * failure occurs after the connection is opened, the connection is disposed before the error is
 * rethrown, with non-Exception throwables wrapped.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolFactoryProvider;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.LRUCachePoolItemFactory;
import com.sap.b1i.utilities.PackageLogger;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

class DBConnInstFactory implements LRUCachePoolItemFactory,
								   LRUCachePoolFactoryProvider {
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator","XcelleratorMsgs");

	private LRUCachePool embedder=null;
 		  
	/**
	 * All connections are interchangeable, so the same factory serves every key, and createItem
	 * ignores the key.
	 */
	public LRUCachePoolItemFactory createFactory(Object key) {
		return this;
	}

	public void afterCreate(LRUCachePool embedder) {
		this.embedder=embedder;
	}

	public void mustDestroy() {
	}

	public LRUCachePoolItem createItem(Object key) throws Exception {
		DBLayer.DBConnection conn=null;
		try {
			conn = DBLayer.getDBConnection();
			logger.log(Level.FINE,"008");
			return new DBConnInstance(conn);
		} catch (Throwable th) {
			// A failure while disposing is swallowed so that the original error is the one
			// propagated.
			try {
				if (conn!=null) {
					conn.dispose();
				}
			} catch (SQLException ex) {
			}
			if (th instanceof Exception) {
				throw (Exception) th;
			} else {
				throw new Exception(th);
			}
		}			
	}
}
