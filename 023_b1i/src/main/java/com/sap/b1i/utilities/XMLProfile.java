/*
 * Selects one of two fixed sets of JAXP factory classes, the SAP engine ones or the JRE-internal
 * Xerces/Xalan ones, creates factories from them by class name and applies the attributes,
 * features and properties stored for that set. The static initializer first decides whether the
 * JRE-internal XML is usable and then fills the four shared GenericProfile tables. Each instance
 * fixes its effective profile once, in its constructor, from the requested profile, the
 * process-wide allowBest switch and hasJREXML. The factory methods pick a table by that profile
 * and walk its entries with GenericProfile's per-thread iterator, skipping '*' names unless
 * validating.
 */
package com.sap.b1i.utilities;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;

import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * Supply configured factories
 *
 */
public class XMLProfile {
	
	/**
	 * NONE also marks allowBest as not yet set and is what determineEffectiveProfile returns for a
	 * profile it cannot use.
	 */
	public static final int NONE = -1;
	public static final int BEST = 0;
	public static final int JREXML = 1;
	public static final int SAPXML = 2;
	
	private int effectiveProfile;
	
	// NONE: not yet set up; BEST: JRE XML not allowed; JREXML: JRE XML allowed
	private static volatile int allowBest = NONE;
	/**
	 * Starts true and is only ever cleared by the static initializer, which runs once per class
	 * loading.
	 */
	private static boolean hasJREXML = true;
	
	// we need a way to find out what Xerces version (if any) is loaded
	// by default. Trying to load specific classes is not really 
	// exact, but at least easy...
	static {
		// A 1.4 runtime is treated as having no usable built-in XML, so the class probe below is
		// skipped.
		String jre = System.getProperty("java.version");
		if (jre.startsWith("1.4")) {
			// no default XML with 1.4
			hasJREXML = false;
		}
		if (hasJREXML) {
			try {
				// If the Apache Xerces class loads, the JRE-internal XML is treated as
				// unavailable. A ClassNotFoundException keeps the flag, and any Error while
				// loading clears it.
				Class cl = Class.forName("org.apache.xerces.impl.Version");
				if (cl != null) hasJREXML = false;
			} catch (ClassNotFoundException cnfe) {
			} catch (Error e) {
				hasJREXML = false;
			}
		}
		// These calls fill the static profile fields declared further down. Those fields must stay
		// without initializers, because an initializer placed after this block runs later and
		// would overwrite the tables.
		sapxml();
		jrexml();
	}
	
	/**
	 * Holds two factory class names and two attribute sets keyed by name. The first set serves
	 * DocumentBuilderFactory or TransformerFactory, the second SAXParserFactory and SAXParser. A
	 * TreeMap makes entries come back sorted by name, not in insertion order.
	 */
	private static class GenericProfile {
		// single Factory setup for any (currently known) actual factory
		private class AttribNode {
			String name;
			String type;
			String value;
			boolean isFeature;

			AttribNode(String name, String type, String value, boolean isFeature) {
				this.name = name;
				this.type = type;
				this.value = value;
				this.isFeature = isFeature;
			}
			public String toString() {
				StringBuffer res = new StringBuffer("(AttribNode:\n");
				res.append("name: "); res.append(name);
				res.append(", Type: "); res.append(type);
				res.append(", Value: "); res.append(value);
				res.append(", isFeature: "+isFeature);
				res.append("\nAttribNode)\n");
				return res.toString();
			}
		}
		
		/**
		 * Instances are static and shared by every XMLProfile, so each thread keeps its own
		 * iterator. getNextNode returns null in a thread that has not called getFirstNode.
		 */
		private ThreadLocal it = new ThreadLocal(); // the profiles are shared: each thread walks its own set
		
		private String factory1;
		private String factory2;
		private TreeMap attributes1 = new TreeMap();
		private TreeMap attributes2 = new TreeMap();
		
		GenericProfile(String factory1, String factory2) {
			this.factory1 = factory1;
			this.factory2 = factory2;
		}
		
		synchronized AttribNode getAttribute(boolean firstSet, String name) {
			if (firstSet)
				return (AttribNode)attributes1.get(name);
			else
				return (AttribNode)attributes2.get(name);
		}
		
		/**
		 * The first entry for a name wins. A duplicate name in the same set is rejected with
		 * false, but the same name may appear once in each set.
		 */
		synchronized boolean addAttribute(boolean firstSet, String name, String type, String value, boolean isFeature) {
			AttribNode currNode = getAttribute(firstSet, name);
			
			if (currNode != null) return false;
			currNode = new AttribNode(name, type, value, isFeature);
			if (firstSet)
				attributes1.put(name, currNode);
			else
				attributes2.put(name, currNode);
			return true;
		}
		
		synchronized AttribNode getFirstNode(boolean firstSet) {
			Collection col;
			
			if (firstSet)
				col = attributes1.values();
			else
				col = attributes2.values();
			// Replaces this thread's iterator, so a nested walk in the same thread, such as
			// toString during a factory loop, resets the outer one. The TreeMap iterator is
			// fail-fast, so attributes added after setup would break walks already in progress.
			it.set(col.iterator());
			return getNextNode();
		}
		
		synchronized AttribNode getNextNode() {
			Iterator curr = (Iterator)it.get();
			if (curr == null) return null;
			if (!curr.hasNext()) return null;
			return (AttribNode)(curr.next());
		}
		
		String getFactory(boolean firstSet) {
			if (firstSet)
				return factory1;
			else
				return factory2;
		}
		public synchronized String toString() {
			StringBuffer res = new StringBuffer("(GenericProfile:");
			res.append("\nFactory1: "); res.append(factory1);
			res.append("\nFactory2: "); res.append(factory2);
			res.append("\nAttributes1\n");
			for (AttribNode curr = getFirstNode(true); curr != null ; curr = getNextNode()) {
				res.append(curr.toString());
			}
			res.append("\nFeatures2\n");
			for (AttribNode curr = getFirstNode(false); curr != null ; curr = getNextNode()) {
				res.append(curr.toString());
			}
			res.append("GenericProfile)\n");
			return res.toString();
		}

	}
	
	/**
	 * constructor that allows determining the effective profile used
	 * @param profile to use 
	 * @throws UtilException 
	 */
	public XMLProfile(int profile) throws UtilException
	{
		// Example: with allowBest still NONE and hasJREXML true, BEST becomes JREXML. Once
		// willAllowBest(false) has run, BEST becomes SAPXML.
		if (profile == BEST) {
			if (allowBest==BEST || !hasJREXML) {
				effectiveProfile = SAPXML;
			}
			else {
				effectiveProfile = JREXML;
			}
		}
		else if (profile == JREXML) {
			// A forbidden JRE XML is reported with code 35 before an unavailable one is reported
			// with code 34.
			if (allowBest == BEST) {
				throw new UtilException(35);
			}
			if (!hasJREXML) {
				throw new UtilException(34);
			}
			effectiveProfile = JREXML;			
		}
		else if (profile == SAPXML) {
			effectiveProfile = SAPXML;			
		}
		else
			throw new UtilException(33,
									"profile=" + profile);	
	}
	

	// no parameter version always uses BEST....
	public XMLProfile()
	{
		// Same choice as the BEST branch of the other constructor, but it cannot throw.
		if (allowBest==BEST || !hasJREXML) {
			effectiveProfile = SAPXML;
		}
		else {
			effectiveProfile = JREXML;
		}
	}

	/**
	* set whether the JRE XML implementation may be used for profile BEST
	* 
	* may only be called once
	*/
	public static synchronized void willAllowBest(boolean allow) throws UtilException
	{
		// A second call throws even if it passes the same value. Instances built earlier keep the
		// profile they already chose.
		if (allowBest != NONE) {
			throw new UtilException(36);
		}
		if (allow) allowBest = JREXML;
		else allowBest = BEST;
	}
	
	/** 
	 * check if JREXML can be used
	 * 
	 * @return true if the JRE XML implementation is allowed and available
	 */
	public static synchronized boolean jreXmlIsPossible()
	{
		// An unset switch (NONE) counts as allowed, so the result then depends only on hasJREXML.
		if (allowBest==BEST) return false;
		if (hasJREXML) return true;
		return false;
	}
	

	/**
	 * check if we can safely reuse a transformer without reassigning a stylesheet
	 * 
	 * @return true for the JREXML profile
	 */
	public boolean transformerIsReusable()
	{
		// Depends only on the profile fixed at construction, not on the current allowBest value.
		if (effectiveProfile == JREXML) return true;
		return false;
	}	
	
	/**
	 * @return effective profile
	 */
	public int getEffectiveProfile()
	{
		return effectiveProfile;
	}
	
	/**
	 * static to determine the effective profile for a specific configuration
	 * @param requestedProfile the requested profile
	 * @return the effective profile, or NONE if it cannot be used
	 */
	public static int determineEffectiveProfile(int requestedProfile)
	{
		// Follows the constructor's rules but returns NONE instead of throwing. For example, an
		// unknown code such as 5 gives NONE.
		int retProfile = NONE;
		if (requestedProfile == BEST) {
			if (allowBest==BEST || !hasJREXML) {
				retProfile = SAPXML;
			}
			else {
				retProfile = JREXML;
			}
		}
		else if (requestedProfile == JREXML) {
			if (allowBest == BEST) {
				return NONE;
			}
			if (!hasJREXML) {
				return NONE;
			}
			retProfile = JREXML;			
		}
		else if (requestedProfile == SAPXML) {
			retProfile = SAPXML;			
		}
		else return NONE;
		return retProfile;	
	}
	
	
	
	/*
	 *  
	 * Define the profiles here. This may be replaced by some other source,
	 * as config settings, but can stay identical for B1i XML use 
	 * 
	 */
	
	
	// used for SAP JAXP implementations
	private static void sapxml()
	{
		GenericProfile prof1 = 
			new GenericProfile("com.sap.engine.lib.jaxp.DocumentBuilderFactoryImpl",
					"com.sap.engine.lib.jaxp.SAXParserFactoryImpl"); 
		// The leading '*' makes this entry apply only when validating. With isFeature false it is
		// set on the DocumentBuilderFactory through setAttribute.
		prof1.addAttribute(true, "*http://sap.com/xml/schema-awareness", "Boolean", "true", false);
		prof1.addAttribute(false, "*http://apache.org/xml/features/validation/schema", "Boolean", "true", true);

		SapXmlProfile = prof1;
			
		GenericProfile prof2 = 
			new GenericProfile("com.sap.engine.lib.jaxp.TransformerFactoryImpl", 
					"");
		SapXslProfile = prof2;
	}
	private static GenericProfile SapXmlProfile;
	private static GenericProfile SapXslProfile;

	// this used for JRE xerces implementation
	private static void jrexml()
	{
		GenericProfile prof1 = 
			new GenericProfile("com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl",
					"com.sun.org.apache.xerces.internal.jaxp.SAXParserFactoryImpl"); 
		// Applied with or without validation, since it has no '*'. It is an Integer attribute on
		// the DocumentBuilderFactory and, through applySAXProperties, a SAXParser property.
		prof1.addAttribute(true, NamespaceURN.INBUFFERSIZE, "Integer", "8192", false);
		prof1.addAttribute(false, NamespaceURN.INBUFFERSIZE, "Integer", "8192", false);
		// getDocumentBuilderFactory does not check isFeature, so first-set entries like this one
		// are also passed to setAttribute when validating.
		prof1.addAttribute(true, "*http://xml.org/sax/features/validation", "Boolean", "true", true);
		prof1.addAttribute(false, "*http://xml.org/sax/features/validation", "Boolean", "true", true);
		prof1.addAttribute(true, "*http://apache.org/xml/features/validation/schema", "Boolean", "true", true);	
		prof1.addAttribute(false, "*http://apache.org/xml/features/validation/schema", "Boolean", "true", true);	
		
		JreXmlProfile = prof1;
			
		GenericProfile prof2 = 
			new GenericProfile("com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl", 
					"");
		JreXslProfile = prof2;
	}
	private static GenericProfile JreXmlProfile;
	private static GenericProfile JreXslProfile;

	
	
	/**
	 * Creates the factory reflectively, which needs an accessible no-argument constructor. Each of
	 * the three checked failures is wrapped as code 19.
	 */
	private Object getInstanceOf(String className) throws UtilException {
		Object obj;
		try {
			Class cl = Class.forName(className);
			obj = cl.newInstance();
		} catch (ClassNotFoundException ex) {
			throw new UtilException(19, ex);
		} catch (IllegalAccessException ex) {
			throw new UtilException(19, ex);
		} catch (InstantiationException ex) {
			throw new UtilException(19, ex);
		}
		return obj;
	}
	
	/**
	 * "Nullstring" yields a null value, and an unknown type throws code 20. A bad number throws
	 * NumberFormatException, which the callers' IllegalArgumentException handlers report as code
	 * 21 with the entry name.
	 */
	private Object getObjOf(String type, String value) throws UtilException {
		Object ret = null;
		if (type.equals("String")) ret = new String(value);
		else if (type.equals("Nullstring")) ret = null;
		else if (type.equals("Integer")) ret = new Integer(value);
		else if (type.equals("Boolean")) ret = new Boolean(value);
		else if (type.equals("Long")) ret = new Long(value);
		else {
			throw new UtilException(20, type);
		}
		
		return ret;
	}
	/**
	 *  create a DocumentBuilderFactory
	 * @param shouldValidate true if we want to validate
	 * @return the factory
	 */
	public DocumentBuilderFactory	
	getDocumentBuilderFactory(boolean shouldValidate) throws UtilException {
		GenericProfile prof;
		if (effectiveProfile == SAPXML)
			prof = SapXmlProfile;
		else
			prof = JreXmlProfile;
		DocumentBuilderFactory bldFac = null;
		Object obj;
		// The first set of the XML profile holds the DocumentBuilderFactory class and its
		// attributes.
		bldFac = (DocumentBuilderFactory)getInstanceOf(prof.getFactory(true));
		if (shouldValidate) bldFac.setValidating(true);
		// now process the attributes; names starting with '*' apply only when validating
		GenericProfile.AttribNode node = prof.getFirstNode(true);
		String tmp;
		try {
			while (node != null) {
				tmp = node.name;
				if (tmp.startsWith("*")) {
					if (!shouldValidate) {
						// Each skipping branch must advance node itself, otherwise the loop would
						// never end.
						node = prof.getNextNode();	// another!
						continue;
					}
					tmp = tmp.substring(1);
				}
				obj = getObjOf(node.type, node.value);
				bldFac.setAttribute(tmp, obj);
				node = prof.getNextNode();	// another!
			}
		} catch (IllegalArgumentException ex) {
			// node cannot be null here, because every throwing call sits inside the loop body.
			throw new UtilException(21, 
					"profile=" + effectiveProfile + "; " + node.name + "\n" + ex.toString());
		} catch (FactoryConfigurationError ex) {
			throw new UtilException(21,
					"profile=" + effectiveProfile + "; " + node.name + "\n" + ex.toString());
		}
		return bldFac;
	}
	
	/**
	 *  apply the settings to an existing SAXParser instance
	 *
	 * @param parser the parser
	 */
	
	public void
	applySAXProperties(SAXParser parser) throws UtilException {
		GenericProfile prof;
		if (effectiveProfile == SAPXML)
			prof = SapXmlProfile;
		else
			prof = JreXmlProfile;
		// Validation is read from the already-built parser, so '*' entries follow how its factory
		// was configured.
		boolean shouldValidate = parser.isValidating();
		Object obj;
		// now process the properties
		GenericProfile.AttribNode node = prof.getFirstNode(false);
		String tmp;
		try {
			while (node != null) {
				// Features were already applied by getSAXParserFactory, so only property entries
				// from the second set are set here.
				if (node.isFeature) {
					node = prof.getNextNode();	// another!
					continue;				
				}
				tmp = node.name;
				if (tmp.startsWith("*")) {
					if (!shouldValidate) {
						node = prof.getNextNode();	// another!
						continue;
					}
					tmp = tmp.substring(1);
				}
				obj = getObjOf(node.type, node.value);
				parser.setProperty(tmp, obj);
				node = prof.getNextNode();	// another!
			}
		} catch (IllegalArgumentException ex) {
			throw new UtilException(21, 
					"profile=" + effectiveProfile + "; " + node.name + "\n" + ex.toString());
		} catch (FactoryConfigurationError ex) {
			throw new UtilException(21, 
					"profile=" + effectiveProfile + "; " + node.name + "\n" + ex.toString());
		} catch (SAXNotRecognizedException ex) {
			throw new UtilException(21,
					"profile=" + effectiveProfile + "; " + node.name + "\n" + ex.toString());
		} catch (SAXNotSupportedException ex) {
			throw new UtilException(21,
					"profile=" + effectiveProfile + "; " + node.name + "\n" + ex.toString());
		}
		return;
	}

	/**
	 *  create a SAXParserFactory
	 * @param shouldValidate true if we want to validate
	 * @return the factory
	 */
	public SAXParserFactory	
	getSAXParserFactory(boolean shouldValidate) throws UtilException {
		GenericProfile prof;
		if (effectiveProfile == SAPXML)
			prof = SapXmlProfile;
		else
			prof = JreXmlProfile;
		SAXParserFactory saxFac = null;
		// The second factory name is the SAXParserFactory class.
		saxFac = (SAXParserFactory)getInstanceOf(prof.getFactory(false));
		if (shouldValidate) saxFac.setValidating(true);
		// now process the features
		GenericProfile.AttribNode node = prof.getFirstNode(false);
		String tmp;
		try {
			while (node != null) {
				// Only feature entries are handled here; property entries wait for
				// applySAXProperties on the created parser.
				if (!node.isFeature) {
					node = prof.getNextNode();	// another!
					continue;				
				}
				tmp = node.name;
				if (tmp.startsWith("*")) {
					if (!shouldValidate) {
						node = prof.getNextNode();	// another!
						continue;
					}
					tmp = tmp.substring(1);
				}
				// Only "true", ignoring case, turns a feature on; any other text turns it off
				// without an error.
				Boolean flag = new Boolean(node.value);
				saxFac.setFeature(tmp, (flag).booleanValue());
				node = prof.getNextNode();	// another!
			}
		} catch (ParserConfigurationException ex) {
			// SAX feature failures use code 22, while attribute and property failures use code 21.
			throw new UtilException(22, 
					"profile=" + effectiveProfile + "; " + node.name + "\n" + ex.toString());
		} catch (SAXNotRecognizedException ex) {
			throw new UtilException(22, 
					"profile=" + effectiveProfile + "; " + node.name + "\n" + ex.toString());
		} catch (SAXNotSupportedException ex) {
			throw new UtilException(22, 
					"profile=" + effectiveProfile + "; " + node.name + "\n" + ex.toString());
		} catch (FactoryConfigurationError ex) {
			throw new UtilException(22, 
					"profile=" + effectiveProfile + "; " + node.name + "\n" + ex.toString());
		}
		return saxFac;
	}

	/**
	 *  create a TransformerFactory
	 * @return the factory
	 */
	public TransformerFactory	
	getTransformerFactory() throws UtilException {
		GenericProfile prof;
		if (effectiveProfile == SAPXML)
			prof = SapXslProfile;
		else
			prof = JreXslProfile;
		TransformerFactory trfFac = null;
		Object obj;
		// Neither XSL profile registers attributes, so the loop below currently runs zero times.
		// Names are passed unchanged here, without '*' handling.
		trfFac = (TransformerFactory)getInstanceOf(prof.getFactory(true));
		// now process the attributes
		GenericProfile.AttribNode node = prof.getFirstNode(true);
		try {
			while (node != null) {
				obj = getObjOf(node.type, node.value);
				trfFac.setAttribute(node.name, obj);
				node = prof.getNextNode();	// another!
			}
		} catch (IllegalArgumentException ex) {
			throw new UtilException(21, 
					"profile=" + effectiveProfile + "; " + node.name + "\n" + ex.toString());
		} catch (TransformerFactoryConfigurationError ex) {
			throw new UtilException(21, 
					"profile=" + effectiveProfile + "; " + node.name + "\n" + ex.toString());
		}
		return trfFac;
	}


	/**
	 * The trailing underscore keeps the JVM from using this as an entry point. It runs the whole
	 * order of calls: BEST profile, document builder factory, SAX factory, parser, properties,
	 * then transformer factory. Any Throwable is printed to standard output.
	 */
	public static void main_(String[] args) {
		try {
			XMLProfile prf = new XMLProfile(BEST);
			System.out.println("Effective profile = " + prf.getEffectiveProfile());
			prf.getDocumentBuilderFactory(false);
			SAXParserFactory sax = prf.getSAXParserFactory(false);
			SAXParser sap = sax.newSAXParser();
			prf.applySAXProperties(sap);
			prf.getTransformerFactory();
		}
		catch (Throwable th) {
			th.printStackTrace(System.out);
		}
	}
	

}
