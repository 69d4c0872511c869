/*
 * Address parsing. The bizstore: and short forms are equal, and the alias defaults to unified.
 * Escapes in the document name are decoded while + and the parameters stay as written. Relative
 * addresses resolve against a base, and anything other than exactly dataset, group and document is
 * refused.
 */
package com.sap.b1i.bizprocessor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BizStoreURITest {

	@Test
	void longAndShortFormsAddressTheSameDocument() throws Exception {
		BizStoreURI l = new BizStoreURI("bizstore:/com.x/grp/doc.xsl");
		BizStoreURI s = new BizStoreURI("/com.x/grp/doc.xsl");
		assertEquals(l, s);
		assertEquals("com.x", s.getDataset());
		assertEquals("grp", s.getGroup());
		assertEquals("doc.xsl", s.getDocument());
		assertEquals("unified", s.getAlias());
		assertTrue(s.isUnifiedURI());
		// The canonical form appends the alias. getUnifiedURI(false) gives the bizstore: form
		// without it, and true gives the short form with it.
		assertEquals("/com.x/grp/doc.xsl(unified)", s.getCanonicalURI(true));
		assertEquals("bizstore:/com.x/grp/doc.xsl", s.getUnifiedURI(false));
	}

	@Test
	void aliasAndParametersAreKept() throws Exception {
		BizStoreURI u = new BizStoreURI("bizstore:/com.sap.b1i.internal/xc/ping%20x.xml(v2)?uri=a%2Fb");
		assertEquals("ping x.xml", u.getDocument());
		assertEquals("v2", u.getAlias());
		assertFalse(u.isUnifiedURI());
		assertEquals("uri=a%2Fb", u.getParameters());
		assertEquals("/com.sap.b1i.internal/xc/ping x.xml(v2)?uri=a%2Fb", u.getUnifiedURI(true));
		assertEquals("a+b.xml", new BizStoreURI("/d/g/a+b.xml").getDocument());
	}

	@Test
	void relativeUrisAreResolvedAgainstTheBase() throws Exception {
		// A base ending in / is a directory; otherwise its last segment is replaced. . and .. are
		// resolved, and too many .. is refused.
		assertEquals("/ds/bfd/x.bfd(unified)", new BizStoreURI("bfd/x.bfd", "/ds/").getCanonicalURI(true));
		assertEquals("/ds/grp/b.xsl(unified)", new BizStoreURI("b.xsl", "/ds/grp/app").getCanonicalURI(true));
		assertEquals("/ds/xsl/b.xsl(unified)", new BizStoreURI("../xsl/./b.xsl", "bizstore:/ds/bfd/a.bfd").getCanonicalURI(true));
		assertEquals("/o/g/d(unified)", new BizStoreURI("bizstore:/o/g/d", "/ds/grp/x").getCanonicalURI(true));
		assertThrows(BizProcException.class, () -> new BizStoreURI("../../../x", "/ds/grp/a"));
	}

	@Test
	void malformedUrisAreRefused() throws Exception {
		for (String bad : new String[] { "/a/b", "/a/b/c/d", "a/b/c", "//b/c", "bizstore:/a//c" })
			assertThrows(BizProcException.class, () -> new BizStoreURI(bad), bad);
		assertThrows(BizProcException.class, () -> new BizStoreURI("a", "b/c", "d", "", null, true));
		// Addresses that differ only in document d versus c compare as -1.
		assertEquals(-1, new BizStoreURI("/a/b/c").compareTo(new BizStoreURI("/a/b/d")));
	}
}
