// Stand-in for the Crystal Reports Java SDK (enum of the SDK): no served package; called members only.
package com.crystaldecisions.report.web.viewer;

public enum CrToolPanelViewTypeEnum {
	none, groupTree, parameterPanel
}
