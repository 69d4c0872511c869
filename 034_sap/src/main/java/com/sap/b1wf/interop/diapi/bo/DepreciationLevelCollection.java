/*
 * An ArrayList of DepreciationLevel, serialized by XStream under the DepreciationLevelCollection
 * element; it adds no members.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DepreciationLevelCollection")
public class DepreciationLevelCollection extends ArrayList<DepreciationLevel> {
}
