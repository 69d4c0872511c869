/*
 * Describes a transaction state in which no work can be done. Calls return a failure envelope
 * without touching the wrapper, redo throws, and undo moves the caller into a new abnormal undo
 * phase state. isUsable reports false.
 */
package com.sap.b1i.adapter.dia;

class UnusableState
	extends AbstractTransactionState
{
	protected UnusableState( FunctionCaller fc )
	{
		super( fc );
	}

	protected
	String subCall( DIJCOWrapper jco )
	{
		return "<Envelope><Header><ActionResult>failure</ActionResult><ActionMessage>" +
				"Can not perform anything in unusable state" +
				"</ActionMessage></Header></Envelope>";
	}

	protected
	void subRedo( DIJCOWrapper jco )
	{
        throw new IllegalStateException( "Invalid invoke : UnusableState.redo" );
	}

	protected
	void subUndo( DIJCOWrapper jco )
	{
		FunctionCaller fc = getCaller();
		fc.transitTo( TransactionStateFactory.createAbnormalUndoPhaseState( fc ) );
	}

	public
	boolean isUsable()
	{
		return false;
	}
}
