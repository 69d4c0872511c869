/*
 * Stores a user number, form and item identifiers, a column name, three numbers and four
 * two-valued flags, each as a private field that XStream writes under its alias. Every setter
 * first passes that same alias string to DIData's registerChangedField and then stores the value.
 * Getters only read the field and never register anything. Long fields read 0, and String and enum
 * fields read null, until they are set or loaded.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ColumnPreferences")
public class ColumnPreferences extends DIData {

	public long getUser() {
		return UserField;
	}

	/**
	 * Registration happens before assignment and whether or not the value differs, so setting the
	 * current value again still reports User as changed.
	 */
	public void setUser(long User) {
		registerChangedField("User");
		this.UserField = User;
	}
	@XStreamAlias("User")
	private  long UserField;

	public String getFormID() {
		return FormIDField;
	}

	public void setFormID(String FormID) {
		registerChangedField("FormID");
		this.FormIDField = FormID;
	}
	@XStreamAlias("FormID")
	private  String FormIDField;

	public String getItemNumber() {
		return ItemNumberField;
	}

	public void setItemNumber(String ItemNumber) {
		registerChangedField("ItemNumber");
		this.ItemNumberField = ItemNumber;
	}
	@XStreamAlias("ItemNumber")
	private  String ItemNumberField;

	public String getColumn() {
		return ColumnField;
	}

	public void setColumn(String Column) {
		registerChangedField("Column");
		this.ColumnField = Column;
	}
	@XStreamAlias("Column")
	private  String ColumnField;

	public long getWidth() {
		return WidthField;
	}

	/**
	 * Width is stored as given with no range check, so 0 or a negative width passes through
	 * unchanged.
	 */
	public void setWidth(long Width) {
		registerChangedField("Width");
		this.WidthField = Width;
	}
	@XStreamAlias("Width")
	private  long WidthField;

	public VisibleInFormType getVisibleInForm() {
		return VisibleInFormField;
	}

	public void setVisibleInForm(VisibleInFormType VisibleInForm) {
		registerChangedField("VisibleInForm");
		this.VisibleInFormField = VisibleInForm;
	}
	/**
	 * Each flag has its own enum even though all four hold tNO and tYES; to copy between them, map
	 * by name, e.g. EditableInFormType.valueOf(v.name()) turns VisibleInFormType.tYES into
	 * EditableInFormType.tYES.
	 */
	public enum VisibleInFormType {

		tNO,
		tYES;

	}
	@XStreamAlias("VisibleInForm")
	private  VisibleInFormType VisibleInFormField;

	public long getTabsLayout() {
		return TabsLayoutField;
	}

	public void setTabsLayout(long TabsLayout) {
		registerChangedField("TabsLayout");
		this.TabsLayoutField = TabsLayout;
	}
	@XStreamAlias("TabsLayout")
	private  long TabsLayoutField;

	public EditableInFormType getEditableInForm() {
		return EditableInFormField;
	}

	public void setEditableInForm(EditableInFormType EditableInForm) {
		registerChangedField("EditableInForm");
		this.EditableInFormField = EditableInForm;
	}
	public enum EditableInFormType {

		tNO,
		tYES;

	}
	@XStreamAlias("EditableInForm")
	private  EditableInFormType EditableInFormField;

	public VisibleInExpandedType getVisibleInExpanded() {
		return VisibleInExpandedField;
	}

	public void setVisibleInExpanded(VisibleInExpandedType VisibleInExpanded) {
		registerChangedField("VisibleInExpanded");
		this.VisibleInExpandedField = VisibleInExpanded;
	}
	public enum VisibleInExpandedType {

		tNO,
		tYES;

	}
	@XStreamAlias("VisibleInExpanded")
	private  VisibleInExpandedType VisibleInExpandedField;

	/**
	 * Like the other long properties, this reads 0 until set or loaded, which looks the same
	 * through the getter as an explicit 0.
	 */
	public long getExpandedIndex() {
		return ExpandedIndexField;
	}

	public void setExpandedIndex(long ExpandedIndex) {
		registerChangedField("ExpandedIndex");
		this.ExpandedIndexField = ExpandedIndex;
	}
	@XStreamAlias("ExpandedIndex")
	private  long ExpandedIndexField;

	public EditableInExpandedType getEditableInExpanded() {
		return EditableInExpandedField;
	}

	public void setEditableInExpanded(EditableInExpandedType EditableInExpanded) {
		registerChangedField("EditableInExpanded");
		this.EditableInExpandedField = EditableInExpanded;
	}
	public enum EditableInExpandedType {

		tNO,
		tYES;

	}
	@XStreamAlias("EditableInExpanded")
	private  EditableInExpandedType EditableInExpandedField;

}
