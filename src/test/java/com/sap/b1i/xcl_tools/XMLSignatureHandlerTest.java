package com.sap.b1i.xcl_tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcMessageWithBSA;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.xcellerator.B1iKeyStore;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;

class XMLSignatureHandlerTest {
	private static final String NS = " xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"";

	/** Runs the handler on a request document, the key store at any URI being the given one. */
	private static String call(String request, KeyStore ks) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		BizProcMessageWithBSA in = mock(BizProcMessageWithBSA.class);
		when(in.getBizProcessor()).thenReturn(mock(BizProcessor.class));
		when(in.getXMLDOMPayload(any())).thenReturn(dbf.newDocumentBuilder().parse(new ByteArrayInputStream(request.getBytes(StandardCharsets.UTF_8))));
		BizProcMessage out = mock(BizProcMessage.class);
		B1iKeyStore.KeyStore b1iKs = mock(B1iKeyStore.KeyStore.class);
		when(b1iKs.getKeyStore()).thenReturn(ks);
		try (MockedStatic<B1iKeyStore> st = mockStatic(B1iKeyStore.class)) {
			st.when(() -> B1iKeyStore.getKeyStore(any(BizStoreURI.class), any(), anyBoolean())).thenReturn(b1iKs);
			new XMLSignatureHandler().call(new Properties(), in, new Properties(), out, null, "j");
		}
		ArgumentCaptor<byte[]> res = ArgumentCaptor.forClass(byte[].class);
		verify(out).setXMLMSGPayload(res.capture());
		return new String(res.getValue(), StandardCharsets.UTF_8).replaceAll(" +", " ");
	}

	@Test
	void signsAndVerifiesAndFindsATamperedDocument(@TempDir Path dir) throws Exception {
		String ksFile = dir.resolve("k.p12").toString();
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-keyalg", "RSA",
				"-alias", "k", "-dname", "CN=test", "-storetype", "PKCS12", "-keystore", ksFile, "-storepass", "secret", "-keypass", "secret").inheritIO().start();
		assertEquals(0, p.waitFor());
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (FileInputStream f = new FileInputStream(ksFile)) {
			ks.load(f, "secret".toCharArray());
		}
		String signed = call("<signingInput" + NS + "><message><doc xmlns=\"urn:t\"><a>1</a></doc></message>"
				+ "<signingDetails c14n=\"CXML_1.0\" ksURI=\"/t.ds/ks/k.p12\" ksPwd=\"secret\" keyAlias=\"k\">"
				+ "<msgPart uri=\"\" digMethod=\"SHA256\"><transform algorithm=\"ENVELOPED\"/></msgPart></signingDetails></signingInput>", ks);
		assertTrue(signed.contains("<SignatureValue>"), signed);
		signed = signed.substring(signed.indexOf("<doc"));
		String check = "<validationDetails tsURI=\"/t.ds/ks/k.p12\" certAlias=\"k\"/></validationInput>";
		String ok = call("<validationInput" + NS + "><message>" + signed + "</message>" + check, ks);
		assertTrue(ok.contains("isValid=\"true\" signatureValid=\"true\"><msgPart partValid=\"true\""), ok);
		String bad = call("<validationInput" + NS + "><message>" + signed.replace("<a>1</a>", "<a>2</a>") + "</message>" + check, ks);
		assertTrue(bad.contains("isValid=\"false\" signatureValid=\"true\"><msgPart partValid=\"false\""), bad);
	}
}
