/*
 * An ordered, growable list of product tree lines under one element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ProductTreeLines")
public class ProductTreeLines extends ArrayList<ProductTreeLine> {

}
