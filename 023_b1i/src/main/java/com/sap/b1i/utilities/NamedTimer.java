package com.sap.b1i.utilities;

import java.util.Timer;
import java.util.TimerTask;

// -----------------------------------------------------------------------------
/** Extension of the {@link java.util.Timer} class that allows a specification
    of a thread name, which will be set for the thread that is running on
    behalf of this timer.

*/
public class NamedTimer extends Timer {

  private String thName;

 
  private class ThNameSetter extends TimerTask {
  
    public void run() {
      Thread.currentThread().setName(thName);
    }
    
  } // of private class ThNameSetter
  
  public NamedTimer(String thName, boolean isDaemon) {
  
    super(isDaemon);
    this.thName = thName;
    schedule(new ThNameSetter(), 0);
  }

  public String getName() {
    return thName;
  }

}
