/*
 * Typed list of ItemDistributionRule lines, serialized by XStream under the ItemDistributionRules
 * alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ItemDistributionRules")
public class ItemDistributionRules extends ArrayList<ItemDistributionRule>
{
}
