// Stand-in for the Crystal Reports Java SDK (viewer image cleaner): no served package; called members only.
package com.crystaldecisions.report.web.viewer;

import javax.servlet.ServletContext;

/** The stand-in viewer writes no image files, so there is nothing to clean. */
public class CrystalImageCleaner {
	public static void start(ServletContext ctx, long delay, long maxAge) {
	}

	public static void stop(ServletContext ctx) {
	}
}
