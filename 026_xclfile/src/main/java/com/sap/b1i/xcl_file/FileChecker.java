/*
 * Finds deployed file-input steps whose configured file pattern currently matches existing files.
 * The constructor resolves the base directory once from global settings. availableInput then
 * resolves each step's pattern against it through FilePattern. It returns the matching
 * configurations in enumeration order, capped at maxCount. main only prints path details for a
 * fixed path.
 */
package com.sap.b1i.xcl_file;

import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.AppDeployment;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.InputChecker;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.File;
import java.util.Vector;

/**
 * Checks the deployed FILI steps for existing input files.
 */
class FileChecker implements InputChecker {
  private String basePath;
	
  /**
   * Constructor gets needed basePath from global settings.
   * @param globalSettings
   */
  FileChecker(AdapterProperties globalSettings) {
  	String baseDir = globalSettings.getBaseDir();
		basePath = globalSettings.getProperty("basePath", "");
		// A leading "$LIBDIR" is replaced by the settings' base directory, so "$LIBDIR/in" with
		// base "/opt/b" becomes "/opt/b/in".
		if (basePath.startsWith("$LIBDIR")) {
		  String rest = basePath.substring("$LIBDIR".length());
		  basePath = baseDir + rest;
		}
		// An empty path falls back to the temp directory with one trailing separator removed, so
		// "/tmp/" becomes "/tmp".
		if (basePath.length() == 0) {
		  basePath = System.getProperty("java.io.tmpdir");
		  if (basePath.endsWith(File.separator)) basePath = basePath.substring(0, basePath.length() - 1);
		}
  }
	
  /**
   * Enumerates concerning Ipos, constructs FilePattern for each of them, asks
   * FilePattern for existence of input files and add Ipo to result vector 
   * if yes
   */
  public AdapterProperties[] availableInput(int maxCount)
    throws XcelleratorException {
    Vector matchingCfgs = new Vector();
    String[] ipoSteps = AppDeployment.enumIPOSteps();

    for (int i = 0; i < ipoSteps.length; i++) {
      // The "#Ip" suffix forms the URI whose configuration is looked up for each step.
      String curr = ipoSteps[i] + "#Ip";
      IPOStepURI uri = new IPOStepURI(curr);
      AdapterProperties cfg = AppDeployment.getCfgPropsByIPOStepUri(uri);
      if (cfg.getAdapter().equals("FILI")) {
        String filePattern = cfg.getProperty("filePattern");
        FilePattern fip = new FilePattern(filePattern, basePath, true);
        if (fip.existMatchingFiles(true)) {
          matchingCfgs.add(cfg);
          // The size check comes after the add, so one match is still returned when maxCount is
          // zero or negative.
          if (matchingCfgs.size() >= maxCount) {
            break;
          }
        }
      }
    }
    // The empty array only fixes the element type, and toArray allocates one sized to the matches.
    AdapterProperties[] ret = new AdapterProperties[0];
    return (AdapterProperties[])matchingCfgs.toArray(ret);
  }

  public static void main(String[] args) {
    File fi = new File("c:\\b1igui\\*");
    System.out.println(fi.getAbsolutePath());
    System.out.println(fi.isAbsolute());
    System.out.println(fi.getParent());
    System.out.println(fi.getParentFile());
    String[] names = fi.list();
    if (names != null) {
      for (int i = 0; i < names.length; i++) {
        System.out.println(names[i]);
      }
    }

  }

}
