/*
 * Tests the BAPI lists and function metadata that RFCAOutBound and BORepository build for an
 * adapter from RfcaSupport. Backend.withSBF is a static switch shared by every test in the JVM.
 * Each test that turns it off restores it to true in finally, so later tests see the default.
 */
package com.sap.b1i.adapter.rfca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.adapter.rfca.bapi.BORepository;
import com.sap.b1i.adapter.rfca.bapi.MetadataException;
import com.sap.b1i.adapter.rfca.rfm.RemoteFunction;
import com.sap.conn.jco.Backend;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class RFCAMetadataTest {

	@Test
	void bapiListWithoutSbfAndUnknownFunction() throws Exception {
		RfcaSupport rfca = new RfcaSupport();
		Backend.withSBF = false;
		try {
			// With * for object and verb, the list still carries the Partner object and its BAPI
			// when withSBF is off.
			String bapi = new RFCAOutBound().createBapiSetListXML(new BORepository(), rfca.adapter, "*", "*", null);
			assertTrue(bapi.contains("<objectName name=\"Partner\"><bapiName description=\"des\" name=\"Z_PARTNER_GETDETAIL\"/>"), bapi);
		} finally {
			Backend.withSBF = true;
		}
		// A function the backend does not know fails at construction with MetadataException.
		assertThrows(MetadataException.class, () -> new RemoteFunction("Z_ORDER_DELETE", rfca.adapter));
	}

	@Test
	void filteredBapiListWithoutSbfAsWithIt() throws Exception {
		RfcaSupport rfca = new RfcaSupport();
		// Built first with withSBF on, so the same filtered list can be compared with the one
		// built with it off.
		String sbf = new RFCAOutBound().createBapiSetListXML(new BORepository(), rfca.adapter, "ZORDER", "Create", null);
		Backend.withSBF = false;
		try {
			String old = new RFCAOutBound().createBapiSetListXML(new BORepository(), rfca.adapter, "ZORDER", "Create", null);
			assertEquals(sbf, old);
			assertTrue(old.contains("name=\"Z_ORDER_CREATE\"") && !old.contains("Z_ORDER_GETLIST") && !old.contains("Partner"), old);
		} finally {
			Backend.withSBF = true;
		}
	}

	@Test
	void filteredBapiListWithoutSbfKeepsObjectList() throws Exception {
		RfcaSupport rfca = new RfcaSupport();
		Backend.withSBF = false;
		try {
			BORepository bor = new BORepository(rfca.adapter, "ERP");
			// A filtered lookup for ZPARTNER must not shrink the repository's list of business
			// objects, so Order is still listed afterwards.
			bor.getBAPIInterfaceNames(rfca.adapter, "ZPARTNER", null, null);
			assertTrue(Arrays.asList(bor.getBusinessObjectNames()).contains("Order"), Arrays.toString(bor.getBusinessObjectNames()));
		} finally {
			Backend.withSBF = true;
		}
	}

	@Test
	void secondBapiListShowsOnlyItsObjects() throws Exception {
		RfcaSupport rfca = new RfcaSupport();
		BORepository bor = new BORepository();
		// One repository serves two lists; the second, for ZPARTNER, must count a single type and
		// include none of the Order entries the first call loaded.
		new RFCAOutBound().createBapiSetListXML(bor, rfca.adapter, "ZORDER", "*", null);
		String r = new RFCAOutBound().createBapiSetListXML(bor, rfca.adapter, "ZPARTNER", "*", null);
		assertTrue(r.contains("typeCount = \"1\"") && !r.contains("Order"), r);
	}
}
