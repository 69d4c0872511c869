package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/**
 * 
 * ServiceCallActivities
 * 
 */
@XStreamAlias("ServiceCallActivities")
public class ServiceCallActivities extends ArrayList<ServiceCallActivity> {

}
