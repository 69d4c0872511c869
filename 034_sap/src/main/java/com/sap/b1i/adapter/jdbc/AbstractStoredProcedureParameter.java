package com.sap.b1i.adapter.jdbc;

import java.util.List;

import org.w3c.dom.Element;

/**
 * AbstractStoredProcedureParameter
 */
abstract class AbstractStoredProcedureParameter implements StoredProcedureParameter {
    
    public AbstractStoredProcedureParameter(String type) {
        this.type = type;
    }
    /**
     * Returns the parameter as String value.
     */
    protected final String getValue() {
        return this.value;
    }
    
  /**
   * Returns the parameter SQL type.
   */
    protected final String getType(){
        return this.type;
    }
    
    /**
     * Returns if this stored procedure parameter is output parameter.  
     */
    public final boolean isOutputParameter(){
        return this.isOutputParam;
    }
    
    /**
    * Returns the SQL integer value of this stored procedure parameter type.
     */
    public final int getTypeIntValue(){
        return SqlTypesMap.getIntValueByName(getType());
    }
    
    /**
     * Extracts the parameter XML and initializes the internal variables.
     */
    public final void extractData(Element elem){
        List list = XmlParser.getChildElementsByTagName(elem, "Value");
        this.value = SimpleXmlUtil.getText((Element)list.get(0)).trim();
        String outputVal = elem.getAttribute("output");
        this.isOutputParam = Boolean.valueOf(outputVal).booleanValue();
        subExtractData(elem);
    }
    
    /**
     * Extracts all possible subelements exept of Value from the parameter specific XML 
     * and initializes the coresponding internal variables.
     */
    protected abstract void subExtractData(Element elem);
    
    private String value = null; 
    private String type = null;
    private boolean isOutputParam = false;
}
