package com.sap.b1i.bizprocessor;

import java.util.ArrayList;

/**
 * A group of property expressions, evaluated together against source properties. An expression
 * is text in which ${name} stands for the source property name (empty if it is not set).
 */
public class BFExprGroup {
	/** the target also receives all source properties before the expressions are evaluated */
	public static final int WITH_SOURCE = 2;

	private final int mode;
	private final ArrayList<String[]> exprs = new ArrayList<String[]>();

	public BFExprGroup(int mode) {
		this.mode = mode;
	}

	public synchronized void attachBFExpr(String name, String expr) throws BizProcException {
		attachBFExpr(name, expr, 0);
	}

	/**
	 * @param importable 0: the expression sets the property; 1 and -1: a property the source
	 *                   already holds wins over the expression
	 */
	public synchronized void attachBFExpr(String name, String expr, int importable) throws BizProcException {
		expand(expr == null ? "" : expr, new BFProperties());
		exprs.add(new String[] { name, expr == null ? "" : expr, String.valueOf(importable) });
	}

	/**
	 * @param ctx    unused, may be null
	 * @param source properties the expressions refer to
	 * @param target receives the results (may be null: nothing is evaluated)
	 */
	public synchronized void evaluate(Object ctx, BFProperties source, BFProperties target) throws BizProcException {
		if (target == null)
			return;
		if (source == null)
			source = new BFProperties();
		if ((mode & WITH_SOURCE) != 0)
			source.copyTo(target, 1, true);
		for (String[] e : exprs) {
			if (!e[2].equals("0") && source.getProperty(e[0]) != null)
				continue;
			target.setProperty(e[0], expand(e[1], source), true, true);
		}
	}

	static String expand(String expr, BFProperties source) throws BizProcException {
		int pos = expr.indexOf("${");
		if (pos == -1)
			return expr;
		StringBuilder ret = new StringBuilder();
		int start = 0;
		for (; pos != -1; pos = expr.indexOf("${", start)) {
			int end = expr.indexOf('}', pos);
			if (end == -1)
				throw new BizProcException(13, expr);
			String val = source.getProperty(expr.substring(pos + 2, end));
			ret.append(expr, start, pos).append(val == null ? "" : val);
			start = end + 1;
		}
		return ret.append(expr.substring(start)).toString();
	}
}
