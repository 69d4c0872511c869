/*
 * Produces the next numeric identity for a table by reading its current highest key and adding
 * one. generate first picks the database. It then builds a SELECT TOP 1 ... ORDER BY key DESC
 * query from the Table and Field annotations, quoted by the SQL helper. For tables with a log
 * table it checks that table as well, so the id exceeds both maxima. generateAutoSequence does the
 * same for the auto-sequence column in the context's company database.
 */
package com.sap.b1wf.engine.entity;

import com.sap.b1wf.engine.B1WFEngine;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.entity.msg.B1MessageEntity;
import com.sap.b1wf.engine.entity.util.PersistentHelper;
import com.sap.b1wf.engine.persistent.PersistentManager;

import java.lang.reflect.Field;

public class DbIdGenerator implements IdGenerator
{

	@Override
	public String generate(String companyDbName, Class<? extends PersistentObject> clz)
	{
		Table tableAnnotation = clz.getAnnotation(Table.class);
		
		// Tables flagged common always use the configured common database, overriding any name
		// passed in; other tables fall back to the context's company database when none is given.
		if (tableAnnotation.common())
		{
			companyDbName = B1WFEngine.getInstance().getConfig().getCommonDbName();
		}
		else if (null == companyDbName || companyDbName.isEmpty())
		{
			companyDbName = Context.getCompanyDbName();
		}
		
		StringBuilder stmt = new StringBuilder();
		stmt.append("SELECT TOP 1 "); //$NON-NLS-1$
		
		try
		{
			Field[] fields = clz.getDeclaredFields();
			StringBuilder keyExpr = new StringBuilder();
			// Only the first declared field marked as key is used; every declared field must carry
			// the Field annotation, since getAnnotation returns null otherwise and the call on it
			// throws.
			for (Field field : fields)
			{
				com.sap.b1wf.engine.annotation.Field fieldAnnotation = field.getAnnotation(com.sap.b1wf.engine.annotation.Field.class);
				if (fieldAnnotation.isKey())
				{
					keyExpr.append(PersistentHelper.getSqlHelperEx().getPrefix());
					keyExpr.append(tableAnnotation.name());
					keyExpr.append(PersistentHelper.getSqlHelperEx().getPostfix());
					keyExpr.append("."); //$NON-NLS-1$
					keyExpr.append(PersistentHelper.getSqlHelperEx().getPrefix());
					keyExpr.append(fieldAnnotation.name());
					keyExpr.append(PersistentHelper.getSqlHelperEx().getPostfix());
					break;
				}
			}
			// Yields SELECT TOP 1 table.key FROM db, separator, table ORDER BY table.key DESC,
			// with each name wrapped in the helper's prefix and postfix, so the single value
			// returned is the largest key.
			stmt.append(keyExpr.toString());
			stmt.append(" FROM "); //$NON-NLS-1$
			
			stmt.append(PersistentHelper.getSqlHelperEx().getPrefix());
			stmt.append(companyDbName);
			stmt.append(PersistentHelper.getSqlHelperEx().getPostfix());
			
			stmt.append(PersistentHelper.getSqlHelperEx().getSeparator());
			
			stmt.append(PersistentHelper.getSqlHelperEx().getPrefix());
			stmt.append(tableAnnotation.name());
			stmt.append(PersistentHelper.getSqlHelperEx().getPostfix());
			stmt.append(" ORDER BY ");
			stmt.append(keyExpr.toString());
			stmt.append(" DESC");
			
			Object result = PersistentManager.getDefaultSessionFactory().openSession().doQuery(companyDbName, stmt.toString());
			long maxId = 0;
			// A null, non-string or empty result, as for an empty table, leaves maxId at 0, so the
			// first id generated is 1.
			if (null != result && result instanceof String && !((String) result).isEmpty())
			{
				maxId = Long.parseLong(result.toString());
			}

			if (!tableAnnotation.logName().isEmpty())
			{
				// Select max id from the log table and use a greater id if
				// any.
				if (!clz.equals(B1MessageEntity.class))
				{
					// Reached only for classes other than B1MessageEntity; the query mirrors the
					// one above but names the log table in both the select list and the FROM
					// clause.
					stmt = new StringBuilder();
					stmt.append("SELECT TOP 1 ");
					keyExpr = new StringBuilder();
					for (Field field : fields)
					{
						com.sap.b1wf.engine.annotation.Field fieldAnnotation = field.getAnnotation(com.sap.b1wf.engine.annotation.Field.class);
						if (fieldAnnotation.isKey())
						{
							keyExpr.append(PersistentHelper.getSqlHelperEx().getPrefix());
							keyExpr.append(tableAnnotation.logName());
							keyExpr.append(PersistentHelper.getSqlHelperEx().getPostfix());
							keyExpr.append("."); //$NON-NLS-1$
							keyExpr.append(PersistentHelper.getSqlHelperEx().getPrefix());
							keyExpr.append(fieldAnnotation.name());
							keyExpr.append(PersistentHelper.getSqlHelperEx().getPostfix());
							break;
						}
					}
					stmt.append(keyExpr.toString());
					stmt.append(" FROM "); //$NON-NLS-1$
					
					stmt.append(PersistentHelper.getSqlHelperEx().getPrefix());
					stmt.append(companyDbName);
					stmt.append(PersistentHelper.getSqlHelperEx().getPostfix());
					
					stmt.append(PersistentHelper.getSqlHelperEx().getSeparator());
					
					stmt.append(PersistentHelper.getSqlHelperEx().getPrefix());
					stmt.append(tableAnnotation.logName());
					stmt.append(PersistentHelper.getSqlHelperEx().getPostfix());
					stmt.append(" ORDER BY ");
					stmt.append(keyExpr.toString());
					stmt.append(" DESC");
					result = PersistentManager.getDefaultSessionFactory().openSession().doQuery(companyDbName, stmt.toString());
					long maxLogId = 0;
					if (null != result && result instanceof String && !((String) result).isEmpty())
					{
						maxLogId = Long.parseLong(result.toString());
					}
					// The larger of the two maxima wins; e.g. a table maximum of 41 and a log
					// maximum of 57 give the id 58.
					if (maxId < maxLogId)
					{
						maxId = maxLogId;
					}
				}
			}
			return String.valueOf(maxId + 1);
		}
		catch (Exception e)
		{
			// SQL, number-parsing and annotation failures all surface as an unchecked
			// RuntimeException wrapping the cause.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Unlike generate, this always queries the context's company database and uses the first field
	 * marked isAutoSequence rather than the key. It also ignores the common flag and any log
	 * table.
	 */
	public static String generateAutoSequence(Class<? extends PersistentObject> clz)
	{
		Table tableAnnotation = clz.getAnnotation(Table.class);
		
		StringBuilder stmt = new StringBuilder();
		stmt.append("SELECT TOP 1 "); //$NON-NLS-1$
		
		try
		{
			Field[] fields = clz.getDeclaredFields();
			StringBuilder keyExpr = new StringBuilder();
			for (Field field : fields)
			{
				com.sap.b1wf.engine.annotation.Field fieldAnnotation = field.getAnnotation(com.sap.b1wf.engine.annotation.Field.class);
				if (fieldAnnotation.isAutoSequence())
				{
					keyExpr.append(PersistentHelper.getSqlHelperEx().getPrefix());
					keyExpr.append(tableAnnotation.name());
					keyExpr.append(PersistentHelper.getSqlHelperEx().getPostfix());
					keyExpr.append("."); //$NON-NLS-1$
					keyExpr.append(PersistentHelper.getSqlHelperEx().getPrefix());
					keyExpr.append(fieldAnnotation.name());
					keyExpr.append(PersistentHelper.getSqlHelperEx().getPostfix());
					break;
				}
			}
			stmt.append(keyExpr.toString());
			stmt.append(" FROM "); //$NON-NLS-1$
			
			stmt.append(PersistentHelper.getSqlHelperEx().getPrefix());
			stmt.append(Context.getCompanyDbName());
			stmt.append(PersistentHelper.getSqlHelperEx().getPostfix());
			
			stmt.append(PersistentHelper.getSqlHelperEx().getSeparator());
			
			stmt.append(PersistentHelper.getSqlHelperEx().getPrefix());
			stmt.append(tableAnnotation.name());
			stmt.append(PersistentHelper.getSqlHelperEx().getPostfix());
			stmt.append(" ORDER BY ");
			stmt.append(keyExpr.toString());
			stmt.append(" DESC");
			
			Object result = PersistentManager.getDefaultSessionFactory().openSession().doQuery(Context.getCompanyDbName(), stmt.toString());
			
			// No row, or an empty string, starts the sequence at 1; a string such as 9 gives 10; a
			// non-null result of any other type yields the empty string.
			if (null == result)
			{
				return String.valueOf(1);
				
			}
			else if (result instanceof String)
			{
				if (((String) result).isEmpty())
				{
					return String.valueOf(1);
				}
				else
				{
					// Long.valueOf throws on non-numeric text, which the catch below rethrows
					// wrapped.
					Long tempId = Long.valueOf(result.toString());
					return String.valueOf(tempId + 1);
				}
			}
			return "";
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

}
