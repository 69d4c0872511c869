/*
 * A plain ArrayList of BlanketAgreementParams items, aliased for XStream.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BlanketAgreementsParams")
public class BlanketAgreementsParams extends ArrayList<BlanketAgreementParams> {
}
