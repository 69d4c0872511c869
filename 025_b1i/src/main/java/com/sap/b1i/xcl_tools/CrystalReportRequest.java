/*
 * Forwards each input message to the report processor obtained from ReportAnchor, together with
 * the BizProcessor taken from the message, so that the processor can fill the output message. It
 * declares itself thread-safe and asks for a JDBC connection, and mustDestroy has nothing to
 * release.
 */
package com.sap.b1i.xcl_tools;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcMessageWithBSA;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.Callable;
import com.sap.b1i.xcellerator.ReportAnchor;
import com.sap.b1i.xcellerator.ReportProcessor;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.sql.Connection;
import java.util.Properties;

/**
 * Xcellerator message filter that hands messages over to the report processor
 * 
 * @see com.sap.b1i.bizprocessor.Callable
 */

public class CrystalReportRequest implements Callable
{
    public boolean isThreadSafe()
    {
        return true;
    }
    
    public boolean usesJDBC()
    {
        return true;
    }

    public boolean call(Properties inProps, BizProcMessage inMsg, Properties oProps, BizProcMessage outMsg, Connection iConn, String jobID) throws Exception
    {
        if (inMsg == null) return true; // Nothing to do without an input message

        ReportProcessor processor = ReportAnchor.getReportProcessor();
        // Without a registered report processor the message cannot be handled, so the call fails
        // with error 112 instead of returning.
        if (processor == null)
        {
            throw new XcelleratorException(112);
        }

        // The cast requires the message to be a BizProcMessageWithBSA; any other message type
        // throws ClassCastException here.
        BizProcMessageWithBSA bpmbsa = (BizProcMessageWithBSA) inMsg;
        BizProcessor bpc = bpmbsa.getBizProcessor();

        processor.apply(inMsg, outMsg, bpc);
        
        return true;
    }

    public void mustDestroy()
    {
    }
}
