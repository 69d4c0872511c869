// Stand-in for the Crystal Reports Java SDK (table): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.data;

/** A table of the report, named by its qualified name "db.owner.name", with its connection. */
public class Table implements ITable {
	private String name, alias, qualifiedName;
	private IConnectionInfo info;

	public Table(String qualifiedName, IConnectionInfo info) {
		this.qualifiedName = qualifiedName;
		this.name = qualifiedName.substring(qualifiedName.lastIndexOf('.') + 1);
		this.alias = name;
		this.info = info;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getQualifiedName() {
		return qualifiedName;
	}

	public void setQualifiedName(String qualifiedName) {
		this.qualifiedName = qualifiedName;
	}

	public IConnectionInfo getConnectionInfo() {
		return info;
	}

	public void setConnectionInfo(IConnectionInfo info) {
		this.info = info;
	}

	public Object clone(boolean deep) {
		Table ret = new Table(qualifiedName, info);
		ret.name = name;
		ret.alias = alias;
		return ret;
	}
}
