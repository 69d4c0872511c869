package com.sap.b1i.diproxy;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.Executor;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class MicroWebServer {
	private HttpServer server = null;

	private class ThreadPerTaskExecutor implements Executor {
	     public void execute(Runnable r) {
	       new Thread(r).start();
	     }
	}
	

	/**
	 * Constructor, which creates a "plain" http-endpoint
	 * @param port    portnumber to register the endpoint
	 * @param handler handler for incoming requests
	 * @throw IOException
	 */
	public MicroWebServer (int port,final HttpHandler handler) throws IOException {
		boolean ok = false;
		try {
			createServer(port, handler, false);
			server.start();
			ok = true;
		} finally { // if something goes wrong, with the start of the webserver
			        // we want not to have any loose objects and pending threads.
			if(!ok && (server != null)) { server.stop(0); server = null; }
		}
	}
   
	/**
	 * Creates an ssl-secured https-endpoint
	 * @param port    port to register
	 * @param handler instance, which receives the requests
	 * @param keyStore path+file of the jks
	 * @param keyPass password of the jks
	 * @param alias alias of the key (not used)
	 * @throws Exception
	 * @throws KeyStoreException
	 * @throws CertificateException
	 * @throws UnrecoverableKeyException
	 * @throws KeyManagementException
	 * @throws NoSuchAlgorithmException
	 */
	public MicroWebServer(int port, HttpHandler handler, String keyStore, String keyPass, String alias) throws Exception
	,KeyStoreException, CertificateException, UnrecoverableKeyException
	,KeyManagementException, NoSuchAlgorithmException
	{
		boolean ok = false;
		try {
			char[] passphrase = keyPass.toCharArray();
			KeyStore ks = KeyStore.getInstance("JKS");
			FileInputStream ksStream = new FileInputStream(keyStore);
			try {
				ks.load(ksStream, passphrase);
			} finally {
				ksStream.close();
			}

			KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
			kmf.init(ks, passphrase);

			TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
			tmf.init(ks);

			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
			createServer(port, handler, true);
			((HttpsServer) server).setHttpsConfigurator(new HttpsConfigurator(ssl));
			server.start();
			ok = true;
		} finally { // if something goes wrong, with the start of the webserver
			        // we want not to have any loose objects.
			if(!ok && (server != null)) { server.stop(0); server = null; }
		}
	}

	private void createServer(int port, final HttpHandler handler, boolean isHttps) throws IOException {
		if (isHttps) {
			server = HttpsServer.create(new InetSocketAddress(port), 20);
		} else {
			server = HttpServer.create(new InetSocketAddress(port), 20);
		}
		server.createContext("/", handler);
		server.setExecutor(new ThreadPerTaskExecutor());
	}

	public synchronized void stop(int delay) {
		if(server != null) {
			server.stop(delay);
			server = null;
		}
	}
}
