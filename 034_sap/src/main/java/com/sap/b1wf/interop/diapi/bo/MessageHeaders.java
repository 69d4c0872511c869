/*
 * Typed list of MessageHeader entries, mapped by XStream to a MessageHeaders element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("MessageHeaders")
public class MessageHeaders extends ArrayList<MessageHeader> {	
}
