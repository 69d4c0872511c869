package com.sap.b1wf.interop.exception;

public final class Errors {

  private static long s_LICENSE_STARTING = 1000000029;

  /**
   * SLD application stopped or is not running.
   */
  public static long SLD_NOT_STARTED = -1000000001L;

}
