package com.sap.b1i.bizprocessor;

/**
 * Shared internals of the messages.
 */
public class BasicMessageInternal {
	private static final PLTConvPool pool = new PLTConvPool();

	public static PLTConvPool getPLTConverterPool() {
		return pool;
	}
}
