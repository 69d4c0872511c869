/*
 * Ordered list of Recipient entries that XStream serializes under the RecipientCollection alias.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("RecipientCollection")
public class RecipientCollection extends ArrayList<Recipient> {
}
