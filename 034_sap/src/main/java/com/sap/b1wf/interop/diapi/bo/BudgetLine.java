/*
 * Holds one budget line as private fields that XStream maps to and from XML elements named by each
 * @XStreamAlias. Every setter first passes its element name to registerChangedField from DIData
 * and then stores the value, so the names passed there are exactly the properties a caller
 * assigned through setters. Getters only read the field. By default XStream fills fields through
 * reflection rather than setters, so deserialized values never reach registerChangedField. User
 * fields are reached separately through getUserFields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * DI API: Budget Line (sub-line for Budget)
 */
@XStreamAlias("BudgetLine")
public class BudgetLine extends DIData 
{ 


	/**
	 * User-defined fields of this line.
	 */
	public UserFields getUserFields()
	{
		// Returns whatever LazyGetFields from DIData yields; this class keeps no user-field state
		// of its own.
		return this.LazyGetFields();
	}

	/**
	 * Numeric fields read back as 0.0 or 0 when they were never set or deserialized, so a zero
	 * does not show whether the setter was called.
	 */
	@XStreamAlias("PrecentOfAnnualBudgetAmount")
	private double PrecentOfAnnualBudgetAmountField;
	public double getPrecentOfAnnualBudgetAmount()
	{
		return this.PrecentOfAnnualBudgetAmountField;
	}
	public void setPrecentOfAnnualBudgetAmount(double value)
	{
		// The string passed here matches the field's @XStreamAlias, as in every setter below; if
		// one is renamed without the other, the name registered would differ from the element
		// XStream writes.
		this.registerChangedField("PrecentOfAnnualBudgetAmount");
		this.PrecentOfAnnualBudgetAmountField = value;
	}

	/**
	 * String fields stay null until set or deserialized; the setter accepts null and still
	 * registers the name.
	 */
	@XStreamAlias("RowDetails")
	private String RowDetailsField;
	public String getRowDetails()
	{
		return this.RowDetailsField;
	}
	public void setRowDetails(String value)
	{
		// The name is registered even when the new value equals the old one, because the setter
		// makes no comparison.
		this.registerChangedField("RowDetails");
		this.RowDetailsField = value;
	}

	/**
	 * Held as a long, so row numbers beyond the int range are stored unchanged.
	 */
	@XStreamAlias("RowNumber")
	private long RowNumberField;
	public long getRowNumber()
	{
		return this.RowNumberField;
	}
	public void setRowNumber(long value)
	{
		// Calling the setter twice passes the same name twice; whether repeats are merged is left
		// to registerChangedField.
		this.registerChangedField("RowNumber");
		this.RowNumberField = value;
	}

	/**
	 * Each Sys and non-Sys pair, such as FutExpenSysDebit and FutExpenDebit, is an independent
	 * field; no setter derives one from the other or keeps them consistent.
	 */
	@XStreamAlias("FutExpenSysDebit")
	private double FutExpenSysDebitField;
	public double getFutExpenSysDebit()
	{
		return this.FutExpenSysDebitField;
	}
	public void setFutExpenSysDebit(double value)
	{
		this.registerChangedField("FutExpenSysDebit");
		this.FutExpenSysDebitField = value;
	}

	@XStreamAlias("FutExpenDebit")
	private double FutExpenDebitField;
	public double getFutExpenDebit()
	{
		return this.FutExpenDebitField;
	}
	public void setFutExpenDebit(double value)
	{
		this.registerChangedField("FutExpenDebit");
		this.FutExpenDebitField = value;
	}

	@XStreamAlias("FutExpenSysCredit")
	private double FutExpenSysCreditField;
	public double getFutExpenSysCredit()
	{
		return this.FutExpenSysCreditField;
	}
	public void setFutExpenSysCredit(double value)
	{
		this.registerChangedField("FutExpenSysCredit");
		this.FutExpenSysCreditField = value;
	}

	@XStreamAlias("FutExpenCredit")
	private double FutExpenCreditField;
	public double getFutExpenCredit()
	{
		return this.FutExpenCreditField;
	}
	public void setFutExpenCredit(double value)
	{
		this.registerChangedField("FutExpenCredit");
		this.FutExpenCreditField = value;
	}

	@XStreamAlias("FutIncomesSysCredit")
	private double FutIncomesSysCreditField;
	public double getFutIncomesSysCredit()
	{
		return this.FutIncomesSysCreditField;
	}
	public void setFutIncomesSysCredit(double value)
	{
		this.registerChangedField("FutIncomesSysCredit");
		this.FutIncomesSysCreditField = value;
	}

	@XStreamAlias("FutIncomesSysDebit")
	private double FutIncomesSysDebitField;
	public double getFutIncomesSysDebit()
	{
		return this.FutIncomesSysDebitField;
	}
	public void setFutIncomesSysDebit(double value)
	{
		this.registerChangedField("FutIncomesSysDebit");
		this.FutIncomesSysDebitField = value;
	}

	@XStreamAlias("FutIncomesCredit")
	private double FutIncomesCreditField;
	public double getFutIncomesCredit()
	{
		return this.FutIncomesCreditField;
	}
	public void setFutIncomesCredit(double value)
	{
		this.registerChangedField("FutIncomesCredit");
		this.FutIncomesCreditField = value;
	}

	/**
	 * Budget and balance totals are plain stored values too: setting a debit never touches the
	 * matching credit, and nothing here recomputes a balance from the budget amounts.
	 */
	@XStreamAlias("BudgetSysTotDebit")
	private double BudgetSysTotDebitField;
	public double getBudgetSysTotDebit()
	{
		return this.BudgetSysTotDebitField;
	}
	public void setBudgetSysTotDebit(double value)
	{
		this.registerChangedField("BudgetSysTotDebit");
		this.BudgetSysTotDebitField = value;
	}

	@XStreamAlias("BalSysTotDebit")
	private double BalSysTotDebitField;
	public double getBalSysTotDebit()
	{
		return this.BalSysTotDebitField;
	}
	public void setBalSysTotDebit(double value)
	{
		this.registerChangedField("BalSysTotDebit");
		this.BalSysTotDebitField = value;
	}

	@XStreamAlias("BalTotDebit")
	private double BalTotDebitField;
	public double getBalTotDebit()
	{
		return this.BalTotDebitField;
	}
	public void setBalTotDebit(double value)
	{
		this.registerChangedField("BalTotDebit");
		this.BalTotDebitField = value;
	}

	@XStreamAlias("BudgetTotCredit")
	private double BudgetTotCreditField;
	public double getBudgetTotCredit()
	{
		return this.BudgetTotCreditField;
	}
	public void setBudgetTotCredit(double value)
	{
		this.registerChangedField("BudgetTotCredit");
		this.BudgetTotCreditField = value;
	}

	@XStreamAlias("BudgetSysTotCredit")
	private double BudgetSysTotCreditField;
	public double getBudgetSysTotCredit()
	{
		return this.BudgetSysTotCreditField;
	}
	public void setBudgetSysTotCredit(double value)
	{
		this.registerChangedField("BudgetSysTotCredit");
		this.BudgetSysTotCreditField = value;
	}

	@XStreamAlias("BudgetTotDebit")
	private double BudgetTotDebitField;
	public double getBudgetTotDebit()
	{
		return this.BudgetTotDebitField;
	}
	public void setBudgetTotDebit(double value)
	{
		this.registerChangedField("BudgetTotDebit");
		this.BudgetTotDebitField = value;
	}

	@XStreamAlias("BalSysTotCredit")
	private double BalSysTotCreditField;
	public double getBalSysTotCredit()
	{
		return this.BalSysTotCreditField;
	}
	public void setBalSysTotCredit(double value)
	{
		this.registerChangedField("BalSysTotCredit");
		this.BalSysTotCreditField = value;
	}

	@XStreamAlias("BalTotCredit")
	private double BalTotCreditField;
	public double getBalTotCredit()
	{
		return this.BalTotCreditField;
	}
	public void setBalTotCredit(double value)
	{
		this.registerChangedField("BalTotCredit");
		this.BalTotCreditField = value;
	}

	/**
	 * BudgetKey is stored as given; nothing here checks it against any budget or the BudgetLines
	 * list that may hold this line.
	 */
	@XStreamAlias("BudgetKey")
	private long BudgetKeyField;
	public long getBudgetKey()
	{
		return this.BudgetKeyField;
	}
	public void setBudgetKey(long value)
	{
		this.registerChangedField("BudgetKey");
		this.BudgetKeyField = value;
	}

	/**
	 * AccountCode is stored as given, with no trimming or validation.
	 */
	@XStreamAlias("AccountCode")
	private String AccountCodeField;
	public String getAccountCode()
	{
		return this.AccountCodeField;
	}
	public void setAccountCode(String value)
	{
		this.registerChangedField("AccountCode");
		this.AccountCodeField = value;
	}

	/**
	 * Handled like every other amount even though its name does not follow the FutIncomes pattern;
	 * its setter registers exactly the string FutureIncomeDeb.
	 */
	@XStreamAlias("FutureIncomeDeb")
	private double FutureIncomeDebField;
	public double getFutureIncomeDeb()
	{
		return this.FutureIncomeDebField;
	}
	public void setFutureIncomeDeb(double value)
	{
		this.registerChangedField("FutureIncomeDeb");
		this.FutureIncomeDebField = value;
	}

};
