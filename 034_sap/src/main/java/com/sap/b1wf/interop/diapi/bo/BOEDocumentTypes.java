/*
 * An XStream-aliased ArrayList of BOEDocumentType.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BOEDocumentTypes")
public class BOEDocumentTypes extends ArrayList<BOEDocumentType>
{

}
