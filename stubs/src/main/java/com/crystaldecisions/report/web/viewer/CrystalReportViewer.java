// Stand-in for the Crystal Reports Java SDK (report viewer): no served package; called members only.
package com.crystaldecisions.report.web.viewer;

import com.crystaldecisions.sdk.occa.report.application.ReportClientDocument;
import com.crystaldecisions.sdk.occa.report.exportoptions.ReportExportFormat;

import java.io.ByteArrayOutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** Shows a report as an HTML page (its text in a pre block). */
public class CrystalReportViewer {
	private ReportClientDocument source;
	private boolean ownPage, toolbar = true, drilldownTabs = true;
	private CrPrintMode printMode = CrPrintMode.PDF;
	private CrToolPanelViewTypeEnum toolPanel = CrToolPanelViewTypeEnum.none;

	public void setReportSource(Object source) {
		this.source = (ReportClientDocument) source;
	}

	public void setOwnPage(boolean ownPage) {
		this.ownPage = ownPage;
	}

	public void setPrintMode(CrPrintMode printMode) {
		this.printMode = printMode;
	}

	public void setDisplayToolbar(boolean toolbar) {
		this.toolbar = toolbar;
	}

	public void setToolPanelViewType(CrToolPanelViewTypeEnum toolPanel) {
		this.toolPanel = toolPanel;
	}

	public void setHasDrilldownTabs(boolean drilldownTabs) {
		this.drilldownTabs = drilldownTabs;
	}

	/** The report is rendered at each request, so there is nothing to refresh. */
	public void refresh() {
	}

	public void dispose() {
		source = null;
	}

	/**
	 * Only the text of the report's XML export is shown, in a pre block. The print mode, toolbar,
	 * tool panel and drilldown settings are stored but never read here, unlike the SDK viewer,
	 * which renders those controls.
	 */
	public void processHttpRequest(HttpServletRequest req, HttpServletResponse res, ServletContext ctx, Writer out)
			throws Exception {
		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		source.getPrintOutputController().export(ReportExportFormat.XML, xml);
		String text = xml.toString("UTF-8").replaceAll("<\\?xml[^>]*>", "").replace("<Report>", "").replace("</Report>", "")
				.replace("<Line>", "").replace("</Line>", "\n");
		String page = (ownPage ? "<html><body>" : "") + "<pre>" + text + "</pre>" + (ownPage ? "</body></html>" : "");
		if (out != null)
			out.write(page);
		else {
			res.setContentType("text/html; charset=UTF-8");
			res.getOutputStream().write(page.getBytes(StandardCharsets.UTF_8));
		}
	}
}
