/*
 * Translates solution type keys between old and new names: "SI5" maps to "B1iSN2005" and "SI7"
 * maps to "Default Inbound". The reverse methods undo these two mappings, and any other key passes
 * through unchanged. The array variants apply the single-key mapping element by element and keep
 * the order.
 */
package com.sap.b1i.eventsender.model;

import java.util.ArrayList;

public class SolutionTypeKeyMapping {
	/**
	 * The key must be non-null, since equals is called on it; unknown keys are returned as given.
	 */
	public static String getNewSolutionTypeMapping(String oldSolutionTypeKey) {
		if (oldSolutionTypeKey.equals("SI5")) {
			return "B1iSN2005";
		} else if (oldSolutionTypeKey.equals("SI7")) {
			return "Default Inbound";
		} else {
			return oldSolutionTypeKey;
		}
	}
	
	public static String getOldSolutionTypeMapping(String newSolutionTypeKey) {
		if (newSolutionTypeKey.equals("B1iSN2005")) {
			return "SI5";
		} else if (newSolutionTypeKey.equals("Default Inbound")) {
			return "SI7";
		} else {
			return newSolutionTypeKey;
		}
	}
	
	/**
	 * For example {"SI7", "X"} becomes {"Default Inbound", "X"}; an empty input returns a new
	 * empty array, and the input array is not modified.
	 */
	public static String[] getNewSolutionTypeMappingArray(String[] oldSolutionTypeKeys) {
		if (oldSolutionTypeKeys.length == 0) {
			return new String[0];
		}
		ArrayList solutionTypeList = new ArrayList();
		if (oldSolutionTypeKeys.length >0) {
			for (int i=0; i<oldSolutionTypeKeys.length; i++) {
				solutionTypeList.add(getNewSolutionTypeMapping(oldSolutionTypeKeys[i]));
			}
		}
		return (String[]) solutionTypeList.toArray(new String[0]);
	}
	
	/**
	 * Inverse of getNewSolutionTypeMappingArray for the two known keys, so the round trip returns
	 * the original array contents.
	 */
	public static String[] getOldSolutionTypeMappingArray(String[] newSolutionTypeKeys) {
		if (newSolutionTypeKeys.length == 0) {
			return new String[0];
		}
		ArrayList solutionTypeList = new ArrayList();
		if (newSolutionTypeKeys.length >0) {
			for (int i=0; i<newSolutionTypeKeys.length; i++) {
				solutionTypeList.add(getOldSolutionTypeMapping(newSolutionTypeKeys[i]));
			}
		}
		return (String[]) solutionTypeList.toArray(new String[0]);
	}
}
