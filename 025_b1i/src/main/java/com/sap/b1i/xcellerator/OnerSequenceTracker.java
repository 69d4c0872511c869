/*
 * Tracks, for each IPO step, whether the step may run or is deactivated after errors, manual
 * requests, recovery or deployment. The state is kept in an OnerSeqInfo entry in a shared space,
 * keyed by the step URI. Each mutating method reads the entry with get, changes it, and writes it
 * back with put in a finally block, so the stored state is updated even when the method returns
 * early. reportFailure raises the iteration count and starts a deactivation window, reportSuccess
 * resets the entry unless an override cause is set, and isActivated ends an expired window.
 * Configuration arrives through considerProperty and is checked by checkConsistency.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.coordservice.CoordServiceException;
import com.sap.b1i.coordservice.MiniSpaceClient;
import com.sap.b1i.coordservice.SpaceEntry;
import com.sap.b1i.utilities.XMLTagAssembler;

import java.text.SimpleDateFormat;
import java.util.Date;

/**** This class covers facilities necessary for ONERSEQ support.
 * See below for description of different parameters enabling fine-tuned
 * OnERSEQ control.
 ****/

class OnerSequenceTracker {
  /**
   * Namespace of the shared space; every tracker and resetSpace open this same space, so the
   * entries of all steps live side by side under their URIs.
   */
  private final static String ONERSEQ_NS = "com.sap.b1i.xcl:oner";
  private final static String crlf = System.getProperty("line.separator");
  /**
   * SimpleDateFormat is not thread-safe; it is only used from this object's synchronized methods,
   * since getTimeStamp is called only from toXMLFragment.
   */
  private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 

  private AppDeployment.IPODef parent;

  /**** ipostep reference ****/

  private final String ipoStepUri;

  /**** Name of the IPOStep executed on error. ****/

  private String onerName = null;

  /**** true: Softex errors do also entail OnERSEQ activation. Default: false ****/

  private boolean onerSoftexAlso = false;

  /**** The number of consecutive error IPO instances, the IPO step will be
        activated. Default: 100.
   ****/

  private int deactReactivations = 100;

  /**** The initial setting of the deactivation period, measured in minutes, the IPO step is being
   *    deactivated after processing an erroneous IPO instance. Note that the IPO step
   *    will be re-activated unconditionally after the first instance after the deactivation delay
   *    and that the error state will be cleared afterwards. This effectively means that the
   *    deactivation delay will be started new with the next erroneous IPO instance.
   *    A special configuration case is to set the deactivation delay to 0 minutes resulting
   *    in no waiting time at all.
   *    Default: 0.
   ****/

  private int deactPeriod = 0;

  /**** If set to <tt>true</tt> the deactivation period will be multiplied with 2^iterationCount
   *    (iterationCount capped at 5).
   *    Default: false.
   ****/

  private boolean deactIncrease = false;

  /**
   * Handle to the shared space, opened in the constructor; it holds the persisted OnerSeqInfo,
   * while the fields above hold only configuration.
   */
  private MiniSpaceClient.MiniSpace msp = null;

  /**
   * Persisted state of one step. Times are epoch seconds, and deactivated 0 means no window is
   * running. errorPeriod is in minutes, with -1 meaning no reactivation. deactPeriod is an
   * override in seconds set by manual, recovery or deployment actions, with 0 meaning none and -1
   * meaning indefinite.
   */
  static class OnerSeqInfo implements SpaceEntry {
    private String ipoStepUri;
    private int iterationCount = 0;
    private long deactivated = 0;
    private int errorPeriod;
    private long deactPeriod = 0;
    private int cause = N_A;
    private String lastException = null;
    private String initiator = "";
    private long lastCrashed = 0;
    private String lastTid = null;

    /**
     * Values of cause; toXMLFragment maps them to n/a, recovery, error, manual and deployment, and
     * setRecoveryActivation returns them negated when it refuses a change.
     */
    final static int N_A = 1;
    final static int RECOVERY = 2;
    final static int ERROR = 3;
    final static int MANUAL = 4;
    final static int DEPLOYMENT = 5;

    /**
     * errorPeriod starts from the configured deactPeriod of the tracker that creates the entry;
     * afterwards, configuration changes reach it only through reset or
     * calculateDeactivationPeriod.
     */
    private OnerSeqInfo(String ipoStepUri, int deactPeriod) {
      this.ipoStepUri = ipoStepUri;
      errorPeriod = deactPeriod;
      cause = N_A;
    }
  }

  OnerSequenceTracker(AppDeployment.IPODef parent) throws XcelleratorException {
    try {
      this.parent = parent;
      ipoStepUri = parent.getURI();
      msp = MiniSpaceClient.getSpace(ONERSEQ_NS);
    } catch (CoordServiceException ex) {
      throw new XcelleratorException(ex);
    }
  }

  /**
   * Returns the stored entry or, when none exists, a fresh one that is not stored until put is
   * called. Mutating methods pass forUpdate true and always write back; read-only callers pass
   * false and never call put.
   */
  private OnerSeqInfo get(boolean forUpdate) throws XcelleratorException {
    try {
      OnerSeqInfo info = (OnerSeqInfo) msp.read(ipoStepUri, -2, forUpdate);
      if (info == null)
        info = new OnerSeqInfo(ipoStepUri, deactPeriod);
      return info;
    } catch (CoordServiceException ex) {
      throw new XcelleratorException(ex);
    }
  }

  private void put(OnerSeqInfo info) throws XcelleratorException {
    try {
      boolean ret = msp.write(ipoStepUri, -2, info);
      // A false return from write is reported as XcelleratorException 92, carrying the step URI.
      if (!ret)
        throw new XcelleratorException(92, ipoStepUri);
    } catch (CoordServiceException ex) {
      throw new XcelleratorException(ex);
    }
  }

  /**
   * Decides whether the step may run now and, as a side effect, ends an expired window, which is
   * why the entry is written back on every path.
   */
  synchronized boolean isActivated() throws XcelleratorException {
    OnerSeqInfo info = null;
    try {
      info = get(true);
      // Recovery and deployment keep the step off regardless of elapsed time; only the setter
      // methods that reset the entry lift them.
      if (info.cause == OnerSeqInfo.DEPLOYMENT || info.cause == OnerSeqInfo.RECOVERY) return false;
      if (info.deactivated == 0) {
        info.cause = OnerSeqInfo.N_A;
        return true;
      }
      long effectivePeriod = getEffectivePeriod(info);
      // -1 means the window never ends: an indefinite override, errorPeriod -1, or a reactivation
      // bound of 0.
      if (effectivePeriod == -1) return false;
      if (effectivePeriod == 0) {
        info.cause = OnerSeqInfo.N_A;
        return true;
      }
      long currSec = getCurrentSecond();
      // Example: deactivated 1000 and errorPeriod 5 give 300 seconds, so the step is off until
      // second 1300 and runs again from that second on.
      long inactiveTil = info.deactivated + effectivePeriod;
      if (inactiveTil <= currSec) {
        // An expired override clears everything, including the iteration count. An expired error
        // window clears only deactivated, so the kept count still lengthens the next window when
        // deactIncrease is set.
        if (info.deactPeriod != 0)
          reset(info);
        else
          info.deactivated = 0;
        info.cause = OnerSeqInfo.N_A;
        return true;
      } else
        return false;
    } finally {
      if (info != null) put(info);
    }
  }

  synchronized int getCause() throws XcelleratorException {
    // Read-only snapshot using get(false) with no write, so a step without an entry reports N_A.
    OnerSeqInfo info = get(false);
    return info.cause;
  }

  private long getCurrentSecond() {
    return System.currentTimeMillis() / 1000;
  }

  /**
   * Leaves the last-failure fields untouched; reportSuccess clears those separately.
   */
  private void reset(OnerSeqInfo info) {
    info.errorPeriod = deactPeriod;
    info.deactPeriod = 0;
    info.deactivated = 0;
    info.iterationCount = 0;
    info.cause = OnerSeqInfo.N_A;
  }

  /**
   * Converts the applicable period to seconds. An override is used first; otherwise the result is
   * -1 when deactReactivations is 0, -1 when errorPeriod is negative, and else errorPeriod times
   * 60. Example: errorPeriod 10 yields 600.
   */
  private long getEffectivePeriod(OnerSeqInfo info) {
    if (info.deactPeriod != 0) return info.deactPeriod;
    if (deactReactivations == 0) return -1;
    return info.errorPeriod < 0 ? -1 : info.errorPeriod * 60L;
  }

  /**
   * Sets errorPeriod in minutes: 0 for noWait, otherwise the configured deactPeriod, doubled once
   * per earlier iteration when deactIncrease is set.
   */
  private void calculateDeactivationPeriod(OnerSeqInfo info, boolean noWait) {
    if (noWait)
      info.errorPeriod = 0;
    else if (deactIncrease) {
      int cnt = info.iterationCount;
      // Example: deactPeriod 10 with iterationCount 7 is capped at 5 doublings, giving 320
      // minutes.
      if (cnt > 5) cnt = 5;
      int val = deactPeriod;
      for (int i = 0; i < cnt; i++)
        val = val * 2;
      // Above 1440 minutes the value is halved once: deactPeriod 60 after 5 doublings is 1920,
      // stored as 960.
      if (val > 1440) val = val / 2;
      info.errorPeriod = val;
    } else
      info.errorPeriod = deactPeriod;
  }

  /**
   * Clears the last-failure details and leaves override causes in place. Otherwise it resets the
   * entry, unless the count already exceeds a bound other than -1; in that case the count is only
   * raised.
   */
  synchronized void reportSuccess() throws XcelleratorException {
    OnerSeqInfo info = null;
    try {
      info = get(true);
      info.lastCrashed = 0;
      info.lastException = null;
      info.initiator = "";
      info.lastTid = null;
      if (info.cause == OnerSeqInfo.RECOVERY || info.cause == OnerSeqInfo.DEPLOYMENT || info.cause == OnerSeqInfo.MANUAL) return;
      if (info.iterationCount > deactReactivations && deactReactivations != -1)
        info.iterationCount++;
      else
        reset(info);
    } finally {
      if (info != null) put(info);
    }
  }

  /**
   * Records a failure and returns the iteration count from before it when onerName is set and the
   * failure counts; otherwise it returns -1. error must not be null, because its toString is
   * stored.
   */
  synchronized int reportFailure(boolean isSoftex, Throwable error, String tid, boolean needRecovery, String initiator, boolean noWait) throws XcelleratorException {
    OnerSeqInfo info = null;
    try {
      info = get(true);
      info.lastCrashed = getCurrentSecond();
      info.lastException = error.toString();
      info.initiator = initiator;
      info.lastTid = tid;
      int ret = -1;
      // Softex failures count only when onerSoftexAlso is set or recovery is requested; otherwise
      // only the failure details are kept.
      if (!isSoftex || onerSoftexAlso || needRecovery) {
        if (onerName != null) ret = info.iterationCount;
        if (needRecovery) {
          // Recovery deactivates the step indefinitely and does not touch the iteration count.
          info.deactPeriod = -1;
          info.deactivated = getCurrentSecond();
          info.cause = OnerSeqInfo.RECOVERY;
        } else {
          // An active override keeps its own window, so the error window starts only when none is
          // set; with deactPeriod 0, errorPeriod is not recalculated here.
          if (info.cause != OnerSeqInfo.RECOVERY && info.cause != OnerSeqInfo.DEPLOYMENT && info.cause != OnerSeqInfo.MANUAL) {
            if (deactPeriod > 0) {
              calculateDeactivationPeriod(info, noWait);
              if (info.errorPeriod != 0)
                info.cause = OnerSeqInfo.ERROR;
            }
            info.deactivated = info.lastCrashed;
          }
          // Example: with deactReactivations 3, the first three counted failures raise the count
          // to 3, and the fourth sets errorPeriod -1, leaving the step off until the entry is
          // reset. With -1 the count never matches, so there is no bound.
          if (info.iterationCount == deactReactivations) {
            info.errorPeriod = -1;
            info.cause = OnerSeqInfo.ERROR;
          } else
            info.iterationCount++;
        }
      }
      return ret;
    } finally {
      if (info != null) put(info);
    }
  }

  synchronized int getIterationBound() {
    return deactReactivations;
  }

  synchronized String getOnErrorIPOStep() {
    return onerName;
  }

  /**
   * Manual control, with period in minutes plus seconds, overriding any current cause. 0 and 0
   * reactivate via reset. -1, or any lower value, deactivates indefinitely and ignores seconds.
   * Otherwise the override is period*60+seconds, e.g. 2 and 30 give 150 seconds.
   */
  synchronized void setActivation(int period, int seconds) throws XcelleratorException {
    OnerSeqInfo info = null;
    try {
      info = get(true);
      if (period < -1) period = -1;
      if (period == 0 && seconds == 0)
        reset(info);
      else {
        if (period == -1) info.deactPeriod = period;
        else info.deactPeriod = period * 60L + seconds;
        info.deactivated = getCurrentSecond();
        info.cause = OnerSeqInfo.MANUAL;
      }
    } finally {
      if (info != null) put(info);
    }
  }

  /**
   * Deployment deactivation is indefinite; activation resets the entry whatever its cause.
   */
  synchronized void setDeploymentActivation(boolean activate) throws XcelleratorException {
    OnerSeqInfo info = null;
    try {
      info = get(true);
      if (!activate) {
        info.deactPeriod = -1;
        info.deactivated = getCurrentSecond();
        info.cause = OnerSeqInfo.DEPLOYMENT;
      } else
        reset(info);
    } finally {
      if (info != null) put(info);
    }
  }

  /**
   * On success it returns the new cause, RECOVERY 2 or N_A 1. When refused it returns the negated
   * current cause, e.g. -4 while MANUAL: deactivation needs cause N_A, and activation needs cause
   * RECOVERY. The unchanged entry is still written back.
   */
  synchronized int setRecoveryActivation(boolean activate) throws XcelleratorException {
    OnerSeqInfo info = null;
    try {
      info = get(true);
      if (!activate) {
        if (info.cause != OnerSeqInfo.N_A) return -info.cause;
        info.deactPeriod = -1;
        info.deactivated = getCurrentSecond();
        info.cause = OnerSeqInfo.RECOVERY;
      } else {
        if (info.cause != OnerSeqInfo.RECOVERY) return -info.cause;
        reset(info);
      }
      return info.cause;
    } finally {
      if (info != null) put(info);
    }
  }

  synchronized String toXMLFragment() throws XcelleratorException {
    // isActivated runs first so that an expired window is ended and stored; the entry is then
    // re-read, so the fragment shows that updated state.
    boolean activated = isActivated();
    OnerSeqInfo info = get(false);
    XMLTagAssembler doc = new XMLTagAssembler("ipostep", 250);
    doc.appendAttribute("uri", parent.getURI());
    doc.appendAttribute("activated", activated ? "true" : "false");

    XMLTagAssembler deactivation = doc.attachTag("deactivation");
    String cause = "n/a";
    if (info.cause == OnerSeqInfo.RECOVERY)
      cause = "recovery";
    else if (info.cause == OnerSeqInfo.ERROR)
      cause = "error";
    else if (info.cause == OnerSeqInfo.MANUAL)
      cause = "manual";
    else if (info.cause == OnerSeqInfo.DEPLOYMENT) cause = "deployment";
    deactivation.appendAttribute("cause", cause);
    deactivation.appendAttribute("timeStamp", getTimeStamp(info.deactivated));
    long effectivePeriod = getEffectivePeriod(info);
    // With no running window the period is reported as 0, even if errorPeriod is set.
    if (info.deactivated == 0) effectivePeriod = 0;
    // The period is reported in minutes as a float, e.g. 150 seconds as 2.5; an indefinite period
    // stays -1.
    if (effectivePeriod == -1)
      deactivation.appendAttribute("period", "-1");
    else
      deactivation.appendAttribute("period", effectivePeriod / 60.0f + "");
    // Both values start as the period, so an indefinite window reports -1 remaining and no window
    // reports 0. A running window is split, e.g. 95 seconds left gives 1 and 35, and an elapsed
    // one gives 0 and 0.
    long remainMins = effectivePeriod;
    long remainSecs = effectivePeriod;
    if (effectivePeriod > 0) {
      long deactivatedTil = info.deactivated + effectivePeriod;
      long currTime = getCurrentSecond();
      int remainder = (int)(deactivatedTil - currTime);
      if (remainder > 0) {
        remainMins = remainder / 60;
        remainSecs = remainder % 60;
      } else {
        remainMins = 0;
        remainSecs = 0;
      }
    }
    deactivation.appendAttribute("remainingMins", "" + remainMins);
    deactivation.appendAttribute("remainingSecs", "" + remainSecs);
    deactivation.close();

    XMLTagAssembler onerSeqIt = doc.attachTag("onerSeqIteration");
    onerSeqIt.appendAttribute("iterationCount", "" + info.iterationCount);
    onerSeqIt.appendAttribute("reactivations", "" + deactReactivations);
    onerSeqIt.close();

    XMLTagAssembler lastEx = doc.attachTag("lastException");
    lastEx.appendAttribute("timeStamp", getTimeStamp(info.lastCrashed));
    lastEx.appendAttribute("tid", info.lastTid != null ? info.lastTid : "");
    lastEx.appendAttribute("initiator", info.initiator);
    if (info.lastException != null) lastEx.appendContent(info.lastException);
    lastEx.close();

    return doc.getResult().toString();
  }

  /**
   * Converts epoch seconds to the yyyyMMddHHmmss form in the default time zone; 0 means unset and
   * yields an empty string.
   */
  private String getTimeStamp(long value) {
    if (value == 0) return "";
    Date deDa = new Date(value * 1000);
    return sdf.format(deDa);
  }

  public synchronized String getCurrTStamp() {
    Date deDa = new Date();
    return sdf.format(deDa);
  }

  /**
   * Removes every entry from the shared space, clearing the state of all steps, and disposes the
   * handle it opened.
   */
  static void resetSpace() throws XcelleratorException {
    MiniSpaceClient.MiniSpace sclt = null;
    try {
      sclt = MiniSpaceClient.getSpace(ONERSEQ_NS);
      String[] entries = sclt.keys();
      for (int i = 0;i < entries.length;i++)
        sclt.remove(entries[i], -2);
    } catch (CoordServiceException ex) {
      throw new XcelleratorException(ex);
    } finally {
      if (sclt != null) {
        try {
          sclt.dispose();
        } catch (CoordServiceException ex) {
          throw new XcelleratorException(ex);
        }
      }
    }
  }

  /**
   * Builds an ipostatus document with one fragment for the given step or, when uri is null, for
   * every enumerated step. In safe mode the document stays empty, and unknown URIs are skipped.
   */
  static String ipostatus(String uri) throws XcelleratorException {
    XMLTagAssembler xml = new XMLTagAssembler("ipostatus", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000);
    xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
    xml.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/ipostatus.xsd");
    if (!Xcellerator.inSafeMode()) {
      if (uri != null)
        appendUri(uri, xml);
      else {
        String[] uris = AppDeployment.enumIPOSteps();
        for (int i = 0;i < uris.length;i++)
          appendUri(uris[i], xml);
      }
    }
    xml.close();
    return xml.getResult().toString();
  }

  private static void appendUri(String uri, XMLTagAssembler xml) throws XcelleratorException {
    AppDeployment.IPODef def = AppDeployment.getIPODefByIPOStepUri(uri);
    if (def != null) {
      xml.appendTag(def.onerTracker.toXMLFragment());
    }
  }

  /**
   * Returns false for an unknown step URI; otherwise applies setActivation with the period in
   * minutes plus secs.
   */
  static boolean ipoactivate(String uri, int period, int secs) throws XcelleratorException {
    AppDeployment.IPODef def = AppDeployment.getIPODefByIPOStepUri(uri);
    if (def == null) return false;
    def.onerTracker.setActivation(period, secs);
    return true;
  }

  /**
   * Applies one deployment property. A repeated onerName keeps the first value and warns with 130.
   * Booleans are true only for "true", in any case. An invalid deactReactivations becomes -1,
   * meaning no bound, with warning 132. A negative deactPeriod silently becomes 0, and a
   * non-numeric one becomes 1 with warning 133.
   */
  synchronized void considerProperty(AppDeployment.DeplCfgURI uri, String ipoStep) {
    if (uri.purpose.equals("onerName"))
      if (onerName == null)
        onerName = uri.value;
      else
        AppDeployment.addWarning("130", ipoStep + " " + uri.value, false);
    if (uri.purpose.equals("onerSoftexAlso")) {
      Boolean bo = new Boolean(uri.value);
      onerSoftexAlso = bo.booleanValue();
    }
    if (uri.purpose.equals("deactReactivations")) {
      try {
        deactReactivations = Integer.parseInt(uri.value);
        if (deactReactivations < -1) throw new NumberFormatException();
      } catch (NumberFormatException ex) {
        deactReactivations = -1;
        AppDeployment.addWarning("132", ipoStep + " " + uri.value, false);
      }
    }
    if (uri.purpose.equals("deactPeriod")) {
      try {
        deactPeriod = Integer.parseInt(uri.value);
        if (deactPeriod < 0) {
          deactPeriod = 0;
        }
      } catch (NumberFormatException ex) {
        deactPeriod = 1;
        AppDeployment.addWarning("133", ipoStep + " " + uri.value, false);
      }
    }
    if (uri.purpose.equals("deactIncrease")) {
      Boolean bo = new Boolean(uri.value);
      deactIncrease = bo.booleanValue();
    }
  }

  /**
   * Drops onerName with a warning when parent.parent has no IPO definition of that name (134), or
   * when that definition's adapter is not ONER (129); reportFailure then returns -1.
   */
  synchronized void checkConsistency(String ipoStep) {
    if (onerName != null) {
      AppDeployment.IPODef onEr = parent.parent.getIPODef(onerName);
      if (onEr == null) {
        AppDeployment.addWarning("134", ipoStep + " " + onerName, false);
        onerName = null;
      } else if (!onEr.getIpInternal().cfgProps.getAdapter().equals("ONER")) {
        AppDeployment.addWarning("129", ipoStep + " " + onerName, false);
        onerName = null;
      }
    }
  }

  /**
   * Debug dump of the configuration and the stored state; a read failure returns the exception
   * text instead of throwing.
   */
  public synchronized String toString() {
    OnerSeqInfo info = null;
    try {
      info = get(false);
      StringBuffer ret = new StringBuffer("");
      ret.append("(OnerSequenceTracker");
      ret.append(crlf);
      ret.append("onerName: ");
      ret.append((onerName == null) ? "" : onerName);
      ret.append(crlf);
      ret.append("onerSoftexAlso: " + onerSoftexAlso);
      ret.append(crlf);
      ret.append("deactReactivations: " + deactReactivations);
      ret.append(crlf);
      ret.append("deactPeriod: " + deactPeriod);
      ret.append(crlf);
      ret.append("cause: " + info.cause);
      ret.append(crlf);
      ret.append("deactIncrease: " + deactIncrease);
      ret.append(crlf);
      ret.append("iterationCount: " + info.iterationCount);
      ret.append(crlf);
      ret.append("deactivated: " + info.deactivated);
      ret.append(crlf);
      ret.append("errorPeriod: " + info.errorPeriod);
      ret.append(crlf);
      ret.append("deactPeriod: " + info.deactPeriod);
      ret.append(crlf);
      ret.append("OnerSequenceTracker)");
      ret.append(crlf);
      return ret.toString();
    } catch (XcelleratorException ex) {
      return ex.toString();
    }

  }
}
