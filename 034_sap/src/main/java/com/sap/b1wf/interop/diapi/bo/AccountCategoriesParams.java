/*
 * List of AccountCategoryParams entries, which XStream serializes as the AccountCategoriesParams
 * element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("AccountCategoriesParams")
public class AccountCategoriesParams extends ArrayList<AccountCategoryParams>{

}
