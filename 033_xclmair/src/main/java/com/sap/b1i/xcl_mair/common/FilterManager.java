package com.sap.b1i.xcl_mair.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The filters of one list request; a mail passes when every filter matches the header value of its
 * criterion (for From the address, for To and Attachment any of the listed values); a missing or
 * empty value fails.
 */
public class FilterManager {

	private List<Filter> filters = new ArrayList<Filter>();

	public static FilterManager getInstance() {
		return new FilterManager();
	}

	public void addFilter(String criteria, String op, String value) {
		filters.add(new Filter(criteria, op, value));
	}

	public boolean hasAttachFilter() {
		return hasFilter(Constants.Attachment);
	}

	public boolean hasContentFilter() {
		return hasFilter(Constants.Content);
	}

	private boolean hasFilter(String criteria) {
		for (Filter f : filters) {
			if (criteria.equalsIgnoreCase(f.getCriteria())) {
				return true;
			}
		}
		return false;
	}

	public boolean filter(Map header) {
		for (Filter f : filters) {
			String value = Utils.getHeaderValue(header, f.getCriteria());
			String[] values = { value };
			if (value != null && Constants.From.equalsIgnoreCase(f.getCriteria())) {
				values[0] = Utils.retrieveMailAddress(value);
			} else if (value != null && (Constants.To.equalsIgnoreCase(f.getCriteria())
					|| Constants.Attachment.equalsIgnoreCase(f.getCriteria()))) {
				values = (Constants.To.equalsIgnoreCase(f.getCriteria()) ? Utils.refineMailReceivers(value) : value)
						.split(Constants.delimiter);
			}
			boolean ok = false;
			for (int i = 0; i < values.length && !ok; i++) {
				ok = values[i] != null && values[i].trim().length() > 0 && f.match(values[i].trim());
			}
			if (!ok) {
				return false;
			}
		}
		return true;
	}
}
