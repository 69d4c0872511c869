/*
 * Holds four parameter values in an XStream-mapped bean: item code, location type and location
 * code as strings, and a yes/no ShowIssuedLayers flag. Each setter hands its field's alias to
 * registerChangedField before assigning. All four fields stay null until they are set or read from
 * XML.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MaterialRevaluationFIFOParams")
public class MaterialRevaluationFIFOParams extends DIData {
	/**
	 * XStream writes these constants by name, so tNO and tYES are the literal XML values. An unset
	 * field stays null rather than tNO.
	 */
	public static enum ShowIssuedLayersType
	{
		tNO,
		/**
		 * Yes
		 * 
		 */
		tYES
	}

    @XStreamAlias("ItemCode")
    private String ItemCodeField;

    /**
     * Location type is free text, so nothing here ties it to LocationCode or checks either value.
     */
    @XStreamAlias("LocationType")
    private String LocationTypeField;

    @XStreamAlias("LocationCode")
    private String LocationCodeField;

    @XStreamAlias("ShowIssuedLayers")
    private ShowIssuedLayersType ShowIssuedLayersField;

	
	public String getItemCode() {
		return ItemCodeField;
	}

	
	public void setItemCode(String value) {
		registerChangedField("ItemCode");
		this.ItemCodeField = value;
	}

	
	public String getLocationType() {
		return LocationTypeField;
	}

	
	public void setLocationType(String value) {
		registerChangedField("LocationType");
		this.LocationTypeField = value;
	}

	
	public String getLocationCode() {
		return LocationCodeField;
	}

	
	public void setLocationCode(String value) {
		registerChangedField("LocationCode");
		this.LocationCodeField = value;
	}

	
	public ShowIssuedLayersType getShowIssuedLayers() {
		return ShowIssuedLayersField;
	}

	
	public void setShowIssuedLayers(ShowIssuedLayersType value) {
		registerChangedField("ShowIssuedLayers");
		this.ShowIssuedLayersField = value;
	}
}
