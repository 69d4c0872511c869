/*
 * Adds nothing: it behaves exactly as UpdateAction, calling update with "updateFromXML".
 */
package com.sap.b1i.adapter.dia.PayloadActionImpl;

public class UpdateWithXMLAction extends UpdateAction {
}
