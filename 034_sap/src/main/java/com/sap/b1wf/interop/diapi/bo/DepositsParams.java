/*
 * An ArrayList of DepositParams that XStream serializes under the DepositsParams element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DepositsParams")
public class DepositsParams extends ArrayList<DepositParams> {
}
