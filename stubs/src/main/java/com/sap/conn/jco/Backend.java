/*
 * Stand-in for the ERP system reached over RFC (and the RFC library's environment), in process: logon check (application
 * server and gateway 127.0.0.1/localhost only; users USER=password, comma-separated, in the system property jco.backend.users,
 * default RFCTEST=secret), functions with metadata (orders Z_ORDER_CREATE/Z_ORDER_GETLIST, the
 * searches RFC_FUNCTION_SEARCH, SBF_QUERY_API_METHODS, SWO_QUERY_OBJTYPES, SWO_QUERY_API_METHODS), TIDs kept and confirmed
 * (a unit runs once per TID), IDocs of type ZORDER01 received, servers registered by program ID. Tests and tries send an
 * inbound call or IDoc to a registered server through callServer and sendIDoc. withSBF false makes a release without the
 * SBF API.
 */
package com.sap.conn.jco;

import com.sap.conn.idoc.IDocDocument;
import com.sap.conn.idoc.IDocDocumentIterator;
import com.sap.conn.idoc.IDocDocumentList;
import com.sap.conn.idoc.IDocRepository;
import com.sap.conn.idoc.jco.JCoIDoc;
import com.sap.conn.idoc.jco.JCoIDocServer;
import com.sap.conn.idoc.jco.JCoIDocServerContext;
import com.sap.conn.jco.server.JCoServerState;
import com.sap.conn.jco.server.JCoServerTIDHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

public final class Backend {
	public static volatile boolean withSBF = true;
	static volatile Function<String, Properties> provider = name -> null;
	private static final Map<String, JCoDestination> DESTINATIONS = new ConcurrentHashMap<>();
	private static final Map<String, JCoIDocServer> SERVERS = new ConcurrentHashMap<>(), PROGRAMS = new ConcurrentHashMap<>();
	private static final Map<String, String> TIDS = new ConcurrentHashMap<>();
	private static final Map<String, List<String>> QUEUES = new ConcurrentHashMap<>();
	private static final Map<String, JCoRecordMetaData> STRUCTURES = new HashMap<>();
	private static final Map<String, JCoFunctionTemplate> FUNCTIONS = new LinkedHashMap<>();
	private static final Map<String, String[]> TEXTS = new HashMap<>();
	private static final Map<String, Set<String>> IDOC_TYPES = Map.of("ZORDER01", Set.of("Z1HEAD", "Z1ITEM"));
	private static final List<String[]> ORDERS = new ArrayList<>();
	private static final List<IDocDocument> IDOCS = new ArrayList<>();
	private static final AtomicLong NUMBERS = new AtomicLong();
	// object type, object name, method, function, text
	private static final String[][] BAPIS = {{"ZORDER", "Order", "Create", "Z_ORDER_CREATE", "Create an order"},
		{"ZORDER", "Order", "GetList", "Z_ORDER_GETLIST", "List orders"},
		{"ZPARTNER", "Partner", "GetDetail", "Z_PARTNER_GETDETAIL", "Partner details"}};

	static {
		struct("ZORDITEM", "MATERIAL CHAR 18 Material", "QUANTITY INT 10 Quantity");
		struct("ZORDER", "ORDER_NUMBER CHAR 10 Order number", "CUSTOMER CHAR 10 Customer", "TOTAL INT 10 Total quantity");
		struct("RFCFUNC", "FUNCNAME CHAR 30 Function", "GROUPNAME CHAR 26 Function group", "APPL CHAR 1 Application",
			"HOST CHAR 40 Host", "STEXT CHAR 74 Short text");
		struct("SBF_OBJID", "OBJTYPE CHAR 10 Object type", "OBJNAME CHAR 32 Object name");
		struct("SBF_BAPID", "OBJTYPE CHAR 10 Object type", "RELEASED CHAR 1 Released", "OBJNAME CHAR 32 Object name",
			"METHOD CHAR 32 Method", "FUNCTION CHAR 30 Function");
		struct("SWOTFIND", "OBJTYPE CHAR 10 Object type", "OBJNAME CHAR 32 Object name", "DESCRIPT CHAR 40 Description");
		struct("SWOTAPI", "OBJTYPE CHAR 10 Object type", "METHODTYPE CHAR 1 Method type", "METHOD CHAR 32 Method",
			"RELEASED CHAR 1 Released", "DESCRIPT CHAR 40 Description", "FUNCTION CHAR 30 Function",
			"SYNCHRON CHAR 1 Synchronous", "DIALOG CHAR 1 Dialog", "OBJNAME CHAR 32 Object name");
		function("Z_ORDER_CREATE", "ZORD", "Create an order", "I CUSTOMER CHAR 10 Customer", "T ITEMS TABLE ZORDITEM Items",
			"E ORDER_NUMBER CHAR 10 Order number", "E TOTAL INT 10 Total quantity");
		function("Z_ORDER_GETLIST", "ZORD", "List orders", "I ?CUSTOMER CHAR 10 Customer", "T ORDERS TABLE ZORDER Orders");
		function("RFC_FUNCTION_SEARCH", "RFC1", "Search functions", "I ?FUNCNAME CHAR 30 Function pattern",
			"I ?GROUPNAME CHAR 26 Group pattern", "I ?LANGUAGE CHAR 2 Language", "T FUNCTIONS TABLE RFCFUNC Functions");
		function("SBF_QUERY_API_METHODS", "SBF", "BAPIs of objects", "I ?OBJTYPE CHAR 10 Object type pattern",
			"I ?VERB CHAR 32 Method pattern", "I ?RELEASED CHAR 1 Released only", "T OBJECTS TABLE SBF_OBJID Objects",
			"T BAPIS TABLE SBF_BAPID BAPIs");
		function("SWO_QUERY_OBJTYPES", "SWOR", "Object types", "I ?OBJTYPE CHAR 10 Object type pattern",
			"I ?RELEASED CHAR 1 Released", "I ?WITH_IMPLEMENTED CHAR 1 Implemented", "I ?WITH_OBSOLETE CHAR 1 Obsolete",
			"I ?WITH_DELEGATED_OBJTYPES CHAR 1 Delegated", "T OBJTYPES TABLE SWOTFIND Object types");
		function("SWO_QUERY_API_METHODS", "SWOR", "API methods", "I ?WITH_TEXTS CHAR 1 With texts",
			"I ?WITH_OBJECT_NAMES CHAR 1 With object names", "T API_METHODS TABLE SWOTAPI Methods");
	}

	private Backend() {}

	/** Each field spec: "[list] [?]NAME TYPE LENGTH-or-LINE-TYPE description", ? for optional. */
	private static void fields(JCoRecordMetaData m, String list, String... specs) {
		for (String spec : specs) {
			String[] p = spec.split(" ", 5);
			if (!p[0].equals(list)) continue;
			JCoRecordMetaData line = STRUCTURES.get(p[3]);
			m.add(p[1].replace("?", ""), p[2], line == null ? Integer.parseInt(p[3]) : 0, p[4], p[1].startsWith("?"), line);
		}
	}

	private static void struct(String name, String... specs) {
		JCoRecordMetaData m = new JCoRecordMetaData(name);
		for (int i = 0; i < specs.length; i++) specs[i] = "S " + specs[i];
		fields(m, "S", specs);
		STRUCTURES.put(name, m);
	}

	private static void function(String name, String group, String text, String... specs) {
		JCoListMetaData[] lists = {new JCoListMetaData("IMPORT"), new JCoListMetaData("EXPORT"), new JCoListMetaData("TABLES")};
		for (int i = 0; i < 3; i++) fields(lists[i], "IET".substring(i, i + 1), specs);
		FUNCTIONS.put(name, new JCoFunctionTemplate(name, lists[0], lists[1], lists[2]));
		TEXTS.put(name, new String[] {group, text});
	}

	private static boolean available(String name) {
		return withSBF || !name.startsWith("SBF_");
	}

	static JCoFunctionTemplate template(String name) {
		return available(name) ? FUNCTIONS.get(name) : null;
	}

	static JCoRecordMetaData structure(String name) throws JCoException {
		JCoRecordMetaData m = available(name) ? STRUCTURES.get(name) : null;
		if (m == null) throw new JCoException("Structure " + name + " not found in the repository");
		return m;
	}

	public static IDocRepository idocRepository() {
		return new IDocRepository(IDOC_TYPES);
	}

	private static boolean local(String host) {
		return "127.0.0.1".equals(host) || "localhost".equals(host);
	}

	static void logon(Properties p) throws JCoException {
		String host = p.getProperty("jco.client.ashost", "");
		if (!local(host) || !p.getProperty("jco.client.sysnr", "").matches("\\d\\d"))
			throw new JCoException("Connect to partner " + host + " system " + p.getProperty("jco.client.sysnr") + " failed");
		if (!p.getProperty("jco.client.client", "").matches("\\d{3}"))
			throw new JCoException("Client " + p.getProperty("jco.client.client") + " is not available in this system");
		String logon = p.getProperty("jco.client.user", "").toUpperCase() + "=" + p.getProperty("jco.client.passwd", "");
		if (!List.of(System.getProperty("jco.backend.users", "RFCTEST=secret").split(",")).contains(logon))
			throw new JCoException("Name or password is incorrect (repeat logon)");
	}

	static Properties properties(String name) {
		return provider.apply(name);
	}

	static JCoDestination destination(String name) throws JCoException {
		Properties p = properties(name);
		if (p == null) throw new JCoException("Destination " + name + " does not exist");
		return DESTINATIONS.compute(name, (n, d) -> d != null && d.isValid() ? d : new JCoDestination(n, p));
	}

	public static synchronized JCoIDocServer server(String name) throws JCoException {
		Properties p = properties(name);
		if (p == null) throw new JCoException("Server " + name + " does not exist");
		JCoIDocServer s = SERVERS.get(name);
		if (s != null && s.getProperties().equals(p)) return s;
		if (s != null) s.stop();
		SERVERS.put(name, s = new JCoIDocServer(p));
		return s;
	}

	public static void register(JCoIDocServer server) throws JCoException {
		Properties p = server.getProperties();
		if (!local(p.getProperty("jco.server.gwhost")) || !p.getProperty("jco.server.gwserv", "").matches("(sapgw)?\\d+"))
			throw new JCoException("Gateway " + p.getProperty("jco.server.gwhost") + " " + p.getProperty("jco.server.gwserv") + " not reached");
		if (p.getProperty("jco.server.progid", "").isBlank()) throw new JCoException("Registration without program ID");
		PROGRAMS.put(p.getProperty("jco.server.progid"), server);
	}

	public static void unregister(JCoIDocServer server) {
		PROGRAMS.values().remove(server);
	}

	static String createTID() {
		String tid = UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase();
		TIDS.put(tid, "CREATED");
		return tid;
	}

	static void confirmTID(String tid) {
		TIDS.put(tid, "CONFIRMED");
	}

	/** CREATED, EXECUTED, CONFIRMED, or null for a TID this system has not seen. */
	public static String tidState(String tid) {
		return TIDS.get(tid);
	}

	/** The TIDs run through an inbound queue, in order. */
	public static List<String> queue(String name) {
		return QUEUES.getOrDefault(name, List.of());
	}

	public static synchronized List<IDocDocument> receivedIDocs() {
		return new ArrayList<>(IDOCS);
	}

	/** Runs a call, under a TID once only: a TID done already is skipped. The tables come back on their first row. */
	static synchronized void execute(JCoDestination d, JCoFunction f, String tid, String queue) throws JCoException {
		logon(d.properties());
		if (template(f.getName()) == null) throw new JCoException("Function " + f.getName() + " not found");
		if (done(tid)) return;
		run(f);
		for (int i = 0; i < f.getTableParameterList().getFieldCount(); i++) ((JCoTable) f.getTableParameterList().getValue(i)).firstRow();
		executed(tid, queue);
	}

	public static synchronized void receive(JCoDestination d, IDocDocument doc, String tid, String queue) throws JCoException {
		logon(d.properties());
		if (!IDOC_TYPES.containsKey(doc.getIDocType())) throw new JCoException("IDoc type " + doc.getIDocType() + " unknown");
		if (done(tid)) return;
		doc.setControlField("DOCNUM", String.format("%016d", NUMBERS.incrementAndGet()));
		IDOCS.add(doc);
		executed(tid, queue);
	}

	private static boolean done(String tid) {
		return tid != null && ("EXECUTED".equals(TIDS.get(tid)) || "CONFIRMED".equals(TIDS.get(tid)));
	}

	private static void executed(String tid, String queue) {
		if (tid != null) TIDS.put(tid, "EXECUTED");
		if (queue != null) QUEUES.computeIfAbsent(queue, q -> new ArrayList<>()).add(tid);
	}

	private static boolean like(String pattern, String value) {
		String p = pattern.trim().toUpperCase();
		return p.isEmpty() || value.toUpperCase().matches(("\\Q" + p + "\\E").replace("*", "\\E.*\\Q"));
	}

	private static void append(JCoTable t, Object... values) {
		t.appendRow();
		for (int i = 0; i < values.length; i++) t.setValue(i, values[i]);
	}

	private static void run(JCoFunction f) throws AbapException {
		JCoParameterList in = f.getImportParameterList(), tables = f.getTableParameterList();
		Set<String> seen = new HashSet<>();
		switch (f.getName()) {
		case "Z_ORDER_CREATE" -> {
			JCoTable items = tables.getTable("ITEMS");
			if (in.getString("CUSTOMER").isBlank()) throw new AbapException("NO_CUSTOMER", "Order without customer");
			if (items.getNumRows() == 0) throw new AbapException("NO_ITEMS", "Order without items");
			int total = 0;
			for (int i = 0; i < items.getNumRows(); i++) {
				items.setRow(i);
				total += items.getInt("QUANTITY");
			}
			String number = String.format("%010d", NUMBERS.incrementAndGet());
			ORDERS.add(new String[] {number, in.getString("CUSTOMER"), String.valueOf(total)});
			f.getExportParameterList().setValue("ORDER_NUMBER", number);
			f.getExportParameterList().setValue("TOTAL", total);
		}
		case "Z_ORDER_GETLIST" -> {
			for (String[] o : ORDERS) if (like(in.getString("CUSTOMER"), o[1])) append(tables.getTable("ORDERS"), (Object[]) o);
		}
		// HOST and APPL always come back empty here, and the short text is filled only for a blank
		// language or one starting with E, where a real system returns the text maintained in the
		// requested language.
		case "RFC_FUNCTION_SEARCH" -> {
			String lang = in.getString("LANGUAGE").trim().toUpperCase();
			for (String n : FUNCTIONS.keySet())
				if (available(n) && like(in.getString("FUNCNAME"), n) && like(in.getString("GROUPNAME"), TEXTS.get(n)[0]))
					append(tables.getTable("FUNCTIONS"), n, TEXTS.get(n)[0], "", "", lang.isEmpty() || lang.startsWith("E") ? TEXTS.get(n)[1] : "");
			if (tables.getTable("FUNCTIONS").getNumRows() == 0) throw new AbapException("NOTHING_FOUND", "No function found");
		}
		// The RELEASED import is never read and every BAPI row carries RELEASED X, so a
		// released-only request gets the same rows as any other; a real system filters on that
		// flag.
		case "SBF_QUERY_API_METHODS" -> {
			for (String[] b : BAPIS)
				if (like(in.getString("OBJTYPE"), b[0]) && like(in.getString("VERB"), b[2])) {
					if (seen.add(b[0])) append(tables.getTable("OBJECTS"), b[0], b[1]);
					append(tables.getTable("BAPIS"), b[0], "X", b[1], b[2], b[3]);
				}
		}
		// RELEASED and the four WITH_ flags are never read, and the description column repeats the
		// object name, where a real system filters object types by those flags and returns their
		// maintained description.
		case "SWO_QUERY_OBJTYPES" -> {
			for (String[] b : BAPIS)
				if (like(in.getString("OBJTYPE"), b[0]) && seen.add(b[0])) append(tables.getTable("OBJTYPES"), b[0], b[1], b[1]);
		}
		// Every method of all three object types comes back, each as method type M, released,
		// synchronous and without dialog; only WITH_TEXTS and WITH_OBJECT_NAMES change the output,
		// by filling the description and object name columns.
		case "SWO_QUERY_API_METHODS" -> {
			boolean texts = "X".equals(in.getString("WITH_TEXTS")), names = "X".equals(in.getString("WITH_OBJECT_NAMES"));
			for (String[] b : BAPIS)
				append(tables.getTable("API_METHODS"), b[0], "M", b[2], "X", texts ? b[4] : "", b[3], "X", "", names ? b[1] : "");
		}
		default -> throw new AbapException("NOT_IMPLEMENTED", f.getName());
		}
	}

	/** An inbound RFC call from this system to the server registered under the program ID. */
	public static JCoResponse callServer(String programId, JCoRequest request) throws JCoException {
		JCoIDocServer s = alive(programId);
		JCoIDocServerContext ctx = new JCoIDocServerContext() {};
		JCoResponse response = request.template.getResponse();
		try {
			s.getCallHandlerFactory().getCallHandler(ctx, request.getName()).handleRequest(ctx, request, response);
		} catch (RuntimeException e) {
			throw new JCoException("Call of " + request.getName() + " at " + programId + " failed: " + e.getMessage());
		}
		return response;
	}

	/** Sends IDoc XML to the server registered under the program ID, as one transfer under a new TID, which it returns. */
	public static String sendIDoc(String programId, String xml) throws JCoException {
		JCoIDocServer s = alive(programId);
		IDocDocumentList docs = JCoIDoc.getIDocFactory().getIDocXMLProcessor().parse(idocRepository(), xml);
		for (IDocDocumentIterator it = docs.iterator(); it.hasNext();)
			it.next().setControlField("DOCNUM", String.format("%016d", NUMBERS.incrementAndGet()));
		String tid = createTID();
		JCoServerTIDHandler th = s.getTIDHandler();
		JCoIDocServerContext ctx = new JCoIDocServerContext() {};
		if (th == null || th.checkTID(ctx, tid)) {
			try {
				s.getIDocHandlerFactory().getIDocHandler(ctx).handleRequest(ctx, docs);
				if (th != null) th.commit(ctx, tid);
			} catch (RuntimeException e) {
				if (th != null) th.rollback(ctx, tid);
				throw new JCoException("IDoc transfer to " + programId + " failed: " + e.getMessage());
			}
		}
		if (th != null) th.confirmTID(ctx, tid);
		confirmTID(tid);
		return tid;
	}

	private static JCoIDocServer alive(String programId) throws JCoException {
		JCoIDocServer s = PROGRAMS.get(programId);
		if (s == null || s.getState() != JCoServerState.ALIVE) throw new JCoException("Program " + programId + " not registered");
		return s;
	}
}
