/*
 * Holds the fiscal tax identifiers of one business partner address: an Address string, a CNAECode,
 * twelve tax ID strings, a BPCode and the address type. XStream maps each field to the XML element
 * its alias names. Setters register the element name with registerChangedField, inherited from
 * DIData, before storing, and getters return the raw field.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BPFiscalTaxID")
public class BPFiscalTaxID extends DIData {

	
	@XStreamAlias("Address")
	private String AddressField;
	
	/**
	 * A primitive long, so it reads 0 when never set; the getter cannot tell that from an explicit
	 * 0.
	 */
	@XStreamAlias("CNAECode")
	private long CNAECodeField;
	
	/**
	 * TaxId0 through TaxId11 are twelve independent fields with no indexed access, so code that
	 * loops over them must call each accessor by name. Adding another needs a field, an alias, a
	 * getter and a setter whose registered name matches the alias.
	 */
	@XStreamAlias("TaxId0")
	private String TaxId0Field;
	
	@XStreamAlias("TaxId1")
	private String TaxId1Field;
	
	@XStreamAlias("TaxId2")
	private String TaxId2Field;
	
	@XStreamAlias("TaxId3")
	private String TaxId3Field;
	
	@XStreamAlias("TaxId4")
	private String TaxId4Field;
	
	@XStreamAlias("TaxId5")
	private String TaxId5Field;
	
	@XStreamAlias("TaxId6")
	private String TaxId6Field;
	
	@XStreamAlias("TaxId7")
	private String TaxId7Field;
	
	@XStreamAlias("TaxId8")
	private String TaxId8Field;
	
	@XStreamAlias("TaxId9")
	private String TaxId9Field;
	
	@XStreamAlias("TaxId10")
	private String TaxId10Field;
	
	@XStreamAlias("TaxId11")
	private String TaxId11Field;
	
	@XStreamAlias("BPCode")
	private String BPCodeField;
	
	/**
	 * AddrTypeType is a separate enum from BPAddress.AddressTypeType even though their constants
	 * share names, so a value from one must be converted, for example
	 * AddrTypeType.valueOf(addressType.name()), not assigned directly.
	 */
	@XStreamAlias("AddrType")
	private AddrTypeType AddrTypeField;
	
	// UserFields field:
	public UserFields getUserFields() {
		// Delegates to LazyGetFields inherited from DIData, as the address and bank account
		// classes do.
		return this.LazyGetFields();
	}

			
	
	
	public String getAddress() {
		return AddressField;
	}

	public void setAddress(String value) {
		registerChangedField("Address");
		AddressField = value;
	}
	
			
	
	
	public long getCNAECode() {
		return CNAECodeField;
	}

	public void setCNAECode(long value) {
		registerChangedField("CNAECode");
		CNAECodeField = value;
	}
	
			
	
	
	public String getTaxId0() {
		return TaxId0Field;
	}

	public void setTaxId0(String value) {
		// Example: setTaxId0(null) still registers TaxId0, so clearing a value is recorded like
		// any other change.
		registerChangedField("TaxId0");
		TaxId0Field = value;
	}
	
			
	
	
	public String getTaxId1() {
		return TaxId1Field;
	}

	public void setTaxId1(String value) {
		registerChangedField("TaxId1");
		TaxId1Field = value;
	}
	
			
	
	
	public String getTaxId2() {
		return TaxId2Field;
	}

	public void setTaxId2(String value) {
		registerChangedField("TaxId2");
		TaxId2Field = value;
	}
	
			
	
	
	public String getTaxId3() {
		return TaxId3Field;
	}

	public void setTaxId3(String value) {
		registerChangedField("TaxId3");
		TaxId3Field = value;
	}
	
			
	
	
	public String getTaxId4() {
		return TaxId4Field;
	}

	public void setTaxId4(String value) {
		registerChangedField("TaxId4");
		TaxId4Field = value;
	}
	
			
	
	
	public String getTaxId5() {
		return TaxId5Field;
	}

	public void setTaxId5(String value) {
		registerChangedField("TaxId5");
		TaxId5Field = value;
	}
	
			
	
	
	public String getTaxId6() {
		return TaxId6Field;
	}

	public void setTaxId6(String value) {
		registerChangedField("TaxId6");
		TaxId6Field = value;
	}
	
			
	
	
	public String getTaxId7() {
		return TaxId7Field;
	}

	public void setTaxId7(String value) {
		registerChangedField("TaxId7");
		TaxId7Field = value;
	}
	
			
	
	
	public String getTaxId8() {
		return TaxId8Field;
	}

	public void setTaxId8(String value) {
		registerChangedField("TaxId8");
		TaxId8Field = value;
	}
	
			
	
	
	public String getTaxId9() {
		return TaxId9Field;
	}

	public void setTaxId9(String value) {
		registerChangedField("TaxId9");
		TaxId9Field = value;
	}
	
			
	
	
	public String getTaxId10() {
		return TaxId10Field;
	}

	public void setTaxId10(String value) {
		registerChangedField("TaxId10");
		TaxId10Field = value;
	}
	
			
	
	
	public String getTaxId11() {
		return TaxId11Field;
	}

	public void setTaxId11(String value) {
		registerChangedField("TaxId11");
		TaxId11Field = value;
	}
	
			
	
	
	public String getBPCode() {
		return BPCodeField;
	}

	public void setBPCode(String value) {
		registerChangedField("BPCode");
		BPCodeField = value;
	}
	
			
	
	
	public AddrTypeType getAddrType() {
		return AddrTypeField;
	}

	public void setAddrType(AddrTypeType value) {
		registerChangedField("AddrType");
		AddrTypeField = value;
	}
	
			
	
	
	/**
	 * Serialized by constant name, so the XML reads bo_ShipTo or bo_BillTo; renaming a constant
	 * changes that text.
	 */
	public enum AddrTypeType {
			// ShipTo
			bo_ShipTo,				
			// BillTo
			bo_BillTo,
	}		
	

}
