/*
 * An ArrayList of BranchParams entries under its own XML alias, adding nothing else.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BranchesParams") 
public class BranchesParams extends ArrayList<BranchParams>
{
    public BranchesParams()
    {
    }
}
