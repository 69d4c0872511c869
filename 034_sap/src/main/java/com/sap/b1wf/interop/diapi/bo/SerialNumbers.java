/*
 * An ArrayList of SerialNumber objects serialized under the SerialNumbers element name, with no
 * added behavior.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("SerialNumbers")
public class SerialNumbers extends ArrayList<SerialNumber>
{

}
