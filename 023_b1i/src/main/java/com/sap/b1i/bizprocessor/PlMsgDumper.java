package com.sap.b1i.bizprocessor;

/**
 * Receives the payload dumps of a flow run (a "dump" step or property bpc.dump).
 */
public interface PlMsgDumper {
	/** maxDumpSize -1: payload is a whole XML document; else a text fragment cut to that size */
	void dump(String payload, String bizFlowUri, String id, int maxDumpSize);
}
