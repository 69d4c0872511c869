/*
 * Builds JAX-WS client proxies for the remote service. A static block resolves the WSDL URL once,
 * when the class loads. The no-arg constructor passes that URL and the service QName to Service.
 * The getBasicHttpBindingIDIWebKitServer methods then ask Service for a proxy implementing
 * IDIWebKitServer on the BasicHttpBinding port, and the two-argument constructor lets callers
 * supply another WSDL location or service name.
 */
package com.sap.b1wf.interop.diapi.remote;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "DIWebKitServer", 
                  targetNamespace = "http://tempuri.org/", 
                  wsdlLocation = "http://diwebkit-host.example:61178/mex?wsdl")
public class DIWebKitServer extends Service {

    /**
     * Null if the static block could not build the URL; the no-arg constructor passes it on
     * unchanged.
     */
    private final static URL DIWEBKITSERVER_WSDL_LOCATION;

    private static final Logger logger = Logger.getLogger(DIWebKitServer.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            // getResource may return null here, which does no harm, because the spec below is an
            // absolute URL that new URL(base, spec) uses whole, ignoring the base.
            baseUrl = com.sap.b1wf.interop.diapi.remote.DIWebKitServer.class.getResource(".");
            url = new URL(baseUrl, "http://diwebkit-host.example:61178/mex?wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'http://diwebkit-host.example:61178/mex?wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Assigned once through the local variable, even after a failure, because a static final
        // field must be definitely assigned exactly once.
        DIWEBKITSERVER_WSDL_LOCATION = url;
    }

    public DIWebKitServer(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public DIWebKitServer() {
        super(DIWEBKITSERVER_WSDL_LOCATION, new QName("http://tempuri.org/", "DIWebKitServer"));
    }

    /**
     *
     * @return
     *     returns IDIWebKitServer
     */
    @WebEndpoint(name = "BasicHttpBinding_IDIWebKitServer")
    public IDIWebKitServer getBasicHttpBindingIDIWebKitServer() {
        // The port QName must match a port in the loaded WSDL, or JAX-WS throws a
        // WebServiceException.
        return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IDIWebKitServer"), IDIWebKitServer.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IDIWebKitServer
     */
    @WebEndpoint(name = "BasicHttpBinding_IDIWebKitServer")
    public IDIWebKitServer getBasicHttpBindingIDIWebKitServer(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IDIWebKitServer"), IDIWebKitServer.class, features);
    }

}
