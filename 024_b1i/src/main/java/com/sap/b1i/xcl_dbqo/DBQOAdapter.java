/*
 * Writes an incoming message into one or more database queue streams. afterCreate turns the
 * settings into the queues map, which goes from queue name to a set of stream names. In dynamic
 * mode it only records classicModeQ and leaves the map to be built at put time. put reads the
 * whole payload into a BizProcMessage, copies the message ids, and hands the queue map, instance
 * id and trace id to mPut or mBack. If nothing was queued, put fails unless the message allows an
 * empty result.
 */
package com.sap.b1i.xcl_dbqo;

import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.DBQueue;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.IPOWorkResource;
import com.sap.b1i.xcellerator.PassiveSinkInteractionUPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.UPLTAdapterInputStream;
import com.sap.b1i.xcellerator.XcelleratorException;
import com.sap.b1i.xcellerator.XclMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Logger;

public class DBQOAdapter implements PassiveSinkInteractionUPLT
{
private static Logger logger = 
		PackageLogger.getLogger("com.sap.b1i.xcellerator");

/**
 * Raw TreeMap of queue name to TreeSet of stream names. It is filled only in afterCreate and stays
 * empty in dynamic mode.
 */
private TreeMap queues = new TreeMap ();

/**
 * True only when operation is exactly "put"; any other value sends messages through mBack.
 */
private boolean isPut;
private AdapterCallback cb;
/**
 * Holds the single queue name for every streams setting except "-", which leaves it null and
 * selects list parsing.
 */
private String classicModeQ = null;
private boolean dynamicList = false;


public void put (UPLTAdapterInputStream callPayload, 							
				IPOStepURI currUri,
				DBLayer.DBConnection dbConn)
						throws XcelleratorException
{
String traceID;

ByteArrayOutputStream ostr = new ByteArrayOutputStream ();
try
	{
	
	// a dynamic list takes its streams from the dbq.streams property
	TreeMap currQs = queues;
	// In dynamic mode a new map is built on each call, so the configured queues field is never
	// changed by put.
	if (dynamicList)
		{
		// BUILD ANEW
		String dynamicListS = callPayload.getProperty ("dbq.streams");
		// Streams are split on whitespace and duplicates merge in the TreeSet, so "A B A" becomes
		// {A, B} under classicModeQ.
		if (dynamicListS == null)
			throw (new XcelleratorException 
						(63, currUri.toString ()));
		currQs = new TreeMap ();
		TreeSet currS = new TreeSet ();
		StringTokenizer sList = new StringTokenizer (dynamicListS);
		while (sList.hasMoreElements ())
			{
			String stream = sList.nextToken ();
			currS.add (stream);
			}
		currQs.put (classicModeQ, currS);
		}

	// Chunks are appended until availableNext reports nothing left, so the whole payload is in
	// memory before the message is built.
	while (callPayload.availableNext () > 0) 
		{
		byte buffer[] = new byte [8096];
		int read = callPayload.readData (buffer);
		ostr.write (buffer, 0, read);
		}

	ostr.close ();
	BizProcMessage msg = new BizProcMessage (ostr.toByteArray (),
											callPayload.getPlType ());

	msg.setInitiator (callPayload.getInitiator ());
	
	// Only the two id properties are carried over, and only when present.
	String msgId = callPayload.getProperty ("xcm.msgid");
	if (msgId != null)
		msg.setPrivilegedProperty ("xcm.msgid", msgId);
	
	String usrMsgId = callPayload.getProperty ("xcm.usrmsgid");
	if (usrMsgId != null)
		msg.setPrivilegedProperty ("xcm.usrmsgid", usrMsgId);
	
	XclMessage xcl = new XclMessage (msg, true);
							
	IPOWorkResource wRes = cb.getIPOWorkResource ();
	DBQueue dbq = wRes.getDBQueue ();
	String instId = currUri.getInstID ();
	traceID = callPayload.getProperty ("dbq.traceid");
	// A missing trace id is passed on as an empty string rather than null.
	if (traceID == null) traceID = "";
	
	boolean wasPopulated = false;
	// Both calls report whether any target stream received the message.
	if (isPut)
		wasPopulated = dbq.mPut (currQs, xcl, instId, traceID);
	else
		wasPopulated = dbq.mBack (currQs, xcl, instId, traceID);
	
	// nothing was queued: only accepted if dbq.allowempty is "true"
	if (!wasPopulated)
	{
		String allowEmpty = callPayload.getProperty ("dbq.allowempty");
		// Any value other than exactly "true", like an absent value, fails with code 63.
		if (allowEmpty == null)
		{
			throw (new XcelleratorException 
				(63, currUri.toString ()));
		}
		else if (!allowEmpty.equals ("true"))
		{
			throw (new XcelleratorException 
			(63, currUri.toString ()));
		}
	}
														
	}
catch (BMException ex)
	{
	// Queue and stream errors are both rethrown in the adapter's own exception type.
	throw (new XcelleratorException (ex));
	}
catch (IOException ex)
	{
	throw (new XcelleratorException (ex));	
	}
}


public void afterCreate (AdapterProperties globalSettings, 
						AdapterProperties instanceSettings, 
						AdapterCallback callback, String baseDir)
									throws XcelleratorException
{
cb = callback;

String queue = instanceSettings.getProperty ("queue", "*");
// queue is either a single queue name or, with streams "-",
// a list of "queue stream stream ..." entries separated by '|'
String streams = instanceSettings.getProperty ("streams", "");

// '-' takes queues and streams from the queue setting,
// '*' takes the streams from the message at put time
if (!streams.equals ("-"))
	classicModeQ = queue;
// "*" keeps classicModeQ set and also turns on dynamicList, so neither branch below fills queues.
if (streams.equals ("*"))
	dynamicList = true;
	
String op = instanceSettings.getProperty ("operation", "put");
if (op.equals ("put"))
	isPut = true;
else
	isPut = false;

if (classicModeQ == null)

{
// List mode example: "Q1 S1 S2|Q2 S3|Q1 S4" gives Q1:{S1,S2,S4} and Q2:{S3}. Blank segments are
// skipped, and a queue named with no streams maps to an empty set.
StringTokenizer cQ = new StringTokenizer (queue, "|");
while (cQ.hasMoreElements ())
	{
	String currQS = cQ.nextToken ();
	StringTokenizer cS = new StringTokenizer (currQS);
	if (!cS.hasMoreElements ()) continue;
	
	String currQ = cS.nextToken ();
	TreeSet streamList = (TreeSet) queues.get (currQ);
	if (streamList == null) streamList = new TreeSet ();
	
	while (cS.hasMoreElements ())
		{
		streamList.add (cS.nextToken ());
		}
	queues.put (currQ, streamList);
	}
}
else if (!dynamicList)
{
	// Classic mode example: queue "Q" with streams "A B" gives {Q:{A,B}}; the default "" gives Q
	// an empty set.
	TreeSet streamList = new TreeSet ();
	if (!dynamicList)
	{
		StringTokenizer sList = new StringTokenizer (streams);
		while (sList.hasMoreElements ())
		{
			streamList.add (sList.nextToken ());
		}
	}
	queues.put (queue, streamList);
}
}


public void mustDestroy () throws XcelleratorException
{
}

public boolean isUsable ()
{
return (true);
}

public void redo (Object redoInfo) throws XcelleratorException
{
}

public void undo (Object undoInfo) throws XcelleratorException
{
}

public PingResult ping (AdapterProperties glbSettings,
				  		AdapterProperties instSettings,
				  		String baseDir) 
				  		throws XcelleratorException
{
// Returns a default result without touching the database.
return (new PingResult ());
}

public String adapterName ()
{
return ("DBQO");
}

public String getVersion ()
{
return ("1.1.0");
}

public boolean isCompatibleTo (String version)
{
return (true);
}
}
