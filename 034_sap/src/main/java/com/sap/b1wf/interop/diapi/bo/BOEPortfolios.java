/*
 * An XStream-aliased ArrayList of BOEPortfolio.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BOEPortfolios")
public class BOEPortfolios extends ArrayList<BOEPortfolio>
{

}
