/*
 * Keeps persistent objects in memory per company database name, each name mapping to a list of
 * wrappers that match by exact class and identity string. put replaces an earlier entry with the
 * same class and identity. get scans the list for an entry matching a sample object and returns
 * the stored instance, or null.
 */
package com.sap.b1wf.engine.entity.cache;

import com.sap.b1wf.engine.entity.PersistentObject;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public final class PersistentCache {
	private Map<String, List<CachedObject<PersistentObject>>> caches =

	new Hashtable<String, List<CachedObject<PersistentObject>>>();

	/**
	 * Creates the list for a database name on first use; a null name makes the Hashtable throw
	 * NullPointerException.
	 */
	public <T extends PersistentObject> void put(String companyDbName, T cached) {
		if (null == caches.get(companyDbName)) {
			List<CachedObject<PersistentObject>> c = new ArrayList<CachedObject<PersistentObject>>();
			caches.put(companyDbName, c);
		}

		List<CachedObject<PersistentObject>> c = caches.get(companyDbName);
		// remove old data
		CachedObject co = new CachedObject<T>(cached);
		// contains and remove match by class and identity. If the new object's identity is null,
		// nothing matches, so each put of such an object adds another entry.
		if (c.contains(co))
			c.remove(co);
		c.add(new CachedObject<PersistentObject>(cached));
	}

	public <T extends PersistentObject> T get(T cached) {
		// Uses the object's own getSchema value as the database name.
		return get(cached.getSchema(), cached);
	}

	@SuppressWarnings("unchecked")
	public <T extends PersistentObject> T get(String companyDbName, T cached) {
		if (null == caches.get(companyDbName)) {
			return null;
		}

		List<CachedObject<PersistentObject>> c = caches.get(companyDbName);
		// Linear scan. A sample whose identity is null never matches, so get returns null for it.
		for (CachedObject<PersistentObject> cachedObject : c) {
			if (cachedObject.equals(cached))
				return (T) cachedObject.getCached();
		}
		return null;
	}

	public static final class CachedObject<T extends PersistentObject> {
		private T cached;

		public CachedObject(T cached) {
			this.cached = cached;
		}

		public T getCached() {
			return cached;
		}

		@SuppressWarnings("rawtypes")
		public boolean equals(Object obj) {
			if (obj instanceof CachedObject) {
				CachedObject c = (CachedObject) obj;
				// The classes must be identical, so a subclass instance does not match an entry of
				// its parent class.
				if (c.getCached().getClass().equals(cached.getClass())) {
					if (c.getCached().getIdentity() == null)
						return false;
					if (c.getCached().getIdentity()
							.equals(cached.getIdentity()))
						return true;
				}
			} else if (obj instanceof PersistentObject) {
				@SuppressWarnings("hiding")
				PersistentObject c = (PersistentObject) obj;
				if (c.getClass().equals(cached.getClass())) {
					if (c.getIdentity() == null)
						return false;
					if (c.getIdentity().equals(cached.getIdentity()))
						return true;
				}
			}
			return false;
		}
	}
}
