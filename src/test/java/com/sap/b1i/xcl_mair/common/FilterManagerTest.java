/*
 * Tests FilterManager against a fixed mail header map, and the Utils and DecodeUtils helpers used
 * to build and apply filters. passes builds that header, adds one filter from
 * FilterManager.getInstance and returns whether the header passes. The asserts show how text,
 * numbers, dates, address lists and attachment wildcards are compared, and that a header the map
 * lacks fails its filter.
 */
package com.sap.b1i.xcl_mair.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class FilterManagerTest {

	private static boolean passes(String criteria, String op, String value) {
		// The key "from" is lowercase, yet the "From" filters below pass, so the criterion has to
		// find its header regardless of case.
		TreeMap header = new TreeMap();
		header.put("from", "Ann Smith <ann@example.com>");
		header.put("To", "Bob <bob@example.com>, carl@example.com");
		header.put("Subject", "Invoice 17 (paid)");
		header.put("Date", "Fri, 18 Dec 2026 12:00:00 +0000");
		// Attachment names are joined by ';'; a filter passes when any single name matches.
		header.put("Attachment", "invoice.xml;logo.png");
		// Size is stored as text, but GT and LE compare it as a number: a text comparison of
		// "1500" with "200" would put it first, yet GT 200 passes and LE 200 fails.
		header.put("Size", "1500");
		FilterManager fm = FilterManager.getInstance();
		fm.addFilter(criteria, op, value);
		return fm.filter(header);
	}

	@Test
	void operatorsCompareTextNumbersAndDates() {
		// EQ ignores case, HS is a substring test, and RX patterns use * and ? after
		// shiftPatternMetaChars and must cover the whole subject, which is why "Invoice" alone
		// fails.
		assertTrue(passes("Subject", "eq", "invoice 17 (PAID)"));
		assertTrue(passes("Subject", "HS", "17 (paid"));
		assertTrue(passes("Subject", "RX", Utils.shiftPatternMetaChars("Invoice ?? (*)")));
		assertFalse(passes("Subject", "RX", Utils.shiftPatternMetaChars("Invoice")));
		assertTrue(passes("Size", "GT", "200"));
		assertFalse(passes("Size", "LE", "200"));
		// Date filters compare the header's time with a day or a date-time: EQ and GE pass on the
		// header's own day, LT passes against the next midnight, and GT against the next day
		// fails.
		assertTrue(passes("Date", "EQ", "2026-12-18"));
		assertTrue(passes("Date", "GE", "2026-12-18"));
		assertTrue(passes("Date", "LT", "2026-12-19T00:00:00"));
		assertFalse(passes("Date", "GT", "2026-12-19"));
		// A filter on a header the map does not contain fails.
		assertFalse(passes("Importance", "EQ", "High"));
	}

	@Test
	void listsMatchAnyOfTheirValues() {
		// A ';'-separated value list passes when any entry matches; only the address is compared,
		// so EQ on the display name fails.
		assertTrue(passes("From", "RX", "bob@example.com;ann@example.com;"));
		assertFalse(passes("From", "EQ", "Ann Smith"));
		// Matching one receiver of the comma-separated "To" header is enough.
		assertTrue(passes("To", "EQ", "carl@example.com"));
		assertTrue(passes("Attachment", "RX", Utils.shiftPatternMetaChars("*.png")));
		assertFalse(passes("Attachment", "RX", Utils.shiftPatternMetaChars("*.pdf")));
	}

	@Test
	void attachmentModesAndHeaderHelpers() throws Exception {
		// "true" gives no filter at all, "false" a filter that accepts nothing, and a ';' list of
		// wildcards is matched ignoring case.
		assertNull(Utils.getAttachmentFilter("true"));
		assertFalse(Utils.getAttachmentFilter("false").match("a.xml"));
		assertTrue(Utils.getAttachmentFilter("*.xml;*.csv").match("A.CSV"));
		assertFalse(Utils.getAttachmentFilter("*.xml").match("a.pdf"));
		assertEquals("a b.txt", Utils.getFilenameFromDisposition("attachment; filename=\"a b.txt\"; size=3"));
		assertNull(Utils.getFilenameFromDisposition("inline"));
		assertEquals("bob@example.com;carl@example.com", Utils.refineMailReceivers("Bob <bob@example.com>, carl@example.com"));
		assertEquals("<r/>", Utils.removeXMLTag("<?xml version=\"1.0\"?>\r\n<r/>"));
		assertEquals("Grüße", DecodeUtils.decodeText("=?UTF-8?Q?Gr=C3=BC=C3=9Fe?="));
		assertEquals("Grüße", DecodeUtils.decode("Gr=FC=DFe", "quoted-printable", "ISO-8859-1"));
		assertEquals("AQID", Utils.decode("AQID\r\n", "base64", "us-ascii", "bin"));
	}
}
