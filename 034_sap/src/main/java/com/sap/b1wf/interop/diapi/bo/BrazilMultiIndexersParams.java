/*
 * An ArrayList of BrazilMultiIndexerParams entries under its own XML alias, with no added
 * behaviour.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BrazilMultiIndexersParams") 
public class BrazilMultiIndexersParams extends ArrayList<BrazilMultiIndexerParams>
{
    public BrazilMultiIndexersParams()
    {
    }
}
