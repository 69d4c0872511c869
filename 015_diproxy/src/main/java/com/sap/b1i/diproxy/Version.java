/*
 * Builds a version string once from a fixed library number and the package's implementation title,
 * and main prints it.
 */
package com.sap.b1i.diproxy;

public class Version
{
	private static final String LIB_VERS	= "2.2.22";
	private static final String archive		= "com.sap.b1i.diproxy";

	private static String version			= null;

	public static String getVersion()
	{
		if(version == null)
		{
			String tStamp="<n/a>";

			Package pkg = Package.getPackage(archive);
			if(pkg != null && pkg.getImplementationTitle() != null) 
			{
				tStamp = pkg.getImplementationTitle();
			}

			// Without a package or title this yields "2.2.22 (<n/a>)".
			version = LIB_VERS + " (" + tStamp + ")" ;
		}
		
		return version;
	}
	
	public static void main(String[] args)
	{
		System.out.println("B1iP DI Proxy, " + Version.getVersion());
	}
}
