/*
 * Holds a BOE instruction: numeric entry, code, description and a yes/no flag for whether it is a
 * cancel instruction, all mapped to XML through XStream aliases. Each setter reports its alias to
 * the inherited registerChangedField before storing the value. BOEInstructionParams carries only
 * the entry and code.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BOEInstruction")
public class BOEInstruction extends DIData
{
	@XStreamAlias("InstructionEntry")
	private long InstructionEntryField;
	@XStreamAlias("InstructionCode")
	private String InstructionCodeField;
	@XStreamAlias("InstructionDesc")
	private String InstructionDescField;
	/**
	 * Null until set, because the enum field has no default.
	 */
	@XStreamAlias("IsCancelInstruction")
	private IsCancelInstructionType IsCancelInstructionField;

	public long getInstructionEntry()
	{
		return (InstructionEntryField);
	}
	public void setInstructionEntry(long value)
	{
		registerChangedField("InstructionEntry");
		this.InstructionEntryField = value;
	}


	public String getInstructionCode()
	{
		return (InstructionCodeField);
	}
	public void setInstructionCode(String value)
	{
		registerChangedField("InstructionCode");
		this.InstructionCodeField = value;
	}


	public String getInstructionDesc()
	{
		return (InstructionDescField);
	}
	public void setInstructionDesc(String value)
	{
		registerChangedField("InstructionDesc");
		this.InstructionDescField = value;
	}


	public IsCancelInstructionType getIsCancelInstruction()
	{
		return (IsCancelInstructionField);
	}
	public void setIsCancelInstruction(IsCancelInstructionType value)
	{
		registerChangedField("IsCancelInstruction");
		this.IsCancelInstructionField = value;
	}

	/**
	 * XStream serializes these constants by name, so tNO and tYES must keep their spelling to
	 * match existing XML.
	 */
	public enum IsCancelInstructionType {
		tNO,tYES, };
}
