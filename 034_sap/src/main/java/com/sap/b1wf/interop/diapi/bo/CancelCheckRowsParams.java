/*
 * List of CancelCheckRowParams entries, each a deposit ID and check ID pair.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("CancelCheckRowsParams")
public class CancelCheckRowsParams extends ArrayList<CancelCheckRowParams> {
}
