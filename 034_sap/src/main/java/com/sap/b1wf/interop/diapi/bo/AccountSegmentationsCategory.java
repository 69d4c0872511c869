/*
 * One category entry of an account segment: a numeric segment ID plus code, name and short-name
 * strings, each mapped to XML by XStream. Each setter first passes its element name to the
 * inherited registerChangedField and then stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AccountSegmentationsCategory")
public class AccountSegmentationsCategory extends DIData{

    /**
     * Until set or read from XML, this long is 0 and the string fields below are null.
     */
    @XStreamAlias("SegmentID")	
    private long SegmentIDField;    

    @XStreamAlias("Code")
    private String CodeField;
    
    @XStreamAlias("Name")
    private String NameField;
    
    @XStreamAlias("ShortName")	
    private String ShortNameField;

	public long getSegmentID() {
		return SegmentIDField;
	}

	public void setSegmentID(long value) {
		// The registered name is the XML alias SegmentID, not the Java field name.
		this.registerChangedField("SegmentID");
		this.SegmentIDField = value;
	}
	
	public String getCode() {
		return CodeField;
	}

	public void setCode(String value) {
		this.registerChangedField("Code");
		this.CodeField = value;
	}

	public String getName() {
		return NameField;
	}

	public void setName(String value) {
		this.registerChangedField("Name");
		this.NameField = value;
	}

	public String getShortName() {
		return ShortNameField;
	}

	public void setShortName(String value) {
		this.registerChangedField("ShortName");
		this.ShortNameField = value;
	}
    
    
}
