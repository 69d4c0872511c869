/*
 * Holds one row per engine in SWEI, keyed by address, with a version, an Integer hash code, start,
 * last and next update times, and a company database string. It is mapped with common=true. Its
 * identity comes from the hash code field and not from the address key. The copy constructor
 * copies all fields directly, and the setters report each column name to onPropertyChange before
 * they assign.
 */
package com.sap.b1wf.engine.entity.bpmn;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.entity.PersistentObject;

import org.joda.time.DateTime;

@Table(name="SWEI", common=true)
public class EngineInfoEntity extends PersistentObject
{
	@Field(name="EngineAddr", isKey=true)
	private String address;
	
	@Field(name="EngineVer")
	private String version;
	
	/**
	 * A plain stored Integer: getHashCode returns this field and does not override
	 * Object.hashCode.
	 */
	@Field(name="HashCode")
	private Integer hashCode;
	
	@Field(name="StartTime", isB1DateTime=true)
	private DateTime startTime;

	@Field(name="LastUpdate", isB1DateTime=true)
	private DateTime lastUpdate;
	
	@Field(name="NextUpdate", isB1DateTime=true)
	private DateTime nextUpdate;
	
	@Field(name="EngCmpnys")
	private String companyDBs;
	
	public EngineInfoEntity()
	{
	}
	
	/**
	 * Assigns the fields directly, so onPropertyChange is never called for the copy. It throws
	 * NullPointerException if ei is null, and it shares the same String and DateTime objects,
	 * which are immutable.
	 */
	public EngineInfoEntity(final EngineInfoEntity ei)
	{
		address = ei.getAddress();
		version = ei.getVersion();
		hashCode = ei.getHashCode();
		startTime = ei.getStartTime();
		lastUpdate = ei.getLastUpdate();
		nextUpdate = ei.getNextUpdate();
		companyDBs = ei.getCompanyDBs();
	}

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String address)
	{
		onPropertyChange("EngineAddr");
		this.address = address;
	}

	public String getVersion()
	{
		return version;
	}

	public void setVersion(String version)
	{
		onPropertyChange("EngineVer");
		this.version = version;
	}

	public Integer getHashCode()
	{
		return hashCode;
	}

	public void setHashCode(Integer hashCode)
	{
		onPropertyChange("HashCode");
		this.hashCode = hashCode;
	}

	public DateTime getStartTime()
	{
		return startTime;
	}

	public void setStartTime(DateTime startTime)
	{
		onPropertyChange("StartTime");
		this.startTime = startTime;
	}

	public DateTime getLastUpdate()
	{
		return lastUpdate;
	}

	public void setLastUpdate(DateTime lastUpdate)
	{
		onPropertyChange("LastUpdate");
		this.lastUpdate = lastUpdate;
	}

	public DateTime getNextUpdate()
	{
		return nextUpdate;
	}

	public void setNextUpdate(DateTime nextUpdate)
	{
		onPropertyChange("NextUpdate");
		this.nextUpdate = nextUpdate;
	}

	public String getCompanyDBs()
	{
		return companyDBs;
	}

	public void setCompanyDBs(String companyDBs)
	{
		onPropertyChange("EngCmpnys");
		this.companyDBs = companyDBs;
	}

	@Override
	public String getIdentity()
	{
		// String.valueOf on an Integer of 12345 gives "12345"; when hashCode is null it gives the
		// text "null".
		return String.valueOf(hashCode);
	}

	@Override
	public void setIdentity(String id)
	{
		// Integer.parseInt throws NumberFormatException for non-numeric text, and that includes
		// the "null" that getIdentity returns when hashCode is unset.
		hashCode = Integer.parseInt(id);
	}
}
