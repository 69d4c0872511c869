package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/*
 * Collection of ElectronicFileFormatParams.
 */
@XStreamAlias("ElectronicFileFormatsParams")
public class ElectronicFileFormatsParams extends
		ArrayList<ElectronicFileFormatParams> {

}
