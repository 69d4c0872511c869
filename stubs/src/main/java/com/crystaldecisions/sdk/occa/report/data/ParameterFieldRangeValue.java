// Stand-in for the Crystal Reports Java SDK (range value): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

public class ParameterFieldRangeValue implements IValue {
	private Object begin, end;
	private RangeValueBoundType lower = RangeValueBoundType.inclusive, upper = RangeValueBoundType.inclusive;

	public void setBeginValue(Object begin) {
		this.begin = begin;
	}

	public void setEndValue(Object end) {
		this.end = end;
	}

	public void setLowerBoundType(RangeValueBoundType lower) {
		this.lower = lower;
	}

	public void setUpperBoundType(RangeValueBoundType upper) {
		this.upper = upper;
	}

	public String computeText() {
		return (lower == RangeValueBoundType.inclusive ? "[" : "(") + begin + ".." + end
				+ (upper == RangeValueBoundType.inclusive ? "]" : ")");
	}
}
