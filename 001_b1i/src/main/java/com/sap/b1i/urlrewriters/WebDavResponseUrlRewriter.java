/*
 * Prefixes WebDAV URLs with a path taken from the X-Forwarded-SMBHub-URLPrefix header, and uses
 * the userData string only when that header is absent. rewriteUrl joins the prefix and the URL
 * with a single slash. isRewritingRequired decides from a different header whether rewriting
 * applies at all.
 */
package com.sap.b1i.urlrewriters;

import javax.servlet.http.HttpServletRequest;

/**
 * This class prepends a url prefix to all url parts in a new WebDav response.
 * The prefix is taken from the X-Forwarded-SMBHub-URLPrefix header or, if that
 * header is missing, from the user data passed in.
 *
 */
public class WebDavResponseUrlRewriter implements UrlRewriter {

    /**
     * Example: the header "//hub" gives the prefix "/hub", so "dav/a.xml" becomes "/hub/dav/a.xml"
     * and "/dav" becomes "/hub/dav". With no prefix at all, "dav" still becomes "/dav".
     */
    @Override
    public String rewriteUrl(HttpServletRequest httpRequest, String urlToBeRewritten,
            Object userData) throws Exception {
        String newUrl = getPrefixPartOfUrl(httpRequest, userData);
        if (!urlToBeRewritten.startsWith("/")) {
            newUrl = newUrl + "/";
        }
        newUrl = newUrl + urlToBeRewritten;
        return newUrl;
    }
    
    /**
     * The header lookup signals a missing header by throwing, and only that case falls back to
     * userData.
     */
    private String getPrefixPartOfUrl(HttpServletRequest request, Object userData) {
        String newUrl;
        try {
            newUrl = getPrefixFromHttpHeader(request);
        } catch (UrlRewriterException ex) {
            newUrl = getPrefixFromUserData(userData);
        } 
        return newUrl;
    }
    
    /**
     * Returns "" unless userData is a non-empty String, which is used as is, so leading slashes
     * are not stripped here as they are for the header.
     */
    public String getPrefixFromUserData(Object userData) {
        String newUrl = "";
        if (hasPrefixBeenPassedWithUserData(userData) && userData instanceof String) {
            newUrl = "/" + (String) userData;
        }
        return newUrl;
    }
    
    private String getPrefixFromHttpHeader(HttpServletRequest request)
            throws UrlRewriterException {
        String newUrl;
        // A present but empty header yields no prefix, and it still takes precedence over userData.
        String prefix = getUrlPrefix(request);
        // Removes every leading slash, e.g. "//hub" becomes "hub", so exactly one is added back
        // below; a header made only of slashes ends up empty.
        while (prefix.startsWith("/")) {
            prefix = prefix.substring(1);
        }
        newUrl = prefix.isEmpty() ? "" : "/" + prefix;
        return newUrl;
    }

    public String getUrlPrefix(HttpServletRequest request) throws UrlRewriterException {
        return getHeader("X-Forwarded-SMBHub-URLPrefix", request);
    }
    
    /**
     * Turns the null that getHeader returns for a missing header into UrlRewriterException, which
     * getPrefixPartOfUrl catches to use userData instead.
     */
    public String getHeader(String fieldName, HttpServletRequest request) throws UrlRewriterException {
        String value = request.getHeader(fieldName);
        if (value == null) {
            throw new UrlRewriterException("Header " + fieldName + " not found in request header.");
        }
        return value;
    }
    
    private static boolean hasPrefixBeenPassedWithUserData(Object userData) {
        return userData != null && userData instanceof String && !userData.toString().isEmpty();
    }

    /**
     * Ignores userData and the prefix header: only the presence of X-Forwarded-Server counts, even
     * when its value is empty.
     */
    @Override
    public boolean isRewritingRequired(HttpServletRequest request, Object userData) {
        return isBehindeReverseProxy(request);
    }
    
    private boolean isBehindeReverseProxy(HttpServletRequest request) {
        return request.getHeader("X-Forwarded-Server") != null;
    }
    
    public static class UrlRewriterException extends Exception {

        public UrlRewriterException(String message) {
            super(message);
        }

        public UrlRewriterException(Throwable cause) {
            super(cause);
        }
    }
}
