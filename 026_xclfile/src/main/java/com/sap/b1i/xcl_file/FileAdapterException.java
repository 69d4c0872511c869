package com.sap.b1i.xcl_file;

import com.sap.b1i.utilities.ExeMessageProvider;
import com.sap.b1i.xcellerator.XcelleratorException;

/**
 * Exception raised by the file adapters, identified by an error index.
 */
class FileAdapterException extends XcelleratorException {

	/** Provides access to error messages at runtime */
	private static ExeMessageProvider eMessages = new ExeMessageProvider(
					"com.sap.b1i.xcl_file.FileAdapterException");

	/**
	 * FileAdapterException constructor.
	 */
	public FileAdapterException(int errIndex) {
		super(errIndex);
	}

	public FileAdapterException(int errIndex,String errTxt) {
		super(errIndex,errTxt);
	}

	/**
	 * Instantiates FileAdapterException object and preserves another exception inside.
	 * Class-providers cannot throw any exceptions thatn XcelleratorException
	 * so this class is used to encapsulate unhandled adapter execeptions.
	 * 
	 * @param otherException
	 *            instance of another exception that appeared when trying to
	 *            execute some code of the Adapter.
	 */
	public FileAdapterException(Throwable otherException) {
		super(otherException);
	}

	/**
	 * For the exception raised within Accelerator retrurns instance of
	 * MessageProvider that is used for getting corresponding messages.
	 * 
	 * @return instance of MessageProvider
	 */
	public	ExeMessageProvider getMessageProvider() {
		return eMessages;
	}
}
