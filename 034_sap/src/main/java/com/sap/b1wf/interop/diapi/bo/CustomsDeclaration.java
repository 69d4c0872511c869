/*
 * Declares no fields, so only its U_* user fields are read and written.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CustomsDeclaration")
public class CustomsDeclaration extends DIData {
}
