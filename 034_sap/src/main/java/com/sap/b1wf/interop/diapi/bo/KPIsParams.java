/*
 * Typed list of KPIParams objects, serialized as one KPIsParams element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("KPIsParams")
public class KPIsParams extends ArrayList<KPIParams> {
}
