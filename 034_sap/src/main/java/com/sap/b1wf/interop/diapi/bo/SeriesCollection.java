/*
 * An ArrayList of Series objects serialized under the SeriesCollection element name, with no added
 * behavior.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("SeriesCollection")
public class SeriesCollection extends ArrayList<Series>
{

}
