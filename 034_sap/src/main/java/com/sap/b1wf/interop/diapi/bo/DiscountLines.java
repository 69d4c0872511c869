/*
 * List of DiscountLine objects that XStream maps to a DiscountLines element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DiscountLines")
public class DiscountLines extends ArrayList<DiscountLine>
{

}
