/*
 * Reads an XML payload that names a file, a paper size, a copy count, a collation flag and a
 * printer index, then sends that file to the chosen print service from the javax.print lookup.
 * call builds a print request attribute set from those values and submits the file stream with an
 * autosensed document flavor. Progress goes to a log file that each call rewrites. It returns
 * false when the message or payload is missing, the file cannot be opened or printing fails, and
 * true once the job has been submitted.
 */
package com.sap.b1i.adapter.printing;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.Callable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.util.Properties;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.SheetCollate;

import org.w3c.dom.Document;

/**
 * Sends the document named in the incoming message to the selected printer.
 */
public class DoPrinting implements Callable {

	@Override
	public boolean isThreadSafe() {
		return false;
	}

	@Override
	public boolean call(Properties inProps, BizProcMessage inMsg, Properties outProps, BizProcMessage outMsg,
			Connection iCon, String jobID) throws Exception {
		InputStream is = null;
		Document inMsgDoc;
		if (inMsg == null) {
			return false;
		} else {
			// FileWriter without append truncates the log on each call. Because this line sits
			// outside the try, a missing log directory makes the IOException leave call without a
			// result.
			PrintWriter log = new PrintWriter(new FileWriter("c:\\b1i_printing\\" +"DoPrinting-log.txt"));
			try {
			log.println("Executing Printing Job");
			log.println("------------------------------------------------------------------------------");
			log.println("------------------------------------------------------------------------------");
			log.println("Property Printer Index : " + new String(inProps.getProperty("printerIndex")));
			log.println("------------------------------------------------------------------------------");
			// A null payload returns false, and the finally block still closes the log.
			inMsgDoc = inMsg.getXMLDOMPayload(null);
			if (inMsgDoc == null) {
				return false;
			}
			PrintService[] printservice = PrintServiceLookup.lookupPrintServices(null, null);
			inMsgDoc.getFirstChild();
			// item(0) takes the first matching element anywhere in the document. If an element is
			// missing, item(0) returns null and getTextContent throws a NullPointerException that
			// propagates out of call.
			String fileToPrint = inMsgDoc.getElementsByTagName("documentToPrint").item(0).getTextContent();
			String mediaSize = inMsgDoc.getElementsByTagName("mediasize").item(0).getTextContent();
			// Non-numeric text throws NumberFormatException. For the collated flag,
			// Boolean.valueOf gives true only for "true" in any case, so "yes" counts as false.
			int noOfCopies = Integer.valueOf(inMsgDoc.getElementsByTagName("copies").item(0).getTextContent());
			boolean collated = Boolean.valueOf(inMsgDoc.getElementsByTagName("collated").item(0).getTextContent());
			int printerIndex = Integer.valueOf(inMsgDoc.getElementsByTagName("printerIndex").item(0).getTextContent());
			DocFlavor flavor = DocFlavor.INPUT_STREAM.AUTOSENSE;
				File file = new File(fileToPrint);
				is = new BufferedInputStream(new FileInputStream(file));
				printservice = PrintServiceLookup.lookupPrintServices(null, null);
				// printerIndex is a position in the lookup array, the same position GetPrinterList
				// logs for each printer. An index past the end throws
				// ArrayIndexOutOfBoundsException.
				DocPrintJob job = printservice[printerIndex].createPrintJob();
				PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();
				// When the flag is false, no collation attribute is sent and the printer's default
				// applies.
				if (collated) {
					aset.add(SheetCollate.COLLATED);
				}
				// Copies rejects values below 1 with IllegalArgumentException.
				aset.add(new Copies(noOfCopies));
				// The comparison is case-sensitive, so "A4" or any other size adds no media
				// attribute and the printer default is used.
				if (mediaSize.equals("a4")) {
					aset.add(MediaSizeName.ISO_A4);
				}
				// AUTOSENSE leaves the print service to work out the document format from the
				// stream's bytes.
				flavor = DocFlavor.INPUT_STREAM.AUTOSENSE;
				Doc doc = null;
				if(is != null){
					doc = new SimpleDoc(is, flavor, null);
					try {
						job.print(doc, aset);
						log.println("Document sent to printer");
					} catch (PrintException e) {
						// A print failure is logged and returns false. The finally block still
						// closes the stream and the log.
						log.println("Printing Document Error: PrintException: " + e.getLocalizedMessage());
						return false;
					}
				}else{
					log.println("Printing Document Error: Cannot Open input Stream for path: " + fileToPrint);
				}
				
			} catch (FileNotFoundException ex) {
				log.println("Printing Document Error: FileNotFoundException: " + ex);
				return false;
			} finally {
				// This runs on every return path, closing the input stream before the log.
				try {
					if(is != null){
						is.close();
					}
					log.close();
				} catch (IOException ex) {
					log.println("Printing Document Error: IOException: " + ex);
				}
			}
		}
		return true;
	}

	@Override
	public void mustDestroy() {
	}

	@Override
	public boolean usesJDBC() {
		return false;
	}
}
