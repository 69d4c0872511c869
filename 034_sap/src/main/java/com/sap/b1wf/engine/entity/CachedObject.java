/*
 * Pairs a persistent object with a fingerprint of its column values taken when it is wrapped, so a
 * later fingerprint of the same object can be compared to spot changes.
 */
package com.sap.b1wf.engine.entity;

import com.sap.b1wf.engine.entity.util.EntityField;
import com.sap.b1wf.engine.entity.util.PersistentHelper;
import com.sap.b1wf.engine.runtime.manager.EntityManager;

import java.util.HashMap;
import java.util.Map;

public class CachedObject<T extends PersistentObject>
{
	protected T object;
	protected int state;

	public CachedObject(T object, boolean storeState)
	{
		this.object = object;
		this.state = getPersistentState(object);
	}

	public T getPersistentObject()
	{
		return object;
	}

	public Object getPersistentObjectState()
	{
		return state;
	}

	/**
	 * Hashes a map of every entity field's SQL value keyed by field name; equal hashes do not
	 * prove that the values are equal.
	 */
	public static int getPersistentState(PersistentObject object)
	{
		Map<String, Object> objectMap = new HashMap<String, Object>();
		Map<String, EntityField> entityFields = PersistentHelper.initEntityFields(EntityManager.getTabledClz(object.getClass()));
		for (String key : entityFields.keySet())
		{
			objectMap.put(key, entityFields.get(key).getSqlValue(object));
		}
		return objectMap.hashCode();
	}

}
