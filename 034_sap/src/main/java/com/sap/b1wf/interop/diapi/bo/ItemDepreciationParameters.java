/*
 * Typed list of ItemDepreciationParameter entries that XStream reads and writes under the
 * ItemDepreciationParameters alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ItemDepreciationParameters")
public class ItemDepreciationParameters extends ArrayList<ItemDepreciationParameter>
{
}
