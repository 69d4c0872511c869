/*
 * Stand-in for the HANA JDBC driver (com.sap.db.jdbc.Driver), which cannot be had here. It takes
 * jdbc:sap://host[:port][/database][;][?setting=value&...] URLs and opens PostgreSQL of this
 * machine instead: host and port (default 5432) from the URL, the database from the setting
 * databaseName or the URL path, the setting currentschema as search path. It rewrites only the
 * HANA forms its callers send: SET SCHEMA (unquoted names folded to upper case, as HANA does),
 * SELECT [DISTINCT] TOP n (to LIMIT n) and N'...' literals (to plain ones).
 */
package com.sap.db.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Driver implements java.sql.Driver {
	private static final String PREFIX = "jdbc:sap:";
	private static final Pattern SET_SCHEMA = Pattern.compile("(?is)\\s*SET\\s+SCHEMA\\s+(\"(?:[^\"]|\"\")*\"|[^\\s;]+)\\s*;?\\s*");
	private static final Pattern TOP = Pattern.compile("(?i)SELECT(\\s+DISTINCT)?\\s+TOP\\s+(\\d+)\\b");
	private static final List<String> SQL_METHODS = Arrays.asList("execute", "executeQuery", "executeUpdate",
			"executeLargeUpdate", "addBatch", "prepareStatement", "prepareCall", "nativeSQL");
	private static final List<Class<?>> WRAPPED = Arrays.asList(Statement.class, PreparedStatement.class,
			CallableStatement.class, DatabaseMetaData.class);

	static {
		try {
			DriverManager.registerDriver(new Driver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		Properties settings = new Properties();
		if (info != null) {
			info.forEach((k, v) -> settings.put(k.toString().toLowerCase(), v));
		}
		String[] parts = url.substring(PREFIX.length()).replaceFirst("^//", "").split("[/;?&]");
		String database = null;
		for (int i = 1; i < parts.length; i++) {
			int eq = parts[i].indexOf('=');
			if (eq > 0) {
				settings.put(parts[i].substring(0, eq).toLowerCase(), parts[i].substring(eq + 1));
			} else if (!parts[i].isEmpty()) {
				database = parts[i];
			}
		}
		String host = parts[0];
		String port = "5432";
		int colon = host.lastIndexOf(':');
		if (colon >= 0) {
			port = host.substring(colon + 1);
			host = host.substring(0, colon);
		}
		database = settings.getProperty("databasename", database);
		Properties pg = new Properties();
		for (String key : new String[] {"user", "password"}) {
			if (settings.getProperty(key) != null) {
				pg.setProperty(key, settings.getProperty(key));
			}
		}
		Connection conn = new org.postgresql.Driver().connect("jdbc:postgresql://" + (host.isEmpty() ? "127.0.0.1" : host)
				+ ":" + port + "/" + (database == null ? "" : database), pg);
		String schema = settings.getProperty("currentschema");
		if (schema != null) {
			try (Statement stmt = conn.createStatement()) {
				stmt.execute("SET search_path TO \"" + schema.replace("\"", "\"\"") + "\"");
			}
		}
		Hook hook = new Hook(conn, url, null);
		hook.connection = Proxy.newProxyInstance(Driver.class.getClassLoader(), new Class<?>[] {Connection.class}, hook);
		return (Connection) hook.connection;
	}

	/** Rewrites the HANA forms named at the top into PostgreSQL's; string literals, quoted names and comments stay. */
	static String translate(String sql) {
		// HANA runs SET SCHEMA itself; here it becomes a search path, an unquoted name upper-cased
		// inside quotes, so SET SCHEMA sales; gives SET search_path TO "SALES".
		Matcher schema = SET_SCHEMA.matcher(sql);
		if (schema.matches()) {
			String name = schema.group(1);
			return "SET search_path TO " + (name.startsWith("\"") ? name : '"' + name.toUpperCase() + '"');
		}
		StringBuilder out = new StringBuilder(sql.length() + 16);
		// HANA runs TOP n as it stands; here each open parenthesis level, with the whole statement
		// at the bottom, holds the LIMIT its own TOP asks for, written before that level's closing
		// parenthesis or before the trailing semicolons and blanks, so SELECT TOP 5 a FROM t;
		// gives SELECT a FROM t LIMIT 5;.
		Deque<String> limits = new ArrayDeque<String>();
		limits.push("");
		int n = sql.length();
		for (int i = 0; i < n;) {
			char c = sql.charAt(i);
			int j = i + 1;
			if (c == '\'' || c == '"') {
				while (j < n && (sql.charAt(j) != c || (j + 1 < n && sql.charAt(j + 1) == c && ++j > 0))) {
					j++;
				}
				j = Math.min(j + 1, n);
				int len = out.length();
				// An N written just before a quote, and not ending a longer name, is taken back
				// out, so x = N'ab' gives x = 'ab', where HANA would accept the N'...' literal
				// unchanged.
				if (c == '\'' && len > 0 && Character.toUpperCase(out.charAt(len - 1)) == 'N' && (len == 1 || !isName(out.charAt(len - 2)))) {
					out.setLength(len - 1);
				}
			} else if (c == '-' && sql.startsWith("--", i) || c == '/' && sql.startsWith("/*", i)) {
				int end = c == '-' ? sql.indexOf('\n', i) : sql.indexOf("*/", i + 2);
				j = end < 0 ? n : end + (c == '-' ? 0 : 2);
			} else if (c == '(') {
				limits.push("");
			} else if (c == ')' && limits.size() > 1) {
				out.append(limits.pop());
			} else if (isName(c)) {
				Matcher top = TOP.matcher(sql).region(i, n);
				if (top.lookingAt()) {
					out.append("SELECT").append(top.group(1) == null ? "" : top.group(1));
					limits.pop();
					limits.push(" LIMIT " + top.group(2));
					i = top.end();
					continue;
				}
				while (j < n && isName(sql.charAt(j))) {
					j++;
				}
			}
			out.append(sql, i, j);
			i = j;
		}
		int end = out.length();
		while (end > 0 && (Character.isWhitespace(out.charAt(end - 1)) || out.charAt(end - 1) == ';')) {
			end--;
		}
		return out.insert(end, limits.getLast()).toString();
	}

	private static boolean isName(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
	}

	/** Passes calls on to the PostgreSQL object, translating SQL arguments and keeping the jdbc:sap: URL. */
	private static final class Hook implements InvocationHandler {
		private final Object target;
		private final String url;
		private Object connection;

		Hook(Object target, String url, Object connection) {
			this.target = target;
			this.url = url;
			this.connection = connection;
		}

		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			String name = method.getName();
			if (name.equals("equals") && args.length == 1) {
				return proxy == args[0];
			} else if (name.equals("getURL") && target instanceof DatabaseMetaData) {
				return url;
			} else if (name.equals("getConnection") && !(target instanceof Connection)) {
				return connection;
			}
			if (args != null && args.length > 0 && args[0] instanceof String && SQL_METHODS.contains(name)) {
				args[0] = translate((String) args[0]);
			}
			Object result;
			try {
				result = method.invoke(target, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			if (result != null && WRAPPED.contains(method.getReturnType())) {
				return Proxy.newProxyInstance(Driver.class.getClassLoader(), new Class<?>[] {method.getReturnType()},
						new Hook(result, url, connection));
			}
			return result;
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
