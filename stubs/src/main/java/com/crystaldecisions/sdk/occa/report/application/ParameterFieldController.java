// Stand-in for the Crystal Reports Java SDK (parameter controller): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.application;

import com.crystaldecisions.sdk.occa.report.data.IParameterField;
import com.crystaldecisions.sdk.occa.report.data.IValue;
import com.crystaldecisions.sdk.occa.report.data.ParameterFieldDiscreteValue;
import com.crystaldecisions.sdk.occa.report.data.Values;
import com.crystaldecisions.sdk.occa.report.lib.ReportSDKException;

public class ParameterFieldController {
	private final ReportClientDocument doc;

	ParameterFieldController(ReportClientDocument doc) {
		this.doc = doc;
	}

	/** Sets the values of a main report parameter: a Values object (no value), range values or plain objects. */
	public void setCurrentValues(String subreport, String name, Object[] values) throws ReportSDKException {
		Values cur = new Values();
		for (Object o : values) {
			if (o instanceof Values)
				cur.setIsNoValue(true);
			else if (o instanceof IValue)
				cur.add((IValue) o);
			else {
				ParameterFieldDiscreteValue v = new ParameterFieldDiscreteValue();
				v.setValue(o);
				cur.add(v);
			}
		}
		for (IParameterField pf : doc.getParameterFields())
			if (pf.getName().equals(name)) {
				pf.setCurrentValues(cur);
				return;
			}
		throw new ReportSDKException("unknown parameter " + name);
	}

	public void add(IParameterField field) {
		doc.getParameterFields().add(field);
	}

	public void remove(int i) {
		doc.getParameterFields().remove(i);
	}
}
