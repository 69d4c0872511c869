package com.sap.b1wf.interop.remote;

import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.interop.diapi.remote.CompanyInfo;
import com.sap.b1wf.interop.diapi.remote.DIWebKitServer;
import com.sap.b1wf.interop.diapi.remote.ObjectFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

import javax.xml.namespace.QName;

public class Connection {

  protected CompanyInfo companyInfo = new CompanyInfo();

  protected ObjectFactory objectFactory = new ObjectFactory();

  protected boolean isConnected = false;

  /**
   * Gets a value indicating whether this instance is connected.
   * 
   * @return true if this instance is connected; otherwise, false.
   */
  public boolean isConnected() {
    return isConnected;
  }

  /**
   * Gets or sets the add-on identifier.
   * 
   * @return the add-on identifier.
   */
  public String getAddonIdentifier() {
    return companyInfo.getAddonIdentifier().getValue();
  }

  public void setAddonIdentifier(String value) {
    companyInfo.setAddonIdentifier(objectFactory.createCompanyInfoAddonIdentifier(value));
    isConnected = false;
  }

  /**
   * Gets or sets the client stub. A random one is generated if none is set.
   * 
   * @return the client stub.
   */
  public Integer getClientStub() {
    if (null == companyInfo.getClientStub()) {
      companyInfo.setClientStub(UUID.randomUUID().hashCode());
    }
    return companyInfo.getClientStub();
  }

  public void setClientStub(Integer value) {
    companyInfo.setClientStub(value);
    isConnected = false;
  }

  /**
   * Gets or sets the company password used to connect to B1.
   * 
   * @return the company password.
   */
  public String getCompanyPassword() {
    return companyInfo.getCompanyPassword().getValue();
  }

  public void setCompanyPassword(String value) {
    companyInfo.setCompanyPassword(objectFactory.createCompanyInfoCompanyPassword(value));
    isConnected = false;
  }

  /**
   * Gets or sets the company username used to connect to B1.
   * 
   * @return the company username.
   */
  public String getCompanyUsername() {
    return companyInfo.getCompanyUsername().getValue();
  }

  public void setCompanyUsername(String value) {
    companyInfo.setCompanyUsername(objectFactory.createCompanyInfoCompanyUsername(value));
    isConnected = false;
  }

  /**
   * Gets or sets the name of the database.
   * 
   * @return the name of the database.
   */
  public String getDatabaseName() {
    return companyInfo.getDatabaseName().getValue();
  }

  public void setDatabaseName(String value) {
    companyInfo.setDatabaseName(objectFactory.createCompanyInfoDatabaseName(value));
    isConnected = false;
  }

  /**
   * Gets or sets the database password.
   * 
   * @return the database password.
   */
  public String getDatabasePassword() {
    return (null == companyInfo.getDatabasePassword() ? "" : companyInfo.getDatabasePassword()
        .getValue());
  }

  public void setDatabasePassword(String value) {
    companyInfo.setDatabasePassword(objectFactory.createCompanyInfoDatabasePassword(value));
    isConnected = false;
  }

  /**
   * Gets or sets the database server.
   * 
   * @return the database server.
   */
  public String getDatabaseServer() {
    return companyInfo.getDatabaseServer().getValue();
  }

  public void setDatabaseServer(String value) {
    companyInfo.setDatabaseServer(objectFactory.createCompanyInfoDatabaseServer(value));
    isConnected = false;
  }

  /**
   * Gets or sets the type of the database.
   * 
   * @return the type of the database.
   */
  public String getDatabaseType() {
    return companyInfo.getDatabaseType().getValue();
  }

  public void setDatabaseType(String value) {
    companyInfo.setDatabaseType(objectFactory.createCompanyInfoDatabaseType(value));
    isConnected = false;
  }

  /**
   * Gets or sets the database username.
   * 
   * @return the database username.
   */
  public String getDatabaseUsername() {
    return (null == companyInfo.getDatabaseUsername() ? "" : companyInfo.getDatabaseUsername()
        .getValue());
  }

  public void setDatabaseUsername(String value) {
    companyInfo.setDatabaseUsername(objectFactory.createCompanyInfoDatabaseUsername(value));
    isConnected = false;
  }

  /**
   * Gets or sets the license server.
   * 
   * @return the license server.
   */
  public String getLicenseServer() {
    if (companyInfo.getLicenseServer() != null) {
      return companyInfo.getLicenseServer().getValue();
    } else {
      return null;
    }
  }

  public void setLicenseServer(String value) {
    companyInfo.setLicenseServer(objectFactory.createCompanyInfoLicenseServer(value));
    isConnected = false;
  }

  /**
   * Gets or sets the SLD server.
   * 
   * @return the SLD server.
   */
  public String getSLDServer() {
    if (companyInfo.getSldServer() != null) {
      return companyInfo.getSldServer().getValue();
    } else {
      return null;
    }
  }

  public void setSLDServer(String value) {
    companyInfo.setSldServer(objectFactory.createCompanyInfoSLDServer(value));
    isConnected = false;
  }

  protected String diWebKitServerAddr = "localhost";

  protected long diWebKitServerPort = 61179;

  protected Protocol diWebKitProtocol = Protocol.HTTPS;

  /**
   * Gets or sets the diWebKitHost.
   * 
   * @return the diWebKitHost.
   */
  public String getDiWebKitServerAddr() {
    if (null == diWebKitServerAddr || diWebKitServerAddr.isEmpty()) {
      return companyInfo.getDatabaseServer().getValue(); // default.
    } else {
      return diWebKitServerAddr;
    }
  }

  public void setDiWebKitServerAddr(String value) {
    diWebKitServerAddr = value;
    server = null;
    isConnected = false;
  }

  /**
   * Gets or sets the diWebKitPort.
   * 
   * @return the diWebKitPort.
   */
  public long getDiWebKitServerPort() {
    return diWebKitServerPort;
  }

  public void setDiWebKitServerPort(long port) {
    diWebKitServerPort = port;
    server = null;
    isConnected = false;
  }

  public Protocol getDiWebKitProtocol() {
    return diWebKitProtocol;
  }

  public void setDiWebKitProtocol(Protocol diWebKitProtocol) {
    this.diWebKitProtocol = diWebKitProtocol;
    this.server = null;
    this.isConnected = false;
  }

  public URL getDiWebKitServerURL() {
    URL baseUrl = DIWebKitServer.class.getResource("."); // Keep as alternative.

    URL url = null;
    try {
      url =
          new URL(baseUrl, String.format("%s://%s:%d/mex?wsdl", getDiWebKitProtocol(),
              getDiWebKitServerAddr(), getDiWebKitServerPort()));
    } catch (MalformedURLException e) {
      LogHelper.getInstance().logException(e);
      url = baseUrl; // Use alternative.
    }

    return url;
  }

  protected DIWebKitServer server = null;

  public DIWebKitServer getDiWebKitServer() {
    if (null == server) {
      URL url = getDiWebKitServerURL();

      int nMaxTryCnt = 5;
      server = null;
      while (0 < nMaxTryCnt-- && null == server) {
        try {
          server = new DIWebKitServer(url, new QName("http://tempuri.org/", "DIWebKitServer"));
        } catch (Exception ex) {
          if (0 == nMaxTryCnt) {
            throw new RuntimeException(ex);
          }

          // Wait a second and retry.
          try {
            Thread.sleep(1000);
          } catch (Exception e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
          }
        }
      }
    }
    return server;
  }
}
