package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/**
 * 
 * The connection between the transaction and the series to which it is
 * attached.
 * 
 */
@XStreamAlias("SeriesLines")
public class SeriesLines extends ArrayList<SeriesLine> {

}
