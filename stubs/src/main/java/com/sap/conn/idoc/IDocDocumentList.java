/* Stand-in for the IDoc library's IDocDocumentList: the IDocs of one transfer. */
package com.sap.conn.idoc;

import java.util.List;

public class IDocDocumentList {
	private final List<IDocDocument> documents;

	IDocDocumentList(List<IDocDocument> documents) {
		this.documents = documents;
	}

	public IDocDocumentIterator iterator() {
		return new IDocDocumentIterator(documents.iterator());
	}
}
