/*
 * With no declared fields, a read keeps only U_* children and skips every other element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("AlertManagementParams")
public class AlertManagementParams extends DIData {
}
