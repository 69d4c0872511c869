/*
 * Typed list of DocumentLinesBinAllocation entries that XStream writes under the
 * DocumentLinesBinAllocations element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DocumentLinesBinAllocations")
public class DocumentLinesBinAllocations extends ArrayList<DocumentLinesBinAllocation> {

}
