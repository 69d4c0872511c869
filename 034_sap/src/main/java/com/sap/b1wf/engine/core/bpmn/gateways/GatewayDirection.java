/*
 * Gateway directions, each carrying a numeric code that toString maps to a qualified name.
 */
package com.sap.b1wf.engine.core.bpmn.gateways;

public enum GatewayDirection {
	
	Unspecified(0),
	Converging(1),
	Diverging(2),
	Mixed(3),
	;
	
	private Integer direction = 0;

	private GatewayDirection(Integer direction) {
		this.direction = direction;
	}

	@Override
	public String toString() {
		// Switches on the unboxed code, so Converging with code 1 prints
		// GatewayDirection.Converging. None of the four constants reaches the default branch.
		switch(this.direction) {
			case 0: return "GatewayDirection.Unspecified";
			case 1: return "GatewayDirection.Converging";
			case 2: return "GatewayDirection.Diverging";
			case 3: return "GatewayDirection.Mixed";
			default : return "GatewayDirection.None";
		}
	}
	
	/**
	 * Matches case-insensitively and never throws. Null, unknown text and the word Unspecified all
	 * yield Unspecified. Text from toString, such as GatewayDirection.Mixed, does not match its
	 * prefix either and also yields Unspecified.
	 */
	public static GatewayDirection fromString(String direction) {
		if(null == direction) return Unspecified;
		if(direction.equalsIgnoreCase("Converging")) return Converging;
		if(direction.equalsIgnoreCase("Diverging")) return Diverging;
		if(direction.equalsIgnoreCase("Mixed")) return Mixed;
		return Unspecified;
	}
}
