/*
 * A plain ArrayList of TrackingNoteBroker with no added members, serialized by XStream under its
 * own alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TrackingNoteBrokerCollection")
public class TrackingNoteBrokerCollection extends java.util.ArrayList<TrackingNoteBroker>
{
	/**
	 * Creates a new instance.
	 */
	public TrackingNoteBrokerCollection()
	{
	}
}
