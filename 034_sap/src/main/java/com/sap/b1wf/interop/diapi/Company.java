/*
 * Company is a client session to a remote DI web-kit server. It logs in, first fetching database
 * credentials from a license server when no database user is set. It hands out service, recordset
 * and business objects bound to its client stub, and it forwards transaction and date/time
 * commands. Most public methods call internalConnect(false) first, so they connect lazily and
 * reuse an open session. A static map from object type codes to DIService subclasses is built on
 * first lookup by scanning the service package on the classpath, as a directory or inside a jar.
 * Transactions nest through nTransactionLevel: only the outermost start, the final commit or a
 * rollback reaches the server.
 */
package com.sap.b1wf.interop.diapi;

import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.interop.credential.B1LicenseService;
import com.sap.b1wf.interop.credential.DbCredential;
import com.sap.b1wf.interop.datetime.B1Datetime;
import com.sap.b1wf.interop.diapi.bo.DocumentParams;
import com.sap.b1wf.interop.diapi.bo.RecordsetParams;
import com.sap.b1wf.interop.diapi.remote.BoWfTransOpt;
import com.sap.b1wf.interop.diapi.remote.CommandInfo;
import com.sap.b1wf.interop.diapi.remote.DIOperationResult;
import com.sap.b1wf.interop.diapi.remote.IDIWebKitServer;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;
import com.sap.b1wf.interop.diapi.service.impl.GeneralService;
import com.sap.b1wf.interop.diapi.service.impl.Recordset;
import com.sap.b1wf.interop.exception.Errors;
import com.sap.b1wf.interop.remote.Connection;
import com.sap.b1wf.interop.ssl.SelfSignedHostnameVerifier;
import com.sap.b1wf.interop.ssl.SelfSignedTrustManager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.joda.time.DateTime;

/**
 * 
 * Company接口
 * 
 */
public final class Company extends Connection {

    /**
     * Class tag passed to some of the log calls in internalConnect.
     */
    private static final Class<?> CLS = Company.class;

    /**
     * Nesting depth of the current transaction, 0 meaning none: startTransaction raises it by one,
     * a commit lowers it by one, and a rollback or disconnect resets it to 0.
     */
    protected int nTransactionLevel = 0;

    // 是否前台登陆
    protected boolean isWin = true;
    
    // 是否前台登陆
    public void SetWin(boolean win) {
        // The flag is passed to the license service when credentials are fetched, so it only
        // matters for the next connect that has no database user set.
        isWin = win;
    }
    
    /**
     * Stays null until the first lookup. It is volatile and assigned only once fully built, so
     * threads that read it outside the lock in getServiceByObjectKey see either null or a complete
     * map.
     */
    private static volatile Map<String, Class<? extends DIService>> serviceMap;

    // 安装用于自签名证书的默认HTTPS主机名校验和SSL工厂
    static {
        // Runs once at class load and replaces the process-wide HttpsURLConnection defaults, so it
        // affects every HTTPS connection in the JVM. If TLS setup throws, the hostname verifier
        // set just before stays installed and the socket factory is left unchanged.
        try {
            HttpsURLConnection.setDefaultHostnameVerifier(new SelfSignedHostnameVerifier());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, new TrustManager[] { new SelfSignedTrustManager() }, null);
            SSLSocketFactory factory = ssl.getSocketFactory();
            HttpsURLConnection.setDefaultSSLSocketFactory(factory);
        } catch (NoSuchAlgorithmException e) {
        } catch (KeyManagementException e) {
        }
    }

    /**
     * Resolves a type code string to a DIService subclass, building the map on first use. It
     * returns null and logs an error for an unknown code, and a null code throws
     * NullPointerException at the first comparison.
     */
    private static Class<? extends DIService> getServiceByObjectKey(String objectTypeKey)
            throws InstantiationException, IllegalAccessException {

        // The code "1007" is looked up as "33", matching the same rewrite applied when the map is
        // filled, so both codes resolve to the same class.
        if (!objectTypeKey.equals("1007")) {
            LogHelper.getInstance().logInfo(Company.class, "getServiceByObjectKey", "GetServiceByObjectKey(%s)",
                    objectTypeKey);
        } else {
            objectTypeKey= "33";
            LogHelper.getInstance().logInfo(Company.class, "getServiceByObjectKey",
                    "change object key from 1007 to 33");
        }

        // Double-checked locking: the second null test inside the lock stops two threads that both
        // saw null from scanning the classpath twice.
        if (serviceMap == null) {
            synchronized (Company.class) {
                if (serviceMap == null) {
                    mappingObjectKeyToDIService();
                    LogHelper.getInstance().logInfo(Company.class, "getServiceByObjectKey",
                            "Below is the supported service map:");
                    for (String strType : serviceMap.keySet()) {
                        LogHelper.getInstance().logInfo(Company.class, "getServiceByObjectKey",
                                String.format("\t\t%s ==> %s", strType, serviceMap.get(strType).getName()));
                    }
                }
            }
        }

        Class<? extends DIService> resultService = serviceMap.get(objectTypeKey);

        if (null != resultService) {
            LogHelper.getInstance().logInfo(Company.class, "getServiceByObjectKey",
                    "result of getServiceByObjectKey(%s) is %s", objectTypeKey, resultService.getName());
        } else {
            LogHelper.getInstance().logError(Company.class, WFError.ObjectTypeNotSupported, objectTypeKey);
        }

        return resultService;
    }

    /**
     * 
     * 获取GeneralService实现，以udo作为index索引
     * 
     * @param udo
     *            用户表名称，不包括@前缀
     * @return GeneralService实现
     */
    public GeneralService getGeneralService(String udo) {
        // Connects only if no session is open yet. Only an exception from internalConnect stops
        // the call; a non-zero result code does not.
        internalConnect(false);
        // The single name serves both as the index and as the actual table name.
        GeneralService svr = new GeneralService(udo, udo);
        svr.setClientStub(getClientStub());
        svr.setCompany(this);
        return svr;
    }

    /**
     * 获取GeneralService实现，以udo作为index索引，udoName作为实际的表名
     * 
     * @param udo
     *            别名, 不包括@前缀
     * @param udoName
     *            表名
     * @return GeneralService实现
     */
    public GeneralService getGeneralService(String udo, String udoName) {
        internalConnect(false);
        GeneralService svc = new GeneralService(udo, udoName);
        svc.setClientStub(getClientStub());
        svc.setCompany(this);
        return svc;
    }

    /**
     * Scans the service package on the classpath and maps each direct DIService subclass to its
     * SERVICE_CODE. The finished map is published through serviceMap in a single assignment at the
     * end.
     */
    public static void mappingObjectKeyToDIService() {
        LogHelper.getInstance().logInfo(Company.class, "mappingObjectKeyToDIService",
                "Enter MappingObjectKeyToDIService()");
        Map<String, Class<? extends DIService>> map = new HashMap<String, Class<? extends DIService>>();
        String packageName = "com.sap.b1wf.interop.diapi.service";

        // The context class loader is used so that resources visible to the calling thread's
        // application are found.
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

        // Turns the package name into the resource path "com/sap/b1wf/interop/diapi/service".
        String path = packageName.replace('.', '/');

        Enumeration<URL> resources = null;
        try {
            // If getResources throws, resources stays null.
            resources = classLoader.getResources(path);
        } catch (IOException e1) {
            LogHelper.getInstance().logException(e1);
        }

        List<String> dirs = new ArrayList<String>();
        // Each resource URL is decoded from UTF-8, so an escape such as %20 becomes a space. The
        // result is either a plain directory path or a "file:...jar!/..." string that findClasses
        // parses.
        while (resources.hasMoreElements()) {
            URL resource = resources.nextElement();
            try {
                LogHelper.getInstance().logInfo(Company.class, "mappingObjectKeyToDIService",
                        "resource=%s, decoded to %s", resource.toString(),
                        URLDecoder.decode(resource.getFile(), "UTF-8"));
                dirs.add(URLDecoder.decode(resource.getFile(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        ArrayList<Class> classes = new ArrayList<Class>();
        for (String directory : dirs) {
            try {
                List<Class> classesFound = findClasses(directory, packageName);
                LogHelper.getInstance().logInfo(Company.class, "mappingObjectKeyToDIService",
                        "Here's the classes(count=%d) found by dir=%s, pack=%s",
                        (classesFound == null ? 0 : classesFound.size()), directory, packageName);
                for (Class c : classesFound) {
                    LogHelper.getInstance().logInfo(Company.class, "mappingObjectKeyToDIService", "Found %s",
                            c.getName());
                }

                classes.addAll(classesFound);
            } catch (ClassNotFoundException e) {
                LogHelper.getInstance().logException(e);
            }
        }

        for (Class clazz : classes) {
            // Only classes whose immediate superclass is DIService are mapped; a class two levels
            // down falls into the else branch.
            if (clazz.getSuperclass().equals(DIService.class)) {
                try {
                    LogHelper.getInstance().logInfo(Company.class, "mappingObjectKeyToDIService",
                            "Class %s is DIService", clazz.getName());
                    // getDeclaredField looks only at fields declared on the class itself, not
                    // inherited ones. A missing or non-int field throws, is logged, and the class
                    // is left out of the map.
                    Field field = clazz.getDeclaredField("SERVICE_CODE");
                    field.setAccessible(true);
                    // The class object is passed as the target, which getInt ignores for a static
                    // field.
                    int serviceCode = field.getInt(clazz);

                    if (1007 == serviceCode)
                        serviceCode = 33;

                    // If two classes share a code, the one scanned later replaces the earlier
                    // entry.
                    map.put(String.valueOf(serviceCode), clazz);
                } catch (Exception e) {
                    LogHelper.getInstance().logException(e);
                }
            } else {
                LogHelper.getInstance().logInfo(Company.class, "mappingObjectKeyToDIService",
                        "Class %s isn't DIService", clazz.getName());
            }
        }
        serviceMap = map;
    }

    /**
     * Lists the classes directly inside one package location, trying a filesystem directory first
     * and then a jar path. Subdirectories and subpackages are not searched, and failures are
     * logged rather than thrown, so the result can be empty but is never null.
     */
    private static List<Class> findClasses(String directory, String packageName) throws ClassNotFoundException {
        LogHelper.getInstance().logInfo(Company.class, "findClasses", "Findclass(dir=%s,pack=%s)", directory,
                packageName);
        List<Class> classes = new ArrayList<Class>();

        try {
            if (new File(directory).exists()) {
                LogHelper.getInstance().logInfo(Company.class, "findClasses", "Dir exists");
                File dir = new File(directory);
                File[] files = dir.listFiles();
                for (File file : files) {
                    // The name minus its six-character ".class" suffix gives the simple class
                    // name: "Foo.class" becomes "Foo". Class.forName here also initializes the
                    // class.
                    if (!file.isDirectory() && file.getName().endsWith(".class")) {
                        classes.add(Class.forName(
                                packageName + '.' + file.getName().substring(0, file.getName().length() - 6)));
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.getInstance().logException(e);
        }

        // The jar pass runs whenever the directory pass found nothing, including when the
        // directory exists but holds no class files.
        if (classes.size() <= 0) {
            LogHelper.getInstance().logInfo(Company.class, "findClasses", "Dir not exists, jar file");
            try {
                // For "file:/C:/app/x.jar!/com/sap/b1wf/interop/diapi/service", group 2 is
                // "C:/app/x.jar" and group 3 is "/com/sap/b1wf/interop/diapi/service".
                Pattern p = Pattern.compile("^(file\\:/?)?(.+)!(.+)$");
                Matcher m = p.matcher(directory);
                if (m.find()) {
                    JarFile j = new JarFile(m.group(2));
                    String inner_path = m.group(3);
                    // Jar entry names have no leading slash, so it is stripped to let startsWith
                    // match them.
                    if (inner_path.startsWith("/")) {
                        inner_path = inner_path.substring(1);
                    }

                    if (j != null) {
                        Enumeration<JarEntry> entries = j.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry je = entries.nextElement();

                            LogHelper.getInstance().logInfo(Company.class, "findClasses", "Jar entry name=%s",
                                    je.getName());
                            if (je.getName().startsWith(inner_path)) {
                                // The remainder after the package prefix, e.g. "/Foo.class" for
                                // entry ".../service/Foo.class", is what the next pattern tests.
                                String part = je.getName().substring(inner_path.length());
                                // The pattern accepts a single path segment ending in ".class"
                                // with no '$' in its name. This excludes nested classes and
                                // anything in a deeper folder, such as "/impl/Bar.class".
                                p = Pattern.compile("^/?([^/$]+)\\.class$");
                                m = p.matcher(part);
                                if (m.find()) {
                                    String className = m.group(1);

                                    LogHelper.getInstance().logInfo(Company.class, "findClasses",
                                            "Checking class: %s", packageName + '.' + className);
                                    Class cz = null;
                                    try {
                                        // The class is loaded through the system class loader
                                        // without running its static initializers; a load failure
                                        // is logged and the entry skipped.
                                        cz = Class.forName(packageName + '.' + className, false,
                                                ClassLoader.getSystemClassLoader());
                                    } catch (Exception e) {
                                        LogHelper.getInstance().logException(e);
                                    }
                                    if (cz != null) {
                                        LogHelper.getInstance().logInfo(Company.class, "findClasses",
                                                "found class: %s", packageName + '.' + className);
                                        classes.add(cz);
                                    }
                                }
                            }
                        }
                        // Closed only after all entries have been read; an exception part way
                        // through skips this close and goes to the outer catch.
                        j.close();
                    }
                }

            } catch (Exception e) {
                LogHelper.getInstance().logException(e);
            }
        }

        return classes;
    }

    /**
     * 初始化Company对象
     */
    public Company() {
        // A new instance starts disconnected; the first call that needs the server logs in lazily.
        isConnected = false;
    }

    /**
     *判断是否连接
     */
    @Override
    public boolean isConnected() {
        return isConnected;
    }

    /**
     * 连接数据库
     * 
     * @return 0为成功，其他错误码
     */
    public long connect() {
        // Forces a fresh login even if already connected. Any exception is logged and turned into
        // -1, so callers only ever see a result code.
        try {
            long nResult = internalConnect(true);
            if (0 != nResult) {
                isConnected = false;
            }
            return nResult;
        } catch (Exception e) {
            LogHelper.getInstance().logException(e);
            isConnected = false;
            return -1;
        }

    }

    /**
     * 连接内部数据库
     * 
     * @param forceConnect
     *            已连接时是否重新连接
     * @return 0为成功，其他错误码
     */
    private long internalConnect(boolean forceConnect) {
        // Opens or reuses the server session and returns the login result code, 0 meaning success.
        // Failures to get credentials or to reach the server are thrown as WFException rather than
        // returned.
        long nResultCode = 0;
        try {
            // With forceConnect false, an open session is reused and nothing is sent to the
            // server.
            if (isConnected == true && false == forceConnect) {
                return 0;
            }

            // The old session is torn down first; any error from that is swallowed so the new
            // login still proceeds.
            if (isConnected == true) {
                try {
                    disconnect();
                } catch (Throwable t) {
                } finally {
                    isConnected = false;
                }
            }

            // No database user set means the credentials come from the license server. A fresh
            // random client stub is assigned before that request and the login that follows.
            if (getDatabaseUsername() == null || getDatabaseUsername().isEmpty()) {
                setClientStub(UUID.randomUUID().hashCode());
                DbCredential cred = null;
                try {
                    LogHelper.getInstance().logInfo(Company.class, "internalConnect",
                            "Trying to get db credential from SLD license server %s", getLicenseServer());

                    cred = B1LicenseService.getDbCredentialFromSLDLicense(getLicenseServer(), getDatabaseType(),
                            getDatabaseServer(), getDatabaseName(), getCompanyUsername(), getCompanyPassword(),isWin);
                } catch (Exception ex) {
                    throw new WFException(ex, WFError.GetDBCredentialError, getLicenseServer(), getDatabaseServer());
                }

                if (null != cred) {
                    LogHelper.getInstance().logInfo(CLS, "internalConnect", "SLD License: Got db user=%s",
                            cred.getUserName());
                }

                // A missing or empty user name returns Errors.SLD_NOT_STARTED without attempting a
                // login.
                if (null == cred || cred.getUserName() == null || cred.getUserName().isEmpty()) {
                    LogHelper.getInstance().logError(Company.class, WFError.GetDBCredentialError, getLicenseServer(),
                            getDatabaseServer());
                    nResultCode = Errors.SLD_NOT_STARTED;
                    return nResultCode;
                }

                // The fetched credentials are stored, so later reconnects skip the license server
                // because the user name is now set.
                setDatabaseUsername(cred.getUserName());
                setDatabasePassword(cred.getPassword());
            }

            IDIWebKitServer serverClient = null;
            server = null;
            try {
                serverClient = getDiWebKitServer().getBasicHttpBindingIDIWebKitServer();
            } catch (Exception e) {
                // Any failure obtaining the endpoint becomes a RuntimeException naming the URL,
                // which the outer catch wraps again.
                throw new RuntimeException(String.format("Failed to connect to webkitserver, url=%s", getDiWebKitServerURL()));
            }

            LogHelper.getInstance().logInfo(CLS, "internalConnect", "Connecting to company...");
            getClientStub(); // the login carries the stub that the later commands carry
            DIOperationResult result = serverClient.login(companyInfo);
            nResultCode = result.getResultCode().intValue();
            LogHelper.getInstance().logInfo(CLS, "internalConnect", "Login complete with result code %d", nResultCode);
            // Only result code 0 marks the session connected; any other code is returned with
            // isConnected still false.
            if (0 == nResultCode) {
                isConnected = true;
            }

            return nResultCode;
        } catch (Exception e) {
            LogHelper.getInstance().logError(Company.class, WFError.CompanyInternalConnectFailed, e.getMessage());
            throw new WFException(e, WFError.CompanyInternalConnectFailed, e.getMessage());
        }
    }

    /**
     * When the object is garbage collected, disconnect rolls back any open transaction and logs
     * out.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        disconnect();
    }

    /**
     * 断开数据库连接，未结束的事务将被回滚
     */
    public void disconnect() {
        // Rolls back any open transaction, then logs out. Errors from both steps are swallowed,
        // and the finally block always leaves the object disconnected with the transaction level
        // at 0.
        synchronized (getClientStub()) {
            try {
                // endTransaction with a rollback may itself call internalConnect and the server;
                // any failure there is ignored.
                if (0 < nTransactionLevel) {
                    // 回滚客户端连接的事务
                    endTransaction(BoWfTransOpt.WF_ROLL_BACK);
                }
            } catch (Exception e) {
                // ignore回滚时产生的任何异常
            }

            nTransactionLevel = 0;
            try {
                // Logout is sent only for a live session, so disconnecting twice contacts the
                // server at most once.
                if (isConnected == true) {
                    IDIWebKitServer serverClient = getDiWebKitServer().getBasicHttpBindingIDIWebKitServer();
                    serverClient.logout(companyInfo);
                }
            } catch (Exception e) {
                // 忽略掉假如在logout的时候server端回话有任何错误
            } finally {
                server = null;
                isConnected = false;
            }
        }
    }

    /**
     * 判断是否还在事务中
     * 
     * @return 是否还在事务中
     */
    public boolean isInTransaction() {
        // Returns false whenever disconnected, even if nTransactionLevel was never reset.
        synchronized (getClientStub()) {
            if (false == isConnected)
                return false;
            return nTransactionLevel > 0;
        }
    }

    /**
     * 开始事务
     */
    public void startTransaction() {
        LogHelper
                .getInstance()
                .logDebug(
                        Company.class,
                        "startTransaction",
                        String.format("Enter Company(name=%s).startTransaction(currentLevel=%d)", getDatabaseName(),
                                nTransactionLevel));

        // Connects in its own locked block before the block that checks state. The second block
        // therefore sees the session that internalConnect left behind.
        synchronized (getClientStub()) {
            internalConnect(false);
        }

        synchronized (getClientStub()) {
            // For an inner call only the counter moves; for example, a level of 1 becomes 2 and
            // nothing is sent to the server.
            if (isConnected && nTransactionLevel > 0) {
                // 当前事务已经开始，只需要将嵌套层数+1
                nTransactionLevel++;
                return;
            }

            if (false == isConnected)
                throw new WFException(WFError.CompanyNotConnected);

            IDIWebKitServer serverClient = getDiWebKitServer().getBasicHttpBindingIDIWebKitServer();
            CommandInfo commandInfo = objectFactory.createCommandInfo();
            commandInfo.setClientStub(getClientStub());
            try {
                // The level is raised only after the server accepted the start. On failure the
                // session is marked disconnected, so the next call logs in again.
                serverClient.startTransaction(commandInfo);
                nTransactionLevel++;
            } catch (Exception e) {
                isConnected = false;
                throw new WFException(WFError.TransactionException, e.getMessage());
            }
        }

        LogHelper
                .getInstance()
                .logDebug(
                        Company.class,
                        "startTransaction",
                        String.format("Leave Company(name=%s).startTransaction(currentLevel=%d)", getDatabaseName(),
                                nTransactionLevel));
    }

    /**
     * 提交或回滚事务
     * 
     * @param boWfTransOpt
     *            提交或回滚
     */
    public void endTransaction(BoWfTransOpt boWfTransOpt) {
        // Commit lowers the level by one and rollback drops it to 0, and only at 0 is the request
        // sent. Example: two starts give level 2, the first commit makes it 1 with no call, and
        // the second makes it 0 and sends the commit.
        LogHelper
                .getInstance()
                .logDebug(
                        Company.class,
                        "endTransaction",
                        String.format("Enter Company(name=%s).endTransaction(currentLevel=%d, opt=%s)",
                                getDatabaseName(), nTransactionLevel, boWfTransOpt.toString()));

        synchronized (getClientStub()) {
            // Committing with no open transaction throws, while a rollback with none still goes
            // through and is sent to the server.
            if (nTransactionLevel <= 0 && boWfTransOpt == BoWfTransOpt.WF_COMMIT)
                throw new RuntimeException("Can't call company.endTransaction(commit) because it's not in transaction");

            if (boWfTransOpt == BoWfTransOpt.WF_COMMIT)
                nTransactionLevel--;

            if (boWfTransOpt == BoWfTransOpt.WF_ROLL_BACK)
                nTransactionLevel = 0;

            if (nTransactionLevel == 0) {
                // Reconnects if needed before sending. If the session cannot be made live, the
                // level stays 0 and nothing is sent.
                internalConnect(false);
                if (isConnected == true) {
                    IDIWebKitServer serverClient = getDiWebKitServer().getBasicHttpBindingIDIWebKitServer();
                    CommandInfo commandInfo = objectFactory.createCommandInfo();
                    commandInfo.setClientStub(getClientStub());
                    try {
                        serverClient.endTransaction(boWfTransOpt, commandInfo);
                    } catch (Exception e) {
                        // A failed commit or rollback marks the session disconnected and is
                        // rethrown as a TransactionException.
                        isConnected = false;
                        throw new WFException(WFError.TransactionException, e.getMessage());
                    }
                }
            }
        }
        LogHelper
                .getInstance()
                .logDebug(
                        Company.class,
                        "endTransaction",
                        String.format("Leave Company(name=%s).endTransaction(currentLevel=%d, opt=%s)",
                                getDatabaseName(), nTransactionLevel, boWfTransOpt.toString()));
    }

    /**
     * 
     * 内部方法，动态创建对应的DIService对象
     * 
     * @return DIService实例，失败时为null
     */
    public DIService getBusinessService(Class<? extends DIService> clazz) {
        // Creates the service through its no-argument constructor and binds it to this session's
        // stub and this Company. Any failure, including a null class, is logged and gives null.
        DIService service = null;
        try {
            internalConnect(false);

            service = clazz.newInstance();
            if (service != null) {
                service.setClientStub(getClientStub());
                service.setCompany(this);
            }
            return service;
        } catch (Exception e) {
            LogHelper.getInstance().logException(e);
            return null;
        }
    }

    /**
     * 获取业务服务类
     * 
     * @param objectType
     *            业务对象类型代码
     * @return 业务服务对象
     */
    public DIService getBusinessService(String objectType) {
        // An unknown type code makes the lookup return null, which the other overload turns into a
        // logged failure and a null result.
        DIService diService = null;
        try {
            diService = getBusinessService(getServiceByObjectKey(objectType));
        } catch (Exception e) {
            LogHelper.getInstance().logException(e);
        }
        return diService;
    }

    /**
     * 创建DIObject
     * 
     * @param clsName
     *            DIObject类名
     * @return DIObject实例
     */
    public Object createDIObject(String clsName) {
        // Builds an object from the bo package by simple class name: "Foo" loads
        // "com.sap.b1wf.interop.diapi.bo.Foo". A null or empty name, or any load or construction
        // failure, gives null.
        if (null == clsName || clsName.isEmpty())
            return null;

        String fullName = "com.sap.b1wf.interop.diapi.bo." + clsName;
        Class<?> cls = null;
        try {
            cls = Class.forName(fullName);
            return cls.newInstance();
        } catch (Exception e) {
            LogHelper.getInstance().logException(e);
        }

        return null;
    }

    /**
     * 获取RecordsetParams
     * 
     * @return RecordsetParams
     */
    public RecordsetParams getRecordsetParams() {
        // Returns a new empty parameter object; unlike the other factories it does not connect.
        return new RecordsetParams();
    }

    /**
     * 获取用于执行sql的Recordset
     * 
     * @return Recordset
     */
    public Recordset getRecordset() {
        // Connects lazily, then ties the recordset to this Company and to the current client stub.
        internalConnect(false);
        Recordset recordset = new Recordset(this);
        recordset.setStub(getClientStub());
        return recordset;
    }

    /**
     * 类型转换
     * 
     * @param type
     *            目标类型
     * @param val
     *            原值
     * @return 转换后的值，无法转换时返回原值
     */
    private static Object convertToType(Class<?> type, Object val) {
        // Converts a single key value to a setter's parameter type by parsing its toString().
        // Example: the String "42" for int.class gives Integer 42. A number that does not parse
        // throws NumberFormatException to the caller.
        if (null == val)
            return null;

        Class<?> currentType = val.getClass();

        // Exact type match returns the value unchanged; boxed and primitive targets are each
        // checked separately because they are distinct Class objects.
        if (currentType.equals(type))
            return val;

        if (type.equals(String.class))
            return val.toString();

        if (type.equals(Integer.class))
            return Integer.parseInt(val.toString());

        if (type.equals(int.class))
            return Integer.parseInt(val.toString());

        if (type.equals(Long.class))
            return Long.parseLong(val.toString());

        if (type.equals(long.class))
            return Long.parseLong(val.toString());

        if (type.equals(Short.class))
            return Short.parseShort(val.toString());
        if (type.equals(short.class))
            return Short.parseShort(val.toString());

        if (type.equals(Byte.class))
            return Byte.parseByte(val.toString());

        if (type.equals(byte.class))
            return Byte.parseByte(val.toString());

        if (type.equals(Double.class))
            return Double.parseDouble(val.toString());
        if (type.equals(double.class))
            return Double.parseDouble(val.toString());

        if (type.equals(Float.class))
            return Float.parseFloat(val.toString());
        if (type.equals(float.class))
            return Float.parseFloat(val.toString());

        // A DocumentParams target is built from the value read as a long document entry: "15"
        // gives a DocumentParams with docEntry 15.
        if (type.equals(DocumentParams.class)) {
            DocumentParams param = new DocumentParams();
            param.setDocEntry(Long.parseLong(val.toString()));
            return param;
        }

        LogHelper.getInstance().logWarning(Company.class, WFError.TypeConvertionError, currentType.getSimpleName(),
                type.getSimpleName(), val.toString());
        // When no rule applies, a warning is logged and the original value is returned, so the
        // later invoke may fail with a type mismatch.
        return val;
    }

    /**
     * 获取businessObject
     * 
     * @param objectType
     *            业务对象类型代码
     * @param objectKey
     *            业务对象主键
     * @return BusinessObject
     */
    public Object getBusinessObject(String objectType, Object objectKey) {
        // Wraps the single key in an array so the varargs overload handles it.
        Object[] arr = new Object[1];
        arr[0] = objectKey;
        return getBusinessObject(objectType, arr);
    }

    /**
     * 获取businessObject
     * 
     * @param objectType
     *            业务对象类型代码
     * @param objectKeys
     *            业务对象主键，多个值时，按键顺序指定
     * @return BusinessObject
     */
    public Object getBusinessObject(String objectType, Object... objectKeys) {
        // Finds the service for the type, takes its method annotated with command 200, and fills a
        // new instance of that method's first parameter type from the keys. It then calls the
        // method. Any failure along the way, including an unknown type or no such method, is
        // logged and gives null.
        try {
            DIService diService = getBusinessService(getServiceByObjectKey(objectType));
            Method getMethod = getGetMethod(diService.getClass());

            // 第一个参数就是业务对象的param
            Class<?> firstParameterType = getMethod.getParameterTypes()[0];
            // The parameter type needs an accessible no-argument constructor.
            Object firstParameter = firstParameterType.newInstance();
            Method[] methods = firstParameterType.getDeclaredMethods();

            // 填充业务参数
            // set方法是顺序排列的, methodIndex为起始
            int methodIndex = 0;
            // Each key goes to the next method, in getDeclaredMethods order, whose name contains
            // "set". methodIndex resumes the search after the last match, so the second key goes
            // to the second such method.
            for (Object key : objectKeys) {
                Method targetMethod = null;

                for (int n = methodIndex; n < methods.length; ++n) {
                    targetMethod = methods[n];
                    if (targetMethod.getName().contains("set")) {
                        methodIndex = n + 1;
                        break;
                    }
                }

                if (targetMethod != null) {
                    LogHelper.getInstance().logInfo(Company.class, "getBusinessObject", "Method name=%s",
                            targetMethod.getName());
                    // Each key is converted to the setter's first parameter type before the call.
                    targetMethod.invoke(firstParameter,
                            convertToType(targetMethod.getParameterTypes()[0], key));
                }
            }

            // 获取业务对象
            return getMethod.invoke(diService, firstParameter);

        } catch (Exception ex) {
            LogHelper.getInstance().logException(ex);
            return null;
        }
    }

    /**
     * 获取get方法（Command值为200的方法）
     * 
     * @param diService
     *            DIService类
     * @return get方法，未找到时为null
     */
    protected Method getGetMethod(Class<? extends DIService> diService) {
        // Returns the first declared method, in reflection order, that carries a Command
        // annotation with value 200, or null. Inherited methods are not searched.
        Method[] methods = diService.getDeclaredMethods();
        for (Method method : methods) {
            Command command = method.getAnnotation(Command.class);
            if (command != null && command.value() == 200) {
                return method;
            }
        }

        return null;
    }

    /**
     * Makes one attempt plus up to 6 retries, 7 in all, waiting 60 seconds before each retry, so a
     * server that never answers costs about 6 minutes. It returns the last result code, or -1 if
     * an exception such as an interrupt ends the loop.
     */
    public long connectWithRetry() {
        long nResult = -1;
        int nMaxRetryCount = 6;

        try {
            nResult = connect();

            for (int i = 0; i < nMaxRetryCount && 0 != nResult; ++i) {
                LogHelper.getInstance().logWarning(Company.class, WFError.CompanyConnectWithRetryFailed,
                        getDatabaseName(), nResult);

                // wait needs this object's monitor, which the synchronized block provides; a
                // notify on the same Company ends the wait early.
                synchronized (this) {
                    wait(60000);
                    nResult = connect();
                }
            }
        } catch (Exception e) {
            LogHelper.getInstance().logException(e);
        }

        return nResult;
    }

    /**
     * Asks the server for its database date and parses it with B1Datetime.b1DateFormatter. Any
     * failure, including a parse error, is thrown as a RuntimeException naming the server URL.
     */
    public DateTime getDBServerDate() {
        DateTime date = DateTime.now();
        synchronized (getClientStub()) {
            internalConnect(false);
            IDIWebKitServer serverClient = null;
            try {
                serverClient = getDiWebKitServer().getBasicHttpBindingIDIWebKitServer();
                CommandInfo commandInfo = objectFactory.createCommandInfo();
                commandInfo.setClientStub(getClientStub());
                DIOperationResult result = serverClient.getDBServerDate(commandInfo);
                date = B1Datetime.b1DateFormatter.parseDateTime(result.getResult().getValue());
            } catch (Exception ex) {
                throw new RuntimeException(String.format("Failed to connect to webkitserver, url=%s", getDiWebKitServerURL()));
            }
        }
        return date;
    }

    /**
     * Returns the server's database time as the raw string from the result, without parsing.
     */
    public String getDBServerTime() {
        String time = null;
        synchronized (getClientStub()) {
            internalConnect(false);
            IDIWebKitServer serverClient = null;
            try {
                serverClient = getDiWebKitServer().getBasicHttpBindingIDIWebKitServer();
                CommandInfo commandInfo = objectFactory.createCommandInfo();
                commandInfo.setClientStub(getClientStub());
                DIOperationResult result = serverClient.getDBServerTime(commandInfo);
                time = result.getResult().getValue();
            } catch (Exception ex) {
                throw new RuntimeException(String.format("Failed to connect to webkitserver, url=%s", getDiWebKitServerURL()));
            }
        }

        return time;
    }

    /**
     * Same steps as getDBServerDate but asks for the company date; a value the formatter cannot
     * read also ends in the RuntimeException.
     */
    public DateTime getCompanyDate() {
        DateTime date = DateTime.now();
        synchronized (getClientStub()) {
            internalConnect(false);
            IDIWebKitServer serverClient = null;
            try {
                serverClient = getDiWebKitServer().getBasicHttpBindingIDIWebKitServer();
                CommandInfo commandInfo = objectFactory.createCommandInfo();
                commandInfo.setClientStub(getClientStub());
                DIOperationResult result = serverClient.getCompanyDate(commandInfo);
                date = B1Datetime.b1DateFormatter.parseDateTime(result.getResult().getValue());
            } catch (Exception ex) {
                throw new RuntimeException(String.format("Failed to connect to webkitserver, url=%s", getDiWebKitServerURL()));
            }
        }
        return date;
    }

    /**
     * Same steps as getDBServerTime but returns the company time string unparsed.
     */
    public String getCompanyTime() {
        String time = null;
        synchronized (getClientStub()) {
            internalConnect(false);
            IDIWebKitServer serverClient = null;
            try {
                serverClient = getDiWebKitServer().getBasicHttpBindingIDIWebKitServer();
                CommandInfo commandInfo = objectFactory.createCommandInfo();
                commandInfo.setClientStub(getClientStub());
                DIOperationResult result = serverClient.getCompanyTime(commandInfo);
                time = result.getResult().getValue();
            } catch (Exception ex) {
                throw new RuntimeException(String.format("Failed to connect to webkitserver, url=%s", getDiWebKitServerURL()));
            }
        }

        return time;
    }
}
