/*
 * Looks up the login for a company database by asking the license server's SLD web service, whose
 * HTTPS address is built from a "host:port" string. getDbCredentialFromSLDLicense derives the URL
 * and strips a "dst_" prefix from the server type. It then calls SimpleSLDClient.getDBUserInfo
 * with the B1 user's login and copies the answer into a DbCredential, or logs and returns null
 * when nothing comes back. getServerTypeFromString maps type names onto SERVER_TYPE codes.
 */
package com.sap.b1wf.interop.credential;

import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.businessone.license.sld.DBInfo;
import com.sap.businessone.license.sld.SimpleSLDClient;

/**
 * <p>The B1LicenseService retrieves company database credentials from the SLD of the license server.</p>
 */
public class B1LicenseService {

    /**
     * Query the SLD for correct company DB credentials
     * @return DbCredential object or null if it could not be retrieved
     */
    public static DbCredential getDbCredentialFromSLDLicense(final String strLicenseServerAndPort,
                                                             final String strServerType,
                                                             final String serverName,
                                                             final String dbName,
                                                             final String b1User,
                                                             final String b1Pass,
                                                             final boolean isWin) {
        // query the SLD for database login credentials
        String[] temp = strLicenseServerAndPort.split(":");
        // The split must yield a port part: input without a colon makes temp[1] throw
        // ArrayIndexOutOfBoundsException here, before any network call.
        LogHelper.getInstance().logInfo(B1LicenseService.class, "getDbCredentialFromSLDLicense", "The license server is '%s:%s'", temp[0], temp[1]);
        int port_prefix = 0;
        if (isWin) {
            // Windows deployments reach the SLD ten ports above the configured one; e.g.
            // "lic:30000" gives port 30010 when isWin is true, 30000 otherwise.
            port_prefix = 10; //exception for Windows deployments
        }
        // Integer.parseInt throws NumberFormatException when the text between the first colon and
        // any next colon is not a plain number.
        final String strURL = String.format("https://%s:%d/sld/sld.svc", temp[0], Integer.parseInt(temp[1]) + port_prefix);
        final SimpleSLDClient sld = new SimpleSLDClient(strURL);
        String tempServerType = strServerType;
        if (tempServerType.startsWith("dst_")) {
            // The SLD is queried with the bare type name, so "dst_HANADB" is sent as "HANADB"; the
            // error log below still records the original value.
            tempServerType = tempServerType.substring("dst_".length());
        }
        final DBInfo dbInfo = sld.getDBUserInfo(tempServerType, serverName, dbName, b1User, b1Pass);
        // A missing answer ends here: the error is logged with the URL and the inputs except the
        // password, and callers get null rather than an exception.
        if (null == dbInfo) {
            LogHelper.getInstance().logError(B1LicenseService.class, WFError.GetDBCredentialFromSLDError, strURL, strServerType, serverName, dbName, b1User);
            return null;
        }

        final DbCredential b1Cred = new DbCredential();
        b1Cred.setUserName(dbInfo.getUsername());
        b1Cred.setPassword(dbInfo.getPassword());
        // The SLD's isNttrust flag is carried over unchanged into the credential's trusted
        // setting.
        b1Cred.setTrusted(dbInfo.isNttrust());
        return b1Cred;
    }

    /**
     * Matches case-insensitively, with or without the "dst_" prefix, and DB2 also accepts "DB_2";
     * any other name maps to None, and a null argument throws NullPointerException.
     */
    private static SERVER_TYPE getServerTypeFromString(String strServerType) {
        if (strServerType.equalsIgnoreCase("dst_MSSQL") || strServerType.equalsIgnoreCase("MSSQL")) {
            return SERVER_TYPE.MSSQL;
        } else if (strServerType.equalsIgnoreCase("dst_DB_2") || strServerType.equalsIgnoreCase("DB_2") || strServerType.equalsIgnoreCase("DB2")) {
            return SERVER_TYPE.DB2;
        } else if (strServerType.equalsIgnoreCase("dst_SYBASE") || strServerType.equalsIgnoreCase("SYBASE")) {
            return SERVER_TYPE.SYBASE;
        } else if (strServerType.equalsIgnoreCase("dst_MSSQL2005") || strServerType.equalsIgnoreCase("MSSQL2005")) {
            return SERVER_TYPE.MSSQL_2005;
        } else if (strServerType.equalsIgnoreCase("dst_MAXDB") || strServerType.equalsIgnoreCase("MAXDB")) {
            return SERVER_TYPE.MAXDB;
        } else if (strServerType.equalsIgnoreCase("dst_MSSQL2008") || strServerType.equalsIgnoreCase("MSSQL2008")) {
            return SERVER_TYPE.MSSQL_2008;
        } else if (strServerType.equalsIgnoreCase("dst_HANADB") || strServerType.equalsIgnoreCase("HANADB")) {
            return SERVER_TYPE.HANADB;
        } else if (strServerType.equalsIgnoreCase("dst_MSSQL2012") || strServerType.equalsIgnoreCase("MSSQL2012")) {
            return SERVER_TYPE.MSSQL_2012;
        } else if (strServerType.equalsIgnoreCase("dst_MSSQL2014") || strServerType.equalsIgnoreCase("MSSQL2014")) {
            return SERVER_TYPE.MSSQL_2014;
        }

        return SERVER_TYPE.None;
    }

    /**
     * Each constant carries an explicit code equal to its position, so getCode stays the same if
     * constants are reordered; MaxType is never returned by getServerTypeFromString.
     */
    enum SERVER_TYPE {
        None(0),
        MSSQL(1),
        DB2(2),
        SYBASE(3),
        MSSQL_2005(4),
        MAXDB(5),
        MSSQL_2008(6),
        MSSQL_2012(7),
        MSSQL_2014(8),
        HANADB(9),

        MaxType(10);

        private int code;

        SERVER_TYPE(int code){
            this.code = code;
        }

        public int getCode()
        {
            return code;
        }
    }

}
