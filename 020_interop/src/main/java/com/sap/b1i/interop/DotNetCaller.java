package com.sap.b1i.interop;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.Callable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.util.Properties;

import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class DotNetCaller implements Callable {

	/**
	 * This method calls the .NET assembly using JNI.
	 *
	 * @see com.sap.b1i.bizprocessor.Callable#call(Properties, BizProcMessage, Properties, BizProcMessage, Connection, String)
	 */
	public boolean call(Properties inProps, BizProcMessage inMsg, Properties outProps,
		BizProcMessage outMsg, Connection conn, String jobID) throws Exception {

		String treadSafe = inProps.getProperty("threadSafe", "false");
		boolean safe = Boolean.parseBoolean(treadSafe);

		if (safe) { //no locking needed
			return invoke(inProps, inMsg, outProps, outMsg, conn, jobID);
		}
		else {
			synchronized (this.getClass()) {
				//let's wait for the other threads before invoking, i.e.: let's block.
				return invoke(inProps, inMsg, outProps, outMsg, conn, jobID);
			}

		}
	}

	/**
	 * Validates the incoming payload against the schema, passes it to the native
	 * assembly and stores the result as UTF-8 in the outgoing message.
	 */
	private boolean invoke(Properties inProps, BizProcMessage inMsg, Properties outProps,
		BizProcMessage outMsg, Connection conn, String jobID) throws Exception {
		try {
			SchemaFactory factory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
			final InputStream schemaStream = getClass().getResourceAsStream("docs/dotnetinmsg.xsd");
			final Source schemaFile = new StreamSource(schemaStream);
			final Schema schema;
			try {
				schema = factory.newSchema(schemaFile);
			}
			finally {
				if (schemaStream != null) {
					schemaStream.close();
				}
			}
			final Validator validator = schema.newValidator();

			byte[] inPayload = inMsg.getMSGPayload();
			InputStream inStream = new ByteArrayInputStream(inPayload);
			XMLReader reader = XMLReaderFactory.createXMLReader();
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXSource source = new SAXSource(reader, new InputSource(inStream));
			validator.validate(source);

			//ok, valid. Let's call the native method.
			byte[] outPayload = JNIWrapper.loadDotNetAssembly(inPayload);
			String utf8Conversion = new String(outPayload, "UTF-16");
			byte[] utf8Out = utf8Conversion.getBytes("UTF-8");
			outMsg.setXMLMSGPayload(utf8Out);

			return true;
		}
		catch (Exception e1) {
			throw e1;
		}
	}

	/**
	 * Returns true.
	 *
	 * @see com.sap.b1i.bizprocessor.Callable#isThreadSafe()
	 */
	public boolean isThreadSafe() {
		return true;
	}

	/**
	 * This class doe not touch the db.
	 *
	 * @see com.sap.b1i.bizprocessor.Callable#usesJDBC()
	 */
	public boolean usesJDBC() {
		return false;
	}

	/**
	 * @see com.sap.b1i.bizprocessor.Callable#mustDestroy()
	 */
	public void mustDestroy() {
		;
	}

	public static void main(String[] args) {
		;
	}
}
