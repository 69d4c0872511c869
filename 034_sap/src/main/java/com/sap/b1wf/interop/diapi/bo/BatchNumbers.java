/*
 * Gives XStream a concrete BatchNumber list type to map the BatchNumbers element onto.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BatchNumbers")
public class BatchNumbers extends ArrayList<BatchNumber>
{
}
