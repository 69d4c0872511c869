/*
 * Ordered list of ProjectParams that XStream serializes under its class alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ProjectsParams")
public class ProjectsParams extends ArrayList<ProjectParams> {
}
