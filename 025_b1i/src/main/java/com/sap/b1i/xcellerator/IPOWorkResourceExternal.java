package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.dblayer.DBLayer;

/**
 * Exposes selected parts of an IPOWorkResource.
 */
public class IPOWorkResourceExternal {
	private IPOWorkResource res;
	
	/**
	 * Internal use.
	 * @param res
	 */
	IPOWorkResourceExternal(IPOWorkResource res){
		this.res = res;
	}

	/**
	 * Get the work connection.
	 */
	public DBLayer.DBConnection getWorkConn() throws XcelleratorException {
		return this.res.getWorkConn();
	}
	
	/**
	 * Get the BizStoreAccessor used by this resource.
	 */
	public BizStoreAccessor getAccessor() throws XcelleratorException{
		return this.res.getAccessor();
	}
	
	/**
	 * Get the BizProcessor used by this resource.
	 */
	public BizProcessor getBizProcessor() throws XcelleratorException{
		return this.res.getBizProcessor();
	}

	/**
	 * Get the work resource's current job id.
	 */
	public String getOuterTid() {
		return this.res.getOuterTid();
	}
}
