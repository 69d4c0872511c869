/*
 * Plain ArrayList of LegalDataParams items, aliased as LegalDataParamsCollection for XStream, with
 * no added members.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("LegalDataParamsCollection")
public class LegalDataParamsCollection extends ArrayList<LegalDataParams> {
}
