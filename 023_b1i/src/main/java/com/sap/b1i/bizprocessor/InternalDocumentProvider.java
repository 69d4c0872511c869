package com.sap.b1i.bizprocessor;

import java.io.IOException;

/**
 * Provides generated documents under bizstore:/com.sap.b1i.internal/&lt;nameSpace&gt;/&lt;doc&gt;?&lt;parameters&gt;.
 */
public interface InternalDocumentProvider {
	String nameSpace();

	/** @return the XML text of the document or null if unknown */
	String provideDocument(String namespace, String docName, String parameters, BizStoreAccessor acc)
			throws IOException;

	/** @return pairs of document name and parameter description */
	String[] index();
}
