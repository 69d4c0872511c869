/*
 * An ArrayList of BrazilBeverageIndexerParams entries that XStream writes under its own alias,
 * with no extra behaviour.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BrazilBeverageIndexersParams") 
public class BrazilBeverageIndexersParams extends ArrayList<BrazilBeverageIndexerParams>
{
    public BrazilBeverageIndexersParams()
    {
    }
}
