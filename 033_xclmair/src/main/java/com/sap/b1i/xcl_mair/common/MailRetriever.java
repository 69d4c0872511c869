package com.sap.b1i.xcl_mair.common;

import java.io.UnsupportedEncodingException;

/**
 * A client reading one mail box: connect, log in, answer a request, and delete what a request
 * marks for removal once the step commits.
 */
public interface MailRetriever {

	void afterCreate(ConnectParams conParams) throws MairAdapterException;

	void mustDestroy() throws MairAdapterException;

	void login() throws MairAdapterException;

	boolean ping() throws MairAdapterException;

	String perform(ComRequest request) throws Exception;

	void submit(ComRequest request) throws MairAdapterException, UnsupportedEncodingException;
}
