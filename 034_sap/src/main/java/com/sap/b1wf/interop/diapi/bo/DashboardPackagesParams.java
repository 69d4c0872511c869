/*
 * An ArrayList of DashboardPackageParams with its own XStream alias and no added behavior.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DashboardPackagesParams")
public class DashboardPackagesParams extends ArrayList<DashboardPackageParams>
{
}
