/*
 * Has no fields of its own, so only its user fields are converted.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ApprovalRequest")
public class ApprovalRequest extends DIData {
}
