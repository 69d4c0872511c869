/*
 * An ordered list of the MessageDataLine values under one column.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("MessageDataLines")
public class MessageDataLines extends ArrayList<MessageDataLine>
{
}
