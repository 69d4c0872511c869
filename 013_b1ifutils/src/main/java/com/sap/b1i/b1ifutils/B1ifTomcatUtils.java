/*
 * Looks up the port of the running Tomcat's HTTP or HTTPS connector by reading the Catalina Server
 * object from the first registered JMX MBean server. Both public methods use one private lookup.
 * The lookup keeps connectors of the "Catalina" service that use the NIO HTTP/1.1 handler and have
 * the requested scheme. Either method returns -1 when nothing matches or the lookup fails.
 */
package com.sap.b1i.b1ifutils;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

import org.apache.catalina.Server;
import org.apache.catalina.Service;
import org.apache.catalina.connector.Connector;
import org.apache.coyote.http11.Http11NioProtocol;

public class B1ifTomcatUtils {
    public static int getHttpPort() {
        Connector tomcatConnector = B1ifTomcatUtils.getHttpConnector("http");
        if (tomcatConnector == null) {
            return -1;
        }
        return tomcatConnector.getPort();
    }

    public static int getHttpsPort() {
        Connector tomcatConnector = B1ifTomcatUtils.getHttpConnector("https");
        if (tomcatConnector == null) {
            return -1;
        }
        return tomcatConnector.getPort();
    }

    private static Connector getHttpConnector(String scheme) {
        Server server;
        // Any failure to build the name, find an MBean server or read the attribute yields null,
        // which callers turn into -1.
        try {
            ObjectName catalinaName = new ObjectName("Catalina", "type", "Server");
            MBeanServer mBeanServer = MBeanServerFactory.findMBeanServer(null).get(0);
            server = (Server) mBeanServer.getAttribute(catalinaName, "managedResource");
        } catch (Exception e) {
            return null;
        }
        Service catalina = server.findService("Catalina");
        Connector[] connectors = catalina.findConnectors();
        for (Connector connector : connectors) {
            // The scheme match ignores case and the first match wins. A connector with the right
            // scheme but another protocol handler is skipped.
            if (connector.getProtocolHandler() instanceof Http11NioProtocol && connector.getScheme().equalsIgnoreCase(scheme)) {
                return connector;
            }
        }
        return null;
    }
}
