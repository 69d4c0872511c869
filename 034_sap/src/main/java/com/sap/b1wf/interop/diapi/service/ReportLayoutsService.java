/*
 * Wraps report layout operations: default-report selection, layout add, get, list and delete,
 * menu-linked add and delete, language update and printing. Each method forwards the fixed name
 * "ReportLayoutsService", an operation string, a command code and its argument to the inherited
 * invokeDiService, then casts the reply where a return type is declared. Codes run from 101 to 107
 * and from 110 to 113. The class holds no state besides SERVICE_CODE.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.DefaultReportParams;
import com.sap.b1wf.interop.diapi.bo.ReportLayout;
import com.sap.b1wf.interop.diapi.bo.ReportLayoutParams;
import com.sap.b1wf.interop.diapi.bo.ReportLayoutPrintParams;
import com.sap.b1wf.interop.diapi.bo.ReportLayoutsParams;
import com.sap.b1wf.interop.diapi.bo.ReportParams;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class ReportLayoutsService extends DIService {

	/**
	 * Per-class number; it is not among the arguments passed to invokeDiService below.
	 */
	public static int SERVICE_CODE = 232;

	@Command(value = 101)
	public void setDefaultReport(DefaultReportParams DefaultReportParams) {
		// Void setter; the DefaultReportParams it takes is the same type getDefaultReport returns,
		// so a fetched value can be passed back.
		super.invokeDiService("ReportLayoutsService", "SetDefaultReport", 101, DefaultReportParams);

	}

	@Command(value = 102)
	public DefaultReportParams getDefaultReport(ReportParams ReportParams) {
		// Takes a ReportParams and casts the reply to DefaultReportParams.
		return (DefaultReportParams)super.invokeDiService("ReportLayoutsService", "GetDefaultReport", 102, ReportParams);

	}

	@Command(value = 103)
	public ReportLayoutParams addReportLayout(ReportLayout ReportLayout) {
		// The returned ReportLayoutParams is the key type that getReportLayout and
		// deleteReportLayout accept.
		return (ReportLayoutParams)super.invokeDiService("ReportLayoutsService", "AddReportLayout", 103, ReportLayout);

	}

	@Command(value = 104)
	public void deleteReportLayout(ReportLayoutParams ReportLayoutParams) {
		super.invokeDiService("ReportLayoutsService", "DeleteReportLayout", 104, ReportLayoutParams);

	}

	@Command(value = 105)
	public ReportLayout getReportLayout(ReportLayoutParams ReportLayoutParams) {
		return (ReportLayout)super.invokeDiService("ReportLayoutsService", "GetReportLayout", 105, ReportLayoutParams);

	}

	@Command(value = 106)
	public ReportLayout getDefaultReportLayout(ReportParams ReportParams) {
		// Unlike getReportLayout, this selects by ReportParams rather than ReportLayoutParams and
		// returns a whole ReportLayout.
		return (ReportLayout)super.invokeDiService("ReportLayoutsService", "GetDefaultReportLayout", 106, ReportParams);

	}

	@Command(value = 107)
	public ReportLayoutsParams getReportLayoutList(ReportParams ReportParams) {
		return (ReportLayoutsParams)super.invokeDiService("ReportLayoutsService", "GetReportLayoutList", 107, ReportParams);

	}

	@Command(value = 110)
	public void updateLanguageReport(ReportLayout ReportLayout) {
		super.invokeDiService("ReportLayoutsService", "UpdateLanguageReport", 110, ReportLayout);

	}

	@Command(value = 111)
	public ReportLayoutParams addReportLayoutToMenu(ReportLayout ReportLayout) {
		// Returns the same ReportLayoutParams type as addReportLayout; deleteReportLayoutAndMenu
		// accepts that type.
		return (ReportLayoutParams)super.invokeDiService("ReportLayoutsService", "AddReportLayoutToMenu", 111, ReportLayout);

	}

	@Command(value = 112)
	public void deleteReportLayoutAndMenu(ReportLayoutParams ReportLayoutParams) {
		super.invokeDiService("ReportLayoutsService", "DeleteReportLayoutAndMenu", 112, ReportLayoutParams);

	}

	@Command(value = 113)
	public void print(ReportLayoutPrintParams ReportLayoutPrintParams) {
		// Printing takes its own ReportLayoutPrintParams type and returns nothing.
		super.invokeDiService("ReportLayoutsService", "Print", 113, ReportLayoutPrintParams);

	}

}
