/*
 * Each item is read as the bo class its element names; a name that matches no DIData subclass is
 * skipped.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("AlternativeItems")
public class AlternativeItems extends ArrayList<DIData> {
}
