/*
 * Reads a Reference annotation into a holder of whether the reference is a list, the referenced
 * type and a one-entry column mapping. The mapping text must contain exactly one ==> separator
 * with text after it; the left part becomes the key and the right part the value.
 */
package com.sap.b1wf.engine.entity.util;

import com.sap.b1wf.engine.annotation.Reference;

import java.util.Hashtable;
import java.util.Map;

/**
 * @ClassName: EntityReference
 * @Description: Entity reference
 * 
 */
public final class EntityReference {
	private boolean isList = true;

	private Class<?> type;

	private Map<String, String> mapping = new Hashtable<String, String>();

	public EntityReference(Reference refAnnotation) {
		this.isList = refAnnotation.isList();
		this.type = refAnnotation.type();
		// For "ParentID==>ID" the map gets ParentID to ID; "A==>" splits to one element because
		// String.split drops trailing empty strings, so it throws, as does text with no separator
		// or with two.
		String[] mappingInfo = refAnnotation.mapping().split("==>");
		if (null != mappingInfo && mappingInfo.length == 2) {
			this.mapping.put(mappingInfo[0], mappingInfo[1]);
		} else {
			throw new RuntimeException("Invalid field mapping format in 'Reference' definition");
		}
	}

	public boolean isList() {
		return this.isList;
	}

	public Class<?> getType() {
		return this.type;
	}

	public Map<String, String> getMapping() {
		return this.mapping;
	}
}
