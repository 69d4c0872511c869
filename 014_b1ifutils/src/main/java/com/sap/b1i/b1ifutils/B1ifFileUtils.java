/*
 * Reads and edits the key/value config file xcellerator.cfg under basePath. getProp and
 * getPropList load it with java.util.Properties, while updateProp rewrites its text line by line,
 * replacing matching keys and appending new ones. Failures never throw: getProp yields the
 * default, getPropList yields an empty string, and updateProp returns "false: " plus the message.
 */
package com.sap.b1i.b1ifutils;

import com.sap.b1i.xcellerator.B1iProperties;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class B1ifFileUtils {
	public static String getXcelCfgPath() {
		return B1iProperties.getProperty("basePath")
				+ "xcellerator.cfg";
	}
	
	public static String readXcelCfg(String key) {
		return getProp(getXcelCfgPath(), key, "");
	}
	
	public static String readXcelCfgList() {
		return getPropList(getXcelCfgPath());
	}
	
	public static String updateXcelCfg(String paramList) {
		return updateProp(getXcelCfgPath(), paramList, ",");
	}
	
	/**
	 * A missing or unreadable file silently yields defaultValue.
	 */
	public static String getProp(String fileName, String key,
			String defaultValue) {
		String value = defaultValue;
		try {
			Properties prop = new Properties();
			FileInputStream in = new FileInputStream(fileName);
			try {
				prop.load(in);
			} finally {
				in.close();
			}
			value = prop.getProperty(key, defaultValue);
		} catch (Exception ex) {
		}
		return value;
	}

	public static String getPropList(String fileName) {
		try {
			Properties prop = new Properties();
			FileInputStream in = new FileInputStream(fileName);
			try {
				prop.load(in);
			} finally {
				in.close();
			}
			StringBuffer sb = new StringBuffer();
			// Each entry is written as key=value followed by "|", including after the last one.
			// The order follows the Properties table, not the file.
			for (Map.Entry<Object, Object> entry : prop.entrySet()) {
				sb.append(entry.getKey() + "=" + entry.getValue() + "|");
			}
			return sb.toString();
		} catch (Exception ex) {
		}
		return "";
	}

	public static String updateProp(String fileName, String paramList,
			String splitter) {
		try {
			// splitter is a regex. For "a=1,b=x=y" the map is a→1 and b→"x=y", and a later
			// duplicate key overwrites an earlier one. A param without "=" throws, and the method
			// returns false before the file is touched.
			String[] params = paramList.split(splitter);
			HashMap<String, String> map = new HashMap<String, String>();
			for (String param : params) {
				String[] keyValue = param.split("=", 2);
				map.put(keyValue[0], keyValue[1]);
			}
			File f = new File(fileName);
			FileReader fr = new FileReader(f);

			// create BufferedReader to read configuration file
			BufferedReader reader = new BufferedReader(fr);
			String line = null;
			StringBuffer sb = new StringBuffer();

			// create String for output
			String outputText = null;

			// read configuration file line by line
			while ((line = reader.readLine()) != null) {
				outputText = line;
				for (Map.Entry<String, String> entry : map.entrySet()) {
					// A key matches only at the line start, followed by "=" or a space, so lines
					// written as "key:value" or with leading whitespace keep their old text.
					if (line.startsWith(entry.getKey() + "=")
							|| line.startsWith(entry.getKey() + " ")) {
						// replace new key/value: escape back slash and equal char
						outputText = entry.getKey()
								+ "="
								+ entry.getValue().replaceAll("\\\\", "\\\\\\\\")
										.replaceAll("=", "\\\\=");
						// Removing the key replaces only its first occurrence and keeps it out of
						// the append loop. The break stops iterating right after the removal.
						map.remove(entry.getKey());
						break;
					}
				}
				sb.append(outputText + System.getProperty("line.separator"));
			}
			reader.close();

			// Append extra params if not found in cfg file
			for (Map.Entry<String, String> entry : map.entrySet()) {
				sb.append(entry.getKey()
						+ "="
						+ entry.getValue().replaceAll("\\\\", "\\\\\\\\")
								.replaceAll("=", "\\\\=")
						+ System.getProperty("line.separator"));
			}

			// Replace with new content
			BufferedWriter writer = new BufferedWriter(new FileWriter(f));
			writer.write(sb.toString());
			writer.close();

			return "true";
		} catch (Exception ex) {
			return "false: " + ex.getLocalizedMessage();
		}
	}
}
