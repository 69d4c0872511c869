/*
 * Two-way converter: convertTo yields the stored form, convertFrom rebuilds the field value.
 */
package com.sap.b1wf.engine.entity.util;

public interface Convertable<T1, T2> {
	
	public T2 convertTo(T1 value);
	
	public T1 convertFrom(T2 value);

}
