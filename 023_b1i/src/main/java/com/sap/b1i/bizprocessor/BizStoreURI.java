/*
 * Parses and builds document addresses of exactly three non-empty path segments, keeping dataset,
 * group, document and alias decoded and the parameter string as given. The two-string constructor
 * first joins a relative path onto the directory part of a base and collapses . and .. segments,
 * then parses. The output forms differ only in the scheme prefix and whether a unified alias is
 * written; ordering, equality and hash all use the short canonical form, so addresses that differ
 * only in those two respects compare equal.
 */
package com.sap.b1i.bizprocessor;

/**
 * Address of a document in the store: bizstore:/dataset/group/document(alias)?parameters.
 * The prefix "bizstore:", the alias (default "unified") and the parameters are optional;
 * names may be %-encoded. Relative URIs are resolved against a base as path names are.
 */
public class BizStoreURI implements Comparable {
	public static final String SCHEME = "bizstore:";
	public static final String UNIFIED = "unified";

	private String dataset = "";
	private String group = "";
	private String document = "";
	private String alias = UNIFIED;
	private String params = null;

	public BizStoreURI() {
	}

	public BizStoreURI(String uri) throws BizProcException {
		parse(uri);
	}

	/** Resolves uri against base (e.g. "/dataset/" or "bizstore:/dataset/group/doc"). */
	public BizStoreURI(String uri, String base) throws BizProcException {
		if (uri == null)
			throw new BizProcException(3, "null");
		String path = strip(uri);
		// Only relative paths use the base; its query is dropped and its last segment replaced.
		// Example: "c" against "bizstore:/d/g/x?p" gives "/d/g/c".
		if (!path.startsWith("/") && base != null) {
			String b = strip(base);
			int q = b.indexOf('?');
			if (q != -1)
				b = b.substring(0, q);
			path = b.substring(0, b.lastIndexOf('/') + 1) + path;
		}
		parse(normalize(path));
	}

	/** @param check if true, the names must be given and must not hold '/' */
	public BizStoreURI(String dataset, String group, String document, String alias, String params, boolean check)
			throws BizProcException {
		this.dataset = dataset == null ? "" : dataset;
		this.group = group == null ? "" : group;
		this.document = document == null ? "" : document;
		// An empty alias becomes unified and empty params become null, so both are stored just as
		// parse leaves them.
		this.alias = alias == null || alias.length() == 0 ? UNIFIED : alias;
		this.params = params == null || params.length() == 0 ? null : params;
		// The check uses the stored values, so null names fail it just as empty ones do.
		if (check && (this.dataset.length() == 0 || this.group.length() == 0 || this.document.length() == 0
				|| (this.dataset + this.group + this.document).indexOf('/') != -1))
			throw new BizProcException(3, toString());
	}

	private static String strip(String uri) {
		return uri.startsWith(SCHEME) ? uri.substring(SCHEME.length()) : uri;
	}

	/**
	 * Empty and . segments vanish, .. drops the segment before it and fails if none is left; the
	 * query part is kept untouched. Example: "/d/g/../h/./x" gives "/d/h/x".
	 */
	private static String normalize(String path) throws BizProcException {
		String rest = "";
		int q = path.indexOf('?');
		if (q != -1) {
			rest = path.substring(q);
			path = path.substring(0, q);
		}
		java.util.LinkedList<String> segs = new java.util.LinkedList<String>();
		for (String s : path.split("/", -1)) {
			if (s.equals(".") || s.length() == 0)
				continue;
			if (s.equals("..")) {
				if (segs.isEmpty())
					throw new BizProcException(3, path);
				segs.removeLast();
			} else
				segs.add(s);
		}
		return "/" + String.join("/", segs) + rest;
	}

	private void parse(String uri) throws BizProcException {
		if (uri == null)
			throw new BizProcException(3, "null");
		String path = strip(uri);
		int q = path.indexOf('?');
		if (q != -1) {
			params = path.substring(q + 1);
			path = path.substring(0, q);
		}
		// The limit -1 keeps trailing empty segments, so "/d/g/" splits into four parts with an
		// empty last one and is rejected.
		String[] seg = path.split("/", -1);
		if (seg.length != 4 || seg[0].length() != 0 || seg[1].length() == 0 || seg[2].length() == 0
				|| seg[3].length() == 0)
			throw new BizProcException(3, uri);
		String doc = seg[3];
		int a = doc.lastIndexOf('(');
		// a > 0 requires a document name before the '(' and the last '(' is taken, so "x(1)(a)"
		// gives document "x(1)" and alias "a".
		if (a > 0 && doc.endsWith(")")) {
			alias = dec(doc.substring(a + 1, doc.length() - 1));
			doc = doc.substring(0, a);
			if (alias.length() == 0)
				alias = UNIFIED;
		}
		dataset = dec(seg[1]);
		group = dec(seg[2]);
		document = dec(doc);
	}

	private static String dec(String s) {
		// A literal '+' is first turned into %2B so that decode yields '+' rather than a blank.
		return Utilities.decode(s.replace("+", "%2B"));
	}

	public String getDataset() {
		return dataset;
	}

	public String getGroup() {
		return group;
	}

	public String getDocument() {
		return document;
	}

	public String getAlias() {
		return alias;
	}

	/** @return the parameters after '?' or null */
	public String getParameters() {
		return params;
	}

	public boolean isUnifiedURI() {
		return alias.equals(UNIFIED);
	}

	private String mk(boolean shfmt, boolean withAlias) {
		StringBuilder ret = new StringBuilder(shfmt ? "" : SCHEME);
		ret.append('/').append(dataset).append('/').append(group).append('/').append(document);
		if (withAlias || !isUnifiedURI())
			ret.append('(').append(alias).append(')');
		if (params != null)
			ret.append('?').append(params);
		return ret.toString();
	}

	/** @param shfmt true: without "bizstore:"; the alias is always given */
	public String getCanonicalURI(boolean shfmt) {
		return mk(shfmt, true);
	}

	/** @param shfmt true: without "bizstore:"; the alias is left out if it is "unified" */
	public String getUnifiedURI(boolean shfmt) {
		return mk(shfmt, false);
	}

	public String toString() {
		return mk(false, false);
	}

	public int compareTo(Object other) {
		return getCanonicalURI(true).compareTo(((BizStoreURI) other).getCanonicalURI(true));
	}

	public boolean equals(Object other) {
		return other instanceof BizStoreURI && compareTo(other) == 0;
	}

	public int hashCode() {
		return getCanonicalURI(true).hashCode();
	}
}
