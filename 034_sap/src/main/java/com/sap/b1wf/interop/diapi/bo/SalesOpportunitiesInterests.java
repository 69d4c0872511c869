/*
 * Growable list of interest rows, named by its alias when serialized; it adds no behaviour.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("SalesOpportunitiesInterests")
public class SalesOpportunitiesInterests extends ArrayList<SalesOpportunitiesInterest>
{
	
}
