/*
 * Wraps a single file path string as an XStream-mapped DIData object. setFilePath registers the
 * FilePath name before storing the value, and the path is neither checked nor opened here.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias(value = "ImportFileParam")
public class ImportFileParam extends DIData {

    @XStreamAlias(value = "FilePath")
	private String FilePathField;

    
	public ImportFileParam() {
		super();
	}


	public String getFilePath() {
		return FilePathField;
	}
	
	public void setFilePath(String value) {
		registerChangedField("FilePath");
		this.FilePathField = value;
	}

}
