/*
 * Checks the converter that turns DI business-object beans into XML and back. Each test builds a
 * bean, writes it through an XStream set up by xstream(), and compares the output with all
 * whitespace removed. Where a test also reads the XML back, it checks the values on the rebuilt
 * bean. Each call to xstream() gives a new instance, so an alias added in one test does not reach
 * the others.
 */
package com.sap.b1wf.interop.diapi.bo.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.sap.b1wf.interop.diapi.bo.Activity;
import com.sap.b1wf.interop.diapi.bo.BPAddress;
import com.sap.b1wf.interop.diapi.bo.BPAddresses;
import com.sap.b1wf.interop.diapi.bo.BusinessPartner;
import com.sap.b1wf.interop.diapi.bo.CheckLine;
import com.sap.b1wf.interop.diapi.bo.Payment;
import com.sap.b1wf.interop.diapi.bo.PaymentChecks;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.io.xml.XmlFriendlyReplacer;

class DIDataConverterTest {

	/** As the DI services set it up. */
	private static XStream xstream() {
		// The replacer writes underscores in element names single rather than doubled, so names
		// such as U_Prio appear unchanged.
		XStream xs = new XStream(new DomDriver("UTF-8", new XmlFriendlyReplacer("$", "_")));
		xs.registerConverter(new DIDataConverter());
		xs.autodetectAnnotations(true);
		// With the empty package alias, elements are named by the bare class name, so
		// <BusinessPartner> maps to the bean class in that package.
		xs.aliasPackage("", "com.sap.b1wf.interop.diapi.bo");
		// Under XStream's type permissions, this lets fromXML build the types of this package and
		// its subpackages.
		xs.allowTypesByWildcard(new String[] { "com.sap.b1wf.interop.diapi.bo.**" });
		return xs;
	}

	@Test
	void writesOnlyRegisteredFieldsUnderTheirAliases() {
		BusinessPartner bp = new BusinessPartner();
		bp.setCardCode("C1");
		bp.setCardType(BusinessPartner.CardTypeType.cSupplier);
		// Stripping whitespace removes the pretty-print indentation. It also removes spaces inside
		// values, as the Acme test shows.
		String xml = xstream().toXML(bp).replaceAll("\\s", "");
		// Fields never set (such as CardName) must not appear, and the enum is written by its
		// constant name.
		assertEquals("<BusinessPartner><CardCode>C1</CardCode><CardType>cSupplier</CardType></BusinessPartner>", xml);
	}

	@Test
	void writesAFieldSetThroughItsEnumTypeSetter() {
		Activity activity = new Activity();
		activity.setActivityEnumType(Activity.ActivityType.cn_Task);
		assertEquals("<Activity><Activity>cn_Task</Activity></Activity>", xstream().toXML(activity).replaceAll("\\s", ""));
	}

	@Test
	void writesUserFieldsAfterTheFields() {
		BusinessPartner bp = new BusinessPartner();
		bp.setCardName("Acme & Co");
		// U_Prio is set twice, and the expected XML holds one U_Prio element with the later value,
		// 3.
		bp.getUserFields().setValue("U_Prio", "2");
		bp.getUserFields().setValue("U_Prio", "3");
		String xml = xstream().toXML(bp).replaceAll("\\s", "");
		// "Acme & Co" is escaped to "Acme &amp; Co" and then loses its spaces, which gives
		// "Acme&amp;Co".
		assertEquals("<BusinessPartner><CardName>Acme&amp;Co</CardName><U_Prio>3</U_Prio></BusinessPartner>", xml);
	}

	@Test
	void writesAndReadsCollections() {
		BPAddress address = new BPAddress();
		address.setAddressName("Main");
		BPAddresses addresses = new BPAddresses();
		addresses.add(address);
		BusinessPartner bp = new BusinessPartner();
		bp.setBPAddresses(addresses);
		String xml = xstream().toXML(bp);
		assertEquals("<BusinessPartner><BPAddresses><BPAddress><AddressName>Main</AddressName></BPAddress></BPAddresses></BusinessPartner>",
				xml.replaceAll("\\s", ""));
		// The unstripped XML is read back, so the assertion on the stripped copy does not affect
		// parsing.
		BusinessPartner read = (BusinessPartner) xstream().fromXML(xml);
		assertEquals("Main", read.getBPAddresses().get(0).getAddressName());
	}

	@Test
	void readsItemsOfACollectionOfAnyBean() {
		CheckLine check = new CheckLine();
		check.setCheckNumber(1001);
		PaymentChecks checks = new PaymentChecks();
		checks.add(check);
		Payment payment = new Payment();
		payment.setPaymentChecks(checks);
		String xml = xstream().toXML(payment);
		assertEquals("<Payment><PaymentChecks><CheckLine><CheckNumber>1001</CheckNumber></CheckLine></PaymentChecks></Payment>",
				xml.replaceAll("\\s", ""));
		Payment read = (Payment) xstream().fromXML(xml);
		assertEquals(1, read.getPaymentChecks().size());
		// The cast shows the list's element type is wider than CheckLine. It fails unless the
		// converter rebuilt the item as a CheckLine.
		assertEquals(1001, ((CheckLine) read.getPaymentChecks().get(0)).getCheckNumber());
	}

	@Test
	void readsByAliasAndUserFieldsAndSkipsTheRest() {
		// GroupCode is text that must become the int 100. U_Prio must become a user field, and
		// Unknown, which has a child element, must be skipped.
		BusinessPartner bp = (BusinessPartner) xstream().fromXML("<BusinessPartner><CardCode>C2</CardCode><GroupCode>100</GroupCode>"
				+ "<CardType>cCustomer</CardType><U_Prio>1</U_Prio><Unknown><X>1</X></Unknown></BusinessPartner>");
		assertEquals("C2", bp.getCardCode());
		assertEquals(100, bp.getGroupCode());
		assertEquals(BusinessPartner.CardTypeType.cCustomer, bp.getCardType());
		// The lowercase lookup "u_prio" finds the field read as U_Prio.
		assertEquals("1", bp.getUserFields().getField("u_prio").getColumnValue());
		assertNull(bp.getUserFields().getField("Unknown"));
		// Writing the read bean again must keep GroupCode and must not add CardName, which the
		// input never had.
		String again = xstream().toXML(bp);
		assertTrue(again.contains("<GroupCode>100</GroupCode>"), again);
		assertFalse(again.contains("CardName"), again);
	}

	@Test
	void writesUdoPropertiesUnderItsName() {
		GeneralData data = new GeneralData("MYUDO");
		data.setProperty("Code", "A");
		data.setProperty("U_Amount", 5);
		XStream xs = xstream();
		// The alias is registered on this instance only, so the root element takes the UDO's name
		// MYUDO. The properties follow in the order they were set, with 5 written as "5".
		xs.alias(data.getRootName(), GeneralData.class);
		assertEquals("<MYUDO><Code>A</Code><U_Amount>5</U_Amount></MYUDO>", xs.toXML(data).replaceAll("\\s", ""));
	}
}
