/*
 * List of ChangeLogParams under one XML alias, with plain ArrayList behaviour.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ChangeLogsParams")
public class ChangeLogsParams extends ArrayList<ChangeLogParams> {
}
