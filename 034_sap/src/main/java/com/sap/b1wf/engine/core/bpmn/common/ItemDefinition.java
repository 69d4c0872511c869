/*
 * Abstract named data type that records whether its item is information or physical and whether it
 * is single or a collection. A copy constructor carries both values over.
 */
package com.sap.b1wf.engine.core.bpmn.common;

import com.sap.b1wf.engine.core.bpmn.enumeration.ItemKind;
import com.sap.b1wf.engine.core.bpmn.foundation.RootElement;

/**
 * A data Item identifies a particular concept as a named
 * type. It is defined as a root element.
 */
public abstract class ItemDefinition extends RootElement {
	
	public ItemDefinition() {
		
	}
	
	/**
	 * Copies the base element fields through the parent constructor, then the kind and the
	 * collection flag.
	 */
	public ItemDefinition(ItemDefinition itemDefinition) {
		super(itemDefinition);
		this.itemKind = itemDefinition.getItemKind();
		this.isCollection = itemDefinition.isCollection();
	}
	
	/**
	 * Starts as Information unless a setter or the copy constructor changes it.
	 */
	protected ItemKind itemKind = ItemKind.Information;

	public ItemKind getItemKind() {
		return itemKind;
	}

	public void setItemKind(ItemKind itemKind) {
		this.itemKind = itemKind;
	}

	/**
	 * Starts false, so a new definition describes a single item.
	 */
	protected boolean isCollection = false;

	/**
	 * A Boolean value that defines whether the item type
	 * is a single (false) or a collection (true).
	 */
	public boolean isCollection() {
		return isCollection;
	}

	public void setCollection(boolean isCollection) {
		this.isCollection = isCollection;
	}
}
