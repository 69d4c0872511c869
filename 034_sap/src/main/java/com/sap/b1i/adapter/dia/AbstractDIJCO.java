/*
 * The contract for a DI connection that the adapter sets up from properties and later destroys.
 * Payload actions run inside DI transactions that can be started, committed, rolled back and
 * queried, and the connection can be pinged to check it is alive.
 */
package com.sap.b1i.adapter.dia;

import java.util.Properties;

/**
 * JCO interface for adapter
 * 
 */
public interface AbstractDIJCO {
	
	public String JCOname();
	
	public boolean allowTransactionInterleaving();
	
	public void afterCreate(Properties properties) throws RuntimeException;
	
	public void mustDestroy() throws RuntimeException;
	
	public void startDiTransaction() throws RuntimeException;
	
	public void commitDiTransaction() throws RuntimeException;
	
	public void rollbackDiTransaction() throws RuntimeException;
	
	public boolean isInDiTransaction() throws RuntimeException;
	
	public String performPayloadAction(String payload, boolean throwException) throws RuntimeException;
	
	public boolean ping() throws RuntimeException;

}
