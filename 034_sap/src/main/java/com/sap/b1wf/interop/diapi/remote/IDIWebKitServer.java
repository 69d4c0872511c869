/*
 * Declares the SOAP operations of the remote DI web service as a JAX-WS endpoint interface, from
 * which the runtime builds a client proxy. Each call is sent in wrapped style: the proxy copies
 * the Java arguments into the bean named by @RequestWrapper and marshals it under the root element
 * given by localName, with the matching SOAP action. The reply is unmarshalled into the
 * @ResponseWrapper bean, and that bean's single result field becomes the returned
 * DIOperationResult. Login and logout take a CompanyInfo, the other operations take a CommandInfo,
 * and endTransaction also takes a BoWfTransOpt.
 */
package com.sap.b1wf.interop.diapi.remote;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://tempuri.org/", name = "IDIWebKitServer")
@XmlSeeAlso({ObjectFactory.class})
public interface IDIWebKitServer {


    /**
     * 
     * @param commandInfo
     * @return
     *     returns DIOperationResult
     */
    @WebMethod(operationName = "doCommand", action = "http://tempuri.org/IDIWebKitServer/doCommand")
    @WebResult(name = "doCommandResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "doCommand", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.DoCommand")
    @ResponseWrapper(localName = "doCommandResponse", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.DoCommandResponse")
    public DIOperationResult doCommand(
        @WebParam(name = "commandInfo", targetNamespace = "http://tempuri.org/")
        CommandInfo commandInfo);

    /**
     * 
     * @param companyConnectInfo
     * @return
     *     returns DIOperationResult
     */
    @WebMethod(operationName = "login", action = "http://tempuri.org/IDIWebKitServer/login")
    @WebResult(name = "loginResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "login", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.Login")
    @ResponseWrapper(localName = "loginResponse", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.LoginResponse")
    public DIOperationResult login(
        @WebParam(name = "companyConnectInfo", targetNamespace = "http://tempuri.org/")
        CompanyInfo companyConnectInfo);

    /**
     * 
     * @param companyConnectInfo
     * @return
     *     returns DIOperationResult
     */
    @WebMethod(operationName = "logout", action = "http://tempuri.org/IDIWebKitServer/logout")
    @WebResult(name = "logoutResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "logout", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.Logout")
    @ResponseWrapper(localName = "logoutResponse", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.LogoutResponse")
    public DIOperationResult logout(
        @WebParam(name = "companyConnectInfo", targetNamespace = "http://tempuri.org/")
        CompanyInfo companyConnectInfo);

    /**
     * 
     * @param endTransType
     * @param commandInfo
     * @return
     *     returns DIOperationResult
     */
    @WebMethod(operationName = "endTransaction", action = "http://tempuri.org/IDIWebKitServer/endTransaction")
    @WebResult(name = "endTransactionResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "endTransaction", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.EndTransaction")
    @ResponseWrapper(localName = "endTransactionResponse", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.EndTransactionResponse")
    public DIOperationResult endTransaction(
        @WebParam(name = "endTransType", targetNamespace = "http://tempuri.org/")
        BoWfTransOpt endTransType,
        @WebParam(name = "commandInfo", targetNamespace = "http://tempuri.org/")
        CommandInfo commandInfo);

    /**
     * 
     * @param commandInfo
     * @return
     *     returns DIOperationResult
     */
    @WebMethod(operationName = "startTransaction", action = "http://tempuri.org/IDIWebKitServer/startTransaction")
    @WebResult(name = "startTransactionResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "startTransaction", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.StartTransaction")
    @ResponseWrapper(localName = "startTransactionResponse", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.StartTransactionResponse")
    public DIOperationResult startTransaction(
        @WebParam(name = "commandInfo", targetNamespace = "http://tempuri.org/")
        CommandInfo commandInfo);

    /**
     * 
     * @param commandInfo
     * @return
     *     returns DIOperationResult
     */
    @WebMethod(operationName = "doQuery", action = "http://tempuri.org/IDIWebKitServer/doQuery")
    @WebResult(name = "doQueryResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "doQuery", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.DoQuery")
    @ResponseWrapper(localName = "doQueryResponse", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.DoQueryResponse")
    public DIOperationResult doQuery(
        @WebParam(name = "commandInfo", targetNamespace = "http://tempuri.org/")
        CommandInfo commandInfo);

    /**
     * 
     * @param commandInfo
     * @return
     *     returns DIOperationResult
     */
    @WebMethod(operationName = "getDBServerDate", action = "http://tempuri.org/IDIWebKitServer/getDBServerDate")
    @WebResult(name = "getDBServerDateResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "getDBServerDate", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.GetDBServerDate")
    @ResponseWrapper(localName = "getDBServerDateResponse", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.GetDBServerDateResponse")
    public DIOperationResult getDBServerDate(
        @WebParam(name = "commandInfo", targetNamespace = "http://tempuri.org/")
        CommandInfo commandInfo);

    /**
     * 
     * @param commandInfo
     * @return
     *     returns DIOperationResult
     */
    @WebMethod(operationName = "getDBServerTime", action = "http://tempuri.org/IDIWebKitServer/getDBServerTime")
    @WebResult(name = "getDBServerTimeResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "getDBServerTime", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.GetDBServerTime")
    @ResponseWrapper(localName = "getDBServerTimeResponse", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.GetDBServerTimeResponse")
    public DIOperationResult getDBServerTime(
        @WebParam(name = "commandInfo", targetNamespace = "http://tempuri.org/")
        CommandInfo commandInfo);

    /**
     * 
     * @param commandInfo
     * @return
     *     returns DIOperationResult
     */
    @WebMethod(operationName = "getCompanyDate", action = "http://tempuri.org/IDIWebKitServer/getCompanyDate")
    @WebResult(name = "getCompanyDateResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "getCompanyDate", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.GetCompanyDate")
    @ResponseWrapper(localName = "getCompanyDateResponse", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.GetCompanyDateResponse")
    public DIOperationResult getCompanyDate(
        @WebParam(name = "commandInfo", targetNamespace = "http://tempuri.org/")
        CommandInfo commandInfo);

    /**
     * 
     * @param commandInfo
     * @return
     *     returns DIOperationResult
     */
    @WebMethod(operationName = "getCompanyTime", action = "http://tempuri.org/IDIWebKitServer/getCompanyTime")
    @WebResult(name = "getCompanyTimeResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "getCompanyTime", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.GetCompanyTime")
    @ResponseWrapper(localName = "getCompanyTimeResponse", targetNamespace = "http://tempuri.org/", className = "com.sap.b1wf.interop.diapi.remote.GetCompanyTimeResponse")
    public DIOperationResult getCompanyTime(
        @WebParam(name = "commandInfo", targetNamespace = "http://tempuri.org/")
        CommandInfo commandInfo);

}
