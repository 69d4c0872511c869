package com.sap.b1i.eventsender.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field content that takes digits only; other typed or pasted text is dropped.
 */
public class NumberDocument extends PlainDocument {
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str != null && str.matches("[0-9]*")) {
			super.insertString(offs, str, a);
		}
	}
}
