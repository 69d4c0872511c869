/*
 * Holds engine settings shared by all deployments: the common database name, database type, server
 * and credentials, timing and transaction switches, license and service endpoints, and one
 * CompanyInfo per company database the engine serves. Every setting is a plain field with a getter
 * and setter and no validation, so values read back exactly as set. getCompanyInfo searches the
 * company list by database name, and WFEngineConfig reads that list to create one timer executor
 * per company.
 */
package com.sap.b1wf.engine;

import com.sap.b1wf.engine.enumeration.DatabaseTypeEnum;
import com.sap.b1wf.engine.runtime.parsers.Parseable;

import java.util.ArrayList;
import java.util.List;

public abstract class WFBasicConfig implements Parseable {
	// VERSION
	
	public final static String version = "920170"; 

	// common database name
	private String commonDbName = "SBOCOMMON";
	// database type
	private DatabaseTypeEnum dbType = DatabaseTypeEnum.dst_HANADB;
	// database server
	private String dbServer;
	// database user
	private String dbUser;
	// database password
	private String dbPassword;
	
	// conditional event interval
	private long condEventInterval = 10;
	// is heart beat enabled
	private boolean enableHeartBeat = true;
	// is using database transactions
	private boolean useDbTransaction = true;
	
	/**
	 * Starts as an empty mutable list; getCompanyInfos hands out this list itself, so callers can
	 * add entries in place, while setCompanyInfos swaps in a whole new list.
	 */
	private List<CompanyInfo> companyInfos = new ArrayList<CompanyInfo>();
	private String licenseServer;
	private String licenseProtocol;
	private String sldServer;
	private String diWebkitServer;
	/**
	 * Port for the DI webkit server; it reads 0 until setDiWebKitServerPort is called.
	 */
	private long diWebKitServerPort = 0;

	public String getCommonDbName() {
		return commonDbName;
	}

	public void setCommonDbName(String commonDbName) {
		this.commonDbName = commonDbName;
	}

	public DatabaseTypeEnum getDbType() {
		return dbType;
	}

	public void setDbType(DatabaseTypeEnum dbType) {
		this.dbType = dbType;
	}

	public String getDbServer() {
		return dbServer;
	}

	public void setDbServer(String dbServer) {
		this.dbServer = dbServer;
	}

	public String getDbUser() {
		return dbUser;
	}

	public void setDbUser(String dbUser) {
		this.dbUser = dbUser;
	}

	public String getDbPassword() {
		return dbPassword;
	}

	public void setDbPassword(String dbPassword) {
		this.dbPassword = dbPassword;
	}

	public long getCondEventInterval() {
		return condEventInterval;
	}

	public void setCondEventInterval(long condEventInterval) {
		this.condEventInterval = condEventInterval;
	}

	public boolean isEnableHeartBeat() {
		return enableHeartBeat;
	}

	public void setEnableHeartBeat(boolean enableHeartBeat) {
		this.enableHeartBeat = enableHeartBeat;
	}

	public boolean isUseDbTransaction() {
		return useDbTransaction;
	}

	public void setUseDbTransaction(boolean useDbTransaction) {
		this.useDbTransaction = useDbTransaction;
	}

	public List<CompanyInfo> getCompanyInfos() {
		return companyInfos;
	}

	public void setCompanyInfos(List<CompanyInfo> companyInfos) {
		this.companyInfos = companyInfos;
	}
	
	public String getLicenseServer() {
		return licenseServer;
	}

	public void setLicenseServer(String licenseServer) {
		this.licenseServer = licenseServer;
	}
	
	public String getLicenseProtocol() {
		return licenseProtocol;
	}

	public void setLicenseProtocol(String licenseProtocol) {
		this.licenseProtocol = licenseProtocol;
	}

	public String getSldServer() {
		return sldServer;
	}

	public void setSldServer(String sldServer) {
		this.sldServer = sldServer;
	}

	public String getDiWebkitServer() {
		return diWebkitServer;
	}

	public void setDiWebkitServer(String diWebkitServer) {
		this.diWebkitServer = diWebkitServer;
	}

	public long getDiWebKitServerPort() {
		return diWebKitServerPort;
	}

	public void setDiWebKitServerPort(long diWebKitServerPort) {
		this.diWebKitServerPort = diWebKitServerPort;
	}
	
	/**
	 * Linear scan that returns the first entry whose database name equals the argument ignoring
	 * case, so "sbodemo" finds an entry stored as "SBODEMO"; returns null when nothing matches.
	 * Each stored entry needs a non-null companyDbName, since equalsIgnoreCase is called on it.
	 */
	public CompanyInfo getCompanyInfo(String companyDbName) {
		for (CompanyInfo companyInfo : companyInfos) {
			if (companyInfo.getCompanyDbName().equalsIgnoreCase(companyDbName)) {
				return companyInfo;
			}
		}
		return null;
	}

	/**
	 * Connection details for one company database; userName starts as "Workflow", and
	 * encryptionAlgo starts at 2 but is a boxed Long, so it may be set to null.
	 */
	public static final class CompanyInfo {
		private String companyDbName;
		private String userName = "Workflow";
		private Long encryptionAlgo = 2L;
		private String password;

		public String getCompanyDbName() {
			return companyDbName;
		}

		public void setCompanyDbName(String companyDbName) {
			this.companyDbName = companyDbName;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public Long getEncryptionAlgo() {
			return encryptionAlgo;
		}

		public void setEncryptionAlgo(Long encryptionAlgo) {
			this.encryptionAlgo = encryptionAlgo;
		}

		public String getPassword() {
			return password;
		}

		public void setPassword(String password) {
			this.password = password;
		}

	}
}
