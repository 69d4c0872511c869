/*
 * Typed list of NFModelParams entries, mapped by XStream to an NFModelsParams element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("NFModelsParams")
public class NFModelsParams extends ArrayList<NFModelParams> {	
}
