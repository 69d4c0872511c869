/*
 * Collects log records per logging unit, keyed by a string, so that a task's log can be returned
 * afterwards as XML. initiateLoggingUnit creates a unit. Each thread that joins it through
 * addThreadToLoggingUnit gets the unit pushed onto its own stack, and publish appends every record
 * to the top unit of the publishing thread's stack. Deactivating a unit removes it from the active
 * map and from its threads' stacks, while the full cache keeps it retrievable until
 * destroyLoggingUnit. Units can be serialized with their records and initiator and rebuilt as
 * units that ignore ordinary records, and locking on unId2Unit guards all static maps.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.utilities.LoggingUnitHandler;
import com.sap.b1i.utilities.PackageLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.XMLFormatter;


// *****************************************************************************
//
// class:       XclLoggingHandler
//
// purpose:     associate logging output with an activity (processing task)
//              so that the activity log can be returned as part of e.g. the HTTP response
//
// *****************************************************************************

public class XclLoggingHandler
extends    Handler
implements LoggingUnitHandler {

   private static TreeMap unId2Unit = new TreeMap(); // map stores string -> unit (active units)
   /**
    * Each thread id maps to a Vector used as a stack. Only the last element receives that thread's
    * records, so with nested units only the innermost one captures them.
    */
   private static TreeMap thId2Unit = new TreeMap(); // map stores threadid -> vector of unit

   private static TreeMap unitList = new TreeMap(); // map stores string -> unit (full cache)

   // register as logging unit handler

     static { PackageLogger.setLoggingUnitHandler(new XclLoggingHandler()); }

   /**
    * Holds one unit's records. involvedThreads being null marks a unit that accepts no records
    * through appendRecord.
    */
   static class LoggingUnit {

      private Vector   logRecords;
      private TreeSet  involvedThreads;
      private boolean  detailedLogging;

      private String   initiator = XcelleratorConstants.XCL_INITIATOR;

      private LoggingUnit(boolean detailedLogging) {

         logRecords       = new Vector();
         involvedThreads  = new TreeSet();
         this.detailedLogging = detailedLogging;

      }

      /**
       * A unit built this way has no thread set, so appendRecord ignores everything and only
       * appendRecoveryRecord adds records.
       */
      LoggingUnit() {

         logRecords = new Vector();
         involvedThreads = null;
         detailedLogging = true;

      }

      LoggingUnit(byte[] fromData)
      throws XcelleratorException {

         try {

            ByteArrayInputStream  bIstr = new ByteArrayInputStream(fromData);
            ObjectInputStream     oIstr = new ObjectInputStream(bIstr);

            detailedLogging = oIstr.readBoolean();
            logRecords      = (Vector)oIstr.readObject();

            try {

               // If the data ends after the record vector or holds something other than a String,
               // the default initiator is used instead of failing.
               initiator = (String)oIstr.readObject();

            } catch (Throwable th) { initiator = XcelleratorConstants.XCL_INITIATOR; }

            involvedThreads = null; // deserialized units do not collect logging records

         }
         catch (ClassNotFoundException ex) { throw new XcelleratorException(ex); }
         catch (IOException            ex) { throw new XcelleratorException(ex); }

      }

      synchronized void appendRecord(LogRecord record) {

         if(involvedThreads == null) // unit does not collect records
            return;

         // Without detailed logging, records below WARNING are dropped: WARNING and SEVERE records
         // are kept, and INFO records are not.
         if (detailedLogging == false) {

            int level = record.getLevel().intValue();

            if (level < Level.WARNING.intValue())
               return;

         }

         logRecords.addElement(record);

      }

      synchronized void appendRecoveryRecord(LogRecord record) {

         logRecords.addElement(record); // recovery records are always collected, regardless of level

      }

      synchronized boolean addThread(Integer thId) {

         if (involvedThreads == null)
            return false;

         // TreeSet.add returns false for a thread that is already registered, which keeps the
         // caller from pushing the unit twice onto that thread's stack.
         return (involvedThreads.add(thId));

      }

      synchronized Integer[] getInvolvedThreads() {

         Integer[] ret = new Integer[0];

         if (involvedThreads == null)
            return ret;

         ret = (Integer[])involvedThreads.toArray(ret);

         return ret;

      }

      synchronized byte[] serialize(String initiator)
      throws XcelleratorException {

         // A null argument keeps the current initiator. A non-null argument replaces it in the
         // unit itself, not only in the output.
         if (initiator != null)
            this.initiator = initiator;

         try {

            ByteArrayOutputStream bOstr = new ByteArrayOutputStream();
            ObjectOutputStream    oOstr = new ObjectOutputStream(bOstr);

            // The write order of boolean, records and initiator must match the reading
            // constructor.
            oOstr.writeBoolean(detailedLogging);
            oOstr.writeObject(logRecords);

            oOstr.writeObject(this.initiator);

            // Closing flushes the object stream's buffered data before toByteArray reads the
            // bytes.
            oOstr.close();
            bOstr.close();

            return bOstr.toByteArray();

         }
         catch (IOException ex) { throw new XcelleratorException(ex); }

      }

      String getXMLResultFragment() {

         StringBuffer result = new StringBuffer();

         getXMLResultFragment(result);

         return result.toString();

      }

      synchronized void getXMLResultFragment(StringBuffer result) {

         // Caches bundles by name for this one call, so each bundle name is looked up at most once
         // per fragment.
         TreeMap resBundles = new TreeMap(); // resolved resource bundles
         XMLFormatter xmlF = new XMLFormatter();

         Iterator it = logRecords.iterator();

         while (it.hasNext()) {

            LogRecord record = (LogRecord)it.next();
            String    rbName =  record.getResourceBundleName();

            if (rbName != null) {

               ResourceBundle rb = record.getResourceBundle();

               // When a record has a bundle name but no bundle object, the bundle is looked up and
               // attached so XMLFormatter can localize the message.
               if (rb == null) {

                  rb = findResourceBundle(rbName, resBundles);
                  record.setResourceBundle(rb);

               }

            }

            result.append(xmlF.format(record));

         }

      }

      synchronized String  getInitiator() {

         return initiator;

      }

      // cache resource bundle localizations within this xml fragment

      private ResourceBundle findResourceBundle(String name, TreeMap resBundles) {

         if (name == null)
            return null;

         ResourceBundle cached = (ResourceBundle)resBundles.get(name);
         if (cached != null)
            return cached;

         // It is important that resource bundles are found by the same rules
         // as the LogRecord class does

         Locale currentLocale = Locale.getDefault();

         // The lookup starts with the thread's context class loader and falls back to the system
         // loader.
         ClassLoader cl = Thread.currentThread().getContextClassLoader();

         if (cl == null)
            cl = ClassLoader.getSystemClassLoader();

         try {

            cached = ResourceBundle.getBundle(name, currentLocale, cl);
            resBundles.put(name, cached);
            return cached;

         } catch (MissingResourceException ex) { }

         // walk up the caller stack and try each further class loader

         java.util.List<Class<?>> callers = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
               .walk(s -> s.map(StackWalker.StackFrame::getDeclaringClass).collect(java.util.stream.Collectors.toList()));

         // Tries the loader of each caller class on the current stack and returns null once the
         // callers run out. A bundle found this way is not put into resBundles.
         for (int ix = 0;; ix++) {

            Class clz = ix < callers.size() ? callers.get(ix) : null;

            if (clz == null)
               return null;

            ClassLoader cl2 = clz.getClassLoader();

            if (cl2 == null)
               cl2 = ClassLoader.getSystemClassLoader();

            // Compares only with the loader tried last, so only runs of the same loader are
            // skipped.
            if (cl != cl2) {

               cl = cl2;

            }
            else
               continue;

            try {

               cached = ResourceBundle.getBundle(name, currentLocale, cl);
               return cached;

            } catch (MissingResourceException ex) {}

         }

      }

   }

   // A unit stays retrievable through getLoggingUnit until destroyLoggingUnit is called;
   // deactivateLoggingUnit only detaches the involved threads from it.

   static boolean initiateLoggingUnit(String unitKey, boolean detailedLogging) {

     synchronized (unId2Unit) {

        // A second initiation with the same key returns false and keeps the existing unit with its
        // records.
        LoggingUnit earlyBird = (LoggingUnit)unId2Unit.get(unitKey); // followup initiation precludes creation
        if (earlyBird != null)
           return false;

        LoggingUnit unit = new LoggingUnit(detailedLogging);

        unId2Unit.put(unitKey, unit);
        unitList.put (unitKey, unit);

     }

     return true;

  }

   static void deactivateLoggingUnit(String unitKey) {

      synchronized (unId2Unit) {

         LoggingUnit unit = (LoggingUnit)unId2Unit.remove(unitKey);

         if (unit != null) {

            // Each thread that joined the unit loses it from its stack, so that thread's later
            // records go to the next unit down, if there is one.
            Integer[] idList = unit.getInvolvedThreads();

            for (int i = 0; i < idList.length; i++)
               removeThread(idList[i], unit);

         }

      }

   }

   static void destroyLoggingUnit(String unitKey) {

      synchronized (unId2Unit) {

         // The nested lock on the same monitor is re-entrant, so the call does not block.
         deactivateLoggingUnit(unitKey);
         unitList.remove(unitKey);
      }

   }

   private static void removeThread(Integer id, LoggingUnit unit) {

      Vector thStack = (Vector)thId2Unit.get(id);
      if (thStack == null)
         return;

      thStack.remove(unit);
      // Dropping empty stacks keeps thId2Unit from holding thread ids that no longer belong to any
      // unit.
      if (thStack.isEmpty())
         thId2Unit.remove(id);

   }

   private static LoggingUnit peekThread(Integer id) {

      Vector thStack = (Vector)thId2Unit.get(id);
      if (thStack == null)
         return null;

      int elems = thStack.size();
      if (elems == 0)
         return null;

      return (LoggingUnit)thStack.get(elems-1);

   }

   private static void pushThread(Integer id, LoggingUnit unit) {

      Vector thStack = (Vector)thId2Unit.get(id);

      if (thStack == null) {

         thStack = new Vector();
         thId2Unit.put(id, thStack);

      }

      thStack.add(unit);

   }

   public void addThreadToLoggingUnit(String unitKey) {

      addThreadToLoggingUnitS(unitKey);

   }

   static boolean addThreadToLoggingUnitS(String unitKey) {

      synchronized (unId2Unit) {
         // Only active units can be joined. A deactivated unit returns false even though the full
         // cache still holds it.
         LoggingUnit unit = (LoggingUnit)unId2Unit.get(unitKey);
         if (unit == null)
            return false;

         Integer thId = getThId();

         if (unit.addThread(thId))
            pushThread(thId, unit);
      }

      // Returns true even when the thread was already registered and nothing was pushed.
      return true;

   }

   static LoggingUnit getLoggingUnit(String unitKey) {

      LoggingUnit unit;

      synchronized (unId2Unit) {

         // Reads the full cache, so deactivated units are still found.
         unit = (LoggingUnit)unitList.get(unitKey);

      }

      return unit;

   }

   // Handler implementation

   public void close() {

      synchronized (unId2Unit) {

         // unitList is not cleared, so getLoggingUnit still finds the units after close.
         unId2Unit.clear();
         thId2Unit.clear();

      }

   }

   public void flush() {}

   public void publish(LogRecord record) {

      Integer thId = getThId();

      synchronized (unId2Unit) {

         LoggingUnit unit = peekThread(thId);

         // Records from threads that belong to no unit are ignored by this handler.
         if (unit != null)
            unit.appendRecord(record);

      }

   }

   private static Integer getThId() {

      // A fresh LogRecord carries the current thread's logging thread id, and that id is used as
      // the key instead of a Thread object.
      LogRecord lr = new LogRecord(Level.OFF, "");

      return new Integer(lr.getThreadID());

   }

}
