/*
 * Reports on the database queue store as one XML document per call, with the report type fixed by
 * configuration. afterCreate stores the queue, the stream and an operation code from the instance
 * settings. get reads the paging inputs dbq.prev and dbq.limit and opens a "dbqr" root element. It
 * passes that element to one helper (clear, message list, populated queues or populated streams).
 * The helper queries DBQueue and writes a child element that repeats the request parameters and
 * the count of results. The closed document is then written as one XML fragment.
 */
package com.sap.b1i.xcl_dbqr;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.XMLTagAssembler;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.DBQueue;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.IPOWorkResource;
import com.sap.b1i.xcellerator.PassiveSourceInteractionSPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.util.logging.Logger;

/**
 * DBQR adapter responsible to read from queues. The instance setting <b>operation</b>
 * determines which operation will be used.<br>
 * Operations type:
 * <ul>
 * <li>clear</li>
 * <li>msglist</li>
 * <li>queues</li>
 * <li>streams</li>
 * </ul>
 *
 */
public class DBQRAdapter implements PassiveSourceInteractionSPLT {
  private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator");

  private AdapterCallback cb;
  private String queue;
  private String stream;
  /**
   * 0 when the setting is missing or unknown, 1 clear, 2 msglist, 3 queues, 4 streams; with 0, get
   * emits an empty dbqr element.
   */
  private int operation = 0; // undefined

  public DBQRAdapter() {
  }

  @Override
  public String adapterName() {
    return "DBQR";
  }

  @Override
  public boolean isCompatibleTo(String version) {
    return true;
  }

  @Override
  public String getVersion() {
    return "1.1.0";
  }


  @Override
  public void redo(Object redoHint) throws XcelleratorException {
  }

  @Override
  public void undo(Object undoHint) throws XcelleratorException {
  }



  @Override
  public void get(B1iAdapterInputProperties mrp, SPLTAdapterOutputStream retrievedPayload,
          IPOStepURI currentIPOStep, DBLayer.DBConnection dbConn, int sagaChunking) throws XcelleratorException {

    IPOWorkResource wRes = cb.getIPOWorkResource();
    DBQueue dbq = wRes.getDBQueue();
    // An absent dbq.prev becomes "", which is passed to the queue and stream listings and echoed
    // as the prev attribute.
    String prev = mrp.getProperty("dbq.prev");
    if (prev == null) {
      prev = "";
    }

    String tmp = mrp.getProperty("dbq.limit");
    // Stays 0 when dbq.limit is missing or non-numeric; the value goes unchanged to DBQueue and is
    // echoed as the limit attribute.
    int limit = 0;
    try {
      limit = Integer.parseInt(tmp);
    } catch (NumberFormatException nfe) {
    }

    String instId = currentIPOStep.getInstID();
    XMLTagAssembler xml = new XMLTagAssembler("dbqr", "", "xmlns=\"urn:com.sap.b1i.xcellerator:upltdoc\"", 2000);

    if (operation == 1) {
      doClear(xml, dbq, instId);
    } else if (operation == 2) {
      doMsgList(xml, dbq, prev, limit, instId);
    } else if (operation == 3) {
      doQueues(xml, dbq, prev, limit);
    } else if (operation == 4) {
      doStreams(xml, dbq, prev, limit, instId);
    }

    // The root must be closed before getResult so that the fragment is a complete element.
    xml.close();
    String result = xml.getResult().toString();
    // Output goes to the stream only here, after the helper returns; an exception from DBQueue
    // therefore leaves the stream untouched.
    retrievedPayload.startXMLWrapperFragment(result);
  }

  /**
   * Records the configured queue and stream in a clear element, then empties them through
   * DBQueue.clear for this instance id.
   */
  private void doClear(XMLTagAssembler xml, DBQueue dbq, String instID) throws XcelleratorException {
    XMLTagAssembler clear = xml.attachTag("clear");
    clear.appendAttribute("queue", queue);
    clear.appendAttribute("stream", stream);
    clear.close();
    dbq.clear(queue, stream, instID);
  }

  /**
   * Lists populated queues over the whole store, ignoring the configured queue; e.g. prev "" and
   * limit 10 with two results gives queues count="2" limit="10" prev="" holding two queue
   * children.
   */
  private void doQueues(XMLTagAssembler xml, DBQueue dbq, String prev, int limit) throws XcelleratorException {
    String[] ret = dbq.populatedQueues(prev, limit);
    XMLTagAssembler queues = xml.attachTag("queues");
    queues.appendAttribute("count", "" + ret.length);
    queues.appendAttribute("limit", "" + limit);
    queues.appendAttribute("prev", prev);

    for (int i = 0; i < ret.length; i++) {
      XMLTagAssembler queue = queues.attachTag("queue");
      queue.appendContent(ret[i]);
      queue.close();
    }
    queues.close();
  }

  /**
   * Each returned stream costs one extra msgCount call, so n streams mean n+1 DBQueue queries; the
   * count goes into the msgCnt attribute.
   */
  private void doStreams(XMLTagAssembler xml, DBQueue dbq, String prev, int limit, String instId)
          throws XcelleratorException {
    String[] ret = dbq.populatedStreams(queue, instId, prev, limit);
    XMLTagAssembler streams = xml.attachTag("streams");
    streams.appendAttribute("queue", queue);
    streams.appendAttribute("count", "" + ret.length);
    streams.appendAttribute("limit", "" + limit);
    streams.appendAttribute("prev", prev);

    for (int i = 0; i < ret.length; i++) {
      XMLTagAssembler stream = streams.attachTag("stream");
      long count = dbq.msgCount(queue, ret[i], instId);
      stream.appendAttribute("msgCnt", "" + count);
      stream.appendContent(ret[i]);
      stream.close();
    }
    streams.close();
  }

  /**
   * Lists message ids in the configured queue and stream, continuing after the numeric id in prev.
   */
  private void doMsgList(XMLTagAssembler xml, DBQueue dbq, String prev, int limit, String instId)
          throws XcelleratorException {

    // Integer.MIN_VALUE is used when prev is empty or non-numeric, e.g. "" gives MIN_VALUE and
    // "17" gives 17; the prev attribute still echoes the raw text.
    int prev_ = Integer.MIN_VALUE;
    try {
      prev_ = Integer.parseInt(prev);
    } catch (NumberFormatException nfe) {
    }
    // Row 0 holds the message ids and row 1 the trace ids at the same index; count and iteration
    // both use row 0's length.
    Object ret[][] = dbq.msgList2(queue, stream, instId, prev_, limit);

    XMLTagAssembler msglist = xml.attachTag("msglist");
    msglist.appendAttribute("queue", queue);
    msglist.appendAttribute("stream", stream);
    msglist.appendAttribute("count", "" + ret[0].length);
    msglist.appendAttribute("limit", "" + limit);
    msglist.appendAttribute("prev", prev);

    for (int i = 0; i < ret[0].length; i++) {
      XMLTagAssembler qmsgid = msglist.attachTag("qmsgid");
      // The trace id entry is cast to String, so row 1 must hold strings.
      qmsgid.appendAttribute("traceid", (String)ret[1][i]);
      qmsgid.appendContent(ret[0][i].toString());
      qmsgid.close();
    }
    msglist.close();
  }


  /**
   * Queue and stream default to "*"; operation names are matched exactly and case-sensitively, and
   * an unmatched name leaves the code at 0.
   */
  @Override
  public void afterCreate(AdapterProperties globalSettings, AdapterProperties instanceSettings,
          AdapterCallback callback, String tempAreaName) throws XcelleratorException {

    cb = callback;
    queue = instanceSettings.getProperty("queue", "*");
    stream = instanceSettings.getProperty("stream", "*");
    String op = instanceSettings.getProperty("operation", "*");
    if (op.equals("clear")) {
      operation = 1;
    }
    if (op.equals("msglist")) {
      operation = 2;
    }
    if (op.equals("queues")) {
      operation = 3;
    }
    if (op.equals("streams")) {
      operation = 4;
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
  public PingResult ping(AdapterProperties glbSettings, AdapterProperties instSettings,
          String tempArea) throws XcelleratorException {
    // Returns a default PingResult without any database access.
    return new PingResult();
  }

}
