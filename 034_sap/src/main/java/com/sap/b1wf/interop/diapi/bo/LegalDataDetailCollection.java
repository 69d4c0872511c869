/*
 * Plain ArrayList of LegalDataDetail lines, named LegalDataDetailCollection in XML and held by
 * LegalData.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("LegalDataDetailCollection")
public class LegalDataDetailCollection extends ArrayList<LegalDataDetail> {
}
