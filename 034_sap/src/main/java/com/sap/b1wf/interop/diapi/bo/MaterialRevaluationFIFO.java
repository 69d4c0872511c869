/*
 * Wraps a single Layers object for XML mapping. setLayers records the "Layers" name through
 * registerChangedField and then stores the reference it is given.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MaterialRevaluationFIFO")
public class MaterialRevaluationFIFO extends DIData {

    @XStreamAlias("Layers")
    private Layers LayersField;

	
	public Layers getLayers() {
		return LayersField;
	}

	
	public void setLayers(Layers value) {
		registerChangedField("Layers");
		this.LayersField = value;
	}

}
