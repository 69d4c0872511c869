/*
 * Forwards serialized JCO requests in one of two modes, fixed by the constructor used. In client
 * mode, executeProxy(JCOSerializedObject) POSTs the serialized request over HTTPS to a remote
 * /exec endpoint, optionally through an HTTP proxy, and rebuilds the reply from the response
 * bytes. In server mode, executeProxy(byte[]) decodes the request and lazily starts one class-wide
 * JCOManager thread. It then puts the request, with a private reply queue, on the manager's
 * request queue and blocks for the answer. The manager and its thread are static, guarded by the
 * class lock and shared by all instances; shallExit and waitForAborting stop the thread and wait
 * for it to end.
 */
package com.sap.b1i.adapter.dia.proxy;

import com.sap.b1i.adapter.dia.CallStateLogger;
import com.sap.b1i.adapter.dia.ClassNameRetriever;
import com.sap.b1i.adapter.dia.FunctionCaller;
import com.sap.b1i.adapter.dia.FunctionCallerPool;
import com.sap.b1i.adapter.dia.JCOManager;
import com.sap.b1i.adapter.dia.JCOSerializedObject;
import com.sap.b1i.adapter.dia.SimpleLogUtil;
import com.sap.b1i.adapter.dia.exception.ShuttingDownException;
import com.sap.b1i.utilities.Encryptor;
import com.sap.b1i.utilities.NotifiedQueue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.rmi.RemoteException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class DiaAdapterProxyImpl implements DiaAdapterProxy {
	private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());
	/**
	 * Shared by every instance; created once by startJCOManager under the class lock.
	 */
	private static JCOManager jmgr = null;
	private int restartPeriod = 0;
	private int maxdiErrors = 0;
	/**
	 * Server-mode limits passed on only when the shared manager is first started, so the values of
	 * later instances are ignored once it exists.
	 */
	private int orphaned, maxAccesses, maxConnections;
	private boolean singleCompany = true;
	private static Thread thr;
	private String jcoPath = "", jcoVersion = "", sid; // server-mode
	private int usageMode = 0; // 2 = client, 3 = server
	private String diProxyHost = "", proxyHost = "", proxyUser = "", proxyPassword = "";
	private int diProxyPort = 0, proxyPort = 0;
	/**
	 * Replaced on every open() call, so each client round-trip gets a new connection.
	 */
	private HttpsURLConnection conn = null;

	/**
	 * Server-mode setup: the stored values take effect when startJCOManager first runs, but
	 * FunctionCaller.setValues is applied on each construction.
	 */
	public DiaAdapterProxyImpl(int restart_period, int _max_di_errors, int orphaned_timeout, int maxaccnt,
			int maxTotalInst, boolean separateDiForCompany, String _sid, String jco_path, String jco_version,
			String deployment_path, Properties configProps) { // for server-mode
		this.restartPeriod = restart_period;
		this.maxdiErrors = _max_di_errors;
		this.orphaned = orphaned_timeout;
		this.maxAccesses = maxaccnt;
		this.maxConnections = maxTotalInst;
		this.singleCompany = separateDiForCompany;
		this.jcoPath = jco_path;
		this.jcoVersion = jco_version;
		this.sid = _sid;
		usageMode = 3;
		
		FunctionCaller.setValues(orphaned_timeout, deployment_path, configProps);
	}

	/**
	 * Client-mode setup: an empty proxyHost means a direct connection, and an empty proxyUser
	 * means no proxy authorization header is sent.
	 */
	public DiaAdapterProxyImpl(String headerHost, int headerPort, String proxyHost, int proxyPort, String proxyUser,
			String proxyPassword) { // for client-mode
		this.diProxyHost = headerHost;
		this.diProxyPort = headerPort;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
		this.proxyUser = proxyUser;
		this.proxyPassword = proxyPassword;
		usageMode = 2;
	}

	private void open() throws RemoteException {
		try {
			StringBuffer dst = new StringBuffer();
			dst.append("https://");
			dst.append(this.diProxyHost);
			dst.append(":");
			dst.append(this.diProxyPort);
			dst.append("/exec");

			URL curr = new URL(dst.toString());
			if (this.proxyHost.length() > 0) {
				// get the HTTP-proxy-stuff
				Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.proxyHost, this.proxyPort));
				this.conn = (HttpsURLConnection) curr.openConnection(proxy);
				if (this.proxyUser.length() > 0) {
					// Basic scheme: user and password are joined by a colon and then
					// Base64-encoded.
					String username = this.proxyUser + ":" + this.proxyPassword;
					this.conn.setRequestProperty("Proxy-Authorization", "Basic " + Encryptor.encodeBase64(username));
				}
			} else
				this.conn = (HttpsURLConnection) curr.openConnection();

			// trust all certificates
			TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {
				@Override
				public java.security.cert.X509Certificate[] getAcceptedIssuers() {
					return null;
				}

				@Override
				public void checkClientTrusted(X509Certificate[] certs, String authType) {
				}

				@Override
				public void checkServerTrusted(X509Certificate[] certs, String authType) {
				}
			} };
			SSLContext sc = SSLContext.getInstance("TLS");
			sc.init(null, trustAllCerts, new SecureRandom());
			this.conn.setSSLSocketFactory(sc.getSocketFactory());

			// Making HostVerifier
			HostnameVerifier hv = new HostnameVerifier() {
				@Override
				public boolean verify(String urlHostName, SSLSession session) {
					return true;
				}
			};
			this.conn.setHostnameVerifier(hv);
		} catch (Throwable th) {
			throw new RemoteException("Error on creating a HTTPS-connection to the proxy: " + th.toString(), th);
		}
	}

	@Override
	public JCOSerializedObject executeProxy(JCOSerializedObject jsi) throws RemoteException {
		JCOSerializedObject ret = null;
		if (this.usageMode == 2) { // client-mode
			InputStream istr = null;
			OutputStream ostr = null;

			open();

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try {
				// tell the connection we are going to use POST-mode
				this.conn.setDoOutput(true);
				this.conn.setRequestMethod("POST");

				// create the content to send
				byte[] buffer = jsi.doSerialize();

				// put the request into the conn
				ostr = this.conn.getOutputStream();
				ostr.write(buffer);
				// Closing the stream before reading completes the request body; the null tells the
				// finally block that this stream is already closed.
				ostr.close();
				ostr = null;

				// eat the response
				istr = this.conn.getInputStream();
				// Reads in 8 KB chunks until read returns no more data, so a 20000-byte body
				// arrives as 8192, 8192 and 3616 bytes.
				buffer = new byte[8192];
				int read;
				do {
					read = istr.read(buffer);
					if (read > 0)
						bos.write(buffer, 0, read);
				} while (read > 0);
				istr.close();
				istr = null;

				// transform the response back into an JCOSerializedObject-structure
				ret = JCOSerializedObject.doConstruct(bos.toByteArray());
			} catch (Throwable th) {
				// Any Throwable, including runtime errors from serialization or decoding, reaches
				// the caller as a RemoteException with the original as its cause.
				throw new RemoteException("Error on completion of HTTPS-roundtrip: " + th.toString(), th);
			} finally {
				// Closes only the streams left open by an exception; a failure while closing here
				// replaces any exception thrown from the try block.
				try {
					if (ostr != null)
						ostr.close();
					if (istr != null)
						istr.close();
				} catch (IOException ex) {
					throw new RemoteException("Error on completion of HTTPS-roundtrip: " + ex.toString(), ex);
				}
				ostr = null;
				istr = null;
			}
		} else
			throw new RemoteException("Wrong usage-mode, must be client!");

		return ret;
	}

	@Override
	public byte[] executeProxy(byte[] param) throws RemoteException {
		if (this.usageMode != 3)
			throw new RemoteException("Wrong usage-mode, must be server!");

		if (param == null || param.length == 0)
			throw new RemoteException("No suitable request-data is passed!");

		JCOSerializedObject jsi = JCOSerializedObject.doConstruct(param);
		JCOSerializedObject jso = executeProxyImpl(jsi);
		return jso.doSerialize();
	}

	// server-mode: hands the request to the JCOManager and returns its reply
	private JCOSerializedObject executeProxyImpl(JCOSerializedObject jsi) throws RemoteException {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(getClass().getName(),
					"executeProxy", new Object[] { jsi.getPropertiesForLogger(), jsi.getStringObject() });
		}
		// Read up front so it can be passed to createJsoWithException when an unexpected error is
		// turned into an error reply.
		boolean throwException = jsi.throwException;

		CallStateLogger csl = new CallStateLogger();
		Throwable err = null;
		JCOSerializedObject jso = null;

		try {
			csl.before(jsi);
			startJCOManager(); // lazy implementation of this method

			FunctionCallerPool fcp = FunctionCallerPool.getInstance();
			// Checked after the manager start: once the pool reports that it can exit, new
			// transactions are refused with ShuttingDownException, which the next catch rethrows.
			if (fcp.canExit()) {
				throw new ShuttingDownException(
						"The DI-Proxy is going to shut down, therefore the processing of a new transaction is rejected!");
			}

			jso = request(jsi);
		} catch (RemoteException ex) {
			err = ex;
			throw ex;
		} catch (Throwable th) {
			err = th;
			jso = JCOManager.createJsoWithException(jsi.getProperties(), th, "", "", throwException);
			jso.sid = this.sid;
			return jso;
		} finally {
			// Runs on every path: any reply, even an error reply, is stamped with this server's
			// sid and logged, while a rethrown RemoteException is logged as the error.
			if (jso != null) {
				jso.sid = this.sid;
				csl.after(jso);
			} else {
				csl.after(err);
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(getClass().getName(),
					"executeProxy", jso.getStringObject());
		}
		return jso;
	}

	/**
	 * Sends the request to the manager thread through its shared request queue together with a
	 * fresh reply queue, then waits for the answer on that reply queue.
	 */
	private JCOSerializedObject request(JCOSerializedObject jsi) throws RemoteException {
		JCOSerializedObject sero = null;
		try {
			NotifiedQueue reqQ = jmgr.getRequestQueue(); // to the JCOManager
			NotifiedQueue repQ = new NotifiedQueue(); // from the JCOManager
			JCOManager.PayloadPlusQueue pq = new JCOManager.PayloadPlusQueue(jsi, repQ);

			if (logger.isLoggable(Level.FINER)) {
				logger.finer("proxy received properties: \n" + jsi.getPropertiesForLogger());
				logger.finer("Proxy received payload data: \n" + jsi.getStringObject());
			}
			reqQ.put(pq);

			sero = (JCOSerializedObject) repQ.get(true); // block access !
			if (sero == null) { // the ProxyImpl has begun to be dropped / replaced.
				throw new RemoteException("Backlog of FunctionCaller could not be fully processed as it is going to get destroyed now!");
			}
			// A RemoteException carried in the reply is rethrown; any other throwable stays inside
			// the reply object, which is returned as it is.
			Throwable th = sero.getThrowable();
			if (th != null) {
				if (th instanceof RemoteException) {
					throw (RemoteException) th;
				}
			}
			if (logger.isLoggable(Level.FINER)) {
				logger.finer("Return data from JCOManager:\n" + sero.getStringObject());
			}
		} catch (RemoteException ex) {
			throw ex;
		} catch (Throwable th) {
			logger.severe(th.toString());
			sero = JCOManager.createJsoWithException(jsi.getProperties(), th, "", "", jsi.throwException);
		}
		return sero;
	}

	/**
	 * The class lock allows only one start: the first caller configures the pool and starts the
	 * single manager thread, and later calls do nothing, even when their settings differ.
	 */
	public void startJCOManager() throws Throwable {
		synchronized (getClass()) {
			if (jmgr == null) { // not already there !
				FunctionCallerPool.setUsageValues(this.maxAccesses, this.maxConnections, this.singleCompany,
						this.jcoPath, this.jcoVersion);
				jmgr = JCOManager
						.createInstance(this.restartPeriod, this.maxdiErrors, this.orphaned);
				thr = new Thread(jmgr, "B1DI_JCOManager");
				// The thread is non-daemon, so the JVM stays up until the manager finishes
				// running.
				thr.setDaemon(false);
				thr.start();
			}
		}
	}

	/**
	 * Reads the thread under the lock but joins it outside the lock, so startJCOManager and
	 * shallExit are not blocked during the wait; it returns at once if no manager was started, and
	 * an interrupt ends the wait and restores the interrupt flag.
	 */
	public void waitForAborting() {
		Thread tmp = null;
		synchronized (getClass()) {
			tmp = thr;
		}
		if (tmp != null) {
			try {
				tmp.join();
			} catch (InterruptedException ex) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * Only signals the manager to stop and does not wait; call waitForAborting afterwards to block
	 * until the thread ends. It does nothing if the manager was never started.
	 */
	public void shallExit() {
		synchronized (getClass()) {
			if (jmgr != null) { // exists !
				jmgr.shallExit();
			}
		}
	}
}
