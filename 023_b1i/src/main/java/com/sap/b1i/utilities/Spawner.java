/*
 * Runs an external command line and returns everything the process writes to its standard output
 * as one string, or "ERROR:" plus the message when an IOException occurs.
 */
package com.sap.b1i.utilities;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Spawner{
	
	public static String run(String commandline){
		try{
	        Runtime runtime = Runtime.getRuntime();
	        Process p=runtime.exec(commandline);
	        InputStream in = p.getInputStream();
	        int size = 1024;
	        int count=-1;
	        byte[] buf = new byte[size];
	        ByteArrayOutputStream bytes =
	        	new ByteArrayOutputStream();
	        while ((count=in.read(buf,0,size)) >= 0) bytes.write(buf,0,count);
	        // The bytes are decoded with the platform default charset.
	        return new String(bytes.toByteArray());
		}catch(IOException ioe){
			return "ERROR:"+ioe.getLocalizedMessage(); 
		}
	}
	
	public static void main_(String args[]){
	}
}
