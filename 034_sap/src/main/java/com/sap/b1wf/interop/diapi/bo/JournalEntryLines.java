/*
 * Keeps journal entry lines in insertion order as a plain list that XStream serializes under the
 * JournalEntryLines element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("JournalEntryLines")
public class JournalEntryLines extends ArrayList<JournalEntryLine> {

}
