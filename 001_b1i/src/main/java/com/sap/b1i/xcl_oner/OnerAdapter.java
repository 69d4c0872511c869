/*
 * Builds an XML report of a failed processing step and hands it to the workflow step as its
 * wrapper fragment. The listener from getActiveListenerHandler delivers a
 * OnerListener.OnerDataWrapper. get casts it and passes it to preparePayload, which writes a
 * splt:oner root with step, bizflow with properties, exception and port-payload children, in that
 * order. afterCreate must run before get: it stores the callback that get reads the work resource
 * from, and it builds the SAX parser that appendPort uses to classify payloads. After mustDestroy
 * the callback is null, so a later get throws a NullPointerException.
 */
package com.sap.b1i.xcl_oner;

import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.Base64;
import com.sap.b1i.utilities.EncodingDeterminator;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.XMLTagAssembler;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.ActiveSourceInteractionSPLT;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.IPOWorkResource;
import com.sap.b1i.xcellerator.PayloadMsgCopyNode;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Active-listener adapter which reports a failed IPO step as a
 * <code>splt:oner</code> message, containing the step, the bizflow with its
 * effective properties, the exception and the port payloads.
 */
public class OnerAdapter implements ActiveSourceInteractionSPLT   {

    /**
     * Set by afterCreate and cleared by mustDestroy; get dereferences it, so it must be non-null
     * while resources are processed.
     */
    private AdapterCallback cb = null;
    private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator");
    /**
     * Stays null if factory or parser creation failed; appendPort then skips the XML check.
     */
    private SAXParser parser = null;

    /**
     * Writes the <code>splt:oner</code> message for the given resource.
     * 
     * @param osp
     *            The output stream which connects the adapter code with the
     *            workflow step.
     * @param nc
     *            The Xcellerator DB connection
     * @param resource
     *            The data wrapper delivered by the listener.
     * @param mode
     *            The resource mode.
     * @throws XcelleratorException
     *             In case of errors
     */
    public void get(SPLTAdapterOutputStream osp, DBLayer.DBConnection nc, Object resource,
            int mode) throws XcelleratorException  {
        // The work resource supplies the BizStoreAccessor that is handed down through
        // preparePayload to appendPayload.
        IPOWorkResource wRes = cb.getIPOWorkResource();
        // Any resource that is not an OnerDataWrapper causes a ClassCastException here.
        OnerListener.OnerDataWrapper wrapper = (OnerListener.OnerDataWrapper) resource;
        StringBuffer msg = preparePayload(wrapper, wRes.getAccessor());
        osp.startXMLWrapperFragment(msg);
        // The fragment is started first; the initiator recorded on the stream is the same value
        // written into the ipoStep attribute.
        osp.setRawInitiator(wrapper.initiator);
    }

    /**
     * Initializes the adapter: stores the callback and creates the SAX parser
     * used to check whether payloads are XML.
     * 
     * @param props
     *            Configuration properties
     * @param prevProps
     *            Previous configuration properties
     * @param rURI
     *            The IPO step URI
     * @param nCB
     *            The adapter callback object
     * @param sTid
     *            The persistent adapter instance id
     * @throws XcelleratorException
     *             In case of errors
     */
    public void afterCreate(AdapterProperties props,
            AdapterProperties prevProps, IPOStepURI rURI, AdapterCallback nCB,
            String sTid) throws XcelleratorException {
        cb = nCB;
        try   {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setValidating(false);
            // payloads are external data: do not resolve external entities or DTDs
            try   {
                // The features are set one after another, so the first unsupported one throws and
                // skips the rest, while the parser is still created below.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            }   catch (ParserConfigurationException | SAXException e) {
                logger.warning("SAXParser exception:" + e.toString());
            }
            // On failure the warning is logged and afterCreate returns normally with parser left
            // null.
            parser = factory.newSAXParser();
        }   catch (ParserConfigurationException | SAXException e) {
            logger.warning("SAXParser exception:" + e.toString());
        }
     }

    /**
     * Returns an adapter listener.
     */
    public ActiveListenerHandler getActiveListenerHandler(
            AdapterProperties props)   {
        // Each call creates a fresh listener; the adapter keeps no reference to it.
        return new OnerListener();
    }

    /**
     * Releases the adapter callback.
     * 
     */
    public void mustDestroy() throws XcelleratorException   {
        cb = null;
    }

    /**
     * Informs whether the adapter can be reused to process another resource.
     * 
     */
    public boolean isUsable()   {
        // Always true, so the instance may be reused for further resources.
        return true;
    }

    public void redo(Object object) throws XcelleratorException   {
    }

    public void undo(Object object) throws XcelleratorException   {
    }

    public String adapterName()   {
        // The same string is returned on every call.
        return "ONER";
    }

    public String getVersion()   {
        return "1.0.5";
    }

    public boolean isCompatibleTo(String version)   {
        // Every version string is accepted.
        return true;
    }

    private StringBuffer preparePayload(OnerListener.OnerDataWrapper wrapper, BizStoreAccessor acc)   {
        // The completion state maps 1 to INCOMMIT, 2 to INROLLBACK and 4 to CANCELLED. Any other
        // value, for example 0 or 3, leaves tState empty, and the attribute is still written.
        String tState = "";
        if (wrapper.completionstate == 1) {
            tState = "INCOMMIT";
        } else if (wrapper.completionstate == 2) {
            tState = "INROLLBACK";
        } else if (wrapper.completionstate == 4) {
            tState = "CANCELLED";
        }
        // The namespace is declared on the root so the splt: prefix of every child element
        // resolves.
        XMLTagAssembler xml = new XMLTagAssembler("splt:oner", "",
            "xmlns:splt=\"urn:com.sap.b1i.xcellerator:spltdoc\"", 2000);
        
        xml.appendAttribute("iterationCount", "" + wrapper.iterationCount);
        xml.appendAttribute("reactivations", "" + wrapper.reactivations);
        xml.appendAttribute("tState", tState);
        // The helpers attach their children in call order, which fixes the document order:
        // ipoStep, bizflow, exception, IOData.
        appendIpoStep(wrapper, xml);
        appendBizflow(wrapper, xml);
        appendException(wrapper, xml);
        appendPayload(wrapper, xml, acc);
        xml.close();
        return xml.getResult();
    }

    private void appendIpoStep(OnerListener.OnerDataWrapper wrapper, XMLTagAssembler xml)   {
        XMLTagAssembler ipoStep = xml.attachTag("splt:ipoStep");
        ipoStep.appendAttribute("uri", wrapper.ipoStepUri);
        // A null tid becomes an empty attribute; the other attributes are passed through
        // unchanged.
        ipoStep.appendAttribute("tid", wrapper.tid == null ? "" : wrapper.tid);
        ipoStep.appendAttribute("tStamp", wrapper.tStamp);
        // Duration is not measured here; it is always written as -1.
        ipoStep.appendAttribute("duration", "-1");
        ipoStep.appendAttribute("initiator", wrapper.initiator);
        ipoStep.close();
    }

    private void appendBizflow(OnerListener.OnerDataWrapper wrapper, XMLTagAssembler xml)   {
        XMLTagAssembler bizflow = xml.attachTag("splt:bizflow");
        bizflow.appendAttribute("uri", wrapper.bizflowUri);
        appendProperties(wrapper, bizflow);
        bizflow.close();
    }

    private void appendProperties(OnerListener.OnerDataWrapper wrapper, XMLTagAssembler xml)   {
        XMLTagAssembler props = xml.attachTag("splt:effectiveProperties");
        // Without bizflow properties, an empty effectiveProperties element is still emitted.
        if (wrapper.bfProps != null)   {
            // Each returned name yields one splt:property element, whose value is looked up again
            // by that name.
            String propNames[] = wrapper.bfProps.enumProperties(0);
            for (int i = 0; i < propNames.length; i++)   {
                XMLTagAssembler prop = props.attachTag("splt:property");
                prop.appendAttribute("name", propNames[i]);
                prop.appendAttribute("value", wrapper.bfProps.getProperty(propNames[i]));
                prop.close();
            }
        }
        props.close();
    }

    private void appendException(OnerListener.OnerDataWrapper wrapper, XMLTagAssembler xml)   {
        XMLTagAssembler exc = xml.attachTag("splt:exception");
        // The softex flag alone decides between soft and hard.
        exc.appendAttribute("type", wrapper.softex ? "soft" : "hard");

        String userDefMsg = BizProcException.extractUserDefMessage(wrapper.ex);
        String innerMsg = BizProcException.extractInnerMessage(wrapper.ex);
        // userdef is "true" exactly when a user-defined message could be extracted from the
        // exception.
        exc.appendAttribute("userdef", (userDefMsg == null) ? "false" : "true");

        XMLTagAssembler msg = exc.attachTag("splt:message");
        msg.appendContent(wrapper.ex.toString());
        msg.close();

        // usermsg and innermsg are always emitted and stay empty when the corresponding message is
        // null.
        XMLTagAssembler usr = exc.attachTag("splt:usermsg");
        if (userDefMsg != null)   {
            usr.appendContent(userDefMsg);
        }
        usr.close();

        XMLTagAssembler inner = exc.attachTag("splt:innermsg");
        if (innerMsg != null)   {
            inner.appendContent(innerMsg);
        }
        inner.close();
        exc.close();
    }

    private void appendPayload(OnerListener.OnerDataWrapper wrapper, XMLTagAssembler xml, BizStoreAccessor acc)   {
        XMLTagAssembler io = xml.attachTag("splt:IOData");
        // The index is passed rather than the node, and appendPort reads wrapper.nodes[i] itself.
        for (int i = 0; i < wrapper.nodes.length; i++)   {
            appendPort(wrapper, io, i, acc);
        }
        io.close();
    }

    private void appendPort(OnerListener.OnerDataWrapper wrapper, XMLTagAssembler xml, int i, BizStoreAccessor acc)   {
        PayloadMsgCopyNode curr = wrapper.nodes[i];
        // Ports whose ID starts with "--" produce no element at all.
        if (curr.portID.startsWith("--")) return;

        // The tag follows the ID prefix: "Ip1" gives splt:Ip, "Op1" gives splt:Op, and any other
        // prefix, including "Xs", falls back to splt:Xs.
        String tagName = "Xs";
        if (curr.portID.startsWith("Ip")) tagName = "Ip";
        if (curr.portID.startsWith("Op")) tagName = "Op";
        XMLTagAssembler port = xml.attachTag("splt:" + tagName);

        port.appendAttribute("msgID", curr.msgID);
        // Only Xs-prefixed ports carry id and direction; a fallback port with another prefix gets
        // just msgID.
        if (curr.portID.startsWith("Xs"))   {
            port.appendAttribute("id", curr.portID);
            port.appendAttribute("direction", (curr.isIn) ? "in" : "out");
        }

        byte[] data = null;
        try   {
            // The payload is tried in three forms: as XML if it parses, then as text in the
            // detected encoding, then as Base64.
            data = curr.msg.getMSGPayload();
            if (parser != null)   {
                // The do-nothing handler means parsing serves only as a well-formedness test that
                // throws SAXException on malformed input.
                parser.parse(new ByteArrayInputStream(data), new DefaultHandler());
            }
            // When parser is null no test is made, and the payload is appended as XML directly.
            port.appendAttribute("parsed", "xml");
            port.appendDocument(data, true);
        }   catch (SAXException e)   {
            // not parsable as xml --> try as string
            EncodingDeterminator enc = new EncodingDeterminator(data);
            try   {
                // An unknown charset name from the determinator throws
                // UnsupportedEncodingException, which leads to the Base64 branch.
                String payload = new String(data, enc.getEncoding());
                port.appendAttribute("parsed", "txt");
                port.appendContent(payload);
            }   catch (UnsupportedEncodingException ex)   {
                // encoding not supported --> convert to b-64
                Base64 encoder = new Base64();
                // Base64 can carry any byte sequence, so this last form needs no encoding.
                StringBuffer encode = encoder.encode(data);
                port.appendAttribute("parsed", "b64");
                port.appendContent(encode.toString());
            }
        }   catch (Throwable e)   {
            // Any other failure, such as an IOException from parse, is only logged, and the port
            // keeps whatever attributes were already added.
            logger.warning(e.toString());
        }
        // Reached on every path, so each attached port element is closed.
        port.close();
    }
}
