/*
 * Common base for parsers: subclasses implement parse to build a Parseable result and the two
 * addError variants, which may record Problem entries in errors; rootElement optionally holds a
 * parsed Element tree.
 */
package com.sap.b1wf.engine.runtime.parsers;

import com.sap.b1wf.engine.runtime.parsers.util.Element;
import com.sap.b1wf.engine.runtime.parsers.util.Problem;

import java.util.ArrayList;
import java.util.List;

public abstract class Parser<T extends Parseable> {
	protected Element rootElement;
	 
	public Element getRootElement() {
		return rootElement;
	}

	public void setRootElement(Element rootElement) {
		this.rootElement = rootElement;
	}

	public abstract void addError(Exception error);
	public abstract void addError(String message, Element element);	 
	public abstract T parse();

	protected List<Problem> errors = new ArrayList<Problem>();
}
