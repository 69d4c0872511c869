/*
 * Typed list of DocumentPackage entries, aliased to the DocumentPackages element for XStream.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DocumentPackages")
public class DocumentPackages extends ArrayList<DocumentPackage> {

}
