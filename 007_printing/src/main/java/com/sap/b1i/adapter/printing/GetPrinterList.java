/*
 * Lists every print service found by the javax.print lookup and returns their names as XML in the
 * output message. call logs the incoming payload type, then delegates to getPrinters, closing its
 * log in a finally block. getPrinters adds one printerName element per service under printerList,
 * closes the tags child first, and stores the result as UTF-8 bytes. No other part of the input
 * message is read. Assembly errors are only logged, so call returns true unless an exception
 * escapes.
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

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

/**
 * This class is intended to get the list of all installed printers.
 */
public class GetPrinterList implements Callable {

    /**
     * Default constructor is specified.
     */
    public GetPrinterList() {

    }

    /**
     * Check if the bizprocessor is thread safe. It wil be executed in single
     * thread mode so its false.
     * 
     */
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
        // FileWriter without append rewrites the log on each call.
        PrintWriter log = new PrintWriter(new FileWriter("c:\\b1i_printing\\" + "GetPrinterList-log.txt"));
        log.println("Getting a list of printers");
        log.println("------------------------------------------------------------------------------");
        // The input message is used only here, so a null message fails before the try is entered.
        log.println("GetPrinterList Payload Type: " + inMsg.getPayloadType());
        log.println("------------------------------------------------------------------------------");
        log.println("------------------------------------------------------------------------------");
        try {
            getPrinters(log, outMsg);
        } finally {
            log.close();
        }
        return true;
    }

    @Override
    public void mustDestroy() {
    }

    private static void getPrinters(PrintWriter log, BizProcMessage outMsg) {
        try {
            XMLTagAssembler xml = new XMLTagAssembler("b1iprinting", 500);
            XMLTagAssembler printerList = xml.attachTag("printerList");
            PrintService[] printservice = PrintServiceLookup.lookupPrintServices(null, null);
            log.println("Found printer(s): ");
            String tagContents = "";
            // With no services the loop is skipped, leaving an empty printerList element in the
            // reply.
            if (printservice.length != 0) {
                for (int i = 0; i < printservice.length; i++) {
                    // The logged index i is the array position that DoPrinting and
                    // GetPrinterDetails expect as printerIndex.
                    log.println("[" + i + "]: " + printservice[i].getName());
                    // Each printer name passes through ExpandEntities before it is placed inside
                    // its element.
                    tagContents = "\n<printerName>" + ExpandEntities.expandEntities(printservice[i].getName()) + "</printerName>";
                    printerList.appendTag(tagContents);
                }
            } else {
                log.println("No printers Found " + printservice.length);
            }

            // Tags are closed inner first, and the result is taken only after the root is closed.
            printerList.close();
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
