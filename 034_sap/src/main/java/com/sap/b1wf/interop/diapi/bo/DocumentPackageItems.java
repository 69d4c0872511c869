/*
 * Typed list of DocumentPackageItem entries, aliased to the DocumentPackageItems element for
 * XStream.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DocumentPackageItems")
public class DocumentPackageItems extends ArrayList<DocumentPackageItem> {

}
