/*
 * List of BPBankAccount rows, serialized by XStream as the BPBankAccounts element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("BPBankAccounts")
public class BPBankAccounts extends ArrayList<BPBankAccount>  {

}
