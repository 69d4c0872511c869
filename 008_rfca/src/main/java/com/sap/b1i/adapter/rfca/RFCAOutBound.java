package com.sap.b1i.adapter.rfca;

import com.sap.b1i.adapter.rfca.bapi.B1IRFCException;
import com.sap.b1i.adapter.rfca.bapi.BORepository;
import com.sap.b1i.adapter.rfca.bapi.MetadataException;
import com.sap.b1i.adapter.rfca.rfm.RFMRepository;
import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.conn.jco.JCoException;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * Helper classs to process the outbound-calls from the adapter. Currently we support two calls, both of them creating XML list documents:
 * <pre>
 * 	calling createBapiSetListXML will give you an XML document showing you the BAPIs for a certain business obect
 *  calling  createRFMSetListXML will give you an XML document showing you the RemoteFunction modules
 * </pre>
 * 
 */

public class RFCAOutBound { 
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.adapter.rfca", "RFCAAdapterMsg");

	/**
	 * Generates an XML document that contains information about the BAPIs for a certain business object.
	 * 
	 * @param bor the repo object that contains cached information
	 * @param rfca  instance of this RFCAdapter to use the SAP API
	 * @param objTyp business object request for
	 * @param verb method (BAPI) type
	 * @param rel release of method (BAPI)
	 * @return the XML document as a String
	 * @throws MetadataException 
	 * @throws B1IRFCException 
	 * @throws JCoException 
	 * 
	 */

	
	public String createBapiSetListXML(BORepository bor, RFCAadapter rfca, String objTyp, String verb, String rel) throws MetadataException, B1IRFCException, JCoException {
		
		// Must run first: this call reloads the repository's cache, so the object names and the
		// sorted keys read below come from the same reload.
		String abapNames[] = bor.getBAPIInterfaceNames(rfca, objTyp, verb, rel);
		String names[] = bor.getObjectNames(); 
		// Only the sysRelease attribute shows "*" for a null release; the query above already ran
		// with the null value.
		if (rel == null) rel = "*";
		// Sorted distinct business object names; each becomes one objectName element, so typeCount
		// is the number of distinct objects, not BAPIs.
		Comparable clist[] = bor.getAbapByObjectNames();
		String outXML = "<xci:bapi-functionList xsi:schemaLocation=\"urn:com.sap.b1i.adapter:rfc RFCA_O.xsd\"" +
		      " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" +
		      " xmlns:xci=\"urn:com.sap.b1i.adapter:rfc\"" +
			  " objectType=\"" + ExpandEntities.expandEntities(objTyp) + "\"" +
			  " actionVerb=\"" + ExpandEntities.expandEntities(verb) + "\"" +
			  " sysRelease=\"" + ExpandEntities.expandEntities(rel) + "\"" +
			  " typeCount = \"" + clist.length + "\"" +
			  " nameCount = \"" + names.length + "\">";

		for (int i = 0; i < clist.length; i++) {
			
			outXML += "<objectName name=\"" + ExpandEntities.expandEntities(""+clist[i]) + "\">";

			// names and abapNames share row indexes, so index j pairs an object with its BAPI
			// function module; nested scan costs objects times rows.
			for (int j = 0; j < names.length; j++) {
				// compareTo needs an exact match, so an object appears with every row whose object
				// name equals it.
				if (clist[i].compareTo(names[j]) == 0) 
					outXML += "<bapiName description=\"des\" name=\"" + ExpandEntities.expandEntities(abapNames[j]) + "\"/>"; 
			}
			outXML += "</objectName>";
		}
		outXML += "</xci:bapi-functionList>";
		debug(Level.INFO, outXML);
		return outXML;
	}
	
	/*
	 * Generates an XML document that contains information about the RFMs for a certain set of filters.
	 * 
	 * @param rfmRepo reference to cached repository-data 
	 * @param rfca  instance of this RFCAdapter to use the SAP API  
	 * @param funcName filter for function name
	 * @param funcGroup  filter for function group
	 * @param lang language
	 * @return the XML document as a String
	 * @throws JCoException
	 * 
	 */

	public String createRFMSetListXML(RFMRepository rfmRepo, RFCAadapter rfca, String funcName, String funcGroup, String lang) throws JCoException {
		
		// Reloads the RFM cache; the group names and descriptions read next are assumed to be
		// row-aligned with rfcnames.
		String rfcnames[] = rfmRepo.getRFMNames(rfca, funcName, funcGroup, lang);
		String grouplist[] = rfmRepo.getRFMGroupNames();
		String desc[] = rfmRepo.getRFMDescriptions();
		String outXML = null;
		
		
		// Distinct function groups; each becomes one functionGroup element holding every function
		// whose group matches.
		Comparable clist[] = rfmRepo.getRFMByGroupNames();
		outXML = "<xci:rfm-functionList xsi:schemaLocation=\"urn:com.sap.b1i.adapter:rfc RFCA_O.xsd\"" +
		         " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" +
		         " xmlns:xci=\"urn:com.sap.b1i.adapter:rfc\"" +
		         " functionName=\"" +ExpandEntities.expandEntities(funcName) + "\"" +
		         " functionGroup=\"" + ExpandEntities.expandEntities(funcGroup) + "\"" +
		         " language=\"" + ExpandEntities.expandEntities(lang) + "\"" +
		         " groupCount = \"" + clist.length + "\"" +
		         " nameCount= \"" + rfcnames.length + "\">";

		for (int i = 0; i < clist.length; i++) {
			
			outXML += "<functionGroup name=\"";
			outXML += ExpandEntities.expandEntities(""+clist[i]) + "\">";

			for (int j = 0; j < grouplist.length; j++) {
				// desc, grouplist and rfcnames are indexed by the same row j.
				if (clist[i].compareTo(grouplist[j]) == 0) 
					outXML += "<function description=\"" + ExpandEntities.expandEntities (desc[j]) + "\" name=\"" + ExpandEntities.expandEntities(rfcnames[j]) + "\"/>"; 
			}
			outXML += "</functionGroup>";
		}
		outXML += "</xci:rfm-functionList>";
		debug(Level.INFO, outXML);
		return outXML;
	}	

		
	
	/**
	 * Hook for extended diagnostical information; currently does nothing.
	 * @param level log level
	 * @param msg message
	 */
	public void debug(Level level, String msg) {
	}
}
