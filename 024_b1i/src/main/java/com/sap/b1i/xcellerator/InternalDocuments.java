/*
 * Serves the diagnostic and administrative documents of the "xc" namespace as XML strings.
 * provideDocument matches the requested document name against a fixed list and hands the raw
 * parameter string and the BizStoreAccessor to one static handler per document. Most handlers
 * split the parameters on "," and "&", test each token for a key prefix, take the IPOWorkResource
 * from the accessor's connection pass-through object, and query shared services such as the
 * session handler, transaction log, adapter pool or caches before building the reply with
 * XMLTagAssembler or a StringBuffer. Static state is limited to the shutdown port and command, the
 * roles flag, one Decorator and the logger. Most failures are rethrown as IOException carrying the
 * original exception text, while the ping and keystore handlers render errors as XML documents
 * instead.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.bizprocessor.InternalDocumentProvider;
import com.sap.b1i.bizprocessor.Utilities;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.Base64;
import com.sap.b1i.utilities.Decorator;
import com.sap.b1i.utilities.DefaultedProperties;
import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.XMLTagAssembler;
import com.sap.b1i.xcl_http.HTTPListener;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implements a class of internal documents, provided by the "Xcellerator"
 * service for diagnosis purposes.
 */
class InternalDocuments implements InternalDocumentProvider
{
  /**
   * Package logger bound to the message bundle; provideDocument uses it to trace every call under
   * message key "118" when CONFIG is enabled, and nowhere else in this class.
   */
  private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs") ;

  /**
   * Local port that shutdown connects to. It starts at 8005 and changes only when
   * setShutdownDetails receives a first token that parses as an int. It is volatile, so a value
   * written by setShutdownDetails is visible to any thread that later serves shutdown.xml.
   */
  private static volatile int sdPort = 8005 ;
  /**
   * Line of text that shutdown writes to the port above; setShutdownDetails replaces it with its
   * second space-separated token. Volatile for the same visibility reason as the port.
   */
  private static volatile String sdCmd = "SHUTDOWN" ;
  private static Decorator dc = new Decorator() ;

  /**
   * Read only by userlang, which adds schemaVersion="2.0" to its reply while this is true. Written
   * only through setRoles; volatile, so the latest setting is seen by every request thread.
   */
  private static volatile boolean hasRoles = false ;

  /**
   * Orders session nodes for sessionlist: first by namespace, then by IPO step URI, then by
   * session handle, so sessions of the same step appear next to each other and their order does
   * not depend on the handler's internal order. It is a raw Comparator, so an argument that is not
   * a LogicalSessionNode fails with ClassCastException, and each compared field must be non-null
   * because compareTo is called on it directly.
   */
  private static class SessionNodeReSorter implements Comparator
  {
    public int compare (Object o1, Object o2)
    {
      HTTPAuthSessionHandler.LogicalSessionNode  ls1 = (HTTPAuthSessionHandler.LogicalSessionNode ) o1 ;
      HTTPAuthSessionHandler.LogicalSessionNode  ls2 = (HTTPAuthSessionHandler.LogicalSessionNode ) o2 ;

      // Example: nodes (ns "a", step "x", handle "h2") and (ns "a", step "x", handle "h1") tie on
      // the first two keys and are ordered by handle, so the "h1" node comes first.
      int ret = ls1.nameSpace.compareTo(ls2.nameSpace) ;
      if (ret != 0)
        return ret ;

      ret = ls1.ipoStepURI.compareTo(ls2.ipoStepURI) ;
      if (ret != 0)
        return ret ;

      ret = ls1.sessionHandle.compareTo (ls2.sessionHandle) ;
      return ret ;
    }
  }

  /**
   * Sets the flag that userlang reads. The field is static, so the setting applies to every
   * provider instance and to all later calls until it is set again.
   */
  static void setRoles (boolean set)
  { hasRoles = set ; }

  // @see com.sap.b1i.bizprocessor.InternalDocumentProvider#nameSpace()
  public String nameSpace() { return "xc" ; }

  // @see com.sap.b1i.bizprocessor.InternalDocumentProvider#provideDocument(String, String, String, com.sap.b1i.bizprocessor.BizStoreAccessor)
  public String provideDocument (String namespace, String docName, String parameters, BizStoreAccessor acc) throws IOException
  {
    // Paranoia-Level trace of call
    if (logger.isLoggable(Level.CONFIG)) {
      // The whole parameter string is masked as soon as any of the keywords appears anywhere in
      // it, in any letter case. For example "user=a&Password=x" is logged as "***", while
      // "user=a&lang=en" is logged unchanged.
      String params = parameters ;
      // Lower-casing with Locale.ENGLISH makes the keyword match independent of the platform's
      // default locale, where for instance a Turkish locale maps "I" to a dotless i. The
      // parameters string must be non-null once CONFIG logging is on, since toLowerCase is called
      // on it.
      if (   parameters.toLowerCase(Locale.ENGLISH).contains("pass")
          || parameters.toLowerCase(Locale.ENGLISH).contains("cleartext")
          || parameters.toLowerCase(Locale.ENGLISH).contains("pwd")) {
        params = "***" ;
      }
      // The trace runs only when CONFIG is loggable, so the masking work above costs nothing when
      // tracing is off.
      logger.log(Level.CONFIG, "118", namespace + "|" + docName + "|" + params) ;
    }

    // Any namespace other than exactly "xc" yields null, the same result as a document name that
    // none of the branches below knows.
    if (!namespace.equals("xc")) return null ;

    // Dispatch is a chain of exact, case-sensitive name comparisons; the first match returns at
    // once, so each name reaches exactly one handler. A new document needs its own branch here,
    // and an entry pair in index() if it is to be listed.
    if (docName.equals("pingresult.xml")) return pingresult (parameters, acc) ;

    if (docName.equals("pingresult2.xml")) return pingresult2 (parameters, acc) ;

    if (docName.equals("ipolog.xml")) return ipolog (parameters, acc) ;

    if (docName.equals("msgflowinquiry.xml")) return msgflowinquiry (parameters, acc) ;

    if (docName.equals("tlogstatus.xml")) return tlogstatus (parameters, acc) ;

    if (docName.equals("tidlist.xml")) return tidlist (parameters, acc) ;

    if (docName.equals("tlogdelete.xml")) return tlogdelete (parameters, acc) ;

    if (docName.equals("tiddelete.xml")) return tiddelete (parameters, acc) ;

    if (docName.equals("ipostatus.xml")) return ipostatus (parameters, acc) ;

    if (docName.equals("recovery.xml")) return recovery (parameters, acc) ;

    if (docName.equals("recovact.xml")) return recovact (parameters, acc) ;

    if (docName.equals("execstatus.xml")) return execstatus (parameters, acc) ;

    if (docName.equals("versions.xml")) return versions (parameters, acc) ;

    if (docName.equals("dbqgc.xml")) return dbqgc (parameters, acc) ;

    if (docName.equals("bstgc.xml")) return bstgc (parameters, acc) ;

    if (docName.equals("schedulerstat.xml")) return schedulerstat (parameters, acc) ;

    if (docName.equals("cachestat.xml")) return cachestat (parameters, acc) ;

    if (docName.equals("adapterstat.xml")) return adapterstat (parameters, acc) ;

    if (docName.equals("cfgprops.xml")) return cfgprops (parameters, acc) ;

    if (docName.equals("ipoactivate.xml")) return ipoactivate (parameters, acc) ;

    if (docName.equals("sqlstatements.xml")) return sqlstatements (parameters, acc) ;

    if (docName.equals("involvedtids.xml")) return involvedtids (parameters, acc) ;

    if (docName.equals("dbqstatus.xml")) return dbqstatus (parameters, acc) ;

    if (docName.equals("settxstate.xml")) return settxstate (parameters, acc) ;

    // shutdown.xml writes the configured command to the configured local port; the document only
    // reports whether that write happened, not whether anything stopped.
    if (docName.equals("shutdown.xml")) return shutdown (parameters, acc) ;

    if (docName.equals("wsdlwsax.xml")) return wsdlwsax (parameters, acc) ;

    if (docName.equals("hostname.xml")) return hostname (parameters, acc) ;

    if (docName.equals("hostinfo.xml")) return hostinfo (parameters, acc) ;

    if (docName.equals("sessioninfo.xml")) return sessioninfo (parameters, acc) ;

    if (docName.equals("sessioninfo2.xml")) return sessioninfo2 (parameters, acc) ;

    if (docName.equals("sessionlist.xml")) return sessionlist (parameters, acc) ;

    if (docName.equals("ipobag.xml")) return ipobag (parameters, acc) ;

    if (docName.equals("logoff.xml")) return logoff (parameters, acc) ;

    if (docName.equals("sessionquery.xml")) return sessionquery (parameters, acc) ;

    if (docName.equals("userlang.xml")) return userlang (parameters, acc) ;

    if (docName.equals("mkdigest.xml")) return mkdigest (parameters, acc) ;

    if (docName.equals("encrypt.xml")) return encrypt (parameters, acc) ;

    if (docName.equals("udefcrypt.xml")) return udefcrypt (parameters, acc) ;

    if (docName.equals("allusers.xml")) return allusers (parameters, acc) ;

    if (docName.equals("ssorequest.xml")) return ssorequest (parameters, acc) ;

    if (docName.equals("authinval.xml")) return authinval (parameters, acc) ;

    if (docName.equals("hashvalue.xml")) return hashvalue (parameters, acc) ;

    if (docName.equals("inreinit.xml")) return inreinit (parameters, acc) ;

    if (docName.equals("nowaitonerror.xml")) return nowaitonerror (parameters, acc) ;

    if (docName.equals("keystore.xml")) return keystore(parameters, acc) ;

    if (docName.equals("keyadmin.xml")) return keyadmin(parameters, acc) ;
    
    if (docName.equals("logonscreens.xml")) return logonscreens (parameters, acc) ;

    if (docName.equals("checkpassword.xml")) return checkpassword (parameters, acc) ;

    if (docName.equals("traceid.xml")) return traceid (parameters, acc) ;
    
    if (docName.equals("sessionid.xml")) return sessionid (parameters, acc) ;

    // Names not handled above fall through to null, for example "PINGRESULT.xml", because matching
    // is case-sensitive.
    return null ;
  }

  // @see com.sap.b1i.bizprocessor.InternalDocumentProvider#index()
  public String[] index()
  {
    // Flat array of pairs: even positions hold document names and the following odd position holds
    // a hint for its parameters, where bracketed words are optional and "..." stands for a free
    // key=value list. Consumers must read it two entries at a time.
    String[] ret = {
        "pingresult.xml",    "uri",
        "pingresult2.xml",   "xcl.adapter",
        "ipolog.xml",        "tid",
        "msgflowinquiry.xml","tid [recursive]",
        "tlogstatus.xml",    "[from] [to] [ipoStepUri]",
        "tidlist.xml",       "[from] [to] [ipoStepUri] [status] [usrMsgId]",
        "tlogdelete.xml",    "[from] [to] [ipoStepUri] [status] [usrMsgId]",
        "tiddelete.xml",     "tid",
        "ipostatus.xml",     "[ipoStepUri]",
        "recovery.xml",      "[ipoStepUri] [maxCount]",
        "recovact.xml",      "[ipoStepUri] [deactivateOnly]",
        "execstatus.xml",    "",
        "versions.xml",      "",
        "dbqgc.xml",         "[maxItems]",
        "bstgc.xml",         "[maxItems]",
        "cfgprops.xml",      "",
        "schedulerstat.xml", "[reset]",
        "sqlstatements.xml", "",
        "cachestat.xml",     "[reset]",
        "adapterstat.xml",   "",
        "ipoactivate.xml",   "ipoStepUri [period]",
        "involvedtids.xml",  "msgId",
        "dbqstatus.xml",     "[level]",
        "shutdown.xml",      "",
        "settxstate.xml",    "tid newState [deny] [ex]",
        "wsdlwsax.xml",      "ipoStepUri [port]",
        "hostname.xml",      "",
        "hostinfo.xml",      "host",
        "sessioninfo.xml",   "[...]",
        "sessioninfo2.xml",  "[handle]",
        "ipobag.xml",        "[...]",
        "sessionlist.xml",   "",
        "logoff.xml",        "[handle] [session]",
        "sessionquery.xml",  "[session]",
        "userlang.xml",      "",
        "mkdigest.xml",      "password [id]",
        "hashvalue.xml",     "cleartext [algorithm]",
        "encrypt.xml",       "cleartext",
        "udefcrypt.xml",     "op text key",
        "allusers.xml",      "",
        "ssorequest.xml",    "nameSpace [ipoStep] [timeout]",
        "authinval.xml",     "nameSpace ipoStep user",
        "inreinit.xml",      "",
        "keystore.xml",      "...",
        "keyadmin.xml",      "...",
        "nowaitonerror.xml", "",
        "logonscreens.xml",  "",
        "checkpassword.xml", "password",
        "traceid.xml",       "traceid"
    } ;

    // The array initializer builds a fresh array on every call, so a caller may modify the
    // returned array without affecting later calls.
    return ret ;
  }

  /*---------------------------------------------------------------------
   *    Implements "pingresult.xml" for Adapter-Management
   *-------------------------------------------------------------------*/
  public static String pingresult (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    // Starts as "" rather than null so the error document produced in the catch block always has a
    // step URI string, even when parsing fails before the URI is known.
    String             uri          = "" ;
    // Declared outside the try so the finally block can release the pooled instance on every path
    // once getInstance has handed one out.
    B1iAdapterInstance inst         = null ;
    // These stay null until found; mkPingResultDoc substitutes "" for a null type or name and
    // appendSettings skips null settings, so the error path reports whatever had been gathered
    // when the failure happened.
    String             type         = null ;
    String             name         = null ;
    AdapterProperties  glbSettings  = null ;
    AdapterProperties  instSettings = null ;

    try {
      // The parameter string must begin with exactly "uri="; any other form, including another
      // parameter placed first, is rejected with an exception that the catch block turns into an
      // error document.
      if (!parameters.startsWith("uri=")) {
        throw new XcelleratorException (66, parameters) ;
      }

      // Everything after "uri=" is decoded as the IPO step URI, so any further "&key=value" text
      // would become part of the URI rather than a separate parameter.
      uri = Utilities.decode (parameters.substring(4)) ;
      IPOStepURI iuri = new IPOStepURI (uri) ;

      // The deployment configuration is looked up first because it supplies both the adapter type
      // and the adapter name used in every later step.
      AppDeployment.IOCfg ioCfg = AppDeployment.getIOCfgByIPOStepUri (iuri) ;
      if (ioCfg == null)
        throw new XcelleratorException (67, uri) ;

      type = ioCfg.getType() ;
      name = ioCfg.cfgProps.getAdapter() ;
      if (type == null)
        throw new XcelleratorException (68, uri) ;

      // The instance settings come from a second lookup by the same step URI; a missing result is
      // reported with the same exception code as a missing configuration.
      instSettings = AppDeployment.getCfgPropsByIPOStepUri (iuri) ;
      if (instSettings == null)
        throw new XcelleratorException (67, uri) ;

      // Because the global properties are read before the type check, a rejected pi or pio step
      // still shows them in its error document.
      glbSettings = AdapterPool.getGlobalProperties (name) ;

      // Steps of type "pi" or "pio" are refused before any instance is taken from the pool, so no
      // release is needed on this path.
      if (type.equals("pi") || type.equals("pio"))
        throw new XcelleratorException (69, uri) ;

      // From here on the finally block owns the instance and releases it whatever happens
      // afterwards.
      inst = AdapterPool.getInstance (instSettings, iuri) ;
      if (inst == null) {
        throw new XcelleratorException (70, uri) ;
      }

      inst.markInstanceAsUsed() ;
      // The seed is only checked for existence; ping receives the static base directory of the
      // seed class rather than anything taken from this seed object.
      AdapterPool.AdapterSeed seed = AdapterPool.getAdapter (name) ;
      if (seed == null)
        throw new XcelleratorException (67, uri) ;

      // The pooled instance is cast to PassiveAdapter; an instance of another kind throws
      // ClassCastException, which is not an XcelleratorException and therefore leaves the method
      // instead of producing an error document, although the finally block still releases the
      // instance.
      PassiveAdapter pa = (PassiveAdapter) inst.getInstance() ;
      PingResult     pr = pa.ping (glbSettings, instSettings, AdapterPool.AdapterSeed.baseDir) ;
      // Successful ping: internal is false, so the diagnostics element is classified as
      // "pingresult" and its ok attribute comes from the PingResult.
      return mkPingResultDoc (uri, type, name, glbSettings, instSettings, false, pr) ;
    }

    catch (XcelleratorException ex) {
      // Any XcelleratorException from the steps above becomes a document classified
      // "internalerror" that carries the exception text, so the caller receives XML rather than an
      // exception.
      return internalPingError (uri, type, name, glbSettings, instSettings, ex) ;
    }
    finally {
      // Release runs on success and on failure; an exception from release is swallowed so it
      // cannot replace the document that is already being returned.
      if (inst != null) {
        try { inst.release() ; } catch (XcelleratorException ex) { }
      }
    }
  }

  /**
   * Pings an adapter configured entirely by the request instead of a deployed IPO step:
   * xcl.adapter names the adapter and every other key=value pair becomes an instance setting. The
   * instance is taken from the pool without a step URI and released in the finally block.
   * XcelleratorException failures are rendered as pingresult2 documents classified
   * "internalerror", as in pingresult.
   */
  public static String pingresult2 (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    String             uri          = "" ;
    B1iAdapterInstance inst         = null ;
    // type is not assigned anywhere in this method, so mkPingResultDoc2 always writes an empty
    // type attribute for this document.
    String             type         = null ;
    String             name         = null ;
    AdapterProperties  glbSettings  = null ;
    AdapterProperties  instSettings = null ;

    try {
      // Example: "xcl.adapter=X&host=h%41&flag" yields xcl.adapter→"X", host→decoded "h%41",
      // flag→"". A value that itself contains "=" is cut at the second "=", because only element 1
      // of the split is kept: "a=b=c" stores a→"b".
      String[] params = parameters.split ("&") ;
      HashMap<String,String> map = new HashMap<String,String>() ;
      for (String param : params) {
        String[] kvpair = param.split ("=") ;
        // An empty segment, such as the one between "&&", splits to a single empty string and is
        // stored under the empty key; length 0 only arises for a segment made solely of "="
        // characters, since split drops trailing empty strings.
        if (kvpair.length == 0)
          continue ;

        // A key without "=" is kept with an empty value instead of being dropped.
        if (kvpair.length == 1)
          map.put (kvpair[0], "") ;
        else
          map.put (kvpair[0], Utilities.decode(kvpair[1])) ;
      }

      // A missing xcl.adapter leaves name null, which is passed as is to the AdapterProperties
      // constructor and to the global-properties lookup.
      name = map.get("xcl.adapter") ;
      instSettings = new AdapterProperties (name) ;
      glbSettings  = AdapterPool.getGlobalProperties (name) ;
      // Copies every other pair into the instance settings; a key repeated in the request has
      // already been reduced to its last value by the map.
      for (Map.Entry<String,String> entry : map.entrySet()) {
        if (entry.getKey().equals("xcl.adapter"))
          continue ;

        instSettings.setProperty (entry.getKey(), entry.getValue()) ;
      }

      // Unlike pingresult, no step URI is passed; the pool receives only the settings assembled
      // from the request.
      inst = AdapterPool.getInstance (instSettings, null) ;
      if (inst == null)
        throw new XcelleratorException (70, name) ;

      inst.markInstanceAsUsed() ;
      AdapterPool.AdapterSeed seed = AdapterPool.getAdapter (name) ;
      if (seed == null)
        throw new XcelleratorException (67, name) ;

      PassiveAdapter pa = (PassiveAdapter) inst.getInstance() ;
      PingResult     pr = pa.ping (glbSettings, instSettings, AdapterPool.AdapterSeed.baseDir) ;
      return mkPingResultDoc2 (type, name, glbSettings, instSettings, false, pr) ;
    }

    catch (XcelleratorException ex) {
      // Error rendering mirrors pingresult, using the name and settings gathered so far.
      return internalPingError2 (type, name, glbSettings, instSettings, ex) ;
    }
    finally {
      if (inst != null) {
        try { inst.release() ; } catch (XcelleratorException ex) { }
      }
    }
  }

  /**
   * Builds the pingresult document by plain string concatenation: root with namespace, schema
   * location and ok flag, the step URI, an adapter element with name and type, both settings sets,
   * and the result fragment inside diagnostics. internal selects the classification
   * "internalerror" instead of "pingresult". The step URI passes through expandEntities, while
   * name and type are inserted as given.
   */
  private static String mkPingResultDoc (String ipoStepUri, String type, String name, AdapterProperties glbSettings, AdapterProperties instSettings, boolean internal, PingResult result)
  {
    // result must be non-null; its ok flag and XML fragment are read before any output is written.
    boolean wasOk     = result.wasOk() ;
    String  resultFrag = result.getResultXmlFragment() ;
    if (name == null)
      name = "" ;

    if (type == null)
      type = "" ;

    // Elements are appended strictly in document order; the ok attribute has to be written into
    // the root start tag before the first child element.
    StringBuffer doc = new StringBuffer() ;
    doc.append ("<pingresult xmlns=\"") ;
    doc.append ("urn:com.sap.b1i.xcellerator:intdoc") ;
    doc.append ("\" xmlns:xsi=\"") ;
    doc.append ("http://www.w3.org/2001/XMLSchema-instance") ;
    doc.append ("\" xsi:schemaLocation=\"") ;
    doc.append ("urn:com.sap.b1i.xcellerator:intdoc") ;
    // schemaLocation pairs the namespace with a relative path to pingresult.xsd; mkPingResultDoc2
    // points at the same schema file.
    doc.append (" ../../com.sap.b1i.internal.xc/xsd/pingresult.xsd\"") ;
    doc.append (" ok=\"") ;
    doc.append (wasOk ? "true" : "false") ;
    doc.append ("\"><ipoStepUri>") ;
    doc.append (ExpandEntities.expandEntities(ipoStepUri)) ;
    doc.append ("</ipoStepUri><adapter name=\"") ;
    doc.append (name) ;
    doc.append ("\" type=\"") ;
    doc.append (type) ;
    doc.append ("\"/><glbSettings>") ;
    appendSettings (doc, glbSettings) ;
    doc.append ("</glbSettings><instanceSettings>") ;
    appendSettings (doc, instSettings) ;
    doc.append ("</instanceSettings><diagnostics classification=\"") ;
    doc.append ((internal ? "internalerror" : "pingresult")) ;
    doc.append ("\">") ;
    // The fragment is appended without escaping, so it becomes child markup of the diagnostics
    // element.
    doc.append (resultFrag) ;
    doc.append ("</diagnostics></pingresult>") ;
    return doc.toString() ;
  }

  /**
   * Same layout as mkPingResultDoc but with root element pingresult2 and no ipoStepUri element;
   * here the adapter name and type both pass through expandEntities before they are written as
   * attributes.
   */
  private static String mkPingResultDoc2 (String type, String name, AdapterProperties glbSettings, AdapterProperties instSettings, boolean internal, PingResult result)
  {
    boolean wasOk      = result.wasOk() ;
    String  resultFrag = result.getResultXmlFragment() ;
    if (name == null)
      name = "" ;

    if (type == null)
      type = "" ;

    StringBuffer doc = new StringBuffer() ;
    doc.append ("<pingresult2 xmlns=\"") ;
    doc.append ("urn:com.sap.b1i.xcellerator:intdoc") ;
    doc.append ("\" xmlns:xsi=\"") ;
    doc.append ("http://www.w3.org/2001/XMLSchema-instance") ;
    doc.append ("\" xsi:schemaLocation=\"") ;
    doc.append ("urn:com.sap.b1i.xcellerator:intdoc") ;
    doc.append (" ../../com.sap.b1i.internal.xc/xsd/pingresult.xsd\"") ;
    doc.append (" ok=\"") ;
    doc.append (wasOk ? "true" : "false") ;
    doc.append ("\"><adapter name=\"") ;
    doc.append (ExpandEntities.expandEntities(name)) ;
    doc.append ("\" type=\"") ;
    doc.append (ExpandEntities.expandEntities(type)) ;
    doc.append ("\"/><glbSettings>") ;
    appendSettings (doc, glbSettings) ;
    doc.append ("</glbSettings><instanceSettings>") ;
    appendSettings (doc, instSettings) ;
    doc.append ("</instanceSettings><diagnostics classification=\"") ;
    doc.append ((internal ? "internalerror" : "pingresult")) ;
    doc.append ("\">") ;
    doc.append (resultFrag) ;
    doc.append ("</diagnostics></pingresult2>") ;
    return doc.toString() ;
  }

  /**
   * Writes each property as an element named after its key whose text is the getRawProperty value
   * passed through expandEntities. The key is used as the element name unchanged, so it must be a
   * valid XML name for the result to parse.
   */
  private static void appendSettings (StringBuffer dest, AdapterProperties props)
  {
    // A null settings object contributes nothing, which lets the error documents render settings
    // that were never loaded.
    if (props == null)
      return ;

    Enumeration en = props.propertyNames() ;
    while (en.hasMoreElements()) {
      String currName = (String) en.nextElement() ;
      String currVal  = props.getRawProperty(currName) ;
      dest.append ("<") ;
      dest.append (currName) ;
      dest.append (">") ;
      dest.append (ExpandEntities.expandEntities(currVal)) ;
      dest.append ("</") ;
      dest.append (currName) ;
      dest.append (">") ;
    }
  }

  /**
   * Wraps an exception into a failed PingResult whose text is the exception's toString, then
   * renders it with classification "internalerror". Null is returned only when building the
   * PingResult throws XcelleratorException.
   */
  private static String internalPingError (String ipoStepUri, String type, String name, AdapterProperties glbSettings, AdapterProperties instSettings, Exception ex)
  {
    try {
      PingResult res = new PingResult (false) ;
      res.setResultTxt(ex.toString()) ;
      return mkPingResultDoc (ipoStepUri, type, name, glbSettings, instSettings, true, res) ;
    } catch (XcelleratorException ex2) {
    }

    return null ;
  }

  /**
   * Counterpart of internalPingError for pingresult2 documents, with the same null result when the
   * PingResult cannot be built.
   */
  private static String internalPingError2 (String type, String name, AdapterProperties glbSettings, AdapterProperties instSettings, Exception ex)
  {
    try {
      PingResult res = new PingResult (false) ;
      res.setResultTxt(ex.toString()) ;
      return mkPingResultDoc2 (type, name, glbSettings, instSettings, true, res) ;
    } catch (XcelleratorException ex2) {
    }

    return null ;
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "ipolog.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String ipolog (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      String tid = null ;
      boolean noLog = false ;
      // Tokens are separated by "," or "&", so "tid=42,nolog=true" and "tid=42&nolog=true" parse
      // the same. The loop does not stop at the first match, so a later tid= replaces an earlier
      // one.
      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        if (curr.startsWith("tid="))
          tid = curr.substring (4) ;
        // Only the exact text "true" sets noLog; "TRUE" or "1" leave it false.
        if (curr.startsWith("nolog=")) {
          if (curr.substring (6).equals("true"))
            noLog = true ;
        }
      }

      // tid is mandatory; without it the call fails before the connection is touched.
      if (tid == null)
        throw new XcelleratorException (71, parameters) ;

      // The connection's pass-through object carries the IPOWorkResource of the running call; when
      // there is none, null is returned instead of a document.
      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      TransactionLog tLog = curr.getTransactionLog() ;
      // The tid is passed on undecoded, unlike the URI parameters elsewhere in this class.
      return tLog.getIPOLogAsXML (tid, noLog) ;
    }

    catch (XcelleratorException ex) {
      // Only XcelleratorException is converted here; its toString becomes the IOException message.
      throw new IOException (ex.toString()) ;
    }
  }

  // Creates an SSO passcode for the user of the current session
  public static String ssorequest (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      String nameSpace = null ;
      String ipoStep   = null ;
      String timeoutS  = null ;
      // Default timeout of 1 applies when no timeout= token is given.
      int    timeout   = 1 ;

      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        // nameSpace is taken undecoded, while ipoStep is decoded with Utilities.decode.
        if (curr.startsWith("nameSpace="))
          nameSpace = curr.substring (10) ;
        if (curr.startsWith("ipoStep="))
          ipoStep = Utilities.decode (curr.substring (8)) ;
        if (curr.startsWith("timeout="))
          timeoutS = curr.substring (8) ;
      }

      // The timeout is at least 1
      if (timeoutS != null) {
        // A non-numeric timeout throws NumberFormatException, which the catch-all below turns into
        // an IOException. Values below 1 are raised to 1, so "timeout=0" and "timeout=-5" both
        // give 1.
        timeout = Integer.parseInt (timeoutS) ;
        if (timeout < 1)
          timeout = 1 ;
      }

      // Without a session handler no passcode can be created and null is returned.
      HTTPAuthSessionHandler auh = HTTPAuthSessionHandler.getHandler() ;
      if (auh == null) return null ;

      if (nameSpace == null)
        nameSpace = "" ;

      if (ipoStep == null)
        ipoStep = "" ;

      // The work resource is needed only for the caller's outer tid; without it null is returned.
      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      // Defaults used when the call has no outer tid or no session is bound to it: the passcode is
      // then requested for an empty user and password, ulid 0 and language "en".
      String user     = "" ;
      String password = "" ;
      String lang     = "en" ;
      long   ulid     = 0 ;

      // The outer tid ties this call to an authenticated session of the handler; it must be
      // non-null, since length() is called on it, and an empty tid skips the lookup.
      String tid = curr.getOuterTid() ;
      if (tid.length() > 0) {
        HTTPAuthSessionHandler.CurrentCallNode ccn = auh.getAssociatedSession (tid) ;
        if (ccn != null) {
          user     = ccn.los.user ;
          password = ccn.los.password ;
          ulid     = ccn.los.ulid ;
          // An empty session language keeps the default "en".
          if (ccn.los.lang.length() > 0)
            lang = ccn.los.lang ;
        }
      }

      // A null passcode is reported as an empty sso.passcode attribute rather than as an error.
      String passcode = auh.createSSOPasscode (nameSpace, ipoStep, user, password, lang, ulid, timeout) ;
      if (passcode == null) passcode = "" ;

      XMLTagAssembler xml = new XMLTagAssembler ("sso-request", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/ssorequest.xsd") ;
      xml.appendAttribute ("nameSpace", nameSpace) ;
      xml.appendAttribute ("ipoStepURI", ipoStep) ;
      xml.appendAttribute ("sso.passcode", passcode) ;
      // The reported timeout is the value after clamping, so a request with "timeout=0" is
      // answered with timeout="1".
      xml.appendAttribute ("timeout", ("" + timeout)) ;
      xml.close() ;
      return xml.getResult().toString() ;
    }
    
    catch (Throwable th) {
      // Catching Throwable means any failure, including a bad number or a missing pass-through,
      // reaches the caller only as an IOException with the toString text.
      throw new IOException (th.toString()) ;
    }
  }

  // Invalidates the authentication cache
  public static String authinval (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      String nameSpace = null ;
      String ipoStep   = null ;
      String user      = null ;
      String userdata  = null ;

      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        // nameSpace is taken undecoded; ipoStep, user and userdata are decoded. For each key the
        // last occurrence wins.
        if (curr.startsWith("nameSpace="))
          nameSpace = curr.substring (10) ;
        if (curr.startsWith("ipoStep="))
          ipoStep = Utilities.decode (curr.substring (8)) ;
        if (curr.startsWith("user="))
          user = Utilities.decode (curr.substring (5)) ;
        if (curr.startsWith("userdata="))
          userdata = Utilities.decode (curr.substring (9)) ;
      }

      // nameSpace is required; without it nothing is invalidated and null is returned.
      if (nameSpace == null)
        return null ;

      // Without an authentication-check cache there is nothing to invalidate, so null is returned.
      AuthCheckCache auc = AuthCheckCache.getCache() ;
      if (auc == null) return null ;

      // Null ipoStep, user or userdata are passed to invalidate unchanged; the reply shows a null
      // ipoStep or user as "(*)" and a null userdata as "".
      auc.invalidate (nameSpace, ipoStep, user, userdata) ;

      XMLTagAssembler xml = new XMLTagAssembler ("auth-inval", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 1000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/authinval.xsd") ;
      xml.appendAttribute ("nameSpace", nameSpace) ;
      xml.appendAttribute ("ipoStep", (ipoStep == null ? "(*)" : ipoStep)) ;
      xml.appendAttribute ("user", (user == null ? "(*)" : user)) ;
      xml.appendAttribute ("userdata", (userdata == null ? "" : userdata)) ;
      xml.close() ;
      return xml.getResult().toString() ;
    }
    
    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  // Provides informations about the current (or an explicitly given) session
  public static String sessioninfo (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      // Collect the session key changes passed as parameters
      TreeMap changes = new TreeMap() ;
      // Set by an xcl.handle pair to address another session than the caller's; its value is used
      // undecoded. Any other pair is a session key change.
      String handle = null ;
      // Three states: -1 when a session was addressed by handle and its security is unknown, 0 for
      // an insecure and 1 for a secure call to the caller's own session.
      int isSecure = -1 ;

      if (parameters.length() > 0) {
        StringTokenizer stk = new StringTokenizer (parameters, "&") ;
        while (stk.hasMoreTokens()) {
          String pair  = stk.nextToken() ;
          int    delim = pair.indexOf('=') ;
          // Pairs without "=" are skipped rather than treated as keys with empty values.
          if (delim == -1) continue ;

          String key = pair.substring (0, delim) ;
          // The key is URL-decoded before the xcl.handle comparison, so an encoded key that
          // decodes to xcl.handle is recognised as well.
          key = URLDecoder.decode (key, "UTF-8") ;
          String val = pair.substring (delim + 1) ;
          if (key.equals("xcl.handle")) {
            handle = val ;
          } else {
            // An empty value is stored as null, so "color=" records color→null, and that null is
            // handed to the key setter below unchanged.
            if (val.length() == 0)
              val = null ;
            else
              val = URLDecoder.decode (val, "UTF-8") ;

            // The TreeMap keeps keys sorted, so changes are applied in key order, and a repeated
            // key keeps only its last value.
            changes.put (key, val) ;
          }
        }
      }

      HTTPAuthSessionHandler auh = HTTPAuthSessionHandler.getHandler() ;
      HTTPAuthSessionHandler.LogicalSessionNode los = null ;

      // Determine the tid of the current call
      String tid = curr.getOuterTid() ;
      // A call without an outer tid falls back to the resource's object, which must then be a
      // String tid; if that is null there is no call context and null is returned. The tid is
      // needed even for an explicit handle, because foreign key changes are tagged with it.
      if (tid.length() == 0) {
        tid = (String) curr.getObject() ;
        if (tid == null) return null ;
      }

      // Explicitly provided ?
      if (handle != null) {
        // Linear search over all sessions with no comparator; the first node whose handle equals
        // the given value wins, and no match returns null.
        HTTPAuthSessionHandler.LogicalSessionNode[] nodes = auh.enumerateAllSessions(null) ;
        for (int i=0; i<nodes.length; i++) {
          HTTPAuthSessionHandler.LogicalSessionNode lo = nodes[i] ;
          if (handle.equals(lo.sessionHandle)) {
            los = lo ;
            break ;
          }
        }

        if (los == null) return null ;
      } else {
        // Own-session path: the session is found through the current call's tid, and the call node
        // also tells whether this connection is secure.
        HTTPAuthSessionHandler.CurrentCallNode ccn = auh.getAssociatedSession (tid) ;
        if (ccn == null) return null ;
        
        los = ccn.los ;
        if (ccn.isSecure) isSecure = 1 ;
        else isSecure = 0 ;
      }

      // The settings for the session's namespace and step supply the timeout and enforceSecure
      // values; missing settings end the request with null before any key change is applied.
      AuthConfigCache auc = AuthConfigCache.getCache() ;
      AuthConfigCache.AuthSettingsNode settings = auc.getAuthSettings (los.nameSpace, los.ipoStepURI) ;
      if (settings == null) return null ;

      // Fill the information into the XML-Output
      SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMddHHmmss") ;
      XMLTagAssembler xml = new XMLTagAssembler ("session-info", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/sessioninfo.xsd") ;
      xml.appendAttribute ("session-handle", los.sessionHandle) ;
      // Timestamps use the 14-digit pattern yyyyMMddHHmmss in the JVM's default time zone.
      xml.appendAttribute ("timestamp", sdf.format(los.started)) ;

      Date now = new Date () ;
      // duration is whole seconds since the session started, truncated by integer division: 59,999
      // ms elapsed gives 59.
      long duration = now.getTime() - los.started.getTime() ;
      xml.appendAttribute ("duration", ("" + (duration / 1000))) ;
      xml.appendAttribute ("session-to", ("" + settings.session)) ;
      xml.appendAttribute ("accessCount", ("" + los.accesses)) ;
      xml.appendAttribute ("nameSpace", los.nameSpace) ;
      xml.appendAttribute ("ipoStepURI", los.ipoStepURI) ;
      xml.appendAttribute ("enforceSecure", ("" + settings.enforceSecure)) ;
      // The unknown state -1 becomes an empty isSecure attribute, so sessions addressed by handle
      // report neither true nor false.
      String secure = "" ;
      if (isSecure == 0) secure = "false" ;
      else if (isSecure == 1) secure = "true" ;
      xml.appendAttribute ("isSecure", secure) ;
      xml.appendAttribute ("client-ip", los.clientIP) ;
      xml.appendAttribute ("xsrf-id", los.xsrfid) ;

      // Apply the session key changes given by the parameters
      Set entries = changes.entrySet() ;
      // Changes are applied after the header attributes are written but before the keys are
      // listed, so the reply already shows the new values.
      Iterator it = entries.iterator() ;
      while (it.hasNext()) {
        Map.Entry ent = (Map.Entry) it.next() ;
        String key = (String) ent.getKey() ;
        String val = (String) ent.getValue() ;

        // The caller's own session is changed with setSessionKey; a session addressed by handle is
        // changed with setExtSessionKey tagged with the caller's tid, and such keys are listed
        // separately as extKey elements.
        if (handle == null)
          los.setSessionKey (key, val) ;
        else
          los.setExtSessionKey (key, val, tid) ;
      }

      // Assemble the keys and their values
      String[] keys = los.getSessionKeys() ;
      // Plain session keys become key elements with name and value; the extended keys follow as
      // extKey elements that also carry the tid that set them.
      for (int i=0; i<keys.length; i++) {
        String value = los.getKeyValue (keys[i]) ;
        XMLTagAssembler key = xml.attachTag ("key") ;
        key.appendAttribute ("name", keys[i]) ;
        key.appendAttribute ("value", value) ;
        key.close() ;
      }

      // Assemble the ext-keys, their values and tids
      String[] extKeys = los.getExtSessionKeys() ;
      for (int i=0; i<extKeys.length; i++) {
        HTTPAuthSessionHandler.LogicalSessionNode.ExtSessionKey value = los.getExtKeyValue (extKeys[i]) ;
        XMLTagAssembler key = xml.attachTag ("extKey") ;
        key.appendAttribute ("name", extKeys[i]) ;
        key.appendAttribute ("value", value.value) ;
        key.appendAttribute ("tid", value.tid) ;
        key.close() ;
      }

      xml.close() ;
      return xml.getResult().toString() ;
    }
    
    catch (Throwable th) {
      // Catches Throwable, so even a ClassCastException from the tid fallback reaches the caller
      // as an IOException.
      throw new IOException (th.toString()) ;
    }
  }

  // Provides read-only informations about the current (or an explicitly given) session
  public static String sessioninfo2 (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      // Only the first handle= pair is used and its value is taken undecoded; unlike sessioninfo,
      // no key=value pair changes anything, so this document is read-only.
      String handle = null ;
      if (parameters.length() > 0) {
        StringTokenizer stk = new StringTokenizer (parameters, "&") ;
        while (stk.hasMoreTokens()) {
          String pair  = stk.nextToken() ;
          int    delim = pair.indexOf('=') ;
          if (delim == -1) continue ;

          String key = pair.substring (0, delim) ;
          // The key is compared raw, without URL decoding, and the name is handle rather than
          // sessioninfo's xcl.handle.
          if (key.equals("handle")) {
            handle = pair.substring (delim + 1) ;
            break ;
          }
        }
      }

      HTTPAuthSessionHandler auh = HTTPAuthSessionHandler.getHandler() ;
      HTTPAuthSessionHandler.LogicalSessionNode los = null ;

      // Explicitly provided ?
      if (handle != null) {
        HTTPAuthSessionHandler.LogicalSessionNode[] nodes = auh.enumerateAllSessions(null) ;
        for (int i=0; i<nodes.length; i++) {
          HTTPAuthSessionHandler.LogicalSessionNode lo = nodes[i] ;
          if (handle.equals(lo.sessionHandle)) {
            los = lo ;
            break ;
          }
        }

        if (los == null) return null ;
      } else {
        // The caller's tid is resolved only when no handle is given, since a read-only query of
        // another session needs no tid.
        String tid = curr.getOuterTid() ;
        if (tid.length() == 0) {
          tid = (String) curr.getObject() ;
          if (tid == null) return null ;
        }

        HTTPAuthSessionHandler.CurrentCallNode ccn = auh.getAssociatedSession (tid) ;
        if (ccn == null) return null ;

        los = ccn.los ;
      }

      AuthConfigCache auc = AuthConfigCache.getCache() ;
      AuthConfigCache.AuthSettingsNode settings = auc.getAuthSettings (los.nameSpace, los.ipoStepURI) ;
      if (settings == null) return null ;

      // Fill the information into the XML-Output
      SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMddHHmmss") ;
      // The attributes match sessioninfo except that isSecure is left out, so there is no place
      // for the unknown state here.
      XMLTagAssembler xml = new XMLTagAssembler ("session-info2", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/sessioninfo2.xsd") ;
      xml.appendAttribute ("session-handle", los.sessionHandle) ;
      xml.appendAttribute ("timestamp", sdf.format(los.started)) ;

      Date now = new Date () ;
      long duration = now.getTime() - los.started.getTime() ;
      xml.appendAttribute ("duration", ("" + (duration / 1000))) ;
      xml.appendAttribute ("session-to", ("" + settings.session)) ;
      xml.appendAttribute ("accessCount", ("" + los.accesses)) ;
      xml.appendAttribute ("nameSpace", los.nameSpace) ;
      xml.appendAttribute ("ipoStepURI", los.ipoStepURI) ;
      xml.appendAttribute ("enforceSecure", ("" + settings.enforceSecure)) ;
      xml.appendAttribute ("client-ip", los.clientIP) ;
      xml.appendAttribute ("xsrf-id", los.xsrfid) ;

      // Assemble the keys and their values
      String[] keys = los.getSessionKeys() ;
      for (int i=0; i<keys.length; i++) {
        String value = los.getKeyValue (keys[i]) ;
        XMLTagAssembler key = xml.attachTag ("key") ;
        key.appendAttribute ("name", keys[i]) ;
        key.appendAttribute ("value", value) ;
        key.close() ;
      }

      // Assemble the ext-keys, their values and tids
      String[] extKeys = los.getExtSessionKeys() ;
      for (int i=0; i<extKeys.length; i++) {
        HTTPAuthSessionHandler.LogicalSessionNode.ExtSessionKey value = los.getExtKeyValue (extKeys[i]) ;
        XMLTagAssembler key = xml.attachTag ("extKey") ;
        key.appendAttribute ("name", extKeys[i]) ;
        key.appendAttribute ("value", value.value) ;
        key.appendAttribute ("tid", value.tid) ;
        key.close() ;
      }

      xml.close() ;
      return xml.getResult().toString() ;
    }

    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  /**
   * Reports, and optionally updates, the exec keys of the IPO step instance that runs the current
   * transaction: each key=value pair in the request is URL-decoded and passed to setExecKey before
   * the full key list is written as key elements. An empty value is passed on as null. Null is
   * returned when there is no work resource or no running instance for the tid.
   */
  public static String ipobag (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      // The returned transaction log is not used here.
      curr.getTransactionLog () ;
      // getTid, not getOuterTid, is used, because the step instance is looked up by the job ID of
      // this transaction.
      String tid = curr.getTid () ;
      String currStep = "" ;
      IPOStepInstance inst = IPOStepInstance.getInstanceByJobID (tid) ;
      if (inst == null) return null ;

      currStep = inst.ipoStep.getCanonicalURI (true, false) ;

      XMLTagAssembler xml = new XMLTagAssembler ("ipo-bag", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/ipobag.xsd") ;
      // The step URI and tid are written before the updates are applied; they identify the
      // instance rather than report key state.
      xml.appendAttribute ("ipoStepUri", currStep) ;
      xml.appendAttribute ("tid", tid) ;

      // Possibly handle key=value pairs
      if (parameters.length() > 0) {
        StringTokenizer stk = new StringTokenizer (parameters, "&") ;
        while (stk.hasMoreTokens()) {
          String pair  = stk.nextToken() ;
          int delim = pair.indexOf('=') ;
          if (delim == -1) continue ;

          String key = pair.substring (0, delim) ;
          key = URLDecoder.decode (key, "UTF-8") ;
          String val = pair.substring (delim + 1) ;
          // An empty value such as "k=" is passed to setExecKey as null.
          if (val.length() == 0)
            val = null ;
          else
            val = URLDecoder.decode (val, "UTF-8") ;

          inst.setExecKey (key, val) ;
        }
      }

      // Keys are listed after the updates, so the reply already contains the values just set.
      String[] keys = inst.getExecKeys() ;
      for (int i=0; i<keys.length; i++) {
        String value = inst.getExecKeyValue (keys[i]) ;
        XMLTagAssembler key = xml.attachTag ("key") ;
        key.appendAttribute ("name", keys[i]) ;
        key.appendAttribute ("value", value) ;
        key.close() ;
      }

      xml.close() ;
      return xml.getResult().toString() ;
    }
    
    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  // Provides the session-id of the current session
  public static String sessionid (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      // Determine the tid of the current call
      String tid = curr.getOuterTid() ;
      // Same tid resolution as sessioninfo: outer tid first, then the resource object as a String
      // tid, else null.
      if (tid.length() == 0) {
        tid = (String) curr.getObject() ;
        if (tid == null) return null ;
      }

      HTTPAuthSessionHandler auh = HTTPAuthSessionHandler.getHandler() ;
      HTTPAuthSessionHandler.CurrentCallNode ccn = auh.getAssociatedSession (tid) ;
      // A call not bound to a session yields null rather than an empty document.
      if (ccn == null) return null ;

      // Assemble the resulting XML-Document
      XMLTagAssembler xml = new XMLTagAssembler ("session-id", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      // The reply contains only the sessionID; unlike the other documents it has no xsi namespace
      // or schemaLocation attribute.
      xml.appendAttribute ("session-id", ccn.los.sessionID) ;
      xml.close() ;
      return xml.getResult().toString() ;
    }
    
    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  // Provides the active session list
  public static String sessionlist (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      // Obtain the authentication session handler and the configuration
      HTTPAuthSessionHandler auh = HTTPAuthSessionHandler.getHandler() ;
      // The configuration cache is needed for each listed session's timeout, enforceSecure and
      // authentication mode.
      AuthConfigCache auc = AuthConfigCache.getCache() ;

      // Pick up the own sessionHandle
      String tid = curr.getOuterTid() ;
      // Unlike sessioninfo, a missing tid is not an error here: ownHandle stays "" and the list is
      // still produced.
      if (tid.length() == 0) {
        tid = (String) curr.getObject() ;
        if (tid == null) tid = "" ;
      }

      String ownHandle = "" ;
      if (tid.length() > 0) {
        HTTPAuthSessionHandler.CurrentCallNode ccn = auh.getAssociatedSession (tid) ;
        if (ccn != null)
          ownHandle = ccn.los.sessionHandle ;
      }

      SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMddHHmmss") ;
      // One "now" serves all entries, so every duration is measured against the same instant.
      Date now = new Date () ;
      XMLTagAssembler xml = new XMLTagAssembler ("session-list", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/sessionlist.xsd") ;
      // session-handle on the root marks the caller's own session within the list, or is empty
      // when the call has none.
      xml.appendAttribute ("session-handle", ownHandle) ;

      // Sorted by SessionNodeReSorter, so the list is grouped by namespace, then by step URI, then
      // by handle.
      HTTPAuthSessionHandler.LogicalSessionNode[] sessions = auh.enumerateAllSessions (new SessionNodeReSorter()) ;
      for (int i=0; i<sessions.length; i++) {
        HTTPAuthSessionHandler.LogicalSessionNode los = sessions[i] ;
        // Defaults when a session's settings are missing: timeout 0, enforceSecure false and
        // authmode "none".
        int sessTo = 0 ;
        boolean enforceSecure = false ;
        int authMode = 0 ;
        String am = "none" ;

        AuthConfigCache.AuthSettingsNode settings = auc.getAuthSettings (los.nameSpace, los.ipoStepURI) ;
        if (settings != null) {
          sessTo = settings.session ;
          enforceSecure = settings.enforceSecure ;
          authMode = settings.authMode ;
        }

        // authMode 1 maps to "basic" and 2 to "userdef"; any other value, including the default 0,
        // reports "none".
        if (authMode == 1) am = "basic" ;
        else if (authMode == 2) am = "userdef" ;

        XMLTagAssembler session = xml.attachTag ("session") ;
        session.appendAttribute ("session-handle", los.sessionHandle) ;
        session.appendAttribute ("timestamp", sdf.format(los.started)) ;
        long duration = now.getTime() - los.started.getTime() ;
        session.appendAttribute ("duration", ("" + (duration / 1000))) ;
        session.appendAttribute ("session-to", ("" + sessTo)) ;
        session.appendAttribute ("accessCount", ("" + los.accesses)) ;
        session.appendAttribute ("nameSpace", los.nameSpace) ;
        session.appendAttribute ("ipoStepURI", los.ipoStepURI) ;
        session.appendAttribute ("enforceSecure", ("" + enforceSecure)) ;
        // Unlike sessioninfo, each entry also carries the user, ulid and authmode of the session.
        session.appendAttribute ("user", los.user) ;
        session.appendAttribute ("ulid", ("" + los.ulid)) ;
        session.appendAttribute ("authmode", am) ;
        session.appendAttribute ("client-ip", los.clientIP) ;
        session.close() ;
      }

      xml.close() ;
      return xml.getResult().toString() ;
    }
    
    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  // Provides the list of pending logon-screens
  public static String logonscreens (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      // Obtain the authentication session handler
      HTTPAuthSessionHandler auh = HTTPAuthSessionHandler.getHandler() ;
      // Only the screens' expiry times use this formatter; logonTO on the root is written as the
      // raw number from the handler.
      SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMddHHmmss") ;
      XMLTagAssembler xml = new XMLTagAssembler ("logon-screens", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/logonscreens.xsd") ;
      xml.appendAttribute ("logonTO", ("" + auh.getLogonScreenTO())) ;

      HTTPAuthSessionHandler.LogonScreen[] screens = auh.enumerateLogonScreens() ;
      for (int i=0; i<screens.length; i++) {
        HTTPAuthSessionHandler.LogonScreen scr = screens[i] ;

        XMLTagAssembler screen = xml.attachTag ("logon-screen") ;
        // expires is a millisecond value boxed to Long; DateFormat.format accepts a Number and
        // treats it as milliseconds since the epoch.
        screen.appendAttribute ("timestamp", sdf.format(Long.valueOf(scr.expires))) ;
        screen.appendAttribute ("client-ip", scr.screenIP) ;
        screen.appendAttribute ("isSecure", ("" + scr.isSecure)) ;
        screen.close() ;
      }

      xml.close() ;
      return xml.getResult().toString() ;
    }
    
    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  // Provides the list of all users
  public static String allusers (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      IPOWorkResource wRes = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (wRes == null) return null ;

      AuthConfigCache auc = AuthConfigCache.getCache() ;
      UserListCache ulc = UserListCache.getCache() ;
      // The TreeSet drops duplicate list names and keeps them sorted, so a user list shared by
      // several steps is read and written once, in name order.
      TreeSet userLists = new TreeSet() ;

      XMLTagAssembler xml = new XMLTagAssembler ("all-users", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/allusers.xsd") ;

      // First, append the dummy's setting
      AuthConfigCache.AuthSettingsNode dummy = auc.getAuthSettings ("dummy", "") ;
      // An empty userlist name means the dummy settings contribute no list.
      if (dummy.userlist.length() > 0)
        userLists.add (dummy.userlist) ;

      // Every deployed step is checked, and only its adapter decides which settings namespace
      // holds its user list.
      String[] ipoSteps = AppDeployment.enumIPOSteps() ;
      for (int i=0; i<ipoSteps.length; i++) {
        // The step name gets "#Ip" appended to form the URI used for the configuration lookup; for
        // a step X the lookup URI is X#Ip.
        String curr = ipoSteps[i] + "#Ip" ;
        IPOStepURI uri = new IPOStepURI (curr) ;
        AdapterProperties cfg = AppDeployment.getCfgPropsByIPOStepUri (uri) ;
        
        // HTTP-Adapter
        if (cfg.getAdapter().equals("HTTP")) {
          // HTTP steps are looked up under namespace "ipo" and WSAR or WSAO steps under "soap"; a
          // step using any other adapter adds no user list.
          AuthConfigCache.AuthSettingsNode ipo = auc.getAuthSettings ("ipo", ipoSteps[i]) ;
          if (ipo.userlist.length() > 0)
            userLists.add (ipo.userlist) ;
        }

        // SOAP-Adapter
        if (cfg.getAdapter().equals("WSAR") || cfg.getAdapter().equals("WSAO")) {
          AuthConfigCache.AuthSettingsNode soap = auc.getAuthSettings ("soap", ipoSteps[i]) ;
          if (soap.userlist.length() > 0)
            userLists.add (soap.userlist) ;
        }
      }

      // Now, loop over all collected userlists to obtain and append them
      Iterator it = userLists.iterator() ;
      while (it.hasNext()) {
        String currList = (String) it.next() ;
        // Each list is fetched through the user-list cache together with the work resource, then
        // flattened into user elements by appendUserList.
        UserListCache.UserList currL = ulc.getUserList (currList, wRes) ;
        appendUserList (xml, currL, currList) ;
      }

      xml.close() ;
      return xml.getResult().toString() ;
    }
    
    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  // Helping function to append a userlist to a given result tag
  private static void appendUserList (XMLTagAssembler node, UserListCache.UserList uli, String currList)
  {
    // Each user element carries the list name and the list's ulid, so users from several lists
    // remain distinguishable in one flat reply.
    String[] names = uli.userNames() ;
    for (int i=0; i<names.length; i++) {
      String user = names[i] ;
      // The node is looked up by the name just returned from userNames(), and its name, language
      // and active flag are copied to attributes.
      UserListCache.UserNode userN = uli.getUser (user) ;
      XMLTagAssembler usr = node.attachTag ("user") ;
      usr.appendAttribute ("userlist", currList) ;
      usr.appendAttribute ("ulid", ("" + uli.ulid)) ;
      usr.appendAttribute ("name", userN.name) ;
      usr.appendAttribute ("lang", userN.lang) ;
      usr.appendAttribute ("active", ("" + userN.active)) ;
      usr.close() ;
    }
  }

  // Dumps the own session or all sessions with a given session id
  public static String sessionquery (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      // The session= value is used undecoded, and its last occurrence wins.
      String session = null ;
      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String cur = stk.nextToken() ;
        if (cur.startsWith("session="))
          session = cur.substring(8) ;
      }

      HTTPAuthSessionHandler auh = HTTPAuthSessionHandler.getHandler() ;
      HTTPAuthSessionHandler.LogicalSessionNode los = null ;

      // Determine the tid of the current call
      String tid = curr.getOuterTid() ;
      // Missing tids are tolerated: the tid becomes "" and the session lookup is skipped.
      if (tid.length() == 0) {
        tid = (String) curr.getObject() ;
        if (tid == null) tid = "" ;
      }

      if (tid.length() > 0) {
        HTTPAuthSessionHandler.CurrentCallNode ccn = auh.getAssociatedSession(tid) ;
        if (ccn != null)
          los = ccn.los ;
      }

      // The following need only be done if there is a real session
      XMLTagAssembler xml = new XMLTagAssembler ("sessionquery", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/sessionquery.xsd") ;
      // Only a caller bound to a session receives any entries; without one the reply is an empty
      // sessionquery element even when session= is given.
      if (los != null) {
        // Without session= the caller's own session is dumped.
        if (session == null)
          dumpSession (xml, los) ;
        else {
          // Every session whose sessionID equals the given value is dumped, so one ID can yield
          // several session elements.
          HTTPAuthSessionHandler.LogicalSessionNode[] nodes = auh.enumerateAllSessions (null) ;
          for (int i=0; i<nodes.length; i++) {
            HTTPAuthSessionHandler.LogicalSessionNode cn = nodes[i] ;
            if (session.equals(cn.sessionID))
              dumpSession (xml, cn) ;
          }
        }
      }
      
      xml.close() ;
      return xml.getResult().toString() ;
    }
    
    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  // Logs off the own session or kicks out sessions given by handle or session id
  public static String logoff (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      String handle  = null ;
      String session = null ;
      // The event becomes "kickout" as soon as a handle= or session= token appears, whatever its
      // value; with neither it stays "logoff".
      String event   = "logoff" ;
      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String cur = stk.nextToken() ;
        if (cur.startsWith("handle=")) {
          // Both values are taken undecoded and the last occurrence of each wins.
          handle = cur.substring(7) ;
          event = "kickout" ;
        }
        if (cur.startsWith("session=")) {
          session = cur.substring(8) ;
          event = "kickout" ;
        }
      }

      HTTPAuthSessionHandler auh = HTTPAuthSessionHandler.getHandler() ;
      HTTPAuthSessionHandler.LogicalSessionNode los = null ;

      // Determine the tid of the current call
      String tid = curr.getOuterTid() ;
      if (tid.length() == 0) {
        tid = (String) curr.getObject() ;
        if (tid == null) tid = "" ;
      }

      if (tid.length() > 0) {
        HTTPAuthSessionHandler.CurrentCallNode ccn = auh.getAssociatedSession(tid) ;
        if (ccn != null)
          los = ccn.los ;
      }

      // The following need only be done if there is a real session
      XMLTagAssembler xml = new XMLTagAssembler ("logoff", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/logoff.xsd") ;
      // The event is written before the target is known, so it reflects the parameters even when
      // no matching session is found.
      xml.appendAttribute ("event", event) ;
      
      // Logoff own session
      if (los != null) {
        // No target given: the caller's own session is flagged with setLogoff(true), and its
        // handle and details are reported.
        if (handle == null && session == null) {
          los.setLogoff (true) ;
          handle = los.sessionHandle ;
          xml.appendAttribute ("session-handle", handle) ;
          dumpSession (xml, los) ;
        }

        // Logoff a specific handle
        else if (handle != null) {
          // handle takes precedence when both handle= and session= are given; session= is then
          // ignored.
          boolean found = false ;
          HTTPAuthSessionHandler.LogicalSessionNode[] nodes = auh.enumerateAllSessions (null) ;
          for (int i=0; i<nodes.length; i++) {
            HTTPAuthSessionHandler.LogicalSessionNode cn = nodes[i] ;
            if (handle.equals(cn.sessionHandle)) {
              found = true ;
              // Addressing one's own session by handle calls setLogoff(false) instead of removing
              // it; any other matching session is removed with the event name, which is "kickout"
              // on this path.
              if (los == cn)
                los.setLogoff (false) ;
              else {
                los = cn ;
                los.remove (event) ;
              }
              xml.appendAttribute ("session-handle", handle) ;
              dumpSession (xml, cn) ;
              break ;
            }
          }
          // An unknown handle is reported with an empty session-handle attribute and no session
          // element.
          if (!found)
            xml.appendAttribute ("session-handle", "") ;
        }

        // Logoff session id
        else {
          // Every session with the given sessionID is processed and dumped, but only the first
          // match's handle is written to the root, because the attribute can appear once.
          boolean found = false ;
          HTTPAuthSessionHandler.LogicalSessionNode[] nodes = auh.enumerateAllSessions (null) ;
          for (int i=0; i<nodes.length; i++) {
            HTTPAuthSessionHandler.LogicalSessionNode cn = nodes[i] ;
            if (session.equals(cn.sessionID)) {
              if (los == cn)
                los.setLogoff (false) ;
              else {
                los = cn ;
                los.remove (event) ;
              }
              if (!found)
                xml.appendAttribute ("session-handle", cn.sessionHandle) ;
              found = true ;
              dumpSession (xml, cn) ;
            }
          }
          // No matching session ID also yields an empty session-handle attribute.
          if (!found)
            xml.appendAttribute ("session-handle", "") ;
        }
      } else
        xml.appendAttribute ("session-handle", "") ;
      
      xml.close() ;
      return xml.getResult().toString() ;
    }
    
    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  /**
   * Appends one session element with the same attributes as a sessionlist entry except client-ip.
   * Timeout, enforceSecure and authMode come from the settings cache; absent settings give 0,
   * false and "none", and authMode 1 and 2 map to "basic" and "userdef".
   */
  private static void dumpSession (XMLTagAssembler xml, HTTPAuthSessionHandler.LogicalSessionNode los) throws Exception
  {
    // Output the session as xml
    SimpleDateFormat sdf2 = new SimpleDateFormat ("yyyyMMddHHmmss") ;
    Date now = new Date () ;
    int sessTo = 0 ;
    boolean enforceSecure = false ;
    int authMode = 0 ;
    String am = "none" ;

    AuthConfigCache auc = AuthConfigCache.getCache() ;
    AuthConfigCache.AuthSettingsNode settings = auc.getAuthSettings (los.nameSpace, los.ipoStepURI) ;
    if (settings != null) {
      sessTo = settings.session ;
      enforceSecure = settings.enforceSecure ;
      authMode = settings.authMode ;
    }

    if (authMode == 1) am = "basic" ;
    else if (authMode == 2) am = "userdef" ;

    XMLTagAssembler session = xml.attachTag ("session") ;
    session.appendAttribute ("session-handle", los.sessionHandle) ;
    session.appendAttribute ("timestamp", sdf2.format(los.started)) ;
    long duration = now.getTime() - los.started.getTime() ;
    session.appendAttribute ("duration", ("" + (duration / 1000))) ;
    session.appendAttribute ("session-to", ("" + sessTo)) ;
    session.appendAttribute ("accessCount", ("" + los.accesses)) ;
    session.appendAttribute ("nameSpace", los.nameSpace) ;
    session.appendAttribute ("ipoStepURI", los.ipoStepURI) ;
    session.appendAttribute ("enforceSecure", ("" + enforceSecure)) ;
    session.appendAttribute ("user", los.user) ;
    session.appendAttribute ("ulid", ("" + los.ulid)) ;
    session.appendAttribute ("authmode", am) ;
    session.close() ;
  }

  // Provides user, language and roles belonging to the current processing
  public static String userlang (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      // Defaults reported when the call has no outer tid or no bound session: empty user, language
      // "en", provided false and no roles.
      String user     = "" ;
      String lang     = "en" ;
      // provided is true only when the session carries a non-empty language of its own; the
      // default "en" is reported with provided false.
      boolean provided = false ;
      String[] roles  = new String[0] ;

      // Obtain user and lang from the associated session
      String tid = curr.getOuterTid() ;
      if (tid.length() > 0) {
        HTTPAuthSessionHandler auh = HTTPAuthSessionHandler.getHandler() ;
        HTTPAuthSessionHandler.CurrentCallNode ccn = auh.getAssociatedSession (tid) ;
        if (ccn != null) {
          user     = ccn.los.user ;
          if (ccn.los.lang.length() > 0) {
            lang = ccn.los.lang ;
            provided = true ;
          }

          // Roles come from the user list named in the session's settings; missing settings, an
          // empty list name, a missing list or an unknown user all leave the array empty, so no
          // role elements are written.
          AuthConfigCache auc = AuthConfigCache.getCache() ;
          AuthConfigCache.AuthSettingsNode asn = auc.getAuthSettings (ccn.los.nameSpace, ccn.los.ipoStepURI) ;
          if (asn != null && asn.userlist.length() > 0) {
            UserListCache ulc = UserListCache.getCache() ;
            UserListCache.UserList currL = ulc.getUserList (asn.userlist, curr) ;
            if (currL != null) {
              UserListCache.UserNode node = currL.getUser (user) ;
              if (node != null)
                roles = node.userRoles() ;
            }
          }
        }
      }

      XMLTagAssembler xml = new XMLTagAssembler ("userlang", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/userlang.xsd") ;
      xml.appendAttribute ("user", user) ;
      xml.appendAttribute ("lang", lang) ;
      xml.appendAttribute ("provided", ("" + provided)) ;

      // schemaVersion is added only while setRoles(true) is in effect; role elements are written
      // regardless whenever roles were found.
      if (hasRoles)
        xml.appendAttribute ("schemaVersion", "2.0") ;

      for (int i=0; i<roles.length; i++) {
        XMLTagAssembler role = xml.attachTag ("role") ;
        // Each role becomes the text content of its own role element.
        role.appendContent (roles[i]) ;
        role.close() ;
      }
          
      xml.close() ;
      return xml.getResult().toString() ;
    }
    
    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  // Makes a password-check on behalf of the current user
  public static String checkpassword (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      // Extract the password
      String password = "" ;
      // Everything after the first "password=" is taken as the password, including any later "&"
      // and text, and then URL-decoded. So "a=1&password=x%26y" gives "x&y", while
      // "password=ab&z=1" gives "ab&z=1"; the password therefore has to be the last parameter.
      int ind = parameters.indexOf ("password=") ;
      if (ind != -1) {
        password = parameters.substring (ind + 9) ;
        password = URLDecoder.decode(password, "UTF-8") ;
      }

      // First get the user name, if any
      String user = null ;
      // Only the outer tid is consulted here; unlike sessioninfo there is no fallback to the
      // resource object.
      String tid = curr.getOuterTid() ;
      if (tid.length() > 0) {
        HTTPAuthSessionHandler auh = HTTPAuthSessionHandler.getHandler() ;
        HTTPAuthSessionHandler.CurrentCallNode ccn = auh.getAssociatedSession (tid) ;
        if (ccn != null)
          user = ccn.los.user ;
      }

      // Now, we are ready to check
      int ok = -1 ;

      // ok stays -1 when the call has no user; otherwise it is the value isAuthenticated returns
      // for the fixed user-list document path.
      if (user != null) {
        StringBuffer lang = new StringBuffer() ;
        UserListCache ulc = UserListCache.getCache() ;
        ok = ulc.isAuthenticated ("/com.sap.b1i.system.xc/xml.auth/users_bfd.xml", user, password, lang) ;
      }
        
      // A missing user is reported as an empty attribute; the password never appears in the reply.
      if (user == null) user = "" ;
      XMLTagAssembler xml = new XMLTagAssembler ("checkpassword", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/checkpassword.xsd") ;
      xml.appendAttribute ("user", user) ;
      xml.appendAttribute ("ok", ("" + ok)) ;
      xml.close() ;
      return xml.getResult().toString() ;
    }
    
    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  // Overwrites the no-wait-for-loop-on-error flag
  public static String nowaitonerror (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      // Sets the no-wait flag on the current work resource before the reply is built; the reply
      // itself is an empty confirmation element.
      curr.setNoWait () ;
      XMLTagAssembler xml = new XMLTagAssembler ("nowaitonerror", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 200) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/nowaitonerror.xsd") ;
      xml.close() ;
      return xml.getResult().toString() ;
    }
    
    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  /**
   * Computes a digest for a user and password through UserListCache.computeDigest, which also
   * fills the salt buffer, and reports user, digest and salt. The password attribute is always
   * "???", so the cleartext never appears in the reply. A missing user or password defaults to "".
   */
  public static String mkdigest (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      String user     = "" ;
      String password = "" ;

      // Both values are URL-decoded, and for each key the last occurrence wins.
      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        if (curr.startsWith("user="))
          user = URLDecoder.decode (curr.substring(5),"UTF-8") ;

        if (curr.startsWith("password="))
          password = URLDecoder.decode (curr.substring(9),"UTF-8") ;
      }

      StringBuffer salt = new StringBuffer() ;
      String digest = UserListCache.computeDigest (user, password, salt) ;

      XMLTagAssembler xml = new XMLTagAssembler ("mkdigest", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/mkdigest.xsd") ;
      xml.appendAttribute ("user", user) ;
      xml.appendAttribute ("password", "???") ;
      xml.appendAttribute ("digest", digest) ;
      xml.appendAttribute ("salt", salt.toString()) ;
      xml.close() ;
      return xml.getResult().toString() ;
    }

    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  // Calculate a hash value for a given string
  // either according to JAVA or one of the digest algorithms
  public static String hashvalue (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      String cleartext = "" ;
      // "JAVA" selects String.hashCode instead of a MessageDigest algorithm; any other value is
      // passed to MessageDigest.getInstance as an algorithm name.
      String algorithm = "JAVA" ;

      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        if (curr.startsWith("cleartext="))
          cleartext = URLDecoder.decode (curr.substring(10),"UTF-8") ;
        if (curr.startsWith("algorithm="))
          algorithm = URLDecoder.decode (curr.substring(10),"UTF-8") ;
      }

      byte[] destDigestB ;
      byte[] res = new byte[0] ;
      if (algorithm.equals("JAVA")) {
        // The int hash code is formatted with at least ten digits, so 42 becomes "0000000042" and
        // -7 becomes "-0000000007"; those UTF-8 bytes are then Base64-encoded just like a real
        // digest.
        int hc = cleartext.hashCode() ;
        DecimalFormat d = new DecimalFormat ("0000000000") ;
        String retS = d.format(hc) ;
        res = retS.getBytes("UTF-8") ;
      } else {
        // An unknown algorithm name makes getInstance throw NoSuchAlgorithmException, which the
        // catch-all below turns into an IOException.
        MessageDigest msd = MessageDigest.getInstance (algorithm) ;
        if (msd == null)
          throw new XcelleratorException (152, algorithm) ;
        // The cleartext is hashed as UTF-8 bytes, so the digest is the same on every platform
        // regardless of its default charset.
        destDigestB = cleartext.getBytes("UTF-8") ;
        res = msd.digest (destDigestB) ;
      }

      Base64 b64 = new Base64 () ;
      // Both branches end in a byte array that is passed to Base64.handle, whose text becomes the
      // digest attribute.
      StringBuffer destVal = b64.handle(res) ;
      XMLTagAssembler xml = new XMLTagAssembler ("hashvalue", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/hashvalue.xsd") ;
      xml.appendAttribute ("algorithm", algorithm) ;
      xml.appendAttribute ("digest", destVal.toString()) ;
      // The cleartext is echoed as element content next to its digest.
      xml.appendContent (cleartext) ;
      xml.close() ;
      return xml.getResult().toString() ;
    }

    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  public static String encrypt (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      String cleartext = "" ;
      // As in checkpassword, all text after the first "cleartext=" is taken and URL-decoded, so
      // that parameter must come last; without it the empty string is used.
      int ind = parameters.indexOf ("cleartext=") ;
      if (ind != -1) {
        cleartext = parameters.substring (ind + 10) ;
        cleartext = URLDecoder.decode(cleartext, "UTF-8") ;
      }

      String ciphertext = dc.handle (cleartext) ;
      XMLTagAssembler xml = new XMLTagAssembler ("encrypt", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/encrypt.xsd") ;
      // The result of the handle call is written as the ciphertext attribute.
      xml.appendAttribute ("ciphertext", ciphertext) ;
      xml.close() ;

      return xml.getResult().toString() ;
    }
    
    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  public static String udefcrypt (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      String op   = "" ;
      String text = "" ;
      String key  = "" ;

      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        if (curr.startsWith("op="))
          op = URLDecoder.decode(curr.substring(3), "UTF-8") ;
        if (curr.startsWith("text="))
          text = URLDecoder.decode(curr.substring(5), "UTF-8") ;
        if (curr.startsWith("key="))
          key = URLDecoder.decode(curr.substring(4), "UTF-8") ;
      }

      // Any op other than exactly "encrypt" or "decrypt", including a missing one, is treated as
      // "encrypt".
      if (!op.equals("encrypt") && !op.equals("decrypt"))
        op = "encrypt" ;

      XMLTagAssembler xml = new XMLTagAssembler ("udefcrypt", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/udefcrypt.xsd") ;
      xml.appendAttribute ("operation", op) ;

      // A new instance of the utilities2 Decorator is created for each call; text and key are both
      // URL-decoded before use.
      com.sap.b1i.utilities2.Decorator dec = new com.sap.b1i.utilities2.Decorator() ;
      // Failures inside the operation do not fail the request: both result attributes are written
      // empty and the exception text is added as an exception child element.
      try {
        if (op.equals("decrypt")) {
          String ret = dec.click (text, key) ;
          // decrypt fills cleartext and leaves ciphertext empty; encrypt does the reverse, so both
          // attributes are always present.
          xml.appendAttribute ("ciphertext", "") ;
          xml.appendAttribute ("cleartext", ret) ;
        } else {
          String ret = dec.doHibernate (text, key) ;
          xml.appendAttribute ("ciphertext", ret) ;
          xml.appendAttribute ("cleartext", "") ;
        }
      } catch (Throwable th) {
        xml.appendAttribute ("ciphertext", "") ;
        xml.appendAttribute ("cleartext", "") ;
        XMLTagAssembler ex = xml.attachTag ("exception") ;
        ex.appendContent (th.toString()) ;
        ex.close() ;
      }

      xml.close() ;
      return xml.getResult().toString() ;
    }

    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  // Reports whether a reinitialization is in progress and when the last one happened
  public static String inreinit (String parameters, BizStoreAccessor acc) throws IOException
  {
    try {
      // A reinitialization is reported as in progress whenever the deployment is not initialized,
      // which includes the time before the first initialization completes.
      boolean inReinit = !AppDeployment.isInitialized() ;
      String lastInit = "" ;

      Date da = Xcellerator.getLastReinit() ;
      // Uses the two-digit-year pattern yyMMddHHmmss, unlike the four-digit stamps elsewhere; with
      // no reinit yet, lastinit is empty.
      if (da != null)
        lastInit = new SimpleDateFormat ("yyMMddHHmmss").format (da) ;

      XMLTagAssembler xml = new XMLTagAssembler ("inreinit", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/inreinit.xsd") ;
      xml.appendAttribute ("reinit", ("" + inReinit)) ;
      xml.appendAttribute ("lastinit", ("" + lastInit)) ;
      xml.close() ;
      return xml.getResult().toString() ;
    }
    
    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "msgflowinquiry.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String msgflowinquiry (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      String tid = null ;
      // recursive defaults to true; any recursive= value ending in "false" turns it off, because
      // the check is endsWith, so both "recursive=false" and "recursive=notfalse" do.
      boolean recursive = true ;
      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        if (curr.startsWith("tid="))
          tid = curr.substring (4) ;
        if (curr.startsWith("recursive=")) {
          if (curr.endsWith("false"))
            recursive = false ;
        }
      }

      // tid is mandatory and taken undecoded; the last tid= token wins.
      if (tid == null)
        throw new XcelleratorException (72, parameters) ;

      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      TransactionLog tLog = curr.getTransactionLog() ;
      return tLog.getMsgFlowInquiryInfoAsXML (tid, recursive) ;
    }

    catch (XcelleratorException ex) {
      throw new IOException (ex.toString()) ;
    }
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "tidlist.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String tidlist (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      // Every filter is replaced by "" when absent, so the transaction log always receives six
      // non-null strings.
      String from       = null ;
      String to         = null ;
      String ipoStepUri = null ;
      String status     = null ;
      String usrMsgId   = null ;
      String maxCount   = null ;

      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        // from, to and status are taken raw while ipoStepUri, usrMsgId and maxCount are decoded;
        // maxCount stays a string and is not parsed or range-checked here.
        if (curr.startsWith("from="))
          from = curr.substring (5) ;
        if (curr.startsWith("to="))
          to = curr.substring (3) ;
        if (curr.startsWith("ipoStepUri="))
          ipoStepUri = Utilities.decode (curr.substring (11)) ;
        if (curr.startsWith("status="))
          status = curr.substring (7) ;
        if (curr.startsWith("usrMsgId="))
          usrMsgId = Utilities.decode (curr.substring (9)) ;
        if (curr.startsWith("maxCount="))
          maxCount = Utilities.decode (curr.substring (9)) ;
      }

      if (from == null)
        from = "" ;
      if (to == null)
        to = "" ;
      if (ipoStepUri == null)
        ipoStepUri = "" ;
      if (status == null)
        status   = "" ;
      if (usrMsgId == null)
        usrMsgId = "" ;
      if (maxCount == null)
        maxCount = "" ;

      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      TransactionLog tLog = curr.getTransactionLog() ;
      return tLog.getTidListAsXML (from, to, ipoStepUri, status, usrMsgId, maxCount) ;
    }

    catch (XcelleratorException ex) {
      throw new IOException (ex.toString()) ;
    }
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "involvedtids.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String involvedtids (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      // A missing msgId is passed on as "".
      String msgId = "" ;
      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        // The value is decoded, and a later msgId= replaces an earlier one.
        if (curr.startsWith("msgId="))
          msgId = Utilities.decode (curr.substring (6)) ;
      }

      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      TransactionLog tLog = curr.getTransactionLog() ;
      return tLog.getInvolvedTidsAsXML (msgId) ;
    }

    catch (XcelleratorException ex) {
      throw new IOException (ex.toString()) ;
    }
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "tlogstatus.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String tlogstatus (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      // Only from, to and ipoStepUri are recognised; other tokens are ignored, and each absent
      // value is passed on as "".
      String from       = null ;
      String to         = null ;
      String ipoStepUri = null ;

      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        if (curr.startsWith("from="))
          from = curr.substring (5) ;
        if (curr.startsWith("to="))
          to = curr.substring (3) ;
        if (curr.startsWith("ipoStepUri="))
          ipoStepUri = Utilities.decode (curr.substring (11)) ;
      }

      if (from == null)
        from = "" ;
      if (to == null)
        to = "" ;
      if (ipoStepUri == null)
        ipoStepUri = "" ;

      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      TransactionLog tLog = curr.getTransactionLog() ;
      return tLog.getTLogStatusAsXML (from, to, ipoStepUri) ;
    }

    catch (XcelleratorException ex) {
      throw new IOException (ex.toString()) ;
    }
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "recovact.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String recovact (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      String ipoStepUri = null ;
      // deactivateOnly uses Boolean string parsing: "true" in any letter case gives true, any
      // other text gives false.
      boolean deactivateOnly = false ;

      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        if (curr.startsWith("ipoStepUri="))
          ipoStepUri = Utilities.decode (curr.substring (11)) ;

        if (curr.startsWith("deactivateOnly=")) {
          String tmp = curr.substring (15) ;
          Boolean bo = new Boolean (tmp) ;
          deactivateOnly = bo.booleanValue() ;
        }
      }

      // An absent step URI is passed to Recovery as "".
      if (ipoStepUri == null)
        ipoStepUri = "" ;

      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      TransactionLog tLog = curr.getTransactionLog() ;
      // The tid and canonical step URI of the instance running this call are handed to Recovery
      // together with the log; outside a running instance currStep stays "".
      String tid = curr.getTid() ;
      String currStep = "" ;
      IPOStepInstance inst = IPOStepInstance.getInstanceByJobID (tid) ;
      if (inst != null)
        currStep = inst.ipoStep.getCanonicalURI (true, false) ;

      Recovery rec = new Recovery (tLog, currStep, tid) ;
      return rec.recovact (ipoStepUri, deactivateOnly) ;
    }

    catch (XcelleratorException ex) {
      throw new IOException (ex.toString()) ;
    }
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "recovery.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String recovery (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      String ipoStepUri = null ;
      // maxCount defaults to 0; negative or non-numeric values are forced to 0, so "maxCount=-3"
      // and "maxCount=abc" both give 0.
      int    maxCount   = 0 ;

      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        if (curr.startsWith("ipoStepUri="))
          ipoStepUri = Utilities.decode (curr.substring (11)) ;

        if (curr.startsWith("maxCount=")) {
          String tmp = curr.substring (9) ;
          try {
            maxCount = Integer.parseInt (tmp) ;
            if (maxCount < 0) {
              maxCount = 0 ;
            }
          } catch (NumberFormatException ex) {
            maxCount = 0 ;
          }
        }
      }

      if (ipoStepUri == null)
        ipoStepUri = "" ;

      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      TransactionLog tLog = curr.getTransactionLog() ;
      // Recovery receives the same caller context as in recovact: the log, this call's step URI if
      // any, and its tid.
      String tid = curr.getTid() ;
      String currStep = "" ;
      IPOStepInstance inst = IPOStepInstance.getInstanceByJobID (tid) ;
      if (inst != null)
        currStep = inst.ipoStep.getCanonicalURI (true, false) ;

      Recovery rec = new Recovery (tLog, currStep, tid) ;
      return rec.recovery (ipoStepUri, maxCount) ;
    }

    catch (XcelleratorException ex) {
      throw new IOException (ex.toString()) ;
    }
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "tlogdelete.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String tlogdelete (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      String from       = null ;
      String to         = null ;
      String ipoStepUri = null ;
      String status     = null ;
      String usrMsgId   = null ;
      String maxCount   = null ;

      // Parameter handling is identical to tidlist; the filters are passed to tLogDelete instead
      // of the listing method.
      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        if (curr.startsWith("from="))
          from = curr.substring (5) ;
        if (curr.startsWith("to="))
          to = curr.substring (3) ;
        if (curr.startsWith("ipoStepUri="))
          ipoStepUri = Utilities.decode (curr.substring (11)) ;
        if (curr.startsWith("status="))
          status = curr.substring (7) ;
        if (curr.startsWith("usrMsgId="))
          usrMsgId = Utilities.decode (curr.substring (9)) ;
        if (curr.startsWith("maxCount="))
          maxCount = Utilities.decode (curr.substring (9)) ;
      }

      if (from == null)
        from = "" ;
      if (to == null)
        to = "" ;
      if (ipoStepUri == null)
        ipoStepUri = "" ;
      if (status == null)
        status   = "" ;
      if (usrMsgId == null)
        usrMsgId = "" ;
      if (maxCount == null)
        maxCount = "" ;

      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      TransactionLog tLog = curr.getTransactionLog() ;
      return tLog.tLogDelete (from, to, ipoStepUri, status, usrMsgId, maxCount) ;
    }

    catch (XcelleratorException ex) {
      throw new IOException (ex.toString()) ;
    }
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "tiddelete.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String tiddelete (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      String tid = null ;
      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        // Stops at the first tid= token, unlike ipolog, where the last one wins; the value is used
        // undecoded.
        if (curr.startsWith("tid=")) {
          tid = curr.substring (4) ;
          break ;
        }
      }

      // A missing tid is rejected before the connection is touched.
      if (tid == null)
        throw new XcelleratorException (75, parameters) ;

      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      TransactionLog tLog = curr.getTransactionLog() ;
      return tLog.tidDelete (tid) ;
    }

    catch (XcelleratorException ex) {
      throw new IOException (ex.toString()) ;
    }
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "ipostatus.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String ipostatus (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      String ipoStepUri = null ;

      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        // Only the first ipoStepUri= token counts; a decoded empty value becomes null, as does
        // having no such token, and OnerSequenceTracker receives that null. The accessor is not
        // used by this document.
        if (!curr.startsWith("ipoStepUri="))
          continue ;

        ipoStepUri = Utilities.decode (curr.substring (11)) ;
        if (ipoStepUri.length() == 0)
          ipoStepUri = null ;
        break ;
      }

      return OnerSequenceTracker.ipostatus (ipoStepUri) ;
    }

    catch (XcelleratorException ex) {
      throw new IOException (ex.toString()) ;
    }
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "execstatus.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String execstatus (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    // Parameters and accessor are ignored; the reply lists each running execution once,
    // timestamped with the moment the document was built.
    SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMddHHmmss") ;
    Date start = new Date() ;
    XMLTagAssembler xml = new XMLTagAssembler ("execstatus", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
    xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
    xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/execstatus.xsd") ;
    xml.appendAttribute ("timeStamp", sdf.format(start)) ;

    // Each row is read positionally: index 0 is the tid, 1 the URI and 2 the initiator, so every
    // row must have at least three entries.
    String[][] steps = IPOStepInstance.getCurrentExecutions() ;
    for (int i=0; i<steps.length; i++) {
      XMLTagAssembler step = xml.attachTag ("ipostep") ;
      step.appendAttribute ("tid", steps[i][0]) ;
      step.appendAttribute ("uri", steps[i][1]) ;
      step.appendAttribute ("initiator", steps[i][2]) ;
      step.close() ;
    }

    xml.close() ;
    return xml.getResult().toString() ;
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "versions.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String versions (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      XMLTagAssembler xml = new XMLTagAssembler ("versions", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/versions.xsd") ;
      // One element per component tag "utl", "dbl", "cos", "bpc" and "xcl", each filled from that
      // package's Version class; the unqualified Version on the xcl line is this package's.
      appendComponent (xml, "utl", com.sap.b1i.utilities.Version.getVersion(),  com.sap.b1i.utilities.Version.getMajor(),   com.sap.b1i.utilities.Version.getMinor(),   com.sap.b1i.utilities.Version.getFixlevel(),   com.sap.b1i.utilities.Version.getTimeStamp()) ;
      appendComponent (xml, "dbl", com.sap.b1i.dblayer.Version.getVersion(),       com.sap.b1i.dblayer.Version.getMajor(),     com.sap.b1i.dblayer.Version.getMinor(),     com.sap.b1i.dblayer.Version.getFixlevel(),     com.sap.b1i.dblayer.Version.getTimeStamp()) ;
      appendComponent (xml, "cos", com.sap.b1i.coordservice.Version.getVersion(),  com.sap.b1i.coordservice.Version.getMajor(), com.sap.b1i.coordservice.Version.getMinor(), com.sap.b1i.coordservice.Version.getFixlevel(), com.sap.b1i.coordservice.Version.getTimeStamp()) ;
      appendComponent (xml, "bpc", com.sap.b1i.bizprocessor.Version.getVersion(),  com.sap.b1i.bizprocessor.Version.getMajor(), com.sap.b1i.bizprocessor.Version.getMinor(), com.sap.b1i.bizprocessor.Version.getFixlevel(), com.sap.b1i.bizprocessor.Version.getTimeStamp()) ;
      appendComponent (xml, "xcl", Version.getVersion(), Version.getMajor(), Version.getMinor(), Version.getFixlevel(), Version.getTimeStamp()) ;
      // In safe mode the adapters element is left out entirely.
      if (!Xcellerator.inSafeMode()) {
        appendAdapters (xml) ;
      }
      xml.close() ;
      return xml.getResult().toString() ;
    }

    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "ipoactivate.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String ipoactivate (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      String ipoStepUri = null ;
      // period and seconds default to 0; a non-numeric value keeps the previous value, so
      // "period=x" leaves 0 or an earlier valid period in place.
      int period  = 0 ;
      int seconds = 0 ;

      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        if (curr.startsWith("ipoStepUri=")) {
          ipoStepUri = Utilities.decode (curr.substring (11)) ;
          if (ipoStepUri.length() == 0)
            ipoStepUri = null ;
        }

        if (curr.startsWith("period="))
          try { period = Integer.parseInt(curr.substring(7)) ; } catch (NumberFormatException ex) { }
        if (curr.startsWith("seconds="))
          try { seconds = Integer.parseInt(curr.substring(8)) ; } catch (NumberFormatException ex) { }
      }

      // Without a step URI nothing is activated and the reply echoes an empty ipoStepUri with the
      // parsed period and seconds.
      if (ipoStepUri == null)
        ipoStepUri = "" ;
      else {
        OnerSequenceTracker.ipoactivate (ipoStepUri, period, seconds) ;

        // Give the scheduler a hint in case we activate an IPO Step without period/seconds
        if (period == 0 && seconds == 0) {
          // Only when both period and seconds are 0 does the scheduler receive taskHint; a missing
          // scheduler is tolerated and simply gets no hint.
          XclScheduler scheduler = Xcellerator.getScheduler() ;
          if (scheduler != null) scheduler.taskHint() ;
        }
      }

      // The reply stamp uses the two-digit-year pattern yyMMddHHmmss, as in inreinit.
      String tstamp = new SimpleDateFormat ("yyMMddHHmmss").format(new Date()) ;
      XMLTagAssembler xml = new XMLTagAssembler ("ipoactivate", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 1000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/ipoactivate.xsd") ;
      xml.appendAttribute ("ipoStepUri",  ipoStepUri) ;
      xml.appendAttribute ("period",      ("" + period)) ;
      xml.appendAttribute ("seconds",     ("" + seconds)) ;
      xml.appendAttribute ("timestamp",   tstamp) ;
      xml.close() ;
      return xml.getResult().toString() ;
    }

    catch (Throwable th) {
      throw new IOException (th.toString()) ;
    }
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "dbqgc.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String dbqgc (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      // maxItems defaults to -1; values below -1 are raised to -1, so -5 becomes -1, and a
      // non-numeric value keeps -1. The first maxItems= token ends parsing, even when its value
      // did not parse.
      int maxItems = -1 ;

      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        if (curr.startsWith("maxItems=")) {
          try {
            maxItems = Integer.parseInt (curr.substring (9)) ;
            if (maxItems < -1)
              maxItems = -1 ;
          } catch (NumberFormatException ex) { }
          break ;
        }
      }

      SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMddHHmmss") ;
      Date start = new Date() ;
      // The queue comes from the work resource of the current connection.
      DBLayer.DBConnection conn = acc.getConnection() ;
      IPOWorkResource res = (IPOWorkResource) conn.getPassThrough() ;
      DBQueue currQ = res.getDBQueue() ;
      // Filled by garbageCollect and echoed unchanged as the constrain attribute.
      StringBuffer didConstrain = new StringBuffer() ;

      int affectedItems = currQ.garbageCollect (maxItems, didConstrain) ;
      Date stop = new Date() ;
      // Wall-clock milliseconds around the collection only, excluding the building of the
      // document.
      long millis = stop.getTime() - start.getTime() ;

      XMLTagAssembler xml = new XMLTagAssembler ("dbqgc", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 200) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/dbqgc.xsd") ;
      xml.appendAttribute ("deletedItems", ("" + affectedItems)) ;
      xml.appendAttribute ("started", sdf.format(start)) ;
      xml.appendAttribute ("millis", ("" + millis)) ;
      xml.appendAttribute ("constrain", didConstrain.toString()) ;
      // The reported maxItems is the value after clamping, so a request with -5 is answered with
      // -1.
      xml.appendAttribute ("maxItems", ("" + maxItems)) ;
      xml.close() ;
      return xml.getResult().toString() ;
    }

    catch (XcelleratorException ex) {
      throw new IOException (ex.toString()) ;
    }
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "bstgc.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String bstgc (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      // Parameter parsing is identical to dbqgc.
      int maxItems = -1 ;

      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        if (curr.startsWith("maxItems=")) {
          try {
            maxItems = Integer.parseInt (curr.substring (9)) ;
            if (maxItems < -1)
              maxItems = -1 ;
          } catch (NumberFormatException ex) { }
          break ;
        }
      }

      SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMddHHmmss") ;
      Date start = new Date() ;
      StringBuffer didConstrain = new StringBuffer() ;

      // Collects through the BizStore accessor itself instead of a DB queue; accordingly
      // BizProcException, not XcelleratorException, is converted below.
      int affectedItems = acc.garbageCollect (maxItems, didConstrain) ;
      Date stop = new Date() ;
      long millis = stop.getTime() - start.getTime() ;

      XMLTagAssembler xml = new XMLTagAssembler ("bstgc", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 200) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/bstgc.xsd") ;
      xml.appendAttribute ("deletedItems", ("" + affectedItems)) ;
      xml.appendAttribute ("started", sdf.format(start)) ;
      xml.appendAttribute ("millis", ("" + millis)) ;
      xml.appendAttribute ("constrain", didConstrain.toString()) ;
      xml.appendAttribute ("maxItems", ("" + maxItems)) ;
      xml.close() ;
      return xml.getResult().toString() ;
    }

    catch (BizProcException ex) {
      throw new IOException (ex.toString()) ;
    }
  }

  /**
   * Writes one version element named after the component tag, with the printable text and the
   * major, minor and fixlevel numbers converted to strings by concatenation.
   */
  private static void appendComponent (XMLTagAssembler dest, String component, String printable, int major, int minor, int fixlevel, String timestamp)
  {
    XMLTagAssembler xml = dest.attachTag (component) ;
    xml.appendAttribute ("printable", printable) ;
    xml.appendAttribute ("major", ("" + major)) ;
    xml.appendAttribute ("minor", ("" + minor)) ;
    xml.appendAttribute ("fixlevel", ("" + fixlevel)) ;
    xml.appendAttribute ("timestamp", timestamp) ;
    xml.close() ;
  }

  /**
   * Lists every adapter that has a seed; names whose seed lookup returns null are skipped
   * silently. pl_type is "SPLT" when isSPLT() is true and "UPLT" otherwise.
   */
  private static void appendAdapters (XMLTagAssembler dest) throws XcelleratorException
  {
    XMLTagAssembler adp = dest.attachTag ("adapters") ;

    String[] adNames = AdapterPool.enumAdapters() ;
    for (int i=0; i<adNames.length; i++) {
      AdapterPool.AdapterSeed seed = AdapterPool.getAdapter (adNames[i]) ;
      if (seed != null) {
        XMLTagAssembler xml = adp.attachTag ("adapter") ;
        xml.appendAttribute ("name", adNames[i]) ;
        xml.appendAttribute ("version", seed.adVersion) ;
        xml.appendAttribute ("io_type", seed.getIOType()) ;
        xml.appendAttribute ("pl_type", (seed.isSPLT() ? "SPLT" : "UPLT")) ;
        xml.close() ;
      }
    }

    adp.close() ;
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "dbqstatus.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String dbqstatus (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    // level defaults to "dbqueue"; the last level= token wins and is passed undecoded. There is no
    // try block, so exceptions from DBQueue reach the caller unchanged.
    String level = "dbqueue" ;

    StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
    while (stk.hasMoreTokens()) {
      String curr = stk.nextToken() ;
      if (curr.startsWith("level="))
        level = curr.substring (6) ;
    }

    return DBQueue.dbqstatus (level, acc.getConnection()) ;
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "traceid.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String traceid (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      String traceID = null ;

      // Only the first traceid= token is read, and its value is decoded.
      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        if (curr.startsWith("traceid=")) {
          traceID = Utilities.decode (curr.substring (8)) ;
          break ;
        }
      }

      // A missing trace ID is rejected with one exception code; an empty value or a lone "%" or
      // "_" is rejected with another.
      if (traceID == null)
        throw new XcelleratorException (213, parameters) ;
      if (traceID.length() == 0)
        throw new XcelleratorException (214, parameters) ;
      if (traceID.equals("%"))
        throw new XcelleratorException (214, parameters) ;
      if (traceID.equals("_"))
        throw new XcelleratorException (214, parameters) ;

      return DBQueue.traceid (traceID, acc.getConnection()) ;
    }

    catch (XcelleratorException ex) {
      throw new IOException (ex.toString()) ;
    }
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "settxstate.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String settxstate (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      String tid = "" ;
      // newState defaults to 5, the code mkState gives for "QUERY" and for unknown names. deny
      // defaults to 0 and keeps its previous value on non-numeric input, and only "ex=false" turns
      // doEx off.
      int newState = 5 ;
      int deny     = 0 ;
      boolean doEx = true ;

      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        // The tid is taken undecoded; an absent tid is passed on as "".
        if (curr.startsWith("tid="))
          tid = curr.substring (4) ;

        if (curr.startsWith("newState=")) {
          String tmp = curr.substring (9) ;
          newState = mkState (tmp) ;
        }

        if (curr.startsWith("deny=")) {
          String tmp = curr.substring (5) ;
          try {
            deny = Integer.parseInt (tmp) ;
          } catch (NumberFormatException ex) { }
        }

        if (curr.startsWith("ex=")) {
          String tmp = curr.substring (3) ;
          if (tmp.equals("false"))
            doEx = false ;
        }
      }

      IPOWorkResource curr = (IPOWorkResource) acc.getConnection().getPassThrough() ;
      if (curr == null) return null ;

      TransactionLog tLog = curr.getTransactionLog() ;
      // Recovery receives this call's tid as outer tid and no step URI, unlike recovery and
      // recovact.
      String outerTid = curr.getTid() ;

      Recovery rec = new Recovery (tLog, null, outerTid) ;
      return rec.setTxState (tid, newState, deny, doEx) ;
    }

    catch (XcelleratorException ex) {
      throw new IOException (ex.toString()) ;
    }
  }

  // Maps a transaction state name to its numeric code; unknown names yield QUERY (5)
  private static int mkState (String str)
  {
    // Matching is exact and case-sensitive, so "started" or "query" fall to the default 5, the
    // same code as "QUERY"; STARTED through FINAL map to 0 through 6 in the listed order.
    int ret = 5 ;
    if (str.equals("STARTED"))    ret = 0 ;
    if (str.equals("INCOMMIT"))   ret = 1 ;
    if (str.equals("INROLLBACK")) ret = 2 ;
    if (str.equals("COMPLETED"))  ret = 3 ;
    if (str.equals("CANCELLED"))  ret = 4 ;
    if (str.equals("QUERY"))      ret = 5 ;
    if (str.equals("FINAL"))      ret = 6 ;
    return ret ;
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "shutdown.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String shutdown (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMddHHmmss") ;
    Date initiated = new Date() ;
    boolean performed = false ;
    String  msg = "" ;
    
    // socket is set to null after a clean close, so the finally block closes it only when the send
    // did not complete.
    Socket socket = null ;
    try {
      // Connects to the loopback address on the current sdPort; a refused connection or any other
      // error is caught and its text becomes the element content, with performed false.
      socket = new Socket ("127.0.0.1", sdPort) ;
      if (socket.isConnected()) {
        // Auto-flush is on, so println pushes the command out immediately, before the writer and
        // socket are closed.
        PrintWriter pw = new PrintWriter (socket.getOutputStream(), true) ;
        pw.println (sdCmd) ;
        pw.close() ;
        socket.close() ;
        socket = null ;
        // performed becomes true only after the command was written and the socket closed without
        // an exception.
        performed = true ;
      }
    }
    
    catch (Throwable th) {
      msg = th.toString() ;
    }
    
    finally {
      // This close is not guarded, so an IOException from it leaves the method and no document is
      // returned.
      if (socket != null)
        socket.close() ;
    }

    XMLTagAssembler xml = new XMLTagAssembler ("shutdown", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 200) ;
    xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
    xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/shutdown.xsd") ;
    xml.appendAttribute ("initiated", sdf.format(initiated)) ;
    xml.appendAttribute ("performed", ("" + performed)) ;
    // port and command are the current static values, reported even when the connection failed.
    xml.appendAttribute ("port", ("" + sdPort)) ;
    xml.appendAttribute ("command", sdCmd) ;
    xml.appendContent (msg) ;
    xml.close() ;
    return xml.getResult().toString() ;
  }

  /**
   * Parses "port [command]" separated by spaces; for example "9005 STOP" sets port 9005 and
   * command "STOP". A non-numeric first token leaves the port unchanged while a second token still
   * replaces the command; further tokens are ignored, and an empty string changes nothing.
   */
  static void setShutdownDetails (String info)
  {
    StringTokenizer stk = new StringTokenizer (info, " ") ;
    if (stk.hasMoreTokens()) {
      String portS = stk.nextToken() ;
      try { sdPort = Integer.parseInt(portS) ; } catch (NumberFormatException ex) { }

      if (stk.hasMoreTokens())
        sdCmd = stk.nextToken() ;
    }
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "sqlstatements.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String sqlstatements (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    // The order of the calls below fixes the order of the groups in the reply: databaseInfo first,
    // then selects, inserts, updates, deletes and garbageCollects.
    DBLayer.DBConnection conn = acc.getConnection() ;

    XMLTagAssembler xml = new XMLTagAssembler ("sqlstatements", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 500) ;
    xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
    xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/sqlstatements.xsd") ;

    // Dump the DB- and Driver-Name
    dumpStatementGroups ("databaseInfo", xml, conn) ;

    // Dump the selects first
    dumpStatementGroups ("selects", xml, conn) ;

    // Then dump the inserts
    dumpStatementGroups ("inserts", xml, conn) ;

    // Then dump the updates
    dumpStatementGroups ("updates", xml, conn) ;

    // Then dump the deletes
    dumpStatementGroups ("deletes", xml, conn) ;

    // Then dump the garbageCollects
    dumpStatementGroups ("garbageCollects", xml, conn) ;

    xml.close() ;
    return xml.getResult().toString() ;
  }

  /*---------------------------------------------------------------------
   *    Continuation: Dump the information group by group
   *-------------------------------------------------------------------*/
  private static void dumpStatementGroups (String elem, XMLTagAssembler dest, DBLayer.DBConnection conn)
  {
    // The group element is always written, so an unrecognised group name yields an empty element.
    // Each statement group pairs the alias names defined in DBLayer with the statement text this
    // connection resolves for them.
    XMLTagAssembler el = dest.attachTag (elem) ;
    String[] aliases = null ;
    if (elem.equals("selects")) {
      aliases = DBLayer.enumSelectStmntDefns() ;
      for (int i=0; i<aliases.length; i++) {
        String alias = aliases[i] ;
        String stmnt = conn.getSelectStmntTxt (alias) ;
        XMLTagAssembler st = el.attachTag ("statement") ;
        st.appendAttribute ("name", alias) ;
        st.appendContent (stmnt) ;
        st.close() ;
      }
    } else if (elem.equals("inserts")) {
      aliases = DBLayer.enumInsertStmntDefns() ;
      for (int i=0; i<aliases.length; i++) {
        String alias = aliases[i] ;
        String stmnt = conn.getInsertStmntTxt (alias) ;
        XMLTagAssembler st = el.attachTag ("statement") ;
        st.appendAttribute ("name", alias) ;
        st.appendContent (stmnt) ;
        st.close() ;
      }
    } else if (elem.equals("updates")) {
      aliases = DBLayer.enumUpdateStmntDefns() ;
      for (int i=0; i<aliases.length; i++) {
        String alias = aliases[i] ;
        String stmnt = conn.getUpdateStmntTxt (alias) ;
        XMLTagAssembler st = el.attachTag ("statement") ;
        st.appendAttribute ("name", alias) ;
        st.appendContent (stmnt) ;
        st.close() ;
      }
    } else if (elem.equals("deletes")) {
      aliases = DBLayer.enumDeleteStmntDefns() ;
      for (int i=0; i<aliases.length; i++) {
        String alias = aliases[i] ;
        String stmnt = conn.getDeleteStmntTxt (alias) ;
        XMLTagAssembler st = el.attachTag ("statement") ;
        st.appendAttribute ("name", alias) ;
        st.appendContent (stmnt) ;
        st.close() ;
      }
    } else if (elem.equals("garbageCollects")) {
      aliases = DBLayer.enumGarbageCollectStmntDefns() ;
      for (int i=0; i<aliases.length; i++) {
        String alias = aliases[i] ;
        String stmnt = conn.getGarbageCollectStmntTxt (alias) ;
        XMLTagAssembler st = el.attachTag ("statement") ;
        st.appendAttribute ("name", alias) ;
        st.appendContent (stmnt) ;
        st.close() ;
      }
    } else if (elem.equals("databaseInfo")) {
      // databaseInfo carries only attributes with the database and driver names and versions, and
      // no statement children.
      String dbName    = DBLayer.getRDBMSName() ;
      String dbVersion = DBLayer.getRDBMSVersion() ;
      String drName    = DBLayer.getDriverName() ;
      String drVersion = DBLayer.getDriverVersion() ;
      el.appendAttribute ("database-name",    dbName) ;
      el.appendAttribute ("database-version", dbVersion) ;
      el.appendAttribute ("driver-name",      drName) ;
      el.appendAttribute ("driver-version",   drVersion) ;
    }
    el.close() ;
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "schedulerstat.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String schedulerstat (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    // reset uses Boolean string parsing: "true" in any letter case requests it, and the last
    // reset= token wins.
    boolean reset = false ;
    StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
    while (stk.hasMoreTokens()) {
      String curr = stk.nextToken() ;
      if (curr.startsWith("reset=")) {
        Boolean b = new Boolean (curr.substring (6)) ;
        reset = b.booleanValue() ;
      }
    }

    SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMddHHmmss") ;
    Date start = new Date() ;
    XclScheduler sched = Xcellerator.getScheduler() ;
    XclScheduler.SchedulerStat stat = null ;
    // Without a scheduler no statistics are read and reset has no effect.
    if (sched != null)
      stat = sched.getStatistics (reset) ;

    XMLTagAssembler xml = new XMLTagAssembler ("schedulerstat", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 300) ;
    xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
    xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/schedulerstat.xsd") ;

    // Without a scheduler every statistic attribute is still written, but empty, so the attribute
    // set is the same in both branches; only timeStamp carries a value then.
    if (sched != null) {
      xml.appendAttribute ("executions", ("" + stat.executions)) ;
      xml.appendAttribute ("voidExecs", ("" + stat.voidExecs)) ;
      xml.appendAttribute ("waitMillis", ("" + stat.waitMillis)) ;
      xml.appendAttribute ("avgWait", ("" + stat.avgWait)) ;
      xml.appendAttribute ("peakWait", ("" + stat.peakWait)) ;
      xml.appendAttribute ("execMillis", ("" + stat.execMillis)) ;
      xml.appendAttribute ("avgExec", ("" + stat.avgExec)) ;
      xml.appendAttribute ("peakExec", ("" + stat.peakExec)) ;
      xml.appendAttribute ("currThreads", ("" + stat.currThreads)) ;
      xml.appendAttribute ("maxThreads", ("" + stat.maxThreads)) ;
      xml.appendAttribute ("peakThreads", ("" + stat.peakThreads)) ;
      xml.appendAttribute ("currBunch", ("" + stat.currBunch)) ;
      xml.appendAttribute ("maxBunch", ("" + stat.maxBunch)) ;
      xml.appendAttribute ("peakBunch", ("" + stat.peakBunch)) ;
      xml.appendAttribute ("peakCycleBatch", ("" + stat.peakCycleBatch)) ;
      xml.appendAttribute ("peakExecBatch", ("" + stat.peakExecBatch)) ;
      xml.appendAttribute ("basePrio", ("" + stat.basePrio)) ;
      xml.appendAttribute ("timeStamp", sdf.format(start)) ;
      // since is the statistics start time reported by the scheduler, formatted like timeStamp.
      xml.appendAttribute ("since", sdf.format(stat.since)) ;
      xml.appendAttribute ("reset", ("" + reset)) ;
    } else {
      xml.appendAttribute ("executions", "") ;
      xml.appendAttribute ("voidExecs", "") ;
      xml.appendAttribute ("waitMillis", "") ;
      xml.appendAttribute ("avgWait", "") ;
      xml.appendAttribute ("peakWait", "") ;
      xml.appendAttribute ("execMillis", "") ;
      xml.appendAttribute ("avgExec", "") ;
      xml.appendAttribute ("peakExec", "") ;
      xml.appendAttribute ("currThreads", "") ;
      xml.appendAttribute ("maxThreads", "") ;
      xml.appendAttribute ("peakThreads", "") ;
      xml.appendAttribute ("currBunch", "") ;
      xml.appendAttribute ("maxBunch", "") ;
      xml.appendAttribute ("peakBunch", "") ;
      xml.appendAttribute ("peakCycleBatch", "") ;
      xml.appendAttribute ("peakExecBatch", "") ;
      xml.appendAttribute ("basePrio", "") ;
      xml.appendAttribute ("timeStamp", sdf.format(start)) ;
      xml.appendAttribute ("since", "") ;
      xml.appendAttribute ("reset", "") ;
    }

    xml.close() ;
    return xml.getResult().toString() ;
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "hostname.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String hostname (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    // Falls back to "localhost" when the local host cannot be resolved; httpPort and httpsPort are
    // read from static fields of HTTPListener.
    String hostName = "localhost" ;
    try {
      InetAddress addr = InetAddress.getLocalHost() ;
      hostName = addr.getCanonicalHostName() ;
    } catch (UnknownHostException ex) {
    }

    XMLTagAssembler xml = new XMLTagAssembler ("hostname", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 500) ;
    xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
    xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/hostname.xsd") ;
    xml.appendAttribute ("httpPort", "" + HTTPListener.httpPort) ;
    xml.appendAttribute ("httpsPort", "" + HTTPListener.httpsPort) ;
    xml.appendContent (hostName) ;
    xml.close() ;
    return xml.getResult().toString() ;
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "hostinfo.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String hostinfo (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    String hostName = "localhost" ;
    String dnsName  = "" ;
    String ipAddress = "" ;

    // All text after the first "host=" is taken as the host name, undecoded; an unresolvable name
    // leaves ip and dns-name empty while host echoes the input.
    int ind = parameters.indexOf ("host=") ;
    if (ind != -1)
      hostName = parameters.substring (ind + 5) ;

    try {
      InetAddress addr = InetAddress.getByName(hostName) ;
      dnsName = addr.getCanonicalHostName() ;
      ipAddress = addr.getHostAddress() ;
    } catch (UnknownHostException ex) {
    }

    XMLTagAssembler xml = new XMLTagAssembler ("hostinfo", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 500) ;
    xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
    xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/hostinfo.xsd") ;
    xml.appendAttribute ("host", hostName) ;
    xml.appendAttribute ("ip", ipAddress) ;
    xml.appendAttribute ("dns-name", dnsName) ;
    xml.close() ;
    return xml.getResult().toString() ;
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "cfgprops.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String cfgprops (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMddHHmmss") ;
    Date start = new Date () ;
    // No reinit yet gives an empty since attribute.
    Date since = Xcellerator.getLastReinit () ;
    XMLTagAssembler xml = new XMLTagAssembler ("cfgprops", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 5000) ;
    xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
    xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/cfgprops.xsd") ;
    xml.appendAttribute ("timeStamp", sdf.format(start)) ;
    if (since != null)
      xml.appendAttribute ("since", sdf.format(since)) ;
    else
      xml.appendAttribute ("since", "") ;

    // Without init properties only the root with its two timestamps is returned.
    DefaultedProperties props = Xcellerator.getInitProps() ;
    if (props != null) {
      // Each call pairs a logger namespace with the property prefix whose keys are listed under
      // it.
      addComponent ("com.sap.b1i.utilities", "utl", props, xml) ;
      addComponent ("com.sap.b1i.coordservice", "cos", props, xml) ;
      addComponent ("com.sap.b1i.dblayer", "dbl", props, xml) ;
      addComponent ("com.sap.b1i.bizprocessor", "bpc", props, xml) ;
      addComponent ("com.sap.b1i.xcellerator", "xcl", props, xml) ;
    }

    xml.close() ;
    return xml.getResult().toString() ;
  }

  /**
   * The effective log level is found by starting at the named logger and climbing its parents
   * until one has an explicit level; if only the root logger sets INFO, INFO is reported, and a
   * chain with no level at all reports OFF. Then every property whose key starts with the
   * component name plus "." is listed, for example keys starting with "bpc." for bpc.
   */
  private static void addComponent (String logNS, String name, DefaultedProperties props, XMLTagAssembler res)
  {
    // Determine the effective log level by walking up the logger hierarchy
    Level level = Level.OFF ;
    Logger logger = Logger.getLogger (logNS) ;
    if (logger != null) {
      level = logger.getLevel() ;
      while (level == null) {
        logger = logger.getParent() ;
        if (logger == null) {
          level = Level.OFF ;
          break ;
        }
        level = logger.getLevel() ;
      }
    }

    XMLTagAssembler cmp = res.attachTag ("component") ;
    cmp.appendAttribute ("name", name) ;
    cmp.appendAttribute ("logLevel", level.toString()) ;
    Iterator it = props.getKeysStartingWith (name + ".") ;
    while (it.hasNext()) {
      String curr = (String) it.next() ;
      String value = props.getProperty (curr) ;
      XMLTagAssembler prp = cmp.attachTag ("property") ;
      prp.appendAttribute ("name", curr) ;
      // Only these two exact keys are masked as "???"; every other key is written with its value.
      if (curr.equals("bpc.jdbc_password") || curr.equals("bpc.jdbc_encpassword"))
        prp.appendAttribute("value", "???") ;
      else
        prp.appendAttribute("value", value) ;

      prp.close() ;
    }
    cmp.close() ;
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "adapterstat.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String adapterstat (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    try {
      SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMddHHmmss") ;
      Date start = new Date () ;
      XMLTagAssembler xml = new XMLTagAssembler ("adapterstat", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 5000) ;
      xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
      xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/adapterstat.xsd") ;
      xml.appendAttribute ("timeStamp", sdf.format(start)) ;
      // inService is the pool-wide state; each adapter below also reports its own pool's state.
      xml.appendAttribute ("inService", ("" + AdapterPool.isInService())) ;

      Date since = Xcellerator.getLastReinit () ;
      if (since != null)
        xml.appendAttribute ("since", sdf.format(since)) ;
      else
        xml.appendAttribute ("since", "") ;

      String[] names = AdapterPool.enumAdapters() ;
      for (int i=0; i<names.length; i++) {
        AdapterPool.AdapterSeed seed = AdapterPool.getAdapter (names[i]) ;
        XMLTagAssembler ad = xml.attachTag ("adapter") ;
        ad.appendAttribute ("name", seed.adName) ;
        ad.appendAttribute ("version", seed.adVersion) ;
        ad.appendAttribute ("internal", ("" + seed.internal)) ;

        // A missing pool is reported as isAvailable false rather than left out.
        SingleAdapterPool pool = seed.getPool (false) ;
        if (pool != null)
          ad.appendAttribute ("isAvailable", ("" + pool.isInService())) ;
        else
          ad.appendAttribute ("isAvailable", "false") ;

        // Instance figures come from the cache pool registered under the adapter's name and are
        // read without reset; adapters without such a pool get empty attributes.
        LRUCachePool curr = LRUCachePool.getCachePoolByName (names[i]) ;
        if (curr != null) {
          LRUCachePool.Statistics stat = curr.getStatistics(false) ;
          ad.appendAttribute ("currInstances", ("" + stat.currTotalInstances)) ;
          ad.appendAttribute ("peakInstances", ("" + stat.peakTotalInstances)) ;
          ad.appendAttribute ("maxItemInstances", ("" + stat.maxItemInstances)) ;
          ad.appendAttribute ("since", sdf.format(stat.since)) ;
        } else {
          ad.appendAttribute ("currInstances", "") ;
          ad.appendAttribute ("peakInstances", "") ;
          ad.appendAttribute ("maxItemInstances", "") ;
          ad.appendAttribute ("since", "") ;
        }

        ad.close() ;
      }

      xml.close() ;
      return xml.getResult().toString() ;
    }

    catch (XcelleratorException ex) {
      throw new IOException (ex.toString()) ;
    }
  }

  /*---------------------------------------------------------------------
   *    Implementation of the "cachestat.xml"-Document.
   *-------------------------------------------------------------------*/
  public static String cachestat (String parameters, BizStoreAccessor acc)
  throws IOException
  {
    boolean reset = false ;
    StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
    while (stk.hasMoreTokens()) {
      String curr = stk.nextToken() ;
      if (curr.startsWith("reset=")) {
        Boolean b = new Boolean (curr.substring (6)) ;
        reset = b.booleanValue() ;
      }
    }

    SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMddHHmmss") ;
    Date start = new Date () ;
    XMLTagAssembler xml = new XMLTagAssembler ("cachestat", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 5000) ;
    xml.appendAttribute ("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance") ;
    xml.appendAttribute ("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/cachestat.xsd") ;
    xml.appendAttribute ("timeStamp", sdf.format(start)) ;

    // Every registered cache pool is listed; a name whose pool can no longer be found is skipped.
    String[] list = LRUCachePool.cachePoolList() ;
    for (int i=0; i<list.length; i++) {
      LRUCachePool curr = LRUCachePool.getCachePoolByName(list[i]) ;
      if (curr == null) continue ;

      // The reset flag is passed to every pool, so one request resets all caches together.
      LRUCachePool.Statistics stat = curr.getStatistics(reset) ;
      // since and reset are taken from the pool at index 0 only; when that pool is missing they
      // are not written at all, because continue skips this step.
      if (i == 0) {
        xml.appendAttribute ("since", sdf.format(stat.since)) ;
        xml.appendAttribute ("reset", ("" + reset)) ;
      }

      appendStatEntry (xml, stat) ;
    }

    xml.close() ;
    return xml.getResult().toString() ;
  }

  /**
   * Copies each statistics field to an attribute of the same name by string concatenation, so a
   * null field is written as the text "null".
   */
  private static void appendStatEntry (XMLTagAssembler xml, LRUCachePool.Statistics stat)
  {
    XMLTagAssembler cache = xml.attachTag ("cache") ;
    cache.appendAttribute ("name", "" + stat.name) ;
    cache.appendAttribute ("cacheMode", "" + stat.cacheMode) ;
    cache.appendAttribute ("currItems", "" + stat.currItems) ;
    cache.appendAttribute ("peakItems", "" + stat.peakItems) ;
    cache.appendAttribute ("sureItems", "" + stat.sureItems) ;
    cache.appendAttribute ("maxItems", "" + stat.maxItems) ;
    cache.appendAttribute ("sureItemInstances", "" + stat.sureItemInstances) ;
    cache.appendAttribute ("maxItemInstances", "" + stat.maxItemInstances) ;
    cache.appendAttribute ("currTotalInstances", "" + stat.currTotalInstances) ;
    cache.appendAttribute ("peakTotalInstances", "" + stat.peakTotalInstances) ;
    cache.appendAttribute ("maxTotalInstances", "" + stat.maxTotalInstances) ;
    cache.appendAttribute ("currHardRefdItems", "" + stat.currHardRefdItems) ;
    cache.appendAttribute ("peakHardRefdItems", "" + stat.peakHardRefdItems) ;
    cache.appendAttribute ("accesses", "" + stat.accesses) ;
    cache.appendAttribute ("hits", "" + stat.hits) ;
    cache.appendAttribute ("percentage", "" + stat.percentage) ;
    cache.appendAttribute ("fetches", "" + stat.fetches) ;
    cache.appendAttribute ("failures", "" + stat.failures) ;
    cache.appendAttribute ("rejections", "" + stat.rejections) ;
    cache.appendAttribute ("iItemKills", "" + stat.iItemKills) ;
    cache.appendAttribute ("eItemKills", "" + stat.eItemKills) ;
    cache.appendAttribute ("iInstKills", "" + stat.iInstKills) ;
    cache.appendAttribute ("eInstKills", "" + stat.eInstKills) ;
    cache.close() ;
  }

  // This method returns the required WSDL-file to the caller
  public static String wsdlwsax (String parameters, BizStoreAccessor acc) throws IOException
  {
    IPOWorkResource wRes = (IPOWorkResource)acc.getConnection().getPassThrough() ;
    if (wRes == null) return null ;

    try {
      String ipoStepUri = "" ;
      // port defaults to "Ip"; ipoStepUri is taken undecoded, and a token is checked for port=
      // only when it did not start with ipoStepUri=.
      String port       = "Ip" ;

      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;
        if (curr.startsWith("ipoStepUri="))
          ipoStepUri = curr.substring(11) ;
        else if (curr.startsWith("port="))
          port = curr.substring(5) ;
      }

      // The returned processor is not used here.
      wRes.getBizProcessor() ;
      BizProcMessage ret = WSDLGen.generateWSDL (ipoStepUri, port, "[----]B1iP_Xcellerator") ;
      // A null result from the generator yields null rather than an empty document.
      if (ret == null) return null ;

      StringBuffer data = ret.getTextualXMLPayload(acc) ;

      // Strip off the introductory "<?xml ....?>" (if any) to make it conform to <xsd:schema>-Tag
      int pos = data.indexOf ("?>") ;
      // Drops everything up to and including the first "?>", so "<?xml
      // version="1.0"?><definitions/>" becomes "<definitions/>"; text without "?>" is returned
      // unchanged.
      if (pos != -1)
        data = new StringBuffer(data.toString().substring(pos+2)) ;

      return data.toString() ;
    }

    catch (BMException ex) {
      throw new IOException (ex.toString()) ;
    } catch (XcelleratorException ex) {
      throw new IOException (ex.toString()) ;
    }
  }

  // This method helps to manage keystore-documents
  public static String keystore (String parameters, BizStoreAccessor acc) throws IOException
  {
    // Declared outside the try so the catch block can report the action and location reached so
    // far.
    String     uri    = null ;
    String     action = "" ;
    Properties props  = new Properties() ;

    try {
      IPOWorkResource wRes = (IPOWorkResource)acc.getConnection().getPassThrough() ;
      if (wRes == null) return null ;

      BizProcessor bpc = wRes.getBizProcessor() ;

      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      // Every key=value token is decoded and stored; tokens without "=" are dropped, and a
      // repeated key keeps its last value.
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;

        int pos = curr.indexOf("=") ;
        if (pos == -1) continue ;

        String key   = curr.substring (0, pos) ;
        String value = Utilities.decode (curr.substring(pos + 1)) ;
        props.setProperty (key, value) ;
      }

      // The action is chosen by the first present key in the order expcerts, expprikey, expseckey,
      // info, list, and that key's value is the keystore location. With none of them the request
      // fails with an exception that the catch block renders as an error document.
      uri = props.getProperty ("expcerts") ;
      if (uri == null) {
        uri = props.getProperty ("expprikey") ;
        if (uri == null) {
          uri = props.getProperty ("expseckey") ;
          if (uri == null) {
            uri = props.getProperty ("info") ;
            if (uri == null) {
              uri = props.getProperty ("list") ;
              if (uri == null) throw new XcelleratorException (163) ;
              action = "list" ;
            } else
              action = "info" ;
          } else
            action = "expseckey" ;
        } else
          action = "expprikey" ;
      } else
        action = "expcerts" ;

      StringBuffer plType = new StringBuffer() ;
      // The payload type found for the keystore document, such as its file extension, decides the
      // keystore format below.
      byte[] ksDoc = getKeyDocument (uri, bpc, plType) ;
      // Locations that are not BizStore URIs, meaning inline Base64 data, are passed on and
      // reported as "---" instead of the data itself.
      if (!uri.startsWith("bizstore:/")) uri = "---" ;

      // A missing spwd is passed as an empty password; keyadmin rejects it instead.
      String spwd = props.getProperty ("spwd") ;
      if (spwd == null) spwd = "" ;
      if (plType.length() == 0)
        plType.append ("jks") ;

      // "pfx" or "p12" in any letter case selects pkcs12; anything else, including "bin" for
      // inline data, selects jks.
      String format = "jks" ;
      if (plType.toString().equalsIgnoreCase("pfx"))
        format = "pkcs12" ;
      else if (plType.toString().equalsIgnoreCase("p12"))
        format = "pkcs12" ;

      B1iKeyStore.KeyStoreInstance ksi = new B1iKeyStore.KeyStoreInstance (ksDoc, spwd, format) ;
      return ksi.performXMLRAction (action, uri, props, bpc) ;
    }

    catch (Throwable th) {
      // Errors never propagate from here: performException builds the reply, with the last
      // argument false here and true in keyadmin.
      if (uri == null)
        uri = "???" ;
      if (!uri.startsWith("bizstore:/")) uri = "---" ;
      return B1iKeyStore.KeyStoreInstance.performException (th, action, uri, props, false) ;
    }
  }

  // Read a key document that may be a BizStore-Document or a Base64-Encoded String
  private static byte[] getKeyDocument (String uri, BizProcessor bpc, StringBuffer plt) throws XcelleratorException
  {
    // A "bizstore:/" location is fetched, converted to the payload type named by its document's
    // extension ("bin" when it has none) and returned as bytes; a missing document returns null.
    // Any other non-empty string is Base64-decoded, and null or "" yields null. The type is
    // appended to plt when plt is given, so a document keys.p12 appends "p12".
    try {
      BizStoreAccessor bsa = bpc.getAccessor()  ;
      if (uri == null) uri = "" ;

      byte[] inDoc = null ;
      String plType = "bin" ;
      
      if (uri.startsWith("bizstore:/")) {
        BizStoreURI bsu = new BizStoreURI (uri) ;
        BizProcMessage bpm = bpc.getDocument (bsu) ;

        if (bpm != null) {
          String pureDoc = bsu.getDocument() ;
          int pos = pureDoc.lastIndexOf(".") ;
          // lastIndexOf picks the final extension, so "a.b.pfx" yields "pfx".
          if (pos != -1) plType = pureDoc.substring (pos+1) ;

          bpm.convert2PayloadType (plType, bsa) ;
          inDoc = bpm.getMSGPayload() ;
        }
      } else if (uri.length() > 0) {
        Base64 b64 = new Base64 () ;
        inDoc = b64.handle (uri) ;
      }

      if (plt != null)
        plt.append(plType) ;

      return inDoc ;
    }

    catch (XcelleratorException ex) {
      // XcelleratorException passes through unchanged; any other throwable is wrapped, so callers
      // handle a single exception type.
      throw ex ;
    } catch (Throwable ex) {
      throw new XcelleratorException (ex) ;
    }
  }

  // This method helps to manage keystore-documents
  public static String keyadmin (String parameters, BizStoreAccessor acc) throws IOException
  {
    String     uri    = null ;
    String     action = "" ;
    Properties props  = new Properties() ;
    // Marks which extra documents an action needs: 1 or 3 require a key, 2 or 3 a certificate.
    // impprikey sets 3 and impcert sets 2; the other actions keep 0.
    int        needDoc = 0 ;

    try {
      IPOWorkResource wRes = (IPOWorkResource)acc.getConnection().getPassThrough() ;
      if (wRes == null) return null ;

      BizProcessor bpc = wRes.getBizProcessor() ;

      StringTokenizer stk = new StringTokenizer (parameters, ",&") ;
      while (stk.hasMoreTokens()) {
        String curr = stk.nextToken() ;

        int pos = curr.indexOf("=") ;
        if (pos == -1) continue ;

        String key   = curr.substring (0, pos) ;
        String value = Utilities.decode (curr.substring(pos + 1)) ;
        props.setProperty (key, value) ;
      }

      // The action is chosen by the first present key in the order impcert, impprikey, delete,
      // storepwd, entrypwd; with none of them the request fails with an exception that the catch
      // block renders as an error document.
      uri = props.getProperty ("impcert") ;
      if (uri == null) {
        uri = props.getProperty ("impprikey") ;
        if (uri == null) {
          uri = props.getProperty ("delete") ;
          if (uri == null) {
            uri = props.getProperty ("storepwd") ;
            if (uri == null) {
              uri = props.getProperty ("entrypwd") ;
              if (uri == null) throw new XcelleratorException (176) ;
              action = "entrypwd" ;
            } else
              action = "storepwd" ;
          } else
            action = "delete" ;
        } else {
          action = "impprikey" ;
          needDoc = 3 ;
        }
      } else {
        action = "impcert" ;
        needDoc = 2 ;
      }
      
      // Request the BizStore document with the S4U operation
      String fUri = uri ;
      if (uri.startsWith("bizstore:/"))
        fUri = uri + "?op=S4U" ;
      else uri = "---" ;

      StringBuffer plType = new StringBuffer() ;
      byte[] ksDoc = getKeyDocument (fUri, bpc, plType) ;
      String spwd = props.getProperty ("spwd") ;

      // Unlike keystore, a missing spwd is an error here, raised after the keystore document was
      // read.
      if (spwd == null)
        throw new XcelleratorException (164, uri) ;

      // Get (optional) key document if required by the operation
      byte[] keyDoc  = null ;
      byte[] certDoc = null ;

      if (needDoc == 1 || needDoc == 3) {
        String key  = props.getProperty ("key") ;
        if (key == null)
          throw new XcelleratorException (177) ;
        else {
          // A value starting with "-----BEGIN" is used directly as UTF-8 bytes; any other value is
          // read through getKeyDocument as a BizStore location or Base64 text.
          if (key.startsWith("-----BEGIN")) {
            keyDoc = key.getBytes("UTF-8") ;
          } else
            keyDoc = getKeyDocument (key, bpc, null) ;
        }
      }

      // Get (optional) cert document if required by the operation
      if (needDoc == 2 || needDoc == 3) {
        String cert = props.getProperty ("cert") ;
        if (cert == null)
          throw new XcelleratorException (178) ;
        else {
          // Certificates follow the same two forms as keys: inline "-----BEGIN" text or a location
          // resolved by getKeyDocument.
          if (cert.startsWith("-----BEGIN")) {
            certDoc = cert.getBytes("UTF-8") ;
          } else
            certDoc = getKeyDocument (cert, bpc, null) ;
        }
      }

      // Format selection matches keystore: "pfx" or "p12" means pkcs12, anything else jks.
      if (plType.length() == 0)
        plType.append ("jks") ;

      String format = "jks" ;
      if (plType.toString().equalsIgnoreCase("pfx"))
        format = "pkcs12" ;
      else if (plType.toString().equalsIgnoreCase("p12"))
        format = "pkcs12" ;

      B1iKeyStore.KeyStoreInstance ksi = new B1iKeyStore.KeyStoreInstance (ksDoc, spwd, format) ;
      return ksi.performXMLWAction (action, uri, props, bpc, keyDoc, certDoc) ;
    }

    catch (Throwable th) {
      if (uri == null)
        uri = "???" ;
      if (!uri.startsWith("bizstore:/")) uri = "---" ;
      // Failures become an error document, with the last argument true, where keystore passes
      // false.
      return B1iKeyStore.KeyStoreInstance.performException (th, action, uri, props, true) ;
    }
  }
}
