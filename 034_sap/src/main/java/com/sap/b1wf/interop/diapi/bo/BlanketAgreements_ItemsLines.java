/*
 * An ArrayList of BlanketAgreements_ItemsLine rows with its own XML alias, adding no behaviour
 * beyond the list.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BlanketAgreements_ItemsLines") 
public class BlanketAgreements_ItemsLines extends ArrayList<BlanketAgreements_ItemsLine>
{
    public BlanketAgreements_ItemsLines()
    {
    }
}
