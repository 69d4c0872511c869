package com.sap.b1i.xcl_file;

import com.sap.b1i.utilities.CmdPrompt;
import com.sap.b1i.utilities.PackageLogger;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class represents a pattern for file names. The pattern may contain the
 * character '*' which represents any sub-string with length >= 0 and the
 * character '?' that represents 1 character.
 *
 */
class FilePattern implements FilenameFilter {
	private static Logger logger = PackageLogger.getLogger ("com.sap.b1i.xcl_file", "FileAdapterMsgs");
	private String effectivePattern = null;
	private String workPattern = null;
	private String workDir = null;
	private boolean caseInsensitive = false;

	Pattern filter = null;
	Pattern sequence = null;
	int seqLen;
	int seqPos;
	
	FilePattern(String pattern, String basePath) throws FileAdapterException {
		this(pattern, basePath, false);
	}

	/**
	 * The constructor
	 * 
	 * @param pattern The complete pattern that has to be used to match the file names
	 * @param basePath The base path. This parameter is used to build an absolute path in case the pattern is relative
	 * @param allowMixedCase Whether a leading '[-]' (case-insensitive matching) is accepted
	 * @throws FileAdapterException
	 */
	FilePattern(String pattern, String basePath, boolean allowMixedCase) throws FileAdapterException {
		if (pattern == null || basePath == null) 
			throw new FileAdapterException (1);

		// check if mixed case is allowed and user wants it
		int flagPos = pattern.indexOf("[-]");
		if (flagPos == 0)
		{
			if (!allowMixedCase)
				throw new FileAdapterException (18);
			pattern = pattern.substring (3);
			caseInsensitive = true;
		}
		File fi = null;
		fi = new File (pattern);
		if (fi.isAbsolute())
		{
			effectivePattern =  pattern;
		}
		else
		{
			effectivePattern = basePath + File.separator + pattern;
			fi = new File(effectivePattern);
		}

		if (!fi.isAbsolute())
			throw new FileAdapterException (5, effectivePattern);

		workDir = fi.getParent();		// gets the dir component (/home/user)
		
		if (workDir.indexOf ("?") != -1)
			throw new FileAdapterException (4, workDir);

		if (workDir.indexOf ("*") != -1)
			throw new FileAdapterException (4, workDir);

		if (caseInsensitive)
		{
			String name = effectivePattern.substring (workDir.length()+1);
			name = name.toLowerCase (Locale.ENGLISH);
			effectivePattern = workDir + File.separator + name;
		}
	
		Pattern p1, p2, p3;
		p1 = Pattern.compile("([\\[.$\\^.|+()\\-\\]\\\\])");
		p2 = Pattern.compile("\\*");
		p3 = Pattern.compile("\\?");
		Matcher m = p1.matcher(effectivePattern);

		// first escape (by '\') all special characters that may be part of the pattern string,
		// i.e. all chars except '?' and '*':
		workPattern = m.replaceAll("\\\\$1");
		
		// now change the special meaning of '*' to that one required by java.util.regex; so produce ".*"
		m = p2.matcher(workPattern);
		workPattern = m.replaceAll(".*");

		// now change the special meaning of '?' to that one required by java.util.regex; so produce "."
		m = p3.matcher(workPattern);
		workPattern = m.replaceAll(".");

		filter = Pattern.compile(workPattern);

		// allows at most one contiguous block of '?' and no '*'
		sequence = Pattern.compile("^[^?*]*(\\?*)?[^?*]*$");

		Pattern nonQuestionMarks;
		nonQuestionMarks = Pattern.compile ("([^\\?]*)");			// remove all none '?'
		m = nonQuestionMarks.matcher (effectivePattern);
		String questionMarks = m.replaceAll("");
		seqLen = questionMarks.length();
		seqPos = effectivePattern.indexOf('?');
	}

	/**
	 * This method tests if the supplied file name matches the defined pattern.
	 * Finally, it returns true or false.
	 */
	@Override
	public boolean accept(File dir, String name) {
		if (caseInsensitive)
			name = name.toLowerCase (Locale.ENGLISH);

		String currFile = mkAbsFile (name);

		Matcher ma = filter.matcher(currFile);

		if (ma.matches())  // check the complete file name
			return true ;
		else
			return false ;
	}
		
	/**
	 * This method returns all file names in the current directory that are
	 * matching the defined pattern.
	 */ 
	synchronized String[] getFileList(boolean nullOnMissingDir) throws FileAdapterException {
		if (workDir == null)
			// obviously something is wrong with the supplied path in this case
			throw new FileAdapterException (3);

		File lister = new File(workDir);
		String[] ret = lister.list (this);
		if (ret == null) {
			if (nullOnMissingDir) return null;
			throw new FileAdapterException (2, workDir);
		}
		java.util.Arrays.sort(ret);
		return ret;
	}

	/**
	 * This method signals whether this file-directory combination
	 * currently contains at least 1 file, that is matching the defined pattern.
	 * The result is true or false depending on the directory content.
	 */
	boolean existMatchingFiles() throws FileAdapterException {
		return existMatchingFiles (false);
	}

	/**
	 * This method signals whether this file-directory combination
	 * currently contains at least 1 file, that is matching the defined pattern.
	 * The result is true or false depending on the directory content.
	 */
	boolean existMatchingFiles(boolean nullOnMissingDir) throws FileAdapterException {
		String ret[] = getFileList (nullOnMissingDir);
		if (ret == null) return false;
		if (ret.length > 0)
			return true;
		else
			return false;
	}

	/**
	 * This method retrieves the next possible range name.
	 * It determines first the current name (using <code>getCurrentRangeName</code>)
	 * and calculates then the next name (by incrementation of the sequence-number).
	 * It returns null if the upper limit of the sequence has been reached.
	 */
	synchronized String getNextRangeName() throws FileAdapterException {

		Matcher m = sequence.matcher(effectivePattern);
		if (m.matches() == false)
			throw new FileAdapterException(6, effectivePattern);

		String currName = getCurrentRangeName();

		// now calculate the next possible name
		// returns null if no more name possible
		if (seqLen > 0) {
			if (currName == null) {
				// no currName => we should create startnumber; this is 0
				StringBuffer newName = new StringBuffer(effectivePattern);
				for (int i = 0; i < seqLen; i++)
					newName.setCharAt(seqPos+i, '0');				
				return newName.toString();
			} else {
				// now we extract the sequence-portion from the current name
				String currCnt = currName.substring(seqPos, seqPos+seqLen);
				// next we check whether the currentSeq is 'full'; so contains the maximum value
				boolean exhausted = true;
				for (int i = 0; i < currCnt.length(); i++) {
					if (currCnt.charAt(i) != '9') { exhausted = false; break; }
				}

				if (exhausted) return null; // no further name possible; the seq is exhausted

				// now we can increment the value
				int currInt = 0;
				try { currInt = Integer.parseInt(currCnt); currInt++; } catch(NumberFormatException ex) { return null; }
				String newVal = Integer.toString(currInt);

				// now we copy from left to right and add leading zeros
				StringBuffer newName = new StringBuffer(effectivePattern);
				int j = 0;
				for (int i = 0; i < seqLen; i++) {
					if (newVal.length()+i < seqLen)
						newName.setCharAt(seqPos+i, '0');
					else {
						newName.setCharAt(seqPos+i, newVal.charAt(j++));
					}
				}
				return newName.toString();				
			} // End if (currName)
		} else {
			// this case means that no sequence is defined at all
			if (currName != null) {
				// the single possible name is already in use
				return null;
			}
			return effectivePattern;
		}
	}

	/**
	 * This method retrieves the current range name. It takes all
	 * file-names in the directory that matches with the supplied pattern and
	 * returns the last name of the listing. If the range-name does not exist
	 * for this pattern, it returns null.
	 */
	synchronized String getCurrentRangeName() throws FileAdapterException {
		String[] files = getFileList (true);
		if (files == null || files.length == 0) return null;

		return mkAbsFile (files[files.length-1]);
	}

	/**
	 * This method retrieves the first range name. That means, that it takes all
	 * file-names in the directory that matches with the supplied pattern and
	 * returns the first name of the listing. If no file matches, it returns null;
	 * if the directory does not exist, it raises an exception.
	 */
	String getFirstRangeName() throws FileAdapterException {
		return getNthRangeName (0);
	}

	/**
	 * This method retrieves the <code>n</code>-th range name. That means, that
	 * it takes all file-names in the directory that matches with the supplied
	 * pattern and returns the name on position n. If there is no such name,
	 * it returns null; if the directory does not exist, it raises an exception.
	 */
	synchronized String getNthRangeName(int pos) throws FileAdapterException {
		String[] files = getFileList (false);
		if (files.length == 0) return null;
		if (pos >= files.length) return null;
		return mkAbsFile (files[pos]);
	}

	/**
	 * This method retrieves the effective pattern. This pattern stands for
	 * the pattern, that is fully filled up with the path information.
	 */
	String getEffectivePattern() {
		return effectivePattern;
	}


	/**
	 * This method retrieves the Absolute filename. The name can be relative or
	 * absolute- The parameter <code>checkExist</code> defines if the method
	 * should check, that the supplied filename exists or does not exist in the
	 * file-system.
	 */
	String getAbsoluteFileName(String fileName, boolean checkExist) throws FileAdapterException {
		String retName = fileName;

		File fi = new File(fileName);
		if (fi.isAbsolute()) {
			try { retName = fi.getCanonicalPath(); } catch(Exception ex) { throw new FileAdapterException(ex); }
			if (checkExist == false)
				return retName;
			if (fi.exists())
				return retName;
			return null;
		}

		// fileName has no absolute path ==> we take the workDir as base to add the relativ path
		String newName = workDir + File.separator + fileName;
		fi = new File(newName);
		try { retName = fi.getCanonicalPath(); } catch(Exception ex) { throw new FileAdapterException(ex); }

		// still not an absolute name ==> fileName = '.\..\.\.\..\\/////.\....'
		if (fi.isAbsolute() == false)
			throw new FileAdapterException(10, newName);
		if (!isInsideWorkDir(newName))
			throw new FileAdapterException(10, newName);
		if (checkExist == false)
			return retName;
		if (fi.exists())
			return retName;
		return null;
	}

	/**
	 * This method signals whether the supplied name, once normalized,
	 * lies within the workDir.
	 */
	private boolean isInsideWorkDir(String name) {
		Path base = Paths.get(workDir).normalize();
		return Paths.get(name).normalize().startsWith(base);
	}

	/**
	 * This method returns the workPattern.
	 */
	String getWorkPattern() {
		return workPattern;
	}

	/**
	 * This method returns the workDir.
	 */
	String getWorkDir() {
		return workDir;
	}

	/**
	 * This method creates a complete file name.
	 */
	private String mkAbsFile(String fileName) {
		String sepChar = "";
		if (workDir.endsWith(File.separator) == false)
			sepChar = File.separator;
			
		return workDir + sepChar + fileName;
	}

	/**
	 * This method signals whether this is a pattern that represents 
	 * a single concrete file (without wildcard characters).
	 */
	public boolean isConcreteFilePattern () {
		String pattern = getEffectivePattern();
		if ((pattern != null)
			&& (pattern.indexOf('?')==-1)
			&& (pattern.indexOf('*')==-1))
			return true;
		else return false;
	}

	private static void help() {
		System.out.println("FilePattern Tester, available commands:");
		System.out.println("exit                - exit the Tester");
		System.out.println("basepath <basepath> - sets the supplied base-path");
		System.out.println("apply <pattern>     - applies the supplied pattern and lists the files found");
		System.out.println("current <pattern>   - returns the current file-name according to the supplied pattern found so far");
		System.out.println("next <pattern>      - returns the next possible file-name according to the supplied pattern");
		System.out.println("help                - prints this screen");
	}

	/**
	 * Interactive tester for file patterns.
	 */
	public static void main(String[] args) {
		String basepath = "";
		CmdPrompt prm = new CmdPrompt("FilePattern", "exit");
		help();
		while (prm.prompt()) {
			String cmd = prm.getNextArg();
			if (cmd == null) continue;
			if (cmd.equals("help")) { help(); continue; }
			if (cmd.equals("basepath")) {
				basepath = prm.getNextArg();
				if (basepath == null) {
					basepath = "";
					prm.setPrompt("FilePattern");
					continue;
				}
				prm.setPrompt("FilePattern bp=" + basepath);
				continue;
			}

			if (cmd.equals("apply")) {
				String pattern = prm.getNextArg();
				if (pattern == null) continue;
				try {
					FilePattern fip = new FilePattern(pattern, basepath);
					System.out.println("workPattern: " + fip.getWorkPattern());
					System.out.println("workDir: " + fip.getWorkDir());

					String[] ret = fip.getFileList(false);
					for (int i = 0; i < ret.length; i++) {
						System.out.println (fip.mkAbsFile (ret[i]));
					}
				} catch(FileAdapterException ex) { System.out.println(ex.toString()); }
				continue;
			}

			if (cmd.equals("current")) {
				String pattern = prm.getNextArg();
				if (pattern == null) continue;
				try {
					FilePattern fip = new FilePattern(pattern, basepath);
					System.out.println("workPattern: " + fip.getWorkPattern());
					System.out.println("workDir: " + fip.getWorkDir());
					String ret = fip.getCurrentRangeName();
					System.out.println(ret);
				} catch(FileAdapterException ex) { System.out.println(ex.toString()); }
				continue;
			}

			if (cmd.equals("next")) {
				String pattern = prm.getNextArg();
				if (pattern == null) continue;
				try {
					FilePattern fip = new FilePattern(pattern, basepath);
					System.out.println("workPattern: " + fip.getWorkPattern());
					System.out.println("workDir: " + fip.getWorkDir());
					String ret = fip.getNextRangeName();
					System.out.println(ret);
				} catch(FileAdapterException ex) { System.out.println(ex.toString()); }
				continue;
			}
		}
	}
}
