/*
 * Builds an XMLConvertor from the repositories of a JCo destination, then turns RFC XML into
 * requests and responses and IDoc XML into IDoc documents. The request's toXML output is compared
 * with the expected XML, and unknown fields, functions and IDoc types must be refused with
 * IllegalArgumentException.
 */
package com.sap.b1i.adapter.rfcj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sap.conn.idoc.IDocDocument;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoRequest;
import com.sap.conn.jco.JCoResponse;
import com.sap.conn.jco.JCoTable;
import com.sap.conn.idoc.jco.JCoIDoc;

import java.util.Properties;

import org.junit.jupiter.api.Test;

class XMLConvertorTest {

	@Test
	void rfcXmlToRequestOrResponseAndBackIDocXmlToIDoc() throws Exception {
		Properties p = new Properties();
		String[] kv = {"ashost", "127.0.0.1", "client", "100", "user", "RFCTEST", "passwd", "secret", "sysnr", "00"};
		// Even indexes hold keys and the next index holds their values, so the five pairs become
		// settings such as jco.client.ashost=127.0.0.1.
		for (int i = 0; i < kv.length; i += 2) p.setProperty("jco.client." + kv[i], kv[i + 1]);
		JCoDestination d = JCoRegister.createDestination("CONVERT", p);
		// The test below finds the fourth argument again as the sender port of a parsed IDoc.
		XMLConvertor c = new XMLConvertor(d.getRepository(), JCoIDoc.getIDocRepository(d), "B1ICLNT", "B1IPORT", null, null);

		String xml = "<rfc:Z_ORDER_CREATE xmlns:rfc=\"urn:sap-com:document:sap:rfc:functions\"><CUSTOMER>C1</CUSTOMER>"
			+ "<ITEMS><item><MATERIAL>M1</MATERIAL><QUANTITY>2</QUANTITY></item><item><QUANTITY>3</QUANTITY></item></ITEMS></rfc:Z_ORDER_CREATE>";
		JCoRequest request = (JCoRequest) c.parseXML(xml);
		JCoTable items = request.getTable("ITEMS");
		// Rows count from zero, so row 1 is the second item, the one that sets only QUANTITY.
		items.setRow(1);
		assertEquals(3, items.getInt("QUANTITY"));
		// The output drops the rfc prefix and namespace, and it writes the second row's unset
		// MATERIAL as an empty element.
		assertEquals("<Z_ORDER_CREATE><CUSTOMER>C1</CUSTOMER><ITEMS><item><MATERIAL>M1</MATERIAL><QUANTITY>2</QUANTITY></item>"
			+ "<item><MATERIAL></MATERIAL><QUANTITY>3</QUANTITY></item></ITEMS></Z_ORDER_CREATE>", request.toXML());
		// A root name ending in ".Response" is parsed into a response instead of a request.
		JCoResponse response = (JCoResponse) c.parseXML("<Z_ORDER_CREATE.Response xmlns=\"urn:sap-com:document:sap:rfc:functions\">"
			+ "<ORDER_NUMBER>0000000042</ORDER_NUMBER></Z_ORDER_CREATE.Response>");
		assertEquals("0000000042", response.getString("ORDER_NUMBER"));
		// Renaming CUSTOMER to CUSTNO in both tags leaves a field the function does not have.
		assertThrows(IllegalArgumentException.class, () -> c.parseXML(xml.replace("CUSTOMER>", "CUSTNO>")));
		assertThrows(IllegalArgumentException.class, () -> c.parseXML("<Z_NONE xmlns=\"urn:sap-com:document:sap:rfc:functions\"/>"));

		IDocDocument doc = (IDocDocument) c.parseXML("<ZORDER01><IDOC BEGIN=\"1\"><EDI_DC40 SEGMENT=\"1\"><IDOCTYP>ZORDER01</IDOCTYP>"
			+ "<SNDPRN>OWN</SNDPRN></EDI_DC40></IDOC></ZORDER01>");
		assertEquals("OWN", doc.getControlField("SNDPRN"));
		// SNDPOR is absent from the input control record, so it is filled from the convertor, and
		// RCVPRN stays empty.
		assertEquals("B1IPORT", doc.getControlField("SNDPOR"));
		assertEquals("", doc.getControlField("RCVPRN"));
		// This IDoc differs from the accepted one only in its type name, which the convertor
		// refuses.
		assertThrows(IllegalArgumentException.class, () -> c.parseXML("<ZORDER02><IDOC BEGIN=\"1\"><EDI_DC40 SEGMENT=\"1\">"
			+ "<IDOCTYP>ZORDER02</IDOCTYP></EDI_DC40></IDOC></ZORDER02>"));
	}
}
