/*
 * Carries only the ElectronicSeries identifier, aliased like the same field on ElectronicSeries.
 * It reads 0 until setElectronicSeries is called.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/*
 * ElectronicSeries primary key.
 */
@XStreamAlias("ElectronicSeriesParams")
public class ElectronicSeriesParams extends DIData {

	@XStreamAlias("ElectronicSeries")
	private long ElectronicSeriesField;

	public long getElectronicSeries() {
		return ElectronicSeriesField;
	}

	public void setElectronicSeries(long value) {
		registerChangedField("ElectronicSeries");
		ElectronicSeriesField = value;
	}

}
