// Stand-in for the Crystal Reports Java SDK (export and printing): no served package; called members only.
package com.crystaldecisions.sdk.occa.report.application;

import com.crystaldecisions.sdk.occa.report.document.PrintReportOptions;
import com.crystaldecisions.sdk.occa.report.exportoptions.ReportExportFormat;
import com.crystaldecisions.sdk.occa.report.lib.ReportSDKException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;

/** Exports the rendered report (PDF, RTF for Word and RTF, CSV for Excel, XML) or prints it as plain text. */
public class PrintOutputController {
	private final ReportClientDocument doc;

	PrintOutputController(ReportClientDocument doc) {
		this.doc = doc;
	}

	/**
	 * The SDK's export takes only the format and hands the file back as an input stream; this stub
	 * instead writes the bytes to the caller's stream.
	 */
	public void export(ReportExportFormat format, OutputStream os) throws ReportSDKException {
		String[] lines = doc.render().split("\n", -1);
		StringBuilder out = new StringBuilder();
		try {
			switch (format) {
			case PDF:
				os.write(pdf(lines));
				return;
			case XML:
				out.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Report>");
				for (String l : lines)
					out.append("<Line>").append(l.replace("&", "&amp;").replace("<", "&lt;")).append("</Line>");
				out.append("</Report>");
				break;
			case MSWord:
			case RTF:
				out.append("{\\rtf1\\ansi ");
				for (String l : lines)
					out.append(l.replace("\\", "\\\\").replace("{", "\\{").replace("}", "\\}")).append("\\par ");
				out.append("}");
				break;
			// MSExcel and recordToMSExcel land here and give quoted CSV lines, not the Excel
			// workbook the SDK writes for them.
			default:
				for (String l : lines)
					out.append('"').append(l.replace("\"", "\"\"")).append("\"\r\n");
			}
			os.write(out.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException ex) {
			throw new ReportSDKException(ex.toString());
		}
	}

	/** Prints the report as text on the print service of the options' printer name. */
	public void printReport(PrintReportOptions options) throws ReportSDKException {
		// Only the printer name and copy count of the options are used here, whereas the SDK also
		// applies the other print options.
		for (PrintService ps : PrintServiceLookup.lookupPrintServices(DocFlavor.INPUT_STREAM.AUTOSENSE, null))
			if (ps.getName().equals(options.getPrinterName())) {
				try {
					DocPrintJob job = ps.createPrintJob();
					HashPrintRequestAttributeSet attrs = new HashPrintRequestAttributeSet();
					attrs.add(new Copies(Math.max(1, options.getNumberOfCopies())));
					job.print(new SimpleDoc(new ByteArrayInputStream(doc.render().getBytes(StandardCharsets.UTF_8)),
							DocFlavor.INPUT_STREAM.AUTOSENSE, null), attrs);
					return;
				} catch (Exception ex) {
					throw new ReportSDKException(ex.toString());
				}
			}
		throw new ReportSDKException("unknown printer " + options.getPrinterName());
	}

	/** A one-page PDF with the lines in Helvetica. */
	private static byte[] pdf(String[] lines) {
		StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL");
		for (String l : lines)
			text.append(" (").append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
		text.append(" ET");
		String[] objs = { "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
				"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
				"<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream" };
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
		StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
		for (int i = 0; i < objs.length; i++) {
			xref.append(String.format("%010d 00000 n \n", pdf.length()));
			pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
		}
		int start = pdf.length();
		pdf.append(xref).append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
				.append(start).append("\n%%EOF\n");
		return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
	}
}
