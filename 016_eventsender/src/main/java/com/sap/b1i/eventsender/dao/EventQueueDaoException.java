package com.sap.b1i.eventsender.dao;

import com.sap.b1i.eventsender.util.B1iBaseException;

/**
 * This exception is used to indicate the failure issue of event queue data access object.
 */
public class EventQueueDaoException extends B1iBaseException{
	//--------------------------------------
	// Constant
	//--------------------------------------
	
	/**
	 * The unique serialization id for inherit from the java.io.Serializable.
	 */
    private static final long serialVersionUID = 3946533067958128259L;

    //--------------------------------------
    // Constructor
    //--------------------------------------
    
	/**
	 * Constructor with no parameter.
	 */
	public EventQueueDaoException() {
		// All four constructors delegate unchanged to B1iBaseException. This subclass exists only
		// so that DAO failures can be caught separately from other B1i exceptions.
		super();
	}

	/**
	 * Constructor with message string
	 * 
	 * @param aMessage
	 */
	public EventQueueDaoException(String aMessage) {
		super(aMessage);
	}

	/**
	 * Constructor with nested java.lang.Throwable
	 * 
	 * @param aNestedException
	 */
	public EventQueueDaoException(Throwable aNestedException) {
		super(aNestedException);
	}

	/**
	 * Constructor with message string and nested java.lang.Throwable
	 * 
	 * @param aMessage
	 * @param aNestedException
	 */
	public EventQueueDaoException(String aMessage, Throwable aNestedException) {
		// Passing the nested exception keeps the original cause, such as a SQL failure, attached
		// for logging.
		super(aMessage, aNestedException);
	}
}
