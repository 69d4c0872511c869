/*
 * Runs a one-time database initialization driven by the files in a "dbinit" directory.
 * performDBInit detects the platform and database id, builds the single DBInit and walks the
 * directory entries in name order. InitItemURN parses each entry name into order, dataset,
 * version, platform, database, policy and kind. Matching entries become InitItem subclasses that
 * run SQL scripts over JDBC, upload unpacked document directories, import zip archives or call the
 * processes listed in a script through a BizProcessor. Static state is shared by all items of a
 * run: base directory, substitution values, random hashes per order prefix, the list of created
 * items, and the last performed URN and state. getDBInitStatusAsXML reports the results and needs
 * a prior performDBInit.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BFProperties;
import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.bizprocessor.SingleBzStAccessOperation;
import com.sap.b1i.bizprocessor.SingleBzStOperation;
import com.sap.b1i.bizprocessor.SingleBzStStoreOperation;
import com.sap.b1i.coordservice.CoordServiceException;
import com.sap.b1i.coordservice.LockClient;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.DefaultedProperties;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.utilities.XMLTagAssembler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *  This class implements the logic for the Xcellerator DB initialization.
 *  The initialization is performed with respect to a specific DB platform
 *  and DB instance.
 *
 */
public class DBInit {
	
	/**
	 * URN/filename model for initialization objects
	 *
	 */
	static private class InitItemURN {
		
		/**
		 * Set from the second-to-last name token: "c" gives C and "s" gives S. getPolicy rejects
		 * any other token, so N remains only on entries whose kind stays NON.
		 */
		static enum InitPolicy {
			N, // No policy defined -> initialization 
			   // stops in case of errors.
			C, // In case of failure, 
			   // execution goes on with further initializations.
			S, // A successful compensation stops the execution.
		}

		/**
		 * Chosen from the last dot-separated token of the name (sql, sqr, zip, dir, bpc). Any
		 * other or missing extension leaves NON, and DBInit.perform skips that entry.
		 */
		static enum InitKind {
			NON, // Not an Xcellerator initialization object
			SQL, // SQL statement or script
			SQR, // Compensation for LastError mode
			ZIP, // Zipped BFDs
			DIR, // Unzipped BFDs
			BPC, // BPC script
		}
		
		/**
		 * One generated hash per order prefix, keyed by that prefix in hashesByOrder.
		 */
		private static class CHNode {
			private String order;
			private char[] ch;
			
			private CHNode(String order, char[] ch) {
				this.order = order;
				this.ch = ch;
			}
		}
		
		// Fields which strictly reflect the naming convention
		// (file names and zipfile entry names)
		private StringBuffer dataset = new StringBuffer("");
		/**
		 * Leading name token. Items with equal order share one crypto hash, and an SQL/SQR
		 * compensation pair must have equal order.
		 */
		private String order = "";
		/**
		 * -1 marks an "x" token in the name; isNewer treats it as newer than any stored value.
		 */
		private int major = -1;
		private int minor = -1;
		private int patchlevel = -1;
		private String database = "";
		private String platform = "all";
		private InitPolicy policy = InitPolicy.N;
		private InitKind kind = InitKind.NON;
		private String name;
		/**
		 * Hashes live for one initialization run and are shared by all items with the same order
		 * prefix. clearCryptoHashes empties the map when performDBInit ends.
		 */
		private static TreeMap<String, CHNode> hashesByOrder = new TreeMap<String, CHNode>();
		/**
		 * Source of the random bytes that getCryproHash hashes into one value per order prefix.
		 */
		private static SecureRandom sRnd = new SecureRandom();
		/**
		 * Created on the first hash request and reused by every later call.
		 */
		private static MessageDigest digest = null;
		private final static char[] hexArray = "0123456789ABCDEF".toCharArray();
		
		/**
		 * Base directory for initialization objects
		 */
		static String baseDir = "";
		
		/**
		 * Constructor
		 * @param name - Initialization object name from file system
		 * or zip archive
		 * @throws XcelleratorException - On URN parse errors
		 */
		InitItemURN(String name) throws XcelleratorException {
			this.name = name;
			String [] token;
			int kindPos = name.lastIndexOf(".");
			if (kindPos == -1) return;
			token = name.split("\\.", -1);
			String kindS = token[token.length-1];
			if (kindS.equals("sql")) {
				parseSQLItem(InitKind.SQL, token);
			}
			else if (kindS.equals("sqr")) {
				parseSQLItem(InitKind.SQR, token);
			}
			else if (kindS.equals("zip")) {
				parseBSTItem(InitKind.ZIP, token);
			}
			else if (kindS.equals("dir")) {
				parseBSTItem(InitKind.DIR, token);
			}
			else if (kindS.equals("bpc")) {
				parseBSTItem(InitKind.BPC, token);
			}
		}
			
		/**
		 * Turns each byte into two uppercase hex chars, high nibble first. Example: byte 0x3A is
		 * masked to 58 and gives '3','A'. The output is twice the input length, so a SHA-256
		 * digest of 32 bytes becomes 64 chars.
		 */
		private static char[] bytes2Hex(byte[] bytes) {
		    char[] hexChars = new char[bytes.length * 2];
		    int v;
		    for ( int j = 0; j < bytes.length; j++ ) {
		        v = bytes[j] & 0xFF;
		        hexChars[j * 2] = hexArray[v >>> 4];
		        hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		    }
		    return hexChars;
		}
		
		/**
		 * Values come back in ascending order-prefix order, because the map is a TreeMap.
		 */
		private static Iterator<CHNode> iterateCryptoHashes() {
			Collection<CHNode> vals = hashesByOrder.values();
			return vals.iterator();
		}
		
		/**
		 * Called from performDBInit's finally block, so hashes never carry over beyond the run
		 * that created them.
		 */
		private static void clearCryptoHashes() {
			hashesByOrder.clear();
		}
		
		/**
		 * On the first request for an order, hashes 10 random bytes with SHA-256 and caches the
		 * 64-char hex result under that order. Later requests for the same order return the same
		 * array, so every item of that prefix substitutes an identical value. Any failure, such as
		 * a missing algorithm, is wrapped in an XcelleratorException.
		 */
		private char[] getCryproHash() throws XcelleratorException {
			try {
				if (digest == null)	digest = MessageDigest.getInstance("SHA-256");
				CHNode chn = hashesByOrder.get(order);
				if (chn != null) return chn.ch;
				byte[] bytes = new byte[10];
				sRnd.nextBytes(bytes);
				byte[] hash = digest.digest(bytes);
				digest.reset();
				char[] ret = bytes2Hex(hash);
				chn = new CHNode(order, ret);
				hashesByOrder.put(order, chn);
				return ret;
			}
			catch (Exception ex) {
				throw new XcelleratorException(ex);
			}
		}

		/**
		 * Requires exactly five tokens (order.database.platform.policy.ext); any other count
		 * throws. No version or dataset is parsed, so both keep their defaults.
		 */
		private void parseSQLItem(InitKind kind, String [] token) throws XcelleratorException {
			if (token.length != 5) throw new XcelleratorException(224, name);
			order = token[0];
			database = token[1];
			platform = token[2];
			getPolicy(token[3]);
			this.kind = kind;
		}
		
		/**
		 * Requires at least eight tokens: order, one or more dataset tokens, major, minor, patch,
		 * platform, policy and extension. Example: "020.com.x.ds.1.2.x.all.s.zip" has 10 tokens,
		 * so length-6 is 4. That gives dataset "com.x.ds" from indices 1 to 3, major 1, minor 2,
		 * patch -1, platform "all" and policy S.
		 */
		private void parseBSTItem(InitKind kind, String [] token) throws XcelleratorException {
			if (token.length < 8) throw new XcelleratorException(226, name);
			order = token[0];
			for (int i = 1; i < token.length-6; i++) {
				if (i != 1) dataset.append(".");
				dataset.append(token[i]);
			}
			major = parseVersion(token[token.length-6]);
			minor = parseVersion(token[token.length-5]);
			patchlevel = parseVersion(token[token.length-4]);
			platform = token[token.length-3];
			getPolicy(token[token.length-2]);
			this.kind = kind;
		}

		/**
		 * "x" yields the wildcard -1. A parsed negative number such as "-3" and a non-numeric
		 * token throw different error codes.
		 */
		private int parseVersion(String token) throws XcelleratorException {
			if (token.equals("x")) return -1;
			try {
				int ver = Integer.parseInt(token);
				if (ver < 0) throw new XcelleratorException(228, token);
				return ver;
			}
			catch (NumberFormatException ex) {
				throw new XcelleratorException(227, token);
			}
		}

		private void getPolicy(String token) throws XcelleratorException {
			if (token.equals("c")) policy = InitPolicy.C;
			else if (token.equals("s")) policy = InitPolicy.S;
			else throw new XcelleratorException(225, token + ", " + name);
		}

		/**
		 * Multi-line dump that is written to logs and embedded in exception texts.
		 */
		@Override
		public String toString() {	
			StringBuffer ret = new StringBuffer("InitURN ");
			ret.append(this.name);
			ret.append(crlf);
			ret.append("order: ");
			ret.append(this.order);
			ret.append(crlf);
			ret.append("dataset: ");
			ret.append(this.dataset);
			ret.append(crlf);
			ret.append("database: ");
			ret.append(this.database);
			ret.append(crlf);
			ret.append("platform: ");
			ret.append(this.platform);
			ret.append(crlf);
			ret.append("major: " + this.major);
			ret.append(crlf);
			ret.append("minor: " + this.minor);
			ret.append(crlf);
			ret.append("patchlevel: " + this.patchlevel);
			ret.append(crlf);
			ret.append("policy: " + this.policy.toString());
			ret.append(crlf);
			ret.append("kind: " + this.kind.toString());
			ret.append(crlf);
			return ret.toString();
		}
		
		/**
		 * The stored string must have the form "v.<major>.<minor>.<patch>" produced by getVersion,
		 * or it throws. Levels are compared major first, and the first level that differs decides.
		 * Example: item 1.3.0 against "v.1.2.5" returns true at minor; item 1.2.3 against
		 * "v.1.2.5" returns false at patch. Equal versions return false.
		 */
		boolean isNewerThan(String currVers) throws XcelleratorException {
			String [] token = currVers.split("\\.", -1);
			if (token.length != 4) throw new XcelleratorException(236, currVers);
			if (!token[0].equals("v")) throw new XcelleratorException(236, currVers);
			int ma = parseVersion(token[1]);
			int mi = parseVersion(token[2]);
			int pa = parseVersion(token[3]);
			int ret = isNewer(major, ma);
			if (ret > 0) return true;
			if (ret < 0) return false;
			ret = isNewer(minor, mi);
			if (ret > 0) return true;
			if (ret < 0) return false;
			ret = isNewer(patchlevel, pa);
			if (ret > 0) return true;
			return false;
		}
		
		/**
		 * Returns 1, 0 or -1. A wildcard on either side always yields 1, so an "x" reached during
		 * comparison makes the item count as newer.
		 */
		private int isNewer(int obj, int ext) {
			if (obj == -1 || ext == -1) return 1;
			if (obj > ext) return 1;
			if (obj == ext) return 0;
			else return -1;
		}
		
		/**
		 * Inverse of the parse in isNewerThan. Example: major 1, minor -1, patch 0 gives
		 * "v.1.x.0". versionUpdate writes this string into the store.
		 */
		String getVersion() {
			StringBuffer ret = new StringBuffer();
			ret.append("v.");
			if (major < 0) ret.append("x.");
			else ret.append("" + major + ".");
			if (minor < 0) ret.append("x.");
			else ret.append("" + minor + ".");
			if (patchlevel < 0) ret.append("x");
			else ret.append("" + patchlevel);
			return ret.toString();
		}

		/**
		 * True only for one SQL and one SQR item that agree on order, database, platform and
		 * policy. DBInit.perform uses it to decide whether an .sqr follows the failure it
		 * compensates.
		 */
		boolean isCompensationPair(InitItemURN other) {
			if (kind != InitKind.SQL && kind != InitKind.SQR) return false;
			if (other.kind != InitKind.SQL && other.kind != InitKind.SQR) return false;
			if (kind == other.kind) return false;			
			if (!order.equals(other.order)) return false;
			if (!database.equals(other.database)) return false;
			if (!platform.equals(other.platform)) return false;
			if (!policy.equals(other.policy)) return false;
			return true;
		}
		
		boolean isInitItem() {
			return kind != InitKind.NON;
		}
		
		String getName() {
			return name;
		}
		
		InitKind getKind() {
			return kind;
		}
		
		InitPolicy getPolicy() {
			return policy;
		}
		
		String getDataset() {
			return dataset.toString();
		}
		
		String getDatabase() {
			return database;
		}
		
		String getPlatform() {
			return platform;
		}
		
		String getOrder() {
			return order;
		}
		
		int getMajor() {
			return major;
		}
		
		int getMinor() {
			return minor;
		}
		
		int getPatchlevel() {
			return patchlevel;
		}
	}
	
	/**
	 * Abstract Base class for all initialization objects
	 *
	 */
	static abstract private class InitItem {
		
		/**
		 * NON means "not performed yet". As lastState, it means no item has run in this run.
		 */
		static enum ExecState {
			NON, 
			OK, 
			ERRC, // Error, but execution continues  
			ERRS  // Error; execution stops except for SQL items
		}

		protected InitItemURN urn;
		/**
		 * Outcome of this item's own perform call, read later by the status report.
		 */
		private ExecState completionState = ExecState.NON;
		private XcelleratorException ex = null;
		/**
		 * Holds the start timestamp while process runs and the elapsed milliseconds afterwards.
		 */
		private long duration = 0;
		/**
		 * True only when process actually committed changes.
		 */
		private boolean updated = false;
		/**
		 * Substitution values for the SQL and BPC items. The DBInit constructor sets them before
		 * any item runs.
		 */
		static String owner = "";
		static String user = "";
		static String jdbcurl = "";
		/**
		 * Result of the most recently performed item of any kind. Skipped entries do not change
		 * it, and the SQR check in DBInit.perform reads it.
		 */
		private static InitItemURN lastURN = null;
		private static ExecState lastState = ExecState.NON;
		/**
		 * Every created item in creation order, which is the order of the Item elements in the
		 * status XML.
		 */
		private static Vector<InitItem> items = new Vector<InitItem>();
						
		protected InitItem(InitItemURN urn) {
			this.urn = urn;
			logger.log(Level.CONFIG, "242", urn.toString());
		}
		
		/**
		 * Maps the kind to its subclass; SQL and SQR share SQLInitItem and differ only in how the
		 * first line is handled. NON yields null and is not registered. An item is registered
		 * before it runs, so failed items still appear in the report.
		 */
		static InitItem getInitItem(InitItemURN urn) {
			InitItemURN.InitKind kind = urn.getKind();
			InitItem ret = null;
			if (kind == InitItemURN.InitKind.SQL) {
				ret = new SQLInitItem(urn);
			}
			else if (kind == InitItemURN.InitKind.SQR) {
				ret = new SQLInitItem(urn);
			}
			else if (kind == InitItemURN.InitKind.ZIP) {
				ret = new ZIPInitItem(urn);
			}
			else if (kind == InitItemURN.InitKind.DIR) {
				ret = new DIRInitItem(urn);
			}
			else if (kind == InitItemURN.InitKind.BPC) {
				ret = new BPCInitItem(urn);
			}
			if (ret != null) items.add(ret);
			return ret;
		}
		
		/**
		 * Times process and converts an XcelleratorException into ERRC when the policy is C,
		 * otherwise into ERRS. It records the result both on the item and in the static last-state
		 * fields.
		 */
		ExecState perform(BizProcessor bpc) {
			ExecState ret = ExecState.NON;
			try {
				duration = new Date().getTime();
				updated = process(bpc);
				ret = ExecState.OK;
			}
			catch (XcelleratorException ex) {
				this.ex = ex;
				ret = ExecState.ERRS;
				if (urn.getPolicy() == InitItemURN.InitPolicy.C) ret = ExecState.ERRC;
			}
			long endT = new Date().getTime();
			duration = endT - duration;
			completionState = ret;
			lastState = ret;
			lastURN = urn;
			return ret;
		}
		
		static ExecState getLastExecState() {
			return lastState;
		}
		
		static InitItemURN getLastURN() {
			return lastURN;
		}

		protected abstract boolean process(BizProcessor bpc) throws XcelleratorException;
	}
	
	private static class SQLInitItem extends InitItem {
		
		/**
		 * Number of the last line read. On failure it is reported as the error line in the status
		 * XML.
		 */
		private int lNum = 0;

		private SQLInitItem(InitItemURN urn) {
			super(urn);
		}
		
		/**
		 * Reads the file as UTF-8 and treats each line as one statement on the shared JDBC
		 * connection. It returns true only when every line ran and the work was committed. If any
		 * step throws, the finally block rolls back and the exception goes on as an
		 * XcelleratorException. For an SQLException, the message includes the line number and the
		 * text.
		 */
		protected boolean process(BizProcessor bpc) throws XcelleratorException {
			boolean upd = false;
			boolean ok = false;
			BufferedReader inF = null;
			Statement stmnt = null;
			String currF = InitItemURN.baseDir + urn.getName();
			String line = "";
			char [] ch = urn.getCryproHash();
			BizStoreAccessor acc = bpc.getAccessor();
			DBLayer.DBConnection dbc = acc.getConnection();
			Connection conn = dbc.getConnection();

			try {
				try {
					logger.log(Level.CONFIG, "246", currF);
					inF = new BufferedReader(
						  new InputStreamReader(
						  new FileInputStream(currF), "UTF8"));
					// Starting with stop set to true makes an empty file behave like a guard hit:
					// nothing is committed and the result is false.
					boolean stop = true;
					stmnt = conn.createStatement();
					while (((line = inF.readLine()) != null) ) {
						stop = processSQLLine(line, stmnt, ch, ++lNum);
						if (stop) break;
					}
					if (!stop) {
						logger.log(Level.CONFIG, "249", urn.toString());
						conn.commit();
						upd = true;
					}
					ok = true;
				}
				catch (XcelleratorException ex) {
					logger.log(Level.SEVERE, "263", ex.toString());
					throw ex;
				}
				catch (SQLException ex) {
					XcelleratorException ex2 = new XcelleratorException(234, "l#" + lNum + ", " + line + "\n" + ex.toString() + "\n" + urn.toString());
					logger.log(Level.SEVERE, "263", ex2.toString());
					throw ex2;
				}
				catch (Throwable th) {
					logger.log(Level.SEVERE, "263", th.toString());
					XcelleratorException ex = new XcelleratorException(th);
					throw ex;
				}
			}
			finally {
				try {
					// ok is still false only when the try block threw, so rollback happens just on
					// errors; a guard hit neither commits nor rolls back.
					if (!ok) {
						logger.log(Level.CONFIG, "250", urn.toString());
						conn.rollback();
					}
					if (stmnt != null) stmnt.close();
				}
				catch (Throwable th) {
					logger.log(Level.SEVERE, "264", th.toString());
					XcelleratorException ex = new XcelleratorException(th);
					throw ex;
				}
				finally {
					// The nested finally closes the input file even when the rollback or the
					// statement close throws.
					try {
						if (inF != null) inF.close();
					}
					catch (Throwable th) {
						logger.log(Level.SEVERE, "264", th.toString());
						XcelleratorException ex = new XcelleratorException(th);
						throw ex;
					}
				}
			}
			//return true for INIT, 
			//       false for Abort/DoNotInit
			return upd;
		}

		/**
		 * Substitutes the placeholders in a fixed order: owner, user, JDBC URL, crypto hash. If
		 * owner or user is empty, the qualifier is removed with its trailing dot, the quoted form
		 * being checked first. Example: with an empty owner, select * from "%DBOWNER%".T becomes
		 * select * from T. Returns true only when the SQL guard query finds a row.
		 */
		private boolean processSQLLine(String line, 
					 				   Statement stmnt, 
					 				   char [] ch,
					 				   int lNum) 
								  throws XcelleratorException, 
								  		 SQLException {
			if (line.indexOf("%DBOWNER%") > 0) {
				if (owner.length() > 0) 
					line = line.replace("%DBOWNER%", owner);
				else {
					if (line.indexOf("\"%DBOWNER%\"") > 0)
						line = line.replaceAll("\"%DBOWNER%\"\\.", "");
					else
						line = line.replaceAll("%DBOWNER%\\.", "");
				}
			}
			
			if (line.indexOf("%DBUSER%") > 0) {
				if (user.length() > 0) 
					line = line.replace("%DBUSER%", user);
				else {
					if (line.indexOf("\"%DBUSER%\"") > 0)
						line = line.replaceAll("\"%DBUSER%\"\\.", "");
					else
						line = line.replaceAll("%DBUSER%\\.", "");
				}
			}
			
			if (line.indexOf("%JDBCURL%") > 0) {
				if (jdbcurl.length() > 0) 
					line = line.replace("%JDBCURL%", jdbcurl);
				else
					line = line.replaceAll("%JDBCURL%", "");
			}

			if (line.indexOf("%CRYPTOHASH%") > 0) {
				line = line.replaceAll("%CRYPTOHASH%", new String(ch));
			}

			// The first line of an .sql file is a guard that must start with "select", ignoring
			// case. A row in its result stops the file with nothing executed. .sqr files have no
			// guard and run every line as an update.
			if ((lNum == 1) && (urn.getKind() == InitItemURN.InitKind.SQL)) {
				if (!line.toLowerCase(Locale.ENGLISH).startsWith("select")) 
					throw new XcelleratorException(233, urn.toString());
				ResultSet rs = null;
				try {
					rs = stmnt.executeQuery(line);
					if (rs.next()) {
						logger.log(Level.INFO, "248", urn.toString());
						logger.log(Level.CONFIG, "252", line);
						return true;
					}
					logger.log(Level.INFO, "251", urn.toString());
					logger.log(Level.CONFIG, "252", line);
				}
				finally {
					if (rs != null) rs.close();
				}
				return false;
			}
			else {
				// Every other line goes to executeUpdate, so a statement must fit on one line; the
				// update count is only logged.
				int ret = stmnt.executeUpdate(line);
				logger.log(Level.CONFIG, "253", line);
				logger.log(Level.CONFIG, "254", "" + ret);
			}
			return false;
		}
	}

	private static abstract class B1iInitItem extends InitItem {
		
		/**
		 * vOld is the version found in the store and stays empty when none exists. vNew is set
		 * only after the new version record is written.
		 */
		protected String vOld = "";
		protected String vNew = "";

		protected B1iInitItem(InitItemURN urn) {
			super(urn);
		}
		
		/**
		 * The default always proceeds. DIRInitItem overrides this to skip an empty directory
		 * before any lock or transaction is taken.
		 */
		protected boolean preCheck() throws XcelleratorException {
			return true;
		}
		
		protected abstract void performBfds(BizProcessor bpc) throws XcelleratorException;

		/**
		 * Runs in this order: preCheck, job lock object, store transaction, version check,
		 * performBfds, versionUpdate. After that it either commits both the store transaction and
		 * the DB connection, or rolls both back. Rollback happens when the stored version is not
		 * older or when any step failed. Returns true only on commit; the job locks are released
		 * in finally either way.
		 */
		protected final boolean process(BizProcessor bpc) throws XcelleratorException {
			boolean upd = false;
			if (!preCheck()) return upd;
			LockClient.JobIDLockObject locks = null;
			try {
				BizStoreAccessor acc = bpc.getAccessor();
				String jobID = PseudoGUID.getPseudoGUIDSequenceKey();
				DBLayer.DBConnection conn = acc.getConnection();
				locks = LockClient.getJobIDLockObject(jobID);
				XcelleratorException err = null;
				acc.startTransaction(jobID);
				boolean doCommit = false;
				try {
					if (isNewerThanStoredVersion(acc)) {
						performBfds(bpc);
						versionUpdate(acc);
						doCommit = true;
				    }
				}
				catch (XcelleratorException ex) {
					err = ex;
				}
				if (doCommit) {
					acc.endTransaction(true);
					conn.Commit();
					upd = true;
				}
				else {
					acc.endTransaction(false);
					conn.Rollback();
				}
				// The error is rethrown only after the transaction has been ended, so a failed
				// item never leaves it open.
				if (err != null) throw err;
			}
			catch (XcelleratorException ex) {
				logger.log(Level.SEVERE, "263", ex.toString());
				throw ex;
			}
			catch (Throwable th) {
				logger.log(Level.SEVERE, "263", th.toString());
				throw new XcelleratorException(th);
			}
			finally {
				try {
					if (locks != null) locks.releaseJobLocks();
				}
				catch (CoordServiceException ex) {
					logger.log(Level.SEVERE, "265", ex.toString());
					throw new XcelleratorException(ex);
				}
			}
			//return true for INIT, 
			//       false for Abort/DoNotInit
			return upd;
		}

		/**
		 * Reads the version record for key v_curr from the dataset's meta-inf.b1ip. The key value
		 * of the first unique key definition aliased "unified" is taken as the stored version. If
		 * no record is found, the method returns true and vOld stays empty; otherwise vOld is set
		 * and compared by isNewerThan.
		 */
		private boolean isNewerThanStoredVersion(BizStoreAccessor acc) throws XcelleratorException {
			try {
				SingleBzStAccessOperation versInfo = new SingleBzStAccessOperation(
					urn.getDataset(),
					"meta-inf.b1ip", 
					"KEY", 
					"v_curr", 
					"true", 
					"v.curr", 
					"", 
					"EQ", 
					0, 
					true,
					0);
					acc.execSingleOp(versInfo);
					String currVer = null;
					for (SingleBzStOperation.KeyDefinition cDef = versInfo.getNextKeyDefinition(true);
						 cDef != null;
						 cDef = versInfo.getNextKeyDefinition(false)) {
							if (cDef.unique && cDef.alias.equals("unified")) {
								currVer = cDef.keyval;
								break;
							}
					}
					if (currVer == null) return true;
					vOld = currVer;
					return urn.isNewerThan(currVer);
			}
			catch (XcelleratorException ex) {
				throw ex;
			}
			catch (BizProcException ex) {
				throw new XcelleratorException(ex);
			}
		}
		
		/**
		 * Writes getVersion() under key v_curr in the same transaction as the documents, so the
		 * version persists only if process commits.
		 */
		private void versionUpdate(BizStoreAccessor acc) throws XcelleratorException {
			try {
				String nVer = urn.getVersion();
				SingleBzStStoreOperation versInfo = new SingleBzStStoreOperation(
					urn.getDataset(),
					"meta-inf.b1ip",
					"STK", 
					null,
					"unified",
					nVer,
					0,
					"[dbinit]B1iP_Xcellerator");
					versInfo.addKeyDefinition("v_curr", true, "v.curr");
					acc.execSingleOp(versInfo);
					vNew = nVer;
			}
			catch (BizProcException ex) {
				throw new XcelleratorException(ex);
			}
		}

		/**
		 * Returns the file's bytes as one array; the stream is closed even when reading throws.
		 */
		protected byte[] readFile(String fileName) throws Exception {
			byte[] ret = null;
			FileInputStream inputFile = null;
			try {
				inputFile = new FileInputStream (fileName);
				int len = inputFile.available ();
				ret = new byte[len];
				inputFile.read(ret);
			}
			finally {
				if (inputFile != null) inputFile.close();
			}
			return ret;
		}
	}
	
	/**
	 * Initialization for unpacked directories of .bfd files
	 *
	 */
	private static class DIRInitItem extends B1iInitItem {
		
		/**
		 * Top-level names in the item directory. preCheck fills this and performBfds iterates it.
		 */
		private String[] entries = new String[0];
		private String itemDirS;

		private DIRInitItem(InitItemURN urn) {
			super(urn);
			itemDirS = InitItemURN.baseDir + urn.getName();
		}

		/**
		 * An empty directory returns false, so process returns false without opening a transaction
		 * and the item is reported as "uptodate".
		 */
		protected boolean preCheck() throws XcelleratorException {
			logger.log(Level.CONFIG, "255", itemDirS);
			File itemDir = new File(itemDirS);
			entries = itemDir.list();
			if (entries.length == 0) return false;
			else return true;
		}

		/**
		 * Only subdirectories count as groups; plain files at the top level are ignored.
		 */
		protected void performBfds(BizProcessor bpc) throws XcelleratorException {
			// perform BFDs from each group directory in itemDir
			for (int i = 0; i < entries.length; i++) {
				String groupDirS = itemDirS + File.separator + entries[i];
				File groupDir = new File(groupDirS);
				if (groupDir.isDirectory()) processGroup(bpc, groupDir, entries[i]);
			}
		}

		/**
		 * Inside a group only regular files are uploaded; nested directories are ignored.
		 */
		private void processGroup(BizProcessor bpc, File groupDir, String group) throws XcelleratorException {
			String groupDirS = groupDir.getPath();
			logger.log(Level.CONFIG, "256", groupDirS);
			String[] entries = groupDir.list();
			// perform BFDs from groupDir
			for (int i = 0; i < entries.length; i++) {
				String documentS = groupDirS + File.separator + entries[i];
				File document = new File(documentS);
				if (document.isFile()) processDocument(bpc, documentS, group, entries[i]);
			}
		}

		private void processDocument(BizProcessor bpc, String documentS, String group, String name) throws XcelleratorException {
			logger.log(Level.CONFIG, "257", documentS);
 			try {
 				byte [] inDoc = readFile(documentS);
				String plType = "bin";
				String dUri = "/" + urn.getDataset() + "/" + group + "/" + name;
				int lastDot = name.lastIndexOf('.');
				if (lastDot != -1) {
					plType = name.substring(lastDot+1);
					plType = plType.toLowerCase(Locale.ENGLISH);
				}
				BizProcMessage inMsg = new BizProcMessage(inDoc, plType);
				inMsg.setInitiator("[dbinit]B1iP_Xcellerator");
				inMsg.setProperty("uri", dUri);
				logger.log(Level.CONFIG, "258", dUri);
				bpc.process("/com.sap.b1i.internal/bfd/upload", inMsg);
 			}
 			catch (XcelleratorException ex) {
 				throw ex;
 			}
			catch (Throwable th) {
				throw new XcelleratorException(th);
 			}
		}
	}
	
	/**
	 * Sends the whole archive as one zip message to the import process, with bpm.fsfriendly set to
	 * true.
	 */
	private static class ZIPInitItem extends B1iInitItem {

		private String zipFile;
		
		private ZIPInitItem(InitItemURN urn) {
			super(urn);
			zipFile = InitItemURN.baseDir + urn.getName();
		}

		protected void performBfds(BizProcessor bpc) throws XcelleratorException {
			logger.log(Level.CONFIG, "259", zipFile);
 			try {
 				byte [] inDoc = readFile(zipFile);
				BizProcMessage inMsg = new BizProcMessage(inDoc, "zip");
				inMsg.setInitiator("[dbinit]B1iP_Xcellerator");
				inMsg.setProperty("bpm.fsfriendly", "true");
				bpc.process("/com.sap.b1i.system/bfd/import.bfd", inMsg);
 			}
 			catch (XcelleratorException ex) {
 				throw ex;
 			}
 			catch (Throwable th) {
 				throw new XcelleratorException(th);
 			}
		}
	}
	
	private static class BPCInitItem extends B1iInitItem {

		/**
		 * Number of the last script line read. It is reported as the error line when the item
		 * fails.
		 */
		private int lNum = 0;

		private BPCInitItem(InitItemURN urn) {
			super(urn);
		}
		
		/**
		 * Each script line triggers one process call. The first failure aborts the remaining lines
		 * and is wrapped, so B1iInitItem.process rolls back the entire item.
		 */
		protected void performBfds(BizProcessor bpc) throws XcelleratorException {
			BufferedReader inF = null;
			String currF = InitItemURN.baseDir + urn.getName();
			String line = "";

			try {
				try {
					logger.log(Level.CONFIG, "261", currF);
					inF = new BufferedReader(
						  new InputStreamReader(
						  new FileInputStream(currF), "UTF8"));
					while (((line = inF.readLine()) != null) )
						processBPCLine(line, ++lNum, bpc);
				}
				catch (Throwable th) {
					XcelleratorException ex = new XcelleratorException(th);
					throw ex;
				}
			}
			finally {
				try {
					if (inF != null) inF.close();
				}
				catch (Throwable th) {
					XcelleratorException ex = new XcelleratorException(th);
					throw ex;
				}
			}
		}
 
		/**
		 * Splits the line at the first space: the part before is a process reference resolved
		 * under "/<dataset>/", and the rest, leading space included, becomes the property string.
		 * Example: "run.bfd a=1" gives "run.bfd" and " a=1". Adds the dbinit.* properties, with
		 * vold empty on a first install. It also adds one dbinit.cryptohash.<order> for each hash
		 * that earlier SQL items in this run have requested.
		 */
		private void processBPCLine(String line, int lNo, BizProcessor bpc) throws BizProcException {
			String bfd = line;
			String prp = "";
			int i = line.indexOf(" ");
			if (i != -1) {
				bfd = line.substring(0, i);
				prp = line.substring(i);
			}
			BizStoreURI bsu = new BizStoreURI(bfd, "/" + urn.getDataset() + "/");
	 		BFProperties inProps = new BFProperties(prp);
			inProps.setProperty("dbinit.dataset", urn.getDataset(), true, true);
	 		inProps.setProperty("dbinit.platform", urn.getPlatform(), true, true);  
	 		inProps.setProperty("dbinit.jdbcurl", jdbcurl, true, true);  
	 		inProps.setProperty("dbinit.vold", vOld, true, true);  
	 		inProps.setProperty("dbinit.vnew", urn.getVersion(), true, true);  
			Iterator<InitItemURN.CHNode> chn = InitItemURN.iterateCryptoHashes();
			while (chn.hasNext()) {
				InitItemURN.CHNode ch = chn.next();
				inProps.setProperty("dbinit.cryptohash." + ch.order, new String(ch.ch), true, true);  
			}
			BizProcMessage inMsg = new BizProcMessage();
			inMsg.setInitiator("[dbinit]B1iP_Xcellerator");
			inMsg.setBFProperties(inProps);
			logger.log(Level.CONFIG, "262", bsu.getCanonicalURI(true) + "\n" + inProps.toString());
			bpc.process(bsu.getCanonicalURI(true), inMsg);
 		}
	}
	
	/**
	 * Single instance, assigned before perform runs. Any later performDBInit call then throws,
	 * whether or not the first run succeeded.
	 */
	private static DBInit init = null;
	
	private boolean safeMode;
	private boolean doInit;
	private String platform;
	private String database;
	private Date timeStamp;
	/**
	 * Stays -1 when perform returns early or throws; otherwise holds milliseconds since timeStamp.
	 */
	private long duration = -1;
	
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");
	private static final String crlf = System.getProperty("line.separator");
	/**
	 * Property keys xcl.dbinitdb.<id> whose value equals the JDBC product name select <id> as the
	 * database token that .sql/.sqr names must carry.
	 */
	private static final String DBINIT_DBPREFIX = "xcl.dbinitdb.";
	private static final String VERSION = "2.1";

	/**
	 * Also sets the static configuration of the nested item classes, so constructing DBInit
	 * prepares every later item.
	 */
	private DBInit(String baseDir, 
			       boolean safeMode, 
			       boolean doInit,
			       String platform,
			       String database,
			       String owner,
			       String user,
			       String jdbcurl,
			       Date da) {
		this.safeMode = safeMode;
		this.doInit = doInit;
		this.platform = platform;
		this.database = database;
		this.timeStamp = da;
		InitItemURN.baseDir = baseDir;
		InitItem.owner = owner;
		InitItem.user = user;
		InitItem.jdbcurl = jdbcurl;
	}

	/**
	 * Returns without doing anything when doInit is false or safeMode is on. Entries are sorted by
	 * name, so the order prefix sets the execution order. An entry is skipped when its platform is
	 * neither "all" nor the current platform. An SQL or SQR entry is also skipped when it names a
	 * different database.
	 */
	private void perform(DBLayer.DBConnection conn) throws XcelleratorException {
 		if (!doInit) {
 			logger.log(Level.CONFIG, "236", "");
			return;
 		}
 		if (safeMode) {
 			logger.log(Level.CONFIG, "237", "");
			return;
 		}
		File initDir = new File (InitItemURN.baseDir);
		if (!initDir.isDirectory()) 
			throw new XcelleratorException(229, InitItemURN.baseDir);
		// Make files in initDir ordered by name
		String [] entries = initDir.list();
		TreeSet<String> sortedEntries = new TreeSet<String>();
		for (int i = 0; i < entries.length; i++) 
			sortedEntries.add(entries[i]);
		Iterator<String> it = sortedEntries.iterator();
		if (it.hasNext()) {
			try {
				BizStoreAccessor acc = new BizStoreAccessor(conn);
				BizProcessor bpc = new BizProcessor(acc);
				while (it.hasNext()) {
					String currEntry = it.next();
					String currFileS = InitItemURN.baseDir + currEntry;
					logger.log(Level.CONFIG, "239", currFileS);
					InitItemURN initURN = new InitItemURN(currEntry);
					if (!initURN.isInitItem()) {
						logger.log(Level.CONFIG, "241", currEntry);
						continue;
					}
					if ((!initURN.getPlatform().equals("all"))
							&& (!initURN.getPlatform().equals(platform))
							|| ((initURN.getKind() == InitItemURN.InitKind.SQL 
							     || initURN.getKind() == InitItemURN.InitKind.SQR)
							    && (!initURN.getDatabase().equals(database)))) {
						continue;
					} 
					File currFile = new File(currFileS);
					// A directory must have kind DIR and a file must not; either mismatch aborts
					// the whole run.
					if (currFile.isDirectory()) {
						if (initURN.getKind() != InitItemURN.InitKind.DIR) throw new XcelleratorException(231, currFileS);
					}
					else {
						if (initURN.getKind() == InitItemURN.InitKind.DIR) throw new XcelleratorException(230, currFileS);
					}
					// LastError Mode
					// First SQL statement fails.
					if (initURN.getKind() == InitItemURN.InitKind.SQR) {
						InitItemURN lastURN = InitItem.getLastURN();
						InitItem.ExecState lastState = InitItem.getLastExecState();
						if (lastState == InitItem.ExecState.OK) continue;
						if (lastState == InitItem.ExecState.NON) continue;
						if (lastURN == null) continue;
						if (!lastURN.isCompensationPair(initURN)) {
							if (lastURN.getPolicy() == InitItemURN.InitPolicy.S) break;
							continue;
						}
					}
					InitItem item = InitItem.getInitItem(initURN);
					if (item == null) {
						throw new XcelleratorException(232, initURN.toString());
					}
					InitItem.ExecState state = item.perform(bpc);
					// ERRS ends the run except for SQL items, which continue so a following .sqr
					// can compensate. ERRC is only logged. A successful .sqr with policy S ends
					// the run.
					if (state == InitItem.ExecState.ERRS) {
						logger.log(Level.SEVERE, "243", initURN.toString());
						// First SQL statement fails.
						if (initURN.getKind() == InitItemURN.InitKind.SQL) continue;
						else break;
					}
					else if 
					   (state == InitItem.ExecState.ERRC) 
					   logger.log(Level.SEVERE, "244", initURN.toString());
					else {
						logger.log(Level.INFO,   "245", initURN.toString());
						// Last SQL statement succeeds
						// SQL statements before fail.
						if (initURN.getKind() == InitItemURN.InitKind.SQR && 
						    initURN.getPolicy() == InitItemURN.InitPolicy.S) {
							logger.log(Level.SEVERE, "247", initURN.toString());
							break;
						}
					}
				}
			}
			catch (XcelleratorException ex) {
				throw ex;
			}
			catch (BizProcException ex) {
				throw new XcelleratorException(ex);
			}
		} 
		// Measured from the timestamp taken in performDBInit, so platform and database detection
		// are included.
		logger.log(Level.CONFIG, "240", "");
		long endT = new Date().getTime();
		duration = endT - timeStamp.getTime();
	}

	/**
	 * Writes the run attributes on the root element and one Item element per created item. tStamp
	 * uses the pattern yyyyMMddHHmmss in the default time zone.
	 */
	private String getStatusAsXML() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		XMLTagAssembler oDoc = new XMLTagAssembler("dbinit", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 500);
		oDoc.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
		oDoc.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/dbinit.xsd");
		oDoc.appendAttribute("safeMode", "" + safeMode);
		oDoc.appendAttribute("database", database);
		oDoc.appendAttribute("platform", platform);
		oDoc.appendAttribute("tStamp", sdf.format(timeStamp));
		oDoc.appendAttribute("duration", "" + duration);
		oDoc.appendAttribute("version", VERSION);
		int cnt = InitItem.items.size();
		for (int i = 0; i < cnt; i++) {
			InitItem curr = InitItem.items.get(i);
			dumpInitItem(curr, oDoc);
		}
		oDoc.close();
		return oDoc.getResult().toString();
	}
	
	/**
	 * Picks the child element by kind and adds an error element only when the item did not end OK.
	 * SQL and BPC errors also carry the last line number read.
	 */
	private void dumpInitItem(InitItem item, XMLTagAssembler doc) {
		XMLTagAssembler iI = doc.attachTag("Item");
		iI.appendAttribute("name", item.urn.getName());
		iI.appendAttribute("order", item.urn.getOrder());
		iI.appendAttribute("platform", item.urn.getPlatform());
		iI.appendAttribute("policy", item.urn.getPolicy().toString());
		iI.appendAttribute("status", computeStatus(item));
		iI.appendAttribute("duration", "" + item.duration);
		if (item.urn.getKind() == InitItemURN.InitKind.SQL || item.urn.getKind() == InitItemURN.InitKind.SQR)	{
			XMLTagAssembler dbI = iI.attachTag("DBSItem");
			dbI.appendAttribute("database", item.urn.getDatabase());
			if (item.completionState != InitItem.ExecState.OK) {
				XMLTagAssembler err = dbI.attachTag("error");
				err.appendAttribute("line", "" + ((SQLInitItem) item).lNum);
				if (item.ex != null) err.appendContent(item.ex.toString());
				err.close();
			}
			dbI.close();
		}
		else if (item.urn.getKind() == InitItemURN.InitKind.DIR || item.urn.getKind() == InitItemURN.InitKind.ZIP)	{
			XMLTagAssembler bsI = iI.attachTag("BSTItem");
			bsI.appendAttribute("dataset", item.urn.getDataset());
			bsI.appendAttribute("vOld", ((B1iInitItem) item).vOld);
			bsI.appendAttribute("vNew", ((B1iInitItem) item).vNew);
			if (item.completionState != InitItem.ExecState.OK) {
				XMLTagAssembler err = bsI.attachTag("error");
				if (item.ex != null) err.appendContent(item.ex.toString());
				err.close();
			}
			bsI.close();
		}
		else if (item.urn.getKind() == InitItemURN.InitKind.BPC)	{
			XMLTagAssembler bsI = iI.attachTag("BPCItem");
			bsI.appendAttribute("dataset", item.urn.getDataset());
			bsI.appendAttribute("vOld", ((B1iInitItem) item).vOld);
			bsI.appendAttribute("vNew", ((B1iInitItem) item).vNew);
			if (item.completionState != InitItem.ExecState.OK) {
				XMLTagAssembler err = bsI.attachTag("error");
				err.appendAttribute("line", "" + ((BPCInitItem) item).lNum);
				if (item.ex != null) err.appendContent(item.ex.toString());
				err.close();
			}
			bsI.close();
		}
		iI.close();
	}
	
	/**
	 * "uptodate" covers OK runs that changed nothing: a guard hit, a version that is not newer, or
	 * an empty directory.
	 */
	private String computeStatus(InitItem item) {
		String status = "";
		if (item.completionState == InitItem.ExecState.OK) {
			if (item.updated) status = "updated";
			else status = "uptodate";
		}
		else status = "error";
		return status;
	}

	/**
	 * Synchronized, and works only while no instance exists; the entry directory is baseDir +
	 * "dbinit" + separator, so baseDir needs a trailing separator. If detection throws before
	 * construction, init stays null and a later call may try again. The crypto hashes are cleared
	 * in finally whatever the outcome.
	 */
	static synchronized void performDBInit(
						    		   String baseDir, 
						    		   boolean safeMode, 
						    		   boolean doInit, 
						    		   DBLayer.DBConnection conn,
						    		   String owner,
						    		   String user,
						    		   String jdbcurl,
						    		   DefaultedProperties props)
				         throws XcelleratorException {
		if (init == null) 
		{
			try 
			{
				Date da = new Date();
				String initDirS = baseDir+"dbinit"+File.separator;
				logger.log(Level.CONFIG, "238", initDirS);
				String platform = computePlatform(props);
				String database = computeDatabase(conn, props);
				logger.log(Level.CONFIG, "260", platform + "/" + database);
				init = new DBInit(initDirS, safeMode, doInit, platform, database, owner, user, jdbcurl, da);
				init.perform(conn);
			}
 			catch (XcelleratorException ex) {
 				throw ex;
 			}
			catch (Throwable th) {
				throw new XcelleratorException(th);
 			}
			finally {
				InitItemURN.clearCryptoHashes();
			}
		}
		else throw new XcelleratorException(218);
	}
	
	/**
	 * A configured xcl.dbinitpla value is used only if it has exactly three characters. Otherwise
	 * Windows gives w64 on a 64-bit data model and w32 else. Linux gives xpi on a 32-bit data
	 * model and lin else. Any other OS gives "???".
	 */
	private static String computePlatform(DefaultedProperties props) {
		String platform = props.getProperty("xcl.dbinitpla");
		if (platform != null && platform.length() == 3) return platform;
		platform = "???";
		String tmp = System.getProperty("os.name");
		tmp = tmp.toLowerCase(Locale.ENGLISH);
		if (tmp.contains("windows")) {
			tmp = System.getProperty("sun.arch.data.model");
			if ("64".equals(tmp)) return "w64";
			return "w32";
		}
		if (tmp.contains("linux")) {
			tmp = System.getProperty("sun.arch.data.model");
			if ("32".equals(tmp)) return "xpi";
			return "lin";
		}
		return platform;
	}

	/**
	 * Example: property "xcl.dbinitdb.mydb" whose value equals the product name yields "mydb"; the
	 * first matching key wins. No match yields "???".
	 */
	private static String computeDatabase(DBLayer.DBConnection dbConn, DefaultedProperties props) throws SQLException {
		String db = "???";
		Connection conn = dbConn.getConnection();
        DatabaseMetaData dbmd = conn.getMetaData();
        String dbName = dbmd.getDatabaseProductName();
        Iterator it = props.getKeysStartingWith(DBINIT_DBPREFIX);
        while (it.hasNext()) {
        	String curr = (String) it.next();
        	String currVal = props.getProperty(curr);
        	if (currVal.equals(dbName)) {
        		db = curr.substring(DBINIT_DBPREFIX.length());
        		break;
        	}
        }
		return db;
	}
	
	/**
	 * Requires a completed performDBInit call that created the instance; otherwise it throws.
	 */
	static synchronized String getDBInitStatusAsXML() throws XcelleratorException {
		if (init == null) throw new XcelleratorException(223);
		return init.getStatusAsXML();
	}
	
}
