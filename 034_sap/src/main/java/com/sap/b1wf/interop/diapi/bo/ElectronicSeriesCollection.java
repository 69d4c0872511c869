/*
 * Holds an ArrayList of ElectronicSeries entries, serialized by XStream under the
 * ElectronicSeriesCollection element name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ElectronicSeriesCollection")
public class ElectronicSeriesCollection extends ArrayList<ElectronicSeries> {

}
