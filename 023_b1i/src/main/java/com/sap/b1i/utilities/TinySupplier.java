package com.sap.b1i.utilities;

import java.io.IOException;

/** Tiny supplier that handles nothing
 */
class TinySupplier implements XMLHandlerSupplier{
	/**
	 * Load document with unmodified-character URI over some protocol.<p>
	 * If the supplier can't or does not want to handle the identifier it should return
	 * null. This supplier always returns null.
	 * @param  uri			the unmodified URI identifying document
	 * @param  base       	optional, base URI of import request or null
	 * @param  normalizedURI	optional, normalized URI only if the return value was not null
	 * @return        		the bytes of the document or null if not applicable.
	 * @throws 				IOException in case a protocol was recognized but errors occurred during the retrieval                     
	 */
	@Override
	public byte[] loadDocument(String uri, String base, StringBuffer normalizedURI) throws IOException{
		return null;
	}
	/**
	 * Handling of extended commands
	 * @param  procName      name of the command
	 * @param  params        Argument to the handler
	 * @return        		 true if the command was handled, false otherwise     
	 */
	@Override
	public boolean handleCmd(String procName, String params) throws Throwable{
		return false;
	}
}
