/*
 * An XStream-aliased ArrayList of BPAccountReceivablePayble entries, with no behavior beyond the
 * list's own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BPAccountReceivablePaybleCollection")
public class BPAccountReceivablePaybleCollection extends ArrayList<BPAccountReceivablePayble>
{

}
