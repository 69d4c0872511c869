/*
 * Loads text and properties files from the class path under the SQL resource root, with one
 * subfolder per database type. The public overloads build the path as
 * root/dbTypeName/shortFileName and pass it to the private readers. Those readers get the stream
 * through getResource and close it when done. Read errors are printed and turned into a null
 * return.
 */
package com.sap.b1i.eventsender.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class FileUtil {

	private static final String SQLPATH = "com/sap/b1i/eventsender/sql";

	private static StringBuffer getTextFileContent(String fileName) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				FileUtil.getResource(fileName)));
		if (reader == null) {
			return null;
		}
		StringBuffer buffer = new StringBuffer("");

		try {
			String record = reader.readLine();
			while (record != null) {
				// Every line, the last one included, is followed by CRLF, whatever line endings
				// the resource itself uses.
				buffer.append(record + "\r\n");
				record = reader.readLine();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return buffer;
	}

	private static InputStream getResource(String fileName) {

		// Tries the system class loader first, then the current thread's context class loader;
		// gives null if neither finds the name.
		InputStream input = ClassLoader.getSystemResourceAsStream(fileName);
		if (input == null) {
			input = Thread.currentThread().getContextClassLoader()
					.getResourceAsStream(fileName);
		}

		return input;

	}

	private static Properties getProperties(String fileName) {
		Properties prop = new Properties();
		InputStream input = FileUtil.getResource(fileName);

		try {
			prop.load(input);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return prop;
	}

	public static StringBuffer getTextFileContent(String dbTypeName,
			String shortFileName) {
		// For example, dbTypeName "x" and file "a.sql" give "com/sap/b1i/eventsender/sql/x/a.sql".
		String fileName = SQLPATH + "/" + dbTypeName + "/" + shortFileName;
		return getTextFileContent(fileName);
	}

	public static Properties getProperties(String dbTypeName,
			String shortFileName) {
		String fileName = SQLPATH + "/" + dbTypeName + "/" + shortFileName;
		return getProperties(fileName);
	}
	
	
    public static void main(String[] args) {

	}
}
