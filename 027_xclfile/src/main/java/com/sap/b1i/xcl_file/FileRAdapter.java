/*
 * Lists the files matched by a configured pattern and reports each one's metadata as XML.
 * afterCreate resolves the base path and the pattern. It expands a leading $LIBDIR into the
 * adapter's base directory, turns a directory into directory plus wildcard, and builds the
 * FilePattern held in fip. ping reports whether that FilePattern yields an effective pattern. get
 * walks its file list and writes one File element per match inside a FileList wrapper on the
 * output stream. afterCreate must run before ping or get, since both read fip, and get may replace
 * both filePattern and fip.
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * File adapter to retrieve file properties / meta data
 *
 */
public class FileRAdapter implements PassiveSourceInteractionSPLT
{
    private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcl_file", "FileAdapterMsgs");

    private String basePath;
    private String filePattern;
    /**
     * Built from basePath and filePattern at the end of afterCreate, and rebuilt by get when it
     * widens filePattern.
     */
    private FilePattern fip;

    @Override
    public void afterCreate(AdapterProperties globalSettings, AdapterProperties instanceSettings, AdapterCallback callback, String baseDir) throws XcelleratorException
    {
        basePath = globalSettings.getProperty("basePath", "");
        if(basePath.startsWith("$LIBDIR"))
        {
            // Drops the seven characters of "$LIBDIR" and puts baseDir in front, so "$LIBDIR/data"
            // with baseDir "/base" becomes "/base/data".
            String rest = basePath.substring(7);
            basePath =  baseDir + rest;
        }

        // An empty or missing basePath falls back to the JVM temp directory.
        if (basePath.length()==0) {
            basePath = System.getProperty("java.io.tmpdir");
            // Cuts a trailing separator from the temp dir, if there is one.
            if (basePath.endsWith(File.separator))
                basePath = basePath.substring(0, basePath.length()-1);
            logger.log(Level.INFO, "004", basePath);
        }

        filePattern = instanceSettings.getProperty("filePattern", "");
        if(filePattern.startsWith("$LIBDIR"))
        {
            String rest = filePattern.substring(7);
            filePattern =  baseDir + rest;
        }
        else if(filePattern.startsWith("[-]$LIBDIR"))
        {
            // Ten characters cover "[-]$LIBDIR", and the "[-]" marker is put back in front of the
            // expanded path.
            String rest = filePattern.substring(10);
            filePattern =  "[-]" + baseDir + rest;
        }

        // special handling of directories and * pattern -> convert to dir + sep + *
        if(filePattern == null || filePattern.trim().isEmpty())
        {
            filePattern = "*";
        }
        else
        {
            String tmpPattern = filePattern;
            // The "[-]" marker is removed only for the directory test, while the stored pattern
            // keeps it.
            if(tmpPattern.startsWith("[-]"))
               tmpPattern = tmpPattern.substring(3);

            File f = new File(tmpPattern);
            if(f.isDirectory())
            {
                if(filePattern.endsWith(File.separator))
                    filePattern = filePattern.substring(0, filePattern.length()-1);
                filePattern = filePattern + File.separator + "*";
            }
        }
        fip = new FilePattern(filePattern, basePath, true);
    }

    @Override
    public PingResult ping(AdapterProperties globalSettings, AdapterProperties instanceSettings, String baseDir) throws XcelleratorException
    {
        // True when the file pattern yields an effective pattern.
        boolean hasEffectivePattern = fip.getEffectivePattern()!=null;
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
        return true;
    }

    @Override
    public void redo(Object redoInfo) throws XcelleratorException {
    }

    @Override
    public void undo(Object undoInfo) throws XcelleratorException {
    }

    @Override
    public String adapterName() {
        return "FILR";
    }

    @Override
    public String getVersion() {
        return "1.1.2";
    }

    @Override
    public boolean isCompatibleTo(String version) {
        // always compatible
        return true;
    }

    @Override
    public void get(B1iAdapterInputProperties inProps, SPLTAdapterOutputStream payload, IPOStepURI currUri, DBLayer.DBConnection dbConn, int sagaChunking ) throws XcelleratorException
    {
        // a plain directory pattern gets a trailing wildcard
        File file = new File(filePattern);
        // Repeats the directory widening at call time, because the path may have become a
        // directory after afterCreate ran; a pattern already ending in "*" is left as it is.
        if(!filePattern.endsWith("*") && file.isDirectory())
        {
            filePattern = filePattern + File.separator + "*";
            fip = new FilePattern(filePattern, basePath, true);
        }

        boolean throwException = true;
        // throws unless explicitly set to "false"
        throwException = !"false".equalsIgnoreCase(inProps.getProperty("filr.throwexception"));
        StringBuffer ret = new StringBuffer();
        try
        {
            // The effective pattern is escaped so it can sit inside the attribute quotes.
            ret.append("<FileList" + " EffectivePattern=\"" +
                    FilePAdapter.XmlEscapeHelper.escapeXml(fip.getEffectivePattern()) + "\">");
            String[] files = fip.getFileList(true);

            if(files != null)
            {
                for (int i = 0; i < files.length; i++)
                {
                    // Each list entry is resolved to an absolute path before its properties are
                    // read.
                    File f = new File(fip.getAbsoluteFileName(files[i],false));
                    retrieveFileProperties(f, ret);
                }
            }

            ret.append("</FileList>");
        }
        catch (Throwable th)
        {
            // When throwing is off, the partly built XML is discarded and replaced by an error
            // wrapper built from basePath, the pattern and the message, so the caller still gets a
            // payload.
            if (throwException) {
               throw new XcelleratorException(th);
            }
            else {
              ret = Utils.wrapException(Constants.ERRORTAG4FILR, basePath, filePattern, th.getMessage());
            }
        }

        payload.startXMLWrapperFragment(ret);
    }

    /**
     * Appends one File element: IsDir for a directory or Size in bytes otherwise, then
     * LastModified, Readable, Writable and Hidden, with the escaped file name as its text.
     */
    private void retrieveFileProperties(File f, StringBuffer buffer)
    {
        buffer.append("<File ");

        if (f.isDirectory())
        {
            buffer.append("IsDir=\"");
            buffer.append("true");
            buffer.append("\" ");
        } else
        {
            buffer.append("Size=\"");
            buffer.append(f.length());
            buffer.append("\" ");
        }

        buffer.append("LastModified=\"");
        // Day-month-year to the minute, in the JVM's default time zone; a file that no longer
        // exists reports lastModified 0 and so shows the epoch.
        buffer.append(new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date(f.lastModified())));
        buffer.append("\" ");

        buffer.append("Readable=\"");
        buffer.append(f.canRead());
        buffer.append("\" ");

        buffer.append("Writable=\"");
        buffer.append(f.canWrite());
        buffer.append("\" ");

        buffer.append("Hidden=\"");
        buffer.append(f.isHidden());
        buffer.append("\">");

        buffer.append(FilePAdapter.XmlEscapeHelper.escapeXml(f.getName()));
        buffer.append("</File>");
    }
}
