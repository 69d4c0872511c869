/*
 * Ordered ArrayList of DocumentSpecialLine entries that XStream names DocumentSpecialLines; it
 * adds no members.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DocumentSpecialLines")
public class DocumentSpecialLines extends ArrayList<DocumentSpecialLine> {}
