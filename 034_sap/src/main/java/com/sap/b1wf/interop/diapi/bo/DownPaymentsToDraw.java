/*
 * ArrayList of DownPaymentToDraw entries, aliased DownPaymentsToDraw for XStream, with no added
 * members.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DownPaymentsToDraw")
public class DownPaymentsToDraw extends ArrayList<DownPaymentToDraw> {}
