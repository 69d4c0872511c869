/*
 * Each child element is read as one TaxCodeDeterminationParams item, ignoring its name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("TaxCodeDeterminationsParams")
public class TaxCodeDeterminationsParams extends ArrayList<TaxCodeDeterminationParams> {
}
