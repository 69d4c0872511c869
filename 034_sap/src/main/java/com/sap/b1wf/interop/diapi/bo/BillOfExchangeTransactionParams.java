/*
 * Carries only the BOETransactionkey of a bill-of-exchange transaction, assigned through the same
 * changed-field registration as the full transaction object.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BillOfExchangeTransactionParams")
public class BillOfExchangeTransactionParams extends DIData {

	@XStreamAlias("BOETransactionkey")
	private long BOETransactionkeyField;

	public long getBOETransactionkey() {
		return this.BOETransactionkeyField;
	}

	public void setBOETransactionkey(long value) {
		this.registerChangedField("BOETransactionkey");
		this.BOETransactionkeyField = value;
	}
}
