/*
 * An ArrayList of BrazilFuelIndexerParams entries under its own XML alias, adding no behaviour.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BrazilFuelIndexersParams") 
public class BrazilFuelIndexersParams extends ArrayList<BrazilFuelIndexerParams>
{
    public BrazilFuelIndexersParams()
    {
    }
}
