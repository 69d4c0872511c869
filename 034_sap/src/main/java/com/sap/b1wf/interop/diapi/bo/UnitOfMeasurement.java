/*
 * Describes a unit of measurement: an AbsEntry number, a code, a name, an international symbol and
 * a set of dimensions. Length, width, height and weight each come as two numbered value-and-unit
 * pairs, and volume has one pair. Values are doubles and units are longs. XStream maps each field
 * to the element named by its alias. Every setter calls registerChangedField with that same name
 * before storing, so each member of a pair is tracked on its own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UnitOfMeasurement")
public class UnitOfMeasurement extends DIData
{
	/**
	 * A primitive long, so an object that was never given an entry reads 0 rather than null. This
	 * getter alone cannot tell an unset entry from one that was set to 0.
	 */
	@XStreamAlias("AbsEntry")
	private long AbsEntryField;

	public long getAbsEntry()
	{
		return AbsEntryField;
	}

	public void setAbsEntry(long value)
	{
		registerChangedField("AbsEntry");
		AbsEntryField = value;
	}

	@XStreamAlias("Code")
	private String CodeField;

	public String getCode()
	{
		return CodeField;
	}

	public void setCode(String value)
	{
		registerChangedField("Code");
		CodeField = value;
	}

	@XStreamAlias("Name")
	private String NameField;

	public String getName()
	{
		return NameField;
	}

	public void setName(String value)
	{
		registerChangedField("Name");
		NameField = value;
	}

	/**
	 * Setting a value does not touch its paired unit field. A caller that changes Length1 and its
	 * unit must call both setters, and both names are then recorded.
	 */
	@XStreamAlias("Length1")
	private double Length1Field;

	public double getLength1()
	{
		return Length1Field;
	}

	/**
	 * Any double is accepted and recorded, including a negative, NaN or infinite one, because no
	 * check is made.
	 */
	public void setLength1(double value)
	{
		registerChangedField("Length1");
		Length1Field = value;
	}

	/**
	 * Unit fields are plain longs with no range check, so any value, including 0 or a negative
	 * one, is stored and recorded as given.
	 */
	@XStreamAlias("Length1Unit")
	private long Length1UnitField;

	public long getLength1Unit()
	{
		return Length1UnitField;
	}

	public void setLength1Unit(long value)
	{
		registerChangedField("Length1Unit");
		Length1UnitField = value;
	}

	@XStreamAlias("Length2")
	private double Length2Field;

	public double getLength2()
	{
		return Length2Field;
	}

	public void setLength2(double value)
	{
		registerChangedField("Length2");
		Length2Field = value;
	}

	@XStreamAlias("Length2Unit")
	private long Length2UnitField;

	public long getLength2Unit()
	{
		return Length2UnitField;
	}

	public void setLength2Unit(long value)
	{
		registerChangedField("Length2Unit");
		Length2UnitField = value;
	}

	@XStreamAlias("Width1")
	private double Width1Field;

	public double getWidth1()
	{
		return Width1Field;
	}

	public void setWidth1(double value)
	{
		registerChangedField("Width1");
		Width1Field = value;
	}

	@XStreamAlias("Width1Unit")
	private long Width1UnitField;

	public long getWidth1Unit()
	{
		return Width1UnitField;
	}

	public void setWidth1Unit(long value)
	{
		registerChangedField("Width1Unit");
		Width1UnitField = value;
	}

	@XStreamAlias("Width2")
	private double Width2Field;

	public double getWidth2()
	{
		return Width2Field;
	}

	public void setWidth2(double value)
	{
		registerChangedField("Width2");
		Width2Field = value;
	}

	@XStreamAlias("Width2Unit")
	private long Width2UnitField;

	public long getWidth2Unit()
	{
		return Width2UnitField;
	}

	public void setWidth2Unit(long value)
	{
		registerChangedField("Width2Unit");
		Width2UnitField = value;
	}

	/**
	 * Height1 and Height2, like the other numbered pairs, are independent fields, and nothing here
	 * links one to the other.
	 */
	@XStreamAlias("Height1")
	private double Height1Field;

	public double getHeight1()
	{
		return Height1Field;
	}

	public void setHeight1(double value)
	{
		registerChangedField("Height1");
		Height1Field = value;
	}

	@XStreamAlias("Height1Unit")
	private long Height1UnitField;

	public long getHeight1Unit()
	{
		return Height1UnitField;
	}

	public void setHeight1Unit(long value)
	{
		registerChangedField("Height1Unit");
		Height1UnitField = value;
	}

	@XStreamAlias("Height2")
	private double Height2Field;

	public double getHeight2()
	{
		return Height2Field;
	}

	public void setHeight2(double value)
	{
		registerChangedField("Height2");
		Height2Field = value;
	}

	@XStreamAlias("Height2Unit")
	private long Height2UnitField;

	public long getHeight2Unit()
	{
		return Height2UnitField;
	}

	public void setHeight2Unit(long value)
	{
		registerChangedField("Height2Unit");
		Height2UnitField = value;
	}

	/**
	 * Stored as given and never computed from the length, width and height fields, so changing
	 * those leaves this value as it was.
	 */
	@XStreamAlias("Volume")
	private double VolumeField;

	public double getVolume()
	{
		return VolumeField;
	}

	public void setVolume(double value)
	{
		registerChangedField("Volume");
		VolumeField = value;
	}

	@XStreamAlias("VolumeUnit")
	private long VolumeUnitField;

	public long getVolumeUnit()
	{
		return VolumeUnitField;
	}

	public void setVolumeUnit(long value)
	{
		registerChangedField("VolumeUnit");
		VolumeUnitField = value;
	}

	@XStreamAlias("Weight1")
	private double Weight1Field;

	public double getWeight1()
	{
		return Weight1Field;
	}

	public void setWeight1(double value)
	{
		registerChangedField("Weight1");
		Weight1Field = value;
	}

	@XStreamAlias("Weight1Unit")
	private long Weight1UnitField;

	public long getWeight1Unit()
	{
		return Weight1UnitField;
	}

	public void setWeight1Unit(long value)
	{
		registerChangedField("Weight1Unit");
		Weight1UnitField = value;
	}

	@XStreamAlias("Weight2")
	private double Weight2Field;

	public double getWeight2()
	{
		return Weight2Field;
	}

	public void setWeight2(double value)
	{
		registerChangedField("Weight2");
		Weight2Field = value;
	}

	@XStreamAlias("Weight2Unit")
	private long Weight2UnitField;

	public long getWeight2Unit()
	{
		return Weight2UnitField;
	}

	public void setWeight2Unit(long value)
	{
		registerChangedField("Weight2Unit");
		Weight2UnitField = value;
	}

	/**
	 * Null until it is set, so unlike the numeric fields an unset symbol can be told apart from a
	 * set one.
	 */
	@XStreamAlias("InternationalSymbol")
	private String InternationalSymbolField;

	public String getInternationalSymbol()
	{
		return InternationalSymbolField;
	}

	public void setInternationalSymbol(String value)
	{
		registerChangedField("InternationalSymbol");
		InternationalSymbolField = value;
	}

	/**
	 * Creates a new instance.
	 */
	public UnitOfMeasurement()
	{
	}
}
