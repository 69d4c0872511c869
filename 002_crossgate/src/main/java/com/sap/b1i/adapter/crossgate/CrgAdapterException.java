package com.sap.b1i.adapter.crossgate;

import com.sap.b1i.utilities.ExeMessageProvider;
import com.sap.b1i.xcellerator.XcelleratorException;

/**
 * Specific exception class for the Crossgate Adapters.
 *
 */
class CrgAdapterException extends XcelleratorException {

   /** Message provider for adapter exception messages */
	private static ExeMessageProvider eMessages = new ExeMessageProvider("com.sap.b1i.adapter.crossgate.CrgAdapterException");

   /*--------------------------------------------------------------------------*/

	/**
	 * CrgAdapterException Constructor.
	 *
	 * @param errIndex         The message index (for resource bundle lookup)
	 */
	public CrgAdapterException(int errIndex) {
		// Passes only the index; the base class resolves the text through the provider returned by
		// getMessageProvider.
		super(errIndex);
	}

   /*--------------------------------------------------------------------------*/

	/**
	 * CrgAdapterException Constructor.
	 *
	 * @param errIndex         The message index (for resource bundle lookup)
	 * @param errTxt           Additonal error/detail text
	 */
	public CrgAdapterException(int errIndex, String errTxt) {
		// errTxt is typically a path or name that gets inserted into the indexed message.
		super(errIndex, errTxt);
	}

   /*--------------------------------------------------------------------------*/

	/**
	 * CrgAdapterException Constructor.
    *
	 * @param other       Other Throwable base class to be 'translated'
	 */
	public CrgAdapterException(Throwable other) {
		// Wraps any Throwable so adapter callers only need to handle XcelleratorException types.
		super(other);
	}

   /*--------------------------------------------------------------------------*/

	/**
	 * Retrieves the ExeMessageProvider for this Exception class.
	 *
	 * @return  ExeMessageProvider instance
	 */
	public ExeMessageProvider getMessageProvider() {
		// Every instance shares one static provider, so indices 1 to 7 used by the adapters must
		// exist in this bundle.
		return eMessages;
	}

}
