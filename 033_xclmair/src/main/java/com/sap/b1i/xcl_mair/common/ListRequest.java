package com.sap.b1i.xcl_mair.common;

/**
 * Lists the mails that pass the filters.
 */
public class ListRequest implements ComRequest {

	private transient FilterManager fm;

	public FilterManager getFm() {
		return fm;
	}

	public void setFm(FilterManager fm) {
		this.fm = fm;
	}
}
