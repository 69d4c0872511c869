package com.sap.b1i.adapter.rfca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.adapter.rfca.bapi.BORepository;
import com.sap.b1i.adapter.rfca.bapi.MetadataException;
import com.sap.b1i.adapter.rfca.rfm.IEDataHolder;
import com.sap.b1i.adapter.rfca.rfm.RFMRepository;
import com.sap.b1i.adapter.rfca.rfm.RemoteFunction;
import com.sap.conn.jco.Backend;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

class RFCAMetadataTest {

	@Test
	void listsFunctionsBapisAndParameters() throws Exception {
		RfcaSupport rfca = new RfcaSupport();
		RFCAOutBound out = new RFCAOutBound();
		String rfm = out.createRFMSetListXML(new RFMRepository(), rfca.adapter, "Z_ORDER*", "*", "EN");
		assertTrue(rfm.contains("groupCount = \"1\" nameCount= \"2\"><functionGroup name=\"ZORD\">"), rfm);
		assertTrue(rfm.contains("<function description=\"Create an order\" name=\"Z_ORDER_CREATE\"/>"), rfm);

		String bapi = out.createBapiSetListXML(new BORepository(), rfca.adapter, "ZORDER", "*", null);
		assertTrue(bapi.contains("typeCount = \"1\" nameCount = \"2\"><objectName name=\"Order\">"
			+ "<bapiName description=\"des\" name=\"Z_ORDER_CREATE\"/>"), bapi);
		Backend.withSBF = false;
		try {
			bapi = out.createBapiSetListXML(new BORepository(), rfca.adapter, "*", "*", null);
			assertTrue(bapi.contains("<objectName name=\"Partner\"><bapiName description=\"des\" name=\"Z_PARTNER_GETDETAIL\"/>"), bapi);
		} finally {
			Backend.withSBF = true;
		}

		RemoteFunction f = new RemoteFunction("Z_ORDER_CREATE", rfca.adapter);
		assertEquals(10, f.getImportParameters().get("CUSTOMER").length);
		Hashtable<String, IEDataHolder> tables = f.getTableParameters();
		assertEquals("QUANTITY", tables.get("ITEMS").tableParams.get(1).structField);
		assertEquals("INT", tables.get("ITEMS").tableParams.get(1).structFieldType);
		assertThrows(MetadataException.class, () -> new RemoteFunction("Z_ORDER_DELETE", rfca.adapter));
	}
}
