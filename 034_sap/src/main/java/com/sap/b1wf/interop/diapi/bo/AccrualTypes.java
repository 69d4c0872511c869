/*
 * List of AccrualType records, which XStream writes as the AccrualTypes element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("AccrualTypes")
public class AccrualTypes extends ArrayList<AccrualType>{

}
