/*
 * Wraps tax report filter operations, forwarding the fixed name "ReportFilterService", an
 * operation string and codes 101 to 105 to the inherited invokeDiService. A TaxReportFilterParams
 * selects a filter, while TaxReportFilter carries the full record.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.TaxReportFilter;
import com.sap.b1wf.interop.diapi.bo.TaxReportFilterParams;
import com.sap.b1wf.interop.diapi.bo.TaxReportFiltersParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ReportFilterService extends DIService {

	public static int SERVICE_CODE = 180;

	@Command(value = 101)
	public TaxReportFilter getTaxReportFilter(TaxReportFilterParams TaxReportFilterParams) {
		// The result is cast to TaxReportFilter; a null reply stays null.
		return (TaxReportFilter)super.invokeDiService("ReportFilterService", "GetTaxReportFilter", 101, TaxReportFilterParams);

	}

	@Command(value = 102)
	public void updateTaxReportFilter(TaxReportFilter TaxReportFilter) {
		super.invokeDiService("ReportFilterService", "UpdateTaxReportFilter", 102, TaxReportFilter);

	}

	@Command(value = 103)
	public TaxReportFilterParams addTaxReportFilter(TaxReportFilter TaxReportFilter) {
		// Returns the params that identify the new filter, the same type that get, list and delete
		// accept.
		return (TaxReportFilterParams)super.invokeDiService("ReportFilterService", "AddTaxReportFilter", 103, TaxReportFilter);

	}

	@Command(value = 104)
	public TaxReportFiltersParams getTaxReportFilterList(TaxReportFilterParams TaxReportFilterParams) {
		// Takes a single TaxReportFilterParams but returns the plural TaxReportFiltersParams type.
		return (TaxReportFiltersParams)super.invokeDiService("ReportFilterService", "GetTaxReportFilterList", 104, TaxReportFilterParams);

	}

	@Command(value = 105)
	public void deleteTaxReportFilter(TaxReportFilterParams TaxReportFilterParams) {
		super.invokeDiService("ReportFilterService", "DeleteTaxReportFilter", 105, TaxReportFilterParams);

	}

}
