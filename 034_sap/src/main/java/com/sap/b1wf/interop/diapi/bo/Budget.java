/*
 * Represents one budget record as an XStream-mapped data object: scalar amounts in Sys and Loc
 * pairs, account and scenario keys, and two nested line collections. Every setter first calls the
 * inherited registerChangedField with text equal to the field's XStream alias, then assigns the
 * value. Getters return each field untouched. No setter compares the old and new value or checks a
 * range, so every call reaches registerChangedField, even one that stores the current value.
 * Changes made inside the returned BudgetLines or BudgetCostAccountingLines objects bypass the
 * setters entirely.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * When XStream processes these annotations, the class is written as a Budget element and each
 * field as a child element named by its alias, not by its Java field name.
 */
@XStreamAlias("Budget")
public class Budget extends DIData {

    /**
     * This method keeps no state of its own here: it returns whatever the inherited LazyGetFields
     * yields, and this class declares no UserFields field.
     */
    public UserFields getUserFields() {
        return LazyGetFields();
    }

    /**
     * All double amounts start at 0.0, so a getter cannot tell an unset amount from an explicit
     * 0.0. Only the setter call passes through registerChangedField.
     */
    @XStreamAlias("FutureAnnualExpensesCreditSys")
    private double FutureAnnualExpensesCreditSysField;

    @XStreamAlias("FutureAnnualExpensesCreditLoc")
    private double FutureAnnualExpensesCreditLocField;

    @XStreamAlias("FutureAnnualExpensesDebitSys")
    private double FutureAnnualExpensesDebitSysField;

    @XStreamAlias("FutureAnnualExpensesDebitLoc")
    private double FutureAnnualExpensesDebitLocField;

    /**
     * Unlike the neighbouring amounts, these two revenue fields have no Sys or Loc suffix, in
     * either the field name or the alias text.
     */
    @XStreamAlias("FutureAnnualRevenuesCredit")
    private double FutureAnnualRevenuesCreditField;

    @XStreamAlias("FutureAnnualRevenuesDebit")
    private double FutureAnnualRevenuesDebitField;

    @XStreamAlias("FutureRevenuesDebitSys")
    private double FutureRevenuesDebitSysField;

    @XStreamAlias("FutureRevenuesDebitLoc")
    private double FutureRevenuesDebitLocField;

    /**
     * This is stored as a plain double with no bound. For example, setParentAccPercent(150.0) or a
     * negative value is accepted and passed to registerChangedField like any other value.
     */
    @XStreamAlias("ParentAccPercent")
    private double ParentAccPercentField;

    /**
     * This is kept as text, not as a date type, so whatever string the setter receives, including
     * null or any format, is stored as is.
     */
    @XStreamAlias("StartofFiscalYear")
    private String StartofFiscalYearField;

    @XStreamAlias("ParentAccountKey")
    private String ParentAccountKeyField;

    @XStreamAlias("TotalAnnualBudgetDebitSys")
    private double TotalAnnualBudgetDebitSysField;

    @XStreamAlias("BudgetBalanceDebitSys")
    private double BudgetBalanceDebitSysField;

    @XStreamAlias("BudgetBalanceDebitLoc")
    private double BudgetBalanceDebitLocField;

    @XStreamAlias("TotalAnnualBudgetDebitLoc")
    private double TotalAnnualBudgetDebitLocField;

    @XStreamAlias("TotalAnnualBudgetCreditSys")
    private double TotalAnnualBudgetCreditSysField;

    @XStreamAlias("TotalAnnualBudgetCreditLoc")
    private double TotalAnnualBudgetCreditLocField;

    @XStreamAlias("BudgetBalanceCreditSys")
    private double BudgetBalanceCreditSysField;

    @XStreamAlias("BudgetBalanceCreditLoc")
    private double BudgetBalanceCreditLocField;

    /**
     * Long keys default to 0, so DivisionCode, Numerator and BudgetScenario read as 0 on a new
     * object until their setter is called.
     */
    @XStreamAlias("DivisionCode")
    private long DivisionCodeField;

    @XStreamAlias("AccountCode")
    private String AccountCodeField;

    @XStreamAlias("Numerator")
    private long NumeratorField;

    @XStreamAlias("BudgetScenario")
    private long BudgetScenarioField;

    /**
     * Both line collections are null on a new Budget, and this class never creates them. A caller
     * must pass a list to the setter before adding lines through the getter.
     */
    @XStreamAlias("BudgetLines")
    private BudgetLines BudgetLinesField;

    @XStreamAlias("BudgetCostAccountingLines")
    private BudgetCostAccountingLines BudgetCostAccountingLinesField;

    public double getFutureAnnualExpensesCreditSys() {
        return FutureAnnualExpensesCreditSysField;
    }

    /**
     * Every setter below follows this pattern: registerChangedField runs first, so if it throws,
     * the field keeps its old value. For example, setFutureAnnualExpensesCreditSys(12.5) records
     * the name FutureAnnualExpensesCreditSys and then stores 12.5.
     */
    public void setFutureAnnualExpensesCreditSys(double value) {
        registerChangedField("FutureAnnualExpensesCreditSys");
        FutureAnnualExpensesCreditSysField = value;
    }

    public double getFutureAnnualExpensesCreditLoc() {
        return FutureAnnualExpensesCreditLocField;
    }

    public void setFutureAnnualExpensesCreditLoc(double value) {
        registerChangedField("FutureAnnualExpensesCreditLoc");
        FutureAnnualExpensesCreditLocField = value;
    }

    public double getFutureAnnualExpensesDebitSys() {
        return FutureAnnualExpensesDebitSysField;
    }

    public void setFutureAnnualExpensesDebitSys(double value) {
        registerChangedField("FutureAnnualExpensesDebitSys");
        FutureAnnualExpensesDebitSysField = value;
    }

    public double getFutureAnnualExpensesDebitLoc() {
        return FutureAnnualExpensesDebitLocField;
    }

    public void setFutureAnnualExpensesDebitLoc(double value) {
        registerChangedField("FutureAnnualExpensesDebitLoc");
        FutureAnnualExpensesDebitLocField = value;
    }

    public double getFutureAnnualRevenuesCredit() {
        return FutureAnnualRevenuesCreditField;
    }

    public void setFutureAnnualRevenuesCredit(double value) {
        registerChangedField("FutureAnnualRevenuesCredit");
        FutureAnnualRevenuesCreditField = value;
    }

    public double getFutureAnnualRevenuesDebit() {
        return FutureAnnualRevenuesDebitField;
    }

    public void setFutureAnnualRevenuesDebit(double value) {
        registerChangedField("FutureAnnualRevenuesDebit");
        FutureAnnualRevenuesDebitField = value;
    }

    public double getFutureRevenuesDebitSys() {
        return FutureRevenuesDebitSysField;
    }

    public void setFutureRevenuesDebitSys(double value) {
        registerChangedField("FutureRevenuesDebitSys");
        FutureRevenuesDebitSysField = value;
    }

    public double getFutureRevenuesDebitLoc() {
        return FutureRevenuesDebitLocField;
    }

    public void setFutureRevenuesDebitLoc(double value) {
        registerChangedField("FutureRevenuesDebitLoc");
        FutureRevenuesDebitLocField = value;
    }

    public double getParentAccPercent() {
        return ParentAccPercentField;
    }

    public void setParentAccPercent(double value) {
        registerChangedField("ParentAccPercent");
        ParentAccPercentField = value;
    }

    public String getStartofFiscalYear() {
        return StartofFiscalYearField;
    }

    public void setStartofFiscalYear(String value) {
        registerChangedField("StartofFiscalYear");
        StartofFiscalYearField = value;
    }

    public String getParentAccountKey() {
        return ParentAccountKeyField;
    }

    public void setParentAccountKey(String value) {
        registerChangedField("ParentAccountKey");
        ParentAccountKeyField = value;
    }

    public double getTotalAnnualBudgetDebitSys() {
        return TotalAnnualBudgetDebitSysField;
    }

    public void setTotalAnnualBudgetDebitSys(double value) {
        registerChangedField("TotalAnnualBudgetDebitSys");
        TotalAnnualBudgetDebitSysField = value;
    }

    public double getBudgetBalanceDebitSys() {
        return BudgetBalanceDebitSysField;
    }

    public void setBudgetBalanceDebitSys(double value) {
        registerChangedField("BudgetBalanceDebitSys");
        BudgetBalanceDebitSysField = value;
    }

    public double getBudgetBalanceDebitLoc() {
        return BudgetBalanceDebitLocField;
    }

    public void setBudgetBalanceDebitLoc(double value) {
        registerChangedField("BudgetBalanceDebitLoc");
        BudgetBalanceDebitLocField = value;
    }

    public double getTotalAnnualBudgetDebitLoc() {
        return TotalAnnualBudgetDebitLocField;
    }

    public void setTotalAnnualBudgetDebitLoc(double value) {
        registerChangedField("TotalAnnualBudgetDebitLoc");
        TotalAnnualBudgetDebitLocField = value;
    }

    public double getTotalAnnualBudgetCreditSys() {
        return TotalAnnualBudgetCreditSysField;
    }

    public void setTotalAnnualBudgetCreditSys(double value) {
        registerChangedField("TotalAnnualBudgetCreditSys");
        TotalAnnualBudgetCreditSysField = value;
    }

    public double getTotalAnnualBudgetCreditLoc() {
        return TotalAnnualBudgetCreditLocField;
    }

    public void setTotalAnnualBudgetCreditLoc(double value) {
        registerChangedField("TotalAnnualBudgetCreditLoc");
        TotalAnnualBudgetCreditLocField = value;
    }

    public double getBudgetBalanceCreditSys() {
        return BudgetBalanceCreditSysField;
    }

    public void setBudgetBalanceCreditSys(double value) {
        registerChangedField("BudgetBalanceCreditSys");
        BudgetBalanceCreditSysField = value;
    }

    public double getBudgetBalanceCreditLoc() {
        return BudgetBalanceCreditLocField;
    }

    public void setBudgetBalanceCreditLoc(double value) {
        registerChangedField("BudgetBalanceCreditLoc");
        BudgetBalanceCreditLocField = value;
    }

    public long getDivisionCode() {
        return DivisionCodeField;
    }

    /**
     * Calling setDivisionCode(0) on a new object leaves the value at 0 but still calls
     * registerChangedField with DivisionCode, because no comparison is made.
     */
    public void setDivisionCode(long value) {
        registerChangedField("DivisionCode");
        DivisionCodeField = value;
    }

    public String getAccountCode() {
        return AccountCodeField;
    }

    public void setAccountCode(String value) {
        registerChangedField("AccountCode");
        AccountCodeField = value;
    }

    public long getNumerator() {
        return NumeratorField;
    }

    public void setNumerator(long value) {
        registerChangedField("Numerator");
        NumeratorField = value;
    }

    public long getBudgetScenario() {
        return BudgetScenarioField;
    }

    public void setBudgetScenario(long value) {
        registerChangedField("BudgetScenario");
        BudgetScenarioField = value;
    }

    /**
     * Returns the stored reference itself, so adding or removing lines on it changes this Budget
     * without any registerChangedField call for BudgetLines.
     */
    public BudgetLines getBudgetLines() {
        return BudgetLinesField;
    }

    public void setBudgetLines(BudgetLines value) {
        registerChangedField("BudgetLines");
        BudgetLinesField = value;
    }

    public BudgetCostAccountingLines getBudgetCostAccountingLines() {
        return BudgetCostAccountingLinesField;
    }

    /**
     * Assigns the reference as given, with no copy. Passing null clears the collection and still
     * registers BudgetCostAccountingLines.
     */
    public void setBudgetCostAccountingLines(BudgetCostAccountingLines value) {
        registerChangedField("BudgetCostAccountingLines");
        BudgetCostAccountingLinesField = value;
    }

 }
