/*
 * Holds a flat set of tax-related values as an XStream-mapped object: ten TaxId strings, location,
 * transport and packing details, two parallel address groups and an import/export flag. Each field
 * is written under its XStreamAlias element name. Getters return the stored field directly. Every
 * setter first calls the inherited registerChangedField with that same element name and only then
 * stores the value, so the object carries both the values and the names of the fields touched
 * through setters.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Extends DIData to inherit registerChangedField, which every setter here calls. No constructor is
 * declared, so a new instance starts with all Strings and the enum null and all numbers at zero.
 */
@XStreamAlias("TaxExtension")
public class TaxExtension extends DIData {

	/**
	 * TaxId0 through TaxId9 are ten independent String slots, each with its own getter and setter
	 * pair. Nothing links one index to another, and each stays null until it is set.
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

	/**
	 * State and County here are standalone Strings, separate from StateS/StateB and
	 * CountyS/CountyB in the two address groups below.
	 */
	@XStreamAlias("State")
	private String StateField;

	@XStreamAlias("County")
	private String CountyField;

	@XStreamAlias("Incoterms")
	private String IncotermsField;

	@XStreamAlias("Vehicle")
	private String VehicleField;

	@XStreamAlias("VehicleState")
	private String VehicleStateField;

	@XStreamAlias("NFRef")
	private String NFRefField;

	@XStreamAlias("Carrier")
	private String CarrierField;

	/**
	 * PackQuantity is a primitive long, so it reads as 0 both before any set and after
	 * setPackQuantity(0). The getter alone cannot tell those two cases apart, unlike the String
	 * fields, which start null.
	 */
	@XStreamAlias("PackQuantity")
	private long PackQuantityField;

	@XStreamAlias("PackDescription")
	private String PackDescriptionField;

	@XStreamAlias("Brand")
	private String BrandField;

	@XStreamAlias("ShipUnitNo")
	private long ShipUnitNoField;

	/**
	 * NetWeight and GrossWeight are plain doubles with no relation enforced between them. For
	 * example, setNetWeight(12.5) followed by setGrossWeight(10.0) stores both values exactly as
	 * given.
	 */
	@XStreamAlias("NetWeight")
	private double NetWeightField;

	@XStreamAlias("GrossWeight")
	private double GrossWeightField;

	/**
	 * StreetS through CountryS form one address group of eight String parts, each with its own
	 * alias and setter.
	 */
	@XStreamAlias("StreetS")
	private String StreetSField;

	@XStreamAlias("BlockS")
	private String BlockSField;

	@XStreamAlias("BuildingS")
	private String BuildingSField;

	@XStreamAlias("CityS")
	private String CitySField;

	@XStreamAlias("ZipCodeS")
	private String ZipCodeSField;

	@XStreamAlias("CountyS")
	private String CountySField;

	@XStreamAlias("StateS")
	private String StateSField;

	@XStreamAlias("CountryS")
	private String CountrySField;

	/**
	 * StreetB through CountryB mirror the S group part for part. They are separate fields, so
	 * setting a value in one group never copies it into the other.
	 */
	@XStreamAlias("StreetB")
	private String StreetBField;

	@XStreamAlias("BlockB")
	private String BlockBField;

	@XStreamAlias("BuildingB")
	private String BuildingBField;

	@XStreamAlias("CityB")
	private String CityBField;

	@XStreamAlias("ZipCodeB")
	private String ZipCodeBField;

	@XStreamAlias("CountyB")
	private String CountyBField;

	@XStreamAlias("StateB")
	private String StateBField;

	@XStreamAlias("CountryB")
	private String CountryBField;

	/**
	 * Holds the nested enum declared below. It is null until setImportOrExport is called, so a
	 * caller reading it must handle null as a third state besides tNO and tYES.
	 */
	@XStreamAlias("ImportOrExport")
	private ImportOrExportType ImportOrExportField;

	/**
	 * MainUsage, like PackQuantity and ShipUnitNo, is a long that defaults to 0 and cannot be
	 * null.
	 */
	@XStreamAlias("MainUsage")
	private long MainUsageField;

	/**
	 * The S and B global location numbers are declared after their address groups, but each is
	 * still a separate String with its own alias.
	 */
	@XStreamAlias("GlobalLocationNumberS")
	private String GlobalLocationNumberSField;

	@XStreamAlias("GlobalLocationNumberB")
	private String GlobalLocationNumberBField;

	public String getTaxId0() {
		return TaxId0Field;
	}

	/**
	 * Every setter follows this order: register the change under the element name, then assign.
	 * The string passed always equals the field's XStreamAlias, so when adding or renaming a field
	 * keep both strings identical. Registration happens on every call, even when the new value
	 * equals the current one.
	 */
	public void setTaxId0(String value) {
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

	public String getState() {
		return StateField;
	}

	public void setState(String value) {
		registerChangedField("State");
		StateField = value;
	}

	public String getCounty() {
		return CountyField;
	}

	public void setCounty(String value) {
		registerChangedField("County");
		CountyField = value;
	}

	public String getIncoterms() {
		return IncotermsField;
	}

	public void setIncoterms(String value) {
		registerChangedField("Incoterms");
		IncotermsField = value;
	}

	public String getVehicle() {
		return VehicleField;
	}

	public void setVehicle(String value) {
		registerChangedField("Vehicle");
		VehicleField = value;
	}

	public String getVehicleState() {
		return VehicleStateField;
	}

	public void setVehicleState(String value) {
		registerChangedField("VehicleState");
		VehicleStateField = value;
	}

	public String getNFRef() {
		return NFRefField;
	}

	public void setNFRef(String value) {
		registerChangedField("NFRef");
		NFRefField = value;
	}

	public String getCarrier() {
		return CarrierField;
	}

	public void setCarrier(String value) {
		registerChangedField("Carrier");
		CarrierField = value;
	}

	public long getPackQuantity() {
		return PackQuantityField;
	}

	public void setPackQuantity(long value) {
		registerChangedField("PackQuantity");
		PackQuantityField = value;
	}

	public String getPackDescription() {
		return PackDescriptionField;
	}

	public void setPackDescription(String value) {
		registerChangedField("PackDescription");
		PackDescriptionField = value;
	}

	public String getBrand() {
		return BrandField;
	}

	public void setBrand(String value) {
		registerChangedField("Brand");
		BrandField = value;
	}

	public long getShipUnitNo() {
		return ShipUnitNoField;
	}

	public void setShipUnitNo(long value) {
		registerChangedField("ShipUnitNo");
		ShipUnitNoField = value;
	}

	public double getNetWeight() {
		return NetWeightField;
	}

	public void setNetWeight(double value) {
		registerChangedField("NetWeight");
		NetWeightField = value;
	}

	public double getGrossWeight() {
		return GrossWeightField;
	}

	public void setGrossWeight(double value) {
		registerChangedField("GrossWeight");
		GrossWeightField = value;
	}

	public String getStreetS() {
		return StreetSField;
	}

	public void setStreetS(String value) {
		registerChangedField("StreetS");
		StreetSField = value;
	}

	public String getBlockS() {
		return BlockSField;
	}

	public void setBlockS(String value) {
		registerChangedField("BlockS");
		BlockSField = value;
	}

	public String getBuildingS() {
		return BuildingSField;
	}

	public void setBuildingS(String value) {
		registerChangedField("BuildingS");
		BuildingSField = value;
	}

	public String getCityS() {
		return CitySField;
	}

	public void setCityS(String value) {
		registerChangedField("CityS");
		CitySField = value;
	}

	public String getZipCodeS() {
		return ZipCodeSField;
	}

	public void setZipCodeS(String value) {
		registerChangedField("ZipCodeS");
		ZipCodeSField = value;
	}

	public String getCountyS() {
		return CountySField;
	}

	public void setCountyS(String value) {
		registerChangedField("CountyS");
		CountySField = value;
	}

	public String getStateS() {
		return StateSField;
	}

	public void setStateS(String value) {
		registerChangedField("StateS");
		StateSField = value;
	}

	public String getCountryS() {
		return CountrySField;
	}

	public void setCountryS(String value) {
		registerChangedField("CountryS");
		CountrySField = value;
	}

	public String getStreetB() {
		return StreetBField;
	}

	public void setStreetB(String value) {
		registerChangedField("StreetB");
		StreetBField = value;
	}

	public String getBlockB() {
		return BlockBField;
	}

	public void setBlockB(String value) {
		registerChangedField("BlockB");
		BlockBField = value;
	}

	public String getBuildingB() {
		return BuildingBField;
	}

	public void setBuildingB(String value) {
		registerChangedField("BuildingB");
		BuildingBField = value;
	}

	public String getCityB() {
		return CityBField;
	}

	public void setCityB(String value) {
		registerChangedField("CityB");
		CityBField = value;
	}

	public String getZipCodeB() {
		return ZipCodeBField;
	}

	public void setZipCodeB(String value) {
		registerChangedField("ZipCodeB");
		ZipCodeBField = value;
	}

	public String getCountyB() {
		return CountyBField;
	}

	public void setCountyB(String value) {
		registerChangedField("CountyB");
		CountyBField = value;
	}

	public String getStateB() {
		return StateBField;
	}

	public void setStateB(String value) {
		registerChangedField("StateB");
		StateBField = value;
	}

	public String getCountryB() {
		return CountryBField;
	}

	public void setCountryB(String value) {
		registerChangedField("CountryB");
		CountryBField = value;
	}

	public ImportOrExportType getImportOrExport() {
		return ImportOrExportField;
	}

	/**
	 * Null is accepted. registerChangedField is still called, and the field returns to its initial
	 * null state.
	 */
	public void setImportOrExport(ImportOrExportType value) {
		registerChangedField("ImportOrExport");
		ImportOrExportField = value;
	}

	public long getMainUsage() {
		return MainUsageField;
	}

	public void setMainUsage(long value) {
		registerChangedField("MainUsage");
		MainUsageField = value;
	}

	public String getGlobalLocationNumberS() {
		return GlobalLocationNumberSField;
	}

	public void setGlobalLocationNumberS(String value) {
		registerChangedField("GlobalLocationNumberS");
		GlobalLocationNumberSField = value;
	}

	public String getGlobalLocationNumberB() {
		return GlobalLocationNumberBField;
	}

	public void setGlobalLocationNumberB(String value) {
		registerChangedField("GlobalLocationNumberB");
		GlobalLocationNumberBField = value;
	}

	/**
	 * Two-valued flag used by ImportOrExport. XStream writes enum constants by name, so renaming
	 * tNO or tYES changes the element text.
	 */
	public static enum ImportOrExportType {
		tNO, tYES
	}
}
