/*
 * An ArrayList of SectionParams that XStream names SectionsParams; it adds no behavior of its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("SectionsParams")
public class SectionsParams extends ArrayList<SectionParams>
{

}
