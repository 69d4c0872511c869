/*
 * Answers a request for one printer by its index, returning an XML description of that print
 * service. The description holds the printer's name, each attribute it reports as a name and value
 * pair, and the MIME type of each supported document flavor. call reads the index from the payload
 * and hands it, with the log and output message, to getPrinterFlavours, which builds the XML and
 * stores it as UTF-8 bytes in the output message. Encoding and message errors are only logged, so
 * call still returns true. A missing element or an out-of-range index throws out of call instead.
 */
package com.sap.b1i.adapter.printing;

import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.Callable;
import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.utilities.XMLTagAssembler;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.util.Properties;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.PrintServiceAttributeSet;

import org.w3c.dom.Document;

public class GetPrinterDetails implements Callable {

	public GetPrinterDetails() {

	}

	@Override
	public boolean isThreadSafe() {
		return false;
	}

	@Override
	public boolean usesJDBC() {
		return false;
	}

	@Override
	public boolean call(Properties inProps, BizProcMessage inMsg, Properties outProps, BizProcMessage outMsg,
			Connection iCon, String jobID) throws Exception {
		// The log is opened before the try and truncated on each call.
		PrintWriter log = new PrintWriter(new FileWriter("c:\\b1i_printing\\" + "GetPrinterDetails-log.txt"));
		log.println("Getting a list of printers");
		log.println("------------------------------------------------------------------------------");
		log.println("------------------------------------------------------------------------------");
		log.println("------------------------------------------------------------------------------");
		
		try {
			Document inMsgDoc = inMsg.getXMLDOMPayload(null);
			// Only the first printerIndex element is used. Text that is not a number throws
			// NumberFormatException before any XML is built.
			getPrinterFlavours(Integer.valueOf(inMsgDoc.getElementsByTagName("printerIndex").item(0).getTextContent()),log,outMsg);
		} finally {
			log.close();
		}
		return true;
	}

	@Override
	public void mustDestroy() {
	}

	private static void getPrinterFlavours(int printerIndex, PrintWriter log,BizProcMessage outMsg) {
		try {
			XMLTagAssembler xml = new XMLTagAssembler("b1iprinting", 500);
			XMLTagAssembler printerDetails = xml.attachTag("printerDetails");
			
			// Null flavor and attribute filters return every service, in the same lookup order the
			// other printing callables index into.
			PrintService[] printservice = PrintServiceLookup.lookupPrintServices(null, null);
			printerDetails.appendAttribute("printerName", printservice[printerIndex].getName());
			
			String tagContents = "";
			
			PrintServiceAttributeSet supportedAttributes = printservice[printerIndex].getAttributes();
			// Each pass calls toArray again and takes element i, so names and values come from the
			// same array position.
			for(int i =0 ; i<supportedAttributes.size() ; i++){
				supportedAttributes.toArray()[i].getName();
				// tagContents is replaced rather than appended, so each appendTag call receives
				// exactly one printerAttributes element. Its name and value go through
				// ExpandEntities before being placed in double-quoted attributes.
				tagContents = "\n<printerAttributes name=\"" + ExpandEntities.expandEntities(supportedAttributes.toArray()[i].getName()) + "\" value=\""+ExpandEntities.expandEntities(supportedAttributes.toArray()[i].toString()) +"\"></printerAttributes>";
				printerDetails.appendTag(tagContents);
			}
			
			DocFlavor[] supportedFlavors = printservice[printerIndex].getSupportedDocFlavors();
			log.println("\nSupported Flavour for Printer: "+ printservice[printerIndex].getName());
			// An empty flavor array produces a single "Nothing found" element, so the reply always
			// carries at least one printerSupports entry.
			if (supportedFlavors.length != 0) {
				for (int j = 0; j < supportedFlavors.length; j++) {
					log.println(supportedFlavors[j].getMimeType());
					tagContents = "\n<printerSupports>"+supportedFlavors[j].getMimeType()+"</printerSupports>";
					printerDetails.appendTag(tagContents);
				}
			} else {
				tagContents = "\n<printerSupports>Nothing found</printerSupports>";
				printerDetails.appendTag(tagContents);
				log.println("No Flovours Found for printer " + printservice[printerIndex].getName());
			}
			// The child is closed before the root, and only then is the result read.
			printerDetails.close();
			xml.close();
			String ret = xml.getResult().toString();
			
			byte[] data = ret.getBytes("UTF-8");
			outMsg.setXMLMSGPayload(data);
		} catch (UnsupportedEncodingException ex) {
			log.println("Error: " + ex.getLocalizedMessage());

		} catch (BMException bme) {
			log.println("Error: " + bme.getLocalizedMessage());
		}
	}

}
