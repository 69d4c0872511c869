/*
 * Workflow and template trigger events with two-letter ids; toString returns the id and fromString
 * resolves an id back to its event.
 */
package com.sap.b1wf.engine.enumeration;

/**
 * 
 * Trigger events with their short ids
 * 
 */
public enum TriggerEvent {
	StartWorkflow("SW"),
	CancelWorkflow("CW"),
	PickupTask("PT"),
	CompleteTask("CT"),
	ForwardTask("FT"),
	ImportingTemplate("MT"),
	ActivateTemplate("AT"),
	DeactivateTemplate("IT"),
	DeleteTemplate("DT");
	
	String id;
	
	TriggerEvent(String id){
		this.id = id;
	}
	
	@Override
	public String toString(){
		return id;
	}
	
	/**
	 * Scans the constants from getEnumConstants and compares ignoring case, so "sw" gives
	 * StartWorkflow; an unmatched id, or null, for which equalsIgnoreCase is false, ends in a
	 * RuntimeException naming the id.
	 */
	public static TriggerEvent fromString(String id){
		Class<?> eventsClassType = TriggerEvent.class;		
		TriggerEvent[] events = (TriggerEvent[])eventsClassType.getEnumConstants();
		
		for (int i = 0; i < events.length; i++){
			if (events[i].toString().equalsIgnoreCase(id)){
				return events[i];
			}
		}
		
		throw new RuntimeException("Invalid trigger event id = " + id);
	}
}
