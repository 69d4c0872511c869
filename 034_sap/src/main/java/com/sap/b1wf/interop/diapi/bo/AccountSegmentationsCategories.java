/*
 * List of AccountSegmentationsCategory items, which XStream serializes as
 * AccountSegmentationsCategories; AccountSegmentation holds one.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("AccountSegmentationsCategories")
public class AccountSegmentationsCategories extends  ArrayList<AccountSegmentationsCategory>{

}
