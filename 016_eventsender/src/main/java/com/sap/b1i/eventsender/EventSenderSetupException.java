/*
 * Exception for setup steps, such as a missing event-log schema in setup() or failed activation
 * and registration calls caught in runSetup. Each constructor passes its message and nested
 * throwable unchanged to B1iBaseException.
 */
package com.sap.b1i.eventsender;

import com.sap.b1i.eventsender.util.B1iBaseException;

/**
 * Setup exception.
 * 
 */
public class EventSenderSetupException 
    extends B1iBaseException
{
    
    public EventSenderSetupException()
    {
        super();
    }
    
    public EventSenderSetupException(String aMessage)
    {
        super(aMessage);
    }
    
    public EventSenderSetupException(Throwable aNestedException)
    {
        super(aNestedException);
    }
    
    public EventSenderSetupException(String aMessage, Throwable aNestedException)
    {
        super(aMessage, aNestedException);
    }
}
