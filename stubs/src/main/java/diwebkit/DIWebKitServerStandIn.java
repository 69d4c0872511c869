/*
 * Stand-in for the ERP's DI web-kit server (a SOAP service of the ERP), which cannot be had here. It serves the
 * client's own JAX-WS interface (com.sap.b1wf.interop.diapi.remote.IDIWebKitServer) at <scheme>://127.0.0.1:<port>/mex,
 * over HTTPS with a self-signed certificate made by keytool, or over HTTP. login checks the company user against the
 * users it was started with and opens a JDBC connection to the company database (the JDBC URL setting, "{db}" standing
 * for the database name, with the database user of the login); doQuery runs the SQL there and answers the rows as
 * Base64 of gzip of <Recordset><Row>...</Row></Recordset>; startTransaction/endTransaction commit or roll back; the
 * date and time calls answer the database's and this machine's clock; doCommand adds, gets, updates, removes and lists
 * business partners and objects of user-defined objects, kept in memory by key (CardCode, Code or DocEntry); its changes
 * inside a transaction are undone when the transaction is rolled back. The
 * add-on identifier of the login is left as it comes; nothing is decided on it.
 * Start: java -cp <classpath> diwebkit.DIWebKitServerStandIn <https|http> <port> <jdbc-url> <user>=<password>...
 */
package diwebkit;

import com.sap.b1wf.interop.diapi.remote.BoWfTransOpt;
import com.sap.b1wf.interop.diapi.remote.CommandInfo;
import com.sap.b1wf.interop.diapi.remote.CompanyInfo;
import com.sap.b1wf.interop.diapi.remote.DIOperationResult;
import com.sap.b1wf.interop.diapi.remote.IDIWebKitServer;
import com.sap.b1wf.interop.diapi.remote.ObjectFactory;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import javax.jws.WebService;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.bind.JAXBElement;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.ws.Endpoint;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

@WebService(endpointInterface = "com.sap.b1wf.interop.diapi.remote.IDIWebKitServer", serviceName = "DIWebKitServer",
        portName = "BasicHttpBinding_IDIWebKitServer", targetNamespace = "http://tempuri.org/")
public class DIWebKitServerStandIn implements IDIWebKitServer {

    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final List<String> KEYS = Arrays.asList("CardCode", "Code", "DocEntry");

    private final ObjectFactory factory = new ObjectFactory();

    private final String jdbcUrl;

    private final Map<String, String> users;

    /** Logins by client stub. */
    private final Map<Integer, Connection> sessions = new ConcurrentHashMap<Integer, Connection>();

    /** Objects by service name. */
    private final Map<String, List<Element>> objects = new HashMap<String, List<Element>>();

    /** By client stub in a transaction: how to undo its doCommand changes, in the order made. */
    private final Map<Integer, List<Runnable>> undo = new ConcurrentHashMap<Integer, List<Runnable>>();

    public DIWebKitServerStandIn(String jdbcUrl, Map<String, String> users) {
        this.jdbcUrl = jdbcUrl;
        this.users = users;
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> users = new HashMap<String, String>();
        for (int i = 3; i < args.length; i++) {
            users.put(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
        }
        start("https".equals(args[0]), Integer.parseInt(args[1]), args[2], users);
        System.out.println("DI web-kit stand-in at " + args[0] + "://127.0.0.1:" + args[1] + "/mex");
    }

    /**
     * Serves a new stand-in on 127.0.0.1 at the given port; stop it by stopping the returned server.
     */
    public static HttpServer start(boolean https, int port, String jdbcUrl, Map<String, String> users) throws Exception {
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
        HttpServer server;
        if (https) {
            File keyStore = File.createTempFile("diwebkit", ".p12");
            keyStore.delete();
            char[] password = "diwebkit".toCharArray();
            new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA",
                    "-alias", "diwebkit", "-dname", "CN=127.0.0.1", "-validity", "3650", "-storetype", "PKCS12",
                    "-keystore", keyStore.getPath(), "-storepass", "diwebkit").inheritIO().start().waitFor();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore)) {
                store.load(in, password);
            }
            keyStore.delete();
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), null, null);
            server = HttpsServer.create(address, 0);
            ((HttpsServer) server).setHttpsConfigurator(new HttpsConfigurator(ssl));
        } else {
            server = HttpServer.create(address, 0);
        }
        Endpoint.create(new DIWebKitServerStandIn(jdbcUrl, users)).publish(server.createContext("/mex"));
        server.start();
        return server;
    }

    @Override
    public DIOperationResult login(CompanyInfo info) {
        String password = users.get(value(info.getCompanyUsername()));
        if (null == password || !password.equals(value(info.getCompanyPassword()))) {
            return result(-1, "Wrong user name or password", null);
        }
        try {
            close(sessions.put(info.getClientStub(), DriverManager.getConnection(jdbcUrl.replace("{db}",
                    value(info.getDatabaseName())), value(info.getDatabaseUsername()), value(info.getDatabasePassword()))));
            return result(0, null, "");
        } catch (Exception e) {
            return result(-1, e.getMessage(), null);
        }
    }

    @Override
    public DIOperationResult logout(CompanyInfo info) {
        close(sessions.remove(info.getClientStub()));
        return result(0, null, "");
    }

    @Override
    public DIOperationResult startTransaction(CommandInfo command) {
        try {
            connection(command).setAutoCommit(false);
            undo.put(command.getClientStub(), new ArrayList<Runnable>());
            return result(0, null, "");
        } catch (Exception e) {
            return result(-1, e.getMessage(), null);
        }
    }

    @Override
    public DIOperationResult endTransaction(BoWfTransOpt option, CommandInfo command) {
        try {
            Connection connection = connection(command);
            List<Runnable> changes = undo.remove(command.getClientStub());
            if (BoWfTransOpt.WF_COMMIT == option) {
                connection.commit();
            } else {
                connection.rollback();
                undo(changes);
            }
            connection.setAutoCommit(true);
            return result(0, null, "");
        } catch (Exception e) {
            return result(-1, e.getMessage(), null);
        }
    }

    @Override
    public DIOperationResult doQuery(CommandInfo command) {
        try (Statement statement = connection(command).createStatement()) {
            String sql = parse(value(command.getCommandData())).getElementsByTagName("Query").item(0).getTextContent();
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            doc.appendChild(doc.createElement("Recordset"));
            if (statement.execute(sql)) {
                ResultSet rows = statement.getResultSet();
                while (rows.next()) {
                    Element row = (Element) doc.getDocumentElement().appendChild(doc.createElement("Row"));
                    for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++) {
                        Element column = (Element) row.appendChild(doc.createElement(rows.getMetaData().getColumnLabel(i)));
                        if (null == rows.getString(i)) {
                            column.setAttribute("nil", "true");
                        } else {
                            column.setTextContent(rows.getString(i));
                        }
                    }
                }
            }
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                out.write(xml(doc.getDocumentElement()).getBytes("UTF-8"));
            }
            return result(0, null, Base64.getEncoder().encodeToString(zipped.toByteArray()));
        } catch (Exception e) {
            return result(-1, e.getMessage(), null);
        }
    }

    @Override
    public DIOperationResult getDBServerDate(CommandInfo command) {
        return now(command, true, 0, 10);
    }

    @Override
    public DIOperationResult getDBServerTime(CommandInfo command) {
        return now(command, true, 11, 19);
    }

    @Override
    public DIOperationResult getCompanyDate(CommandInfo command) {
        return now(command, false, 0, 10);
    }

    @Override
    public DIOperationResult getCompanyTime(CommandInfo command) {
        return now(command, false, 11, 19);
    }

    /**
     * Add, GetByParams, Update, Remove and GetList of the objects of a service, matched by their first key field.
     */
    @Override
    public synchronized DIOperationResult doCommand(CommandInfo command) {
        String service = value(command.getServiceName());
        String name = value(command.getCommandName());
        // Objects are kept by service name only, so sessions logged in to different company
        // databases share the same objects, unlike the ERP, which keeps them in each company's own
        // database.
        List<Element> stored = objects.computeIfAbsent(service, s -> new ArrayList<Element>());
        try {
            connection(command);
            if ("GetList".equals(name)) {
                StringBuilder list = new StringBuilder();
                for (Element object : stored) {
                    list.append(keys(object));
                }
                return result(0, null, String.format("<%1$sParams><%1$sParamsCollection>%2$s</%1$sParamsCollection></%1$sParams>", service, list));
            }
            Element data = parse(value(command.getCommandData()));
            Element found = null;
            for (Element object : stored) {
                if (null == found && sameKey(object, data)) {
                    found = object;
                }
            }
            if ("Add".equals(name)) {
                if (null != found) {
                    return error("Object exists already");
                }
                if (null == key(data)) {
                    data.appendChild(data.getOwnerDocument().createElement("DocEntry")).setTextContent(String.valueOf(stored.size() + 1));
                }
                stored.add(data);
                // An object added inside a transaction can be seen by every other session at once
                // and is taken away only on rollback, unlike a change in a database transaction,
                // which others see only after commit.
                onRollback(command, () -> stored.remove(data));
                return result(0, null, keys(data));
            }
            if (null == found) {
                return error("No matching object");
            }
            if ("GetByParams".equals(name)) {
                return result(0, null, xml(found));
            }
            if ("Update".equals(name)) {
                Element before = (Element) found.cloneNode(true);
                Element changed = found;
                onRollback(command, () -> {
                    while (changed.hasChildNodes()) {
                        changed.removeChild(changed.getFirstChild());
                    }
                    while (before.hasChildNodes()) {
                        changed.appendChild(before.getFirstChild());
                    }
                });
                for (Node child = data.getFirstChild(); null != child; child = child.getNextSibling()) {
                    if (Node.ELEMENT_NODE != child.getNodeType()) {
                        continue;
                    }
                    Node old = child(found, child.getNodeName());
                    Node copy = found.getOwnerDocument().importNode(child, true);
                    if (null == old) {
                        found.appendChild(copy);
                    } else {
                        found.replaceChild(copy, old);
                    }
                }
                return result(0, null, "");
            }
            if ("Remove".equals(name)) {
                stored.remove(found);
                Element removed = found;
                onRollback(command, () -> stored.add(removed));
                return result(0, null, "");
            }
            return error("Command " + name + " of " + service + " is not supported");
        } catch (Exception e) {
            return error(String.valueOf(e.getMessage()));
        }
    }

    /** Notes how to undo a change of the session if it is in a transaction. */
    private void onRollback(CommandInfo command, Runnable change) {
        List<Runnable> changes = undo.get(command.getClientStub());
        if (null != changes) {
            changes.add(change);
        }
    }

    /** Undoes a rolled-back transaction's changes, the last first. */
    private synchronized void undo(List<Runnable> changes) {
        for (int i = null == changes ? -1 : changes.size() - 1; i >= 0; i--) {
            changes.get(i).run();
        }
    }

    /** Part of "yyyy-MM-dd HH:mm:ss" of the database's clock or of this machine's. */
    private DIOperationResult now(CommandInfo command, boolean database, int from, int to) {
        try (Statement statement = connection(command).createStatement()) {
            LocalDateTime now = LocalDateTime.now();
            if (database) {
                ResultSet result = statement.executeQuery("SELECT LOCALTIMESTAMP");
                result.next();
                now = result.getTimestamp(1).toLocalDateTime();
            }
            return result(0, null, CLOCK.format(now).substring(from, to));
        } catch (Exception e) {
            return result(-1, e.getMessage(), null);
        }
    }

    private Connection connection(CommandInfo command) {
        Connection connection = sessions.get(command.getClientStub());
        if (null == connection) {
            throw new IllegalStateException("Not logged in: client stub " + command.getClientStub());
        }
        return connection;
    }

    private static void close(Connection connection) {
        try {
            if (null != connection) {
                connection.close();
            }
        } catch (Exception e) {
            // the session ends anyway
        }
    }

    private DIOperationResult result(int code, String message, String value) {
        DIOperationResult result = new DIOperationResult();
        result.setResultCode(code);
        result.setMessage(factory.createDIOperationResultMessage(message));
        result.setResult(factory.createDIOperationResultResult(value));
        return result;
    }

    private DIOperationResult error(String message) {
        return result(-1, message, "<Error>" + message + "</Error>");
    }

    private static String value(JAXBElement<String> element) {
        return null == element ? null : element.getValue();
    }

    private static Node child(Element element, String name) {
        for (Node child = element.getFirstChild(); null != child; child = child.getNextSibling()) {
            if (child.getNodeName().equals(name)) {
                return child;
            }
        }
        return null;
    }

    private static String key(Element element) {
        for (String key : KEYS) {
            if (null != child(element, key)) {
                return key;
            }
        }
        return null;
    }

    private static boolean sameKey(Element stored, Element given) {
        String key = key(given);
        return null != key && null != child(stored, key)
                && child(stored, key).getTextContent().equals(child(given, key).getTextContent());
    }

    /** The params of an object: its key under the element name of the object followed by Params. */
    private static String keys(Element object) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element params = (Element) doc.appendChild(doc.createElement(object.getNodeName() + "Params"));
        params.appendChild(doc.importNode(child(object, key(object)), true));
        return xml(params);
    }

    private static Element parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
    }

    private static String xml(Node node) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter out = new StringWriter();
        transformer.transform(new DOMSource(node), new StreamResult(out));
        return out.toString();
    }
}
