/*
 * List of DiscountGroupLine objects that XStream maps to a DiscountGroupLineCollection element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DiscountGroupLineCollection")
public class DiscountGroupLineCollection extends ArrayList<DiscountGroupLine>
{

}
