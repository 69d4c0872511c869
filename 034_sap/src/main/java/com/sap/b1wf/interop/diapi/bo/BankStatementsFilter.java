/*
 * Carries three optional string criteria, country, bank and account, that XStream serializes under
 * their aliases. Each setter records the alias through the inherited registerChangedField before
 * storing, so only criteria whose setter was called are marked as changed.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BankStatementsFilter")
public class BankStatementsFilter extends DIData {

    @XStreamAlias("Country")
    private String CountryField;
    @XStreamAlias("Bank")
    private String BankField;
    @XStreamAlias("Account")
    private String AccountField;

    public String getCountry() {
        return CountryField;
    }

    /**
     * A null or empty value is stored as is; no check is made.
     */
    public void setCountry(String value) {
        this.registerChangedField("Country");
        this.CountryField = value;
    }

    public String getBank() {
        return BankField;
    }

    public void setBank(String value) {
        this.registerChangedField("Bank");
        this.BankField = value;
    }

    public String getAccount() {
        return AccountField;
    }

    public void setAccount(String value) {
        this.registerChangedField("Account");
        this.AccountField = value;
    }
}
