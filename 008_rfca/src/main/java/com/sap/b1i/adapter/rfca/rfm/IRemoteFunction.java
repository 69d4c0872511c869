/*
 * Read access to a remote function's parameter metadata; import and table parameters come keyed by
 * parameter name.
 */
package com.sap.b1i.adapter.rfca.rfm;

import java.util.Hashtable;

public interface IRemoteFunction {
	public Hashtable<String,IEDataHolder> getImportParameters();
	public String[] getExportParameters();
    public Hashtable<String,IEDataHolder> getTableParameters();
    public String[] getExceptionList();
    public String[] getFunctionGroup();
}
