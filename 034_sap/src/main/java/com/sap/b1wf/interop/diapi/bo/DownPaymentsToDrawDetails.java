/*
 * ArrayList of DownPaymentToDrawDetails rows, aliased DownPaymentsToDrawDetails; DownPaymentToDraw
 * holds one as its details field.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("DownPaymentsToDrawDetails")
public class DownPaymentsToDrawDetails extends ArrayList<DownPaymentToDrawDetails> {}
