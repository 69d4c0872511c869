/*
 * Resolves a file-name pattern with '*' and '?' wildcards against a base path and lists the files
 * in its directory on an FTP server that match it. The constructor derives every piece of state
 * once: the absolute pattern, its parent directory, a regex filter and the position and length of
 * its '?' run. Later calls list that directory through the shared FtpClientImpl and filter the
 * names. The range methods treat a single '?' run as a zero-padded decimal counter and produce the
 * current, nth or next file name in that sequence. A console tester in main drives these calls
 * interactively.
 */
package com.sap.b1i.xcl_ftp;

import com.sap.b1i.utilities.CmdPrompt;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterProperties;

import java.util.Vector;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class FtpFilePattern {
    /**
     * Absolute pattern, the base path joined with the relative pattern unless the pattern is
     * already absolute; every other field is derived from it.
     */
    private String        effectivePattern = null;
    /**
     * Regex text built from the pattern, exposed only through getWorkPattern.
     */
    private String        workPattern      = null;
    /**
     * Parent directory of the pattern, ending in a separator; it is the only directory listed, and
     * it may hold no wildcards.
     */
    private String        workDir          = null;
    /**
     * Compiled from the work pattern; matches() requires the whole absolute file path to fit it.
     */
    Pattern               filter           = null; // Pattern matcher
    /**
     * Accepts a pattern with no '*' and at most one contiguous run of '?', which is the shape
     * getNextRangeName needs.
     */
    Pattern               sequence         = null; // Pattern matcher
    /**
     * Number of '?' characters in the pattern, i.e. the counter's width; 0 means no counter.
     */
    int                   seqLen;
    /**
     * Index of the first '?' in the effective pattern, or -1 if there is none.
     */
    int                   seqPos;
    /**
     * Stays "/" unless the pattern or base path starts with a separator, in which case that first
     * character is used.
     */
    private String        separator        = "/";
    private FtpClientImpl ftpClient;

    private static Logger logger;

    static {

        logger = PackageLogger.getLogger("com.sap.b1i.xcl_ftp", "FtpAdapterMsgs");
    }

    /**
     * Throws error 1 on a null pattern or base path and error 4 if the directory part contains '*'
     * or '?'.
     */
    FtpFilePattern(FtpClientImpl fc, String pattern, String basePath) throws FtpAdapterException {
        String finalPattern;
        ftpClient = fc;

        if ((pattern == null) || (basePath == null)) {
            throw new FtpAdapterException(1);
        }

        // An absolute pattern ignores the base path completely.
        if (pattern.startsWith("/") || pattern.startsWith("\\")) {
            effectivePattern = pattern;
            separator = pattern.substring(0, 1);
        } else                                                                                                                                      // relative path
        {
            if (basePath.startsWith("/") || basePath.startsWith("\\")) {
                separator = basePath.substring(0, 1);
            } else {
                // A base path without a leading separator is made absolute with the default "/".
                basePath = separator + basePath;

            }
            // Example: base path "in" and pattern "a*.txt" give "/in/a*.txt".
            effectivePattern = (basePath) + (separator) + (pattern);
        }

        // get the workDir

        workDir = getParentDir(effectivePattern);
        // Wildcards are only allowed in the last path segment, because just workDir is listed.
        if (workDir.indexOf("?") != -1) {

            throw new FtpAdapterException(4, workDir);
        }
        if (workDir.indexOf("*") != -1) {

            throw new FtpAdapterException(4, workDir);
        }

        // create Pattern matchers

        /***
         * Special chars to be escaped: [.$^.|+()-]\
         **/
        Pattern patChar = Pattern.compile("([\\[.$\\^.|+()\\-\\]\\\\])");
        Pattern patStar = Pattern.compile("\\*");
        Pattern patQM = Pattern.compile("\\?");
        Matcher matcher;

        // escape regex special characters

        matcher = patChar.matcher(effectivePattern);
        // Escaping comes before the wildcard replacements, so the '.' they insert stays a regex
        // wildcard; "/in/a*.txt" becomes "/in/a*\.txt".
        workPattern = matcher.replaceAll("\\\\$1");

        // * will be replaced by .*

        matcher = patStar.matcher(workPattern);
        // "/in/a*\.txt" becomes "/in/a.*\.txt".
        workPattern = matcher.replaceAll(".*");

        // ? will be replaced by .

        matcher = patQM.matcher(workPattern);
        // Each '?' stands for exactly one character.
        workPattern = matcher.replaceAll(".");

        // that's the final version

        finalPattern = workPattern;

        filter = Pattern.compile(finalPattern);

        // create sequence

        sequence = Pattern.compile("^[^?*]*(\\?*)?[^?*]*$");
        // Matches every run of characters other than '?', so removing its matches leaves only the
        // '?' characters.
        Pattern patNChar = Pattern.compile("([^\\?]*)");

        // strip everything but '?' to count the sequence length

        matcher = patNChar.matcher(effectivePattern);
        // Example: "/in/f??.txt" leaves "??", giving seqLen 2 and seqPos 5.
        String questionMarks = matcher.replaceAll("");
        seqLen = questionMarks.length();
        seqPos = effectivePattern.indexOf('?');
    }

    /**
     * Returns everything up to and including the last '/' or '\', or the separator alone if there
     * is none; "/in/a*.txt" gives "/in/".
     */
    public String getParentDir(String ftpPath) {
        int pos = Math.max(ftpPath.lastIndexOf("/"), ftpPath.lastIndexOf("\\"));
        if (pos < 0) {
            return separator;
        }
        return ftpPath.substring(0, pos + 1);
    }

    /**
     * Returns the matching names as the server listing gives them, in listing order, not as
     * absolute paths.
     */
    synchronized String[] getFileList() throws FtpAdapterException {
        if (workDir == null) {
            throw new FtpAdapterException(3);
        }
        // Only workDir is listed, so wildcards can only ever match inside that one directory.
        String[] fileList = ftpClient.getListString(workDir);

        Vector filter = new Vector();
        for (int i = 0; i < fileList.length; i++) {
            if (accept(fileList[i])) {
                filter.add(fileList[i]);
            }
        }
        String[] ret = (String[]) filter.toArray(new String[0]);

        if (ret == null) {
            throw new FtpAdapterException(2, workDir);
        }
        return ret;
    }

    /**
     * Joins the listed name to workDir and tests the full path against the filter.
     */
    private boolean accept(String name) {
        Matcher matcher;
        String currFile = mkAbsFile(name);

        matcher = filter.matcher(currFile);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * Lists the directory on every call.
     */
    boolean existMatchingFiles() throws FtpAdapterException {
        String[] ret = getFileList();
        if (ret.length > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the name after the last matching file, the zero-filled first name if none match, or
     * the pattern unchanged if it has no '?'; null means the counter cannot advance.
     */
    synchronized String getNextRangeName() throws FtpAdapterException {
        Matcher matcher;

        matcher = sequence.matcher(effectivePattern);
        // Throws error 6 if the pattern holds '*' or more than one '?' run.
        if (!matcher.matches()) {
            throw new FtpAdapterException(6, effectivePattern);
        }

        // The "current" file is the last entry in the server's listing order, so that order
        // decides what is incremented.
        String currName = getCurrentRangeName();
        if (seqLen > 0) {
            if (currName == null) // start at begin
            {
                // No match yet: "/in/f??.txt" becomes "/in/f00.txt".
                StringBuffer newName = new StringBuffer(effectivePattern);
                for (int i = 0; i < seqLen; i++) {
                    newName.setCharAt(seqPos + i, '0');
                }
                return newName.toString();
            } else                                         // increment current seq
            {
                // Works because the current name is workDir plus the listed name, and workDir is a
                // prefix of the effective pattern, so the counter sits at the same index.
                String currCnt = currName.substring(seqPos, seqPos + seqLen);
                boolean exhausted = true;

                for (int i = 0; i < currCnt.length(); i++) {
                    if (currCnt.charAt(i) != '9') {
                        exhausted = false;
                        break;
                    }
                }
                // A counter of all nines, such as "99", has no successor of the same width, so the
                // sequence ends.
                if (exhausted == true) {
                    return null;
                }
                int currInt = 0;
                try {
                    // A non-numeric counter in the listed name also ends the sequence.
                    currInt = Integer.parseInt(currCnt);
                    currInt++;
                } catch (NumberFormatException ex) {
                    return null;
                }
                String newVal = Integer.toString(currInt);
                StringBuffer newName = new StringBuffer(effectivePattern);
                int j = 0;
                for (int i = 0; i < seqLen; i++) {
                    // Left-pads with zeros: "07" becomes 8, newVal "8", giving '0' at i=0 and '8'
                    // at i=1, so "/in/f08.txt".
                    if ((newVal.length() + i) < seqLen) {
                        newName.setCharAt(seqPos + i, '0');
                    } else {
                        newName.setCharAt(seqPos + i, newVal.charAt(j));
                        j++;
                    }
                }
                return newName.toString();
            }
        } else {
            return effectivePattern;
        }
    }

    /**
     * Returns the absolute path of the last listed match, or null if none matches.
     */
    synchronized String getCurrentRangeName() throws FtpAdapterException {
        String[] files = getFileList();
        if (files.length == 0) {
            return null;
        }
        String mostCurrent = files[files.length - 1];
        return mkAbsFile(mostCurrent);
    }

    String getFirstRangeName() throws FtpAdapterException {
        return getNthRangeName(0);
    }

    /**
     * Indexes into the listing order; returns null for an empty listing or a position past the
     * end.
     */
    synchronized String getNthRangeName(int pos) throws FtpAdapterException {
        String[] files = getFileList();

        if (files.length == 0) {
            return null;
        }
        if (pos >= files.length) {
            return null;
        }
        String thisOne = files[pos];

        return mkAbsFile(thisOne);
    }

    String getEffectivePattern() {
        return effectivePattern;
    }

    /**
     * An absolute name is returned unchanged; a relative one is put under workDir, and error 10 is
     * thrown if the result is still not absolute.
     */
    String getAbsoluteFileName(String fileName) throws FtpAdapterException {

        if (isAbsolute(fileName)) {
            return fileName;
        }

        String newName = mkAbsFile(fileName);
        if (isAbsolute(newName) == false) {

            throw new FtpAdapterException(10, newName);
        }

        return newName;
    }

    /**
     * Any FtpAdapterException from the client counts as the file not existing.
     */
    public static boolean isExist(FtpClientImpl fc, String fileName) {
        try {
            if (fc.isExist(fileName) == false) {
                return false;
            }
        } catch (FtpAdapterException ex) {
            return false;
        }
        return true;
    }                 // isExist()

    /**
     * Either separator at position 0 makes a path absolute.
     */
    public static boolean isAbsolute(String path) {
        if (path.startsWith("/") || path.startsWith("\\")) {
            return true;
        } else {
            return false;
        }
    }                  // isAbsolute ()

    String getWorkPattern() {
        return workPattern;
    }

    String getWorkDir() {
        return workDir;
    }

    /**
     * Adds "/" only when workDir lacks a trailing separator, which does not happen for a workDir
     * from getParentDir.
     */
    private String mkAbsFile(String fileName) {
        String sepChar = "";

        if (!workDir.endsWith("/") && !workDir.endsWith("\\")) {
            sepChar = "/";
        }

        String currFile = (workDir) + (sepChar) + (fileName);

        return currFile;
    }

    // Tester

    private static void help() {
        System.out.println("FtpFilePattern Tester, available commands:");
        System.out.println("basepath <basepath> - sets the supplied base-path before ftp");
        System.out.println("ftp <host> <user> <password>      - logon ftp server");
        System.out.println("exit                - exit the Tester");
        System.out.println("apply <pattern>     - applies the supplied pattern and lists the files found");
        System.out.println("current <pattern>   - returns the current file-name according to the supplied pattern found so far");
        System.out.println("next <pattern>      - returns the next possible file-name according to the supplied pattern");
        System.out.println("help                - prints this screen");
    }

    /**
     * Each apply, current or next command builds a new FtpFilePattern from the current base path,
     * so every command lists the server again.
     */
    public static void main(String[] args) throws FtpAdapterException {
        String basepath = "";

        CmdPrompt prm = new CmdPrompt("FilePattern", "exit");
        String ret[];
        LogonInfo logonInfo = null;
        FtpClientImpl fc = new FtpClientImpl();

        help();
        while (prm.prompt()) {
            String cmd = prm.getNextArg();
            if (cmd == null) {
                continue;
            }
            if (cmd.equals("help")) {
                help();
            } else if (cmd.equals("ftp")) {
                String host = prm.getNextArg();
                String user = prm.getNextArg();
                String password = prm.getNextArg();
                // The tester always uses port 21.
                logonInfo = new LogonInfo(host, new Integer(21), user, password);
                fc.setPrps(new AdapterProperties("FTPI")); // the client reads its connection settings from the properties
                fc.afterCreate(logonInfo, basepath);
            } else if (cmd.equals("basepath")) {
                basepath = prm.getNextArg();
                // "basepath" with no argument resets the base path to empty and restores the plain
                // prompt.
                if (basepath == null) {
                    basepath = "";
                    prm.setPrompt("FilePattern");
                } else {
                    prm.setPrompt("FilePattern bp=" + basepath);
                }
            } else if (cmd.equals("apply")) {
                String pattern = prm.getNextArg();
                if (pattern == null) {
                    continue;
                }
                try {
                    FtpFilePattern fip = new FtpFilePattern(fc, pattern, basepath);
                    System.out.println("workPattern: " + fip.getWorkPattern());
                    System.out.println("workDir: " + fip.getWorkDir());
                    ret = fip.getFileList();
                    for (int i = 0; i < ret.length; i++) {
                        // getFileList returns bare names, so they are made absolute before
                        // printing.
                        System.out.println(fip.mkAbsFile(ret[i]));
                    }
                } catch (FtpAdapterException ex) {
                    System.out.println(ex.toString());
                }
            } else if (cmd.equals("current")) {
                String pattern = prm.getNextArg();
                if (pattern == null) {
                    continue;
                }
                try {
                    FtpFilePattern fip = new FtpFilePattern(fc, pattern, basepath);
                    System.out.println("workPattern: " + fip.getWorkPattern());
                    System.out.println("workDir: " + fip.getWorkDir());
                    String ret1 = fip.getCurrentRangeName();
                    System.out.println(ret1);
                } catch (FtpAdapterException ex) {
                    System.out.println(ex.toString());
                }
            }

            else if (cmd.equals("next")) {
                String pattern = prm.getNextArg();
                if (pattern == null) {
                    continue;
                }
                try {
                    FtpFilePattern fip = new FtpFilePattern(fc, pattern, basepath);
                    System.out.println("workPattern: " + fip.getWorkPattern());
                    System.out.println("workDir: " + fip.getWorkDir());
                    String ret1 = fip.getNextRangeName();
                    System.out.println(ret1);
                } catch (FtpAdapterException ex) {
                    System.out.println(ex.toString());
                }
            }

            else {
                continue;
            }
        }
    }

}
