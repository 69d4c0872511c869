/*
 * Typed list of SalesOpportunitiesReason items, serialized as a SalesOpportunitiesReasons element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("SalesOpportunitiesReasons")
public class SalesOpportunitiesReasons extends ArrayList<SalesOpportunitiesReason> {
}
