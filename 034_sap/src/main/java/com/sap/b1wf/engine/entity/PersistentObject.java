/*
 * Base for database entities: holds the schema, a force-update flag and a case-insensitive set of
 * changed property names that setters record through onPropertyChange. isDirty reports whether any
 * change is recorded, and reset clears them. Every access to that set is synchronized on a private
 * mutex.
 */
package com.sap.b1wf.engine.entity;

import com.sap.b1wf.engine.annotation.Schema;

import java.util.ArrayList;
import java.util.List;

public abstract class PersistentObject
{

	private final Object mutex = new Object();

	@Schema
	private String schema;

	public PersistentObject()
	{
	}

	/**
	 * Copies only the schema and the force-update flag; the copy starts with no recorded changes.
	 */
	public PersistentObject(PersistentObject object)
	{
		this.schema = object.getSchema();
		this.isForceUpdate = object.isForceUpdate();
	}

	public String getSchema()
	{
		return schema;
	}

	public void setSchema(String schema)
	{
		this.schema = schema;
	}

	public abstract String getIdentity();

	public abstract void setIdentity(String id);

	private boolean isForceUpdate = false;

	public boolean isForceUpdate()
	{
		return isForceUpdate;
	}

	public void setForceUpdate(boolean isForceUpdate)
	{
		this.isForceUpdate = isForceUpdate;
	}

	private List<String> properties = new ArrayList<String>();

	/**
	 * Names that differ only in case count as the same, so each property is stored once.
	 */
	protected void onPropertyChange(String property)
	{
		synchronized (mutex)
		{
			for (String p : properties)
			{
				if (p.equalsIgnoreCase(property))
					return;
			}
			properties.add(property);
		}
	}

	public boolean isPropertyChanged(String property)
	{
		synchronized (mutex)
		{
			for (String p : properties)
			{
				if (p.equalsIgnoreCase(property))
					return true;
			}
			return false;
		}
	}

	public boolean isDirty()
	{
		synchronized (mutex)
		{
			return !properties.isEmpty();
		}
	}

	public void reset()
	{
		synchronized (mutex)
		{
			properties.clear();
		}
	}
}
