package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BPCodes")
public class BPCodes extends ArrayList<BPCode> {

}
