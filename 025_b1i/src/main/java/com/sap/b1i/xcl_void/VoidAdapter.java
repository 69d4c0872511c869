/*
 * Drains every XML fragment of an incoming SPLT payload and then drops it, so a step can end
 * without sending the data anywhere. afterCreate decides once whether tracing is on. put,
 * mustDestroy, isUsable, redo and undo print trace lines to standard output only when that flag is
 * set. Apart from that flag, the only state kept between calls is the callback, which mustDestroy
 * clears.
 */
package com.sap.b1i.xcl_void;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveSinkInteractionSPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.Xcellerator;
import com.sap.b1i.xcellerator.XcelleratorException;

/**
 * This is a simple adapter for type <code>SPLT</code> that consumes and
 * discards the payload, optionally dumping it to standard output. For
 * reference, see <code>PassiveSinkInteractionSPLT</code>.
 * 
 * @see com.sap.b1i.xcellerator.PassiveSinkInteractionSPLT
 */

public class VoidAdapter implements PassiveSinkInteractionSPLT {
	/**
	 * Held from afterCreate until mustDestroy sets it back to null.
	 */
	private AdapterCallback cb = null;
	/**
	 * Set only in afterCreate, and only when the dumpToStdOut global property is exactly "true"
	 * and the engine is in interactive mode; every trace print in this class checks it.
	 */
	private boolean dumpToStdOut = false;

	/**
	 * @see PassiveSinkInteractionSPLT#put(SPLTAdapterInputStream,IPOStepURI,DBLayer.DBConnection)
	 */
	public void put(SPLTAdapterInputStream callPayload, IPOStepURI cuttUri, DBLayer.DBConnection dbConn)
			throws XcelleratorException {
		// Collects all fragments so they can be printed once the stream is drained; the payload is
		// consumed in full even when tracing is off.
		StringBuffer msg = new StringBuffer();
		int next;

		// read fragments until the stream signals the end (0)
		do {
			next = callPayload.getNextXMLFragment(msg);
		} while (next != 0);

		if (dumpToStdOut) {
			System.out.println("VoidAdapter: Calling PassiveSinkInteractionSPLT.put () ...");
			System.out.println("VoidAdapter: IPO-Step URI: " + cuttUri.getCanonicalURI(true, true));
			System.out.println("VoidAdapter: Dump of data:");
			System.out.println(msg.toString());
		}
	}

	/**
	 * @see PassiveSinkInteractionSPLT#adapterName()
	 */
	public String adapterName() {
		return "VOID";
	}

	/**
	 * @see PassiveSinkInteractionSPLT#afterCreate(AdapterProperties,AdapterProperties,AdapterCallback,String)
	 */
	public void afterCreate(AdapterProperties globalSettings, AdapterProperties instanceSettings,
			AdapterCallback callback, String baseDir) throws XcelleratorException {
		boolean interActive = Xcellerator.inInteractiveMode();
		String stdout = globalSettings.getProperty("dumpToStdOut", "false"); //$NON-NLS-1$
		this.cb = callback;

		// String equals is case-sensitive, so "TRUE" or "True" leaves tracing off, and outside
		// interactive mode the property has no effect.
		if (stdout.equals("true") && interActive)
			dumpToStdOut = true;

		if (dumpToStdOut) {
			System.out.println("VoidAdapter: Constructing instance...");
			System.out.println("VoidAdapter: Global Adapter-Properties: ");
			System.out.println(globalSettings.toString());
			System.out.println("VoidAdapter: Local Adapter-Properties: ");
			System.out.println(instanceSettings.toString());
			System.out.println("VoidAdapter: Base-Dir: ");
			System.out.println(baseDir);
		}
	}

	/**
	 * @see PassiveSinkInteractionSPLT#mustDestroy()
	 */
	public void mustDestroy() throws XcelleratorException {
		if (dumpToStdOut)
			System.out.println("VoidAdapter: Destroying instance ..."); //$NON-NLS-1$
		cb = null;
	}

	/**
	 * @see PassiveSinkInteractionSPLT#isUsable()
	 */
	public boolean isUsable() {
		if (dumpToStdOut)
			System.out.println("VoidAdapter: check usability"); //$NON-NLS-1$

		// Reports true on every call, since there is no connection or resource to lose.
		return true;
	}

	/**
	 * @see PassiveSinkInteractionSPLT#redo(Object)
	 */
	public void redo(Object redoInfo) throws XcelleratorException {
		if (dumpToStdOut)
			System.out.println("VoidAdapter: redo ()"); //$NON-NLS-1$
	}

	/**
	 * @see PassiveSinkInteractionSPLT#undo(Object)
	 */
	public void undo(Object undoInfo) throws XcelleratorException {
		if (dumpToStdOut)
			System.out.println("VoidAdapter: undo ()"); //$NON-NLS-1$
	}

	/**
	 * @see PassiveSinkInteractionSPLT#ping(AdapterProperties,AdapterProperties,String)
	 */
	public PingResult ping(AdapterProperties glbSettings, AdapterProperties instSettings, String baseDir)
			throws XcelleratorException {
		// A default PingResult is returned without contacting anything, as this sink has no
		// endpoint.
		return new PingResult();
	}

    /**
     * @see PassiveSinkInteractionSPLT#getVersion()
     */
    public String getVersion() {
        return "1.0";
    }

    /**
     * @see PassiveSinkInteractionSPLT#isCompatibleTo(java.lang.String)
     */
    public boolean isCompatibleTo(String version) {
        return true;
    }
}
