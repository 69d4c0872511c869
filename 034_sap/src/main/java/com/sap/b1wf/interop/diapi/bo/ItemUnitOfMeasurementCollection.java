/*
 * A typed ArrayList of ItemUnitOfMeasurement that XStream serializes under this element name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ItemUnitOfMeasurementCollection")
public class ItemUnitOfMeasurementCollection extends ArrayList<ItemUnitOfMeasurement> {

}
