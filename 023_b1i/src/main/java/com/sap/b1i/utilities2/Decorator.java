package com.sap.b1i.utilities2;

import com.sap.b1i.utilities.Base64;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.security.nw.lps.LPSProtectResult;
import com.sap.security.nw.lps.LPSUnprotectResult;
import com.sap.security.nw.lps.LocalProtectedStorage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.mail.internet.MimeUtility;

/**
 * This class provides access to a data object ciphering utility in
 * accord with the B1i utilities framework.
 */
public class Decorator {
	
	// The following fields contain module-specific general information

	/** Location of the encryption key file for the Decorator */
	private static String encKeyFilePath = null;
	
	/** Global fixed key */
	private static Key globalKey = null;
	
	/** External Protection Key */
	private static Key fileKey = null;
	
	/** AES Decorate Cipher */
	private Cipher decCipher = null;
	
	/** AES Decorate File Protected Cipher */
	private Cipher fileDecCipher = null;
	 
	/** AES Encrypt Cipher */
	private Cipher encCipher = null;
	
	/** The algorithm in use (0; 1; 3) */
	private int cryptAlg = -1;
	
	private static boolean lpsInitialized = false;
	/** LocalProtectedStorage singleton */
	private static LocalProtectedStorage lps = null;
	/** Error message from LPS, or null if it was initialised successfully */
	private static String lpsInitError = null;
	
	/** The logger to be used internally */
	private static Logger logger = 
		PackageLogger.getLogger("com.sap.b1i.utilities","Utilities");

	/**
	 * Initialize the global secrets, if not already done so.
	 * 
	 * @return	An instantiated LocalProtectedStorage, or null in case of failure.
	 * @throws Exception	If initialization fails with an unexpected error 
	 */
	private LocalProtectedStorage getLps() throws Exception
	{
		synchronized (getClass()) {
			if (lpsInitialized) 
				return lps;// may be null

			lpsInitialized = true; // in case of exception
			
			try {
				logger.config(LocalProtectedStorage.getInfo());
				if (LocalProtectedStorage.isFallback()) {
					logger.log(Level.CONFIG, "043");
					return null;
				}

				lps =  LocalProtectedStorage.getInstance("B1iP");
			}
			catch (UnsatisfiedLinkError err) {
				lpsInitError = err.toString();
				// not successful will be handled later
				logger.log(Level.WARNING, "044", err.toString());
				
				return null;
			}
			catch (Throwable th) {
				// not successful will be handled later
				lpsInitError = th.toString();
				logger.log(Level.SEVERE, "045", th.toString());
		    	
		    	throw new Exception(th);
			}
			
			return lps;
		}
	}

	
	/**
	 * Check the ciphering type used and return the data object in clear text
	 * @param	data	Data object presumably ciphered
	 * @return	Data object in clear text
	 */
	public String check(String data) throws Exception{
		int alg = -1;
		if (data.startsWith("{{3")) 
			alg = 3;
		else if (data.startsWith("{{0"))
			alg = 0;
		else if (data.startsWith("{{1"))
			alg = 1;
		if (alg == -1)
			return data;
		if (!data.endsWith("}}"))
			return data;
		
		int end = data.lastIndexOf("}}");
		return getVal(data.substring(3, end), alg);
	}
	
	/**
	 * Decrypt the data string using the AES ECB function.
	 * @param	text	Ciphered text delimited in {{2}}
	 * @param	key		Key
	 * @return	Clear text
	 */
	public String click(String text, String key) throws Exception
	{
		if (key == null)
			return text;
		if (key.length() == 0)
			return text;
		if (!text.startsWith("{{2"))
			return text;
		if (!text.endsWith("}}"))
			return text;
		
		int end = text.lastIndexOf("}}");

		Cipher cipher = Cipher.getInstance("AES");
		byte[] keyBytes = makeKey(key);
		Key keyObj = new SecretKeySpec(keyBytes, "AES");
		cipher.init(Cipher.DECRYPT_MODE, keyObj);

		Base64 b64 = new Base64();
		byte[] inData = b64.handle(text.substring(3, end));
		byte[] clearText = cipher.doFinal(inData);
		return new String(clearText, "UTF-8");
	}
	
	/**
	 * the methods decrypts the value given and returns the string.
	 * @param input	Data object presumably ciphered
	 * @param alg	Flag indicating which type of ciphering was used.
	 * 0 for fixed key method; 1 for file protection; 3 for local protected storage.
	 * @return - the value decrypted
	 */
	private synchronized String getVal(String input, int alg) throws Exception
	{
		initKeys();
		
		if (decCipher == null && alg == 0) {
			decCipher = Cipher.getInstance("AES");
			decCipher.init(Cipher.DECRYPT_MODE, globalKey);
		}
		
		if (fileDecCipher == null && alg == 1) {
			if (fileKey == null)
				throw new Exception("?? O-\" ??");

			fileDecCipher = Cipher.getInstance("AES");
			fileDecCipher.init(Cipher.DECRYPT_MODE, fileKey);
		}
		
		byte[] inData;
		if (alg == 3)
			inData = fromB64(input);
		else {
			Base64 b64 = new Base64();
			inData = b64.handle(input);
		}
		
		byte[] clearText = inData;
		if (alg == 0)
			clearText = decCipher.doFinal(inData);
		else if (alg == 1)
			clearText = fileDecCipher.doFinal(inData);
		else if (alg == 3) {
			LocalProtectedStorage curr = getLps();
			if (curr != null)
			{
			    synchronized (curr) {
			        LPSUnprotectResult lres = curr.unprotectData(inData);
			        clearText = lres.unprotdata;
		        }
			}
			else
				throw new Exception("Local protected storage not available: " + lpsInitError);
		}
		
		return new String(clearText, "UTF-8");
	}
	
	/**
	 * Initialize the internal fields with the current values
	 */
	private synchronized static void initKeys()
	{
		if (globalKey == null) {
			globalKey = new SecretKeySpec(buildDefaultKey(), "AES");
			byte[]tmp = loadFileKey();
			if (tmp != null)
				fileKey = new SecretKeySpec(tmp, "AES");
		}
	}
	
	/**
	 * method to retrieve key file contents
	 * @return	The byte array of the key if any file was provided, or NULL 
	 */
	private synchronized static byte[] loadFileKey()
	{
		if (encKeyFilePath == null)
			return null;

		FileInputStream inStr = null;
		Properties prp = new Properties();
		try {
			File fil = new File(encKeyFilePath);
			String absPath = fil.getCanonicalPath();
			inStr = new FileInputStream(absPath);
			prp.load(inStr);
		} catch (Exception ex) {
			return null;
		}
		finally {
			if (inStr != null) {
				try {
					inStr.close();
				} catch (IOException e) {
				}
			}
		}

		String rK = prp.getProperty("utl.enckey");
		if (rK == null)
			return null;
		
		int length = rK.length();
		if (length == 0)
			return null;
		if (length > 16) 
			length = 16;
		byte [] key = new byte[16];
		int i;
		for (i = 0; i < 16; i++)
			key[i] = 0; //fill up to end
		for (i = 0; i < length; i++)
			key[i] = (byte)rK.charAt(i); //take first 16 characters
		return key;
	}
	
	/**
	 * returns an key (byte array) of 16 characters from the key given.
	 * @param keyString The key string.
	 * return The array with 16 elements.
	 */
	private static byte []makeKey(String keyString)
	{
		int length = keyString.length();
		if (length > 16) 
			length = 16;
		byte [] key = new byte[16];
		int i;
		for (i = 0; i < 16; i++)
			key[i] = 0; //fill up to end
		for (i = 0; i < length; i++)
			key[i] = (byte)keyString.charAt(i); //take first 16 characters
		return key;
	}
	
	/**
	 * methods builds the default key for the application. 
	 * @return The array with 16 elements.
	 */
	private static byte []buildDefaultKey()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(',');
		out.write(addLargeOffset(880));
		out.write(144);
		out.write(9); //\t
		out.write(',');
		out.write(addSmallOffset(doubleValue(412)));
		out.write(',');
		out.write(3);
		out.write(doubleValue(67));
		out.write(addLargeOffset(addSmallOffset(4)));
		out.write('c');
		out.write(0);	//NUL
		out.write('X');
		out.write(addSmallOffset(addLargeOffset(88)));
		out.write(1);	//SOH
		out.write(doubleValue(addSmallOffset(7)));
		byte[] result = out.toByteArray(); 
		return result;
	}
	
	/**
	 * @param x : integer
	 * @return : x + 55
	 */
	private static int addSmallOffset(int x)
	{
		return x + 55;
	}
	
	/**
	 * @param y : integer
	 * @return : y + 987
	 */
	private static int addLargeOffset(int y)
	{
		return y + 987;
	}
	
	/**
	 * @param z : integer
	 * @return : z * 2 
	 */
	private static int doubleValue(int z)
	{
		return z * 2;
	}
	
	
	/**
	 * Method does the B1i password ciphering with
	 * a new, user supplied key.
	 * @param	text	Clear text 
	 * @param	key		Key
	 * @return	The ciphered clear text delimited in {{2}}
	 */
	public String doHibernate(String text, String key) throws Exception
	{
		if (key == null)
			return handle(text);
		if (key.length() == 0)
			return handle(text);
		Cipher cipher = Cipher.getInstance("AES");
		byte[] keyBytes = makeKey(key);
		Key keyObj = new SecretKeySpec(keyBytes, "AES");
		cipher.init(Cipher.ENCRYPT_MODE, keyObj);
		byte[] inData = text.getBytes("UTF-8");
		byte[] cipherText = cipher.doFinal(inData);
		Base64 b64 = new Base64();
		StringBuffer ret = new StringBuffer();
		ret.append("{{2");
		ret.append(b64.handle(cipherText));
		ret.append("}}");
		return ret.toString();
	}
	
	/**
	 * This method ciphers the data object with the local protected storage if available,
	 * else it uses file protection if the enckey.cfg file provides a key. If not then a
	 * global key is used.
	 * @param	in		string to be ciphered.
	 * @return	the value of the key after ciphering.
	 * @exception java.lang.Exception 	Local Protected Storage failures result in an exception 
	 */
	public synchronized String handle(String in) throws Exception
	{
		byte[] inData = in.getBytes("UTF-8");
		initKeys();
		
		LocalProtectedStorage curr = getLps();
		
		byte[] cipherText;
		if (curr != null)
		{
			cryptAlg = 3;
	        synchronized (curr) {
	            LPSProtectResult lres = curr.protectData(inData, "");
	            cipherText = lres.protdata;
	        }
		}
		else
		{
			if (encCipher == null) {
				
				encCipher = Cipher.getInstance("AES");
			
				if (fileKey != null) {
					encCipher.init(Cipher.ENCRYPT_MODE, fileKey);
					cryptAlg = 1;
				}
				else {
					encCipher.init(Cipher.ENCRYPT_MODE, globalKey);
					cryptAlg = 0;
				}
			}
			cipherText = encCipher.doFinal(inData);
		}
		String retC;
		if (cryptAlg == 3)
			retC = toB64(cipherText);
		else {
			Base64 b64 = new Base64();
			retC = b64.handle(cipherText).toString();
		}
		StringBuffer ret = new StringBuffer();
		ret.append("{{");
		ret.append(""+cryptAlg);
		ret.append(retC);
		ret.append("}}");
		return ret.toString();
	}
	
	/**
	 * Method sets the path to the encryption key file, if not already set.
	 * @param  newPath :	directory of the encryption key file.
	 * @return	true - if successful.
	 * 			false - if failed.
	 */
	public static synchronized boolean setEncKeyFilePath(String newPath)
	{
		
		if (encKeyFilePath == null) 
		{
			encKeyFilePath = newPath + File.separator + "enckey.cfg";

			if (encKeyFilePath == null)
				return false;
			return true;
		}
		else
			return false;
	}
	
	private static String toB64(byte[]bytes) throws Exception
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		OutputStream b64os = MimeUtility.encode(baos, "base64");
		b64os.write(bytes);
		b64os.close();
		byte[] ret = baos.toByteArray();
		return new String(ret, "UTF-8");
	}
	
	private static byte[] fromB64(String encoded) throws Exception
	{
		byte[] b = encoded.getBytes("UTF-8");
		ByteArrayInputStream bais = new ByteArrayInputStream(b);
		InputStream b64is = MimeUtility.decode(bais, "base64"); 
		byte[] tmp = new byte[b.length];
		int n = b64is.read(tmp);
		byte[] res = new byte[n];
		System.arraycopy(tmp, 0, res, 0, n);
		return res;
	}
	
	/**
	 * Perform convenient command-line operation for simple tests.
	 * Prints the encrypted data object on the system console.
	 */
	public static void main(String[] args) {
		if (args.length < 1) {
			System.out.println("Usage: Decorator <cleartext>");
			return;
		}
		
		String clearText = args[0];
		String cipherText = "";
		try {
			setEncKeyFilePath("./");
			Decorator dc = new Decorator();
			cipherText = dc.handle(clearText);
		}
		catch (Exception ex) {
			System.err.println(ex.toString());
		}
		System.out.println(cipherText);
	}

}
