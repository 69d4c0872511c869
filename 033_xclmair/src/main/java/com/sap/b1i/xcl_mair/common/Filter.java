package com.sap.b1i.xcl_mair.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import javax.mail.internet.MailDateFormat;

/**
 * One criterion of a list request: an operator (EQ, GT, LT, GE, LE, HS, RX) and a value the
 * header value of the criterion is compared with. Texts compare without case, numbers as numbers,
 * dates as dates (a filter date without time compares days); RX takes ';' separated patterns that
 * each must match the whole value.
 */
public class Filter {

	private final String criteria;
	private final String op;
	private final String value;

	public Filter(String criteria, String op, String value) {
		this.criteria = criteria;
		this.op = op.toUpperCase();
		this.value = value;
	}

	public String getCriteria() {
		return criteria;
	}

	public boolean match(String s) {
		if (s == null) {
			return false;
		}
		if (Constants.RX.equals(op)) {
			for (String p : value.split(Constants.delimiter)) {
				if (p.length() > 0 && Pattern.compile(p, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(s).matches()) {
					return true;
				}
			}
			return false;
		}
		if (Constants.HS.equals(op)) {
			return s.toLowerCase().contains(value.toLowerCase());
		}
		int c = compare(s);
		if (Constants.EQ.equals(op)) {
			return c == 0;
		} else if (Constants.GT.equals(op)) {
			return c > 0;
		} else if (Constants.LT.equals(op)) {
			return c < 0;
		} else if (Constants.GE.equals(op)) {
			return c >= 0;
		} else if (Constants.LE.equals(op)) {
			return c <= 0;
		}
		return false;
	}

	private int compare(String s) {
		if (Constants.Date.equalsIgnoreCase(criteria)) {
			try {
				Date d = new MailDateFormat().parse(s);
				if (value.trim().length() == 10) {
					SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
					return day.format(d).compareTo(day.format(day.parse(value.trim())));
				}
				return d.compareTo(parseDate(value.trim()));
			} catch (ParseException e) {
				// compared as text below
			}
		}
		try {
			return Double.compare(Double.parseDouble(s.trim()), Double.parseDouble(value.trim()));
		} catch (NumberFormatException e) {
			return s.trim().compareToIgnoreCase(value.trim());
		}
	}

	private static Date parseDate(String s) throws ParseException {
		try {
			return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(s.replace(' ', 'T'));
		} catch (ParseException e) {
			return new MailDateFormat().parse(s);
		}
	}
}
