/*
 * Loads every value of a resource bundle into an array ordered by key, so a message is fetched by
 * its position in that sorted order. The bundle is read once in the constructor, and later lookups
 * only index the array.
 */
package com.sap.b1i.utilities;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeSet;

/**
 * A convenient object for providing messages. The locale should be initialized correctly.
 * However only the locale at that time of object creation is taken into account.
 * 
 */
public class ExeMessageProvider
{  
  private String[] messages = null;
  
  /**
   * @param sResourceName   Filename (with or without .properties) of the resourcefile. 
   *                        The filename can be preceded by directories that are marked by '.'.
   */
  public ExeMessageProvider(String sResourceName)
  {
    // getBundle throws MissingResourceException if no bundle of that name exists.
    ResourceBundle rbMessages = ResourceBundle.getBundle(sResourceName);
    Enumeration enm = rbMessages.getKeys();
    
    // sort the enumeration before send it to the array
    TreeSet tm = new TreeSet();
    // Keys are sorted as strings, not numbers. Keys "1", "10" and "2" get indexes 0, 1 and 2, so
    // getMessage(1) returns the text of key "10".
    while (enm.hasMoreElements())
    {
      tm.add(enm.nextElement());
    }
    
    messages = new String[tm.size()];
    Iterator it = tm.iterator();
    int i = 0;
    while (it.hasNext())    
    {
      String sKey = (String)it.next();
      messages[i++] = rbMessages.getString(sKey);
    }
  }
  
  /**
   * @return array Returns the messages.
   */
  public String[] getMessages()
  {
    return messages;
  }
  
  /**
   * This method will provide the wanted message as long as it is available.
   * Else you get an appropriate hint. 
   * @see Integer#parseInt(java.lang.String)
   */
  public String getMessage(String no)
  {
    // A non-numeric argument makes parseInt throw NumberFormatException.
    int ind = Integer.parseInt(no);
    return getMessage(ind);
  }
  
  /**
   * This method will provide the wanted message as long as it is available.
   * Else you get an appropriate hint.
   * 
   * @see Integer#parseInt(java.lang.String)
   */
  public String getMessage(int no)
  {
    if (messages == null)
    {
      return "Text for message ["+no+"] and whole message-group not available!";
    }
    
    try
    {
      // Negative and too large indexes both end in the catch below.
      return messages[no];
    }
    catch (ArrayIndexOutOfBoundsException exc)
    {
      return "Text for single message ["+no+"] not available!";
    }    
  }
  
  
}
