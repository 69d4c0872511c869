/*
 * Holds a list of CallMessage entries, serialized by XStream as CallMessages.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("CallMessages")
public class CallMessages extends ArrayList<CallMessage> {
}
