/*
 * An ArrayList of BlobTableKeySegment pairs under its own XML alias, with no added behaviour.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BlobTableKeySegments") 
public class BlobTableKeySegments extends ArrayList<BlobTableKeySegment>
{
    public BlobTableKeySegments()
    {
    }
}
