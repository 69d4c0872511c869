/*
 * Formats a callable statement's outcome in the namespaced SqlResult schema: all result sets and
 * update counts in order, then the return value if the call has one, then the named output
 * parameters. The parent's outParaIndex supplies parameter positions, which paraIndex consumes in
 * order.
 */
package com.sap.b1i.adapter.jdbc.schema2;

import com.sap.b1i.utilities.ExpandEntities;

import java.sql.CallableStatement;
import java.sql.ResultSet;

public class CallableSchema2SqlAction extends CallableSqlAction {

	@Override
	protected String wrapResult(CallableStatement cst, String[] outParaName)
			throws Exception {
		StringBuffer outPayload = new StringBuffer();
		outPayload
				.append("<SqlResult xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd\">");

		ResultSet rs = cst.getResultSet();
		int resultCount = cst.getUpdateCount();
		int paraIndex = 0;

		if ((resultCount >= 0) || (rs != null)) {
			outPayload.append("<ResultSets>");

			if (rs == null) {
				if (resultCount != -1) {
					outPayload.append("<UpdateCount>" + resultCount);
					outPayload.append("</UpdateCount>");
				}
			} else {
				outPayload.append(wrapResultSet("ResultSet", rs));
			}

			// The loop ends only when no further result set exists and the update count is -1.
			while (true) {
				if (cst.getMoreResults()) {
					rs = cst.getResultSet();
					outPayload.append(wrapResultSet("ResultSet", rs));
				} else {
					resultCount = cst.getUpdateCount();
					if (resultCount == -1) {
						break;
					}
					outPayload.append("<UpdateCount>" + resultCount);
					outPayload.append("</UpdateCount>");
				}
			}

			outPayload.append("</ResultSets>");
		}
		if (hasReturnValue()) {
			outPayload.append("<ReturnValue>");
			String tmp = "null";

			// The return value takes the first registered position, so output parameters start at
			// the next one; with a return value and names [a, b], a reads outParaIndex entry 1 and
			// b reads entry 2.
			Object obj = cst.getObject(outParaIndex.get(paraIndex));
			if (obj != null) {
				tmp = ExpandEntities.expandEntities(obj.toString());
			}
			outPayload.append(tmp);
			outPayload.append("</ReturnValue>");
			paraIndex++;
		}
		if ((outParaName != null) && (outParaName.length > 0)) {
			outPayload.append("<OutputParameters>");
			for (int i = 0; i < outParaName.length; i++) {
				outPayload.append("<").append(outParaName[i]).append(">");
				// A null output value is written as the text null.
				String tmp = "null";
				Object obj = cst.getObject(outParaIndex.get(paraIndex));
				if (obj != null) {
					tmp = ExpandEntities.expandEntities(obj.toString());
				}
				outPayload.append(tmp);
				outPayload.append("</").append(outParaName[i]).append(">");
				paraIndex++;
			}
			outPayload.append("</OutputParameters>");
		}

		outPayload.append("</SqlResult>");
		return outPayload.toString();
	}

}
