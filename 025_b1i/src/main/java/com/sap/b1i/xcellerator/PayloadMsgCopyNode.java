/*
 * Immutable record pairing a message with its copy mode, direction, port and message ID; the
 * two-argument constructor fixes copy mode 4, outbound direction and port "--".
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcMessage;

public class PayloadMsgCopyNode {
  public final BizProcMessage msg;
  public final int copyMode;
  public final boolean isIn;
  public final String portID;
  public final String msgID;

  PayloadMsgCopyNode(BizProcMessage msg, int copyMode, boolean isIn, String portID, String msgID) {
    this.msg = msg;
    this.copyMode = copyMode;
    this.isIn = isIn;
    this.portID = portID;
    this.msgID = msgID;
  }

  PayloadMsgCopyNode(BizProcMessage msg, String msgID) {
    this.msg = msg;
    this.copyMode = 4;
    this.isIn = false;
    this.portID = "--";
    this.msgID = msgID;
  }

}
