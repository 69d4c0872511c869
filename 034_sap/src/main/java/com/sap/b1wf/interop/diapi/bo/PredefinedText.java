/*
 * Holds a predefined text entry, with its numerator, text code and text, as a PredefinedText
 * element. Each setter registers its alias with DIData, then stores the value unchecked.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("PredefinedText")
public class PredefinedText extends DIData {
    @XStreamAlias("Numerator")
    private long NumeratorField;
    @XStreamAlias("TextCode")
    private String TextCodeField;
    @XStreamAlias("Text")
    private String TextField;

    public long getNumerator(){
        return NumeratorField;
    }
    /**
     * The default of 0 stays until this runs, and the call registers "Numerator" even for the same
     * value.
     */
    public void setNumerator(long value){
        registerChangedField("Numerator");
        NumeratorField = value;
    }

    public String getTextCode(){
        return TextCodeField;
    }
    public void setTextCode(String value){
        registerChangedField("TextCode");
        TextCodeField = value;
    }

    public String getText(){
        return TextField;
    }
    /**
     * The text is stored verbatim; null clears it and still registers "Text".
     */
    public void setText(String value){
        registerChangedField("Text");
        TextField = value;
    }

}
