package com.sap.b1i.adapter.jdbc;

import java.util.List;

import org.w3c.dom.Element;

class StoredProcedureParameterFactory
{
	
	static StoredProcedureParameter getInstance(Element elem)
	{
		List list = XmlParser.getChildElementsByTagName(elem, "Type");
		String type = SimpleXmlUtil.getText((Element)list.get(0)).trim();
		
		StoredProcedureParameter spParam = null;
		
		//
		// 1.) We take a numeric value, if we're about having a numeric or decimal argument
		if(isNumericOrDecimal(type))
		{
			spParam = new BigDecimalStoredProcedureParameter(type);
		}
		else
		{
			//
			// 2.) Default
			spParam = new DefaultStoredProcedureParameter(type);
		}
		return spParam;
	}
	
	/**
	 * @param type
	 * @return
	 */
	private static boolean isNumericOrDecimal(String type)
	{
		return "NUMERIC".equalsIgnoreCase(type) ||
		"DECIMAL".equalsIgnoreCase(type);
	}
}
