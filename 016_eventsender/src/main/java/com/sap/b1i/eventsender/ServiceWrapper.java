package com.sap.b1i.eventsender;

/**
 * This interface enables the start/stop mechanism for any wrapped service or lib integration
 */
public interface ServiceWrapper {
  boolean start(String[] args);
  boolean stop();
  boolean pause();
  boolean resume();
  boolean restart();
}
