package com.sap.b1i.adapter.dia;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface InboundPayloadParser {
	
	/**
	 * Parse the inbound payload delivered from B1i controller. 
	 * 
	 * @param root: root of the inputPayload. According to different type 
	 *              of InboundPayload, it could be varied, such as SimpleCall
	 *              or Envelope.
	 * @return: an array of InboundPayload, each such object holds a chunk
	 *          of XML document and the related meta information for B1i-Controller
	 */
	public InboundPayload[] parse(Element root);
	
	/**
	 * Indicate if the inbound payload delivery should stop
	 * whenever an exception occurs, or continue the payload
	 * delivery no matter whether the exception occurs or not.
	 * 
	 * @param doc: the document holding the inbound payload.
	 * @return: true for stop whenever an exception occurs.
	 */
	public boolean shouldThrowException(Document doc);
	
	/**
	 * Indicate if the transaction should be committed 
	 * after all inbound payloads are delivered to the SAP B1 
	 * backend successfully.
	 * 
	 * @param doc: the document holding the inbound payload.
	 * @return: true for commit the transaction.
	 */
	public boolean doAutoCommit(Document doc);
	
	/**
	 * Indicate if the inbound payload delivery uses the SAP B1
	 * batch feature.
	 * 
	 * @param doc: the document holding the inbound payload.
	 * @return: true for batch mode.
	 */
	public boolean getBatchMode(Document doc);
	
}
