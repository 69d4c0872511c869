package com.sap.b1i.bizprocessor;

/**
 * Handles the commands an XSL step raises as &lt;xsl:message&gt;!command arguments&lt;/xsl:message&gt;.
 */
public interface InternalCommandProvider {
	/** @return true if the command was handled */
	boolean handleCmd(String command, String arguments) throws Throwable;
}
