// Stand-in for the Crystal Reports Java SDK (report document): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.application;

import com.crystaldecisions.sdk.occa.report.data.CommandTable;
import com.crystaldecisions.sdk.occa.report.data.ConnectionInfo;
import com.crystaldecisions.sdk.occa.report.data.Fields;
import com.crystaldecisions.sdk.occa.report.data.IDataDefinition;
import com.crystaldecisions.sdk.occa.report.data.IParameterField;
import com.crystaldecisions.sdk.occa.report.data.ParameterField;
import com.crystaldecisions.sdk.occa.report.data.Procedure;
import com.crystaldecisions.sdk.occa.report.data.Table;
import com.crystaldecisions.sdk.occa.report.data.Tables;
import com.crystaldecisions.sdk.occa.report.lib.ReportSDKException;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.TreeSet;

/**
 * A report read from the stand-in's own plain template, a properties file (UTF-8):
 * title=..., body=text with {name} for parameter values (\n for new lines),
 * param.N=name;xsd:type;description, table.N / procedure.N=db.owner.name;server type, command.N=name;server type;SQL.
 */
public class ReportClientDocument implements ISubreportClientDocument, IDataDefinition {
	private Properties def = null;
	private final Fields<IParameterField> fields = new Fields<IParameterField>();
	private final DatabaseController dbc = new DatabaseController();

	/** Only the in-process engine ("inproc:jrc") exists here. */
	public void setReportAppServer(String server) throws ReportSDKException {
		if (!server.startsWith("inproc:"))
			throw new ReportSDKException("no report application server " + server);
	}

	/**
	 * The options argument is ignored here, whereas the SDK reads open flags from it.
	 */
	public void open(Object path, int options) throws ReportSDKException {
		Properties p = new Properties();
		try (Reader in = new InputStreamReader(new FileInputStream(path.toString()), StandardCharsets.UTF_8)) {
			p.load(in);
		} catch (Exception ex) {
			throw new ReportSDKException(ex.toString());
		}
		Tables tables = dbc.getDatabase().getTables();
		for (String key : new TreeSet<String>(p.stringPropertyNames())) {
			String[] v = (p.getProperty(key) + ";;").split(";", 3);
			ConnectionInfo ci = new ConnectionInfo();
			ci.getAttributes().put("Server Type", v[1]);
			ci.getAttributes().put("Database DLL", "");
			if (key.startsWith("param."))
				fields.add(new ParameterField(v[0], v[1], v[2].replace(";", "")));
			else if (key.startsWith("table."))
				tables.add(new Table(v[0], ci));
			else if (key.startsWith("procedure."))
				tables.add(new Procedure(v[0], ci));
			else if (key.startsWith("command."))
				tables.add(new CommandTable(v[0], ci, v[2]));
		}
		def = p;
	}

	public boolean isOpen() {
		return def != null;
	}

	/**
	 * Only the template is forgotten: tables and parameters loaded by open stay in their lists,
	 * and a later open adds to them, unlike the SDK, which starts afresh with the new report.
	 */
	public void close() {
		def = null;
	}

	public Object getReportSource() {
		return this;
	}

	public DatabaseController getDatabaseController() {
		return dbc;
	}

	public DataDefController getDataDefController() {
		return new DataDefController(this);
	}

	public IDataDefinition getDataDefinition() {
		return this;
	}

	public Fields<IParameterField> getParameterFields() {
		return fields;
	}

	public SubreportController getSubreportController() {
		return new SubreportController();
	}

	public PrintOutputController getPrintOutputController() {
		return new PrintOutputController(this);
	}

	/** The report as text: title and body with the parameter values put in (all parameters listed without a body). */
	String render() throws ReportSDKException {
		if (def == null)
			throw new ReportSDKException("report not open");
		StringBuilder list = new StringBuilder();
		String body = def.getProperty("body");
		for (IParameterField pf : fields) {
			String val = pf.getCurrentValues().computeText();
			list.append("\n").append(pf.getName()).append(": ").append(val);
			if (body != null)
				body = body.replace("{" + pf.getName() + "}", val);
		}
		return def.getProperty("title", "") + (body == null ? list : "\n" + body);
	}
}
