/*
 * A Tomcat session that notes whether its attributes, timeout or principal were changed since the
 * last save. setId only sets the id: the manager stores a new session itself, so the id must not
 * add it once more.
 */
package com.sap.b1.sld.catalina.session;

import java.security.Principal;

import org.apache.catalina.Manager;
import org.apache.catalina.session.StandardSession;

public class CustomTomcatSession extends StandardSession {
    private static final long serialVersionUID = 1L;

    protected transient boolean dirty;

    public CustomTomcatSession(Manager manager) {
        super(manager);
    }

    public boolean isDirty() {
        return dirty;
    }

    public void resetDirtyTracking() {
        dirty = false;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setAttribute(String name, Object value, boolean notify) {
        super.setAttribute(name, value, notify);
        dirty = true;
    }

    @Override
    protected void removeAttributeInternal(String name, boolean notify) {
        dirty |= attributes.containsKey(name);
        super.removeAttributeInternal(name, notify);
    }

    @Override
    public void setMaxInactiveInterval(int interval) {
        dirty |= interval != maxInactiveInterval;
        super.setMaxInactiveInterval(interval);
    }

    @Override
    public void setPrincipal(Principal principal) {
        dirty = true;
        super.setPrincipal(principal);
    }
}
