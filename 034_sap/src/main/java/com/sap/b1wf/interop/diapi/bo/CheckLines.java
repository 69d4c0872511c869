/*
 * List of CheckLine entries under one XML alias, with plain ArrayList behaviour.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("CheckLines")
public class CheckLines extends ArrayList<CheckLine> {
}
