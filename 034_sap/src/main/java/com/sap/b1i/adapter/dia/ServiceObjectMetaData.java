/*
 * Holds four values describing a service and its data interface; they are set once through the
 * constructor and read back through getters, with no setters.
 */
package com.sap.b1i.adapter.dia;

class ServiceObjectMetaData
{
  private Integer serviceEnumValue;
  private String serviceName;
  private String serviceObjectName;
  private Integer serviceObjectDataInterfaceEnumValue;


  /**
   * Leaves every field null, so the getters return null and toString prints null in each position.
   */
  ServiceObjectMetaData()
  {}


  ServiceObjectMetaData(Integer serviceEnumValue,
                        String serviceName,
                        String serviceObjectName,
                        Integer serviceObjectDataInterfaceEnumValue)
  {
    this.serviceEnumValue = serviceEnumValue;
    this.serviceName = serviceName;
    this.serviceObjectName = serviceObjectName;
    this.serviceObjectDataInterfaceEnumValue = serviceObjectDataInterfaceEnumValue;
  }


  Integer getServiceEnumValue()
  {
    return serviceEnumValue;
  }


  Integer getServiceObjectDataInterfaceEnumValue()
  {
    return serviceObjectDataInterfaceEnumValue;
  }


  String getServiceName()
  {
    return serviceName;
  }


  String getServiceObjectName()
  {
    return serviceObjectName;
  }


  @Override
  public String toString()
  {
    // Fields are joined by single spaces inside brackets; for example, values 1, A, B and 2 give
    // [1 A B 2].
    return "[" + serviceEnumValue + " " + serviceName + " " + serviceObjectName
        + " " + serviceObjectDataInterfaceEnumValue + "]";
  }
}
