/*
 * List of DiscountGroup objects that XStream maps to a DiscountGroups element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DiscountGroups")
public class DiscountGroups extends ArrayList<DiscountGroup>
{

}
