/*
 * Holds the outcome of an adapter ping: a success flag plus at most one text and one XML fragment,
 * each settable only once, which getResultXmlFragment renders together.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.utilities.ExpandEntities;

public class PingResult {
  private boolean ok;
  private String resultFrg = null;
  private String resultTxt = null;


  /**
   * Reports success with a fixed text saying ping is unsupported; because the text is already set,
   * setResultTxt on this object throws.
   */
  public PingResult() {
    ok = true;
    resultTxt = "The Adapter cannot perform Ping operations!";
  }

  public PingResult(boolean ok) {
    this.ok = ok;
  }

  public synchronized void setResultTxt(String text) throws XcelleratorException {
    if (resultTxt != null)
      throw new XcelleratorException(65);
    else
      resultTxt = ExpandEntities.expandEntities(text);
  }

  public synchronized void setResultXmlFragment(String xmlFragment) throws XcelleratorException {
    if (resultFrg != null)
      throw new XcelleratorException(65);
    else
      resultFrg = xmlFragment;
  }

  /**
   * The msg element holds the text or, when there is none, the entity-expanded fragment; the
   * markup element holds the raw fragment.
   */
  public synchronized String getResultXmlFragment() {
    StringBuffer ret = new StringBuffer();
    ret.append("<msg>");
    if (resultTxt != null)
      ret.append(resultTxt);
    else if (resultFrg != null) {
      ret.append(ExpandEntities.expandEntities(resultFrg));
    }
    ret.append("</msg><markup>");
    if (resultFrg != null) ret.append(resultFrg);
    ret.append("</markup>");
    return ret.toString();
  }

  public synchronized boolean wasOk() {
    return ok;
  }
}
