package com.sap.b1i.xcl_ftp;

import com.sap.b1i.utilities.ExpandEntities;

/**
 * Builds an XML error fragment that reports the message, base path and file pattern under a
 * caller-given root element.
 */
public class Utilities {
    public static StringBuffer wrapException(String rootTag, String basePath, String filePattern, String msg) {
        // A null message is replaced with a generic text so the element is never empty.
        if (msg == null) {
            msg = "Certain internal error occured";
        }

        StringBuffer ret = new StringBuffer();

        // The root tag is inserted without escaping, so it must already be a valid element name.
        ret.append("<").append(rootTag).append(">");
        ret.append("<exceptionMsg>").append(ExpandEntities.expandEntities(msg)).append("</exceptionMsg>");
        ret.append("<basePath>").append(FTPPAdapter.XmlEscapeHelper.escapeXml(basePath)).append("</basePath>");
        ret.append("<filePattern>").append(FTPPAdapter.XmlEscapeHelper.escapeXml(filePattern)).append("</filePattern>");
        ret.append("</").append(rootTag).append(">");

        return ret;
    }
}
