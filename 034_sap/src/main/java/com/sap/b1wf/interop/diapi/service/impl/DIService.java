/*
 * Sends one command to the DIWebKit server and turns its XML reply into an object. invokeDiService
 * marshals the first parameter to XML with xsMarshal and wraps it in a CommandInfo with the
 * service name, command name and client stub. It then calls doCommand on the company's server
 * client while holding the stub as a lock, and unmarshals the reply with the restricted
 * xsUnmarshal. A reply whose root element maps to no known class is parsed generically into
 * GeneralData, GeneralDataParams or GeneralCollectionParams. setCompany and setClientStub must
 * both be called before the first invocation.
 */
package com.sap.b1wf.interop.diapi.service.impl;

import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.interop.diapi.Company;
import com.sap.b1wf.interop.diapi.bo.impl.DIDataConverter;
import com.sap.b1wf.interop.diapi.bo.impl.GeneralCollectionParams;
import com.sap.b1wf.interop.diapi.bo.impl.GeneralData;
import com.sap.b1wf.interop.diapi.bo.impl.GeneralDataParams;
import com.sap.b1wf.interop.diapi.bo.impl.UDOElement;
import com.sap.b1wf.interop.diapi.remote.CommandInfo;
import com.sap.b1wf.interop.diapi.remote.DIOperationResult;
import com.sap.b1wf.interop.diapi.remote.IDIWebKitServer;
import com.sap.b1wf.interop.diapi.remote.ObjectFactory;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.io.xml.XmlFriendlyReplacer;
import com.thoughtworks.xstream.mapper.CannotResolveClassException;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;

/**
 * Base class to provide the DIWebKit java side support: xml serialization, deserialization and service invoking.
 *
 */
public class DIService {
    /**
     * Sent in every CommandInfo and used as the monitor in invokeDiService, so commands that lock
     * the same Integer object run one at a time; a null stub makes the synchronized block throw
     * NullPointerException.
     */
    protected Integer _clientStub;
    /**
     * Writes request parameters; it gets a new per-UDO alias at call time, so its mappings change
     * as calls are made.
     */
    protected XStream xsMarshal;
    /**
     * Reads replies; the constructor limits it to the permitted types listed there.
     */
    protected XStream xsUnmarshal;
    /**
     * Builds the CommandInfo and the wrapped element values it holds.
     */
    protected ObjectFactory fact;
    /**
     * Source of the DIWebKit server client; invokeDiService reads it on every call and fails if it
     * is unset.
     */
    protected Company company;

    /**
     * Default constructor, sets up the xml marshaller and unmarshaller
     */
    public DIService() {
        // With "$" and "_" as their own replacements, dollar signs and underscores in names are
        // written unchanged instead of being escaped in XStream's default way.
        XmlFriendlyReplacer replacer = new XmlFriendlyReplacer("$", "_");
        xsMarshal = new XStream(new DomDriver("UTF-8", replacer));
        xsUnmarshal = new XStream();
        // Both instances get the same converter, annotation processing and package alias, so
        // request and reply element names follow one mapping.
        xsMarshal.registerConverter(new DIDataConverter());
        xsUnmarshal.registerConverter(new DIDataConverter());
        xsMarshal.autodetectAnnotations(true);
        xsUnmarshal.autodetectAnnotations(true);
        // Classes under the bo package are written and read under their name relative to that
        // package instead of their fully qualified name.
        xsMarshal.aliasPackage("", "com.sap.b1wf.interop.diapi.bo");
        xsUnmarshal.aliasPackage("", "com.sap.b1wf.interop.diapi.bo");
        // NONE first clears every permission, so only the types added on the following lines can
        // be unmarshalled and any other type makes fromXML throw.
        xsUnmarshal.addPermission(NoTypePermission.NONE);
        xsUnmarshal.addPermission(NullPermission.NULL);
        xsUnmarshal.addPermission(PrimitiveTypePermission.PRIMITIVES);
        xsUnmarshal.addPermission(ArrayTypePermission.ARRAYS);
        xsUnmarshal.allowTypes(new Class[] { String.class, Date.class, BigDecimal.class, BigInteger.class });
        xsUnmarshal.allowTypeHierarchy(Collection.class);
        xsUnmarshal.allowTypeHierarchy(Map.class);
        // The "**" wildcard admits the bo package and all of its subpackages.
        xsUnmarshal.allowTypesByWildcard(new String[] { "com.sap.b1wf.interop.diapi.bo.**" });
        fact = new ObjectFactory();
    }

    /**
     * get interop client stub instance for service invoking.
     * 
     * @return
     */
    Integer getClientStub() {
        // Package-private; its value is copied into each CommandInfo and also serves as the lock
        // object.
        return _clientStub;
    }

    /**
     * set interop client stub instance.
     * 
     * @param _clientStub
     */
    public void setClientStub(Integer _clientStub) {
        this._clientStub = _clientStub;
    }

    /**
     * get the company instance the service client connect to
     * 
     * @return
     */
    public Company getCompany() {
        return company;
    }

    /**
     * set the company instance the service client connect to
     * 
     * @param company
     */
    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * invoke a command of a DIWebKit service.
     * 
     * @param service
     *            name of the service to invoke, for example CompanyService
     * @param command
     *            the command name of the service, for example "Close"
     * @param commandCode
     *            the integer command code, used for logging and error reporting
     * @param paramArray
     *            the serializable object instance used as parameter to invoke the service; only the first one is sent
     * 
     * @return the deserialized result, or null if there is none or it cannot be deserialized
     */
    protected <T> T invokeDiService(String service, String command, int commandCode, Object... paramArray) {

        // The log reports the full parameter count, although only the first parameter is ever
        // sent.
        LogHelper.getInstance().logInfo(
            DIService.class,
            "invokeDiService",
            String.format("invoke(service=%s,command=%s,commandCode=%d, param count=%d)", service, command, commandCode,
                null == paramArray ? 0 : paramArray.length));

        try {
            Object param = null;
            // With no parameter, for example from getList, the command data stays an empty string
            // rather than null.
            String request = "";
            // Any parameters after the first are ignored.
            if (paramArray.length > 0) {
                param = paramArray[0];
            }
            StringWriter sw = new StringWriter();
            // A UDOElement is written under its own root name; all GeneralData instances share one
            // class, so every call re-aliases that class before marshalling.
            if (param instanceof UDOElement) {
                UDOElement udo = (UDOElement) param;
                xsMarshal.alias(udo.getRootName(), param.getClass());
            }
            if (param != null) {
                xsMarshal.toXML(param, sw);
                request = sw.toString();
            }

            // A fresh server client is fetched from company on each call, so a connection that
            // company replaces is picked up automatically.
            IDIWebKitServer serverClient = company.getDiWebKitServer().getBasicHttpBindingIDIWebKitServer();
            CommandInfo commandInfo = fact.createCommandInfo();
            commandInfo.setServiceName(fact.createCommandInfoServiceName(service));
            commandInfo.setCommandName(fact.createCommandInfoCommandName(command));
            commandInfo.setCommandData(fact.createCommandInfoCommandData(request));
            commandInfo.setClientStub(getClientStub());

            DIOperationResult result = null;
            T output = null;
            // The request and the reading of its reply are done under the stub lock, so callers
            // sharing the stub cannot interleave.
            synchronized (getClientStub()) {
                result = serverClient.doCommand(commandInfo);
                String xml = result.getResult().getValue();
                // An error reply is unwrapped before it is thrown; for example "<Error>bad
                // key</Error>" becomes "bad key", and a missing closing tag leaves the rest as it
                // is.
                if (null != xml && xml.startsWith("<Error>")) {
                    String err = xml.substring("<Error>".length());
                    if (err.endsWith("</Error>")) {
                        err = err.substring(0, err.length() - "</Error>".length());
                    }
                    // Thrown outside the inner try, so it reaches the outer catch and leaves this
                    // method as a WFException.
                    throw new RuntimeException("DIWebKit error=" + err);
                }

                try {
                    // try to create exactly object per specific service
                    if (null != xml && !xml.isEmpty()) {
                        // The cast is unchecked; a reply of a different type only fails where the
                        // caller assigns the result.
                        output = (T) xsUnmarshal.fromXML(xml);
                    }
                } catch (CannotResolveClassException e) {

                    // if create object failed, the UDO/UDT object is specific to the solution and the library
                    // cannot predefine it, so use the generic GeneralData/GeneralDataParams
                    // or GeneralCollectionParams to parse the result.

                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Runs inside the catch block, so exceptions from this fallback skip the sibling
                // catch below and become a WFException. DOCTYPE declarations in the reply are
                // rejected.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                DocumentBuilder parser = factory.newDocumentBuilder();
                // Java's UTF-16 encoding prefixes a byte order mark, from which the parser detects
                // how to decode the bytes.
                Document doc = parser.parse(new ByteArrayInputStream(xml.getBytes("UTF-16")));
                String tag = doc.getDocumentElement().getNodeName();
                // The root tag picks the generic type: a root named "MyUdoParams" with a parameter
                // sent gives GeneralDataParams("MyUdoParams"), and a root named "MyUdo" gives
                // GeneralData("MyUdo").
                if (tag.endsWith("Params")) {
                    // No parameter means a list command such as GetList, whose reply is read as a
                    // collection.
                    if (param == null) {
                        GeneralCollectionParams cp = new GeneralCollectionParams(tag);
                        // Only the first child of the root is rebuilt as XML, through outterXml,
                        // and then deserialized.
                        cp.deserialize(outterXml(doc.getDocumentElement().getFirstChild()));
                        output = (T) cp;
                    }
                    else {
                        GeneralDataParams cp = new GeneralDataParams(tag);
                        cp.deserialize(xml);
                        output = (T) cp;
                    }
                } else {
                    GeneralData cp = new GeneralData(tag);
                    cp.deserialize(xml);
                    output = (T) cp;

                }
                } catch (Exception  e) {
                    // Any other exception thrown while unmarshalling leaves the result null and is
                    // logged as a warning instead of failing the call.
                    output = null;
                    LogHelper.getInstance().logWarning(DIService.class, WFError.UnmarshalXmlToObjectError, e.getMessage());
                }
            }

            LogHelper.getInstance().logDebug(DIService.class, "invokeDiService",
                    "Result of invokeDiService is %s, result class=%s", output == null ? null : output.toString(),
                    output == null ? null : output.getClass().getName());
            return output;

        } catch (Exception e) {
            // Every failure, including a server error reply, ends up as an InvokeDIServiceError
            // that carries the service, command, code, parameter count and cause message.
            throw new WFException(WFError.InvokeDIServiceError, service, command, commandCode, null == paramArray ? 0
                : paramArray.length, e.getMessage());
        }

    }

    @Override
    public String toString() {
        StringBuilder bld = new StringBuilder();
        // For example "DIService, class=...GeneralService;ClientStub=5".
        bld.append("DIService, class=" + getClass().getName() + ";");
        bld.append("ClientStub=" + _clientStub);
        return bld.toString();
    }

    /**
     * get the outer xml of a xml node.
     * 
     * @param node
     * @return
     */
    public String outterXml(Node node) {
        // Uses the DOM Level 3 Load and Save feature of the node's own document to serialize its
        // children.
        DOMImplementationLS lsImpl = (DOMImplementationLS) node.getOwnerDocument().getImplementation()
            .getFeature("LS", "3.0");
        LSSerializer lsSerializer = lsImpl.createLSSerializer();
        // Each child is serialized without an XML declaration, so the pieces can be joined.
        lsSerializer.getDomConfig().setParameter("xml-declaration", false);
        NodeList childNodes = node.getChildNodes();
        StringBuilder sb = new StringBuilder();
        // The enclosing tags carry only the node name; for example a node Row holding <A>1</A>
        // yields "<Row><A>1</A></Row>".
        sb.append("<");
        sb.append(node.getNodeName());
        sb.append(">");
        for (int i = 0; i < childNodes.getLength(); i++) {
            sb.append(lsSerializer.writeToString(childNodes.item(i)));
        }
        sb.append("</");
        sb.append(node.getNodeName());
        sb.append(">");
        return sb.toString();
    }
}
