package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/**
 * BarCodeParamsCollection collection
 */
@XStreamAlias("BarCodeParamsCollection")
public class BarCodeParamsCollection extends ArrayList<BarCodeParams> {

}
