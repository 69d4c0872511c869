/*
 * Gives one static creation method for each concrete transaction state, so callers depend only on
 * TransactionState. Each method wraps the given FunctionCaller in a new instance; nothing is
 * cached, so every call returns a different object.
 */
package com.sap.b1i.adapter.dia;

class TransactionStateFactory
{
    static TransactionState createInitialState( FunctionCaller fc )
	{
		return new InitialState( fc );
	}

    static TransactionState createNormalFirstPhaseState( FunctionCaller fc )
	{
		return new NormalFirstPhaseState( fc );
	}

    static TransactionState createAllDoneSecondPhaseState( FunctionCaller fc )
	{
		return new AllDoneSecondPhaseState( fc );
	}

    static TransactionState createAbnormalFirstPhaseState(
		FunctionCaller fc
		)
	{
		return new AbnormalFirstPhaseState( fc );
	}

    static TransactionState createAbnormalUndoPhaseState(
		FunctionCaller fc
		)
	{
		return new AbnormalUndoPhaseState( fc );
	}
 
    static TransactionState createUnusableState( FunctionCaller fc )
	{
		return new UnusableState( fc );
	}
}
