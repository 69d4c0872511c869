/*
 * Typed ArrayList of ReportLayout_TranslationLine rows, aliased for XStream, with no behavior of
 * its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ReportLayout_TranslationLines")
@SuppressWarnings("serial")
public class ReportLayout_TranslationLines extends ArrayList<ReportLayout_TranslationLine> {

}
