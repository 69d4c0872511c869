/* Stand-in for the IDoc library's IDocDocumentIterator over an IDocDocumentList. */
package com.sap.conn.idoc;

import java.util.Iterator;

public class IDocDocumentIterator {
	private final Iterator<IDocDocument> it;

	IDocDocumentIterator(Iterator<IDocDocument> it) {
		this.it = it;
	}

	public boolean hasNext() { return it.hasNext(); }
	public IDocDocument next() { return it.next(); }
}
