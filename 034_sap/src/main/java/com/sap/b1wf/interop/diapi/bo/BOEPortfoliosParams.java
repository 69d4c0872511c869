/*
 * An XStream-aliased ArrayList of BOEPortfolioParams, with no added behavior.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BOEPortfoliosParams")
public class BOEPortfoliosParams extends ArrayList<BOEPortfolioParams>
{

}
