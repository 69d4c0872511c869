package com.sap.b1i.utilities;

import java.util.logging.Logger;

/**
 * Standard exception class for classes/interfaces contained in B1iUtilities.
 *
 */
public class UtilException extends Exception
{
  
  private int errIndex=0;
  private String errTxt = null;
  private static ExeMessageProvider eMessages = new ExeMessageProvider("com.sap.b1i.utilities.UtilException");
  private static Logger logger=Logger.getLogger("com.sap.b1i.utilities");

  
  /**
   * Create an instance without cause and additional message.
   *
   * @param errIndex The error index in the properties file of this class
   */
  public UtilException(int errIndex)
  {
    this.errIndex = errIndex;
    this.dump2Log();
    
  }

  /**
   * Create an instance for messages.
   *
   * @param errTxt   Additional information
   */
  public UtilException(String errTxt)
  {
  	errIndex = 0;
  	this.errTxt = errTxt;
    this.dump2Log();
    
  }
  

  /**
   * Create an instance with a given error message index and additional
   * textual information.
   *
   * @param errIndex The error index in the properties file of this class
   * @param errTxt   Additional information
   */
  public UtilException(int errIndex, String errTxt)
  {
    this.errIndex  = errIndex;
    this.errTxt    = errTxt;
    this.dump2Log();
    
  }


  /**
   * Create an instance with a cause as the only parameter.
   * @param   other   The cause object.
   */
  public UtilException(Throwable other)
  {
  	this(other, false);
  }
  
  /**
   * Create an instance with a cause as the only parameter.
   * @param   other   The cause object.
   * @param   noLog   If true then the the log entry is suppressed
   */
  public UtilException(Throwable other, boolean noLog)
  {
    this.errIndex  = 1;
    this.errTxt    = other.toString(); 
    this.initCause(other);
    if(!noLog)
      this.dump2Log();
    
  }

  /**
   * Create an instance with a error index and cause.
   *
   * @param errIndex The error index in the properties file of this class
   * @param   other  The cause object.
   */
  public UtilException(int errIndex, Throwable other)
  {
    this.errIndex  = errIndex;
    this.initCause(other);
    this.dump2Log();
    
  }


  /**
   * Create an instance with another UtilException.
   *
   * @param   other  The other object to clone.
   */
  public UtilException(UtilException other)
  {
    synchronized(other)
    {
      this.errIndex  = other.errIndex;
      this.errTxt    = other.errTxt;
      Throwable cause = other.getCause();
      if(cause != null)
        this.initCause(cause);
    }
    this.dump2Log();
    
  }


  /**
   * Query method for the error index.
   */
  public int getErrIndex() { return(errIndex); }


  /**
   * Query method for the error text.
   */
  private String getErrTxt() { 
  	StringBuffer ret = new StringBuffer(200);
  	ret.append(eMessages.getMessage(errIndex)); 
  	if(errTxt != null){
	  	ret.append(": ");
	  	ret.append(errTxt);
  	}
  	return(ret.toString());
  }

  /**
   * Return the Exception's message in the following pattern:
   * &lt;B1iErrTxt&gt;[: &lt;CtomErrTxt&gt;]
   */
  @Override
  public synchronized String getMessage()
  {
    StringBuffer ret = new StringBuffer(200);
    ret.append(this.getErrTxt());
      return ret.toString();
  }

  /* Log hook; currently nothing is written to the log.
   */
  private void dump2Log()
  {
  }
}
