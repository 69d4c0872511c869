/*
 * Hands out increasing long keys from one counter shared by all callers of an instance;
 * synchronization keeps keys unique across threads.
 */
package com.sap.b1i.utilities;

public class LongSequenceKey
{
  private long counter = 0;
  private long offset = 0;

  /**
   * Constructor for a simple generator for a long key-value.
   */
  public LongSequenceKey()
  {
  }

  /**
   * With the given value you set the start number for the counter.
   * 
   * @param offset start number for the counter; ignored unless positive
   */
  public LongSequenceKey(long offset)
  {
    // A zero or negative offset is ignored, leaving counter and offset at 0; with offset 100 the
    // first key is 101.
    if (offset > 0)
    {
      this.offset = offset;
      this.counter = offset;
    }
  }
  
  /**
   * Returns the next free number as a long value.
   * 
   * @return the next free number as a long value.
   * @throws Exception In case of overflow. Recovery is triggered automatically 
   *                   for keeping up with a simple error handling.
   */
  public synchronized long getLongSequenceKey() throws Exception
  {
    // Incremented before it is returned. Past Long.MAX_VALUE it wraps to a negative value, which
    // the next check catches: it resets to offset and throws, so the call after that returns
    // offset+1.
    counter ++;
    if (counter < 0)
    {
      counter = offset;
      throw new Exception("Overflow for sequence-key!");
    }
    return counter;
  }
  
  /**
   * It is possible to reset the number to the offset with this method.<br>
   * You should take care, that the range between reset and setting is okay.
   *
   */
  public synchronized void reset()
  {
    counter = offset;
    return;
  }
}
