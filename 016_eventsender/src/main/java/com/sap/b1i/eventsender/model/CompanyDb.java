/*
 * Models one company database entry of the configuration: its name, URI, status and solution type.
 * parse reads the comma-separated, semicolon-terminated text that toString produces. Status values
 * are the three int constants. parse sets original and current status to the same number, and
 * afterwards only setCurrentStatus changes the current one. canRegister and canUnregister decide
 * from the current status alone.
 */
package com.sap.b1i.eventsender.model;

import com.sap.b1i.eventsender.DefaultValuesHelper;

public class CompanyDb {
	public static final int STATUS_REGISTERED = 1;
	public static final int STATUS_UNREGISTERED = 3;
	public static final int STATUS_UPDATING = 5;
	/**
	 * Both defaults are fetched from DefaultValuesHelper once, when the class is first
	 * initialized.
	 */
	public static final String DEFAULT_REMOTE_USER_NAME = DefaultValuesHelper.getHelper().getB1iUserName();
	public static final String DEFAULT_REMOTE_PASSWORD = DefaultValuesHelper.getHelper().getB1iPassword();
	
	private static final String SOLUTION_OTHER = "OTR";
	private String companyDbName = "";
	private String uri = "";
	private int originalStatus;
	private int currentStatus;
	private String dynamicURIPart = "";	
	private String solutionType = "";
	
	public String getCompanyDbName() {
		return companyDbName;
	}
	public void setCompanyDbName(String companyDbName) {
		this.companyDbName = companyDbName;
	}
	/**
	 * Returns the nine characters at indexes 1 to 9 of the URI, skipping the first character. A
	 * null URI or one shorter than ten characters gives an empty string. For example,
	 * "/ABCDEFGHIJK" gives "ABCDEFGHI".
	 */
	public String getSystemId() {
        if(uri != null) {
            if(uri.length() >= 10) {
                return uri.substring(1,10);
            }
        }

		return "";
	}
	public String getUri() {
		return uri;
	}
	public void setUri(String uri) {
		this.uri = uri;
	}

	public void setUri(String cfgStr, String solution) {
		
	}
	
	public int getOriginalStatus() {
		return this.originalStatus;
	}
	public void setOriginalStatus(int status) {
		this.originalStatus = status;
	}
	
	public int getCurrentStatus() {
		return this.currentStatus;
	}

	
	public void setCurrentStatus(int status) {
		this.currentStatus = status;
	}
	public String getSolutionType() {
		return solutionType;
	}
	public void setSolutionType(String solutionType) {
		this.solutionType = solutionType;
	}
	public String getDynamicURIPart() {
		return dynamicURIPart;
	}
	public void setDynamicURIPart(String dynamicURIPart) {
		this.dynamicURIPart = dynamicURIPart;
	}
  
	/**
	 * Uses the same field order that parse expects, so parse(toString()) restores the name, URI,
	 * current status and solution type. The original status is not written and comes back equal to
	 * the current one.
	 */
	public String toString() {
		return companyDbName + "," + uri + "," + String.valueOf(this.currentStatus) + "," + this.solutionType + ";";
	}
	
	
	
	
	/**
	 * True for Updating (5) and Registered (1). Unregistered (3) and any other number give false.
	 */
	public boolean canRegister() {
		// A record can be registered if it's in Updating status
		if (getCurrentStatus() == CompanyDb.STATUS_UPDATING) {
			return true;
		}
		// or if it's in Registered status
		else if (getCurrentStatus() == CompanyDb.STATUS_REGISTERED) {
			return true;
		}
		
		return false;
	}
	public boolean canUnregister() {
		// A record can be unregistered if it's in Unregister status
		if (getCurrentStatus() == CompanyDb.STATUS_UNREGISTERED) {
			return true;
		}
		
		return false;
	}
	  
	
	/**
	 * Requires at least one comma, strips a single trailing semicolon, and then needs four
	 * comma-separated items. String.split drops trailing empty items, so "DB,,1," yields three
	 * items and is rejected. For "SBO,/X,1,OTR;" the result has name SBO, URI /X, both statuses 1
	 * and solution OTR.
	 */
	public static CompanyDb parse(String data) {
		String value = data.trim();
		if (value.indexOf(',') < 0) {
			throw new IllegalArgumentException("Invalid company Db configuration");
		}
		
		if (value.charAt(value.length() - 1) == ';') {
			value = value.substring(0, value.length() - 1);
		}
		
		if (value.equals("")) {
			throw new IllegalArgumentException("Invalid company Db configuration");
		}
		
		String[] items = value.split(",");
		if (items != null && items.length >= 4) {
			CompanyDb companyDb = new CompanyDb();
			
			companyDb.setCompanyDbName(items[0].trim());
			
			// An empty URI item leaves the default empty URI in place.
			if (items[1].equalsIgnoreCase("")) {
			} else {
				companyDb.setUri(items[1].trim());
			}
			
			// The status item is not trimmed, so " 1" or any non-number throws
			// NumberFormatException out of parse.
			companyDb.setCurrentStatus(Integer.valueOf(items[2]).intValue());
			
			companyDb.setOriginalStatus(Integer.valueOf(items[2]).intValue());

			
			if (items.length > 3) {
				companyDb.setSolutionType(items[3].trim());
			} else {
				companyDb.setSolutionType(CompanyDb.SOLUTION_OTHER);
			}
			
			return companyDb;
			
		} else {
			throw new IllegalArgumentException("Invalid company Db configuration, insufficient item count");
		}
		
	}
	public static void main(String[] args) {
		CompanyDb companyDb = new CompanyDb();
		System.out.print("uri");
		System.out.println(companyDb.getUri());
		
	}
	
}
