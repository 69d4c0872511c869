/*
 * Generates a self-signed CA and a client certificate by running openssl as an external process,
 * then installs the client certificate into the keystore under alias "tomcat" with keytool. The
 * previous "tomcat" entry is kept as "tomcatbackup1", and resetKeystore restores it. Every step
 * returns a string that starts with "true" or with "false: " and a message. The chain stops at the
 * first failure and appends the step name in brackets. The openssl steps must run in the coded
 * order, because each one reads files written by an earlier one: ServerKey.key, myCA.cer,
 * ClientKey.key, CertReq.csr, ClientCert.crt and keystore.pkcs12.
 */
package com.sap.b1i.b1ifutils;

import com.sap.b1i.xcellerator.B1iProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class B1ifCertUtils {
	/**
	 * Create certificate in the default cert folder basePath/B1iCert
	 * 
	 * @param cn
	 *            common name of the certificate
	 * @return "true" or "false: error message"
	 */
	public static String createCert(String cn) {
		// basePath is concatenated without a separator, so it must already end with one. For
		// example, "C:\b1i\" gives "C:\b1i\B1iCert".
		String defaultB1iCertPath = B1iProperties
				.getProperty("basePath") + "B1iCert";
		File certDir = new File(defaultB1iCertPath);
		if (!certDir.exists()) {
			// mkdir creates only the last directory level, so a missing basePath folder makes this
			// return the failure message.
			if (!certDir.mkdir()) {
				return "false: failed to create the certificate folder";
			}
		}

		return createCert(cn, defaultB1iCertPath);

	}

	/**
	 * Create certificate in specified target folder
	 * 
	 * @param cn
	 *            common name of the certificate
	 * @param targetFolderPath
	 *            folder to store openssl generated certificates
	 * @return "true" or "false: error message"
	 */
	public static String createCert(String cn, String targetFolderPath) {
		// This is checked before any file is written, so a missing openssl leaves the target
		// folder untouched.
		String opensslPath = getOpensslPath();
		if (opensslPath == null) {
			return "false: OpenSSL not found";
		}
		String keytoolPath = getKeytoolPath();
		String keystorePath = getKeystorePath();
		String keystorePassword = "sapB1iP";
		// An empty common name is replaced by the local host name before the CSR subject is built.
		if (cn.isEmpty()) {
			try {
				cn = InetAddress.getLocalHost().getHostName();
			} catch (UnknownHostException ex) {
				return "false: failed to resolve the local host name";
			}
		}
		return createCert(opensslPath, targetFolderPath, keytoolPath,
				keystorePath, keystorePassword, cn);
	}

	/**
	 * Create certificate in specified target folder with given params
	 * 
	 * @param openssl
	 *            OpenSSL installation folder
	 * @param targetFolder
	 *            folder to store openssl generated certificates
	 * @param keytool
	 *            path of the keytool executable
	 * @param srcKeystore
	 *            keystore the certificate is imported into
	 * @param keystorePassword
	 *            password of the keystore
	 * @param cn
	 *            common name of the certificate
	 * @return "true: success message" or "false: error message"
	 */
	public static String createCert(String openssl, String targetFolder,
			String keytool, String srcKeystore, String keystorePassword, String cn) {

		String createCertStr = "";

		// Each step consumes files produced by earlier steps, so reordering them breaks later
		// openssl calls.
		createCertStr = createServerKey(openssl, targetFolder);
		if (!isSuccess(createCertStr)) {
			return createCertStr + " [createServerKey]";
		}

		createCertStr = createRootCert(openssl, targetFolder);
		if (!isSuccess(createCertStr)) {
			return createCertStr + " [createRootCert]";
		}

		createCertStr = createClientKey(openssl, targetFolder);
		if (!isSuccess(createCertStr)) {
			return createCertStr + " [createClientKey]";
		}

		createCertStr = createCSRCert(openssl, targetFolder, cn);
		if (!isSuccess(createCertStr)) {
			return createCertStr + " [createCSRCert]";
		}

		createCertStr = createCRTCert(openssl, targetFolder);
		if (!isSuccess(createCertStr)) {
			return createCertStr + " [createCRTCert]";
		}

		// The PKCS12 file uses the keystore password because importKeystore passes that same
		// password as both the source and the destination store password.
		createCertStr = createPKCSCert(openssl, targetFolder, keystorePassword);
		if (!isSuccess(createCertStr)) {
			return createCertStr + " [createPKCSCert]";
		}

		// The existing "tomcat" entry is moved aside before the import so that the alias is free
		// for the new certificate.
		createCertStr = backupKeystore(keytool, srcKeystore, keystorePassword);
		if (!isSuccess(createCertStr)) {
			return createCertStr + " [backupKeystore]";
		}

		createCertStr = importKeystore(targetFolder, keytool, srcKeystore,
				keystorePassword);
		if (!isSuccess(createCertStr)) {
			return createCertStr + " [importKeystore]";
		}

		return "true: Certificate created in " + targetFolder
				+ ".\nRestart SAP Business One Integration Service.";
	}

	/**
	 * Reset the keystore file to B1i default
	 * 
	 * @return "true: success message" or "false: error message"
	 */
	public static String resetKeystore() {
		String keytool = getKeytoolPath();
		String keystore = getKeystorePath();
		String keystorePassword = "sapB1iP";
		return resetKeystore(keytool, keystore, keystorePassword);
	}

	public static String resetKeystore(String keytool, String keystore,
			String keystorePassword) {
		String resetKeyStr = "";

		// Used only as an existence check for the backup alias. Any keytool failure, such as a
		// wrong password or a missing keytool, is reported here as a missing default keystore.
		resetKeyStr = listKeystore(keytool, keystore, "tomcatbackup1",
				keystorePassword);
		if (!isSuccess(resetKeyStr)) {
			return "false: Cannot reset certificate. Integration framework default keystore not found";
		}

		// A missing "tomcat" alias is tolerated by matching keytool's exact message text, so the
		// reset can continue with the rename.
		resetKeyStr = deleteAlias(keytool, keystore, "tomcat",
				keystorePassword);
		if (!isSuccess(resetKeyStr)
				&& resetKeyStr.indexOf("Alias <tomcat> does not exist") == -1) {
			return resetKeyStr + " [deleteAlias]";
		}

		// After a successful rename, "tomcatbackup1" no longer exists, so a second reset without a
		// new createCert stops at the list step.
		resetKeyStr = changeAlias(keytool, keystore, "tomcatbackup1",
				"tomcat", keystorePassword);
		if (!isSuccess(resetKeyStr)) {
			return resetKeyStr + " [changeAlias]";
		}

		return "true: Reset to integration framework default keystore.\nRestart SAP Business One Integration Service.";
	}

	private static String getKeytoolPath() {
		// Resolves four directory levels above basePath, then sapjre_32/bin/keytool.
		return B1iProperties.getProperty("basePath") + ".."
				+ File.separator + ".." + File.separator + ".."
				+ File.separator + ".." + File.separator + "sapjre_32"
				+ File.separator + "bin" + File.separator + "keytool";
	}

	private static String getOpensslPath() {
		String opensslPath = B1iProperties
				.getProperty("basePath") + "openssl";

		// Accepts either the Windows or the Unix binary name. The install folder is returned
		// rather than the executable, and callers derive the binary and config paths from it.
		if (new File(opensslPath + File.separator + "bin" + File.separator
				+ "openssl.exe").exists()
				|| new File(opensslPath + File.separator + "bin"
						+ File.separator + "openssl").exists()) {
			return opensslPath;
		}
		return null;
	}

	private static String getKeystorePath() {
		return B1iProperties.getProperty("basePath")
				+ ".keystore";
	}

	/**
	 * Matches both a bare "true" and "true: message"; any other prefix counts as failure.
	 */
	private static boolean isSuccess(String message) {
		return message.startsWith("true");
	}

	private static String runCommand(String[] cmd) {
		return runCommand(cmd, null);
	}

	/**
	 * A non-null env array becomes the child's entire environment, so openssl runs with only
	 * OPENSSL_CONF set. Keytool calls pass null and inherit this process's environment.
	 */
	private static String runCommand(String[] cmd, String[] env) {
		Process proc = null;
		String result = null;
		BufferedReader stdInput = null;
		BufferedReader stdError = null;
		String line = null;

		try {
			proc = Runtime.getRuntime().exec(cmd, env);
			// Output is read only after exit, and only on failure. Stdout and stderr lines are
			// joined with no separators into the message.
			if (proc.waitFor() == 0) {
				return "true";
			} else {
				StringBuffer buffer = new StringBuffer();
				stdInput = new BufferedReader(new InputStreamReader(
						proc.getInputStream()));
				while ((line = stdInput.readLine()) != null) {
					buffer.append(line);
				}
				stdError = new BufferedReader(new InputStreamReader(
						proc.getErrorStream()));
				while ((line = stdError.readLine()) != null) {
					buffer.append(line);
				}
				result = buffer.toString();
				return "false: " + result;
			}
		} catch (Exception ex) {
			result = ex.getLocalizedMessage();
			return "false: " + result;
		} finally {
			// Runs on every path, including the early "true" return, so the streams are closed and
			// the process is destroyed each time.
			if (stdInput != null) {
				try {
					stdInput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (stdError != null) {
				try {
					stdError.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (proc != null) {
				try {
					proc.getInputStream().close();
					proc.getErrorStream().close();
					proc.getOutputStream().close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				proc.destroy();
			}
		}
	}

	private static String getOpensslConfPath(String opensslPath) {
		// Builds a NAME=value entry for the environment array that points openssl at openssl.cfg
		// in its bin folder.
		return "OPENSSL_CONF=" + opensslPath + File.separator + "bin"
				+ File.separator + "openssl.cfg";
	}

	private static String getOpensslExePath(String opensslPath) {
		return opensslPath + File.separator + "bin" + File.separator + "openssl";
	}

	/**
	 * This 2048-bit RSA key becomes the CA signing key used by createRootCert and createCRTCert.
	 */
	private static String createServerKey(String openssl, String targetFolder) {
		String opensslConf = getOpensslConfPath(openssl);
		openssl = getOpensslExePath(openssl);
		String serverKey = targetFolder + File.separator + "ServerKey.key";
		return runCommand(new String[] { openssl, "genrsa", "-out", serverKey,
				"2048" }, new String[] { opensslConf });
	}

	private static String createRootCert(String openssl, String targetFolder) {
		String opensslConf = getOpensslConfPath(openssl);
		openssl = getOpensslExePath(openssl);
		String serverKey = targetFolder + File.separator + "ServerKey.key";
		String caCert = targetFolder + File.separator + "myCA.cer";
		// Creates a self-signed CA certificate valid for 3650 days with a fixed subject name.
		return runCommand(new String[] { openssl, "req", "-new", "-x509",
				"-key", serverKey, "-out", caCert, "-days", "3650", "-subj",
				"/CN=\"custom_CA_name\"" }, new String[] { opensslConf });
	}

	private static String createClientKey(String openssl, String targetFolder) {
		String opensslConf = getOpensslConfPath(openssl);
		openssl = getOpensslExePath(openssl);

		String clientKey = targetFolder + File.separator + "ClientKey.key";
		return runCommand(new String[] { openssl, "genrsa", "-out", clientKey,
				"2048" }, new String[] { opensslConf });
	}

	private static String createCSRCert(String openssl, String targetFolder,
			String cn) {
		String opensslConf = getOpensslConfPath(openssl);
		openssl = getOpensslExePath(openssl);
		String clientKey = targetFolder + File.separator + "ClientKey.key";
		String csrCert = targetFolder + File.separator + "CertReq.csr";
		// The subject's CN comes from the caller or from the host-name fallback.
		return runCommand(
				new String[] { openssl, "req", "-new", "-key", clientKey,
						"-out", csrCert, "-subj", "/CN=\"" + cn + "\"" },
				new String[] { opensslConf });
	}

	private static String createCRTCert(String openssl, String targetFolder) {
		String opensslConf = getOpensslConfPath(openssl);
		openssl = getOpensslExePath(openssl);
		String csrCert = targetFolder + File.separator + "CertReq.csr";
		String serverKey = targetFolder + File.separator + "ServerKey.key";
		String caCert = targetFolder + File.separator + "myCA.cer";
		String crtCert = targetFolder + File.separator + "ClientCert.crt";
		// -CAcreateserial lets openssl create the serial file beside the CA certificate when none
		// exists yet.
		return runCommand(new String[] { openssl, "x509", "-req", "-days",
				"3650", "-in", csrCert, "-CA", caCert, "-CAkey", serverKey,
				"-CAcreateserial", "-out", crtCert },
				new String[] { opensslConf });
	}

	private static String createPKCSCert(String openssl, String targetFolder,
			String keystorePassword) {
		String opensslConf = getOpensslConfPath(openssl);
		openssl = getOpensslExePath(openssl);
		String clientKey = targetFolder + File.separator + "ClientKey.key";
		String crtCert = targetFolder + File.separator + "ClientCert.crt";
		String p2Cert = targetFolder + File.separator + "keystore.pkcs12";
		// The "pass:" prefix tells openssl that the password follows inline on the command line.
		return runCommand(new String[] { openssl, "pkcs12", "-export",
				"-inkey", clientKey, "-in", crtCert, "-out", p2Cert,
				"-password", "pass:" + keystorePassword }, new String[] { opensslConf });
	}

	private static String deleteAlias(String keytool, String keystore,
			String alias, String keystorePassword) {
		return runCommand(new String[] { keytool, "-delete", "-alias", alias,
				"-keystore", keystore, "-storepass", keystorePassword });
	}

	private static String changeAlias(String keytool, String keystore,
			String srcAlias, String destAlias, String keystorePassword) {
		return runCommand(new String[] { keytool, "-changealias", "-alias",
				srcAlias, "-destalias", destAlias, "-keystore", keystore,
				"-storepass", keystorePassword });
	}

	private static String listKeystore(String keytool, String keystore,
			String alias, String keystorePassword) {
		return runCommand(new String[] { keytool, "-list", "-alias", alias,
				"-keystore", keystore, "-storepass", keystorePassword });
	}

	private static String importKeystore(String targetFolder, String keytool,
			String keystore, String keystorePassword) {
		String p2Cert = targetFolder + File.separator + "keystore.pkcs12";
		// Expects the entry in the PKCS12 file under alias "1" and stores it in the JKS keystore
		// as "tomcat".
		return runCommand(new String[] { keytool, "-importkeystore",
				"-srckeystore", p2Cert, "-srcstoretype", "PKCS12",
				"-destkeystore", keystore, "-deststoretype", "JKS",
				"-deststorepass", keystorePassword, "-srcstorepass",
				keystorePassword, "-srcalias", "1", "-destalias", "tomcat" });
	}

	/**
	 * Renames "tomcat" to "tomcatbackup1". If a backup already exists from an earlier run, it
	 * keeps that older backup and only deletes "tomcat", so reset still returns to the first saved
	 * entry. If "tomcat" is missing, the rename failure is returned and the chain stops.
	 */
	private static String backupKeystore(String keytool, String keystore,
			String keystorePassword) {
		String backupKeyStr = "";
		backupKeyStr = changeAlias(keytool, keystore, "tomcat", "tomcatbackup1",
				keystorePassword);
		if (!isSuccess(backupKeyStr)
				&& backupKeyStr
						.indexOf("Destination alias <tomcatbackup1> already exists") != -1) {
			return deleteAlias(keytool, keystore, "tomcat", keystorePassword);
		}

		return backupKeyStr;
	}

}
