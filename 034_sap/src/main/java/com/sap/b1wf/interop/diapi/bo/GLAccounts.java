/*
 * Names a plain ArrayList of GLAccount objects for XStream and adds no behaviour of its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias(value = "GLAccounts")
public class GLAccounts extends ArrayList<GLAccount> {
}
