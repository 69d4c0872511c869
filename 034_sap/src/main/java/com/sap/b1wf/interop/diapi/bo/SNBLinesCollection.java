/*
 * ArrayList of SNBLines aliased as SNBLinesCollection for XStream; it adds nothing else.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("SNBLinesCollection")
@SuppressWarnings("serial")
public class SNBLinesCollection extends ArrayList<SNBLines> {

}
