/*
 * Carries the InstructionEntry and InstructionCode of a BOE instruction, a subset of
 * BOEInstruction, as XStream-mapped data. Each setter registers its alias name and then assigns.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BOEInstructionParams")
public class BOEInstructionParams extends DIData
{
	/**
	 * A primitive long, so it reads 0 when not set.
	 */
	@XStreamAlias("InstructionEntry")
	private long InstructionEntryField;
	@XStreamAlias("InstructionCode")
	private String InstructionCodeField;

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

}
