/*
 * Builds the library's display version once and caches it: LIB_VERS, followed by the package's
 * manifest implementation title in parentheses, or "<n/a>" when none is found, for example "4.2.12
 * (<n/a>)". getRMIVersion returns only the constant.
 */
package com.sap.b1i.adapter.dia;

public class Version
{
	public static final String
		LIB_VERS="4.2.12";

	private static final String
		archive="com.sap.b1i.adapter.dia";

	private static String
		version=null;

	static
	String getVersion()
	{
		if( version==null )
		{
			String
				tStamp="<n/a>";

			Package
				pkg=Package.getPackage( archive );
			if( pkg!=null && pkg.getImplementationTitle()!=null )
				tStamp=pkg.getImplementationTitle();

			version=LIB_VERS+" ("+tStamp+")";
		}
		return version;
	}

	public static String getRMIVersion()
	{
		return LIB_VERS;
	}
	
	public static void main( String[] args )
	{
		System.out.println( "B1DI, "+getVersion() );
	}

}
