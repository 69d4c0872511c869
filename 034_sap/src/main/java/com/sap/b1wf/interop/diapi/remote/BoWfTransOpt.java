/*
 * Maps the two transaction outcomes sent with endTransaction to their exact XML strings, so JAXB
 * writes and reads wf_Commit or wf_RollBack instead of the Java constant names.
 */
package com.sap.b1wf.interop.diapi.remote;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BoWfTransOpt.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="BoWfTransOpt">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="wf_Commit"/>
 *     &lt;enumeration value="wf_RollBack"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "BoWfTransOpt", namespace = "http://schemas.datacontract.org/2004/07/WorkingProcessInterface.DataContract")
@XmlEnum
public enum BoWfTransOpt {

    @XmlEnumValue("wf_Commit")
    WF_COMMIT("wf_Commit"),
    @XmlEnumValue("wf_RollBack")
    WF_ROLL_BACK("wf_RollBack");
    /**
     * Wire spelling of the constant; it must stay equal to the XmlEnumValue on the same constant.
     */
    private final String value;

    BoWfTransOpt(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive lookup: "wf_Commit" yields WF_COMMIT, while "wf_commit" or null
     * matches nothing and ends in IllegalArgumentException carrying the input as its message.
     */
    public static BoWfTransOpt fromValue(String v) {
        for (BoWfTransOpt c: BoWfTransOpt.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
