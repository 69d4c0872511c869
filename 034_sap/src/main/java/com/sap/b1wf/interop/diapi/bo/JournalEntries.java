/*
 * A typed ArrayList of JournalEntry that XStream maps under the JournalEntries element name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("JournalEntries")
public class JournalEntries extends ArrayList<JournalEntry> {

}
