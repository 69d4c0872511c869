package com.sap.b1i.adapter.dia;

import com.sap.b1i.xcellerator.RejectedException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Contains all information to invoke the execution of a JCO
 * function and the result of this call.
 */
public class JCOSerializedObject implements Serializable {
  // The following variables can only be set inside the constructors.
  public final String cid;
  public final String cip;
  public final String fic;
  public final String tid;
  public       String sid;
  public final String version;
  public final String newState;
  public final String oldState;
  public final boolean throwException;

  private Properties prps = new Properties();
  private Throwable th = null;
  private byte[] serializedObject = null;
  private static String crlf = System.getProperty("line.separator");
  private static final long serialVersionUID = 2;

  // The classes the channel carries: this class, its properties, strings, byte arrays and the exceptions with their traces
  // and suppressed lists (whose read checks an Object[]).
  private static final ObjectInputFilter CARRIED = info -> {
    Class<?> c = info.serialClass();
    while (c != null && c.isArray()) c = c.getComponentType();
    if (c == null) return ObjectInputFilter.Status.UNDECIDED;
    return c.isPrimitive() || c == JCOSerializedObject.class || c == Properties.class || c == Hashtable.class || c == Map.Entry.class
        || c == String.class || Throwable.class.isAssignableFrom(c) || c == StackTraceElement.class
        || c == ArrayList.class || c == Object.class || c == Collections.emptyList().getClass()
        ? ObjectInputFilter.Status.ALLOWED : ObjectInputFilter.Status.REJECTED;
  };

  /**
   * Creates a JCOSerializedObject.
   * @param prps A Properties holding all parameters which the DIJCO class uses to perform
   * it's action.
   * @param object A serialized Xml object as String (passed from the FunctionCaller).
   * @param cip Id of the corresponding DIJCO object (passed from the FunctionCaller)
   * @param cid Id of the corresponding DIJCO object (passed from the FunctionCaller)
   * @param tid id for correlating local log messages with log messages of other components
   * @param fic FIC
   */
  public JCOSerializedObject(Properties prps, String object, String cip, String cid, String tid, String fic, String oldState, String newState, boolean throwException) {
    if ( prps != null ) this.prps = prps;

    if (object != null) {
      try {
        byte[] strBytes = object.getBytes("UTF-8");
        ByteArrayOutputStream bostr = new ByteArrayOutputStream();
        GZIPOutputStream gostr = new GZIPOutputStream(bostr);
        gostr.write(strBytes);
        gostr.finish();
        gostr.close();
        serializedObject = bostr.toByteArray();
      } catch (UnsupportedEncodingException ex) {
      } catch (IOException ex) { }
    }
    this.cip    = cip;
    this.cid    = cid;
    this.tid    = tid;
    this.fic    = fic;
    this.sid    = "";
    this.throwException = throwException;
    this.newState = newState;
    this.oldState = oldState;
    this.version = "4.2.12";
  }

  JCOSerializedObject(String cmd) {
    prps.setProperty("b1di.cmd", cmd);
    this.cip    = "";
    this.cid    = "";
    this.tid    = "";
    this.fic    = "";
    this.sid    = "";
    this.newState = "";
    this.oldState = "";
    this.throwException = true;
    this.version = "4.2.12";
  }

  JCOSerializedObject(Properties props, Throwable th, String oldState, String newState, boolean throwException) {
    if ( props != null ) this.prps = props;
    this.th = th;
    this.cip    = "";
    this.cid    = "";
    this.tid    = "";
    this.fic    = "";
    this.sid    = "";
    this.newState = newState;
    this.oldState = oldState;
    this.throwException = throwException;
    this.version = "4.2.12";
  }

  /*
   * Uses Java serialization, so any change to this class affects the
   * compatibility of the transmitted data with other versions.
   */
  public byte[] doSerialize() throws RemoteException {
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(bos);
      oos.writeObject(this);
      oos.close();
      bos.close();
      return bos.toByteArray();
    }
    catch (Throwable th) {
      throw new RemoteException("Serialization of transmission data failed: " + th.toString(), th);
    }
  }

  // See above
  public static JCOSerializedObject doConstruct(byte[] data) throws RemoteException {
    try {
      ByteArrayInputStream bis = new ByteArrayInputStream(data);
      ObjectInputStream ois = new ObjectInputStream(bis);
      ois.setObjectInputFilter(CARRIED);
      JCOSerializedObject obj = (JCOSerializedObject) ois.readObject();
      ois.close();
      bis.close();
      return obj;
    }
    catch (Throwable th) {
      throw new RemoteException("De-serialization of transmission data failed: " + th.toString(), th);
    }
  }

  /**
   * Returns the Properties object that is stored in this JCOSerializedObject.
   * @return The properties.
   */
  public Properties getProperties() {
    return prps;
  }
  
  public Properties getPropertiesForLogger() {
    Properties prpsForLogger = (Properties)prps.clone();
    String[] senseKeys = { ParamConstants.DB_PASSWORD, ParamConstants.B1_COMPANY_PASSWORD,
        ParamConstants.ADDON_IDENTIFIER, ParamConstants.PROXY_PASSWORD };
    for( String key : senseKeys ) {
      prpsForLogger.remove(key);
    }
    return prpsForLogger;
  }

  /**
   * Provides access to the internally stored Throwable.
   * @return The Throwable. Null means: Successful execution of the
   * DIJCO object.
   */
  public Throwable getThrowable() {
    return th;
  }

  /**
   * Returns the serialized Xml (as String), which was
   * created by DIAPI as result of a successful call.
   * @return Serialized Xml object as String.
   */
  public String getStringObject() {
    if (serializedObject == null) {
      return "";
    }
    try {
      ByteArrayInputStream bistr = new ByteArrayInputStream(serializedObject);
      GZIPInputStream gistr = new GZIPInputStream(bistr);
      ByteArrayOutputStream bostr = new ByteArrayOutputStream();
      byte[] buf = new byte[1024];
      int len;
      while ((len = gistr.read(buf)) > 0) {
        bostr.write(buf, 0, len);
      }
      gistr.close();
      return new String(bostr.toByteArray(), "UTF-8");
    } catch (IOException ex) {
      return null;
    }
  }

  /**
   * If the transaction has failed, this gives some information if this is a soft exception.
   * @return true means, it is useful to retry the transaction without user intervention. Otherwise it is false.
   */
  public boolean wasSoftException() {
    if (th == null) {
      return false;
    }
    if (th instanceof RejectedException) {
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    StringBuffer ret = new StringBuffer();
    ret.append("cid: ");
    ret.append(cid);
    ret.append(crlf);
    ret.append("cip: ");
    ret.append(cip);
    ret.append(crlf);
    ret.append("tid: ");
    ret.append(tid);
    ret.append(crlf);
    ret.append("fic: ");
    ret.append(fic);
    ret.append(crlf);
    ret.append("sid: ");
    ret.append(sid);
    ret.append(crlf);
    ret.append("version: ");
    ret.append(version);
    ret.append(crlf);
    ret.append("oldState: ");
    ret.append(oldState);
    ret.append(crlf);
    ret.append("newState: ");
    ret.append(newState);
    ret.append(crlf);
    ret.append("throwException: " + throwException);
    ret.append(crlf);
    ret.append("serializedObject (size): " + (serializedObject==null?0:serializedObject.length));
    ret.append(crlf);
    if (th != null) {
      ret.append("Throwable: ");
      ret.append(th.toString());
      ret.append(crlf);
    }
    Enumeration enu = prps.propertyNames();
    while (enu.hasMoreElements()) {
      String name = (String) enu.nextElement();
      ret.append(name);
      ret.append(": ");
      if (name.equals(ParamConstants.DB_PASSWORD) ||
          name.equals(ParamConstants.B1_COMPANY_PASSWORD) ||
          name.equals(ParamConstants.ADDON_IDENTIFIER) ||
          name.equals(ParamConstants.PROXY_PASSWORD) ) {
        ret.append("???");
      } else {
        ret.append(prps.getProperty(name));
      }
      ret.append(crlf);
    }
    return ret.toString();
  }

}
