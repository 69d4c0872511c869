/*
 * Every child element is read as one CountryParams item.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("CountriesParams")
public class CountriesParams extends ArrayList<CountryParams> {
}
