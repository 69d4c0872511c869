/*
 * Typed list of KPI_ItemLine objects, serialized as one KPI_ItemLines element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("KPI_ItemLines")
public class KPI_ItemLines extends ArrayList<KPI_ItemLine> {
}
