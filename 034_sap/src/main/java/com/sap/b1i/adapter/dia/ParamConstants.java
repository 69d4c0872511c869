/*
 * Names the property keys under which connection, credential, proxy and JCO settings are stored in
 * the Properties carried with each JCO call. A constant's name sometimes differs from its key
 * text.
 */
package com.sap.b1i.adapter.dia;

/**
 * Contains all property keys.
 */
public interface ParamConstants {
  public static final String JCO_PATH = "jcoPath";
  public static final String JCO_VERSION = "jcoVersion";
  public static final String B1_SERVER = "b1Server";
  public static final String LICENSE_SERVER = "licenseServer";
  public static final String SLD_SERVER = "sldServer";
  public static final String B1_COMPANY_DB = "company";
  public static final String DB_TYPE = "dbType";
  public static final String DB_USER = "dbUser";
  /**
   * DB_PASSWORD, B1_COMPANY_PASSWORD, ADDON_IDENTIFIER and PROXY_PASSWORD are dropped by
   * getPropertiesForLogger and masked in JCOSerializedObject.toString, so a new secret key must be
   * listed in both places.
   */
  public static final String DB_PASSWORD = "dbPassword";
  public static final String B1_COMPANY_USER_NAME = "userName";
  public static final String B1_COMPANY_PASSWORD = "password";
  public static final String LANGUAGE = "language";
  public static final String IS_TRUST = "isTrust";
  public static final String ADDON_IDENTIFIER = "addonIdentifier";
  public static final String AFTER_B1_2007 = "afterB12007";
  public static final String DIJCO = "DIJCO";
  public static final String DI_PROXY_HOST = "diProxyhost";
  public static final String DI_PROXY_PORT = "diProxyport";
  public static final String PROXY_HOST = "proxyHost";
  public static final String PROXY_PORT = "proxyPort";
  public static final String PROXY_USER_NAME = "proxyUser";
  public static final String PROXY_PASSWORD = "proxyPassword";

  
}
