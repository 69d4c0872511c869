package com.sap.b1i.adapter.rfca;

import static com.sap.b1i.xcellerator.AdapterStreams.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.conn.idoc.IDocDocument;
import com.sap.conn.jco.Backend;

import java.util.List;

import org.junit.jupiter.api.Test;

class RFCAadapterIDocTest {

	static String idoc(String segment) {
		return "<ZORDER01><IDOC BEGIN=\"1\"><EDI_DC40 SEGMENT=\"1\"><TABNAM>EDI_DC40</TABNAM><IDOCTYP>ZORDER01</IDOCTYP>"
			+ "<MESTYP>ZORDER</MESTYP><RCVPRN>OTHERCLNT</RCVPRN></EDI_DC40><" + segment + " SEGMENT=\"1\"><CUSTOMER>C7</CUSTOMER>"
			+ "<Z1ITEM SEGMENT=\"1\"><MATERIAL>M1</MATERIAL><QUANTITY>4</QUANTITY></Z1ITEM></" + segment + "></IDOC></ZORDER01>";
	}

	@Test
	void sendsIDocWithControlRecordFilledIn() throws Exception {
		RfcaSupport rfca = new RfcaSupport();
		int before = Backend.receivedIDocs().size();
		assertTrue(text(rfca.call(null, idoc("Z1HEAD"))).endsWith("<IDOC><result>success</result></IDOC>"));
		List<IDocDocument> got = Backend.receivedIDocs();
		assertEquals(before + 1, got.size());
		IDocDocument doc = got.get(before);
		assertEquals("B1ICLNT", doc.getControlField("SNDPRN"));
		assertEquals("B1IPORT", doc.getControlField("SNDPOR"));
		assertEquals("OTHERCLNT", doc.getControlField("RCVPRN"));
		assertEquals("SAPERP", doc.getControlField("RCVPOR"));
		assertEquals(16, doc.getIDocNumber().length());

		String reply = text(rfca.call(null, idoc("Z1HEADER")));
		assertTrue(reply.contains("<IDOC><result>failure</result>") && reply.contains("Z1HEADER"), reply);
		assertEquals(before + 1, Backend.receivedIDocs().size());
	}
}
