/*
 * A plain ordered list of UserPermissionItem entries, serialized by XStream under the
 * "UserPermission" element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("UserPermission")
public class UserPermission extends ArrayList<UserPermissionItem> {
}
