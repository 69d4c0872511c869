package com.sap.b1i.adapter.dia;

/**
 * A JCOSerializedObject which carries a local command together with
 * an accompanying object.
 */
class LocalCmdObject extends JCOSerializedObject {
  Object obj;
  
  LocalCmdObject(String cmd, Object obj) {
    super(cmd);
    this.obj = obj;
  }
}
