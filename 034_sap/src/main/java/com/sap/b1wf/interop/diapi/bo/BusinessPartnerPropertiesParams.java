package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/**
 * DI API: collection of Business Partner Property Parameters
 */
@XStreamAlias("BusinessPartnerPropertiesParams")
public class BusinessPartnerPropertiesParams extends ArrayList<BusinessPartnerPropertyParams> 
{ 
};
