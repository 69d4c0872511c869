/* Stand-in for the IDoc library's IDocFactory: hands out the IDoc XML processor. */
package com.sap.conn.idoc;

public class IDocFactory {
	public IDocXMLProcessor getIDocXMLProcessor() {
		return new IDocXMLProcessor();
	}
}
