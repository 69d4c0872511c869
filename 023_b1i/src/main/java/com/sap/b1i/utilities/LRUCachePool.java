package com.sap.b1i.utilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * A pool or cache of items by key (keys are compared with compareTo). A factory, obtained per key
 * from the registered LRUCachePoolFactoryProvider, creates the instances of a key.
 * <p>In cache mode all callers share the one instance of a key and release nothing; in pool mode an
 * instance serves one caller until releaseItem. Limits (0 = none): maxItems keys (the least recently
 * used key without busy instances is dropped for a new one), maxItemInstances per key and
 * maxTotalInstances in all (the least recently used idle instance is dropped); when no room can be
 * made, getItem returns null. Every checkInterval seconds (0 = never) the instances and keys not
 * used since the last check are destroyed, except sureItemInstances idle instances per key and the
 * sureItems most recently used keys. With softRefs, only the instances of up to sureItems keys
 * are held hard, those of further keys by soft references (the garbage collector may take them).</p>
 */
public class LRUCachePool {

	public static class Statistics {
		public String name;
		public boolean cacheMode;
		public int currItems, peakItems, sureItems, maxItems, sureItemInstances, maxItemInstances;
		public int currTotalInstances, peakTotalInstances, maxTotalInstances, currHardRefdItems, peakHardRefdItems;
		public long accesses, hits, fetches, failures, rejections, iItemKills, eItemKills, iInstKills, eInstKills;
		public int percentage;
		public Date since;
	}

	private static class Inst {
		final SwitchableSoftRef ref;
		final long since = System.currentTimeMillis();

		Inst(Object item, boolean soft) {
			ref = new SwitchableSoftRef(item, soft);
		}
	}

	private class Node {
		final Object key;
		final LRUCachePoolItemFactory fac;
		final boolean hard;
		final LinkedList idle = new LinkedList(); // Inst, most recently used first
		int instances;
		long lastUse = System.currentTimeMillis();
		boolean dead;

		Node(Object key, LRUCachePoolItemFactory fac) {
			this.key = key;
			this.fac = fac;
			this.hard = !softRefs || stat.currHardRefdItems < sureItems;
		}
	}

	private static final TreeMap pools = new TreeMap();
	private static NamedTimer timer = null;

	private final String name;
	private final boolean cacheMode, softRefs;
	private final int checkInterval, maxItems, sureItems, sureItemInstances, maxItemInstances, maxTotalInstances;
	private LRUCachePoolFactoryProvider provider;
	private final TreeMap providers = new TreeMap();
	private final TreeMap nodes = new TreeMap();
	private final IdentityHashMap busy = new IdentityHashMap(); // instance -> Node
	private Statistics stat = new Statistics();
	private TimerTask task = null;

	public LRUCachePool(String name, boolean cacheMode, int checkInterval, int maxItems, int sureItems,
			int sureItemInstances, int maxItemInstances, LRUCachePoolFactoryProvider provider) {
		this(name, cacheMode, false, checkInterval, maxItems, sureItems, sureItemInstances, maxItemInstances, 0, provider);
	}

	public LRUCachePool(String name, boolean cacheMode, int checkInterval, int maxItems, int sureItems,
			int sureItemInstances, int maxItemInstances, int maxTotalInstances, LRUCachePoolFactoryProvider provider) {
		this(name, cacheMode, false, checkInterval, maxItems, sureItems, sureItemInstances, maxItemInstances,
				maxTotalInstances, provider);
	}

	public LRUCachePool(String name, boolean cacheMode, boolean softRefs, int checkInterval, int maxItems,
			int sureItems, int sureItemInstances, int maxItemInstances, int maxTotalInstances,
			LRUCachePoolFactoryProvider provider) {
		this.name = name;
		this.cacheMode = cacheMode;
		this.softRefs = softRefs;
		this.checkInterval = checkInterval;
		this.maxItems = maxItems;
		this.sureItems = sureItems;
		this.sureItemInstances = sureItemInstances;
		this.maxItemInstances = cacheMode ? 1 : maxItemInstances;
		this.maxTotalInstances = maxTotalInstances;
		this.provider = provider;
		stat.since = new Date();
		synchronized (pools) {
			LRUCachePool old = (LRUCachePool) pools.put(name, this);
			if (old != null && old.task != null)
				old.task.cancel();
			if (checkInterval > 0) {
				if (timer == null)
					timer = new NamedTimer("LRUCachePool", true);
				task = new TimerTask() {
					public void run() {
						sweep();
					}
				};
				timer.schedule(task, checkInterval * 1000L, checkInterval * 1000L);
			}
		}
	}

	public static String[] cachePoolList() {
		synchronized (pools) {
			return (String[]) pools.keySet().toArray(new String[0]);
		}
	}

	public static LRUCachePool getCachePoolByName(String name) {
		synchronized (pools) {
			return (LRUCachePool) pools.get(name);
		}
	}

	/** Registers the provider for the items of a key; a null key sets the default provider. */
	public synchronized void registerFactoryProvider(Object key, LRUCachePoolFactoryProvider prov) {
		if (key == null)
			provider = prov;
		else
			providers.put(key, prov);
	}

	/**
	 * Hands out an instance for the key: in cache mode the shared one, in pool mode an idle or a new
	 * one.
	 * @param noCreate return only an existing instance, never create one
	 * @param fresh create a new instance rather than reuse one
	 * @return the instance or null when none may be created
	 */
	public synchronized Object getItem(Object key, boolean noCreate, boolean fresh) throws Exception {
		stat.accesses++;
		Node node = (Node) nodes.get(key);
		while (node != null && !fresh && !node.idle.isEmpty()) {
			Inst in = (Inst) (cacheMode ? node.idle.getFirst() : node.idle.removeFirst());
			LRUCachePoolItem item = (LRUCachePoolItem) in.ref.get();
			if (item != null && item.checkUsability()) {
				node.lastUse = System.currentTimeMillis();
				stat.hits++;
				if (!cacheMode)
					busy.put(item, node);
				return item;
			}
			if (cacheMode)
				node.idle.removeFirst();
			destroy(node, item, true);
		}
		if (noCreate || !makeRoom(node)) {
			stat.rejections++;
			return null;
		}
		if (node == null) {
			LRUCachePoolFactoryProvider prov = (LRUCachePoolFactoryProvider) providers.get(key);
			LRUCachePoolItemFactory fac = (prov != null ? prov : provider).createFactory(key);
			fac.afterCreate(this);
			node = new Node(key, fac);
			nodes.put(key, node);
			if (node.hard)
				stat.currHardRefdItems++;
		}
		node.lastUse = System.currentTimeMillis();
		LRUCachePoolItem item;
		try {
			item = node.fac.createItem(key);
		} catch (Exception ex) {
			stat.failures++;
			throw ex;
		}
		if (item == null) {
			stat.rejections++;
			return null;
		}
		stat.fetches++;
		item.afterCreate(this);
		if (cacheMode)
			removeInstances(node, false);
		node.instances++;
		stat.currTotalInstances++;
		if (cacheMode)
			node.idle.addFirst(new Inst(item, !node.hard));
		else
			busy.put(item, node);
		updatePeaks();
		return item;
	}

	/**
	 * Takes an instance back from its caller (pool mode); it's destroyed when asked for or when its key
	 * was invalidated meanwhile. In cache mode only a destruction has an effect.
	 */
	public synchronized void releaseItem(Object key, LRUCachePoolItem item, boolean destroy) {
		Node node;
		if (cacheMode) {
			node = (Node) nodes.get(key);
			if (!destroy || node == null || !removeIdle(node, item))
				return;
		} else if ((node = (Node) busy.remove(item)) == null)
			return;
		if (destroy || node.dead) {
			destroy(node, item, false);
			return;
		}
		node.lastUse = System.currentTimeMillis();
		node.idle.addFirst(new Inst(item, !node.hard));
	}

	public synchronized void invalidateKey(Object key) {
		Node node = (Node) nodes.get(key);
		if (node != null)
			removeNode(node, false);
	}

	public synchronized void invalidateKeys(Object[] keys) {
		for (int i = 0; i < keys.length; i++)
			invalidateKey(keys[i]);
	}

	/** Destroys all keys and idle instances; busy instances are destroyed on their release. */
	public synchronized void kill() {
		while (!nodes.isEmpty())
			removeNode((Node) nodes.get(nodes.firstKey()), false);
	}

	public synchronized Statistics getStatistics(boolean reset) {
		Statistics ret = new Statistics();
		ret.name = name;
		ret.cacheMode = cacheMode;
		ret.currItems = nodes.size();
		ret.peakItems = stat.peakItems;
		ret.sureItems = sureItems;
		ret.maxItems = maxItems;
		ret.sureItemInstances = sureItemInstances;
		ret.maxItemInstances = maxItemInstances;
		ret.currTotalInstances = stat.currTotalInstances;
		ret.peakTotalInstances = stat.peakTotalInstances;
		ret.maxTotalInstances = maxTotalInstances;
		ret.currHardRefdItems = stat.currHardRefdItems;
		ret.peakHardRefdItems = stat.peakHardRefdItems;
		ret.accesses = stat.accesses;
		ret.hits = stat.hits;
		ret.percentage = stat.accesses == 0 ? 0 : (int) (stat.hits * 100 / stat.accesses);
		ret.fetches = stat.fetches;
		ret.failures = stat.failures;
		ret.rejections = stat.rejections;
		ret.iItemKills = stat.iItemKills;
		ret.eItemKills = stat.eItemKills;
		ret.iInstKills = stat.iInstKills;
		ret.eInstKills = stat.eInstKills;
		ret.since = stat.since;
		if (reset) {
			Statistics fresh = new Statistics();
			fresh.currTotalInstances = stat.currTotalInstances;
			fresh.currHardRefdItems = stat.currHardRefdItems;
			fresh.since = new Date();
			stat = fresh;
			updatePeaks();
		}
		return ret;
	}

	/** Destroys the instances and keys unused since the last check (see class comment). */
	synchronized void sweep() {
		long cutoff = System.currentTimeMillis() - checkInterval * 1000L;
		ArrayList byUse = new ArrayList(nodes.values());
		byUse.sort((a, b) -> Long.compare(((Node) b).lastUse, ((Node) a).lastUse));
		for (int i = 0; i < byUse.size(); i++) {
			Node node = (Node) byUse.get(i);
			if (i >= sureItems && node.lastUse < cutoff && node.instances == node.idle.size()) {
				removeNode(node, true);
				continue;
			}
			for (int j = node.idle.size() - 1; j >= sureItemInstances; j--)
				if (((Inst) node.idle.get(j)).since < cutoff)
					destroy(node, ((Inst) node.idle.remove(j)).ref.get(), true);
		}
	}

	/** Makes room for one more instance of the node (null: of a new key) within the limits. */
	private boolean makeRoom(Node node) {
		if (node == null && maxItems > 0 && nodes.size() >= maxItems) {
			Node lru = null;
			for (Iterator it = nodes.values().iterator(); it.hasNext();) {
				Node curr = (Node) it.next();
				if (curr.instances == curr.idle.size() && (lru == null || curr.lastUse < lru.lastUse))
					lru = curr;
			}
			if (lru == null)
				return false;
			removeNode(lru, true);
		}
		if (node != null && !cacheMode && maxItemInstances > 0 && node.instances >= maxItemInstances)
			return false;
		if (maxTotalInstances > 0 && stat.currTotalInstances >= maxTotalInstances) {
			Node owner = null;
			Inst lru = null;
			for (Iterator it = nodes.values().iterator(); it.hasNext();) {
				Node curr = (Node) it.next();
				Inst last = curr.idle.isEmpty() ? null : (Inst) curr.idle.getLast();
				if (last != null && (lru == null || last.since < lru.since)) {
					lru = last;
					owner = curr;
				}
			}
			if (lru == null)
				return false;
			owner.idle.removeLast();
			destroy(owner, lru.ref.get(), true);
		}
		return true;
	}

	private void removeNode(Node node, boolean internal) {
		nodes.remove(node.key);
		node.dead = true;
		if (node.hard)
			stat.currHardRefdItems--;
		if (internal)
			stat.iItemKills++;
		else
			stat.eItemKills++;
		removeInstances(node, internal);
		if (node.fac != provider)
			node.fac.mustDestroy();
	}

	private boolean removeIdle(Node node, Object item) {
		for (Iterator it = node.idle.iterator(); it.hasNext();)
			if (((Inst) it.next()).ref.get() == item) {
				it.remove();
				return true;
			}
		return false;
	}

	private void removeInstances(Node node, boolean internal) {
		while (!node.idle.isEmpty())
			destroy(node, ((Inst) node.idle.removeFirst()).ref.get(), internal);
	}

	/** Counts an instance off its node and destroys it (null: it was reclaimed already). */
	private void destroy(Node node, Object item, boolean internal) {
		if (node != null) {
			node.instances--;
			stat.currTotalInstances--;
		}
		if (internal)
			stat.iInstKills++;
		else
			stat.eInstKills++;
		if (item != null)
			((LRUCachePoolEntryBase) item).mustDestroy();
	}

	private void updatePeaks() {
		stat.peakItems = Math.max(stat.peakItems, nodes.size());
		stat.peakTotalInstances = Math.max(stat.peakTotalInstances, stat.currTotalInstances);
		stat.peakHardRefdItems = Math.max(stat.peakHardRefdItems, stat.currHardRefdItems);
	}
}
