/*
 * Feeds envelope XML as UTF-8 bytes to InboundPayloadParser and checks the request objects it
 * builds. A List becomes a ListRequest whose FilterManager combines header filters with a sender
 * list; Retr and Dele become RetrRequest and DeleRequest holding the unescaped message ids and
 * per-entry switches. The throwException flag is read directly from the raw bytes. Unknown
 * commands and filters with an empty Criteria throw MairAdapterException, and the test pins their
 * error indexes.
 */
package com.sap.b1i.xcl_mair.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class InboundPayloadParserTest {

	private static ComRequest parse(String payload) throws Exception {
		return InboundPayloadParser.parseInboundPayloadMessage(payload.getBytes("UTF-8"));
	}

	@Test
	void parsesListWithWildcardsAndSenders() throws Exception {
		// One Attachment filter with a wildcard list, plus a SenderFilter that lists two senders.
		ListRequest list = (ListRequest) parse("<Envelope><List><Filter Criteria=\"Attachment\"><Operate><Type>RX</Type>"
				+ "<Value>*.xml;*.csv</Value></Operate></Filter><SenderFilter><From>ann@x.org</From><From>bob@x.org</From>"
				+ "</SenderFilter></List></Envelope>");
		TreeMap header = new TreeMap();
		header.put("From", "Bob <bob@x.org>");
		header.put("Attachment", "a.pdf;b.CSV");
		assertTrue(list.getFm().hasAttachFilter());
		// Passes because "b.CSV" matches "*.csv" regardless of case and the address inside "From"
		// is in the sender list.
		assertTrue(list.getFm().filter(header));
		header.put("From", "eve@x.org");
		// With a sender that is not listed, the header fails even though the attachment still
		// matches.
		assertFalse(list.getFm().filter(header));
	}

	@Test
	void parsesRetrDeleAndSwitches() throws Exception {
		// The msgIDs are XML-escaped in the payload and are returned unescaped; remove and
		// attachment apply to their own entry only, and the second entry leaves them out.
		String payload = "<Envelope throwException=\"false\"><Retr><msgEntry><msgID>&lt;1@x&gt;</msgID><remove>true</remove>"
				+ "<attachment>false</attachment></msgEntry><msgEntry><msgID>&lt;2@x&gt;</msgID></msgEntry></Retr></Envelope>";
		RetrRequest retr = (RetrRequest) parse(payload);
		RetrRequest.msgIDEntry first = (RetrRequest.msgIDEntry) retr.getMsgIDs().iterator().next();
		assertEquals("<1@x>", first.getMsgID());
		assertTrue(first.isRemove());
		assertEquals("false", first.getAttachMode());
		assertEquals(2, retr.getMsgIDs().size());
		assertTrue(retr.isCheckXMLAttachment());
		// throwException reads the attribute from the bytes independently of the parsing above;
		// "false" here turns it off.
		assertFalse(InboundPayloadParser.throwException(payload.getBytes("UTF-8")));
		assertEquals("[<3@x>]", ((DeleRequest) parse("<Envelope><Dele><msgID>&lt;3@x&gt;</msgID></Dele></Envelope>")).getMsgIDs().toString());
	}

	@Test
	void rejectsUnknownCommandsAndFiltersWithoutCriteria() {
		// An unknown command fails with index 0; an empty Criteria attribute fails with index 22.
		MairAdapterException e = assertThrows(MairAdapterException.class, () -> parse("<Envelope><Move/></Envelope>"));
		assertEquals(0, e.getErrIndex());
		e = assertThrows(MairAdapterException.class,
				() -> parse("<Envelope><List><Filter Criteria=\"\"><Operate><Type>EQ</Type><Value>x</Value></Operate></Filter></List></Envelope>"));
		assertEquals(22, e.getErrIndex());
	}
}
