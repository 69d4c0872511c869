/*
 * Keeps one process-wide cache of Java keystores read from the BizStore, keyed by document URI
 * plus store password. getKeyStore builds a DocSearchKey and asks the inherited LRUCachePool for a
 * KeyStoreInstance; createItem loads that instance inside its own transaction and job locks,
 * choosing jks or pkcs12 from the document's extension. It returns a KeyStore wrapper that fetches
 * the underlying store again on every call, so destroyed instances fail instead of serving stale
 * data. Document-change notifications, registered in the constructor under this object's id, turn
 * changed URLs into keys and invalidate them. KeyStoreInstance also answers XML read actions
 * (list, info, exports) and write actions (imports, delete, password changes), and static helpers
 * build csrgen documents.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.bizprocessor.DocChangeNotification;
import com.sap.b1i.bizprocessor.SingleBzStStoreOperation;
import com.sap.b1i.coordservice.LockClient;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.Base64;
import com.sap.b1i.utilities.Decorator;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolFactoryProvider;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.LRUCachePoolItemFactory;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.utilities.SAXDocBase;
import com.sap.b1i.utilities.SAXDocRetriever;
import com.sap.b1i.utilities.SAXDocSplitter;
import com.sap.b1i.utilities.UtilException;
import com.sap.b1i.utilities.XMLHandler;
import com.sap.b1i.utilities.XMLTagAssembler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is used to read a Java keystore from the BizStore and make it available for consumption. 
 * It makes use of the Xcellerator caching technology to make an already read store (i.e. an instance of java.security.KeyStore)
 * immediately available.  
 * 
 */
public class B1iKeyStore extends LRUCachePool implements LRUCachePoolItemFactory, LRUCachePoolFactoryProvider, DocChangeNotification {

	/**
	 * Line separator placed between the parts of KeyStoreInstance.toString.
	 */
	private static String crlf = System.getProperty("line.separator");
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");
	/**
	 * Registration key for the document-change notification; finalize removes the notification by
	 * the same value, so it must not change while the object lives.
	 */
	private String id = PseudoGUID.getPseudoGUIDSequenceKey();


	/**
	 * Public handle around a cached KeyStoreInstance. Each method calls retrieve() again instead
	 * of holding the store, so once the pool has destroyed the instance every call throws
	 * XcelleratorException. A java.security.KeyStore obtained earlier through getKeyStore() is
	 * still a reference to the old object.
	 */
	public static class KeyStore {

		private KeyStoreInstance ksi;

		/**
		 * Only getKeyStoreImpl creates wrappers, after the password check has passed.
		 */
		private KeyStore(KeyStoreInstance ksi) {
			this.ksi = ksi;
		}

		/**
		 * True when no BizStore document existed and the store was created empty.
		 */
		public boolean isNew() {
			return this.ksi.isNew();
		}

		public final Enumeration<String> aliases() throws KeyStoreException, XcelleratorException {
			java.security.KeyStore ks = this.ksi.retrieve();
			return ks.aliases();
		}

		public final boolean containsAlias(String alias) throws KeyStoreException, XcelleratorException {
			java.security.KeyStore ks = this.ksi.retrieve();
			return ks.containsAlias(alias);
		}

		public final Certificate getCertificate(String alias) throws KeyStoreException, XcelleratorException {
			java.security.KeyStore ks = this.ksi.retrieve();
			return ks.getCertificate(alias);
		}


		public final String getCertificateAlias(Certificate cert) throws KeyStoreException, XcelleratorException {
			java.security.KeyStore ks = this.ksi.retrieve();
			return ks.getCertificateAlias(cert);
		}


		public Certificate[] getCertificateChain(String alias) throws KeyStoreException, XcelleratorException {
			java.security.KeyStore ks = this.ksi.retrieve();
			return ks.getCertificateChain(alias);
		}

		public final Date getCreationDate(String alias) throws KeyStoreException, XcelleratorException {
			java.security.KeyStore ks = this.ksi.retrieve();
			return ks.getCreationDate(alias);
		}

		public final java.security.KeyStore.Entry getEntry(String alias, java.security.KeyStore.ProtectionParameter protParam) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, XcelleratorException {
			java.security.KeyStore ks = this.ksi.retrieve();
			return ks.getEntry(alias, protParam);
		}

		public final Key getKey(String alias, char[] password) throws KeyStoreException, NoSuchAlgorithmException,UnrecoverableKeyException, XcelleratorException {
			java.security.KeyStore ks = this.ksi.retrieve();
			return ks.getKey(alias,  password);
		}

		public final Provider getProvider() throws KeyStoreException, XcelleratorException {
			java.security.KeyStore ks = this.ksi.retrieve();
			return ks.getProvider();
		}

		public final String getType() throws KeyStoreException, XcelleratorException {
			java.security.KeyStore ks = this.ksi.retrieve();
			return ks.getType() ;
		}


		public final boolean isCertificateEntry(String alias) throws KeyStoreException, XcelleratorException {
			java.security.KeyStore ks = this.ksi.retrieve();
			return ks.isCertificateEntry(alias);
		}

		public final boolean isKeyEntry(String alias) throws KeyStoreException, XcelleratorException {
			java.security.KeyStore ks = this.ksi.retrieve();
			return ks.isKeyEntry(alias);
		}

		public final int size() throws KeyStoreException, XcelleratorException {
			java.security.KeyStore ks = this.ksi.retrieve();
			return ks.size();
		}

		/**
		 * Returns the live cached store itself, so changes made to it are seen by every holder of
		 * the same cache entry.
		 */
		public final java.security.KeyStore getKeyStore() throws KeyStoreException, XcelleratorException {
			return this.ksi.retrieve();
		}
	}

	
	// package visible
	static class KeyStoreInstance implements LRUCachePoolItem {


		/**
		 * Source location of the store; the byte-array constructor sets it to a fresh BizStoreURI.
		 */
		private BizStoreURI bsu = null;
		/**
		 * Store password after dc.check; an empty string makes load and store pass null instead of
		 * a char array.
		 */
		private String pwd = null;
		/**
		 * Package visible and set to null by mustDestroy; callers outside the instance should go
		 * through retrieve().
		 */
		java.security.KeyStore ks = null;
		/**
		 * Cleared only by mustDestroy; retrieve and checkUsability report it.
		 */
		private boolean isUsable = true;
		private boolean isNew = false;
		/**
		 * Keystore type given to KeyStore.getInstance; it stays "jks" unless the extension is pfx
		 * or p12, or the byte-array constructor supplies one.
		 */
		private String format = "jks";
		/**
		 * Payload type used to convert the BizStore message before reading it and when save writes
		 * it back.
		 */
		private String  extension = "jks";
		private Decorator dc = new Decorator();

		/**
		 * Loads the store from the BizStore document named by the key. Everything runs inside a
		 * transaction tied to a fresh job ID. The ok flag set at the end of the try decides, in
		 * finally, whether to commit or roll back and how the work resource is released.
		 */
		KeyStoreInstance(DocSearchKey dsk ) throws XcelleratorException {

			boolean ok = false;
			IPOWorkResource wRes = null;
			DBLayer.DBConnection conn = null;
			BizStoreAccessor bsa = null;
			LockClient.JobIDLockObject locks = null;

			try {
				pwd = this.dc.check(dsk.getPwd());

				wRes = Xcellerator.getIPOWorkResource();

				BizProcessor bpc = wRes.getBizProcessor();
				bsa = bpc.getAccessor();

				conn = wRes.getWorkConn();

				// Fresh job ID per load, so the locks taken under it can be released in finally
				// whatever happens.
				String jobID = PseudoGUID.getPseudoGUIDSequenceKey();
				locks = LockClient.getJobIDLockObject(jobID);

				// The transaction starts before the URI check so that finally always has a started
				// transaction to end.
				bsa.startTransaction(jobID);	

				bsu = dsk.getURI();

				if (bsu == null) 
					throw new XcelleratorException(160);

				BizProcMessage bpm = bpc.getDocument(bsu);

				ByteArrayInputStream bai = null;

				// Example: document "certs.p12" gives lastIndexOf = 5 and extension "p12"; a name
				// without a dot keeps the default "jks".
				String doc = bsu.getDocument();
				int ending = doc.lastIndexOf(".");

				if (ending != -1) 
					this.extension = doc.substring(ending+1);

				// No document: bai stays null, and KeyStore.load with a null stream creates an
				// empty store of the chosen type.
				if (bpm == null)
					this.isNew = true;
				else {        			
					// Converts the message to the extension's payload type before the raw bytes
					// are taken.
					bpm.convert2PayloadType(this.extension, bsa);
					byte[] inDoc = bpm.getMSGPayload();
					bai = new ByteArrayInputStream(inDoc);

				}                        

				// Both pfx and p12 select pkcs12; any other extension, for example "jceks", still
				// loads as jks.
				if(this.extension.equalsIgnoreCase("pfx")) {
					this.format = "pkcs12";
				} else if (this.extension.equalsIgnoreCase("p12")) {
					this.format = "pkcs12";
				}                    

				ks = java.security.KeyStore.getInstance(this.format);

				if (pwd.length() == 0)
					ks.load(bai,  null);
				else
					ks.load(bai, pwd.toCharArray());

				ok = true;

			} catch (XcelleratorException ex) {
				throw ex;
			} catch (IOException ex) {
				// KeyStore.load reports a wrong store password as an IOException whose cause is
				// UnrecoverableKeyException; that case becomes error 161 with the URI, and every
				// other I/O failure is wrapped unchanged.
				Throwable th = ex.getCause();
				if (th instanceof UnrecoverableKeyException) 
					throw new XcelleratorException(161, bsu.toString()+", "+th.toString());
				else
					throw new XcelleratorException(ex);
			} catch (Throwable th) {
				throw new XcelleratorException(th);
			} finally {
				// Cleanup runs only if a work resource was obtained. Any failure while ending the
				// transaction or releasing locks sets ok to false, and the lock release is
				// attempted even after a failed commit.
				if (wRes != null) {                 		
					if (bsa !=null) {
						try {
							bsa.endTransaction(ok);                    	
							if (ok)
								conn.Commit();
							else
								conn.Rollback();
						} catch (Exception ex) {
							ok = false;
						}
					}
					if (locks != null) {
						try {
							locks.releaseJobLocks();
						} catch (Exception ex) {
							ok = false;
						}
					}
					// Passes true when anything failed, either in the load or during cleanup.
					wRes.release(! ok);
				} 
			}
		}


		/**
		 * Builds a store from bytes held in memory, without any BizStore access or transaction. A
		 * null data array gives a new empty store, and a null password is treated as empty. Any
		 * failure, including an unknown format name rejected by getInstance, is wrapped in
		 * XcelleratorException.
		 */
		KeyStoreInstance(byte[] data, String pwd, String format) throws XcelleratorException {

			try {

				this.format = format;
				// The comparison ignores case, so "PKCS12" also switches the save extension to
				// pfx.
				if (format.equalsIgnoreCase("pkcs12"))
					this.extension = "pfx";
				if (pwd == null) pwd = "";
				this.pwd = this.dc.check(pwd);
				bsu = new BizStoreURI();

				ByteArrayInputStream bai = null;

				if (data == null)
					this.isNew = true;
				else 				
					bai = new ByteArrayInputStream(data);

				ks = java.security.KeyStore.getInstance(format);

				if (this.pwd.length() == 0)
					ks.load(bai,  null);
				else
					ks.load(bai, this.pwd.toCharArray());

			} catch (IOException ex) {
				Throwable th = ex.getCause();
				if (th instanceof UnrecoverableKeyException) 
					throw new XcelleratorException(161, bsu.toString()+", "+th.toString());
				else
					throw new XcelleratorException(ex);
			}		
			catch (Throwable th) {
				throw new XcelleratorException(th);
			} 
		}

		boolean isNew() {
			return this.isNew;
		}

		/**
		 * Serializes the store with the current password rule, wraps it as a message of the
		 * extension type, converts it to xml and writes it through an "STO" operation at bsu's
		 * dataset, group, alias and document. It is synchronized on the same monitor as the write
		 * actions, so it never serializes half-applied changes.
		 */
		synchronized void save(BizStoreAccessor acc, String initiator) throws XcelleratorException {
			try {
				ByteArrayOutputStream oStr = new ByteArrayOutputStream ();
				if (this.pwd.length() == 0)
					this.ks.store(oStr, null);
				else
					this.ks.store(oStr, this.pwd.toCharArray());
				byte[] data = oStr.toByteArray();

				BizProcMessage bpm = new BizProcMessage(data, this.extension);
				bpm.convert2PayloadType("xml", acc );

				SingleBzStStoreOperation sop = new SingleBzStStoreOperation(bsu.getDataset(),
						bsu.getGroup(), "STO", bpm.getMSGPayload(), bsu.getAlias(), bsu.getDocument(), 0, initiator);
				acc.execSingleOp(sop);

			} catch (Throwable th) {
				throw new XcelleratorException(th);
			}

		}

		// gives access to the keystore; fails once the instance has been destroyed
		synchronized java.security.KeyStore retrieve() throws XcelleratorException {
			if (!this.isUsable)
				throw new XcelleratorException(162, this.bsu.toString());
			return this.ks;
		}

		/**
		 * Null counts as empty. The password is compared with the one held now, so after a
		 * storepwd action the old password fails with 161.
		 */
		synchronized void check(String pwd) throws XcelleratorException {
			if (pwd == null) pwd = "";
			if (!this.pwd.equals(pwd))
				throw new XcelleratorException(161, this.bsu.toString());
		}

		/**
		 * Runs one read action under the instance lock. An unknown action throws 175 before any
		 * XML is built. Failures inside the handlers become exception elements in the returned
		 * document rather than thrown exceptions.
		 */
		synchronized String performXMLRAction(String action, String uri, Properties props, BizProcessor bpc) throws XcelleratorException {


			XMLTagAssembler ass = null;
			BizStoreAccessor acc = bpc.getAccessor();

			if (action.equals("list")) {
				ass = doRoot(action, uri, props, this.ks, false);
				doList(ass, props);                    	
			}

			else  if (action.equals("info")) {
				ass = doRoot(action, uri, props, this.ks, false);
				doRInfo(ass, props);                    	
			} 

			else  if (action.equals("expcerts")) {
				ass = doRoot(action, uri, props, this.ks, false);
				doExport(action, ass, props,acc);                    	
			} 

			else  if (action.equals("expprivkey")) {
				ass = doRoot(action, uri, props, this.ks, false);
				doExport(action, ass, props,acc);                    	
			} 

			else  if (action.equals("expseckey")) {
				ass = doRoot(action, uri, props, this.ks, false);
				doExport(action, ass, props,acc);
			} 

			else  throw new XcelleratorException(175, action);


			if (ass != null) {
				ass.close();
				return ass.getResult().toString();
			} else return "";
		}

		/**
		 * Runs one write action against the in-memory store under the instance lock and returns an
		 * XML report under a keyadmin root. The store is not written back here; save does that.
		 * The imports report the entry and the new store only if the import succeeded. entrypwd
		 * changes the password only after doRInfo has reported the entry without error.
		 */
		synchronized String performXMLWAction(String action, String uri, Properties props, BizProcessor bpc, byte[] keyDoc, byte[] certDoc) throws XcelleratorException {

			XMLTagAssembler ass = null;
			BizStoreAccessor acc = bpc.getAccessor();

			if (action.equals("impcert")) {
				ass = doRoot(action, uri, props, this.ks, true);
				if (doImpCert(ass, props, bpc, certDoc))
					doWInfo(ass, props, acc);
			}

			else  if (action.equals("impprikey")) {
				ass = doRoot(action, uri, props, this.ks, true);
				if (doImpPriKey(ass, props, bpc, certDoc, keyDoc))
					doWInfo(ass, props, acc);
			} 

			else  if (action.equals("delete")) {
				ass = doRoot(action, uri, props, this.ks, true);
				doDelete(ass, props,acc);                    	
			} 

			else  if (action.equals("storepwd")) {
				ass = doRoot(action, uri, props, this.ks, true);
				setStoPwd(ass,props,acc);
			}

			else  if (action.equals("entrypwd")) {
				ass = doRoot(action, uri, props, this.ks, true);
				// doRInfo returns true even for an unknown alias; setEntryPwd then gets null from
				// getEntry and reports error 169.
				if (doRInfo(ass,props)) 
					setEntryPwd(ass, props,acc);
			} 

			else throw new XcelleratorException(175, action);

			if (ass != null) {
				ass.close();
				return ass.getResult().toString();
			} else return "";       
		}

		/**
		 * Builds an error report in the same root format without a keystore, so the provider
		 * attribute becomes "???".
		 */
		static  String performException(Throwable th, String action, String uri, Properties props, boolean wOp) {

			XMLTagAssembler ass = doRoot(action, uri, props, null, wOp);
			XMLTagAssembler exe = ass.attachTag("exception");
			exe.appendContent(th.toString());
			exe.close();
			ass.close();
			return ass.getResult().toString();

		}


		// no locks needed
		private static XMLTagAssembler doRoot(String action, String uri, Properties props, java.security.KeyStore lks, boolean wOp) {

			String rTagName = "keystore";
			if (wOp) rTagName = "keyadmin";
			XMLTagAssembler xml = new XMLTagAssembler(rTagName, "", 
					"xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"",5000);

			xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
			xml.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc" + " ../../com.sap.b1i.internal.xc/xsd/"+ rTagName+".xsd");



			if (uri == null) uri = "";
			xml.appendAttribute("uri", uri);  

			if (wOp) {
				String key = props.getProperty("key"); 
				if (key == null) { key = "";}
				if (!key.startsWith("bizstore:/")) {key = "---";}    			
				xml.appendAttribute("key", key);}

			if (wOp) {
				String cert = props.getProperty("cert"); 
				if (cert == null) { cert = "";}
				if (!cert.startsWith("bizstore:/")) {cert = "---";}    			
				xml.appendAttribute("cert", cert);}


			if (lks != null) {
				Provider prov = lks.getProvider();
				xml.appendAttribute("provider", prov.getName()); 
			} else
				xml.appendAttribute("provider", "???");

			if (action == null) action = "";
			xml.appendAttribute("action", action);  

			return xml;

		}


		/**
		 * Lists key entries, each with its certificate chain, and trusted certificates. Aliases of
		 * neither kind are skipped. A failure, including a ClassCastException for a non-X.509
		 * certificate, appends an exception element after the entries already written.
		 */
		private void doList(XMLTagAssembler xml, Properties props) {
			try {        		

				Enumeration aliases = this.ks.aliases();
				while (aliases.hasMoreElements()) {
					String curr = (String)aliases.nextElement();

					if (this.ks.isKeyEntry(curr)) {
						XMLTagAssembler ele = xml.attachTag("keyEntry");        					
						ele.appendAttribute("alias", curr);
						Certificate[] certs = this.ks.getCertificateChain(curr);
						if (certs != null) {
							for (int i=0; i < certs.length; i++) {
								this.dumpCert(ele, (X509Certificate)certs[i]);        					
							}         				
						}
						ele.close();        				
					} else if (this.ks.isCertificateEntry(curr)) {
						this.doTCert(xml, curr);        				
					}

				}        		

			} catch (Throwable th) {
				XMLTagAssembler exe = xml.attachTag("exception");
				exe.appendContent(th.toString());
				exe.close();
			}


		}

		/**
		 * Reports one alias, which is required (error 165). Key entries also need the entry
		 * password epwd, via doXXKey. An alias that is neither kind adds nothing but still returns
		 * true. The boolean tells the caller whether to go on.
		 */
		private boolean doRInfo(XMLTagAssembler xml, Properties props) {

			try {        		

				String alias = props.getProperty("alias"); 
				if (alias == null) { throw new XcelleratorException(165);}      		
				if (this.ks.isKeyEntry(alias)) {
					this.doXXKey(xml, alias, props);        			
				} else if (this.ks.isCertificateEntry(alias)) {
					this.doTCert(xml, alias);        				
				} 

				return true;

			} catch (Throwable th) {
				XMLTagAssembler exe = xml.attachTag("exception");
				exe.appendContent(th.toString());
				exe.close();
				return false;
			}

		}

		/**
		 * Same as doRInfo, followed by the serialized store, so that the caller of a write action
		 * gets the store as it is after the change.
		 */
		private boolean doWInfo(XMLTagAssembler xml, Properties props, BizStoreAccessor acc) {

			try {        		

				String alias = props.getProperty("alias"); 
				if (alias == null) { throw new XcelleratorException(165);}      		
				if (this.ks.isKeyEntry(alias)) {
					this.doXXKey(xml, alias, props);        			
				} else if (this.ks.isCertificateEntry(alias)) {
					this.doTCert(xml, alias);        				
				} 

				this.dumpKeyStore(xml, acc);

				return true;

			} catch (Throwable th) {
				XMLTagAssembler exe = xml.attachTag("exception");
				exe.appendContent(th.toString());
				exe.close();
				return false;
			}

		}


		/**
		 * Parses one X.509 certificate from certDoc and stores it as a trusted entry under the
		 * alias, replacing any trusted certificate already stored there. Missing alias or document
		 * yields 165 or 171 inside the report.
		 */
		private boolean doImpCert(XMLTagAssembler xml, Properties props, BizProcessor bpc, byte[] certDoc) throws XcelleratorException {


			try { 

				String alias = props.getProperty("alias"); 
				if (alias == null) { throw new XcelleratorException(165);}     
				if (certDoc == null) 
					throw new XcelleratorException(171);

				ByteArrayInputStream bai = new ByteArrayInputStream(certDoc);

				CertificateFactory cf = CertificateFactory.getInstance("X.509");        
				X509Certificate cert=(X509Certificate)cf.generateCertificate(bai);        			
				this.ks.setCertificateEntry(alias, cert);

				return true;

			} catch (Throwable th) {
				XMLTagAssembler exe = xml.attachTag("exception");
				exe.appendContent(th.toString());
				exe.close();
				return false;
			}


		}

		/**
		 * Stores a private key with its certificate chain under the alias, protected by epwd; the
		 * store password is unchanged. certDoc may hold several certificates, since
		 * generateCertificates reads them all in order. keyDoc must be a PKCS#8 encoded RSA key,
		 * otherwise generatePrivate fails and an exception element is written.
		 */
		private boolean doImpPriKey(XMLTagAssembler xml, Properties props, BizProcessor bpc, byte[] certDoc, byte[] keyDoc) throws XcelleratorException {


			try { 

				String alias = props.getProperty("alias"); 
				if (alias == null) { throw new XcelleratorException(165);}     
				String epwd = props.getProperty("epwd"); 
				if (epwd == null) { throw new XcelleratorException(166);}   
				epwd = this.dc.check(epwd);   

				if ((certDoc == null) || (keyDoc == null))
					throw new XcelleratorException(171);

				CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
				// The empty array only gives toArray its element type; toArray returns a new array
				// sized to the number of certificates parsed.
				Certificate[] chain = new Certificate[] {};

				ByteArrayInputStream certificateStream = new ByteArrayInputStream(certDoc);
				chain = certificateFactory.generateCertificates(certificateStream).toArray(chain);

				KeyFactory rSAKeyFactory = KeyFactory.getInstance("RSA");   
				PrivateKey privateKey = rSAKeyFactory.generatePrivate(new PKCS8EncodedKeySpec(keyDoc));

				this.ks.setEntry(alias, 
						new java.security.KeyStore.PrivateKeyEntry(privateKey, chain), 
						new java.security.KeyStore.PasswordProtection(epwd.toCharArray()));

				return true;

			} catch (Throwable th) {
				XMLTagAssembler exe = xml.attachTag("exception");
				exe.appendContent(th.toString());
				exe.close();
				return false;
			}


		}


		/**
		 * Reads a certificate from the BizStore document named by the "doc" property and stores it
		 * as a trusted entry. A "pem" extension selects pem conversion and anything else selects
		 * bin. A name without a dot keeps the whole name as ext, so it is converted as bin.
		 */
		private boolean doImport(XMLTagAssembler xml, Properties props, BizProcessor bpc) throws XcelleratorException {


			try { 

				String alias = props.getProperty("alias"); 
				if (alias == null) { throw new XcelleratorException(165);}
				String doc = props.getProperty("doc"); 
				if (doc == null) { throw new XcelleratorException(170);}        			
				BizStoreURI bsu = new BizStoreURI(doc);
				BizProcMessage bpm = bpc.getDocument(bsu);

				String ext = bsu.getDocument();
				int dot = ext.lastIndexOf(".");
				if (dot != -1) 
					ext = ext.substring(dot+1);
				if (bpm == null) 
					throw new XcelleratorException(171, doc);
				if (ext.equals("pem"))
					bpm.convert2PayloadType("pem", bpc.getAccessor());
				else
					bpm.convert2PayloadType("bin", bpc.getAccessor());
				byte[] inDoc = bpm.getMSGPayload();
				ByteArrayInputStream bai = new ByteArrayInputStream(inDoc);

				CertificateFactory cf = CertificateFactory.getInstance("X.509");        
				X509Certificate cert=(X509Certificate)cf.generateCertificate(bai);        			
				this.ks.setCertificateEntry(alias, cert);

				return true;

			} catch (Throwable th) {
				XMLTagAssembler exe = xml.attachTag("exception");
				exe.appendContent(th.toString());
				exe.close();
				return false;
			}


		}

		/**
		 * Requires the alias, then dispatches on the action; any failure, such as a missing alias
		 * (165), becomes an exception element.
		 */
		private void doExport(String action, XMLTagAssembler xml, Properties props, BizStoreAccessor acc) throws XcelleratorException {

			try {        		

				String alias = props.getProperty("alias");
				if (alias == null) { throw new XcelleratorException(165);}           	

				// key kinds: 2 = private, 3 = secret
				if (action.equals("expcerts")) {
					this.doCertsExport(xml, alias, props,acc);        			
				} else if (action.equals("expprivkey")){
					this.doKeyExport(2, xml, alias, props,acc);        				
				} else if (action.equals("expseckey")){
					this.doKeyExport(3, xml, alias, props,acc);        				
				}  

			} catch (Throwable th) {
				XMLTagAssembler exe = xml.attachTag("exception");
				exe.appendContent(th.toString());
				exe.close();
			}

		}

		/**
		 * Reports the entry before deleting it, so the response shows what was removed, and then
		 * appends the new store. Key entries require epwd to be present, although the key itself
		 * is not read.
		 */
		private void doDelete(XMLTagAssembler xml, Properties props, BizStoreAccessor acc) throws XcelleratorException {

			try {        		

				String alias = props.getProperty("alias");
				if (alias == null) { throw new XcelleratorException(165);}        		
				if (this.ks.isKeyEntry(alias)) {
					this.doXXKeyDel(xml, alias, props);        			
				} else if (this.ks.isCertificateEntry(alias)) {
					this.doTCert(xml, alias);        				
				} 

				this.ks.deleteEntry(alias);

				this.dumpKeyStore(xml, acc);


			} catch (Throwable th) {
				XMLTagAssembler exe = xml.attachTag("exception");
				exe.appendContent(th.toString());
				exe.close();
			}

		}


		/**
		 * Serializes the store with the password held now, so after setStoPwd the new password
		 * protects the output. The bytes are converted to xml and embedded in a newStore element.
		 * Failures are rethrown wrapped, and the calling handler turns them into an exception
		 * element.
		 */
		private void dumpKeyStore(XMLTagAssembler xml, BizStoreAccessor acc) throws XcelleratorException {

			try {

				XMLTagAssembler newStore = xml.attachTag("newStore");
				ByteArrayOutputStream oStr = new ByteArrayOutputStream ();
				if (this.pwd.length() == 0)
					this.ks.store(oStr, null);
				else
					this.ks.store(oStr, this.pwd.toCharArray());					

				byte[] data = oStr.toByteArray();
				BizProcMessage bpm = new BizProcMessage(data, "jks");        		 
				bpm.convert2PayloadType("xml",  acc);

				newStore.appendDocument(bpm.getMSGPayload(),true);
				newStore.close();

			} catch (Throwable th) {
				throw new XcelleratorException(th);
			}

		}


		/**
		 * Rewrites one entry under a new entry password. The entry is read with the old password
		 * epwd, and a wrong password makes getEntry throw, which ends up as an exception element.
		 */
		private void setEntryPwd(XMLTagAssembler xml, Properties props, BizStoreAccessor acc) throws XcelleratorException {

			try {        		

				String alias = props.getProperty("alias"); 
				if (alias == null) { throw new XcelleratorException(165);}             	
				String epwd = props.getProperty("epwd"); 
				if (epwd == null) { throw new XcelleratorException(166);}   
				epwd = this.dc.check(epwd);   
				String npwd = props.getProperty("npwd"); 
				if (npwd == null) { throw new XcelleratorException(168);}   
				npwd = this.dc.check(npwd);
				java.security.KeyStore.PasswordProtection prot = new java.security.KeyStore.PasswordProtection(epwd.toCharArray());

				java.security.KeyStore.Entry entry = this.ks.getEntry(alias, prot);  	
				if (entry == null) throw new XcelleratorException(169, alias);

				// Reporting must happen before setEntry because doXXKey reads the key with the old
				// epwd, which no longer works once the entry is stored under npwd.
				if (this.ks.isKeyEntry(alias)) {
					this.doXXKey(xml, alias, props);        			
				} else if (this.ks.isCertificateEntry(alias)) {
					this.doTCert(xml, alias);        				
				} 

				prot = new java.security.KeyStore.PasswordProtection(npwd.toCharArray());
				this.ks.setEntry(alias, entry, prot);

				this.dumpKeyStore(xml, acc);



			} catch (Throwable th) {
				XMLTagAssembler exe = xml.attachTag("exception");
				exe.appendContent(th.toString());
				exe.close();
			}

		}

		/**
		 * Changes only the in-memory store password; it takes effect at the next dumpKeyStore or
		 * save and from then on in check(). An empty npwd means the store is later written without
		 * a password.
		 */
		private void setStoPwd(XMLTagAssembler xml, Properties props, BizStoreAccessor acc) throws XcelleratorException {

			try {        		

				String npwd = props.getProperty("npwd"); 
				if (npwd == null) { throw new XcelleratorException(167);} 

				this.pwd = this.dc.check(npwd);

				this.dumpKeyStore(xml, acc);

			} catch (Throwable th) {
				XMLTagAssembler exe = xml.attachTag("exception");
				exe.appendContent(th.toString());
				exe.close();
			}

		}


		/**
		 * Wraps one certificate in a trustedCert element; dumpCert throws 169 when the alias holds
		 * no certificate.
		 */
		private void doTCert(XMLTagAssembler xml, String alias) throws XcelleratorException, NoSuchAlgorithmException, CertificateEncodingException, KeyStoreException {


			XMLTagAssembler tc = xml.attachTag("trustedCert");
			tc.appendAttribute("alias", alias);        		
			this.dumpCert(tc, alias);
			tc.close();        			        	

		}

		/**
		 * Reports a key entry before deletion: it requires epwd (166 if absent), but lists only
		 * the certificate chain and leaves the type attribute empty.
		 */
		private void doXXKeyDel(XMLTagAssembler xml, String alias, Properties props) throws KeyStoreException,NoSuchAlgorithmException, UnrecoverableKeyException, XcelleratorException, Exception {

			String epwd = props.getProperty("epwd"); 
			if (epwd == null) { throw new XcelleratorException(166);} 
			epwd = this.dc.check(epwd);              		
			XMLTagAssembler ke = xml.attachTag("keyEntry");        			
			ke.appendAttribute("alias", alias);
			ke.appendAttribute("type", "");
			Certificate[] certs = ks.getCertificateChain(alias);
			if (certs != null) {
				for (int i=0; i < certs.length; i++) {
					this.dumpCert(ke, (X509Certificate)certs[i]);        					
				}         				
			}
			ke.close();        			       		
		}

		/**
		 * Reads the key with epwd; a wrong password throws UnrecoverableKeyException to the
		 * calling handler. Private keys are listed with their chain and secret keys without one. A
		 * key of any other kind adds nothing.
		 */
		private void doXXKey(XMLTagAssembler xml, String alias, Properties props) throws KeyStoreException,NoSuchAlgorithmException, UnrecoverableKeyException, XcelleratorException, Exception {


			String epwd = props.getProperty("epwd"); 
			if (epwd == null) { throw new XcelleratorException(166);} 
			epwd = this.dc.check(epwd);   
			Key entry=this.ks.getKey(alias, epwd.toCharArray());
			if (entry == null) throw new XcelleratorException(169, alias);        		        		

			if (entry instanceof java.security.PrivateKey){
				XMLTagAssembler ke = xml.attachTag("keyEntry");        			
				ke.appendAttribute("alias", alias);
				ke.appendAttribute("type", "private");
				this.doKey(ke, entry);

				Certificate[] certs = ks.getCertificateChain(alias);
				if (certs != null) {
					for (int i=0; i < certs.length; i++) {
						this.dumpCert(ke, (X509Certificate)certs[i]);        					
					}         				
				}

				ke.close();        			       		
			} else if (entry instanceof javax.crypto.SecretKey){
				XMLTagAssembler ke = xml.attachTag("keyEntry");        			
				ke.appendAttribute("type", "secret");
				ke.appendAttribute("alias", alias);
				this.doKey(ke, entry);
				ke.close();        			       		
			}



		}


		// keyKind: 1 = public, 2 = private, 3 = secret
		private void doKeyExport(int keyKind, XMLTagAssembler xml, String alias, Properties props, BizStoreAccessor acc) throws KeyStoreException,NoSuchAlgorithmException, UnrecoverableKeyException, UnrecoverableEntryException, BMException, Exception, XcelleratorException {

			String epwd = props.getProperty("epwd"); 
			if (epwd == null) { throw new XcelleratorException(166);} 
			epwd = this.dc.check(epwd);
			String kind = "";
			String tag = "";
			byte[] buf = new byte[0];

			if (keyKind == 1) {

				kind = "PUBLIC"; tag = "expPubKey";

				X509Certificate cert = (X509Certificate)this.ks.getCertificate(alias);
				if (cert == null) {throw new XcelleratorException(172, alias);}
				PublicKey pkey = cert.getPublicKey();
				buf = pkey.getEncoded();

			} else if (keyKind == 2) {

				kind = "PRIVATE"; tag = "expPriKey";

				Key key = this.ks.getKey(alias, epwd.toCharArray());
				if (key == null) { throw new XcelleratorException(173, alias);}        		
				if (!(key instanceof java.security.PrivateKey)) 
					throw new XcelleratorException(173, alias);        			
				buf = key.getEncoded();

			} else if (keyKind == 3) {

				kind = "SECRET"; tag = "expSecKey";

				Key key = this.ks.getKey(alias, epwd.toCharArray());
				if (key == null) { throw new XcelleratorException(174, alias);}        		
				if (!(key instanceof javax.crypto.SecretKey)) 
					throw new XcelleratorException(174, alias);        			
				buf = key.getEncoded();


			}  else {

				kind = "???"; tag = "unknown";

			}

			StringBuffer ret = new StringBuffer();
			ret.append("-----BEGIN " + kind + " KEY-----\n");
			Base64 b64 = new Base64();
			ret.append(b64.encode(buf));
			ret.append("\n-----END "+ kind + " KEY-----\n");

			BizProcMessage bpm = new BizProcMessage(ret, "pem");
			bpm.convert2PayloadType("xml", acc );

			XMLTagAssembler tc = xml.attachTag(tag);
			tc.appendAttribute("alias", alias);
			tc.appendDocument(bpm.getMSGPayload(),true);        			
			tc.close();        			        


		}

		/**
		 * Exports the whole chain as consecutive PEM certificate blocks in chain order.
		 * getCertificateChain returns null for trusted-certificate entries and unknown aliases, so
		 * expcerts on such an alias reports error 172.
		 */
		private void doCertsExport(XMLTagAssembler xml, String alias, Properties props, BizStoreAccessor acc) throws XcelleratorException, BMException, KeyStoreException, CertificateEncodingException, IOException {

			Certificate[] certs = this.ks.getCertificateChain(alias);
			if (certs == null) {throw new XcelleratorException(172, alias);}

			StringBuffer ret = new StringBuffer();
			Base64 b64 = new Base64();
			for (int i=0; i < certs.length; i++) {
				X509Certificate cert = (X509Certificate)certs[i];
				byte[] buf = cert.getEncoded();
				ret.append("-----BEGIN CERTIFICATE-----\n");
				ret.append(b64.encode(buf));
				ret.append("\n-----END CERTIFICATE-----\n");        				
			}

			BizProcMessage bpm = new BizProcMessage(ret, "pem");
			bpm.convert2PayloadType("xml", acc );

			XMLTagAssembler tc = xml.attachTag("expCerts");
			tc.appendAttribute("alias", alias);
			tc.appendDocument(bpm.getMSGPayload(),true);        			
			tc.close();        			        


		}


		/**
		 * Adds a key element with the key's format, algorithm and toString text, never its encoded
		 * bytes.
		 */
		private void doKey(XMLTagAssembler xml, Key entry) {

			XMLTagAssembler kt = xml.attachTag("key");

			XMLTagAssembler sub = kt.attachTag("format");
			sub.appendContent(entry.getFormat());
			sub.close();

			sub = kt.attachTag("algorithm");
			sub.appendContent(entry.getAlgorithm());
			sub.close();

			sub = kt.attachTag("info");
			sub.appendContent(entry.toString());
			sub.close();

			kt.close();
		}

		/**
		 * KeyStore.getCertificate returns the trusted certificate or the first certificate of a
		 * key entry's chain; null gives error 169.
		 */
		private void dumpCert(XMLTagAssembler xml, String alias) throws KeyStoreException, NoSuchAlgorithmException, CertificateEncodingException, XcelleratorException {
			X509Certificate cert = (X509Certificate)this.ks.getCertificate(alias);
			if (cert == null) throw new XcelleratorException(169, alias);
			this.dumpCert(xml, cert);
		} 


		/**
		 * Writes the descriptive fields of one certificate, ending with a SHA-1 fingerprint
		 * computed over its DER encoding.
		 */
		private void dumpCert(XMLTagAssembler xml, X509Certificate cert) throws KeyStoreException, NoSuchAlgorithmException, CertificateEncodingException {

			XMLTagAssembler cer = xml.attachTag("certificate");
			cer.appendAttribute("type", cert.getType());

			XMLTagAssembler sub = cer.attachTag("subject");
			sub.appendContent(cert.getSubjectDN().toString());
			sub.close();

			sub = cer.attachTag("issuer");
			sub.appendContent(cert.getIssuerDN().toString());
			sub.close();

			sub = cer.attachTag("info");
			sub.appendContent(cert.toString());
			sub.close();

			sub = cer.attachTag("serNum");
			sub.appendContent(cert.getSerialNumber().toString());
			sub.close();

			sub = cer.attachTag("validFrom");
			sub.appendContent(cert.getNotBefore().toString());
			sub.close();

			sub = cer.attachTag("validTil");
			sub.appendContent(cert.getNotAfter().toString());
			sub.close();

			sub = cer.attachTag("version");
			sub.appendContent(""+cert.getVersion());
			sub.close();

			sub = cer.attachTag("algorithm");
			sub.appendContent(cert.getSigAlgName());
			sub.close();      

			sub = cer.attachTag("algOID");
			sub.appendContent(cert.getSigAlgOID());
			sub.close();

			sub = cer.attachTag("SHA1fingerprint");
			sub.appendContent(dumpFingerprint(cert));
			sub.close();
			cer.close();

		}

		/**
		 * A SHA-1 digest is 20 bytes, so hexhex returns 60 characters, trailing blank included.
		 */
		private String dumpFingerprint(X509Certificate cert) throws NoSuchAlgorithmException, CertificateEncodingException  {
			MessageDigest med = MessageDigest.getInstance("SHA-1");
			byte[] der = cert.getEncoded();
			med.update(der);
			byte[] digest = med.digest();
			return hexhex(digest);
		}

		// lower-case hex digits, each byte followed by a blank
		private String hexhex(byte[] data) {
			// Example: the byte 0xAB (-85 as a Java byte) gives (0xAB & 0xf0) >> 4 = 10, which is
			// 'a', and 0xAB & 0x0f = 11, which is 'b'; masking first keeps the sign bit out of the
			// index.
			final char[] digits = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
			StringBuffer buf = new StringBuffer (data.length*2);
			for (int i=0; i<data.length; i++) {
				buf.append(digits[(data[i] & 0xf0)>>4]);
				buf.append(digits[data[i] & 0x0f]);
				buf.append(" ");
			}
			return buf.toString();
		}


		/**
		 * Used for the log message after createItem has built an instance.
		 */
		public String toString() {

			StringBuffer ret= new StringBuffer();
			ret.append(this.bsu.toString());
			ret.append(crlf);
			ret.append("format: ");
			ret.append(this.format);
			ret.append(crlf);
			ret.append("isUsable: "+this.isUsable);   
			return ret.toString();
		}      


		public synchronized boolean checkUsability() {
			return this.isUsable;
		}

		@Override
		public void afterCreate(LRUCachePool embedder) {
			// nothing to do
		}

		/**
		 * Drops the store and marks the instance unusable; retrieve shares the monitor, so a
		 * wrapper call sees either the store or error 162.
		 */
		public synchronized void mustDestroy() {
			this.isUsable = false;
			this.ks = null;
		}

	}



	//package visible
	@SuppressWarnings("unchecked")
	static class DocSearchKey implements Comparable {

		private final BizStoreURI buri;
		private final String pwd;

		/**
		 * Leaves the password null; OnDocChange builds its invalidation keys with this
		 * constructor.
		 */
		DocSearchKey(String uri) throws BizProcException {
			this.buri = new BizStoreURI(uri);
			this.pwd = null;
		}

		DocSearchKey(String uri, String password) throws BizProcException {
			this.buri = new BizStoreURI(uri);
			if (password == null) password = "";
			this.pwd = password;
		}

		DocSearchKey(BizStoreURI uri, String password) throws BizProcException {
			this.buri = uri;
			if (password == null) password = "";
			this.pwd = password;
		}

		/**
		 * Placeholder for URLs that cannot be parsed; toString then prints "???".
		 */
		DocSearchKey() {
			this.buri = null;
			this.pwd = null;
		}

		DocSearchKey(String dataset, String group, String document, String alias, String password) throws BizProcException {
			this.buri = new BizStoreURI(dataset, group, document, alias, "", true);
			if (password == null) password = "";
			this.pwd = password;
		}      

		private String getPwd() {
			return this.pwd;
		}

		private BizStoreURI getURI() {
			return this.buri;
		}

		@Override
		public int compareTo(Object other) {
			DocSearchKey oth = (DocSearchKey)other;
			int ret = this.buri.compareTo(oth.buri);
			if (ret != 0) return ret;        	
			return this.pwd.compareTo(oth.pwd);
		}

		@Override
		public String toString() {
			StringBuffer ret = new StringBuffer();
			if (this.buri != null) 
				ret.append(this.buri.toString());
			else ret.append("???");

			return ret.toString();
		}
	}


	/**
	 * Single shared instance, created when the class is initialized; creating it also registers
	 * the change listener.
	 */
	private static B1iKeyStore keyStore = new B1iKeyStore();


	/**
	 * Registers this object as its own factory provider and as a document-change listener under
	 * id. A failed registration is only logged, and construction continues.
	 */
	private B1iKeyStore() {
		super("B1iKeyStore", true, false, 0, 0, 0, 0, 1, 0, null);
		registerFactoryProvider(null, this);
		try {
			BizStoreAccessor.registerDocChangeNotification(this.id, this);
		} catch (BizProcException ex) {			
			ex.dump2Log(logger);
		}
	}


	/**
	 * Turns each changed URL into a password-less key and hands all of them to invalidateKeys. A
	 * URL that cannot be parsed gets an empty key, so the array keeps one slot per URL.
	 */
	@Override
	public void OnDocChange(String[] docUrls) {
		logger.log(Level.FINE, "210", "1");
		DocSearchKey[] keys = new DocSearchKey[docUrls.length];
		for (int i=0; i< docUrls.length; i++) {
			try {
				keys[i] = new DocSearchKey(docUrls[i]);
				if (logger.isLoggable(Level.FINER))
					logger.log(Level.FINER, "211", docUrls[i]);				
			}catch (BizProcException ex) {
				keys[i] = new DocSearchKey();
			}
		}
		logger.log(Level.FINE, "210", "2");
		super.invalidateKeys(keys);
		logger.log(Level.FINE, "210", "3");
	}


	/**
	 * The same object serves as factory for every key.
	 */
	@Override
	public LRUCachePoolItemFactory createFactory(Object key) throws Exception {
		return this;
	}

	/**
	 * Loads a new instance through the transactional constructor; any failure propagates to the
	 * pool.
	 */
	@Override
	public LRUCachePoolItem createItem(Object key) throws Exception {

		DocSearchKey dsk = (DocSearchKey)key;

		if (logger.isLoggable(Level.FINE))
			logger.log(Level.FINE, "212", dsk.toString());

		KeyStoreInstance ksi = new KeyStoreInstance(dsk);

		if (logger.isLoggable(Level.FINE))
			logger.log(Level.FINE, "213", ksi.toString());

		return ksi;

	}

	/**
	 * Adds the fields in the fixed order CN, OU, O, L, S, C; null values become empty elements.
	 */
	private static void addX500Name(XMLTagAssembler xml, String CN, String OU, String O, String L, String S, String C) {
		XMLTagAssembler x500N = xml.attachTag("X500Name");
		addX500Field(x500N, CN, "CN");
		addX500Field(x500N, OU, "OU");
		addX500Field(x500N, O, "O");
		addX500Field(x500N, L, "L");
		addX500Field(x500N, S, "S");
		addX500Field(x500N, C, "C");
		x500N.close();
	}

	private static void addX500Field(XMLTagAssembler ass, String val, String field) {
		XMLTagAssembler f = ass.attachTag(field);
		if (val == null) val = "";
		f.appendContent(val);
		f.close();
	}

	/**
	 * Returns the first match of the path as text, or null if nothing matched; the path matches
	 * one of the expressions processSplitter registers.
	 */
	private static String getX500Field(SAXDocSplitter sax, String field) { 
		SAXDocBase.ResultIterator res = sax.getXPathExpressionResult("/xci:csrgen/xci:X500Name/xci:"+field);
		if (res.hasNext()) {
			SAXDocRetriever.ResultPlusNSList rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
			return rpnl.result.toString();
		}

		return null;
	}

	/**
	 * Starts a csrgen document in the same namespace as the keystore reports; a null uri becomes
	 * empty.
	 */
	private static XMLTagAssembler initCsrDoc(String uri) {

		XMLTagAssembler xml = new XMLTagAssembler("csrgen", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"",5000);
		xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
		xml.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc" + " ../../com.sap.b1i.internal.xc/xsd/csrgen.xsd");

		if (uri == null) uri = "";
		xml.appendAttribute("uri", uri);  
		return xml;
	}

	/**
	 * Binds the prefix xci to the intdoc namespace so the six X500Name paths resolve, and
	 * registers those paths before process parses the document.
	 */
	private static SAXDocSplitter processSplitter(byte[] inDoc) throws XcelleratorException, UtilException {

		XMLHandler xml = new XMLHandler();
		SAXDocSplitter reqXml = new SAXDocSplitter(xml, true);
		reqXml.setNSList("xmlns:xci='urn:com.sap.b1i.xcellerator:intdoc'");

		reqXml.addXPathMValuesExpression("/xci:csrgen/xci:X500Name/xci:CN");
		reqXml.addXPathMValuesExpression("/xci:csrgen/xci:X500Name/xci:OU");
		reqXml.addXPathMValuesExpression("/xci:csrgen/xci:X500Name/xci:O");
		reqXml.addXPathMValuesExpression("/xci:csrgen/xci:X500Name/xci:L");
		reqXml.addXPathMValuesExpression("/xci:csrgen/xci:X500Name/xci:S");
		reqXml.addXPathMValuesExpression("/xci:csrgen/xci:X500Name/xci:C");

		reqXml.process(inDoc);

		return reqXml;
	}
	
	/**
	 * Error report in csrgen form: an all-empty X500Name followed by the exception text.
	 */
	static  String performException(Throwable th, String uri) {

		XMLTagAssembler ass = initCsrDoc(uri);
		addX500Name(ass, "", "", "", "", "","");

		XMLTagAssembler exe = ass.attachTag("exception");
		exe.appendContent(th.toString());
		exe.close();
		ass.close();
		return ass.getResult().toString();

	} 
	
	/**
	 * Missing documents are not an error here; the caller gets a new empty store whose isNew()
	 * returns true.
	 */
	public static KeyStore getKeyStore(BizStoreURI uri, String pwd) throws XcelleratorException {
		return keyStore.getKeyStoreImpl(uri, pwd, false);
	}
	
	public static KeyStore getKeyStore(BizStoreURI uri, String pwd, boolean excOnMiss) throws XcelleratorException {

		return keyStore.getKeyStoreImpl(uri, pwd, excOnMiss);
	}
	
	
	/**
	 * Looks the key up in the cache. A null result throws 187. With excOnMiss, an instance created
	 * empty throws 188. The password is then checked against the instance. Each call returns a new
	 * wrapper around the shared instance. XcelleratorException passes through unchanged and
	 * anything else is wrapped.
	 */
	private  KeyStore getKeyStoreImpl(BizStoreURI uri, String pwd, boolean excOnMiss) throws XcelleratorException {
		
		try {

			DocSearchKey dsk = new DocSearchKey(uri, pwd);
			KeyStoreInstance ksi = (KeyStoreInstance) getItem(dsk, false, false);
			if (ksi == null)
				throw new XcelleratorException(187, uri.toString());

			if (excOnMiss && ksi.isNew())
				throw new XcelleratorException(188, uri.toString());

			ksi.check(pwd);

			return new KeyStore(ksi);

		} catch (XcelleratorException ex) {
			throw ex;
		} catch (Throwable th) {
			throw new XcelleratorException(th);
		}
		
	}


	@Override
	public void afterCreate(LRUCachePool embedder) {
		// nothing to do
	}
	
	/**
	 * Destroying the pool deregisters the change listener through finalize.
	 */
	@Override
	public void mustDestroy() {
		finalize();
	}

	/**
	 * Removes the notification registered under id; a failure is only logged.
	 */
	@Override
	public void finalize() {            
		try {
			BizStoreAccessor.removeDocChangeNotification(this.id);
		} catch (BizProcException ex) {			
			ex.dump2Log(logger);
		}
	}

}
