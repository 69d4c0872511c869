/*
 * Because the item class is concrete, every child element becomes one ExternalReconciliationParams
 * item.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ExternalReconciliationsParamsCollection")
public class ExternalReconciliationsParamsCollection extends ArrayList<ExternalReconciliationParams> {
}
