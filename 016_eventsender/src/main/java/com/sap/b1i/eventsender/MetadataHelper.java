/*
 * Reads the solution list once, on the first getHelper call, into a map keyed by solution key in
 * list order, and answers every later lookup from that map.
 */
package com.sap.b1i.eventsender;

import com.sap.b1i.eventsender.model.SolutionType;
import com.sap.b1i.eventsender.model.SolutionTypeKeyMapping;

import java.util.LinkedHashMap;

/**
 * The integration solutions a company can send to, from dv.IntegrationSolution of
 * defaultvalue.properties: entries "name,key,fix|free|dynamic,URI" separated by ';'.
 */
public class MetadataHelper {
	private static MetadataHelper helper = null;
	private LinkedHashMap<String, SolutionType> solutions = new LinkedHashMap<String, SolutionType>();

	private MetadataHelper() {
		for (String item : DefaultValuesHelper.getHelper().getIntegrationSolution()) {
			// The limit -1 keeps trailing empty fields, so "n,k,free," still has four parts with
			// an empty URI; entries with fewer parts are skipped and extra parts are ignored.
			String[] parts = item.split(",", -1);
			if (parts.length >= 4) {
				solutions.put(parts[1].trim(), new SolutionType(parts[0].trim(), parts[1].trim(), parts[2].trim(), parts[3].trim()));
			}
		}
	}

	public static synchronized MetadataHelper getHelper() {
		if (helper == null) {
			helper = new MetadataHelper();
		}
		return helper;
	}

	public String[] getSolutionKeyList() {
		return solutions.isEmpty() ? null : solutions.keySet().toArray(new String[0]);
	}

	/** Takes the key or its new-style name (see SolutionTypeKeyMapping). */
	public SolutionType getSolutionTypeByKey(String key) {
		SolutionType st = solutions.get(key);
		// The mapped old key is tried only when the key itself is not found and is not null.
		return st != null || key == null ? st : solutions.get(SolutionTypeKeyMapping.getOldSolutionTypeMapping(key));
	}
}
