package com.sap.b1i.urlrewriters;

import javax.servlet.http.HttpServletRequest;

/**
 * Contract for pluggable URL rewriters, loaded by class name through UrlRewriterFactory, so
 * implementations need a public no-argument constructor.
 */
public interface UrlRewriter {
    /**
     * @param httpRequest  Current http request. Can be used to get request headers which might
     *                     be helpful getting a complete rewritten url.
     * @param urlToBeRewritten URL to be rewritten. It has to be passed in extra, because the 
     *                         WebDAV responseProcessor might also be used for rewriting the
     *                         href responses. In that case the parameter urlToBeRewritten contains
     *                         hrefs of the WebDAV resources contained in a collection.
     * @param userData Additional data for the rewriter.
     * @return Rewritten url.
     */
    String rewriteUrl(HttpServletRequest httpRequest, String urlToBeRewritten, Object userData) throws Exception;
    
    /**
     * @param httpRequest  Current http request.
     * @return true if rewriting is needed, e.g. when the request is behind a reverse proxy
     */
    boolean isRewritingRequired(HttpServletRequest httpRequest, Object userData);
}
