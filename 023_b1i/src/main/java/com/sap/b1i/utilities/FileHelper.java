/*
 * Reads a whole file into a byte array, or writes a byte array to a file, in one call. Failure is
 * reported as null or false instead of an exception, and the stream is closed in finally on every
 * path.
 */
package com.sap.b1i.utilities;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class FileHelper 
{
  
  /**
   * This is a very simple fileReader, not recommended for large files.
   * 
   * @param fileName Filename to be read.
   * @return byte[] Data of the file.
   */
  public static byte[] readFile(String fileName)
  {
    byte[] ret = null;
    FileInputStream inputFile = null;

    try 
    {
      inputFile = new FileInputStream(fileName);
      // The array is sized by available() and filled by repeated read calls.
      int len = inputFile.available();
      ret = new byte[len];
      int off = 0;
      int n;
      while (off < len && (n = inputFile.read(ret, off, len - off)) > 0)
      {
        off += n;
      }
      if (off < len)
      {
        ret = Arrays.copyOf(ret, off);
      }
    } 
    catch (FileNotFoundException e) 
    {
      // A missing file returns null; the finally block still runs before the method returns.
      return null;
    }
    catch (IOException e) 
    {
      return null;
    }
    finally 
    {
      if (inputFile != null) 
      {
        try 
        {
          inputFile.close();
        } 
        catch (IOException exc) 
        {
          //nothing
        }
      }
    }
    
    return ret;
  }

  /**
   * This is a very simple fileWriter, not recommended for large files.
   * 
   * @param fileName   filename for the output
   * @param buffer     in memory buffer that has to be output.
   * @return boolean   true, in case of a creation of the output file. Else false.
   */
  public static boolean writeFile(String fileName, byte[] buffer)
  {
    FileOutputStream outputFile = null;
    
    try
    {
      // FileOutputStream creates the file or truncates an existing one.
      outputFile = new FileOutputStream(fileName);
      outputFile.write(buffer);
    }
    catch (FileNotFoundException exc)
    {
      return false;
    }
    catch (IOException exc)
    {
      return false;
    }
    finally
    {
      if (outputFile != null)
      {
        try
        {
          outputFile.close();
        }
        catch (IOException exc)
        {
          //nothing
        }
      }
    }
    
    // Reached only when opening and writing both succeeded; a failing close is ignored.
    return true;   
  }
  
} //FileHelper
