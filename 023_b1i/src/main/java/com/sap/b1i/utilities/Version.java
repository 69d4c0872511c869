package com.sap.b1i.utilities;

/** Delivers some version information.
 */
public class Version{

	private final static int MAJOR = 0;
	private final static int MINOR = 32;
	private final static int FIXLEVEL = 0;
	private final static String archive="com.sap.b1i.utilities";

	private static String timestamp=null;
	private static String version = null;
	
	/**
	 * Returns the major version number of the B1i Utilities. 
	 * @return int The major release number of B1i Utils
	 */
	public static int getMajor() {
		return MAJOR;
	}

	/**
	 * Returns the minor version number of the B1i Utilities. 
	 * @return int The minor release number of B1i Utils
	 */
	public static int getMinor() {
		return MINOR;
	}

	/**
	 * Returns the Fixlevel number of the B1i Utilities. 
	 * @return int The fixlevel of B1i Utils
	 */
	public static int getFixlevel() {
		return FIXLEVEL;
	}

	/**
	 * Returns the Timestamp of B1i Utilities. 
	 * @return String The timestamp of B1i Utils
	 */
	public static String getTimeStamp(){
		if(timestamp == null){
			Package pkg = Package.getPackage(archive);
			if(pkg != null){
				timestamp=pkg.getImplementationTitle();
			}
			if(timestamp == null){
				timestamp="<n/a>";
			}
		}
		return timestamp;
	}

	/**
	 * Returns the version of B1i Utilities. 
	 * @return String The version number of B1i Utils
	 */
	public static String getVersion(){
		if(version == null){
			version="" + MAJOR + "." + MINOR + "." + FIXLEVEL + " ("+getTimeStamp()+")";
		}
		return version;
	}

	/**
	 * Compatibility check; currently no checks are done.
	 * @return String[][] in case of Incompatibilities<[MismatchDescription, Severity(W-warning, E-Error), MismatchedPackage]>, here always null
  	 */
	public static String[][] checkCompatibility(){
		return null;
	}

	/** Test main.
	 * @param		args the command line arguments
	 */
	public static void main(String args[]){
		System.out.println("B1iUtilities, " + getVersion());
	}
}
