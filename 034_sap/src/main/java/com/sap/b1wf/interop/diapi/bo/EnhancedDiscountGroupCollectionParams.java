package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/******************************************************************************
** EnhancedDiscountGroupCollectionParams 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EnhancedDiscountGroupCollectionParams") 
public class EnhancedDiscountGroupCollectionParams extends ArrayList<EnhancedDiscountGroupParams>{

}
