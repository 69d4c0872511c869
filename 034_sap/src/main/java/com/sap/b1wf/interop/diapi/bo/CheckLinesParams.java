/*
 * List of CheckLineParams under one XML alias, with nothing beyond ArrayList.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("CheckLinesParams")
public class CheckLinesParams extends ArrayList<CheckLineParams> {
}
