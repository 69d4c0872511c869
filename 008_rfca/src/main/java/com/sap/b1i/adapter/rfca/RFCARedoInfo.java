/*
 * Holds the serializable redo data for one call: either a payload with a transaction id and
 * optional queue name, or a list of ids to confirm. The mode checks tell the call kind from which
 * fields are set: a tid without a queue means tRFC, a tid with a queue means qRFC, and a non-null
 * id list means a confirmation.
 */
package com.sap.b1i.adapter.rfca;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wrapper for call information needed by redo module
 */
class RFCARedoInfo implements Serializable{

	private static final long serialVersionUID = -3504925176157336518L;
	
	private String tid;
	private String qName;
	private ArrayList tidlist;
	private String payload;

	public RFCARedoInfo() {
	}
	
	public String getQName(){
		return qName;
	}
	
	public String getTid(){
		return tid;
	}
		
		public RFCARedoInfo(String payload, String tid, String qName) {
			this.payload = payload;
		this.tid = tid;
		this.qName = qName;
	}
	

	public RFCARedoInfo(ArrayList tidlist) {
		this.tidlist = tidlist;
	}	
	
	
	public boolean isTRfcMode() {

		// A payload with a null tid fits neither mode.
		if (tid != null && qName == null)
			return true;
		
		return false;
	}

	public boolean isQRfcMode() {

		if (tid != null && qName != null)
			return true;
		
		return false;
	}
	
	public boolean isTorQRfcMode() {
      if (isQRfcMode() || isTRfcMode())
      	return true;
      
		return false;
	}

	
   public boolean isConfirm() {
		if (tidlist != null)
			return true;
      
		return false;
	}	
   
   public ArrayList getTidList() {
		return tidlist;
	}

	   
	
	public String getPayload() {
		return payload;
	}
}
