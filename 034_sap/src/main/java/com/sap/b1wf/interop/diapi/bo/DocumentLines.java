/*
 * Typed list of DocumentLine entries, aliased to the DocumentLines element for XStream.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DocumentLines")
public class DocumentLines extends ArrayList<DocumentLine> {

}
