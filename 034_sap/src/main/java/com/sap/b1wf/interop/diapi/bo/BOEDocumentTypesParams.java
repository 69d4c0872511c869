/*
 * An XStream-aliased ArrayList of BOEDocumentTypeParams, with no added behavior.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BOEDocumentTypesParams")
public class BOEDocumentTypesParams extends ArrayList<BOEDocumentTypeParams>
{

}
