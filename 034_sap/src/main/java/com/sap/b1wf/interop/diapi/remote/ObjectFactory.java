/*
 * Registers the JAXB element declarations and bean factory for the remote DI service's data
 * contracts. The JAXB runtime finds the @XmlElementDecl methods through @XmlRegistry. Each method
 * returns a JAXBElement whose QName repeats the namespace and name of its own annotation. Fields
 * of CompanyInfo, CommandInfo and DIOperationResult are declared in the DC namespace. The
 * operation parameters and results are declared in TEMPURI. The no-argument createCommandInfo only
 * builds an empty bean, while its one-argument overload wraps an existing bean as the commandInfo
 * element.
 */
package com.sap.b1wf.interop.diapi.remote;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB registry of the web-kit server's beans: creates them and declares the elements their JAXBElement fields
 * refer to.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Namespace of the member elements of the data-contract beans. Every CompanyInfo, CommandInfo
     * and DIOperationResult string field below is declared under it, so each local name appears
     * only once in this namespace.
     */
    private static final String DC = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract";

    /**
     * Namespace of the top-level operation elements: the commandInfo and companyConnectInfo
     * parameters and the nine operation results.
     */
    private static final String TEMPURI = "http://tempuri.org/";

    /**
     * Plain bean factory used by JAXB and by callers. It builds an empty CommandInfo and sets no
     * element name; for that, use createCommandInfo(CommandInfo).
     */
    public CommandInfo createCommandInfo() {
        return new CommandInfo();
    }

    /**
     * Every declaration below follows one pattern: the annotation's namespace and name, and the
     * QName passed to the JAXBElement, must stay identical. If they differ, the element written on
     * marshalling no longer matches the one JAXB resolves on unmarshalling.
     */
    @XmlElementDecl(namespace = DC, name = "AddonIdentifier")
    public JAXBElement<String> createCompanyInfoAddonIdentifier(String value) {
        return new JAXBElement<String>(new QName(DC, "AddonIdentifier"), String.class, value);
    }

    @XmlElementDecl(namespace = DC, name = "CompanyPassword")
    public JAXBElement<String> createCompanyInfoCompanyPassword(String value) {
        return new JAXBElement<String>(new QName(DC, "CompanyPassword"), String.class, value);
    }

    @XmlElementDecl(namespace = DC, name = "CompanyUsername")
    public JAXBElement<String> createCompanyInfoCompanyUsername(String value) {
        return new JAXBElement<String>(new QName(DC, "CompanyUsername"), String.class, value);
    }

    @XmlElementDecl(namespace = DC, name = "DatabaseName")
    public JAXBElement<String> createCompanyInfoDatabaseName(String value) {
        return new JAXBElement<String>(new QName(DC, "DatabaseName"), String.class, value);
    }

    @XmlElementDecl(namespace = DC, name = "DatabasePassword")
    public JAXBElement<String> createCompanyInfoDatabasePassword(String value) {
        return new JAXBElement<String>(new QName(DC, "DatabasePassword"), String.class, value);
    }

    @XmlElementDecl(namespace = DC, name = "DatabaseServer")
    public JAXBElement<String> createCompanyInfoDatabaseServer(String value) {
        return new JAXBElement<String>(new QName(DC, "DatabaseServer"), String.class, value);
    }

    @XmlElementDecl(namespace = DC, name = "DatabaseType")
    public JAXBElement<String> createCompanyInfoDatabaseType(String value) {
        return new JAXBElement<String>(new QName(DC, "DatabaseType"), String.class, value);
    }

    @XmlElementDecl(namespace = DC, name = "DatabaseUsername")
    public JAXBElement<String> createCompanyInfoDatabaseUsername(String value) {
        return new JAXBElement<String>(new QName(DC, "DatabaseUsername"), String.class, value);
    }

    @XmlElementDecl(namespace = DC, name = "LicenseServer")
    public JAXBElement<String> createCompanyInfoLicenseServer(String value) {
        return new JAXBElement<String>(new QName(DC, "LicenseServer"), String.class, value);
    }

    @XmlElementDecl(namespace = DC, name = "SLDServer")
    public JAXBElement<String> createCompanyInfoSLDServer(String value) {
        return new JAXBElement<String>(new QName(DC, "SLDServer"), String.class, value);
    }

    /**
     * CommandInfo's three string elements carry the service name, the command name and its data as
     * plain strings. Any structure inside CommandData is left to the caller.
     */
    @XmlElementDecl(namespace = DC, name = "CommandData")
    public JAXBElement<String> createCommandInfoCommandData(String value) {
        return new JAXBElement<String>(new QName(DC, "CommandData"), String.class, value);
    }

    @XmlElementDecl(namespace = DC, name = "CommandName")
    public JAXBElement<String> createCommandInfoCommandName(String value) {
        return new JAXBElement<String>(new QName(DC, "CommandName"), String.class, value);
    }

    @XmlElementDecl(namespace = DC, name = "ServiceName")
    public JAXBElement<String> createCommandInfoServiceName(String value) {
        return new JAXBElement<String>(new QName(DC, "ServiceName"), String.class, value);
    }

    /**
     * Message and Result are the only declared members of DIOperationResult, and both are plain
     * strings.
     */
    @XmlElementDecl(namespace = DC, name = "Message")
    public JAXBElement<String> createDIOperationResultMessage(String value) {
        return new JAXBElement<String>(new QName(DC, "Message"), String.class, value);
    }

    @XmlElementDecl(namespace = DC, name = "Result")
    public JAXBElement<String> createDIOperationResultResult(String value) {
        return new JAXBElement<String>(new QName(DC, "Result"), String.class, value);
    }

    /**
     * Wraps a CommandInfo bean under the commandInfo element of TEMPURI, which is the element form
     * in which a command is passed to the service.
     */
    @XmlElementDecl(namespace = TEMPURI, name = "commandInfo")
    public JAXBElement<CommandInfo> createCommandInfo(CommandInfo value) {
        return new JAXBElement<CommandInfo>(new QName(TEMPURI, "commandInfo"), CommandInfo.class, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "companyConnectInfo")
    public JAXBElement<CompanyInfo> createCompanyConnectInfo(CompanyInfo value) {
        return new JAXBElement<CompanyInfo>(new QName(TEMPURI, "companyConnectInfo"), CompanyInfo.class, value);
    }

    /**
     * All nine result elements wrap the same DIOperationResult type, so the QName's local name is
     * the only thing that tells which operation a result answers.
     */
    @XmlElementDecl(namespace = TEMPURI, name = "doCommandResult")
    public JAXBElement<DIOperationResult> createDoCommandResult(DIOperationResult value) {
        return new JAXBElement<DIOperationResult>(new QName(TEMPURI, "doCommandResult"), DIOperationResult.class, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "doQueryResult")
    public JAXBElement<DIOperationResult> createDoQueryResult(DIOperationResult value) {
        return new JAXBElement<DIOperationResult>(new QName(TEMPURI, "doQueryResult"), DIOperationResult.class, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "endTransactionResult")
    public JAXBElement<DIOperationResult> createEndTransactionResult(DIOperationResult value) {
        return new JAXBElement<DIOperationResult>(new QName(TEMPURI, "endTransactionResult"), DIOperationResult.class, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "getCompanyDateResult")
    public JAXBElement<DIOperationResult> createGetCompanyDateResult(DIOperationResult value) {
        return new JAXBElement<DIOperationResult>(new QName(TEMPURI, "getCompanyDateResult"), DIOperationResult.class, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "getCompanyTimeResult")
    public JAXBElement<DIOperationResult> createGetCompanyTimeResult(DIOperationResult value) {
        return new JAXBElement<DIOperationResult>(new QName(TEMPURI, "getCompanyTimeResult"), DIOperationResult.class, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "getDBServerDateResult")
    public JAXBElement<DIOperationResult> createGetDBServerDateResult(DIOperationResult value) {
        return new JAXBElement<DIOperationResult>(new QName(TEMPURI, "getDBServerDateResult"), DIOperationResult.class, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "getDBServerTimeResult")
    public JAXBElement<DIOperationResult> createGetDBServerTimeResult(DIOperationResult value) {
        return new JAXBElement<DIOperationResult>(new QName(TEMPURI, "getDBServerTimeResult"), DIOperationResult.class, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "loginResult")
    public JAXBElement<DIOperationResult> createLoginResult(DIOperationResult value) {
        return new JAXBElement<DIOperationResult>(new QName(TEMPURI, "loginResult"), DIOperationResult.class, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "logoutResult")
    public JAXBElement<DIOperationResult> createLogoutResult(DIOperationResult value) {
        return new JAXBElement<DIOperationResult>(new QName(TEMPURI, "logoutResult"), DIOperationResult.class, value);
    }

    @XmlElementDecl(namespace = TEMPURI, name = "startTransactionResult")
    public JAXBElement<DIOperationResult> createStartTransactionResult(DIOperationResult value) {
        return new JAXBElement<DIOperationResult>(new QName(TEMPURI, "startTransactionResult"), DIOperationResult.class, value);
    }
}
