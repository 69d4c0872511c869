/*
 * Lists files matching a configured pattern and delivers the listing as an XML document.
 * afterCreate resolves basePath and filePattern from the adapter settings and builds fip from
 * them. ping and get then read fip, so afterCreate has to run first. get may widen filePattern to
 * a directory wildcard and rebuild fip. It then writes one FileList element, with one File element
 * per match, to the payload.
 */
package com.sap.b1i.xcl_file;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveSourceInteractionSPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Paths;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FileRAdapter implements PassiveSourceInteractionSPLT {

    /**
     * Log messages are looked up by key, such as "004" and "005", in the FileAdapterMsgs bundle.
     */
    private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcl_file", "FileAdapterMsgs");

    private String basePath;
    private String filePattern;
    /**
     * Built from filePattern and basePath, and built again in get whenever filePattern changes, so
     * the two stay in step.
     */
    private FilePattern fip;

    @Override
    public void afterCreate(final AdapterProperties globalSettings, final AdapterProperties instanceSettings, final AdapterCallback callback, final String baseDir)
            throws XcelleratorException {

        basePath = globalSettings.getProperty("basePath", "");

        // replace Placeholder with the platform specific value
        if (basePath.startsWith("$LIBDIR")) {
        	// 7 is the length of "$LIBDIR", so "$LIBDIR/in" with baseDir "/opt/x" becomes
        	// "/opt/x/in".
        	String rest = basePath.substring(7);
        	basePath = baseDir + rest;        	
        }
        
        // An unset base path falls back to the temp directory.
        if (basePath.length() == 0) {
        	basePath =  System.getProperty("java.io.tmpdir"); /* Returns the path to the system-dependent default temporary-file directory. Hence the length is > then zero */
        	if (basePath.endsWith(File.separator)) {
        		// A value such as "/tmp/" becomes "/tmp", so basePath never ends in a separator
        		// here.
        		basePath = basePath.substring(0, basePath.length()-1); //remove trailing separator
        	}
            logger.log(Level.INFO, "004", basePath);
        }


        filePattern = instanceSettings.getProperty("filePattern", "");

        // replace Placeholder with the platform specific value
        if (filePattern.startsWith("$LIBDIR")) {
        	String rest = filePattern.substring(7);
        	filePattern = baseDir + rest;        	
        } else if (filePattern.startsWith("[-]$LIBDIR")) {
        	// 10 is the length of "[-]$LIBDIR"; the "[-]" prefix is put back in front of the
        	// resolved directory.
        	String rest = filePattern.substring(10);
        	filePattern = "[-]" + baseDir + rest;        	
        }

        if (filePattern != null && !filePattern.trim().isEmpty()) {
            String tmpPattern = filePattern;
            // strip the mixed-case prefix before checking for a directory
            if (tmpPattern.startsWith("[-]")) {
            	tmpPattern = tmpPattern.substring(3);
            }
            // The directory test uses the pattern without "[-]", but the wildcard is appended to
            // the full pattern, so the prefix is kept.
            File f = new File(tmpPattern);
            if (f.isDirectory()) {
                if (filePattern.endsWith(File.separator)) {
                    filePattern = filePattern.substring(0, filePattern.length() - 1);
                }
                filePattern = filePattern + File.separator + "*";
            }
        } else {
            filePattern = "*";
        }
        fip = new FilePattern(this.filePattern, this.basePath, true);
     }

    @Override
    public PingResult ping(final AdapterProperties globalSettings, final AdapterProperties instanceSettings, final String baseDir) throws XcelleratorException {

        // Ping succeeds exactly when fip reports a non-null effective pattern; otherwise the text
        // of message "005" is attached.
        boolean hasEffectivePattern = fip.getEffectivePattern() != null;
        PingResult res = new PingResult(hasEffectivePattern);

        if (!hasEffectivePattern) {

            String errMsg = PackageLogger.getMsg(logger, "005");
            res.setResultTxt(errMsg);
        }

        return res;
    }

    @Override
    public void mustDestroy() throws XcelleratorException {
    }

    @Override
    public boolean isUsable() {
        // Always reports usable, since no connection or resource is held.
        return true;
    }

    @Override
    public void redo(final Object redoInfo) throws XcelleratorException {
    }

    @Override
    public void undo(final Object undoInfo) throws XcelleratorException {
    }

    @Override
    public String adapterName() {
        return "FILR";
    }

    @Override
    public String getVersion() {
        return "1.1.1";
    }

    @Override
    public boolean isCompatibleTo(final String version) {
        // Accepts any version string.
        return true;
    }

    @Override
    public void get(final B1iAdapterInputProperties inProps, final SPLTAdapterOutputStream payload, final IPOStepURI currUri, final DBLayer.DBConnection dbConn, final int sagaChunking)
            throws XcelleratorException {

        /* verify that we don't have a direct value for a file but only a value for a directory
         * if then add an *
         * */
        if (!filePattern.endsWith("*") && Files.isDirectory(Paths.get(filePattern), LinkOption.NOFOLLOW_LINKS)) {

            // Catches a directory that appears after afterCreate. With NOFOLLOW_LINKS, a symbolic
            // link to a directory is not widened.
            filePattern = filePattern + File.separator + "*";

            //need to fire the pattern now
            fip = new FilePattern(this.filePattern, this.basePath, true);
        }

        boolean throwException = true;
        String throwExceptionStr = inProps.getProperty("filr.throwexception");
        // Any value other than "false" (case-insensitive), including an absent property, keeps
        // exceptions on.
        throwException = !("false".equalsIgnoreCase(throwExceptionStr));

        // The whole listing is built before anything is written to the payload, so a failure
        // partway through never leaves a half-written list.
        StringBuffer ret = new StringBuffer();

        try {
            ret.append("<FileList EffectivePattern=\"").append(escapeXml(String.valueOf(fip.getEffectivePattern()))).append("\">");

            // A null list still yields an empty FileList element.
            String[] files = fip.getFileList(true);
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File f = new File(fip.getAbsoluteFileName(files[i], false));
                    retrieveFileProperties(f, ret);
                }
            }
            ret.append("</FileList>");

        } catch (Throwable th) {

            if (throwException) {
                throw new XcelleratorException(th);
            } else {
                // With exceptions off, the partial listing is dropped and replaced by an error
                // fragment built from the error tag, base path, pattern and message, so the caller
                // receives XML instead of an exception.
                ret = Utils.wrapException(Constants.ERRORTAG4FILR, this.basePath, this.filePattern, th.getMessage());
            }
        }

        // Receives either the complete listing or the error fragment.
        payload.startXMLWrapperFragment(ret);
    }

    private
    void retrieveFileProperties(final File f, final StringBuffer buffer) {

        buffer.append("<File ");

        // Directories are marked IsDir and carry no Size; files report their length in bytes.
        if (f.isDirectory()) {
            buffer.append("IsDir=\"true\" ");
        } else {
            buffer.append("Size=\"").append(f.length()).append("\" ");
        }
        // Day-month-year and hour:minute, in the default time zone.
        Format formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm");

        buffer.append("LastModified=\"").append(formatter.format(new Date(f.lastModified()))).append("\" ");

        buffer.append("Readable=\"").append(f.canRead()).append("\" ");
        buffer.append("Writable=\"").append(f.canWrite()).append("\" ");
        // Only the bare name is written as element text, not the full path.
        buffer.append("Hidden=\"").append(f.isHidden()).append("\">").append(escapeXml(f.getName())).append("</File>");
    }

    // escapes characters that would break the generated XML
    private static String escapeXml(final String value) {
        // A null value is passed back unchanged; get never passes null, because String.valueOf
        // turns it into "null".
        if (value == null) {
            return value;
        }
        // The ampersand is replaced first so the entities added afterwards are not escaped again,
        // e.g. "a<b&c" becomes "a&lt;b&amp;c".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
