package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.InternalCommandProvider;
import com.sap.b1i.utilities.PackageLogger;

import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An internal class used for handling special hidden commands.
 */
class InternalCommands implements InternalCommandProvider {
	/**
	 * The logger used for this class.
	 */
	private static Logger logger = PackageLogger.getLogger(
			"com.sap.b1i.xcellerator", "XcelleratorMsgs");

	/**
	 * Handle an internal command. Returns false for unknown commands or
	 * malformed arguments.
	 */
	public boolean handleCmd(final String command, final String arguments)
			throws Throwable {
		if (logger.isLoggable(Level.CONFIG)) {
			logger.log(Level.CONFIG, "135", command + "|" + arguments);
		}
		if (command.equals("hardex")) {
			throw new XcelleratorException(0, arguments);
		}
		if (command.equals("softex")) {
			throw new RejectedException(0, RejectedException.RETRYLATER, arguments);
		}
		if (!command.equals("ipoactivate")) {
			return false;
		}
		// arguments: <ipostep> <period>
		String ipostep = null;
		String periodS = null;
		final StringTokenizer stk = new StringTokenizer(arguments);
		if (stk.hasMoreElements()) {
			ipostep = stk.nextToken();
		}
		if (stk.hasMoreElements()) {
			periodS = stk.nextToken();
		}
		if ((ipostep == null) || (periodS == null)) {
			return false;
		}

		try {
			final int period = Integer.parseInt(periodS);
			OnerSequenceTracker.ipoactivate(ipostep, period, 0);
			return true;
		} catch (final NumberFormatException nfex) {
			return false;
		}
	}
}
