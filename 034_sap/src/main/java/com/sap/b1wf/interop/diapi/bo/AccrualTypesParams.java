/*
 * List of AccrualTypeParams, which XStream serializes under the AccrualTypesParams element name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("AccrualTypesParams")
public class AccrualTypesParams extends ArrayList<AccrualTypeParams>{

}
