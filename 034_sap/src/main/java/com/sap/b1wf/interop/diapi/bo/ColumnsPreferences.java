/*
 * An ordered list of ColumnPreferences, written to XML under the ColumnsPreferences element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ColumnsPreferences")
public class ColumnsPreferences extends ArrayList<ColumnPreferences>{
}
