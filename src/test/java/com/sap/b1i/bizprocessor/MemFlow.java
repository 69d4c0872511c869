/*
 * Registers a global provider in namespace mem that serves docs by name, then runs the flow
 * through an accessor without a connection and returns output 0. finally unregisters the provider,
 * even when the run throws.
 */
package com.sap.b1i.bizprocessor;

import java.util.Map;

/** Runs a flow whose documents (flow, stylesheets) are served from memory as internal documents. */
public final class MemFlow {
	public static BizProcMessage run(Map<String, String> docs, String flow, BizProcMessage in) throws Exception {
		BizProcessor.setInternalDocProvider(new InternalDocumentProvider() {
			public String nameSpace() {
				return "mem";
			}

			public String provideDocument(String ns, String doc, String params, BizStoreAccessor a) {
				return docs.get(doc);
			}

			public String[] index() {
				return docs.keySet().toArray(new String[0]);
			}
		});
		try {
			BizProcessor bpc = new BizProcessor(new BizStoreAccessor(null));
			bpc.process("/com.sap.b1i.internal/mem/" + flow, in);
			return bpc.getOutput(0);
		} finally {
			BizProcessor.setInternalDocProvider(null);
		}
	}
}
