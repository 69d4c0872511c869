package com.sap.b1i.urlrewriters;

import javax.servlet.http.HttpServletRequest;

/**
 * Dummy url rewriter which does not change the urls passed in at all.
 *
 */
public class NullUrllRewriter implements UrlRewriter {
    @Override
    public String rewriteUrl(HttpServletRequest httpRequest, String urlToBeRewritten,
            Object userData) throws Exception {
        // Returns the input unchanged, so this rewriter is a no-op even if a caller rewrites
        // without first asking isRewritingRequired.
        return urlToBeRewritten;
    }

    @Override
    public boolean isRewritingRequired(HttpServletRequest request, Object userData) {
        // Always false, so callers that check first never rewrite with this implementation.
        return false;
    }
}
