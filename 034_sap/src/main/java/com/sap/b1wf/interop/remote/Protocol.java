/*
 * Defines two web protocols, each printing as its lowercase URL scheme name.
 */
package com.sap.b1wf.interop.remote;

public enum Protocol {
  HTTPS("https"), HTTP("http");

  private String enumValue;

  private Protocol(String protocol) {
    enumValue = protocol;
  }

  @Override
  public String toString() {
    return enumValue;
  }
}
