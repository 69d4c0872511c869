/*
 * Connects a DI company and runs parsed payload actions against it, with every DI call made by
 * reflection by class and method name through the JCO context. afterCreate must run first: it
 * stores the settings, loads or reuses the class loader for the JCO version, builds the context,
 * logs in and initializes Signature and the service metadata reader. performPayloadAction parses
 * the message into payloads and picks an action object for each one. The action calls back one of
 * the public operation methods here, and these use the private helpers to find objects, check
 * return codes and wrap results. The settings and ctx are shared by all calls.
 */
package com.sap.b1i.adapter.dia;

import com.sap.b1i.adapter.dia.exception.ComFailException;
import com.sap.b1i.adapter.dia.exception.ConnectionFailedException;
import com.sap.b1i.adapter.dia.exception.UnknownSboObjectTypeException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The DI-JCO implementation over the DI API: connects a company with the instance settings and performs the
 * payload actions on it; the payload actions call the public methods below.
 */
public class ConcreteDIJCO implements AbstractDIJCO {

	private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());
	/**
	 * Each row pairs a settings key with the company setter it feeds. login calls a setter only
	 * when its key is present, so an absent key leaves that setter uncalled.
	 */
	private static final String[][] LOGIN = { { ParamConstants.B1_SERVER, "setServer" }, { ParamConstants.B1_COMPANY_DB, "setCompanyDB" },
			{ ParamConstants.B1_COMPANY_USER_NAME, "setUserName" }, { ParamConstants.B1_COMPANY_PASSWORD, "setPassword" } };

	/**
	 * Null until afterCreate runs. mustDestroy checks for null, but every other operation assumes
	 * the context is set.
	 */
	private JCOContext ctx;
	private Properties settings;

	public JCOContext getJcoContext() {
		return ctx;
	}

	public String JCOname() {
		return Constants.DIAPI;
	}

	public boolean allowTransactionInterleaving() {
		return true;
	}

	public void afterCreate(Properties properties) throws RuntimeException {
		settings = properties;
		JCOVersion version = JCOVersion.getJCOVersion(properties.getProperty(ParamConstants.JCO_VERSION, ""), System.getProperty("user.dir"),
				properties.getProperty(ParamConstants.JCO_PATH, ""));
		// The cache is shared, so the lookup and the put run under one lock. Without the lock, two
		// instances could both find no loader and each load one.
		synchronized (Utilities.ClassLoaderCache.class) {
			if (Utilities.ClassLoaderCache.getInstance().getClassLoader(version) == null)
				Utilities.ClassLoaderCache.getInstance().putClassLoader(version, JCOManager.loadClassLoader(version));
		}
		ctx = new JCOContextImpl(version);
		// A failed connect throws out of afterCreate here, so Signature and the metadata reader
		// are initialized only for a connected company.
		login();
		Signature.init(ctx);
		ServiceObjectMetaDataReader.init(ctx);
	}

	/**
	 * Sets each given login value on the company, then connects. A nonzero connect code throws
	 * ConnectionFailedException with the company's last error text. invalidateCache calls this
	 * again after a reset.
	 */
	private void login() {
		for (int i = 0; i < LOGIN.length; i++) {
			String value = settings.getProperty(LOGIN[i][0]);
			if (value != null) call(company(), LOGIN[i][1], value);
		}
		Integer rc = (Integer) call(company(), "connect");
		if (rc.intValue() != 0)
			throw new ConnectionFailedException("Connecting the company failed, DI error " + rc + " : " + call(company(), "getLastErrorDescription"));
		logger.info("Company " + settings.getProperty(ParamConstants.B1_COMPANY_DB) + " connected");
	}

	public void mustDestroy() throws RuntimeException {
		// Does nothing when afterCreate never built the context.
		if (ctx != null) ctx.releaseCompany();
	}

	public void startDiTransaction() throws RuntimeException {
		call(company(), "startTransaction");
	}

	public void commitDiTransaction() throws RuntimeException {
		// The commit and rollback options are read by name as static fields of the constants class
		// through the context, not compiled in.
		call(company(), "endTransaction", ctx.getStaticField(Signature.SBOCOMConstants, "BoWfTransOpt_wf_Commit"));
	}

	public void rollbackDiTransaction() throws RuntimeException {
		call(company(), "endTransaction", ctx.getStaticField(Signature.SBOCOMConstants, "BoWfTransOpt_wf_RollBack"));
	}

	public boolean isInDiTransaction() throws RuntimeException {
		return ((Boolean) call(company(), "isInTransaction")).booleanValue();
	}

	public boolean ping() throws RuntimeException {
		return ((Boolean) call(company(), "isConnected")).booleanValue();
	}

	/**
	 * Performs the actions of all payloads of the call; a failed action throws if the payload says so
	 * (throwException), else it is reported in its result.
	 */
	public String performPayloadAction(String payload, boolean repeatedCall) throws RuntimeException {
		// Read from the raw text before parsing, so one flag governs every payload in the message.
		boolean throwException = InboundPayloadParserContext.shouldThrowException(payload);
		InboundPayload[] pls;
		try {
			// The parser gets bytes in the B1i encoding; an unsupported encoding becomes an
			// unchecked exception.
			pls = InboundPayloadParserContext.parseInboundPayloadMessage(payload.getBytes(Utilities.EncodingManager.getB1iEncoding()));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < pls.length; i++) {
			// Each payload is told whether this is a repeated call before its action runs.
			pls[i].setInRecovery(repeatedCall);
			try {
				PayloadAction action = PayloadActionFactory.getInstance(pls[i]);
				// The action calls back into this object; its wrapped result is appended in
				// payload order.
				sb.append(action.wrapResult(action.perform(this, pls[i])));
			} catch (RuntimeException ex) {
				// With throwException the first failure aborts the whole message, and the results
				// gathered for earlier payloads are dropped.
				if (throwException) throw ex;
				logger.warning("Payload action failed: " + ex);
				// Only a ComFailException carries a DI code. For example, code -10 gives
				// wrapResult(false, -10, its message, ex.toString(), null), while any other
				// exception gives wrapResult(true, 0, "", ex.toString(), null).
				int code = ex instanceof ComFailException ? ((ComFailException) ex).getCode() : 0;
				if (pls[i].getPayloadType() == Constants.PLTYPE_SIMPLECALL)
					sb.append("<CallResults HasError=\"true\">").append(ex.getMessage()).append("</CallResults>");
				else
					sb.append(Utilities.BasicUtilities.wrapResult(code == 0, code, code == 0 ? "" : ex.getMessage(), ex.toString(), null));
			}
		}
		// The first payload's type decides the outer shape: simple calls get the bare
		// concatenation, and anything else gets an Envelope. This includes an empty payload list,
		// which yields <Envelope></Envelope>.
		return pls.length > 0 && pls[0].getPayloadType() == Constants.PLTYPE_SIMPLECALL ? sb.toString() : "<Envelope>" + sb + "</Envelope>";
	}

	// ############ helpers of the payload actions ############

	private Object company() {
		return ctx.getCompany();
	}

	/**
	 * Argument type names come from the runtime classes of the arguments, so no argument may be
	 * null, and a boxed Integer is passed as java.lang.Integer.
	 */
	private Object call(Object obj, String method, Object... args) {
		String[] types = new String[args.length];
		for (int i = 0; i < args.length; i++) types[i] = args[i].getClass().getName();
		return ctx.invoke(obj, method, args, types);
	}

	private static CommonInboundPayload common(InboundPayload pl) {
		return (CommonInboundPayload) pl;
	}

	/**
	 * Maps the trimmed object type to its numeric id. A missing or unknown type throws
	 * UnknownSboObjectTypeException carrying the untrimmed text or null.
	 */
	private Integer type(InboundPayload pl) {
		String objectType = common(pl).getObjectType();
		Integer id = objectType == null ? null : Utilities.BasicUtilities.convert2ID(objectType.trim());
		if (id == null) throw new UnknownSboObjectTypeException(objectType);
		return id;
	}

	/**
	 * Only a nonzero Integer counts as failure; null, a Boolean or a String pass. The error text
	 * is fetched from the company right after the failing call.
	 */
	private void check(Object rc) {
		if (rc instanceof Integer && ((Integer) rc).intValue() != 0)
			throw new ComFailException(((Integer) rc).intValue(), (String) call(company(), "getLastErrorDescription"));
	}

	private static String ok(String body) {
		return Utilities.BasicUtilities.wrapResult(false, 0, "", "", body);
	}

	/**
	 * Strips a leading XML declaration so the text can be nested in other elements. For example,
	 * "<?xml version="1.0"?><BOM>…" becomes "<BOM>…". Null and VoidReturn give an empty string.
	 */
	private static String xml(Object obj, JCOContext ctx) {
		if (obj == null || obj instanceof VoidReturn) return "";
		String s = obj instanceof String ? (String) obj : (String) ctx.invoke(obj, "toXMLString", new Object[0], new String[0]);
		return s.replaceFirst("^\\s*<\\?xml[^>]*\\?>", "");
	}

	private String bom(InboundPayload pl) {
		return InboundPayloadParserContext.getBOMWithoutQueryParams(common(pl).getBomPart());
	}

	/**
	 * Calls the type's get method on SBOCOMUtil, with the method name, argument values and type
	 * names that Signature derives from the id and the QueryParams. Empty QueryParams throw; a
	 * null result is left to the caller.
	 */
	private Object find(InboundPayload pl) {
		Integer id = type(pl);
		OrderedProperties qp = common(pl).getQueryParams();
		if (qp.isEmpty()) throw new IllegalArgumentException("No QueryParams given for object type " + id);
		return ctx.invoke(ctx.getClass(Signature.SBOCOMUtil), Signature.getGetMethodName(id), Signature.getParamsInstance(id, qp, company()),
				Signature.getParamsClassName(id));
	}

	/**
	 * Turns a missing object into ComFailException with ERRCD_NOT_EXIST, so the failure carries a
	 * code in the reply.
	 */
	private Object existing(InboundPayload pl) {
		Object bo = find(pl);
		if (bo == null)
			throw new ComFailException(Constants.ERRCD_NOT_EXIST, "No object of type " + type(pl) + " for " + common(pl).getQueryParams());
		return bo;
	}

	/**
	 * Reports the new key under the type's first key name. For example, with first key Code and
	 * new key 17, it gives <QueryParams><Code>17</Code></QueryParams>. Each caller invokes it
	 * right after the add whose key it reports.
	 */
	private String added(Integer id) {
		String key = Signature.getKeyNames(id)[0];
		return Utilities.BasicUtilities.wrapResult(false, 0, "", "", "",
				"<QueryParams><" + key + ">" + call(company(), "getNewObjectKey") + "</" + key + "></QueryParams>");
	}

	/**
	 * Wraps a recordset business object of the company in the RecordSet class loaded through the
	 * context, then runs the query on it; callers read the rows with getAsXML.
	 */
	private Object recordset(String sql) {
		Object rs = ctx.newInstance(Signature.PACKAGE + Signature.RecordSet, new Object[] { call(company(), "getBusinessObject",
				ctx.getStaticField(Signature.SBOCOMConstants, "BoObjectTypes_BoRecordset")) }, new String[] { Object.class.getName() });
		call(rs, "doQuery", sql);
		return rs;
	}

	// ############ payload actions ############

	public String read(InboundPayload pl) {
		return ok(xml(existing(pl), ctx));
	}

	public String add(InboundPayload pl) {
		// Resolved first, so an unknown type fails before any object is built from the BOM.
		Integer id = type(pl);
		Integer rc = (Integer) call(call(company(), "getBusinessObjectFromXML", bom(pl), Integer.valueOf(0)), "add");
		// When the add fails with ERRCD_ALREADY_EXIST, fallback2U is set and QueryParams are
		// given, the object is updated from the BOM instead.
		if (rc.intValue() == Constants.ERRCD_ALREADY_EXIST && common(pl).isFallback2U() && !common(pl).getQueryParams().isEmpty())
			return update(pl, "updateFromXML");
		// check comes after the fallback test, because the fallback needs the raw code that check
		// would turn into an exception.
		check(rc);
		return added(id);
	}

	/**
	 * Updates the object the QueryParams name with the BOM, merged by the given method of the object;
	 * a missing object is added (fallback2I), the delete_insert policy replaces the object.
	 */
	public String update(InboundPayload pl, String method) {
		Object bo = find(pl);
		// With fallback2I a missing object is added instead of updated.
		if (bo == null && common(pl).isFallback2I()) return add(pl);
		// existing is called here only to throw the not-exist error with its code.
		if (bo == null) existing(pl);
		// Delete-update removes the found object and adds it again from the BOM, so the reply
		// carries the new key as after an add.
		if (common(pl).isDeleteUpdate()) {
			check(call(bo, "remove"));
			return add(pl);
		}
		// The merge method's return is not checked; only the code returned by update is.
		call(bo, method, bom(pl));
		check(call(bo, "update"));
		return ok("");
	}

	/** Calls the named method of the object the QueryParams name, with the B1iParameters as arguments. */
	public String invoke(InboundPayload pl, String method) {
		// A null method falls back to the payload's action name. Argument values and type names
		// come from the payload's B1iParameters.
		Object ret = ctx.invoke(existing(pl), method == null ? common(pl).getAction() : method, common(pl).getParamValues(), common(pl).getParamTypes());
		check(ret);
		// A String return becomes the body, and any other return gives an empty body.
		return ok(ret instanceof String ? (String) ret : "");
	}

	public String cancellationDocument(InboundPayload pl) {
		// The cancellation document is built from the existing object and added; its new key is
		// reported as after add.
		check(call(call(existing(pl), "createCancellationDocument"), "add"));
		return added(type(pl));
	}

	public String setAttachmentEntry(InboundPayload pl) {
		Object bo = existing(pl);
		call(bo, "setAttachmentEntry", common(pl).getAttachmentEntry());
		check(call(bo, "update"));
		return ok("");
	}

	public String execSql(InboundPayload pl) {
		String sql = common(pl).getQueryParams().getProperty(Constants.ELEMENT_QUERY_STATEMENT);
		// A missing QueryStatement fails before any recordset is created.
		if (sql == null) throw new IllegalArgumentException("No QueryStatement given");
		return ok((String) call(recordset(sql), "getAsXML"));
	}

	/** Lists the keys (and the fields given empty) of the objects matching the QueryParams. */
	public String getList(InboundPayload pl) {
		Integer id = type(pl);
		OrderedProperties props = new OrderedProperties(common(pl).getQueryParams());
		String[] keys = Signature.getKeyNames(id);
		for (int i = 0; i < keys.length; i++)
			if (props.getProperty(keys[i]) == null) props.setProperty(keys[i], "");
		// The table is looked up in ResourceTable by the type id as a string.
		String sql = Utilities.BasicUtilities.constructQuery(ResourceTable.getDBByIndex(id.toString()), props, Utilities.BasicUtilities.SPECIFY_FIELDS);
		return ok((String) call(recordset(sql), "getAsXML"));
	}

	public String getSchema(InboundPayload pl) {
		return ok((String) call(company(), "getBusinessObjectXmlSchema", type(pl)));
	}

	/** Adds, reads, updates or removes user table rows; rows come from the BO, the key from the QueryParams. */
	public String userTable(InboundPayload pl, String op) {
		CommonInboundPayload p = common(pl);
		Object tables = call(company(), "getUserTables");
		// Add and update write every row of every table in the BO, with one setValue call per
		// field. Each row is positioned by its Code value, or by an empty string when Code is
		// absent.
		if (op.equals("add") || op.equals("update")) {
			String[] names = p.getUserTables().getTableNames();
			for (int i = 0; i < names.length; i++) {
				List rows = p.getUserTables().getRows(names[i]);
				for (int r = 0; r < rows.size(); r++) {
					Properties row = (Properties) rows.get(r);
					// The table object is fetched anew for each row and positioned by getByKey
					// before its fields are set.
					Object table = call(tables, "item", names[i]);
					boolean found = ((Boolean) call(table, "getByKey", row.getProperty(Constants.USER_TABLE_CODE, ""))).booleanValue();
					for (Iterator it = row.keySet().iterator(); it.hasNext();) {
						String field = (String) it.next();
						call(table, "setValue", field, row.getProperty(field));
					}
					// Add always adds. Update adds only when the row was not found and fallback2I
					// is set; otherwise it updates, and check reports any nonzero code.
					check(call(table, op.equals("add") || (!found && p.isFallback2I()) ? "add" : "update"));
				}
			}
			return ok("");
		}
		// Read and remove act on the single table and row that the QueryParams name.
		String name = UserTables.getTableName(p.getQueryParams());
		if (name == null) throw new IllegalArgumentException("No user table given in the QueryParams");
		// Drops two characters at the front and one at the end. For example, a 9-character name
		// keeps indexes 2 to 7, and a name shorter than 3 characters throws
		// StringIndexOutOfBoundsException.
		name = name.substring(2, name.length() - 1);
		Object table = call(tables, "item", name);
		// A missing row fails with ERRCD_NOT_EXIST before any remove or read.
		if (!((Boolean) call(table, "getByKey", p.getQueryParams().getProperty(Constants.USER_TABLE_CODE, ""))).booleanValue())
			throw new ComFailException(Constants.ERRCD_NOT_EXIST, "No row " + p.getQueryParams() + " in user table " + name);
		if (op.equals("remove")) {
			check(call(table, "remove"));
			return ok("");
		}
		// Read returns the row as a BOM of the user table type, with the row's XML nested under an
		// element named after the table.
		return ok("<BOM><BO><AdmInfo><Object>" + Constants.USER_TABLE_TYPE + "</Object></AdmInfo><" + name + ">" + xml(call(table, "toXMLString"), ctx)
				+ "</" + name + "></BO></BOM>");
	}

	/**
	 * The service is the payload's service name for service calls, and its object type otherwise.
	 * The method is the payload's mapping for methodKey, or for the action when methodKey is null,
	 * then the given default, then the action itself. At most params BS elements become
	 * parameters, in document order.
	 */
	private ServiceInvoker service(InboundPayload pl, String methodKey, String method, int params) {
		CommonInboundPayload p = common(pl);
		ServiceInvoker si = new ServiceInvoker();
		si.setServiceName(p.isServiceCall() ? p.getServiceName() : p.getObjectType());
		si.setServiceCode(p.getServiceCode());
		String m = p.getServiceMethod(methodKey != null ? methodKey : p.getAction());
		si.setMethodName(m != null ? m : method != null ? method : p.getAction());
		List elems = serviceParameters(p);
		for (int i = 0; i < elems.size() && i < params; i++) {
			Element e = (Element) elems.get(i);
			si.addParameter(new Parameter(e.getNodeName(), nodeContent(e)));
		}
		return si;
	}

	/**
	 * Collects the child elements of the first BS element, parsed as UTF-8, and flattens any
	 * GetOrDelete child into its own children. With no BOM or no BS element the list is empty.
	 */
	private static List serviceParameters(CommonInboundPayload p) {
		List ret = new ArrayList();
		if (p.getBomPart() == null) return ret;
		NodeList bs = Utilities.SimpleXmlUtil.getDocument(p.getBomPart(), "UTF-8").getElementsByTagName(Constants.ELEMENT_BS);
		NodeList nodes = bs.getLength() > 0 ? Utilities.SimpleXmlUtil.getChildElements((Element) bs.item(0)) : null;
		for (int i = 0; nodes != null && i < nodes.getLength(); i++) {
			Element e = (Element) nodes.item(i);
			if (e.getNodeName().equals("GetOrDelete")) ret.addAll(serviceParameters(e));
			else ret.add(e);
		}
		return ret;
	}

	private static List serviceParameters(Element getOrDelete) {
		List ret = new ArrayList();
		NodeList nodes = Utilities.SimpleXmlUtil.getChildElements(getOrDelete);
		for (int i = 0; i < nodes.getLength(); i++) ret.add(nodes.item(i));
		return ret;
	}

	private static String nodeContent(Element e) {
		try {
			return Utilities.SimpleXmlUtil.getNodeContent(e);
		} catch (Exception ex) {
			// Checked exceptions are rethrown unchecked so callers need no throws clause.
			throw Utilities.BasicUtilities.adapt2UncheckedException(ex);
		}
	}

	/** Calls a service method with the BS elements as parameters; what add returns is the key for later calls. */
	public String serviceCall(InboundPayload pl, String methodKey, String method) {
		// Integer.MAX_VALUE lets every BS element become a parameter.
		String ret = xml(service(pl, methodKey, method, Integer.MAX_VALUE).invoke(this), ctx);
		// An add result is wrapped in GetOrDelete, the element serviceParameters flattens, so it
		// can be sent back as the key of a later get or remove.
		return ok("add".equals(methodKey) ? "<GetOrDelete>" + ret + "</GetOrDelete>" : ret);
	}

	/** Reads the service object by the first BS element, then updates it from the second. */
	public String serviceUpdate(InboundPayload pl) {
		// A limit of 1 passes only the first BS element, the key, to the get.
		ServiceInvoker si = service(pl, "get", "getByParams", 1);
		Object obj = si.invoke(this);
		// The second BS element holds the new data; with fewer than two elements this throws
		// IndexOutOfBoundsException.
		Element data = (Element) serviceParameters(common(pl)).get(1);
		String m = common(pl).getServiceMethod("update");
		// The same invoker is reused for the update, with the payload's update mapping or else the
		// name update.
		si.setMethodName(m != null ? m : "update");
		// The data interface class is PACKAGE + "I" + the element name, so an element Foo gives
		// PACKAGE + IFoo.
		return ok(xml(si.invokeUpdate(this, obj, Signature.PACKAGE + "I" + data.getNodeName(), nodeContent(data)), ctx));
	}

	public String serviceCommand(InboundPayload pl) {
		ServiceInvoker si = service(pl, "command", null, 1);
		Parameter prm = si.getParameter();
		// The metadata for the service and for the parameter's class name without PACKAGE picks
		// the data interface to create. That interface is filled from the parameter's XML before
		// the command runs.
		Object data = si.getDataInterface(this, ServiceObjectMetaDataReader.read(si.getServiceName(), prm.getCompleteClassName().substring(Signature.PACKAGE.length()))
				.getServiceObjectDataInterfaceEnumValue());
		call(data, "fromXMLString", prm.getXmlString());
		return ok(xml(si.invokeDoCommand(this, data, si.getMethodName()), ctx));
	}

	public String serviceSchema(InboundPayload pl) {
		ServiceInvoker si = service(pl, "getSchema", null, 1);
		// The schema comes from the data interface chosen by the metadata for the first
		// parameter's class, without PACKAGE.
		String object = si.getParameter().getCompleteClassName().substring(Signature.PACKAGE.length());
		ServiceObjectMetaData md = ServiceObjectMetaDataReader.read(si.getServiceName(), object);
		return ok((String) call(si.getDataInterface(this, md.getServiceObjectDataInterfaceEnumValue()), "getXMLSchema"));
	}

	/** Lists the services, the object types or the methods of a service or object class. */
	public String list(InboundPayload pl, String what) {
		// Items are wrapped in the plural of what, so Service gives <Services>…</Services>.
		StringBuffer sb = new StringBuffer("<" + what + "s>");
		if (what.equals("Service")) {
			for (Iterator it = ServiceObjectMetaDataReader.getServices().keySet().iterator(); it.hasNext();)
				sb.append("<Service>").append(it.next()).append("</Service>");
		} else if (what.equals("Object")) {
			for (Iterator it = Signature.getObjectMap().entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				Signature.SboObjectInfo info = (Signature.SboObjectInfo) e.getValue();
				sb.append("<Object><Type>").append(e.getKey()).append("</Type><Name>").append(info.objectName).append("</Name><Class>").append(info.className)
						.append("</Class></Object>");
			}
		} else {
			CommonInboundPayload p = common(pl);
			String cls = p.isServiceCall() ? p.getServiceName() : Signature.getClassName(type(pl));
			// Methods declared by Object are skipped. The class is the service name for service
			// calls, and otherwise the class Signature gives for the object type.
			Method[] methods = ctx.getClass(Signature.PACKAGE + cls).getMethods();
			for (int i = 0; i < methods.length; i++)
				if (methods[i].getDeclaringClass() != Object.class) sb.append("<Method>").append(methods[i].getName()).append("</Method>");
		}
		return ok(sb.append("</" + what + "s>").toString());
	}

	/** A fresh DI company object drops what the DI API cached; it is connected again with the same settings. */
	public String invalidateCache(InboundPayload pl) {
		ctx.resetCompany();
		// A failed reconnect throws ConnectionFailedException out of the action, leaving the reset
		// company unconnected.
		login();
		return ok("");
	}

	/** Calls a function of the company or of a new object of the given class with the string parameters. */
	public String simpleCall(InboundPayload pl) {
		SimpleCallInboundPayload s = (SimpleCallInboundPayload) pl;
		Object target = company();
		// For any class but Company, matched without regard to case, a new business object of that
		// class's object id is wrapped in the class.
		if (!Signature.Company.equalsIgnoreCase(s.getClassName()))
			target = ctx.newInstance(Signature.PACKAGE + s.getClassName(), new Object[] { call(company(), "getBusinessObject",
					Integer.valueOf(Signature.getObjectIdByClassName(s.getClassName()))) }, new String[] { Object.class.getName() });
		String[] types = new String[s.getParameters().size()];
		// Every parameter is passed with String as its declared type.
		java.util.Arrays.fill(types, String.class.getName());
		Object ret = ctx.invoke(target, s.getFuncName(), s.getParameters().toArray(), types);
		// Only & and < are escaped, and a void return gives an empty Result element.
		return "<Result>" + (ret instanceof VoidReturn ? "" : String.valueOf(ret).replace("&", "&amp;").replace("<", "&lt;")) + "</Result>";
	}
}
