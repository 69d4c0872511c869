/*
 * Runs the proxy as a console process. It loads diproxyserver.properties from the working
 * directory and builds and initializes a DIProxyServer. It then blocks reading standard input
 * until "exit" or end of input. Stopping signals the server, waits for it to abort, releases it,
 * and then ends the JVM. Of the ServiceWrapper operations, only start and stop act; pause, resume
 * and restart return false.
 */
package com.sap.b1i.diproxy;

import com.sap.b1i.adapter.dia.ClassNameRetriever;
import com.sap.b1i.adapter.dia.SimpleLogUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class implements the running application as an own process, and allows
 * to start and shutdown the server
 *
 */
public class DiaProxyApplication implements ServiceWrapper {
  private DIProxyServer   diServer;
  private static Logger   logger  = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());
  
  /**
   * Used only in the startup log banner.
   */
  private static final String crlf = System.getProperty("line.separator");
      
  public static void main(String[] args) {
    DiaProxyApplication diaApp = new DiaProxyApplication();
    String shutdownMessage = "";
    
    // The argument is ignored; main's own args are never passed on.
    diaApp.start(null);
    
    BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
    String cmd= null;
    System.out.println("\n...... SAP B1 DI Proxy ......");
    System.out.println("Enter <exit> to quit DI Proxy\n");
    
    //### Keep the thread running in order to have stop possibility. ###
    try
    {
      // A null line means standard input has closed, for example with no console. That also leads
      // to a stop.
      do
      {
        cmd = input.readLine();
      } while ( cmd != null && ! cmd.equalsIgnoreCase("exit")  );

      diaApp.stop();
    }
    catch (IOException e) 
    {
      shutdownMessage = "Unexpected IO Exception, DI Proxy will stop... ";
      diaApp.stop();
      logger.log(Level.SEVERE, shutdownMessage , e);
    }
    catch (Throwable th) 
    {
      shutdownMessage = "Severe exception or error, DI Proxy will stop... ";
      diaApp.stop();
      logger.log(Level.SEVERE, shutdownMessage , th);
    }

    // Reached on every path, always with status 0.
    System.exit(0);
  }

  /**
   * This method starts diproxy-application
   * @return always true
   */
  public synchronized boolean start(String[] args)
  {
    startDIProxyServer();

    return true;
  }
  
  /**
   * This method stops the application
   * (thread-join)
   */
  public synchronized boolean stop()
  {
    System.out.println("Want to stop DI Proxy...");

    // The order matters: signal the proxy, wait for it to abort, then stop the web server and drop
    // the references.
    shallExit();
    waitForAborting();
    doExit();

    SimpleLogUtil.outputCCMSLog(logger,true,"DIProxy was stopped");    
    
    return true;
  }

  
  /**
   * Only logs; nothing is paused, and false reports that the operation is unsupported.
   */
  public boolean pause()
  {
	SimpleLogUtil.outputCCMSLog(logger,true,"DIProxy was paused");    
    return false;
  }


public boolean resume()
  {
    return false;
  }

  
  public boolean restart()
  {
    return false;
  }

  

  
  void waitForAborting()
  {
    DIProxyServer tmp = null;

    // "Waits" until the server has aborted...    
    synchronized(this)
    {
      // Copies the field under the lock but waits outside it, so doExit can still clear diServer.
      tmp = diServer;
    }
    
    if(tmp != null) 
    {
      tmp.waitForAborting();
      tmp = null;
    }
  }
  
  
  private void startDIProxyServer()
  {
    // If the file is missing or unreadable, these stay empty and DIProxyServer uses its defaults,
    // such as port 8443.
    Properties diprps = new Properties();                

    try (FileInputStream fis = new FileInputStream("diproxyserver.properties"))
    {                                
      // Read properties
      diprps.load(fis);
    }
    
    catch (FileNotFoundException fnfe) 
    {
      logger.log(Level.WARNING, "DI Proxy Server property file not found...", fnfe);
    }
    catch (IOException ioe) 
    {   
      logger.log(Level.WARNING, "DI Proxy Server property file read exception...", ioe);
    }

    try 
    {
      logger.log(Level.INFO, crlf + "####################" + crlf + "Starting DI Proxy...");
      diServer = new DIProxyServer(diprps);     
      // initialize catches and logs its own failures, so "DIProxy started" is logged even when
      // binding failed.
      diServer.initialize();
      SimpleLogUtil.outputCCMSLog(logger,false,"DIProxy started");
    } 
    catch (Exception ex) 
    {
      ex.printStackTrace();
      logger.log(Level.WARNING, "Starting DI Proxy Server failed...", ex);
    } 
    catch (Throwable ex) 
    {
      ex.printStackTrace();
      logger.log(Level.WARNING, "Starting DI Proxy Server failed...", ex);
    }    
  }
  
  /**
   * This method is called, if the proxy gets a kill-signal and the webproxy-server 
   * has finally to be stopped. 
   */
  private void shallExit()
  {
    // The null check covers a stop after a failed construction.
    if (diServer != null)
    {
      diServer.shallExit();
    }
  }

  /**
   * Method to gracefully close down all remaining threads. 
   */
  private void doExit() 
  {
    if (diServer != null)
    {
      diServer.doExit();
    }
    
    synchronized(this)
    {
      diServer = null;
    }
  }
}
