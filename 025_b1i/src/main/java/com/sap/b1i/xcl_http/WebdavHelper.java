/*
 * Collects WebDAV and HTTP constants as plain static fields: method names, method lists for
 * read-only and read-write access, a propfind bfd path and numeric status codes.
 */
package com.sap.b1i.xcl_http;

/**
 * This class collects some WebDAV related constants.
 */

class WebdavHelper
{
  /**
   * Method names are upper case as they appear in the request line, so comparisons against them
   * are case-sensitive.
   */
  static final String METHOD_PROPFIND = "PROPFIND";
  static final String METHOD_PROPPATCH = "PROPPATCH";
  static final String METHOD_MKCOL = "MKCOL";
  static final String METHOD_COPY = "COPY";
  static final String METHOD_MOVE = "MOVE";
  static final String METHOD_HEAD = "HEAD";
  static final String METHOD_GET = "GET";
  static final String METHOD_POST = "POST";
  static final String METHOD_PUT = "PUT";
  static final String METHOD_OPTIONS = "OPTIONS";
  static final String METHOD_DELETE = "DELETE";
  static final String METHOD_TRACE = "TRACE";

  /**
   * Both lists start with a space and separate names by comma and space; RW_METHODS repeats the
   * read-only set and adds PUT, DELETE, PROPPATCH, COPY, MOVE and MKCOL.
   */
  static final String RO_METHODS = " OPTIONS, PROPFIND, GET, HEAD, POST, TRACE";
  static final String RW_METHODS = " OPTIONS, PROPFIND, GET, HEAD, POST, TRACE, PUT, DELETE, PROPPATCH, COPY, MOVE, MKCOL";

  /**
   * Path in the data set/group/document form, naming the bfd document in the com.sap.b1i.system.xc
   * data set.
   */
  static final String PROPFIND_BF = "/com.sap.b1i.system.xc/webdav/propfind.bfd";

  /*
   * HTTP status codes as defined in HttpServletResponse
   */
  static final int SC_OK                        = 200;
  static final int SC_CREATED                   = 201;
  static final int SC_ACCEPTED                  = 202;
  static final int SC_NO_CONTENT                = 204;
  static final int SC_MOVED_PERMANENTLY         = 301;
  static final int SC_MOVED_TEMPORARILY         = 302;
  static final int SC_NOT_MODIFIED              = 304;
  static final int SC_BAD_REQUEST               = 400;
  static final int SC_UNAUTHORIZED              = 401;
  static final int SC_FORBIDDEN                 = 403;
  static final int SC_NOT_FOUND                 = 404;
  static final int SC_INTERNAL_SERVER_ERROR     = 500;
  static final int SC_NOT_IMPLEMENTED           = 501;
  static final int SC_BAD_GATEWAY               = 502;
  static final int SC_SERVICE_UNAVAILABLE       = 503;

  /**
   * These codes continue the HttpServletResponse set, kept apart from the block above.
   */
  static final int SC_CONTINUE                  = 100;
  static final int SC_METHOD_NOT_ALLOWED        = 405;
  static final int SC_CONFLICT                  = 409;
  static final int SC_PRECONDITION_FAILED       = 412;
  static final int SC_REQUEST_TOO_LONG          = 413;
  static final int SC_UNSUPPORTED_MEDIA_TYPE    = 415;

  /*
   * WebDAV status codes
   */
  static final int SC_MULTI_STATUS                = 207;
  /**
   * 207 above is WebDAV Multi-Status, which carries one status per resource; 423 is Locked, and
   * 418 to 420 are values this class defines for WebDAV use.
   */
  static final int SC_UNPROCESSABLE_ENTITY        = 418;
  static final int SC_INSUFFICIENT_SPACE_ON_RESOURCE      = 419;
  static final int SC_METHOD_FAILURE      = 420;
  static final int SC_LOCKED                      = 423;

}
