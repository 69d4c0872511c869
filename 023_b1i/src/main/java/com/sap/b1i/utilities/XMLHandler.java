/*
 * Parses XML into DOM documents, transforms documents, nodes and sources with XSLT, and validates
 * XML bytes, using JAXP factories taken from an XMLProfile. The outer handler creates its SAX, DOM
 * and transformer factories when first needed and keeps them; each DocumentManipulator then builds
 * and keeps its own DocumentBuilder and Transformer from those factories and funnels every parse
 * or transform through them. One shared error handler and one shared entity/URI resolver are
 * installed on every parser, builder and transformer, so errors become exceptions and external
 * entities and stylesheet imports are loaded through loadDocument. Transformer warnings or fatal
 * errors whose innermost message starts with '!' are handed to the supplier as commands instead of
 * failing the transformation.
 */
package com.sap.b1i.utilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.Properties;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.ErrorListener;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/** This class handles SAX and DOM parsing and XSL transforming actions.<br/>
* An empty input is parsed into an empty document, and an empty source to be
* transformed is replaced by an empty document.<br/>
* Each caller obtains its own DocumentManipulator by the
* getDocumentManipulator() method.<br/>
* Entities and stylesheet references are resolved through an optional
* XMLHandlerSupplier. The supplier also handles commands raised as transformer
* messages that start with '!'.
*/
public class XMLHandler
{
    /**
     * Set by every constructor; it supplies all three factories and the SAX parser properties.
     */
    private XMLProfile profile = null;

    /**
     * The SAX and DOM factories are replaced whenever a caller asks for a different validating
     * flag than the cached one; the transformer factory is built once and kept.
     */
    private SAXParserFactory spf = null;
    private DocumentBuilderFactory dbf = null;
    private TransformerFactory tff = null;

    /**
     * Single instances shared by every parser, builder and transformer this handler creates; they
     * read the supplier field at call time, so a later supplier change reaches them too.
     */
    private EncapErrorHandler err = new EncapErrorHandler();
    private EncapEntityResolver ent = new EncapEntityResolver();

    /**
     * May be null: then entities and imports load as zero bytes and no '!' command is ever
     * handled.
     */
    private XMLHandlerSupplier supplier = null;

    private static Logger logger = PackageLogger.getLogger("com.sap.b1i.utilities");

		/**
		 * Holds one validating SAXParser plus the outcome of the latest validate(byte[]) call;
		 * isValid and validateError report that outcome until the next call overwrites it, and
		 * none of these methods is synchronized.
		 */
		public class DocumentValidator {
      private SAXParser spa;

      private String validateErr = "";
      private boolean valid = false;

      private DocumentValidator(SAXParser spa) {
        this.spa = spa;
      }

      /**
       * Passing a DefaultHandler to parse registers it on the reader as content, error and entity
       * handler, so SandboxDefaultHandler replaces the shared err and ent for this parse. Any
       * parse or I/O failure sets valid to false and keeps only the exception message; base
       * becomes the system id used to resolve relative references.
       */
      public boolean validate(byte[] document, String base) {
        valid = true;
        validateErr = "";

        try {
          ByteArrayInputStream ips = new ByteArrayInputStream(document);
          InputSource is = new InputSource(ips);
          is.setSystemId(base);
          spa.parse(is, new SandboxDefaultHandler());
        }
        catch (IOException e) {
          valid = false;
          validateErr = e.getMessage();
        }
        catch (SAXException e) {
          valid = false;
          validateErr = e.getMessage();
        }

        return valid;
      }

      public boolean validate(Document document) {
        // Validating a Document is not supported; it is always reported valid.
        return true;
      }
      
      public String validateError() {
        return validateErr;
      }
      
      public boolean isValid() {
        return valid;
      }
		}

    /**
     * Binds a validating flag, an optional stylesheet and a base system id. The builder and
     * transformer are created on first use and then reused, and the public methods that touch them
     * are synchronized on the manipulator, so its callers run one after another.
     */
    public class DocumentManipulator {
      private boolean shouldValidate;
      private Source stylesheet;
      private String base;
      private Transformer tf = null;
      private DocumentBuilder db = null;

      /**
       * Giving the stylesheet the base as system id lets relative imports and includes inside it
       * be resolved against that base by the shared URI resolver.
       */
      private DocumentManipulator(boolean shouldValidate, Source stylesheet,
          String base) {

        if (stylesheet != null) {
          stylesheet.setSystemId(base);
        }

        this.shouldValidate = shouldValidate;
        this.stylesheet = stylesheet;
        this.base = base;
      }

      /**
       * initDbf may swap the shared factory when another manipulator asked for a different flag,
       * but db is built only once, so this builder keeps the settings of the factory present at
       * its first call.
       */
      private void initDb() throws UtilException {
        XMLHandler.this.initDbf(shouldValidate);

        if (db == null) {
          try {
            if (shouldValidate) {
            }

            db = XMLHandler.this.dbf.newDocumentBuilder();
            db.setErrorHandler(XMLHandler.this.err);
            db.setEntityResolver(XMLHandler.this.ent);
          }
          catch (ParserConfigurationException ex) {
            throw new UtilException(ex);
          }
        }
      }

      /**
       * Without a stylesheet the transformer is the identity transform, which copies the input to
       * the output unchanged. Setting METHOD to xml overrides any output method the stylesheet
       * declares; an unsupported property raises IllegalArgumentException, which is wrapped like
       * the configuration error.
       */
      private void initTf() throws UtilException {
        XMLHandler.this.initTff();

        if (tf == null) {
          try {
            if (stylesheet == null) {
              tf = XMLHandler.this.tff.newTransformer();
            }
            else {
              tf = XMLHandler.this.tff.newTransformer(stylesheet);
            }

            tf.setErrorListener(XMLHandler.this.err);
            tf.setOutputProperty(OutputKeys.METHOD, "xml");

          }
          catch (TransformerConfigurationException ex) {
            throw new UtilException(ex);
          }
          catch (IllegalArgumentException ex) {
            throw new UtilException(ex);
          }
        }
      }

      /**
       * Compiling the stylesheet up front makes its errors surface here rather than on the first
       * transformation.
       */
      public synchronized void earlyInit() throws UtilException {
        initTf();
      }

      public byte[] transformDocument2Array(Document doc) throws UtilException {
        ByteArrayOutputStream out = transformDocument2Stream(doc);
        return out.toByteArray();
      }

      /**
       * The base becomes the source system id, so relative document() references in the stylesheet
       * resolve against it.
       */
      public synchronized ByteArrayOutputStream transformDocument2Stream(
          Document doc) throws UtilException {
        initTf();
        DOMSource src = new DOMSource(doc);
        src.setSystemId(base);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamResult res = new StreamResult(out);

        transformSource2Result(src, res);
        return out;
      }

      public byte[] transformDocument2Array(byte[] doc) throws UtilException {
        ByteArrayOutputStream out = transformDocument2Stream(doc);
        return out.toByteArray();
      }

      /**
       * The bytes go straight to the transformer, so neither the DocumentBuilder nor the
       * validating flag takes part; the second initTf inside transformSource2Result finds tf
       * already set and does nothing.
       */
      public synchronized ByteArrayOutputStream transformDocument2Stream(
          byte[] doc) throws UtilException {
        initTf();

        ByteArrayInputStream in = new ByteArrayInputStream(doc);
        StreamSource src = new StreamSource(in);
        src.setSystemId(base);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamResult res = new StreamResult(out);

        transformSource2Result(src, res);
        return out;
      }

      /**
       * A null or empty source becomes an empty DOM document instead of failing. A
       * TransformerException is unwrapped to its cause when it has one; every other Exception or
       * Error, including the RuntimeException thrown by the warning handler, is wrapped into
       * UtilException as is.
       */
      public synchronized void transformSource2Result(Source src, Result res)
          throws UtilException {
        if (isEmpty(src)) {
          src = new DOMSource(getEmptyDocument());
        }

        initTf();

        try {
          tf.transform(src, res);
        }
        catch(TransformerException ex) {
          Throwable ex2 = ex.getCause();

          if (ex2 == null)
            ex2 = ex;

          throw new UtilException(ex2);
        }
        catch (Exception ex) {
          throw new UtilException(ex);
        }
        catch (Throwable th) {
          throw new UtilException(th);
        }

        return;
      }

      /**
       * The DOMResult has no node, so the transformer creates a new Document and getNode returns
       * it. Only a TransformerException is wrapped here; runtime exceptions from the transformer
       * leave this method unchanged.
       */
      public synchronized Node transformNode(Node nod) throws UtilException {
        DOMSource src = new DOMSource(nod);
        src.setSystemId(base);
        DOMResult res = new DOMResult();

        if (isEmpty(src)) {
          src = new DOMSource(getEmptyDocument());
        }

        initTf();

        try {
          tf.transform(src, res);
        }
        catch (TransformerException ex) {
          Throwable ex2 = ex.getCause();

          if (ex2 == null)
            ex2 = ex;

          throw new UtilException(ex2);
        }

        return res.getNode();
      }

      public synchronized String getOutputProperty(String name)
          throws UtilException {
        initTf();
        return tf.getOutputProperty(name);
      }

      public synchronized Properties getOutputProperties()
          throws UtilException {
        initTf();
        return tf.getOutputProperties();
      }

      public synchronized void setOutputProperty(String name, String value)
          throws UtilException {
        initTf();
        tf.setOutputProperty(name, value);
      }

      public synchronized void setOutputProperties(Properties props)
          throws UtilException {
        initTf();
        tf.setOutputProperties(props);
      }

      /**
       * Parameters and output properties stay on the cached transformer and apply to every later
       * transformation by this manipulator until they are changed or cleared.
       */
      public synchronized void setParameter(String name, Object value)
          throws UtilException {
        initTf();
        tf.setParameter(name, value);
      }

      public synchronized void clearParameters() throws UtilException {
        initTf();
        tf.clearParameters();
      }

      /**
       * The cast holds because transformNode writes into a DOMResult without a node, whose result
       * is a new Document.
       */
      public Document transformDocument(Document doc) throws UtilException {
        return (Document) transformNode(doc);
      }

      public synchronized Document getEmptyDocument() throws UtilException {
        initDb();
        return db.newDocument();
      }

      public Document getParsedDocument(byte[] in) throws UtilException {
        return getParsedDocument(in, false);
      }
      
      public Document getParsedDocument(byte[] in, boolean noLog)
          throws UtilException {
        ByteArrayInputStream inp = new ByteArrayInputStream(in);
        return getParsedDocument(inp, noLog);
      }

      public Document getParsedDocument(InputStream in) throws UtilException {
        return getParsedDocument(in, false);
      }
      
      /**
       * One byte is read to detect empty input: a zero-length stream yields a new empty document
       * instead of a parse error; otherwise the byte is pushed back so the parser sees the whole
       * stream. noLog is only passed on to UtilException.
       */
      public synchronized Document getParsedDocument(InputStream in,
          boolean noLog) throws UtilException {
        initDb();

        Document res = null;

        try {
          PushbackInputStream pin = new PushbackInputStream(in);
          int first = pin.read();
          if (first == -1) {
              return db.newDocument();
        }
          pin.unread(first);
          res = db.parse(pin);
        }
        catch (SAXException ex) {
          throw new UtilException(ex, noLog);
        }
        catch (IOException ex) {
          throw new UtilException(ex, noLog);
        }

        return res;
      }

      /**
       * Matching exact class names means subclasses of the three source types fall to the last
       * branch and count as non-empty. For byte streams available() is checked; on a
       * ByteArrayInputStream it is the number of unread bytes, so a zero-length array counts as
       * empty. A DOMSource is empty only when its node is null.
       */
      private boolean isEmpty(Source src) throws UtilException {
        if (src == null)
          return true;
      
        // { javax.xml.transform.stream.StreamSource, javax.xml.transform.sax.SAXSource, javax.xml.transform.dom.DOMSource }
        String clsName = src.getClass().getName();

        if (clsName.equals("javax.xml.transform.stream.StreamSource")) {
          StreamSource stSrc = (StreamSource)src;
          try {
            if (stSrc.getInputStream().available() > 0) {
              return false;
            }
            else {
              return true;
            }
          }
          catch (IOException ex) {
            throw new UtilException(ex);
          }
        }
        else if (clsName.equals("javax.xml.transform.sax.SAXSource")) {
          SAXSource sxSrc = (SAXSource)src;
          try {
            if (sxSrc.getInputSource().getByteStream().available() > 0) {
              return false;
            }
            else { 
              return true;
            } 
          }
          catch (IOException ex) {
            throw new UtilException(ex);
          }
        }
        else if (clsName.equals("javax.xml.transform.dom.DOMSource")) {
          DOMSource dmSrc = (DOMSource)src;
          if (dmSrc.getNode() == null)
            return true;
          else
            return false;
        }
        else {
          // any other kind of source is not treated as empty
          return false;
        }
      }


    }

    /**
     * Serves as the SAX ErrorHandler and the transformer ErrorListener. SAX errors and fatal
     * errors, and every SAX warning except the one exact message below, are rethrown and stop the
     * parse; transformer errors always stop, while transformer warnings and fatal errors first get
     * a chance to be handled as commands.
     */
    class EncapErrorHandler implements ErrorHandler, ErrorListener {
      @Override
      public void warning(SAXParseException ex) throws SAXException {
        String msg = ex.getMessage();

        if (msg.equals("XMLParserWarning: No DTD detected." +
            " Switching to non-validation mode!")) {
          return;
        }
        else {
          throw ex;
        }
      }

      @Override
      public void error(SAXParseException ex) throws SAXException {
        throw ex;
      }

      @Override
      public void fatalError(SAXParseException ex) throws SAXException {
        throw ex;
      }

      /**
       * An unhandled warning is thrown as a RuntimeException, so it travels out of the transformer
       * unchecked and is wrapped by the caller's catch of Exception.
       */
      @Override
      public void warning(TransformerException ex) throws TransformerException {
        if (handleCommand(ex)) {
          return;
        }

        throw new RuntimeException(ex);
      }

      @Override
      public void error(TransformerException ex) throws TransformerException {
        throw ex;
      }

      @Override
      public void fatalError(TransformerException ex) throws TransformerException {
        if (handleCommand(ex)) {
          return;
        }

        throw ex;
      }

      /**
       * Passes a command found in a TransformerException message to the supplier
       * @param exc TransformerException that will be parsed for potential commands
       * @return true, if the supplier handled the command found in the message
       *         of the innermost cause (a message starting with '!');
       *         return false, else
       */
      private boolean handleCommand(TransformerException exc) throws TransformerException {
        if (supplier == null)
          return false;

        Throwable target = null;

        // Walks the cause chain to its end; the message of the innermost throwable is the one
        // checked for a command.
        for (Throwable curr = exc; curr != null; curr = curr.getCause()) {
          target = curr;
        }

        String exTxt = target.getMessage();

        if (exTxt == null)
          return false;

        if (!exTxt.startsWith("!"))
          return false;

        // The command ends at the first blank and the rest is its argument: "!log a b" gives cmd
        // "log" and arg "a b", while "!stop" gives cmd "stop" and arg "". The supplier's return
        // value decides whether the message is swallowed, and anything it throws becomes a
        // TransformerException.
        int end = exTxt.indexOf(' ');

        if (end == -1)
          end = exTxt.length();

        String cmd = exTxt.substring(1, end);
        String arg = (end < exTxt.length()) ? exTxt.substring(end + 1) : "";

        try {
          return supplier.handleCmd(cmd, arg);
        }
        catch (Throwable th) {
          throw new TransformerException(th);
        }
      }
    }

    /**
     * Used only by DocumentValidator; recoverable errors are rethrown so they fail validation,
     * while warnings keep DefaultHandler's do-nothing behaviour.
     */
    class SandboxDefaultHandler extends DefaultHandler {
      // external entities are replaced by an empty input source

      @Override
      public void error(SAXParseException ex) throws SAXException {
        throw ex;
      }

      @Override
      public InputSource resolveEntity(String publicId, String systemId)
          throws IOException, SAXException {
        return new InputSource();
      }
    }

    /**
     * Serves as the URIResolver for stylesheet imports and document() calls and as the
     * EntityResolver for the builders and SAX parsers; both load bytes through loadDocument.
     */
    class EncapEntityResolver implements EntityResolver, URIResolver {
      @Override
      public Source resolve(String href, String base) throws TransformerException {
        try {
          // loadDocument writes the resolved location into rref, which becomes the system id so
          // references nested in the loaded document resolve relative to it.
          StringBuffer rref = new StringBuffer("");
          byte[] doc = loadDocument(href, base, rref);
          StreamSource ret = new StreamSource(new ByteArrayInputStream(doc));
          ret.setSystemId(rref.toString());
          return ret;
        }
        catch (IOException ex) {
          // The IOException is kept as the cause, so TransformerException.getCause in the
          // manipulator recovers the I/O error.
          TransformerException ex2 = new TransformerException(ex.toString());
          ex2.initCause(ex);
          throw ex2;
        }
      }

      @Override
      public InputSource resolveEntity(String pubID, String sysID)
        throws SAXException, IOException {
        // the document name is the part after the first blank, if any
        String docName = sysID;
        // For a system id "a b.dtd" the document name becomes "b.dtd"; it is passed as base with
        // an empty uri, the public id is ignored, and the returned source carries no system id.
        int pos = sysID.indexOf((int)' ');

        if (pos != -1)
          docName = sysID.substring(pos + 1);

        InputSource in = null;
        ByteArrayInputStream ips = null;
        StringBuffer rref = new StringBuffer("");
        byte[] ret = loadDocument("", docName, rref);
        ips = new ByteArrayInputStream(ret);
        in = new InputSource(ips);

        return in;
      }
    }

    /**
     * Both constructors without a profile number use the default XMLProfile, while those with a
     * number may fail with UtilException from the XMLProfile constructor.
     */
    public XMLHandler() {
        // uses the default profile
        profile = new XMLProfile();
    }

    public XMLHandler(int XSLProfile) throws UtilException {
      // uses the given profile
        profile = new XMLProfile(XSLProfile);
    }

    public XMLHandler(XMLHandlerSupplier supplier) {
      // uses the default profile
        profile = new XMLProfile();
        this.supplier = supplier;
    }

    public XMLHandler(XMLHandlerSupplier supplier, int XSLProfile) throws UtilException {
      // uses the given profile
      profile = new XMLProfile(XSLProfile);
      this.supplier = supplier;
    }

    public int getEffectiveProfile() {
      return profile.getEffectiveProfile();
    }

    /**
     * Returns the previous supplier; the new one takes effect at once for handlers already
     * installed, since they read the field on each call.
     */
    public synchronized XMLHandlerSupplier setXMLHandlerSupplier(
        XMLHandlerSupplier newSupplier) {
      XMLHandlerSupplier oldSupplier = this.supplier;
      this.supplier = newSupplier;
      return oldSupplier;
    }

    /**
     * The cast picks the byte[] overload; a null stylesheet with base "" yields an identity
     * transformer.
     */
    public DocumentManipulator getDocumentManipulator(boolean shouldValidate)
    {
        return getDocumentManipulator(shouldValidate, (byte[])null, "");
    }

  /**
   * Obtain DocumentManipulator according to the given stylesheet.
   * If stylesheet is null an identity transformation is used.
   */
  public synchronized DocumentManipulator getDocumentManipulator(boolean shouldValidate,
                                                       Document stylesheet,
                                                       String base)
  {
    DOMSource src = null;

    if (stylesheet != null)
      src = new DOMSource(stylesheet);

    return new DocumentManipulator(shouldValidate, src, base);
}

    /**
     * The stylesheet bytes are only wrapped here; they are compiled on the manipulator's first
     * initTf call.
     */
    public synchronized DocumentManipulator getDocumentManipulator(boolean shouldValidate, byte[] stylesheet, String base)
    {
        StreamSource src = null;

        if (stylesheet != null) {
          src = new StreamSource(new ByteArrayInputStream(stylesheet));
        }

        return new DocumentManipulator(shouldValidate, src, base);
    }
		
		public synchronized DocumentValidator getDocumentValidator()
				throws UtilException {
			// Validators always get a validating parser, which replaces the cached SAX factory if
			// the last one was non-validating.
			SAXParser spa = getSAXParserInstance(true);

      return new DocumentValidator(spa);
		}
		
    /**
     * Each call creates a new parser from the cached factory, applies the profile's properties,
     * and puts the shared err and ent on its XMLReader.
     */
    public synchronized SAXParser getSAXParserInstance(boolean shouldValidate)
        throws UtilException {
      initSpf(shouldValidate);

      try {
        SAXParser ret = spf.newSAXParser();
        profile.applySAXProperties(ret);
        XMLReader reader = ret.getXMLReader();
        reader.setErrorHandler(err);
        reader.setEntityResolver(ent);
        return ret;
      }
      catch (ParserConfigurationException e) {
        throw new UtilException(e);
      }
      catch (SAXException e) {
        throw new UtilException(e);
      }
    }

    /**
     * Rebuilds the factory only when none exists or its validating flag differs; for example,
     * asking for validation after a non-validating request replaces it, and a repeated request
     * reuses it.
     */
    private void initSpf(boolean shouldValidate) throws UtilException {
            boolean reInit = true;

            if (spf != null) {
                if (spf.isValidating() == shouldValidate) {
                    reInit = false;
                }
            }

            if (reInit) {
                try {
                    spf = profile.getSAXParserFactory(shouldValidate);
                    spf.setNamespaceAware(true);
                }
                catch (FactoryConfigurationError ex) {
                    throw new UtilException(ex);
                }
            }
        }

    /**
     * Same replacement rule as the SAX factory; a factory error is reported as UtilException code
     * 40 with the error as cause.
     */
    private synchronized void initDbf(boolean shouldValidate) throws UtilException
    {
        if (dbf == null || dbf.isValidating() != shouldValidate) {
            try {
                dbf = profile.getDocumentBuilderFactory(shouldValidate);
                dbf.setNamespaceAware(true);
            }
            catch (FactoryConfigurationError ex) {
              UtilException ret = new UtilException(40);
              ret.initCause(ex);
              throw ret;
            }
        }
    }

    /**
     * err and ent are set on the factory as well, so they act while stylesheets are compiled, for
     * example when resolving imports.
     */
    private synchronized void initTff() throws UtilException {
        if (tff == null) {
            try {
                tff = profile.getTransformerFactory();
                tff.setErrorListener(err);
                tff.setURIResolver(ent);
            }
            catch (FactoryConfigurationError ex) {
                throw new UtilException(ex);
            }
        }
    }

    /**
     * Without a supplier the result is zero bytes and nuri stays empty; with one, the supplier
     * fills both.
     */
    protected byte[] loadDocument(String uri, String base, StringBuffer nuri)
            throws IOException {
        if (supplier != null)
          return supplier.loadDocument(uri, base, nuri);

        return new byte[0];
    }

    /**
     * Command-line driver: with "X" and a fourth argument that file is parsed as stylesheet, any
     * other third argument turns on validation, and the transformed first file is written next to
     * it with ".xml" appended, e.g. "in.xml" to "in.xml.xml".
     */
    public static void main_(String[] args)
        throws UtilException
    {
        if (args.length < 2) {
            System.out.println("Usage: XMLHandler <Input-File> <import-path>" +
            " [X|V [<stylesheet>]]");
            return;
        }

        byte[] inFile = null;
        byte[] outFile = null;
        Document stylesheet = null;

        Document request = null;
        boolean shouldValidate = false;
        XMLHandler xml = new XMLHandler(new TinySupplier());

        if (args.length > 2) {
            if (args[2].equals("X")) {
                if (args.length == 4) {
                    DocumentManipulator sheet = xml
                    .getDocumentManipulator(false);
                    inFile = FileHelper.readFile(args[3]);
                    stylesheet = sheet.getParsedDocument(inFile);
                }
                // without a stylesheet argument the identity transformation is used
            }
            else {
                shouldValidate = true;
            }
        }

        // With stylesheet still null this manipulator uses the identity transform, so the output
        // is the parsed input serialized again.
        DocumentManipulator doc = xml.getDocumentManipulator(shouldValidate, stylesheet, "");

        inFile = FileHelper.readFile(args[0]);
        request = doc.getParsedDocument(inFile);
        outFile = doc.transformDocument2Array(request);
        FileHelper.writeFile(args[0] + ".xml", outFile);
    }
}
