/* Stand-in for the IDoc library's IDocRepository: the IDoc types of the Backend with their segment types. */
package com.sap.conn.idoc;

import java.util.Map;
import java.util.Set;

public class IDocRepository {
	private final Map<String, Set<String>> types;

	public IDocRepository(Map<String, Set<String>> types) {
		this.types = types;
	}

	/** null for an unknown IDoc type. */
	public Set<String> getSegmentTypes(String idocType) {
		return types.get(idocType);
	}
}
