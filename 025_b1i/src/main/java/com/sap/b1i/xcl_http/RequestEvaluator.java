package com.sap.b1i.xcl_http;

import com.sap.b1i.bizprocessor.BFProperties;
import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Utility class <tt>RequestEvaluator</tt> is used for
 * analysis of HTTP requests.<br>
 * Depending on the data passed to the constructor, several servlet modes can
 * be detected and corresponding internal data extracted.<br>
 * <p><b>Types of HTTP requests and their resolution</b></p>
 * Depending on the first path segment of the relative URI ('/dummy', '/ipo',
 * '/soap', ...) and the query string, the following types of requests are
 * identified.<br>
 * <ul>
 * <li>document modes 1 (doc) and 2 (bfd), 'dummy/ds/gr/name'</li>
 * <li>ipo mode 'ipo/...' with more than four path segments, otherwise
 *     drill down doc or bfd</li>
 * <li>SAG soap request 'soap/...'</li>
 * <li>WebDAV mode 'webdav/ds/gr/main.doc'</li>
 * <li>simple reports mode 'reports/xyz.jrxml'</li>
 * </ul>
 *
 * <p>A query string starting with '!' marks a bfd request.</p>
 */

public class RequestEvaluator {
  /** Mode value for 'unknown' request.*/
  public static final int UNKNOWN = 0;
  /** Mode value for legacy document execution request.*/
  public static final int MODE1_DOC = 1;
  /** Mode value for legacy bfd execution request.*/
  public static final int MODE1_BFD = 2;
  /** document execution request for mode 2, 'drill down'.*/
  public static final int MODE2_DOC = 3;
  /** bfd execution request for mode 2, 'drill down'.*/
  public static final int MODE2_BFD = 4;
  /** ipo operation for mode 2 within ipo steps.*/
  public static final int MODE2_IPO = 5;
  /** SAG soap request.*/
  public static final int SOAP_IPO = 6;
  /** Simple reports mode.*/
  public static final int REPORTS = 7;
  /** WebDAV mode.*/
  public static final int WEBDAV = 8;

  /**
   * Absolute URL.
   */
  public final String absURL;
  /**
   * URI created from path component of the relative URL in mode 1 (and also
   * for documents in mode 2).
   */
  public final BizStoreURI bsu;
  /**
   * The path component of the request URI if it contains one of these elements:<br>
   * - &lt;ds&gt;<br>
   * - &lt;ds&gt;/&lt;gr&gt;<br>
   * - &lt;ds&gt;/&lt;gr&gt;/&lt;name&gt;<br>
   */
  public final String bizStoreUri;
  /**
   * Ipo step URI for ipo and soap requests addressing an ipo step.
   */
  public final IPOStepURI ipo;
  /**
   * Canonical relative URI of the ipo step for ipo mode, or the
   * URI payload for soap requests.
   */
  public final String ipoStep;
  /**
   * Suffix of path relative to step for ipo mode.
   */
  public final String pathSuffix;
  /**
   * Request parameters parsed from the query string.
   */
  public final BFProperties parameters;
  /**
   * Servlet mode according to the result of successful construction.
   */
  public final int mode;
  /**
   * Instance id of the ipo step, or the instance part of the URI path
   * for 'drill down' bfd requests.
   */
  public final String instance;
  /**
   * Plain text type calculated at construction time.
   */
  public final String plType;
  /**
   * Encoding string for a certain exec servlet mode.<br>
   * Set to the value of bpm.encoding for dummy, webdav and ipo requests,
   * to the string "UTF-8" for soap SAG.<br>
   * Otherwise, it is set to an empty string.
   */
  public final String encoding;
  /**
   * Flag indicating filesystem internal document for mode 1 or 2 requests.
   */
  public final boolean isInternalDoc;
  
  /**
   * Query string. Can be <code>null</code>.
   */
  public final String queryString;

  /**
   * The <b>constructor</b> analyses the request
   * information and sets result according to the mode the servlet
   * is identified to run in.
   * If the request cannot be analysed, the mode is <code>UNKNOWN</code>.
   * <p>The method uses the following patterns for mode determination.
   * <ol>
   * <li>/reports/*
   * <li>/dummy/&lt;ds&gt;/&lt;gr&gt;/&lt;name&gt;[?&lt;query string&gt;]
   * <li>/ipo/&lt;...&gt; with more than four path segments for ipo steps
   * <li>/ipo/&lt;instance&gt;/&lt;ds&gt;/&lt;gr&gt;/&lt;name&gt;[?&lt;query string&gt;]
   * <li>/webdav/*
   * <li>/soap/*
   * </ol>
   *
   * @param absURL_ Entire absolute request URL (needed for redirects)
   * @param relURI_ Request URI relative to the servlet
   * @param queryString_ Query string if available (not yet URL escape decoded)
   *        or null if not present in the request
   */
  public RequestEvaluator(String absURL_,
                          String relURI_,
                          String queryString_)
      throws XcelleratorException
  {
    BizStoreURI bsu_ = null;
    String bizStoreUri_ = null;
    IPOStepURI ipo_ = null;
    String ipoStep_ = null;
    String pathSuffix_ = null;
    BFProperties parameters_ = null;
    int mode_ = UNKNOWN;
    String instance_ = null;
    String plType_ = null;
    String encoding_ = null;
    boolean isInternalDoc_ = false;

    queryString = queryString_;

    try {
      if (relURI_ == null) return;
      if (!relURI_.startsWith("/")) return;

      /*
       * Split the relative URI into the first path segment
       * ('reports'/'dummy'/'ipo'/'soap'/'webdav') and the remaining payload.
       */
      String modeIdentifier = relURI_.substring(1);
      String URIpayload = "";
      int slashPos = modeIdentifier.indexOf('/');
      if ( slashPos != -1 ) {
        modeIdentifier = relURI_.substring(1, slashPos+1);
        URIpayload = relURI_.substring(slashPos+1, relURI_.length());
      }

      /*
       * - simple framework for reports on xcellerator
       */
      if ( modeIdentifier.equals("reports") ) {
        mode_ = REPORTS;
      }

      /*
       * - 'dummy' for document (doc) and bfd requests
       */
      if ( modeIdentifier.equals("dummy") ) {
        String tmp = queryString_ == null ? "" : queryString_;
        if ( tmp.startsWith("!") ) {
          tmp = tmp.substring(1);
          mode_ = MODE1_BFD;
        }
        else {
          mode_ = MODE1_DOC;
          if ( URIpayload.startsWith("/com.sap.b1i.internal") )
            isInternalDoc_ = true;
        }

        try
         { bsu_ = new BizStoreURI(URIpayload); bizStoreUri_ = URIpayload;
         }
        catch (BizProcException e) { bsu_ = null; }
        bizStoreUri_ = URIpayload;
        ipo_ = null;
        ipoStep_ = null;
        parameters_ = new BFProperties(tmp);
        String plt = parameters_.getProperty("bpm.pltype");
        if (plt == null) plType_ = "";
        else plType_ = plt.toLowerCase(Locale.ENGLISH);
        encoding_ = parameters_.getProperty("bpm.encoding");
        if (encoding_ == null) encoding_ = "";

        return;
      }

      if ( modeIdentifier.equals("webdav") ) {
        String tmp = queryString_ == null ? "" : queryString_;

        mode_ = WEBDAV;
        if ( URIpayload.startsWith("/com.sap.b1i.internal") )
          isInternalDoc_ = true;

        try
         { bsu_ = new BizStoreURI(URIpayload); bizStoreUri_ = URIpayload;
         }
        catch (BizProcException e) { bsu_ = null; }
        bizStoreUri_ = URIpayload;
        ipo_ = null;
        ipoStep_ = null;
        parameters_ = new BFProperties(tmp);
        String plt = parameters_.getProperty("bpm.pltype");
        if (plt == null) plType_ = "";
        else plType_ = plt.toLowerCase(Locale.ENGLISH);
        encoding_ = parameters_.getProperty("bpm.encoding");
        if (encoding_ == null) encoding_ = "";

        return;
      }

      /*
       * - 'ipo' for ipo execution mode
       *   and inner mode 2 'drill down' operation
       * - initialization depending on acquired IPO step URI
       * --> ipo.getInstID() instance
       * --> ipo.getPathSuffix() path suffix
       * and in case of a drill down bfd request, the instance spec
       * precedes the business store address like in
       * ipo/<instance>/<ds>/<gr>/<name>
       */
      if ( modeIdentifier.equals("ipo") ) {
        String tmp = queryString_ == null ? "" : queryString_;
        StringTokenizer stk = new StringTokenizer(URIpayload, "/");
        if ( stk.countTokens() > 4 ) {
          mode_ = MODE2_IPO;
        }
        else {
          if ( tmp.startsWith("!") ) {
            tmp = tmp.substring(1);
            mode_ = MODE2_BFD;
          }
          else
            mode_ = MODE2_DOC;
        }
        /*
         * Strip the leading path segment and keep only the business
         * store part, i.e. "/<instance>/ds/gr/main.doc"
         * ===> "/ds/gr/main.doc"
         */
        if (mode_ == MODE2_IPO) {
          ipo_ = new IPOStepURI(URIpayload);
          ipoStep_ = ipo_.getCanonicalURI(true, false);
          pathSuffix_ = ipo_.getPathSuffix();
          bsu_ = null;
          bizStoreUri_ = null;
          instance_ = ipo_.getInstID();
        }
        else {
          URIpayload = URIpayload.substring(1);
          slashPos = URIpayload.indexOf('/');
          if (slashPos == -1) throw(new RuntimeException());
          if (mode_ == MODE2_BFD) {
            instance_ = URIpayload.substring(0, slashPos);
          }
          URIpayload = URIpayload.substring(slashPos, URIpayload.length());
          if (mode_ == MODE2_DOC && URIpayload.startsWith("/com.sap.b1i.internal") )
            isInternalDoc_ = true;

          ipo_ = null;
          ipoStep_ = null;
          bsu_ = new BizStoreURI(URIpayload);
          bizStoreUri_ = URIpayload;
        }
        parameters_ = new BFProperties(tmp);
        String plt = parameters_.getProperty("bpm.pltype");
        if (plt == null) plType_ = "";
        else plType_ = plt.toLowerCase(Locale.ENGLISH);
        encoding_ = parameters_.getProperty("bpm.encoding");
        if (encoding_ == null) encoding_ = "";

        return;
      }

      /*
       * - 'soap' for soap requests from SAG
       * - if the payload addresses an ipo step, we mark the request for ipo execution
       */
      if ( modeIdentifier.equals("soap") ) {
        String tmp = queryString_ == null ? "" : queryString_;
        StringTokenizer stk = new StringTokenizer(URIpayload, "/");
        if ( stk.countTokens() > 4 ) {
          mode_ = SOAP_IPO;
          ipo_ = new IPOStepURI(URIpayload);
          ipoStep_ = URIpayload;
          bsu_ = null;
          bizStoreUri_ = null;
          instance_ = ipo_.getInstID();
        }

        parameters_ = new BFProperties(tmp);
        plType_ = "xml";
        encoding_ = "UTF-8";

        return;
      }
    }

    catch (Throwable t) {
      // any failure leaves the request in mode UNKNOWN
      absURL_ = null;
      bsu_ = null;
      bizStoreUri_ = null;
      ipo_ = null;
      ipoStep_ = null;
      pathSuffix_ = null;
      mode_ = UNKNOWN;
      instance_ = "";
      plType_ = "";
      encoding_ = "";
      parameters_ = null;
    }

    finally {
      absURL = absURL_;
      bsu = bsu_;
      bizStoreUri = bizStoreUri_;
      ipo = ipo_;
      ipoStep = ipoStep_;
      pathSuffix = pathSuffix_;
      parameters = parameters_;
      mode = mode_;
      instance = instance_;
      plType = plType_;
      encoding = encoding_;
      isInternalDoc = isInternalDoc_;
    }
  }


  /**
   * Helper method to decode an URL-compatible string to Unicode
   * using UTF-8.
   * Returns an empty string if the encoding is not supported.
   */
  private String decode(String data)
  {
    try { return URLDecoder.decode(data, "UTF-8"); }
    catch (UnsupportedEncodingException e) { }

    return "";
  }


  /**
   * Helper method to extract key information from a query string.
   * @param parameters query string
   * @param sKey key whose value we are interested in
   */
  private String findKey(String parameters, String sKey)
  {
    StringTokenizer tok = new StringTokenizer(parameters, "&,");
    while (tok.hasMoreElements()) {
      String entry = tok.nextToken();
      int equals = entry.indexOf('=');
      if (equals == -1) continue;
      String key = this.decode(entry.substring(0, equals));
      if (key.equals(sKey)) {
        return decode(entry.substring(equals+1));
      }
    }
    return null;
  }
  

  /**
   * @see Object#toString()
   */
  public String toString()
  {
    StringBuffer ret = new StringBuffer("(RequestEvaluator");

    if (mode == UNKNOWN)
      ret.append("\nUNKNOWN!");

    else {
      ret.append("\nMode: " + mode);
      if (absURL != null){
        ret.append("\nabs. URL: ");
        ret.append(absURL);
      }
      if (bsu != null) {
        ret.append("\nBizStore-URI: ");
        ret.append(bsu.toString());
      }
      if (ipo != null){
        ret.append("\nIPO-Step URI: ");
        ret.append(ipo.toString());
      }
      if (pathSuffix != null){
        ret.append("\nIPO-Step path suffix: ");
        ret.append(pathSuffix);
      }
      if (parameters != null) {
        ret.append("\nparameters:\n");
        ret.append(parameters.toString());
      }
      else ret.append("\n");
      if (instance != null) {
        ret.append("instance: ");
        ret.append(instance);
      }
      if (plType != null) {
        ret.append("plType: ");
        ret.append(plType);
      }
      if (encoding != null) {
        ret.append("encoding: ");
        ret.append(encoding);
      }
      ret.append("isInternalDoc: " + isInternalDoc);
      if (queryString != null) {
        ret.append("queryString: ");
        ret.append(queryString);
      }
    }
    ret.append("\nRequestEvaluator)");
    return ret.toString();
  }


  /**
   * Test main method.
   */
  public static void main_(String[] args)
  {
    if ( args.length < 2 ) {
      System.out.println("Usage: RequestEvaluator <relURL> <queryString>");
      return;
    }

    System.out.println("relURL: " + args[0]);
    System.out.println("queryString: " + args[1]);
    try {
      RequestEvaluator requestEvaluator1 = new RequestEvaluator("of no interest here", args[0], args[1]);
      System.out.println(requestEvaluator1.toString());
    }
    catch (Throwable t) {
      System.out.println(t.toString());
    }
  }

}
