/*
 * An ordered list of MessageDataColumn entries with no members beyond ArrayList.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("MessageDataColumns")
public class MessageDataColumns extends ArrayList<MessageDataColumn>
{
}
