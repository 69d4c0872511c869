/*
 * Abstract expression holding its source text, the language it is written in and the item
 * definition its result is typed as; all three start null.
 */
package com.sap.b1wf.engine.core.bpmn.common;

public abstract class FormalExpression extends Expression {
	
	protected String language;
	public String getLanguage() { return language; }
	public void setLanguage(String language) { this.language = language; }

	protected ItemDefinition evaluatesToTypeRef;
	public ItemDefinition getEvaluatesToTypeRef() { return evaluatesToTypeRef; }
	public void setEvaluatesToTypeRef(ItemDefinition evaluatesToTypeRef) { this.evaluatesToTypeRef = evaluatesToTypeRef; }
	
	protected String text;
	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
}
