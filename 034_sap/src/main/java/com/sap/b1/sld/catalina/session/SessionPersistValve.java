/*
 * Declared in the web application's context.xml next to the session manager: after each request
 * it hands the request to the manager, which saves the request's session to the store.
 */
package com.sap.b1.sld.catalina.session;

import java.io.IOException;

import javax.servlet.ServletException;

import org.apache.catalina.Manager;
import org.apache.catalina.connector.Request;
import org.apache.catalina.connector.Response;
import org.apache.catalina.valves.ValveBase;

public class SessionPersistValve extends ValveBase {

    public SessionPersistValve() {
        super(true);
    }

    @Override
    public void invoke(Request request, Response response) throws IOException, ServletException {
        try {
            getNext().invoke(request, response);
        } finally {
            Manager manager = request.getContext().getManager();
            if (manager instanceof SessionManagerBase) {
                ((SessionManagerBase) manager).afterRequest(request);
            }
        }
    }
}
