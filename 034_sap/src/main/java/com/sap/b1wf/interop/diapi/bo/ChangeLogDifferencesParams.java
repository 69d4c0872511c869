/*
 * List of ChangeLogDifferenceParams under one XML alias, with no added members or checks.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ChangeLogDifferencesParams")
public class ChangeLogDifferencesParams extends ArrayList<ChangeLogDifferenceParams> {
}
