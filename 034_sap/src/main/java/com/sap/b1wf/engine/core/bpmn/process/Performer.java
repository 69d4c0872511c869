/*
 * Abstract resource role subtype that adds no members of its own.
 */
package com.sap.b1wf.engine.core.bpmn.process;

import com.sap.b1wf.engine.core.bpmn.activities.ResourceRole;

public abstract class Performer extends ResourceRole {

}
