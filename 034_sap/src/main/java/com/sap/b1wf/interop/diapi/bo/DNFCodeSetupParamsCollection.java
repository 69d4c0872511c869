/*
 * A typed ArrayList of DNFCodeSetupParams with its own XStream root alias; it adds no behavior of
 * its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DNFCodeSetupParamsCollection")
public class DNFCodeSetupParamsCollection extends ArrayList<DNFCodeSetupParams>
{
}
