package com.sap.b1i.xcl_http;

import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizStoreURI;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.StringTokenizer;

/**
 * Utility class to help checking context and value of an URL
 * (i.e. a relative URI starting with /B1iXcellerator/exec/)
 * and thus verify if the request is addressed to the WebDav scope.
 *
 */
class URLRangeChecker
{
    private String fullURL_ = "";
    private String dataSet_ = "";
    private String group_   = "";
    private String document_ = "";
    private String query_ = "";
    private boolean isUnified_ = false;
    private boolean inRange_ = false;
    private int     hlevel_ = 0;
    private BizStoreURI uri_      = null;

    final String fullURL;
    final String dataSet;
    final String group;
    final String document;
    final String query;
    final boolean isUnified;
    final boolean inRange;
    final int     hlevel;
    final BizStoreURI uri;

    /**
     * Constructs an <code>URLRangeChecker</code> instance for the given URL.
     * <br>URLDecoder.decode() is expected to be unnecessary for the input parameter,
     * i.e. an URL stemming from any webserver.
     *
     * @param relURL relative URL starting after /B1iXcellerator/exec
     */
    URLRangeChecker( String relURL ) { this(relURL, false); }

    /**
     * Constructs an <code>URLRangeChecker</code> instance for the given URL.
     * <br>URLDecoder.decode() is expected to be unnecessary for the url parameter,
     * i.e. an URL stemming from any webserver.
     *
     * @param url        URL string to be analysed
     * @param isAbsolute if true, the URL is qualified and
     *                   "/B1iXcellerator/exec/" is expected to be found in it;
     *                   otherwise it is relative to /B1iXcellerator/exec
     */
    URLRangeChecker( String url, boolean isAbsolute )
    {
      try {

        String relURL_ = "";
        if (isAbsolute) {
          int pos = url.indexOf("/B1iXcellerator/exec/");
          if ( pos == -1 ) return;
          relURL_ = url.substring(pos + "/B1iXcellerator/exec".length());
        }
        else
          relURL_ = url;

        if (relURL_.startsWith("/webdav"))
          doCheck(relURL_, 1);
      }
      finally {
        fullURL = fullURL_;
        dataSet = dataSet_;
        group = group_;
        document = document_;
        query = query_;
        isUnified = isUnified_;
        inRange = inRange_;
        hlevel = hlevel_;
        uri = uri_;
      }
    }


    /**
     * Extracts the following information from the given URL fragment,
     * splitting into URI elements
     * <ul>
     * <li>data set</li>
     * <li>group</li>
     * <li>document</li>
     * </ul>
     * in order to ease the caller's processing.
     * The level of the resource address is determined after skipping
     * <code>eatPrefixes</code> leading path segments.
     *
     * Populates the output attributes.
     *
     * @param restFrag URL path including the prefixes to be skipped
     * @param eatPrefixes number of leading path segments to skip
     */
    private void doCheck( String restFrag, int eatPrefixes )
    {
      try {

        fullURL_ = restFrag;
        StringTokenizer stk = new StringTokenizer(restFrag, "/");

        for ( int i = 0; i < eatPrefixes; i++ ) {
          if ( !stk.hasMoreElements() )
            return;
          else stk.nextToken();
        }

        // find address elements
        inRange_ = true;
        if ( stk.hasMoreElements() ) {
          hlevel_++;
          dataSet_ = stk.nextToken();
          dataSet_ = URLDecoder.decode(dataSet_, "UTF-8");
          if ( stk.hasMoreElements() ) {
            hlevel_++;
            group_ = stk.nextToken();
            group_ = URLDecoder.decode(group_, "UTF-8");
            if ( stk.hasMoreElements() ) {
              hlevel_++;
              String docPlusAliasPlusQuery = stk.nextToken();

	      // Deeper hierarchy levels are out of range.
              if ( stk.hasMoreElements() ) {
                hlevel_ = 0;
                inRange_ = false;
                dataSet_ = "";
                group_ = "";
                return;
              }

	      // Build the BizStore URI from the address elements
              try
               {
                StringBuffer completeUri = new StringBuffer();
                completeUri.append("/");
                completeUri.append(dataSet_);
                completeUri.append("/");
                completeUri.append(group_);
                completeUri.append("/");
                completeUri.append(docPlusAliasPlusQuery);                
                uri_ = new BizStoreURI(completeUri.toString());
                isUnified_ = uri_.isUnifiedURI();
                document_ = uri_.getDocument();
               }
              catch(BizProcException e)
               {
                hlevel_ = 0;
                inRange_ = false;
                dataSet_ = "";
                group_ = "";
                document_ = "";
                isUnified_ = false;
                uri_ = null;
              }
              
            } /* URI check */
          } /* group check */
        } /* data set check */
      } /* UnsupportedEncodingException and IllegalArgumentException check */
      catch (UnsupportedEncodingException | IllegalArgumentException e) {
        inRange_ = false;
        isUnified_ = false;
        fullURL_ = "";
        dataSet_ = "";
        group_ = "";
        document_ = "";
        uri_ = null;
        hlevel_ = 0;
      }
    }


    /**
     * @see Object#toString
     */
    public String toString()
    {
      StringBuffer ret = new StringBuffer();
      ret.append("(URLRangeChecker:");
      ret.append("\nfullURL: ");
      ret.append(fullURL);
      ret.append("\ndataSet: ");
      ret.append(dataSet);
      ret.append("\ngroup: ");
      ret.append(group);
      ret.append("\ndocument: ");
      ret.append(document);
      ret.append("\nBizStore-URI:\n");
      if (uri != null)
        ret.append(uri.toString());
      ret.append("\nhlevel: " + hlevel);
      ret.append("\ninRange: " + inRange);
      ret.append("\nisUnified: " + isUnified);
      ret.append("\nURLRangeChecker)");
      return ret.toString();
    }

    /**
     * Test main method.
     */
    public static void main_(String[] args)
    {
      if ( args.length < 1 ) {
        System.out.println("Usage: URLRangeChecker <relURL>");
        return;
      }

      URLRangeChecker urc = new URLRangeChecker(args[0]);
      System.out.println(args[0]);
      System.out.println(urc.toString());
    }

}
