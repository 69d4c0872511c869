package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.utilities.PseudoGUID;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

/**
 * The XclMessage class transports a BizProcMessage together with
 * all related MessageLog relevant attributes.
 *
 */
public class XclMessage
{
  private BizProcMessage msg = null;
  private String msgID = null;
  private String usrMsgID = null;

  private static class XclMsgImage implements Serializable
  {
    static final long serialVersionUID = 1340751110086727700L;
    private final String msgID;
    private final String usrMsgID;
    private final String plType;
    private final String initiator;
    private final byte[] payload;

    private XclMsgImage(String msgID, String usrMsgID,
                        String plType, String initiator, byte[] payload)
    {
      this.msgID     = msgID;
      this.usrMsgID  = usrMsgID;
      this.plType    = plType;
      this.initiator = initiator;
      this.payload   = payload;
    }

    private XclMsgImage(XclMessage input)
      throws BMException
    {
      this.msgID = input.getMsgID();
      this.usrMsgID = input.getUsrMsgID();
      BizProcMessage msg = input.getMessage();
      if (msg == null)
      {
        this.plType = "nil";
        this.payload = null;
        this.initiator = "[----]B1iP_Xcellerator";
      }
      else
      {
        this.plType = msg.getPayloadType();
        this.payload = msg.getMSGPayload();
        this.initiator = msg.getInitiator();
      }
    }

    private XclMessage getMessage()
      throws BMException
    {
      BizProcMessage msg = new BizProcMessage(this.payload, this.plType);
      String tmp = "[----]B1iP_Xcellerator";

      if ((this.initiator != null) && (this.initiator.length() > 0))
        tmp = this.initiator;
      msg.setInitiator(tmp);
      msg.setPrivilegedProperty("xcm.msgid", this.msgID);
      msg.setPrivilegedProperty("xcm.usrmsgid", this.usrMsgID);

      return new XclMessage(msg, true);
    }
  }

  /**
   * Standard Constructor
   */
  public XclMessage()
  {
  }

  /**
   * Create an XclMessage from a BizProcMessage and add
   * the needed logging properties. A new MsgID will be created
   * if it was not already preset in the BizProcMessage
   *
   * @param msg the Message to be used
   * @param preserveMsgID preserve MessageID from BizProcessorMessage,
   *        if not present, create a new one
   */
  public XclMessage(BizProcMessage msg, boolean preserveMsgID)
  {
    setMessage(msg, preserveMsgID);
  }

  /**
   * Add the BizProcMessage to the XclMessage
   *
   * @param msg the message to be used
   * @param preserveMsgID preserve MessageID from BizProcessorMessage,
   *        if not present, create a new one
   */
  synchronized public void setMessage(BizProcMessage msg,
                                      boolean preserveMsgID)
  {
    this.msg = msg;
    msgID  = msg.getProperty("xcm.msgid");

    boolean genID = false;

    if (msgID == null)
      genID = true;
    else
    {
      if (msgID.length() == 0)
        genID = true;
      else if (!preserveMsgID)
        genID = true;
    }

    if (genID)
    {
      msgID = PseudoGUID.getPseudoGUIDSequenceKey();
      msg.setProperty("xcm.msgid", msgID);
    }

    usrMsgID = msg.getProperty("xcm.usrmsgid");
  }

  /**
   * @return MessageID
   */
  synchronized public String getMsgID()
  {
    return msgID;
  }

  /**
   * @return UserMessageID
   */
  synchronized public String getUsrMsgID()
  {
    return usrMsgID;
  }

  /**
   * @param usrMsgID UserMessageID
   */
  synchronized public void setUsrMsgID(String usrMsgID)
  {
    this.usrMsgID = usrMsgID;
  }

  /**
   * Retrieve the BizProcMessage instance in this XclMessage
   *
   * @return BizProcessor message
   */
  synchronized public BizProcMessage getMessage()
  {
    if (this.msg == null)
      this.msg = new BizProcMessage();

    return this.msg;
  }

  /**
   * Serialize XclMessage
   *
   * @return bytearray with all XclMessage content
   */
  synchronized public byte[] serialize()
    throws XcelleratorException
  {
    try
    {
      ByteArrayOutputStream ostr = new ByteArrayOutputStream();
      ObjectOutputStream oostr = new ObjectOutputStream(ostr);
      XclMsgImage img = new XclMsgImage(this);

      oostr.writeObject((Object) img);

      return ostr.toByteArray();
    }
    catch (BMException ex)
    {
      throw new XcelleratorException(ex);
    }
    catch (IOException ex)
    {
      throw new XcelleratorException(ex);
    }
  }

  /**
   * Create an XcLMessage from a byte array presented as 
   * OutputStream of an XclMessage instance
   *
   * @param data the byte stream
   * @return XclMessage instance
   */
  public static XclMessage createFromBytes(byte[] data)
    throws XcelleratorException
  {
    try
    {
      ByteArrayInputStream istr = new ByteArrayInputStream(data);
      ObjectInputStream oistr = new ObjectInputStream(istr)
      {
        protected Class<?> resolveClass(ObjectStreamClass desc)
          throws IOException, ClassNotFoundException
        {
          String name = desc.getName();

          if (!name.equals(XclMsgImage.class.getName()) &&
              !name.equals("[B") &&
              !name.equals("java.lang.String"))
            throw new InvalidClassException(name,
                                            "unexpected class in message image");

          return super.resolveClass(desc);
        }
      };
      XclMsgImage msgImg = (XclMsgImage) oistr.readObject();

      return msgImg.getMessage();
    }
    catch (ClassNotFoundException ex)
    {
      throw new XcelleratorException(ex);
    }
    catch (BMException ex)
    {
      throw new XcelleratorException(ex);
    }
    catch (IOException ex)
    {
      throw new XcelleratorException(ex);
    }
  }
}
