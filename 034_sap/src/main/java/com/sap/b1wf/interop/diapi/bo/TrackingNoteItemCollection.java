/*
 * A plain ArrayList of TrackingNoteItem that XStream serializes under its own alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TrackingNoteItemCollection")
public class TrackingNoteItemCollection extends java.util.ArrayList<TrackingNoteItem>
{
	/**
	 * Creates a new instance.
	 */
	public TrackingNoteItemCollection()
	{
	}
}
