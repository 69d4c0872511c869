// Stand-in for the Crystal Reports Java SDK (discrete value): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

public interface IParameterFieldDiscreteValue extends IValue {
}
