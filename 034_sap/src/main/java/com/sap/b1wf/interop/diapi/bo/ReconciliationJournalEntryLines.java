/*
 * Ordered list of ReconciliationJournalEntryLine entries that XStream serializes under its class
 * alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ReconciliationJournalEntryLines")
public class ReconciliationJournalEntryLines extends ArrayList<ReconciliationJournalEntryLine> {
}
