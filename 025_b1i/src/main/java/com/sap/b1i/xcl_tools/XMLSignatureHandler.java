package com.sap.b1i.xcl_tools;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcMessageWithBSA;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.bizprocessor.Callable;
import com.sap.b1i.utilities.Decorator;
import com.sap.b1i.utilities.MyDOM;
import com.sap.b1i.utilities.XMLTagAssembler;
import com.sap.b1i.xcellerator.B1iKeyStore;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.sql.Connection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.keyinfo.X509Data;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A B1i message handler which provides cXML signature services (XML Digital Signature standard
 * conformant).
 * 
 */
public class XMLSignatureHandler implements Callable {
    /**
     * Decorator for decrypting (maybe) PBE-encrypted passwords
     */

    private Decorator dc = new Decorator();

    /**
     * This message handler is thread-safe
     * 
     * @return true
     */
    public boolean isThreadSafe() {
        return true;
    }

    /**
     * This message handler does not require xcellerator to maintain a JDBC connection
     * 
     * @return false
     */
    public boolean usesJDBC() {
        return false;
    }

    /**
     * The actual message handler for the "XMLSignatureHandler"
     * 
     * @param inProps
     *            input properties (those from the bpc file entry and B1iA headers)
     * @param inMsg
     *            input message
     * @param oProps
     *            output properties
     * @param outMsg
     *            output message
     * @param iConn
     *            An open JDBC connection. Will be null if a false is returned by usesJDBC.
     * @param jobID
     *            The Job ID of the message currently being processed
     * @exception java.lang.Exception
     *                Anything
     * @see com.sap.b1i.bizprocessor.Callable
     * @see com.sap.b1i.bizprocessor.BizProcessor
     * @see com.sap.b1i.bizprocessor.BizProcMessage
     */
    public boolean call(Properties inProps, BizProcMessage inMsg, Properties oProps, BizProcMessage outMsg, Connection iConn, String jobID)
            throws Exception
    {
        if (inMsg == null) return true; // Nothing to do without an input message

        BizProcMessageWithBSA bpmbsa = (BizProcMessageWithBSA) inMsg;
        BizProcessor bpc = bpmbsa.getBizProcessor();
        BizStoreAccessor acc = bpc.getAccessor();
        Document doc = inMsg.getXMLDOMPayload(acc);
        Element elem = doc.getDocumentElement();

        String nameSpace = elem.getNamespaceURI();
        if (nameSpace == null) throw new XcelleratorException(189);
        if (!nameSpace.equals("urn:com.sap.b1i.xcellerator:intdoc")) throw new XcelleratorException(189);
        String tagName = elem.getLocalName();
        if (tagName == null) throw new XcelleratorException(189);

        byte[] retMsg = null;

        if (tagName.equals("signingInput"))
            retMsg = XMLSign(elem);
        else if (tagName.equals("validationInput"))
            retMsg = XMLValidate(elem);
        else
            throw new XcelleratorException(189);

        outMsg.setXMLMSGPayload(retMsg);

        return true;
    }

    /**
     * Do whatever is necessary for the handler to die. The XMLSignatureHandler has nothing to tear
     * down, so this method does nothing.
     */
    public void mustDestroy() {
    }

    /**
     * This method signs the given document according to the rules of the XML Signature Standard.
     * 
     * @param elem
     *            the root element of the input document
     * @return the serialized signed document
     * @throws XcelleratorException
     *             B1iA-relevant exceptions
     */
    private byte[] XMLSign(Element elem) throws XcelleratorException {
        try {
            // The message, as an explicit child node of the root of the document
            Element message = (Element) MyDOM.get1stElementByTagNameNS2(elem, "urn:com.sap.b1i.xcellerator:intdoc", "message");
            if (message == null) {
                throw new XcelleratorException(190, "message");
            }
            Node payload = null;
            NodeList cn = message.getChildNodes();
            int len = cn.getLength();
            for (int i = 0; i < len; i++) {
                payload = cn.item(i);
                if (payload.getNodeType() == Node.ELEMENT_NODE) break;
                payload = null;
            }
            if (payload == null) {
                throw new XcelleratorException(202, "message");
            }

            // The signing details, as an explicit child node of the root of the document
            Element signingDetails = (Element) MyDOM.get1stElementByTagNameNS2(elem, "urn:com.sap.b1i.xcellerator:intdoc", "signingDetails");
            if (signingDetails == null) {
                throw new XcelleratorException(190, "signingDetails");
            }

            // The c14n - attribute
            String c14n = signingDetails.getAttribute("c14n");
            if (c14n == null) {
                throw new XcelleratorException(191, "c14n");
            }

            // The keystore URI - attribute
            String ksURI = signingDetails.getAttribute("ksURI");
            if (ksURI == null) {
                throw new XcelleratorException(191, "ksURI");
            }

            // The keystore password - attribute
            String ksPwd = signingDetails.getAttribute("ksPwd");
            if (ksPwd == null) {
                throw new XcelleratorException(191, "ksPwd");
            }

            // The alias of the key in the keystore - attribute
            String keyAlias = signingDetails.getAttribute("keyAlias");
            if (keyAlias == null) {
                throw new XcelleratorException(191, "keyAlias");
            }

            // The private key and the corresponding certificate
            Key prKey = null;
            Certificate crt = null;

            // If one of these is missing ..
            if ((ksURI.length() == 0) || (ksPwd.length() == 0) || (keyAlias.length() == 0)) {
                throw new XcelleratorException(193);
            }

            // Try to open the B1iKeyStore
            ksPwd = dc.check(ksPwd); // Check for PBE
            BizStoreURI keyBsu = new BizStoreURI(ksURI);
            B1iKeyStore.KeyStore kstB1i = B1iKeyStore.getKeyStore(keyBsu, ksPwd, true);
            KeyStore kstJav = kstB1i.getKeyStore();

            // Get the private key
            prKey = kstJav.getKey(keyAlias, ksPwd.toCharArray());
            if (prKey == null) {
                throw new XcelleratorException(192, ksURI + ", " + keyAlias);
            }

            // Get the certificate. It is needed to produce the KeyInfo section.
            crt = kstJav.getCertificate(keyAlias);
            if (crt == null) {
                throw new XcelleratorException(194, ksURI + ", " + keyAlias);
            }

            // 1. Create a completely detached DOM tree
            Node detachedDOM = detachedCopy(payload);

            // 2. Tell the document where to find its "Id" attributes
            markIdAttributes(detachedDOM);

            // The signing context; the signature is appended to the detached tree
            DOMSignContext dsc = new DOMSignContext(prKey, detachedDOM);

            // The signature factory
            XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM");

            Vector<Reference> refs = new Vector<Reference>();

            NodeList msgParts = MyDOM.getElementsByTagNameNS(signingDetails, "urn:com.sap.b1i.xcellerator:intdoc", "msgPart");

            // The message parts
            for (int i = 0; i < msgParts.getLength(); i++) {
                Node msgPart = msgParts.item(i);
                buildMsgPartRef((Element) msgPart, i, fac, refs);
            }

            // Here is the c14n method
            c14n = c14nMethod(c14n);
            CanonicalizationMethod cm = fac.newCanonicalizationMethod(c14n, (C14NMethodParameterSpec) null);

            // Here is the signature method
            SignatureMethod sm = fac.newSignatureMethod(SignatureMethod.RSA_SHA256, null);

            // Here is the SignedInfo DOM object
            SignedInfo si = fac.newSignedInfo(cm, sm, refs);

            // Here is a KeyInfo factory
            KeyInfoFactory kif = fac.getKeyInfoFactory();

            // Here is the X509 data holding the certificate
            X509Data xData = kif.newX509Data(Collections.singletonList(crt));

            // Here is the KeyInfo
            KeyInfo ki = kif.newKeyInfo(Collections.singletonList(xData));

            // Here is the XML signature
            XMLSignature signature = fac.newXMLSignature(si, ki);

            // Generate the signature
            signature.sign(dsc);

            // Now we serialize the signed tree
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer trans = tf.newTransformer();
            trans.transform(new DOMSource(detachedDOM), new StreamResult(bos));
            return bos.toByteArray();
        }
        catch (XcelleratorException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new XcelleratorException(ex);
        }
        catch (Throwable th) {
            throw new XcelleratorException(th);
        }
    }

    /**
     * Copies the given node into a new, detached document.
     * 
     * @param input
     *            this tree will be converted into a complete, disconnected tree, which is returned.
     * @return the document element of the new document
     * @throws Exception
     *             any Exception thrown by the TransformerFactory mechanism ends up here.
     */
    private Node detachedCopy(Node input) throws Exception {
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer trans = tf.newTransformer();
        DOMResult dor = new DOMResult();
        trans.transform(new DOMSource(input), dor);
        Document doc = (Document) dor.getNode();
        return doc.getDocumentElement();
    }

    /**
     * Specifies the attribute that the various nodes want to be their ID - attribute.
     * 
     * @param root
     *            the node where the ID algorithm has to start
     */
    private void markIdAttributes(Node root) {
        // Explicitly mark the "ID" attributes of the node and its element children, so that
        // same-document references can be resolved
        Attr idAttr = getAttr(root);
        if (idAttr != null) {
            ((Element) root).setIdAttributeNode(idAttr, true);
        }

        // For each child node
        NodeList nl = root.getChildNodes();
        int len = nl.getLength();
        for (int i = 0; i < len; i++) {
            Node curr = nl.item(i);
            // For each element child node
            if (curr.getNodeType() == Node.ELEMENT_NODE) {
                idAttr = getAttr(curr);
                if (idAttr != null) {
                    ((Element) curr).setIdAttributeNode(idAttr, true);
                }
            }
        }
    }

    /**
     * @param curr
     *            the node whose "ID" attribute is to be found
     * @return the "Id" attribute for the given node if one exists, without paying any attention to
     *         the namespace, and <code>null</code> otherwise.
     */
    private Attr getAttr(Node curr) {
        if (curr.getNodeType() != Node.ELEMENT_NODE) return null;
        Attr idAttr = ((Element) curr).getAttributeNode("Id");
        if (idAttr == null) {
            idAttr = ((Element) curr).getAttributeNode("ID");
        }
        if (idAttr == null) {
            idAttr = ((Element) curr).getAttributeNode("id");
        }
        return idAttr;
    }

    /**
     * Maps from the keywords used here to the XML DSIG definitions for various algorithms (this is
     * used by generic transform methods)
     * 
     * @param inStr
     *            the keyword for an algorithm
     * @return the corresponding URI that can be used in a transform
     * @throws XcelleratorException
     *             if the keyword is unknown
     */
    private String algMethod(String inStr) throws XcelleratorException {
        String alg;

        if (inStr.equals("BASE64")) {
            alg = javax.xml.crypto.dsig.Transform.BASE64;
        }
        else if (inStr.equals("ENVELOPED")) {
            alg = javax.xml.crypto.dsig.Transform.ENVELOPED;
        }
        else {
            // Otherwise it has to be a c14n keyword
            try {
                alg = c14nMethod(inStr);
            }
            catch (XcelleratorException ex) {
                throw new XcelleratorException(201);
            }
        }

        return alg;
    }

    /**
     * Maps from the keywords used here to the XML DSIG definitions for various c14n algorithms.
     * 
     * @param inStr
     *            the keyword for a c14n algorithm
     * @return the corresponding URI that can be used in a CanonicalizationMethod factory call
     * @throws XcelleratorException
     *             if the keyword is unknown
     */
    private String c14nMethod(String inStr) throws XcelleratorException {
        String c14n;

        if (inStr.equals("CXML_1.0")) {
            c14n = CanonicalizationMethod.EXCLUSIVE;
        }
        else if (inStr.equals("CXML_1.0_COMMENTS")) {
            c14n = CanonicalizationMethod.EXCLUSIVE_WITH_COMMENTS;
        }
        else if (inStr.equals("CXML_1.1")) {
            c14n = CanonicalizationMethod.INCLUSIVE;
        }
        else if (inStr.equals("CXML_1.1_COMMENTS")) {
            c14n = CanonicalizationMethod.INCLUSIVE_WITH_COMMENTS;
        }
        else {
            throw new XcelleratorException(199);
        }

        return c14n;
    }

    /**
     * Maps from the keywords used here to the XML DSIG definitions for various digest algorithms
     * 
     * @param inStr
     *            the keyword for an algorithm
     * @return the corresponding URI that can be used in a digest method factory call
     * @throws XcelleratorException
     *             if the keyword is unknown
     */
    private String d4tMethod(String inStr) throws XcelleratorException {
        String d4t;

        if (inStr.equals("RIPEMD160")) {
            d4t = DigestMethod.RIPEMD160;
        }
        else if (inStr.equals("SHA1")) {
            d4t = DigestMethod.SHA1;
        }
        else if (inStr.equals("SHA256")) {
            d4t = DigestMethod.SHA256;
        }
        else if (inStr.equals("SHA512")) {
            d4t = DigestMethod.SHA512;
        }
        else {
            throw new XcelleratorException(200);
        }

        return d4t;
    }

    /**
     * Put together an individual referencing part that can be used in a SignedInfo object
     * 
     * @param elem
     *            the root element of the "msgPart" subdocument
     * @param i
     *            an index for the "absolute" number of this msgPart - reference (used for
     *            diagnostic messages)
     * @param fac
     *            an XMLSignatureFactory [from caller]
     * @param refs
     *            a vector of references of type javax.xml.crypto.dsig.Reference (output)
     * @throws Exception
     *             Any sort of Exceptions thrown may reach up here.
     */
    private void buildMsgPartRef(Element elem, int i, XMLSignatureFactory fac, Vector<Reference> refs) throws Exception {
        String uri = elem.getAttribute("uri");
        if (uri == null) {
            throw new XcelleratorException(191, "uri (" + i + ")");
        }

        String digMethod = elem.getAttribute("digMethod");
        if (digMethod == null) {
            throw new XcelleratorException(191, "digMethod (" + i + ")");
        }

        Vector<Transform> transforms = new Vector<Transform>();
        NodeList transformsN = MyDOM.getElementsByTagNameNS(elem, "urn:com.sap.b1i.xcellerator:intdoc", "transform");
        for (int j = 0; j < transformsN.getLength(); j++) {
            Node transformN = transformsN.item(j);
            String algorithm = ((Element) transformN).getAttribute("algorithm");
            if (algorithm == null) {
                throw new XcelleratorException(191, "algorithm (" + i + ", " + j + ")");
            }
            algorithm = algMethod(algorithm);
            Transform transform = fac.newTransform(algorithm, (TransformParameterSpec) null);
            transforms.add(transform);
        }

        digMethod = d4tMethod(digMethod);
        DigestMethod dm = fac.newDigestMethod(digMethod, null);

        Reference ref = fac.newReference(uri, dm, transforms, null, null);

        refs.add(ref);
    }

    /**
     * Validate a cXML signature on a given document. The signature can be an enveloped one as well
     * as a detached one. Note that <b>direct</b> <code>Id</code> - references are being used.
     *
     * @param elem
     *            the root node of the entire document, as contained in the payload message
     * @return the serialized validation output document
     * @throws XcelleratorException
     *             Any sort of validation problem leads to an exception of course.
     */
    private byte[] XMLValidate(Element elem) throws XcelleratorException {
        try {
            // The "message" - element (subtree-rooter for signatures)
            Element message = (Element) MyDOM.get1stElementByTagNameNS2(elem, "urn:com.sap.b1i.xcellerator:intdoc", "message");
            if (message == null) {
                throw new XcelleratorException(195, "message");
            }

            // The actual payload of the message
            Node payload = null;
            NodeList cn = message.getChildNodes();
            int len = cn.getLength();
            for (int i = 0; i < len; i++) {
                payload = cn.item(i);
                if (payload.getNodeType() == Node.ELEMENT_NODE) break;
                payload = null;
            }
            if (payload == null) {
                throw new XcelleratorException(203);
            }

            // 1. Create a completely detached DOM tree
            payload = detachedCopy(payload);

            // 2. Tell the document where to find its "Id" attributes
            markIdAttributes(payload);

            // Here is the Signature node, somewhere in the document. Both detached and enveloped
            // signatures are supported; only the first Signature is processed if several exist.
            NodeList nl = ((Element) payload).getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");

            // No signature element?
            if (nl.getLength() == 0) {
                throw new XcelleratorException(204);
            }

            // The validation details, as an explicit child node of the root of the document
            Element validationDetails = (Element) MyDOM.get1stElementByTagNameNS2(elem, "urn:com.sap.b1i.xcellerator:intdoc", "validationDetails");
            if (validationDetails == null) {
                throw new XcelleratorException(195, "validationDetails");
            }

            // The URL of the KeyStore where the Certificates are stored
            String tsURI = validationDetails.getAttribute("tsURI");
            if (tsURI == null) {
                throw new XcelleratorException(196, "tsURI");
            }

            // The alias of the certificate used for validation in the KeyStore
            String certAlias = validationDetails.getAttribute("certAlias");
            if (certAlias == null) {
                throw new XcelleratorException(196, "certAlias");
            }

            // Need the public key, of course
            PublicKey puKey = null;

            // If one is missing ..
            if ((tsURI.length() == 0) || (certAlias.length() == 0)) {
                throw new XcelleratorException(197);
            }

            // Try to open the B1iTrustStore
            BizStoreURI tstBsu = new BizStoreURI(tsURI);
            B1iKeyStore.KeyStore tstB1i = B1iKeyStore.getKeyStore(tstBsu, null, true);
            KeyStore tstJav = tstB1i.getKeyStore();

            // Find the certificate
            Certificate crt = tstJav.getCertificate(certAlias);
            if (crt == null) {
                throw new XcelleratorException(198, tsURI + ", " + certAlias);
            }

            // Get the public key
            puKey = crt.getPublicKey();

            // Now then, instantiate a DOMValidateContext given the public key of the certificate
            // and a Signature element.
            DOMValidateContext valContext = new DOMValidateContext(puKey, nl.item(0));

            // Instantiate the XMLSignatureFactory to process the Signature
            XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");

            // Unmarshal the XMLSignature
            XMLSignature signature = factory.unmarshalXMLSignature(valContext);

            // Validate the XMLSignature (The core validation)
            boolean coreValidity = signature.validate(valContext);

            // CheckValue of the signature
            boolean sv = signature.getSignatureValue().validate(valContext);

            // Check the validation status of each Reference
            Vector<Boolean> refs = new Vector<Boolean>();
            Iterator i = signature.getSignedInfo().getReferences().iterator();
            for (int j = 0; i.hasNext(); j++) {
                boolean refValid = ((Reference) i.next()).validate(valContext);
                refs.add(new Boolean(refValid));
            }

            // refs is now a vector with Boolean values that tells whether each Reference was valid
            // or not

            // Let's create the XML document, shall we ..
            XMLTagAssembler xml = new XMLTagAssembler("validationOutput", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 1000);

            // Attributes for the root element
            xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            xml.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.system.xc/xsd/xmlsignature.xsd");

            // The validated message
            XMLTagAssembler outMsg = xml.attachTag("message");

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer trans = tf.newTransformer();
            trans.transform(new DOMSource(payload), new StreamResult(bos));
            byte msg[] = bos.toByteArray();
            outMsg.appendDocument(msg, false);

            outMsg.close();

            XMLTagAssembler valRes = xml.attachTag("validationResult");

            valRes.appendAttribute("tsURI", tsURI);
            valRes.appendAttribute("certAlias", certAlias);

            valRes.appendAttribute("isValid", "" + coreValidity);
            valRes.appendAttribute("signatureValid", "" + sv);

            for (int k = 0; k < refs.size(); k++) {
                XMLTagAssembler msgPart = valRes.attachTag("msgPart");
                msgPart.appendAttribute("partValid", refs.get(k).toString());
                msgPart.close();
            }

            valRes.close();
            xml.close();

            String ret = xml.getResult().toString();
            return ret.getBytes("UTF-8");
        }
        catch (XcelleratorException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new XcelleratorException(ex);
        }
        catch (Throwable th) {
            throw new XcelleratorException(th);
        }
    }
}
