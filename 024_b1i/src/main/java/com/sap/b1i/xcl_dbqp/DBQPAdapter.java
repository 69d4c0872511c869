/*
 * Serves one queued database message per call to the integration flow, with the action fixed by
 * configuration. afterCreate reads the queue, the stream and the operation setting from the
 * instance settings and stores them in fields. get then uses those fields with the DBQueue from
 * the callback's work resource to get, peek or delete a message. It picks a single message when
 * the input supplies a numeric dbq.qmsgid. A returned message has its payload, payload type and
 * tracking properties copied to the output stream.
 */
package com.sap.b1i.xcl_dbqp;

import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.DBQueue;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.IPOWorkResource;
import com.sap.b1i.xcellerator.PassiveSourceInteractionUPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;
import com.sap.b1i.xcellerator.XclMessage;

import java.util.logging.Logger;

/**
 * DBQP adapter gets, peeks or deletes a message in the queue/stream in SQL DB.
 * The operation is taken from the instance setting <b>operation</b>.
 *
 */
public class DBQPAdapter implements PassiveSourceInteractionUPLT {

  private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator");

  private AdapterCallback cb;
  private String queue;
  private String stream;
  /**
   * 0 when the operation setting is missing or matches no name, then 1 get, 2 peek, 3 delete; get
   * branches on this code and does no queue work for 0.
   */
  private int operation = 0; // undefined

  public DBQPAdapter() {
  }

  @Override
  public String adapterName() {
    return "DBQP";
  }

  @Override
  public boolean isCompatibleTo(String version) {
    return true;
  }

  @Override
  public String getVersion() {
    return "1.0.1";
  }


  /**
   * Queue and stream default to "*" when not configured; the name checks are exact and
   * case-sensitive, so a value such as "Get" leaves operation at 0.
   */
  @Override
  public void afterCreate(AdapterProperties globalSettings, AdapterProperties instanceSettings,
          AdapterCallback callback, String tempAreaName) throws XcelleratorException {
    cb = callback;
    queue = instanceSettings.getProperty("queue", "*");
    stream = instanceSettings.getProperty("stream", "*");
    String op = instanceSettings.getProperty("operation", "*");
    if (op.equals("get")) {
      operation = 1;
    }
    if (op.equals("peek")) {
      operation = 2;
    }
    if (op.equals("delete")) {
      operation = 3;
    }
  }

  @Override
  public void mustDestroy() throws XcelleratorException {
  }

  @Override
  public boolean isUsable() {
    return true;
  }

  @Override
  public void redo(Object redoHint) throws XcelleratorException {
  }

  @Override
  public void undo(Object undoHint) throws XcelleratorException {
  }

  @Override
  public void get(B1iAdapterInputProperties mrp, UPLTAdapterOutputStream retrievedPayload,
          IPOStepURI currentIPOStep, DBLayer.DBConnection dbConn) throws XcelleratorException {

    try {
      // Set before any queue access, so the output carries the stream even when no message comes
      // back (delete, operation 0 or an empty queue).
      retrievedPayload.setProperty("dbq.stream", stream);
      IPOWorkResource wRes = cb.getIPOWorkResource();
      DBQueue dbq = wRes.getDBQueue();
      boolean msgFlag = false;
      int dbqQmsgid = 0;

      // get dbq.qmsgid from input params
      String tmp = mrp.getProperty("dbq.qmsgid");
      // Integer.parseInt throws NumberFormatException for null as well as for non-numeric text;
      // "42" targets message 42, while a missing or "abc" value keeps msgFlag false and uses the
      // overload without an id.
      try {
        dbqQmsgid = Integer.parseInt(tmp);
        msgFlag = true;
      } catch (NumberFormatException nfe) {
      }

      String instId = currentIPOStep.getInstID();
      XclMessage xcl = null;

      // Get and peek return a message (or null); delete returns nothing, so xcl stays null for
      // operation 3 and no payload is written.
      if (operation == 1) {
        if (msgFlag) {
          xcl = dbq.get(queue, stream, instId, dbqQmsgid);
        } else {
          xcl = dbq.get(queue, stream, instId);
        }
      } else if (operation == 2) {
        if (msgFlag) {
          xcl = dbq.peek(queue, stream, instId, dbqQmsgid);
        } else {
          xcl = dbq.peek(queue, stream, instId);
        }
      } else if (operation == 3) {
        if (msgFlag) {
          dbq.delete(queue, stream, instId, dbqQmsgid);
        } else {
          dbq.delete(queue, stream, instId);
        }
      }

      if (xcl != null) {
        BizProcMessage bpm = xcl.getMessage();
        String msgID = bpm.getProperty("xcm.msgid");
        String usrMsgId = bpm.getProperty("xcm.usrmsgid");
        String qMsgId = bpm.getProperty("dbq.qmsgid");
        String traceId = bpm.getProperty("dbq.traceid");
        String plType = bpm.getPayloadType();
        byte[] payload = bpm.getMSGPayload();

        // The payload type is stated before the bytes are appended.
        retrievedPayload.statePlType(plType);
        retrievedPayload.appendData(payload);
        // Each tracking property is copied only when the message has it, so absent values are
        // never written as null properties.
        if (msgID != null) {
          retrievedPayload.setProperty("xcm.msgid", msgID);
        }
        if (usrMsgId != null) {
          retrievedPayload.setProperty("xcm.usrmsgid", usrMsgId);
        }
        if (qMsgId != null) {
          retrievedPayload.setProperty("dbq.qmsgid", qMsgId);
        }
        if (traceId != null) {
          retrievedPayload.setProperty("dbq.traceid", traceId);
        }
        // pass the initiator
        retrievedPayload.setProperty("dbq.initiator", bpm.getInitiator());
      }
    } catch (BMException bme) {
      // A BMException raised anywhere in the block is rethrown wrapped, as the method may only
      // throw XcelleratorException.
      throw new XcelleratorException(bme);
    }
  }

  @Override
  public PingResult ping(AdapterProperties glbSettings, AdapterProperties instSettings,
          String tempArea) throws XcelleratorException {
    // Returns a default PingResult without touching the database or the queue.
    return new PingResult();
  }

}
