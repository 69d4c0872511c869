/*
 * Exercises LRUCachePool in pool mode and in cache mode, using a stub factory. Factory counts the
 * items it creates and serves as its own factory provider. Item records whether the pool destroyed
 * it and can be marked unusable. The tests trace instance limits, eviction, invalidation, sweeping
 * and kill, and the counters in getStatistics.
 */
package com.sap.b1i.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LRUCachePoolTest {

	/**
	 * A test sets usable to false so that checkUsability fails; the pool then destroys the item
	 * and creates a new one.
	 */
	static class Item implements LRUCachePoolItem {
		final String key;
		boolean destroyed, usable = true;

		Item(String key) {
			this.key = key;
		}

		public void afterCreate(LRUCachePool owner) {
		}

		public void mustDestroy() {
			destroyed = true;
		}

		public boolean checkUsability() {
			return usable;
		}
	}

	static class Factory implements LRUCachePoolItemFactory, LRUCachePoolFactoryProvider {
		int created;

		public LRUCachePoolItemFactory createFactory(Object key) {
			return this;
		}

		public void afterCreate(LRUCachePool owner) {
		}

		public void mustDestroy() {
		}

		public LRUCachePoolItem createItem(Object key) {
			created++;
			return new Item((String) key);
		}
	}

	@Test
	void poolLimitsInstancesPerKeyAndReusesReleasedOnes() throws Exception {
		// At most two instances per key here, so the third request returns null instead of
		// waiting.
		LRUCachePool pool = new LRUCachePool("t1", false, 0, 0, 0, 0, 2, 0, new Factory());
		Item a = (Item) pool.getItem("k", false, false);
		Item b = (Item) pool.getItem("k", false, false);
		assertNotSame(a, b);
		assertNull(pool.getItem("k", false, false));
		pool.releaseItem("k", a, false);
		assertSame(a, pool.getItem("k", false, false));
		// Releasing with true destroys the instance at once instead of keeping it idle.
		pool.releaseItem("k", b, true);
		assertTrue(b.destroyed);
		a.usable = false;
		pool.releaseItem("k", a, false);
		assertNotSame(a, pool.getItem("k", false, false));
		assertTrue(a.destroyed);
		// The five getItem calls are the accesses. The reuse of a is the one hit, the null is the
		// one rejection, and a, b and the replacement are the three fetches. Only the replacement
		// remains.
		LRUCachePool.Statistics st = pool.getStatistics(true);
		assertEquals(5, st.accesses);
		assertEquals(1, st.hits);
		assertEquals(1, st.rejections);
		assertEquals(3, st.fetches);
		assertEquals(1, st.currTotalInstances);
		// Reading with true reset the counters, so a second read shows zero accesses.
		assertEquals(0, pool.getStatistics(false).accesses);
		assertSame(pool, LRUCachePool.getCachePoolByName("t1"));
	}

	@Test
	void fullPoolEvictsTheLeastRecentlyUsedIdleInstanceAndKey() throws Exception {
		// With room for two items in total, fetching c evicts a, the idle item released earliest,
		// and fetching d then evicts b.
		LRUCachePool pool = new LRUCachePool("t2", false, false, 0, 2, 0, 0, 0, 2, new Factory());
		Item a = (Item) pool.getItem("a", false, false);
		Item b = (Item) pool.getItem("b", false, false);
		pool.releaseItem("a", a, false);
		pool.releaseItem("b", b, false);
		Item c = (Item) pool.getItem("c", false, false);
		assertTrue(a.destroyed && !b.destroyed);
		Item d = (Item) pool.getItem("d", false, false);
		assertTrue(b.destroyed);
		// c and d are both in use, so there is nothing idle to evict and the request is refused.
		assertNull(pool.getItem("e", false, false));
		pool.releaseItem("d", d, false);
		assertEquals(2, pool.getStatistics(false).currItems);
		assertEquals(2, pool.getStatistics(false).iItemKills);
	}

	@Test
	void cacheSharesOneInstanceUntilInvalidatedOrKilled() throws Exception {
		Factory fac = new Factory();
		// In cache mode a key's one instance is shared by every getter, until invalidateKeys or
		// kill destroys it; two instances are created in all.
		LRUCachePool cache = new LRUCachePool("t3", true, 0, 0, 0, 1, 1, fac);
		Item a = (Item) cache.getItem("x", false, false);
		assertSame(a, cache.getItem("x", false, false));
		cache.invalidateKeys(new String[] { "x" });
		assertTrue(a.destroyed);
		Item b = (Item) cache.getItem("x", false, false);
		assertNotSame(a, b);
		cache.kill();
		assertTrue(b.destroyed);
		assertEquals(2, fac.created);
		assertTrue(cache.getStatistics(false).cacheMode);
	}

	@Test
	void sweepKeepsSureInstancesAndDestroysBusyOnesOfKilledPoolsOnRelease() throws Exception {
		// Three busy instances share one key. After a and b are released and 5 ms pass, sweep
		// destroys exactly one of them. kill destroys idle instances only, and c is destroyed when
		// it is released back to the killed pool.
		LRUCachePool pool = new LRUCachePool("t4", false, 0, 0, 1, 1, 0, new Factory());
		Item a = (Item) pool.getItem("k", false, false);
		Item b = (Item) pool.getItem("k", false, false);
		Item c = (Item) pool.getItem("k", false, false);
		pool.releaseItem("k", a, false);
		pool.releaseItem("k", b, false);
		Thread.sleep(5);
		pool.sweep();
		assertTrue(a.destroyed ^ b.destroyed);
		pool.kill();
		assertTrue(a.destroyed && b.destroyed && !c.destroyed);
		pool.releaseItem("k", c, false);
		assertTrue(c.destroyed);
		assertEquals(0, pool.getStatistics(false).currTotalInstances);
	}
}
