/*
 * List of BPAddress rows, serialized by XStream as the BPAddresses element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BPAddresses")
public class BPAddresses extends ArrayList<BPAddress> {

}
