/*
 * Checks a file adapter that lists the entries selected by a base path and pattern as a FileList
 * XML document. list builds a new adapter for each call, checks that ping succeeds, runs get with
 * a mocked split output stream and returns its "xml" entry. The reply is matched with a regex and
 * validated against XSD resources found on the test class path.
 */
package com.sap.b1i.xcl_file;

import static com.sap.b1i.xcl_file.FileAdapterSupport.input;
import static com.sap.b1i.xcl_file.FileAdapterSupport.props;
import static com.sap.b1i.xcl_file.FileAdapterSupport.written;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileRAdapterTest {

	@TempDir
	Path dir;

	private String list(String basePath, String pattern, String... kv) throws Exception {
		FileRAdapter filr = new FileRAdapter();
		filr.afterCreate(props("FILR", "basePath", basePath), props("FILR", "filePattern", pattern), mock(AdapterCallback.class), "/lib");
		assertTrue(filr.ping(null, null, null).wasOk());
		SPLTAdapterOutputStream out = mock(SPLTAdapterOutputStream.class);
		filr.get(input(B1iAdapterInputProperties.class, null, kv), out, null, null, 0);
		return written(out).get("xml");
	}

	private static Schema schema(String name) throws Exception {
		// Schemas are loaded by file name from the root of the class path.
		return SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(FileRAdapterTest.class.getResource("/" + name));
	}

	@Test
	void folderIsListedAsTheReplySchemaSays() throws Exception {
		Files.writeString(dir.resolve("b&c.xml"), "12345");
		Files.createDirectory(dir.resolve("sub"));
		String xml = list(dir.toString(), "");
		// The ampersand in the name is escaped, and the 16-character timestamp is matched by its
		// digits, dashes, spaces and colons. The file comes before the subdirectory, which carries
		// IsDir.
		assertTrue(Pattern.matches("<FileList EffectivePattern=\"\\Q" + dir + "/*\\E\">"
				+ "<File Size=\"5\" LastModified=\"[-0-9 :]{16}\" Readable=\"true\" Writable=\"true\" Hidden=\"false\">b&amp;c.xml</File>"
				+ "<File IsDir=\"true\" .*>sub</File></FileList>", xml), xml);
		schema("FILR_O.xsd").newValidator().validate(new StreamSource(new StringReader(xml)));
		// A subdirectory that does not exist gives an empty list rather than an error.
		assertEquals("<FileList EffectivePattern=\"" + dir + "/gone/*.xml\"></FileList>", list(dir.toString(), "gone/*.xml"));
	}

	@Test
	void adapterSchemasFitTheServersGlueSchema() throws Exception {
		// Each adapter's configuration schema must compile on its own and also be includable from
		// one schema in the appconfig namespace.
		StringBuilder glue = new StringBuilder("<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" targetNamespace=\"urn:com.sap.b1i.xcellerator:appconfig\">");
		for (String ad : new String[] { "FILI", "FILP", "FILR", "FILO", "FILE" }) {
			glue.append("<xs:include schemaLocation=\"").append(ad).append(".xsd\"/>");
			schema(ad + "_.xsd");
		}
		Schema s = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(
				new StreamSource(new StringReader(glue + "</xs:schema>"), getClass().getResource("/FILI.xsd").toString()));
		// An FILO element with only a filePattern must pass the combined schema.
		s.newValidator().validate(new StreamSource(new StringReader("<FILO xmlns=\"urn:com.sap.b1i.xcellerator:appconfig\" filePattern=\"out??.txt\"/>")));
		// The error document shape that FileOEAdapterTest expects must pass FILE_O.xsd.
		schema("FILE_O.xsd").newValidator().validate(new StreamSource(new StringReader(
				"<fileError><exceptionMsg>m</exceptionMsg><basePath>/b</basePath><filePattern>*</filePattern></fileError>")));
	}
}
