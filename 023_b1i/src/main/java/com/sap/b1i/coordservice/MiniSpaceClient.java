package com.sap.b1i.coordservice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Named spaces of entries shared by the jobs. An entry read for update is held by the reading
 * client until it writes or removes it; other clients wait for it (timeouts as in LockClient).
 */
public class MiniSpaceClient {

	private static class Slot {
		byte[] entry = null;
		MiniSpace holder = null;
	}

	/** name space -> (key -> Slot) */
	private static final HashMap spaces = new HashMap();

	public static MiniSpace getSpace(String nameSpace) throws CoordServiceException {
		synchronized (spaces) {
			return new MiniSpace((TreeMap) spaces.computeIfAbsent(nameSpace, k -> new TreeMap()));
		}
	}

	public static class MiniSpace {
		private final TreeMap space;
		private boolean disposed = false;

		private MiniSpace(TreeMap space) {
			this.space = space;
		}

		/**
		 * @param forUpdate hold the entry (also a missing one) until this client writes or removes it
		 * @return a copy of the entry or null if there is none
		 */
		public SpaceEntry read(String key, int timeout, boolean forUpdate) throws CoordServiceException {
			synchronized (spaces) {
				Slot s = await(key, timeout);
				if (s == null)
					throw new CoordServiceException("space entry " + key + " held by another client", false);
				if (forUpdate) {
					s.holder = this;
					space.put(key, s);
				}
				return s.entry == null ? null : (SpaceEntry) copy(s.entry);
			}
		}

		/** Stores a copy of the entry and ends a hold of this client; false if held by another one within the timeout. */
		public boolean write(String key, int timeout, SpaceEntry entry) throws CoordServiceException {
			synchronized (spaces) {
				Slot s = await(key, timeout);
				if (s == null)
					return false;
				s.entry = (byte[]) copy(entry);
				s.holder = null;
				space.put(key, s);
				spaces.notifyAll();
				return true;
			}
		}

		public boolean remove(String key, int timeout) throws CoordServiceException {
			synchronized (spaces) {
				if (await(key, timeout) == null)
					return false;
				space.remove(key);
				spaces.notifyAll();
				return true;
			}
		}

		public String[] keys() throws CoordServiceException {
			synchronized (spaces) {
				check();
				ArrayList ret = new ArrayList();
				for (Iterator it = space.keySet().iterator(); it.hasNext();) {
					Object key = it.next();
					if (((Slot) space.get(key)).entry != null)
						ret.add(key);
				}
				return (String[]) ret.toArray(new String[0]);
			}
		}

		/** Ends the holds of this client; the client can't be used any more. */
		public void dispose() throws CoordServiceException {
			synchronized (spaces) {
				for (Iterator it = space.values().iterator(); it.hasNext();) {
					Slot s = (Slot) it.next();
					if (s.holder == this) {
						s.holder = null;
						if (s.entry == null)
							it.remove();
					}
				}
				disposed = true;
				spaces.notifyAll();
			}
		}

		/** Waits until no other client holds the key; returns its slot (a new one if missing) or null after the timeout. */
		private Slot await(String key, int timeout) throws CoordServiceException {
			check();
			long deadline = CoordService.deadline(timeout);
			for (;;) {
				Slot s = (Slot) space.get(key);
				if (s == null)
					return new Slot();
				if (s.holder == null || s.holder == this)
					return s;
				if (!CoordService.await(spaces, deadline))
					return null;
			}
		}

		private void check() throws CoordServiceException {
			if (disposed)
				throw new CoordServiceException("space client disposed", false);
		}
	}

	/** @return the entry serialized, or the serialized bytes read back as a new entry */
	private static Object copy(Object in) throws CoordServiceException {
		try {
			if (in instanceof byte[])
				return new ObjectInputStream(new ByteArrayInputStream((byte[]) in)).readObject();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(out);
			oos.writeObject(in);
			oos.close();
			return out.toByteArray();
		} catch (Exception ex) {
			throw new CoordServiceException("space entry not transferable: " + ex, false);
		}
	}

	static void clear() {
		synchronized (spaces) {
			for (Iterator it = spaces.values().iterator(); it.hasNext();)
				((TreeMap) it.next()).clear();
			spaces.notifyAll();
		}
	}
}
