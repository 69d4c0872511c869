/*
 * Runs store, select, delete and cleanup operations on the document and key tables through JDBC
 * prepared statements, and collects in the per-instance changed set the URI of each document it
 * stores or deletes. Store operations either run at once on the instance's connection or, after
 * purgeTransaction, wait in pending until endTransaction replays them on a chosen connection. A
 * committing endTransaction hands the collected URIs to notifyChange, which adds them to a static
 * set shared by all instances; one daemon thread drains that set after a short delay and passes
 * each batch to every registered listener. Instance methods lock the accessor, while the static
 * queue and listener map each use their own lock.
 */
package com.sap.b1i.bizprocessor;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * Access to the document store (tables bzs_doc and bzs_key) on a database connection. Within a
 * transaction (startTransaction .. endTransaction) operations run on the connection at once;
 * the caller commits the connection. After purgeTransaction, operations are kept until
 * endTransaction and then run on the connection it names. Committed changes are reported to
 * the registered DocChangeNotification objects (see notifyChange).
 */
public class BizStoreAccessor {
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.bizprocessor");
	/**
	 * Keyed by registration id, so registering again under the same id replaces the earlier
	 * listener; its own lock is needed because deliver reads it from the notifier thread.
	 */
	private static final TreeMap<String, DocChangeNotification> listeners = new TreeMap<String, DocChangeNotification>();
	/**
	 * URIs waiting for the notifier thread; as a set, a URI reported several times within one
	 * delay is delivered once per batch, in first-arrival order.
	 */
	private static final LinkedHashSet<String> queue = new LinkedHashSet<String>();
	private static final long NOTIFY_DELAY = 200;
	/**
	 * Created lazily, under the queue lock, by the first notifyChange call.
	 */
	private static Thread notifier = null;

	private final DBLayer.DBConnection conn;
	/**
	 * True from purgeTransaction until the next startTransaction, endTransaction or reset; while
	 * true, store operations are only appended to pending.
	 */
	private boolean deferred = false;
	private final ArrayList<SingleBzStStoreOperation> pending = new ArrayList<SingleBzStStoreOperation>();
	/**
	 * URIs in the form /dataset/group/name(alias), collected by store, DEL and garbageCollect;
	 * only a committing endTransaction passes them on to the listeners.
	 */
	private final LinkedHashSet<String> changed = new LinkedHashSet<String>();

	public BizStoreAccessor(DBLayer.DBConnection conn) {
		this.conn = conn;
	}

	public DBLayer.DBConnection getConnection() {
		return conn;
	}

	/**
	 * A null id or listener is refused with an exception before the map is touched.
	 */
	public static void registerDocChangeNotification(String id, DocChangeNotification dcn) throws BizProcException {
		if (id == null || dcn == null)
			throw new BizProcException(21, id);
		synchronized (listeners) {
			listeners.put(id, dcn);
		}
	}

	public static void removeDocChangeNotification(String id) throws BizProcException {
		synchronized (listeners) {
			listeners.remove(id);
		}
	}

	public synchronized void startTransaction(String tid) {
		deferred = false;
		pending.clear();
		changed.clear();
	}

	/**
	 * Forgets the changes of the transaction (the caller rolls its connection back); later
	 * store operations wait for endTransaction.
	 */
	public synchronized void purgeTransaction() {
		deferred = true;
		pending.clear();
		changed.clear();
	}

	public void endTransaction(boolean commit) throws BizProcException {
		endTransaction(commit, conn, false);
	}

	/**
	 * @param dest       connection that receives the operations kept since purgeTransaction
	 * @param commitConn if true, dest is committed or rolled back here
	 */
	public void endTransaction(boolean commit, DBLayer.DBConnection dest, boolean commitConn) throws BizProcException {
		String[] uris;
		synchronized (this) {
			try {
				// Pending holds operations only after purgeTransaction, so without it this loop is
				// empty and the earlier direct writes stand; replay keeps the order in which the
				// operations were queued.
				if (commit)
					for (SingleBzStStoreOperation op : pending)
						store(dest.getConnection(), op);
				// Without commitConn the caller owns the commit or rollback of dest, as it does
				// for the instance connection in the single-argument form.
				if (commitConn) {
					if (commit)
						dest.Commit();
					else
						dest.Rollback();
				}
			} catch (SQLException ex) {
				throw new BizProcException(4, ex);
			} finally {
				// Runs even when a replay or commit fails: URIs are kept only for a commit, and
				// the state is reset so the accessor can be used again; a thrown SQLException
				// leaves before the notify below, so listeners hear nothing of that transaction.
				uris = commit ? changed.toArray(new String[changed.size()]) : null;
				deferred = false;
				pending.clear();
				changed.clear();
			}
		}
		if (uris != null && uris.length > 0)
			notifyChange(uris);
	}

	/** Called after a flow run; forgets an unfinished transaction. */
	public synchronized void reset() throws BizProcException {
		deferred = false;
		pending.clear();
		changed.clear();
	}

	/**
	 * Hands the URIs to the notifier thread. It calls the listeners NOTIFY_DELAY ms later (when
	 * the caller has committed the connection), with all URIs gathered till then, in its own
	 * thread, so a listener may run flows and wait for running ones.
	 */
	static void notifyChange(String[] uris) {
		synchronized (queue) {
			// Adding to the set merges the new URIs with those not yet delivered.
			queue.addAll(java.util.Arrays.asList(uris));
			if (notifier == null) {
				notifier = new Thread(BizStoreAccessor::deliver, "BizStore change notifier");
				notifier.setDaemon(true);
				notifier.start();
			}
			// Wakes the notifier if it is waiting for a non-empty queue.
			queue.notifyAll();
		}
	}

	private static void deliver() {
		for (;;) {
			String[] uris;
			try {
				synchronized (queue) {
					while (queue.isEmpty())
						queue.wait();
				}
				// The delay starts once the queue is non-empty; URIs added during it join the same
				// batch.
				Thread.sleep(NOTIFY_DELAY);
			} catch (InterruptedException ex) {
				return;
			}
			synchronized (queue) {
				// Snapshot and clear under the lock, so URIs arriving while listeners run form the
				// next batch.
				uris = queue.toArray(new String[queue.size()]);
				queue.clear();
			}
			DocChangeNotification[] all;
			synchronized (listeners) {
				// Listeners are copied so the listener lock isn't held while they run, which lets
				// a listener register or remove listeners.
				all = listeners.values().toArray(new DocChangeNotification[0]);
			}
			for (DocChangeNotification dcn : all) {
				// A failing listener is logged and the remaining listeners still receive the
				// batch.
				try {
					dcn.OnDocChange(uris);
				} catch (Throwable th) {
					logger.severe(BizProcException.getCallStack(th));
				}
			}
		}
	}

	public void execMultipleOps(SingleBzStStoreOperation[] ops) throws BizProcException {
		for (int i = 0; i < ops.length; i++)
			execSingleOp(ops[i]);
	}

	public synchronized void execSingleOp(SingleBzStStoreOperation op) throws BizProcException {
		// Only STO and STK are store operations; the check comes before deferral, so any other op
		// is refused before it can reach pending.
		if (!op.op.equals("STO") && !op.op.equals("STK"))
			throw new BizProcException(5, op.op);
		if (deferred) {
			pending.add(op);
			return;
		}
		try {
			store(conn.getConnection(), op);
		} catch (SQLException ex) {
			throw new BizProcException(4, ex);
		}
	}

	public synchronized void execSingleOp(SingleBzStAccessOperation op) throws BizProcException {
		String cmp;
		// EQ and LI choose how the name (SEL/DEL) or key value (KEY) is compared; anything else is
		// rejected before SQL is built, and both forms keep the value as a bound parameter.
		if ("EQ".equals(op.cmp))
			cmp = " = ?";
		else if ("LI".equals(op.cmp))
			cmp = " LIKE ?";
		else
			throw new BizProcException(6, op.cmp);
		Connection c = conn.getConnection();
		try {
			if (op.op.equals("KEY")) {
				// Placeholders are dataset, group, key name, key value and, only when extra is
				// non-empty, the alias; select binds them in that order. Example: flag "true" with
				// extra "a" adds both the uniq filter and a fifth parameter.
				String sql = "SELECT d.id, d.alias, d.name, d.pltype, d.payload, k.uniq FROM bzs_key k JOIN bzs_doc d ON d.id = k.docid"
						+ " WHERE d.dataset = ? AND d.grp = ? AND k.keyname = ? AND k.keyval" + cmp
						+ ("true".equals(op.flag) ? " AND k.uniq = 'Y'" : "")
						+ (op.extra.length() > 0 ? " AND d.alias = ?" : "") + " ORDER BY d.name, d.alias";
				select(c, sql, op, op.extra.length() > 0 ? op.extra : null, true);
			} else if (op.op.equals("SEL") || op.op.equals("DEL")) {
				String sql = "SELECT id, alias, name, pltype, payload FROM bzs_doc WHERE dataset = ? AND grp = ? AND alias = ? AND name"
						+ cmp + " ORDER BY name";
				// For SEL/DEL the third placeholder is the alias and the fourth the name or
				// pattern.
				ArrayList<Long> ids = select(c, sql, op, op.alias, false);
				// DEL selects first, so offset and maxRows also limit what is deleted; it relies
				// on select filling ids and found names in step, so getDocName(i) names the
				// document of ids.get(i).
				if (op.op.equals("DEL"))
					for (int i = 0; i < ids.size(); i++) {
						delete(c, ids.get(i));
						changed.add(op.uri(op.alias, op.getDocName(i)));
					}
			} else
				throw new BizProcException(5, op.op);
		} catch (SQLException ex) {
			throw new BizProcException(4, ex);
		}
	}

	/**
	 * Binds the shared parameters, skips the first offset rows, stops once maxRows ids are kept
	 * when maxRows is positive, and reports each kept row to op.found. Example: offset 2 and
	 * maxRows 3 over 10 rows keep rows 3 to 5, counting from 1.
	 */
	private ArrayList<Long> select(Connection c, String sql, SingleBzStAccessOperation op, String arg, boolean isKey)
			throws SQLException {
		ArrayList<Long> ids = new ArrayList<Long>();
		try (PreparedStatement ps = c.prepareStatement(sql)) {
			ps.setString(1, op.dataset);
			ps.setString(2, op.group);
			// In the key query the third placeholder is the key name, which KEY operations keep in
			// alias; in the document query it is the alias passed in as arg.
			ps.setString(3, isKey ? op.alias : arg);
			ps.setString(4, op.name);
			if (isKey && arg != null)
				ps.setString(5, arg);
			try (ResultSet rs = ps.executeQuery()) {
				for (int n = 0; rs.next(); n++) {
					if (n < op.offset)
						continue;
					if (op.maxRows > 0 && ids.size() >= op.maxRows)
						break;
					ids.add(rs.getLong(1));
					// Payload bytes are read only when requested; the uniq column exists only in
					// the key query, hence null for SEL/DEL.
					op.found(rs.getString(2), rs.getString(3), op.withPayload ? rs.getBytes(5) : null, rs.getString(4),
							isKey ? rs.getString(6) : null);
				}
			}
		}
		return ids;
	}

	private static void delete(Connection c, long id) throws SQLException {
		// Keys are removed first so no bzs_key row is left pointing at a deleted document.
		update(c, "DELETE FROM bzs_key WHERE docid = ?", id);
		update(c, "DELETE FROM bzs_doc WHERE id = ?", id);
	}

	private static int update(Connection c, String sql, Object... args) throws SQLException {
		try (PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++)
				ps.setObject(i + 1, args[i]);
			return ps.executeUpdate();
		}
	}

	/**
	 * Returns the id of the first matching row or null; store treats null as not stored yet.
	 */
	private static Long findId(Connection c, String dataset, String group, String name, String alias) throws SQLException {
		try (PreparedStatement ps = c.prepareStatement(
				"SELECT id FROM bzs_doc WHERE dataset = ? AND grp = ? AND name = ? AND alias = ?")) {
			ps.setString(1, dataset);
			ps.setString(2, group);
			ps.setString(3, name);
			ps.setString(4, alias);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getLong(1) : null;
			}
		}
	}

	/**
	 * Updates the document in place when dataset, group, name and alias already match a row,
	 * otherwise inserts it; both paths stamp the current time.
	 */
	private void store(Connection c, SingleBzStStoreOperation op) throws SQLException {
		Timestamp now = new Timestamp(System.currentTimeMillis());
		Long id = findId(c, op.dataset, op.group, op.name, op.alias);
		if (id != null) {
			try (PreparedStatement ps = c.prepareStatement(
					"UPDATE bzs_doc SET payload = ?, pltype = ?, initiator = ?, stime = ? WHERE id = ?")) {
				ps.setBytes(1, op.payload);
				ps.setString(2, op.plType);
				ps.setString(3, op.initiator);
				ps.setTimestamp(4, now);
				ps.setLong(5, id);
				ps.executeUpdate();
			}
		} else {
			try (PreparedStatement ps = c.prepareStatement(
					"INSERT INTO bzs_doc (dataset, grp, name, alias, payload, pltype, initiator, stime) VALUES (?, ?, ?, ?, ?, ?, ?, ?)")) {
				ps.setString(1, op.dataset);
				ps.setString(2, op.group);
				ps.setString(3, op.name);
				ps.setString(4, op.alias);
				ps.setBytes(5, op.payload);
				ps.setString(6, op.plType);
				ps.setString(7, op.initiator);
				ps.setTimestamp(8, now);
				ps.executeUpdate();
			}
			// The new id is looked up again by the same columns because the insert doesn't return
			// it; the STK key rows below need it.
			id = findId(c, op.dataset, op.group, op.name, op.alias);
		}
		// STO and STK both mark the document changed; only STK goes on to write keys.
		changed.add(op.uri(op.alias, op.name));
		if (!op.op.equals("STK"))
			return;
		for (SingleBzStOperation.KeyDefinition kd : op.keys) {
			// A document keeps one value per key name, so its old row for this name is removed
			// first.
			update(c, "DELETE FROM bzs_key WHERE docid = ? AND keyname = ?", id, kd.name);
			// For a unique key, rows with the same name and value are removed from every document
			// of this dataset and group before the new row is written, so the value ends up on
			// this document alone.
			if (kd.unique)
				update(c, "DELETE FROM bzs_key WHERE keyname = ? AND keyval = ? AND docid IN (SELECT id FROM bzs_doc WHERE dataset = ? AND grp = ?)",
						kd.name, kd.keyval, op.dataset, op.group);
			update(c, "INSERT INTO bzs_key (docid, keyname, keyval, uniq) VALUES (?, ?, ?, ?)", id, kd.name, kd.keyval,
					kd.unique ? "Y" : "N");
		}
	}

	/**
	 * Deletes documents without payload that hold no key (e.g. replaced version marks), in the
	 * transaction of the caller.
	 * @param maxItems    -1: all
	 * @param didConstrain receives "true" if maxItems stopped the collection, else "false"
	 * @return the number of deleted documents
	 */
	public synchronized int garbageCollect(int maxItems, StringBuffer didConstrain) throws BizProcException {
		Connection c = conn.getConnection();
		TreeMap<Long, String> victims = new TreeMap<Long, String>();
		boolean more = false;
		try {
			// Candidates are read fully into the map before any delete, so the result set is
			// closed first; ORDER BY id makes a limited run take the lowest ids first.
			try (PreparedStatement ps = c.prepareStatement("SELECT d.id, d.dataset, d.grp, d.name, d.alias FROM bzs_doc d"
					+ " WHERE d.payload IS NULL AND NOT EXISTS (SELECT 1 FROM bzs_key k WHERE k.docid = d.id) ORDER BY d.id");
					ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					// A negative maxItems means no limit; 0 deletes nothing but reports true if
					// any candidate exists. Example: maxItems 2 with 5 candidates deletes 2 and
					// reports true, while exactly 2 candidates report false.
					if (maxItems >= 0 && victims.size() >= maxItems) {
						more = true;
						break;
					}
					// Built in the same /dataset/group/name(alias) form that store and DEL put
					// into changed.
					victims.put(rs.getLong(1), "/" + rs.getString(2) + "/" + rs.getString(3) + "/" + rs.getString(4) + "("
							+ rs.getString(5) + ")");
				}
			}
			for (Iterator<Map.Entry<Long, String>> it = victims.entrySet().iterator(); it.hasNext();) {
				Map.Entry<Long, String> e = it.next();
				delete(c, e.getKey());
				changed.add(e.getValue());
			}
		} catch (SQLException ex) {
			throw new BizProcException(4, ex);
		}
		if (didConstrain != null)
			didConstrain.append(more ? "true" : "false");
		return victims.size();
	}
}
