package com.sap.b1i.bizprocessor;

/**
 * Defaults of the business processor settings (bpc.*).
 */
public class BPCDefaultProperties implements com.sap.b1i.utilities.PropertyDefaulter {

	public void setDefaults(java.util.Properties props) {
		// -1: no limit of the payload dumps
		props.setProperty("bpc.maxDumpSize", "-1");
		props.setProperty("bpc.allowBestXslProfile", "true");
		// number of finished runs whose state is kept
		props.setProperty("bpc.historyDepth", "0");
		// flows running at the same time, 0: no limit
		props.setProperty("bpc.threads", "0");
		props.setProperty("bpc.jdbc_driver", "org.postgresql.Driver");
		props.setProperty("bpc.jdbc_url", "jdbc:postgresql://127.0.0.1:5432/b1i");
		props.setProperty("bpc.jdbc_owner", "");
		props.setProperty("bpc.jdbc_user", "postgres");
		props.setProperty("bpc.jdbc_password", "");
		props.setProperty("bpc.jdbc_encpassword", "");
	}
}
