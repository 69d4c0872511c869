// Stand-in for the Crystal Reports Java SDK (print options): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.document;

import java.util.ArrayList;
import java.util.List;

public class PrintReportOptions {
	private String jobTitle, printerName;
	private boolean collated;
	private int copies = 1;
	private PrinterDuplex duplex = PrinterDuplex.useDefault;
	private PaperSize paperSize = PaperSize.useDefault;
	private final List<PageRange> ranges = new ArrayList<PageRange>();

	public static class PageRange {
		public final int from, to;

		public PageRange(int from, int to) {
			this.from = from;
			this.to = to;
		}
	}

	/**
	 * Job title, collation, duplex, paper size and page ranges are only stored, with no getters in
	 * this stub, unlike the SDK class, which lets them be read back.
	 */
	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public String getPrinterName() {
		return printerName;
	}

	public void setPrinterName(String printerName) {
		this.printerName = printerName;
	}

	public void setCollated(boolean collated) {
		this.collated = collated;
	}

	public int getNumberOfCopies() {
		return copies;
	}

	public void setNumberOfCopies(int copies) {
		this.copies = copies;
	}

	public void setPrinterDuplex(PrinterDuplex duplex) {
		this.duplex = duplex;
	}

	public void setPaperSize(PaperSize paperSize) {
		this.paperSize = paperSize;
	}

	public void addPrinterPageRange(PageRange range) {
		ranges.add(range);
	}
}
