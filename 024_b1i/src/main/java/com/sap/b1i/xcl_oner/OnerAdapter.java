/*
 * Turns error notifications raised during flow processing into one XML report per event.
 * getActiveListenerHandler supplies the listener. Each event's data object reaches get as the
 * listener's data wrapper. preparePayload writes a splt:oner document from that wrapper's fields
 * in a fixed order: root attributes, the failing step, the bizflow with its effective properties,
 * the exception, and the copied port payloads. get writes the document as a fragment and passes on
 * the raw initiator. The callback stored by afterCreate provides the accessor that get passes to
 * the report code; mustDestroy clears it.
 */
package com.sap.b1i.xcl_oner;

import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.XMLTagAssembler;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.ActiveSourceInteractionSPLT;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.IPOWorkResource;
import com.sap.b1i.xcellerator.PayloadMsgCopyNode;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.util.logging.Logger;

/**
 * ONER adapter responsible to receive notification about errors occurring during flow processing.
 */
public class OnerAdapter implements ActiveSourceInteractionSPLT {
  /**
   * Set in afterCreate and nulled in mustDestroy; get reads it to reach the work resource.
   */
  private AdapterCallback cb = null;
  private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator");

  @Override
  public String adapterName() {
    return "ONER";
  }

  @Override
  public void afterCreate(AdapterProperties globalSettings, AdapterProperties instanceSettings,
          IPOStepURI currentIPOStep, AdapterCallback callback, String tempAreaName) throws XcelleratorException {
    cb = callback;
  }

  @Override
  public ActiveListenerHandler getActiveListenerHandler(AdapterProperties globalSettings) {
    // Each call creates a new listener.
    return new OnerListener();
  }

  @Override
  public boolean isUsable() {
    return true;
  }

  @Override
  public void mustDestroy() throws XcelleratorException {
    cb = null;
  }

  @Override
  public void redo(Object redoHint) throws XcelleratorException {
  }

  @Override
  public void undo(Object undoHint) throws XcelleratorException {
  }

  /**
   * data must be an OnerListener.OnerDataWrapper, as the cast throws ClassCastException for any
   * other type.
   */
  @Override
  public void get(SPLTAdapterOutputStream retrievedPayload, DBLayer.DBConnection dbConn, Object data, int sagaChunking) throws XcelleratorException {
    IPOWorkResource wRes = cb.getIPOWorkResource();
    OnerListener.OnerDataWrapper wrapper = (OnerListener.OnerDataWrapper) data;
    StringBuffer msg = preparePayload(wrapper, wRes.getAccessor());
    retrievedPayload.startXMLWrapperFragment(msg);
    // The initiator is set raw from the wrapper, the same value that appears in the ipoStep
    // element.
    retrievedPayload.setRawInitiator(wrapper.initiator);
  }
  /**
   * Adapter version number for compatibility check.
   *
   * @return Format should be EE.MM.PP
   */
  @Override
  public String getVersion() {
    return "1.0.4";
  }

  @Override
  public boolean isCompatibleTo(String version) {
    return true;
  }

  private StringBuffer preparePayload(OnerListener.OnerDataWrapper wrapper, BizStoreAccessor acc) {
    // Completion state 1 maps to INCOMMIT, 2 to INROLLBACK and 4 to CANCELLED; any other value,
    // e.g. 3 or 0, leaves tState as "".
    String tState = "";
    // completion state: 1 = in commit, 2 = in rollback, 4 = cancelled
    if (wrapper.completionstate == 1) {
      tState = "INCOMMIT";
    } else if (wrapper.completionstate == 2) {
      tState = "INROLLBACK";
    } else if (wrapper.completionstate == 4) {
      tState = "CANCELLED";
    }

    XMLTagAssembler xml = new XMLTagAssembler("splt:oner", "", "xmlns:splt=\"urn:com.sap.b1i.xcellerator:spltdoc\"", 2000);
    xml.appendAttribute("iterationCount", "" + wrapper.iterationCount);
    xml.appendAttribute("reactivations", "" + wrapper.reactivations);
    xml.appendAttribute("tState", tState);
    // Child order is fixed: ipoStep, bizflow, exception, then IOData.
    appendIpoStep(wrapper, xml);
    appendBizflow(wrapper, xml);
    appendException(wrapper, xml);
    appendPayload(wrapper, xml, acc);
    xml.close();
    return xml.getResult();
  }

  /**
   * tid becomes "" when null; duration is always written as "-1".
   */
  private void appendIpoStep(OnerListener.OnerDataWrapper wrapper, XMLTagAssembler xml) {
    XMLTagAssembler ipoStep = xml.attachTag("splt:ipoStep");
    ipoStep.appendAttribute("uri", wrapper.ipoStepUri);
    ipoStep.appendAttribute("tid", wrapper.tid == null ? "" : wrapper.tid);
    ipoStep.appendAttribute("tStamp", wrapper.tStamp);
    ipoStep.appendAttribute("duration", "-1");
    ipoStep.appendAttribute("initiator", wrapper.initiator);
    ipoStep.close();
  }

  private void appendBizflow(OnerListener.OnerDataWrapper wrapper, XMLTagAssembler xml) {
    XMLTagAssembler bizflow = xml.attachTag("splt:bizflow");
    bizflow.appendAttribute("uri", wrapper.bizflowUri);
    appendProperties(wrapper, bizflow);
    bizflow.close();
  }

  /**
   * Writes one property element per name from enumProperties(0), each with its current value; with
   * no bfProps the element is still written, empty.
   */
  private void appendProperties(OnerListener.OnerDataWrapper wrapper, XMLTagAssembler xml) {
    XMLTagAssembler props = xml.attachTag("splt:effectiveProperties");

    if (wrapper.bfProps != null) {
      String[] propNames = wrapper.bfProps.enumProperties(0);
      for (int i = 0; i < propNames.length; i++) {
        XMLTagAssembler prop = props.attachTag("splt:property");
        prop.appendAttribute("name", propNames[i]);
        prop.appendAttribute("value", wrapper.bfProps.getProperty(propNames[i]));
        prop.close();
      }
    }
    props.close();
  }

  /**
   * type is "soft" or "hard" from softex; userdef is "true" only when a user-defined message can
   * be extracted. The usermsg and innermsg elements are always present, empty when nothing was
   * extracted.
   */
  private void appendException(OnerListener.OnerDataWrapper wrapper, XMLTagAssembler xml) {
    XMLTagAssembler exc = xml.attachTag("splt:exception");
    exc.appendAttribute("type", wrapper.softex ? "soft" : "hard");
    String userDefMsg = BizProcException.extractUserDefMessage(wrapper.ex);
    String innerMsg = BizProcException.extractInnerMessage(wrapper.ex);
    exc.appendAttribute("userdef", userDefMsg == null ? "false" : "true");

    XMLTagAssembler msg = exc.attachTag("splt:message");
    // The message element holds the exception's toString text.
    msg.appendContent(wrapper.ex.toString());
    msg.close();

    XMLTagAssembler usr = exc.attachTag("splt:usermsg");
    if (userDefMsg != null) {
      usr.appendContent(userDefMsg);
    }
    usr.close();

    XMLTagAssembler inner = exc.attachTag("splt:innermsg");
    if (innerMsg != null) {
      inner.appendContent(innerMsg);
    }
    inner.close();
    exc.close();
  }

  /**
   * Each node gets one call, in node order; appendPort may skip a node.
   */
  private void appendPayload(OnerListener.OnerDataWrapper wrapper, XMLTagAssembler xml, BizStoreAccessor acc) {
    XMLTagAssembler io = xml.attachTag("splt:IOData");
    for (int i = 0; i < wrapper.nodes.length; i++) {
      appendPort(wrapper, io, i, acc);

    }
    io.close();
  }

  private void appendPort(OnerListener.OnerDataWrapper wrapper, XMLTagAssembler xml, int i, BizStoreAccessor acc) {
    PayloadMsgCopyNode curr = wrapper.nodes[i];

    // Ports whose id starts with "--" are left out of the report.
    if (curr.portID.startsWith("--")) {
      return;
    }

    // "Ip1" gives splt:Ip, "Op2" gives splt:Op, "Xs3" gives splt:Xs with id and direction, and any
    // other id such as "Ab" gives splt:Xs without those attributes.
    String tagName = "Xs";
    if (curr.portID.startsWith("Ip")) {
      tagName = "Ip";
    }
    if (curr.portID.startsWith("Op")) {
      tagName = "Op";
    }

    XMLTagAssembler port = xml.attachTag("splt:" + tagName);

    if (curr.portID.startsWith("Xs")) {
      port.appendAttribute("id", curr.portID);
      port.appendAttribute("direction", curr.isIn ? "in" : "out");
    }

    // A failure while reading or appending the payload is only logged, and the port is still
    // closed, so one bad port keeps the rest of the report.
    try {
      byte[] data = curr.msg.getMSGPayload();
      port.appendDocument(data, true);
    } catch (Throwable th) {
      logger.warning(th.toString());
    }

    port.close();
  }

}
