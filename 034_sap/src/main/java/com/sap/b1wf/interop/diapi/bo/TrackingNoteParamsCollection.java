/*
 * A plain ArrayList of TrackingNoteParams with no added members, serialized by XStream under its
 * own alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TrackingNoteParamsCollection")
public class TrackingNoteParamsCollection extends java.util.ArrayList<TrackingNoteParams>
{
	/**
	 * Creates a new instance.
	 */
	public TrackingNoteParamsCollection()
	{
	}
}
