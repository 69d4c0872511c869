/*
 * A pool item that owns one DBLayer connection. The pool records itself through afterCreate,
 * checkUsability asks the connection for a sanity check, release returns the item to the pool
 * under key "*", and mustDestroy disposes the connection.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.PackageLogger;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

class DBConnInstance implements LRUCachePoolItem {
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator","XcelleratorMsgs");
	private DBLayer.DBConnection conn=null;
	private LRUCachePool embedder=null;
	
	DBConnInstance(DBLayer.DBConnection conn) {
		this.conn=conn;
	}
	
	DBLayer.DBConnection getConnection() {
		return this.conn;
	}
	
	public void afterCreate(LRUCachePool pool) {
		embedder=pool;
	}

	public void mustDestroy() {
		try {
			if (conn==null)
				return;
			conn.dispose();
			logger.log(Level.FINE,"009");
		} catch (SQLException ex) {
			logger.log(Level.SEVERE,"011");
		} finally {
			// The connection is cleared even if dispose fails, so a second mustDestroy returns at
			// once.
			conn=null;
		}
	}

	public boolean checkUsability() {
		try {
			// A failed sanity check or an SQLException both mark the item as unusable.
			if (conn.checkSanity()) {
				return true;
			}
		} catch (SQLException ex) {
		}
		logger.log(Level.FINER,"010");
		return false;
	}
	
	void release() {
		// Before afterCreate no pool is known, so release does nothing.
		if (embedder==null)
			return;
		embedder.releaseItem("*", this, false);
		logger.log(Level.FINE,"012");
	}
}
