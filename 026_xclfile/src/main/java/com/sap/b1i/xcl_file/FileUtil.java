package com.sap.b1i.xcl_file;

import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.UPLTAdapterInputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class responsible for dealing with the File Operations.
 * Can append or overwrite an existing file and create a file if
 * necessary.
 * 
 * The method checkFile returns no value; if a check fails, an Exception is
 * thrown.
 */

class FileUtil {

	private static final int BUFSIZE = 10000;
	private static Logger logger = PackageLogger.getLogger (
			"com.sap.b1i.xcl_file", "FileAdapterMsgs");

	void append(RedoInfo redoInfo) throws FileAdapterException {

		if (redoInfo.getPayload() == null)
			return;

		String fileName = redoInfo.getFilename();
		File fi = new File(fileName);

		FileOutputStream fo = null;
		try {
			byte[] payload = redoInfo.getPayload();
			long ep = redoInfo.getEp(); // this is the logical ep !
		
			if (ep != payload.length + fi.length())
				throw new FileAdapterException(13, fileName);
			
			fi.createNewFile ();  // if not existing
			fo = new FileOutputStream(fi, true);
			fo.write(payload);
			fo.flush();
		} catch (FileNotFoundException e) {
			throw new FileAdapterException(17, fileName);
		} catch (IOException e) {
			throw new FileAdapterException(e);
		} finally {
			if (fo != null)
				try {
					fo.close();
				} catch (Exception ex) {
				}
		}
	}

	void overwrite(RedoInfo redoInfo) throws FileAdapterException {

		if (redoInfo.getPayload() == null)
			return;

		String fileName = redoInfo.getFilename ();
		FileOutputStream fo = null;
		byte[] payload = redoInfo.getPayload ();
		
		File f = new File (fileName);

		try {
			f.createNewFile ();
			fo = new FileOutputStream(f, false);
			fo.write(payload);
			fo.flush();
		} catch (FileNotFoundException e) {
			throw new FileAdapterException(17, fileName);
		} catch (IOException e) {
			throw new FileAdapterException(e);
		} finally {
			if (fo != null)
				try {
					fo.close();
				} catch (Exception ex) {
				}
		}
	}

	/**
	 * Writes the payload to a temporary file in the sub-folder "temp" of the
	 * target directory first and renames it to the target file name after
	 * successful writing. This way, consecutive clients always read complete
	 * files.
	 * 
	 * If the rename fails, the temp file is deleted and a
	 * FileAdapterException is thrown.
	 */

	 void write(RedoInfo redoInfo) throws FileAdapterException {
		if (redoInfo.getPayload() == null)
			return;

		String fileName = redoInfo.getFilename ();
		File originalFile = new File (fileName);
		
		String nameOnly = originalFile.getName ();
		String parent = originalFile.getParent();
		String tempPath = parent + System.getProperty("file.separator") + "temp" + 
			      System.getProperty("file.separator") + nameOnly;
		
		FileOutputStream fo = null;
		try
		{
			File tempFile = new File (tempPath);
			File tempFolder = new File (parent + System.getProperty("file.separator") + "temp");
			tempFolder.mkdirs();
			
			if (!tempFile.exists())
				tempFile.createNewFile ();
			
			byte[] payload = redoInfo.getPayload();			
			fo = new FileOutputStream(tempPath);			
			fo.write(payload);
			fo.flush ();
			fo.close();			
		
			boolean moveSuccess = tempFile.renameTo(originalFile);	  
				
			if (!moveSuccess) { 
				tempFile.delete(); 
	            throw new FileAdapterException(16, fileName);	                      
			} 
			tempFolder.delete();
		}
		catch (FileNotFoundException e) {
			throw new FileAdapterException(e);
		} catch (IOException e) {
			throw new FileAdapterException(e);
		}catch (FileAdapterException e) {
			throw e;
		} finally {
			if (fo != null)
				try {
					fo.close();
				} catch (Exception ex) {
				}
		} 
	}
    /**
	 * Deletes all files matching the file pattern given as file name of the
	 * redo info.
	 *
	 * @param redoInfo holds the file pattern
	 * @throws FileAdapterException if the pattern is invalid or a deletion fails
	 */
	void delete (RedoInfo redoInfo) throws FileAdapterException {
	    String filePattern = redoInfo.getFilename();
	    logger.severe ("try to delete file according to: " + filePattern);
	    if (filePattern != null) {
	        FilePattern fip = new FilePattern (filePattern, "");  // the basepath shall be within the filePattern
	        String[] files = fip.getFileList(true);
	        if (files != null) {
	            for (int i = 0; i < files.length; i++) {
	                File f = new File(fip.getAbsoluteFileName(files[i], false));
	                if (f.exists() && f.isFile()) {
	                    try { if (!f.delete()) throw new FileAdapterException(7, files[i]); }
	                    catch(Exception ex) { throw new FileAdapterException(7, files[i]); }
	                }
	            }
	        }
	    }
	}
	/**
	 * Determines the file name and checks it with the checkFile method, which
	 * checks the path and creates missing directories; if the check fails, an
	 * exception is thrown. Then a new FileOutputStream is created and the call
	 * payload is written to it. Finally the stream is closed.
	 * 
	 * @param callPayload
	 *            The payload and properties from the calling XCellerator
	 * @param cb
	 *            The adapter callback used for write-ahead logging
	 * @param fip
	 *            The file pattern used to determine the file name
	 * @throws FileAdapterException
	 *             in failure case throws exception
	 */
	void oriwrite(UPLTAdapterInputStream callPayload, AdapterCallback cb, FilePattern fip)
			throws FileAdapterException {

		String fileName =  retrieveFilename(callPayload, fip, false);
		checkFile(fileName);

		if (logger.isLoggable (Level.FINER))
			logger.finer("FILO Adapter will write to the file: "
					+ fileName);
		FileOutputStream outFile = null;
		try {
			cb.doWAL(null, fileName);

			outFile = new FileOutputStream(fileName);

			while(callPayload.availableNext() > 0) {
				byte[] buffer = new byte[BUFSIZE];
				int read = callPayload.readData (buffer);

				outFile.write(buffer, 0, read); // FileOutputStream accepts
												// byte-Arrays
			}
		} catch (Exception ex) {
			throw new FileAdapterException(ex);
		} finally {
			if (outFile != null) {
				try {
					outFile.close();
				} catch (IOException ex) {
				} // Don't care!
				outFile = null;
			}
		}
	}

	String retrieveFilename(UPLTAdapterInputStream callPayload, FilePattern fip, boolean existAllowed) throws FileAdapterException {

		String fileName = callPayload.getProperty("fil.filename"); 
		
		if (fileName == null) {
			// filename is calculated from FilePattern
			// calculates the next result; may be null
			fileName = fip.getNextRangeName();
		} else {
			// now we have a check
			fileName = fip.getAbsoluteFileName(fileName, false);

			File fi = new File(fileName);
			if (fi.isAbsolute() == false)
				throw new FileAdapterException(10, fileName);
			if (existAllowed == false && fi.exists())
				throw new FileAdapterException(8, fileName);
		}

		if (fileName == null)
			throw new FileAdapterException(8, fip.getEffectivePattern());

		return fileName;
	}

	/**
	 * Checks that the file name is absolute and contains no parent directory
	 * reference, and creates the parent directory if necessary.
	 * 
	 * @param fileName
	 *            The file which will be checked
	 * @throws FileAdapterException
	 *             If one of the checks failed.
	 */
	protected static void checkFile(String fileName)
			throws FileAdapterException {
		boolean hasParentDirRef;

		File fi = new File (fileName);
		String sToCheckFor = "..";
		sToCheckFor = sToCheckFor + System.getProperty ("file.separator");
		hasParentDirRef = fileName.toLowerCase().contains (sToCheckFor.toLowerCase());
		
		if (fi.isAbsolute() && hasParentDirRef == false)
		{
			// create the directory, if necessary
			String dname = fi.getParent();
			File fd = new File (dname);
			if (fd.exists() == false)
			{	
				try { 
					boolean fOK = fd.mkdirs();
					if (fOK == false)  {
						if (logger.isLoggable(Level.FINER))  logger.finer ("FILO Adapter: fOK = fd.mkdirs() = false");
						throw new FileAdapterException(2, dname);
					}
				}
				catch (SecurityException ex) {
	                String sFull = dname;
	                sFull = dname + "; " + ex.getMessage();
	                throw new FileAdapterException(2, sFull); 
				}
				catch (Exception ex) {throw new FileAdapterException(2, dname); }	
			}
		}
		else
			throw new FileAdapterException(10, fileName);
	}
}
