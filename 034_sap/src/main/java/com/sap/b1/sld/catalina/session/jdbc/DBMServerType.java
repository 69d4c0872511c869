/*
 * Enumerates database server kinds, each with a display name and a numeric code. toString returns
 * the display name.
 */
package com.sap.b1.sld.catalina.session.jdbc;

public enum DBMServerType {
    NONE("None", 0), MSSQL("MSSQL", 1), DB2("DB2", 2), SYBASE("SYBASE", 3),
    MSSQL_2005("MSSQL2005", 4), MAXDB("MAXDB", 5), MSSQL_2008("MSSQL2008",
        6), MSSQL_2012("MSSQL2012", 7), MSSQL_2014("MSSQL2014", 8),
    HANA("HANADB", 9), MaxType("MaxType", 10);

    private String _serverType;
    private int _typeNum;

    private DBMServerType(String serverType, int typeNum) {
        _serverType = serverType;
        _typeNum = typeNum;
    }

    public String getServerType() {
        return _serverType;
    }

    public int getTypeNum() {
        return _typeNum;
    }

    /**
     * Compares against display names case-insensitively, so "hanadb" yields HANA. No match,
     * including a null argument, returns NONE.
     */
    public static DBMServerType get(String serverType) {
        DBMServerType[] types = values();

        for (DBMServerType type : types) {
            if (type.getServerType().equalsIgnoreCase(serverType)) {
                return type;
            }
        }

        return NONE;
    }

    public String toString() {
        return _serverType;
    }
}
