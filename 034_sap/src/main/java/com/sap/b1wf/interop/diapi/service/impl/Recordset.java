/*
 * Runs a SQL query through the DIWebKit "CompanyService" "Query" command and exposes the returned
 * rows through a forward-only cursor. doQuery reconnects the company if needed, marshals the
 * RecordsetParams, sends them under the stub lock, and passes the reply to parseResult.
 * parseResult decodes the Base64 gzip payload, checks the root element, and appends one
 * RecordsetRow of Fields per non-empty Row element. Callers then call read() to move to each row
 * before using getField or getFields.
 */
package com.sap.b1wf.interop.diapi.service.impl;

import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.interop.diapi.Company;
import com.sap.b1wf.interop.diapi.bo.RecordsetParams;
import com.sap.b1wf.interop.diapi.bo.impl.DIDataConverter;
import com.sap.b1wf.interop.diapi.bo.impl.Field;
import com.sap.b1wf.interop.diapi.bo.impl.RecordsetRow;
import com.sap.b1wf.interop.diapi.remote.CommandInfo;
import com.sap.b1wf.interop.diapi.remote.DIOperationResult;
import com.sap.b1wf.interop.diapi.remote.DIWebKitServer;
import com.sap.b1wf.interop.diapi.remote.IDIWebKitServer;
import com.sap.b1wf.interop.diapi.remote.ObjectFactory;
import com.thoughtworks.xstream.XStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The Recordset.doQuery function is used to perform SQL statements against the database that return or process an
 * result
 *
 */
public class Recordset {
    /**
     * Sent with each query and used as the lock object, so it must be set before doQuery.
     */
    protected Integer _stub;
    /**
     * Filled by parseResult; repeated queries append rows here, as nothing in this class clears
     * the list.
     */
    protected List<RecordsetRow> rows;
    /**
     * One-based index of the current row: 0 before the first read(), and n after n successful
     * reads; nothing in this class resets it.
     */
    protected int _position;
    protected ObjectFactory fact;

    /**
     * Replaced by internalConnect after a successful reconnect, so that requests go to the new
     * connection.
     */
    protected DIWebKitServer server;

    protected XStream xs;

    /**
     * Shared across calls; parseResult sets a parser feature on it before each parse.
     */
    protected DocumentBuilderFactory factory;

    protected Company company;

    /**
     * When true, fields marked nil are dropped from rows instead of being kept with a null value.
     */
    protected Boolean IgnoreNullField;

    public Recordset(Company company) {
        _position = 0;
        rows = new ArrayList<>();
        IgnoreNullField = false;

        fact = new ObjectFactory();
        this.company = company;
        // Takes the server from the company at construction; a null company fails here.
        server = company.getDiWebKitServer();
        xs = new XStream();
        xs.registerConverter(new DIDataConverter());
        xs.autodetectAnnotations(true);

        factory = DocumentBuilderFactory.newInstance();
    }

    /**
     * check if need to make real connecting
     */
    void internalConnect() {

        // Connects only when the company reports itself as not connected; a nonzero return code
        // leaves the old server in place.
        if (null != company && !company.isConnected()) {
            long lret = company.connect();
            // only if connect successfully, sync stub
            if (lret == 0) {
                server = company.getDiWebKitServer();
            }
        }
    }

    /**
     * get interop client stub instance for service invoking.
     * 
     * @return
     */
    Integer getStub() {
        return _stub;
    }

    /**
     * set interop client stub instance.
     * 
     * @param _stub
     */
    public void setStub(Integer _stub) {
        this._stub = _stub;
    }

    /**
     * The doQuery function is used to perform SQL statements against the database that returns an result.
     * 
     * @param recordsetParams
     * @throws InterruptedException
     * @throws IOException
     * @throws SAXException
     * @throws ParserConfigurationException
     */
    public void doQuery(RecordsetParams recordsetParams) throws ParserConfigurationException, SAXException, IOException,
        InterruptedException {

        // With one try, the loop body runs exactly once: the count is decremented to 0 on entry,
        // so a failure throws instead of taking the sleep-and-retry path.
        int nDefaultTryCnt = 1;
        int nMaxTryCnt = nDefaultTryCnt;
        boolean bSuccess = false;
        while (nMaxTryCnt-- > 0 && !bSuccess) {
            // Reconnecting comes first so that the server client used below reflects the current
            // connection.
            internalConnect();

            StringWriter sw = new StringWriter();

            xs.toXML(recordsetParams, sw);

            String request = sw.toString();
            DIOperationResult result = null;
            try {

                IDIWebKitServer serverClient = server.getBasicHttpBindingIDIWebKitServer();
                CommandInfo commandInfo = fact.createCommandInfo();
                commandInfo.setServiceName(fact.createCommandInfoServiceName("CompanyService"));
                commandInfo.setCommandName(fact.createCommandInfoCommandName("Query"));
                commandInfo.setCommandData(fact.createCommandInfoCommandData(request));
                commandInfo.setClientStub(getStub());

                // The call is made under the stub lock so that requests sharing a stub cannot
                // interleave.
                synchronized (getStub()) {
                    result = serverClient.doQuery(commandInfo);
                }
            }
            catch (Exception ex) {
                // A transport exception is only logged, leaving result null, so it is reported
                // below as a failed query with the message "result=null".
                LogHelper.getInstance().logException(ex);
            }
            synchronized (getStub()) {
                // A zero result code with no value parses nothing and throws nothing, and the loop
                // then ends with no rows added.
                if (null != result && result.getResultCode() == 0) {
                    if (result.getResult() != null && result.getResult().getValue() != null) {
                        parseResult(result.getResult().getValue());
                        bSuccess = true;
                        return;
                    }
                }
                else {
                    // The query text is logged on every failed try, before the code decides
                    // between throwing and retrying.
                    LogHelper.getInstance().logError(Recordset.class, WFError.RecordsetDoQueryFailed,
                        recordsetParams.getQuery());
                    if (nMaxTryCnt <= 0) {
                        throw new WFException(WFError.RecordsetDoQueryFailed,
                            null == result || null == result.getMessage() ? "result=null"
                            : result.getMessage().getValue());
                    }
                    else {
                        // Reached only when more than one try is configured; it waits one second
                        // before the next attempt.
                        Thread.sleep(1000);
                    }
                }
            }
        }
    }

    /**
     * parse the compressed query result into rows.
     * 
     * @param result
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     */
    protected void parseResult(String result) throws ParserConfigurationException, SAXException, IOException {
        // the result is base64 encoded gzip data
        result = decompress(result);
        // Parsed from a reader over the decompressed text, so the text's own characters are used
        // rather than a byte encoding.
        StringReader sr = new StringReader(result);
        InputSource is = new InputSource(sr);
        // Rejects any DOCTYPE declaration in the decompressed reply.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder builder = factory.newDocumentBuilder();

        Document doc = builder.parse(is);
        NodeList nodeList = doc.getDocumentElement().getChildNodes();
        String rootName = doc.getDocumentElement().getNodeName();
        // The root name is compared ignoring case; an error root raises its text content as a
        // RuntimeException.
        if (rootName.equalsIgnoreCase("error")) {
            throw new RuntimeException(doc.getDocumentElement().getTextContent());
        }
        // Anything other than a Recordset root is rejected, and the full decompressed XML is put
        // into the message.
        if (!rootName.equalsIgnoreCase("Recordset")) {
            throw new RuntimeException("Unexpected root element " + rootName + " in recordset.doquery() result, full xml result=" + result);
        }
        for (int nodeIndex = 0; nodeIndex < nodeList.getLength(); nodeIndex++) {
            Node node = nodeList.item(nodeIndex);
            // Only children named exactly "Row" count, and a Row with no child nodes adds no row.
            if (node.getNodeName().equals("Row")) {
                if (0 < node.getChildNodes().getLength()) {
                    RecordsetRow row = new RecordsetRow();
                    NodeList rowChilds = node.getChildNodes();

                    for (int childNodeIndex = 0; childNodeIndex < rowChilds.getLength(); childNodeIndex++) {
                        Node childNode = rowChilds.item(childNodeIndex);
                        boolean isNil = false;
                        // Every child node becomes a field, not only elements, but only elements
                        // are checked for the nil attribute; getAttribute returns an empty string
                        // when the attribute is absent, so such a child is not nil.
                        if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                            Element ele = (Element) childNode;
                            String isNilAttr = ele.getAttribute("nil");
                            isNil = (0 == isNilAttr.compareToIgnoreCase("true"));
                        }
                        // For example, <CardCode nil="true"/> gives a field CardCode with a null
                        // value, or no field at all when IgnoreNullField is true.
                        if ((!isIgnoreNullField()) || (!isNil)) {
                            Field field = new Field();
                            field.setColumnName(childNode.getNodeName());
                            if (isNil) {
                                field.setColumnValue(null);
                            }
                            else {
                                field.setColumnValue(childNode.getTextContent());
                            }
                            row.addField(field);
                        }
                    }
                    rows.add(row);
                }
            }
        }
    }

    /**
     * The read function is used to read over the result set in non-rowset recordsets which have been created and
     * filled.
     * 
     * @return
     */
    public boolean read() {
        // For example, with two rows: the first call returns true (row 0), the second returns true
        // (row 1), and the third returns false and leaves the position at 2.
        if (_position < rows.size()) {
            _position++;
            return true;
        }
        return false;
    }

    /**
     * getField
     * 
     * @param fieldName
     * @return
     */
    public Field getField(String fieldName) {
        // read() must have returned true at least once; otherwise the current-row lookup asks the
        // list for index -1 and throws.
        RecordsetRow row = getCurrentRow();
        return row.getField(fieldName);
    }

    /**
     * getField
     * 
     * @param index
     * @return
     */
    public Field getField(int index) {
        RecordsetRow row = getCurrentRow();
        return row.getField(index);
    }

    /**
     * getField
     * 
     * @param index
     * @return
     */
    public Field getField(Integer index) {
        RecordsetRow row = getCurrentRow();
        // A null Integer throws NullPointerException when it is unboxed.
        return row.getField(index.intValue());
    }

    /**
     * get current row's fields.
     */
    public Collection<Field> getFields() {
        RecordsetRow row = getCurrentRow();
        return row.getFields();
    }

    /**
     * get the row the last read() moved to.
     * 
     * @return
     */
    private RecordsetRow getCurrentRow() {
        // The cursor is one-based, so the row that read() last moved to sits at _position - 1.
        return rows.get(_position - 1);
    }

    /**
     * decompress string
     * 
     * @param payload
     * @return
     * @throws IOException
     */
    private static String decompress(String payload) throws IOException {
        // The payload is Base64 text whose decoded bytes form a gzip stream.
        byte[] zipped = Base64.getMimeDecoder().decode(payload);
        ByteArrayInputStream ms = new ByteArrayInputStream(zipped);
        GZIPInputStream gs = new GZIPInputStream(ms);

        // gzipInputStream gives the decompressed data
        final int buffSize = 4096;

        final byte[] tempBuffer = new byte[buffSize];

        int size = -1;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Copies the decompressed data in chunks of up to 4096 bytes until the stream reports end
        // of data.
        try {
            while ((size = gs.read(tempBuffer, 0, buffSize)) != -1) {
                baos.write(tempBuffer, 0, size);
            }
        }
        finally {
            gs.close();
        }

        byte[] buffer = baos.toByteArray();

        baos.close();

        // The decompressed bytes are decoded as UTF-8.
        return new String(buffer, "UTF-8");

    }

    public Boolean isIgnoreNullField() {
        // Unboxed in parseResult, so setting it to null makes parsing throw.
        return IgnoreNullField;
    }

    public void setIgnoreNullField(Boolean ignoreNullField) {
        this.IgnoreNullField = ignoreNullField;
    }

}
