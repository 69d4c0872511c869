/*
 * Describes a cash-flow line item as an XStream-mapped DIData with an ID, a name, an active flag
 * and three more long values. Every setter records its alias through registerChangedField before
 * storing. Numeric fields read 0 until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CashFlowLineItem")
public class CashFlowLineItem extends DIData  {

	/**
	 * Two-value flag; an item that was never set reads null from getActiveLineItem, which is
	 * distinct from tNO.
	 */
	public enum ActiveLineItemType {
		tNO, tYES
	}

	@XStreamAlias("LineItemID")
	private long LineItemIDField;

	public long getLineItemID() {
		return LineItemIDField;
	}

	public void setLineItemID(long value) {
		registerChangedField("LineItemID");
		LineItemIDField = value;
	}

	@XStreamAlias("LineItemName")
	private String LineItemNameField;

	public String getLineItemName() {
		return LineItemNameField;
	}

	public void setLineItemName(String value) {
		registerChangedField("LineItemName");
		LineItemNameField = value;
	}

	@XStreamAlias("ActiveLineItem")
	private ActiveLineItemType ActiveLineItemField;

	public ActiveLineItemType getActiveLineItem() {
		return ActiveLineItemField;
	}

	public void setActiveLineItem(ActiveLineItemType value) {
		registerChangedField("ActiveLineItem");
		ActiveLineItemField = value;
	}

	/**
	 * ParentArticle, Level and Drawer are stored raw; nothing here checks that a parent exists or
	 * that Level agrees with it.
	 */
	@XStreamAlias("ParentArticle")
	private long ParentArticleField;

	public long getParentArticle() {
		return ParentArticleField;
	}

	public void setParentArticle(long value) {
		registerChangedField("ParentArticle");
		ParentArticleField = value;
	}

	@XStreamAlias("Level")
	private long LevelField;

	public long getLevel() {
		return LevelField;
	}

	public void setLevel(long value) {
		registerChangedField("Level");
		LevelField = value;
	}

	@XStreamAlias("Drawer")
	private long DrawerField;

	public long getDrawer() {
		return DrawerField;
	}

	public void setDrawer(long value) {
		registerChangedField("Drawer");
		DrawerField = value;
	}

}
