/*
 * Typed list of call type ID-and-name records, written by XStream as
 * ServiceCallTypeParamsCollection.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ServiceCallTypeParamsCollection")
public class ServiceCallTypeParamsCollection extends ArrayList<ServiceCallTypeParams> {
}
