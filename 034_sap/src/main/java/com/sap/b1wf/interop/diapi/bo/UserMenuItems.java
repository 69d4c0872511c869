/*
 * An ordered list of UserMenuItem entries that allows duplicates, serialized by XStream under the
 * "UserMenuItems" element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("UserMenuItems")
public class UserMenuItems extends ArrayList<UserMenuItem> {
}
