/*
 * Describes a database type by its key, display name, driver name and format, and default server,
 * port and user, all fixed at construction. parse builds one from a comma-separated line, and
 * toString shows only the name.
 */
package com.sap.b1i.eventsender.model;

public class DbType {

	private String key = null;
	private String name = null;
	private String driverName = null;
	private String driverFormat = null;
	private String defaultUserName = null;
	private String defaultServerName = null;
	private int defaultPort = 1433;

	public DbType(String key, String name, String driverName,
			String driverFormat, String defaultServerName, int defaultPort,
			String defaultUserName) {
		this.key = key;
		this.name = name;
		this.driverName = driverName;
		this.driverFormat = driverFormat;
		this.defaultUserName = defaultUserName;
		this.defaultServerName = defaultServerName;
		this.defaultPort = defaultPort;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public String getDriverName() {
		return driverName;
	}

	public String getDriverFormat() {
		return driverFormat;
	}

	public String getDefaultServerName() {
		return defaultServerName;
	}

	public String getDefaultUserName() {
		return defaultUserName;
	}

	public int getDefaultPort() {
		return defaultPort;
	}

    @Override public String toString() {
        return getName();
    }

	/**
	 * Expects seven items in constructor order, with the port sixth and the default user name
	 * last, for example "k,n,d,f,srv,1433,usr". Fewer items throw ArrayIndexOutOfBoundsException,
	 * and a non-integer port throws NumberFormatException.
	 */
	public static  DbType parse(String dataString) {
		String[] items = dataString.split(",");
		return new DbType(items[0], items[1], items[2], items[3],
				items[4], Integer.parseInt(items[5]), items[6]);
	}

}
