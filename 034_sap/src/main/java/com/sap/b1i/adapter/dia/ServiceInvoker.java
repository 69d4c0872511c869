/*
 * Builds and calls service objects through a JCOContext. It fetches the company service from the
 * context's company, then obtains either a general service by service code or a business service
 * by enum constant wrapped in a class of the service's name. Finally it calls a method on that
 * object with parameters built from XML. The service object is kept in srvObj between calls:
 * invoke and getDataInterface always replace it, invokeDoCommand creates it only when it is null,
 * and invokeUpdate uses it as it is. So invokeUpdate relies on one of the others having run first
 * on the same instance.
 */
package com.sap.b1i.adapter.dia;

import java.util.ArrayList;
import java.util.List;

/**
 * Invokes DI API company services through the JCo context.
 */
class ServiceInvoker
{

  /**
   * Parameters in the order they are passed; invoke converts them in this same order, and
   * getParameter reads only the first.
   */
  private List paramList = new ArrayList();
  private String serviceName;
  private String methodName;
  private String assetDocumentServiceType;
  private String serviceCode;
  

  private Parameter[] getParamsArray()
  {
    return (Parameter[]) paramList.toArray(new Parameter[0]);
  }


  void addParameter(Parameter param)
  {
    paramList.add(param);
  }


  void clearParameters()
  {
    paramList.clear();
  }


  String getMethodName()
  {
    return methodName;
  }


  void setMethodName(String methodName)
  {
    this.methodName = methodName;
  }


  String getServiceName()
  {
    return serviceName;
  }


  void setServiceName(String serviceName)
  {
    if (Utilities.BasicUtilities.isAssetDocumentServiceType(serviceName))
    {
		assetDocumentServiceType = serviceName;
		serviceName = "AssetDocumentService";
    }
    this.serviceName = serviceName;
  }


  boolean isGeneralServiceCall()
  {
    return "GeneralService".equals(serviceName);
  }


  private Integer getBusinessServiceEnumVale(JCOContext jcoCtx, String serviceName)
  {
    // The constant read is ServiceTypes_ followed by the stored asset type when one is set,
    // otherwise by the given name; for example, service name X reads ServiceTypes_X. The
    // serviceName argument is ignored in the asset case.
    if (assetDocumentServiceType != null && assetDocumentServiceType.length() > 0)
    {
      return (Integer) jcoCtx.getStaticField("com.sap.smb.sbo.api.SBOCOMConstants", "ServiceTypes_" + assetDocumentServiceType);
    }
    else
    {
      return (Integer) jcoCtx.getStaticField("com.sap.smb.sbo.api.SBOCOMConstants", "ServiceTypes_" + serviceName);
    }
  }


  Object srvObj = null;

  Object invoke(ConcreteDIJCO funcCaller)
  {
    JCOContext jcoCtx = funcCaller.getJcoContext();
    Object companyService = getCompanyService(jcoCtx);
    srvObj = getServiceObject(jcoCtx, companyService);
    Parameter[] params = getParamsArray();
    Object[] paramObjects = new Object[params.length];
    String[] paramClassNames = new String[params.length];
    // For each parameter, its interface name becomes the declared type and its XML becomes the
    // object, keeping both arrays index-aligned for the reflective call.
    for (int i = 0; i < params.length; i++)
    {
      paramClassNames[i] = params[i].getCompleteInterfaceName();
      paramObjects[i] = getDataInterfaceFromXMLString(jcoCtx, srvObj, params[i].getCompleteClassName(), params[i].getXmlString());
    }

    return jcoCtx.invoke(srvObj, getMethodName(), paramObjects, paramClassNames);
  }


  Object invokeUpdate(ConcreteDIJCO funcCaller, Object bizObj, String paramType, String paramXmlValue)
  {
    JCOContext jcoCtx = funcCaller.getJcoContext();
    // The business object is first filled in place from the XML, and the call's own result is
    // discarded; the object is then passed to the service method under the given parameter type.
    jcoCtx.invoke(bizObj, "fromXMLString", new Object[]
    { paramXmlValue }, new String[]
    { String.class.getName() });
    return jcoCtx.invoke(srvObj, getMethodName(), new Object[]
    { bizObj }, new String[]
    { paramType });
  }


  Object invokeDoCommand(ConcreteDIJCO funcCaller, Object param, String command)
  {
    JCOContext jcoCtx = funcCaller.getJcoContext();
    if (srvObj == null)
    {
      Object companyService = getCompanyService(jcoCtx);
      srvObj = getServiceObject(jcoCtx, companyService);
    }

    return jcoCtx.invoke(srvObj, "doCommand", new Object[]
    { param, shiftCommand(command) }, new String[]
    { "com.sap.smb.sbo.api.IGeneralData", String.class.getName() });
  }


  String shiftCommand(String cmd)
  {
    // Null and empty strings are returned unchanged. Otherwise only the first character is
    // upper-cased, so "add" becomes "Add" and "aDD" becomes "ADD".
    if (cmd == null || cmd.length() == 0)
    {
      return cmd;
    }
    char[] chars = cmd.toCharArray();
    if (Character.isLowerCase(chars[0]))
      chars[0] = Character.toUpperCase(chars[0]);

    return new String(chars);
  }


  private Object getDataInterfaceFromXMLString(JCOContext jcoCtx, Object srvObj, String completeClassName, String xmlString)
  {
    // The service first parses the XML into an untyped data object, which is then wrapped in a new
    // instance of the requested class through its one-argument Object constructor.
    Object interimObj = jcoCtx.invoke(srvObj, "getDataInterfaceFromXMLString", new Object[]
    { xmlString }, new String[]
    { String.class.getName() });

    return jcoCtx.newInstance(completeClassName, new Object[]
    { interimObj }, new String[]
    { Object.class.getName() });
  }


  Object getDataInterface(ConcreteDIJCO funcCaller, Integer interfaceType)
  {
    JCOContext jcoCtx = funcCaller.getJcoContext();
    Object companyService = getCompanyService(jcoCtx);
    srvObj = getServiceObject(jcoCtx, companyService);
    Object interimObj = jcoCtx.invoke(srvObj, "getDataInterface", new Object[]
    { interfaceType }, new String[]
    { Integer.class.getName() });
    return jcoCtx.newInstance("com.sap.smb.sbo.api." + Signature.getGeneralServiceDataInterfaceClassName(interfaceType), new Object[]
    { interimObj }, new String[]
    { Object.class.getName() });
  }


  private Object getServiceObject(JCOContext jcoCtx, Object companyService)
  {
    if (isGeneralServiceCall())
    {
      // A general service call needs a non-blank service code; if it is missing or blank, a
      // RuntimeException is thrown before any call on the company service.
      if (getServiceCode() != null && getServiceCode().trim().length() != 0)
        return jcoCtx.invoke(companyService, "getGeneralService", new Object[]
        { getServiceCode() }, new String[]
        { String.class.getName() });
      else
        throw new RuntimeException("No 'ServiceCode' defined as property of "
            + "BS node for GeneralService call");
    }
    else
    {
      Object interimObj = jcoCtx.invoke(companyService, "getBusinessService", new Object[]
          { getBusinessServiceEnumVale(jcoCtx, getServiceName()) }, new String[]
          { Integer.class.getName() });
      return jcoCtx.newInstance("com.sap.smb.sbo.api." + getServiceName(), new Object[]
      { interimObj }, new String[]
      { Object.class.getName() });
    }
  }


  private Object getCompanyService(JCOContext jcoCtx)
  {
    return jcoCtx.invoke(jcoCtx.getCompany(), "getCompanyService", new Object[]
    {}, new String[]
    {});
  }


  Parameter getParameter()
  {
    if (paramList.size() > 0)
    {
      return (Parameter) paramList.get(0);
    }
    else
    {
      return null;
    }
  }


  String getServiceCode()
  {
    return serviceCode;
  }


  void setServiceCode(String serviceCode)
  {
    this.serviceCode = serviceCode;
  }
}
