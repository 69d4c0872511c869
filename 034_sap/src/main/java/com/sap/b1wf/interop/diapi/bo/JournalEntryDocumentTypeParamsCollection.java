/*
 * A plain ArrayList of JournalEntryDocumentTypeParams that XStream writes under its own alias,
 * adding no behavior.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("JournalEntryDocumentTypeParamsCollection")
public class JournalEntryDocumentTypeParamsCollection extends ArrayList<JournalEntryDocumentTypeParams> {
	
}
