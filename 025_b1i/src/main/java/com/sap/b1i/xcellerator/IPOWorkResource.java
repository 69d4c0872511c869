package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.coordservice.CoordServiceException;
import com.sap.b1i.coordservice.LockClient;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds all resources required to perform an xcellerator step invocation.
 * The instance can be switched into "no-wait" mode. Implements an
 * LRUCachePoolItem so pooling may take place.
 */
public class IPOWorkResource implements LRUCachePoolItem {
	/**
	 * The logger used for this class.
	 */
	private static Logger logger = PackageLogger.getLogger(
			"com.sap.b1i.xcellerator", "XcelleratorMsgs");

	// class local members
	//
	private DBLayer.DBConnection lConn = null;
	private DBLayer.DBConnection wConn = null;
	private TransactionLog log = null;
	private BizStoreAccessor acc = null;
	private BizProcessor bpc = null;
	private DBQueue dbq = null;
	private Object piggyBack = null;
	private Vector transactionChain = new Vector();
	private boolean noWait = false;
	private LRUCachePool embedder = null;

	/**
	 * A node for the transaction tree.
	 */
	private class TransactionExecutorNode {
		private final TransactionExecutor task;
		private final String tid;
		private LockClient.JobIDLockObject locks = null;

		/**
		 * Creates a node.
		 */
		private TransactionExecutorNode(final TransactionExecutor task,
				final String tid) throws CoordServiceException {
			this.task = task;
			this.tid = tid;
			this.locks = LockClient.getJobIDLockObject(tid);
		}

		/**
		 * Get access to the lock object associated with the tid.
		 */
		private synchronized LockClient.JobIDLockObject getLockObject() {
			return this.locks;
		}

		/**
		 * Release all associated locks.
		 */
		private synchronized void releaseLocks() throws CoordServiceException {
			if (this.locks != null) {
				this.locks.releaseJobLocks();
				this.locks = null;
			}
		}

		/**
		 * Try cleaning up
		 */
		public synchronized void finalize() {
			try {
				this.releaseLocks();
			} catch (Throwable th) {
			}
		}
	}

	/**
	 * Internal use only.
	 */
	IPOWorkResource() {
	}

	/**
	 * Get a connection to be used for logging.
	 * 
	 * @return The logging connection.
	 * @exception XcelleratorException
	 *                Unexpected error occurred.
	 * @accesslevel intranet
	 */
	public synchronized DBLayer.DBConnection getLoggConn()
			throws XcelleratorException {
		if (this.lConn != null) {
			return this.lConn;
		}
		// create a connection
		try {
			this.lConn = DBLayer.getDBConnection(this);
			logger.log(Level.FINE, "014");
		} catch (final Throwable th) {
			throw new XcelleratorException(th);
		}
		return this.lConn;
	}

	/**
	 * instance local storage
	 * 
	 * @return the object or null
	 * @accesslevel private
	 */
	public synchronized Object getObject() {
		return this.piggyBack;
	}

	/**
	 * instance local storage
	 * 
	 * @accesslevel private
	 */
	public synchronized void setObject(Object obj) {
		this.piggyBack = obj;
	}

	/**
	 * Switch this work resource instance into "no wait" mode.
	 * <p>
	 * This option will be cleared upon the next release of this instance.
	 * 
	 * @accesslevel intranet
	 */
	public synchronized void setNoWait() {
		this.noWait = true;
	}

	/**
	 * Query if the work resource is currently dealing in no wait mode or not.
	 * 
	 * @return true for no wait mode.
	 * @accesslevel intranet
	 */
	public synchronized boolean getNoWait() {
		return this.noWait;
	}

	/**
	 * Get a transaction log instance. This requires (and creates) both, the
	 * logging connection and the work connection.
	 * 
	 * @return The transaction log instance.
	 * @exception XcelleratorException
	 *                Unexpected error occurred.
	 * @see com.sap.b1i.xcellerator.IPOWorkResource#getWorkConn()
	 * @accesslevel intranet
	 */
	public synchronized TransactionLog getTransactionLog()
			throws XcelleratorException {
		if (this.log != null) {
			return this.log;
		}
		// doing so caused both, work and logging connection to be built
		this.getLoggConn();
		this.getWorkConn();
		// create the transactionlog
		//
		this.log = new TransactionLog(this.lConn, this.wConn);
		logger.log(Level.FINE, "021");
		return this.log;
	}

	/**
	 * Get the work connection.
	 * 
	 * @return The work connection.
	 * @exception XcelleratorException
	 *                Unexpected error occurred.
	 * @accesslevel vital
	 */
	public synchronized DBLayer.DBConnection getWorkConn()
			throws XcelleratorException {
		if (this.wConn != null) {
			return this.wConn;
		}
		// create a connection
		try {
			this.wConn = DBLayer.getDBConnection(this);
			logger.log(Level.FINE, "015");
		} catch (final Throwable th) {
			throw new XcelleratorException(th);
		}
		return this.wConn;
	}

	/**
	 * Get a BizStoreAccessor instance. This instance is dealing with the same
	 * database connection accessed by getWorkConn().
	 * 
	 * @return The BizStoreAccessor instance.
	 * @exception XcelleratorException
	 *                Unexpected error occurred.
	 * @see com.sap.b1i.xcellerator.IPOWorkResource#getWorkConn()
	 * @accesslevel intranet
	 */
	public synchronized BizStoreAccessor getAccessor()
			throws XcelleratorException {
		if (this.acc != null) {
			return this.acc;
		}
		this.getWorkConn();
		this.acc = new BizStoreAccessor(this.wConn);
		logger.log(Level.FINE, "016");
		return this.acc;
	}

	/**
	 * Get a DBQueue instance. This instance is dealing with the same
	 * database connection accessed by getWorkConn().
	 * 
	 * @return The DBQueue instance.
	 * @exception XcelleratorException
	 *                Unexpected error occurred.
	 * @see com.sap.b1i.xcellerator.IPOWorkResource#getWorkConn()
	 * @accesslevel private
	 */
	public synchronized DBQueue getDBQueue() throws XcelleratorException {
		if (this.dbq != null) {
			return this.dbq;
		}
		this.getWorkConn();
		this.dbq = new DBQueue(this.wConn);
		logger.log(Level.FINE, "104");
		return this.dbq;
	}

	/**
	 * Get a BizProcessor instance. This instance is dealing with the same
	 * database connection accessed by getWorkConn().
	 * 
	 * @return The BizProcessor instance.
	 * @exception XcelleratorException
	 *                Unexpected error occurred.
	 * @see com.sap.b1i.xcellerator.IPOWorkResource#getWorkConn()
	 * @accesslevel intranet
	 */
	public synchronized BizProcessor getBizProcessor()
			throws XcelleratorException {
		if (this.bpc != null) {
			return this.bpc;
		}
		this.getAccessor();
		try {
			this.bpc = new BizProcessor(this.acc);
			logger.log(Level.FINE, "017");
		} catch (final Throwable th) {
			throw new XcelleratorException(th);
		}
		return this.bpc;
	}

	/**
	 * Get a new, additional BizProcessor instance sharing this resource's
	 * BizStoreAccessor. The instance is not cached.
	 * 
	 * @return a new BizProcessor instance.
	 * @exception XcelleratorException
	 *                Unexpected error occurred.
	 */
	public synchronized BizProcessor getAuxBizProcessor() 
			throws XcelleratorException {
		BizProcessor ret = null;
		this.getAccessor();
		try {
			ret = new BizProcessor(this.acc);
			logger.log(Level.FINE, "017");
		} catch (final Throwable th) {
			throw new XcelleratorException(th);
		}
		return ret;
	}

	/**
	 * Get the transaction ID of the outermost running transaction, or an
	 * empty string if no transaction is running.
	 */
	public String getOuterTid() {
		synchronized (this.transactionChain) {
			if (this.transactionChain.size() == 0) {
				return "";
			}
			final TransactionExecutorNode outer = (TransactionExecutorNode) this.transactionChain
					.get(0);
			return outer.tid;
		}
	}

	/**
	 * Same as getOuterTid().
	 */
	public String getTid() {
		return this.getOuterTid();
	}

	/**
	 * Execute the transaction defined by the transaction executor instance.
	 * <p>
	 * The executor is provided with a generated transaction ID.
	 * 
	 * @param task
	 *            The transaction executor.
	 * @exception XcelleratorException
	 *                Unexpected error occurred.
	 */
	public void execute(final TransactionExecutor task)
			throws XcelleratorException {
		final String tid = PseudoGUID.getPseudoGUIDSequenceKey();
		this.execute(task, tid);
	}

	/**
	 * Execute the transaction defined by the transaction executor instance
	 * using a proposed transaction ID.
	 * <p>
	 * Only the outermost transaction starts, commits or rolls back the work
	 * connection; nested calls join it.
	 * 
	 * @param task
	 *            The transaction executor.
	 * @param tid
	 *            The proposed transaction ID.
	 * @exception XcelleratorException
	 *                Unexpected error occurred.
	 */
	public void execute(final TransactionExecutor task, final String tid)
			throws XcelleratorException {
		boolean isOuter = false;
		// make sure the BizProcessor and DBQueue exist
		this.getBizProcessor();
		this.getDBQueue();
		// declarations
		TransactionExecutorNode curr = null;
		Throwable error = null;
		try {
			// create a TransactionExecutorNode
			final TransactionExecutorNode currT = new TransactionExecutorNode(
					task, tid);
			// synchronized insert
			synchronized (this.transactionChain) {
				if (this.transactionChain.size() == 0) {
					isOuter = true;
				}
				this.transactionChain.add(currT);
			}
			// initialize the current transaction
			try {
				task.initTransaction(this, tid, isOuter);
			} catch (final Throwable th) {
				error = th;
			}
			// execute the code
			// remember that the inner transactions can't commit on they're own as long as
			// there's an open outer transaction
			try {
				if (error == null) {
					if (isOuter) {
						this.dbq.startSequence(tid);
						this.acc.startTransaction(tid);
					}
					task.executeTransaction(this, tid, isOuter);
				}
			} catch (final Throwable th) {
				error = th;
			} finally {
				if (isOuter) {
					// clean the DBQueue and BizStoreAccessor and work connection
					try {
						boolean doCommit = true;
						if (error != null) {
							doCommit = false;
						}
						this.finalizeBstAndQAndWConn(doCommit);
					} catch (final Throwable th) {
						error = th;
					}
				}
			}
			// finish the transaction
			if (isOuter) {
				for (int i = this.transactionChain.size() - 1; i >= 0; i--) {
					curr = (TransactionExecutorNode) this.transactionChain
							.get(i);
					try {
						curr.task.finishTransaction(this, curr.tid, i == 0,
								error);
					} catch (final Throwable th) {
						error = th;
					}
				}
			}
		} catch (final Throwable th) {
			// from here on (high level stuff) errors are critical ones
			error = th;
		} finally {
			if (isOuter) {
				// release the lock as soon as possible,...
				//
				for (int i = this.transactionChain.size() - 1; i >= 0; i--) {
					curr = (TransactionExecutorNode) this.transactionChain
							.get(i);
					try {
						curr.releaseLocks();
					} catch (final Throwable th) {
						error = th;
					}
				}
				try {
					// reset the BizProcessor and BizStoreAccessor
					this.bpc.reset();
					this.acc.reset();
				} catch (final Throwable th) {
					error = th;
				}
				boolean ok = true;
				if (error != null) {
					ok = false;
				}
				// clean up
				for (int i = this.transactionChain.size() - 1; i >= 0; i--) {
					curr = (TransactionExecutorNode) this.transactionChain
							.get(i);
					try {
						curr.task.cleanup(this, curr.tid, i == 0, ok);
					} catch (final Throwable th) {
						error = th;
					}
				}
				// and finally clear the transactionChain
				this.transactionChain.clear();
			}
		}
		if (error != null) {
			throw new XcelleratorException(error);
		}
	}

	/**
	 * Ends the accessor transaction and the DB queue sequence, then commits
	 * or rolls back the work connection. Any failure turns the commit into a
	 * rollback; the first error is rethrown afterwards.
	 * 
	 * @param doCommit
	 * @throws Throwable
	 */
	private void finalizeBstAndQAndWConn(final boolean doCommit)
			throws Throwable {
		boolean commit = doCommit;
		Throwable err = null;
		try {
			try {
				this.acc.endTransaction(commit, this.acc.getConnection(), false);
			} catch (final Throwable th) {
				commit = false;
				err = th;
			}
			// commit or rollback on the DB queue
			try {
				this.dbq.endSequence(commit);
			} catch (final Throwable th) {
				commit = false;
				if (err == null) {
					err = th;
				}
			}
		} finally {
			try {
				if (commit) {
					this.wConn.Commit();
				} else {
					this.wConn.Rollback();
				}
			} catch (final Throwable th) {
				throw th;
			}
			// throw the error only upon a real completion
			if (err != null) {
				throw err;
			}
		}
	}

	/**
	 * Called after the creation of the instance.
	 * 
	 * @param pool
	 *            Belonging pool instance.
	 * @accesslevel private
	 */
	public void afterCreate(LRUCachePool pool) {
		this.embedder = pool;
	}

	/**
	 * Called if the pool decides that the instance shall be destroyed.
	 * 
	 * @accesslevel private
	 */
	public synchronized void mustDestroy() {
		logger.log(Level.FINE, "019");
		if (this.bpc != null) {
			this.bpc.reset();
			this.bpc = null;
		}
		if (this.acc != null) {
			try {
				this.acc.reset();
			} catch (final Throwable th) {
				logger.severe(XcelleratorException.getCallStack(th));
			}
			this.acc = null;
		}
		this.dbq = null;
		if (this.log != null) {
			this.log = null;
		}
		if (this.wConn != null) {
			try {
				this.wConn.dispose();
			} catch (Throwable th) {
				logger.severe(XcelleratorException.getCallStack(th));
			}
			this.wConn = null;
		}
		if (this.lConn != null) {
			try {
				this.lConn.dispose();
			} catch (Throwable th) {
				logger.severe(XcelleratorException.getCallStack(th));
			}
			this.lConn = null;
		}
	}

	/**
	 * Check if the connection is still available.
	 * 
	 * @return false if connection is lost.
	 * @accesslevel private
	 */
	public synchronized boolean checkUsability() {
		boolean pingAnswer = true;
		if (this.wConn != null) {
			try {
				if (!this.wConn.checkSanity()) {
					pingAnswer = false;
				}
			} catch (Throwable th) {
				pingAnswer = false;
			}
		}
		if (this.lConn != null) {
			try {
				if (!this.lConn.checkSanity()) {
					pingAnswer = false;
				}
			} catch (Throwable th) {
				pingAnswer = false;
			}
		}
		if (pingAnswer) {
			return true;
		}
		logger.log(Level.WARNING, "020");
		return false;
	}

	/**
	 * Disband the instance.
	 * 
	 * @param shouldDestroy
	 *            if true the instance won't be reused.
	 */
	public synchronized void release(boolean shouldDestroy) {
		logger.log(Level.FINE, "022");
		// always clear these attributes
		this.piggyBack = null;
		this.noWait = false;
		// reset BizStoreAccessor
		if (this.acc != null) {
			try {
				this.acc.reset();
			} catch (final BizProcException bpex) {
				shouldDestroy = true;
			}
		}
		// reset the bizprocessor
		if (this.bpc != null) {
			this.bpc.reset();
		}
		// return to the resource pool
		if (this.embedder == null) {
			if (shouldDestroy) {
				this.mustDestroy();
			}
			return;
		}
		this.embedder.releaseItem("*", this, shouldDestroy);
	}
}
