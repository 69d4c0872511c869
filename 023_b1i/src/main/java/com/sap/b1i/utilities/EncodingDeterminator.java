/*
 * Guesses the character encoding of XML input in two stages. The byte constructor first looks for
 * a leading byte-order mark, which sets encoding, byte order and BOM length, and then decodes the
 * bytes into a probe string. Both constructors pass a string to determineEncoding, which reads an
 * XML declaration at the very start and takes its encoding attribute only if no BOM has already
 * decided. All results are stored in instance fields during construction and are only read
 * afterwards by the getters; isKnownEncoding also caches its answer in knownEncoding.
 */
package com.sap.b1i.utilities;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Determines, if first some BOM bytes exists and establishes a possible encoding.
 * After this it tries to parse the given String for an existing encoding-information.
 * This information you can access by calling the proper get-methods on the object.
 * 
 */
public class EncodingDeterminator
{
  // members for the result of the parser
  private int knownEncoding = -1;
  /**
   * Stays empty when neither a BOM nor a declared encoding was found; a declared value is stored
   * upper-cased.
   */
  private String encoding = "";
  /**
   * Character index just past the closing "?>" of the declaration; set only when an encoding
   * attribute was parsed, otherwise -1.
   */
  private int afterPI = -1;
  /**
   * 0, 2, 3 or 4 depending on which mark matched, so callers can skip exactly this many leading
   * bytes.
   */
  private int BOMlength = 0;
  private boolean bigEndian = false;
  private boolean hasXMLDecl = false;
  
  /**
   * Index into KNOWN_ENCODINGS, so preferredEncoding() yields "UTF-8".
   */
  private final int PREFERRED_ENCODING = 2;

  // static member
  private static final String[] KNOWN_ENCODINGS = { "US-ASCII", "ISO-8859-1","UTF-8", "UTF-16", "UTF-32"};

  public EncodingDeterminator(byte[] data)
  {
    // With null input all fields keep their defaults: empty encoding, no BOM, no declaration.
    if (data == null)
    {
      return;
    }
    
    // first of all check for the BOM bytes
    int dL = data.length;
    // The checks run from the shortest to the longest mark, and each later match overwrites an
    // earlier one. This order matters because the UTF-32 little-endian mark FF FE 00 00 starts
    // with the UTF-16 little-endian mark FF FE. Such input is first taken as UTF-16 and then
    // corrected to UTF-32.
    if (dL >= 2)
    {
      if (data[0] == (byte)0xfe && data[1] == (byte)0xff)
      {
        encoding = "UTF-16";
        bigEndian = true;
        BOMlength = 2;
      }
      else if (data[0] == (byte)0xff && data[1] == (byte)0xfe)
      {
        encoding = "UTF-16";
        bigEndian = false;
        BOMlength = 2;
      }
    }
    if (dL >= 3)
    {
      if (data[0] == (byte)0xef && data[1] == (byte)0xbb && data[2] == (byte)0xbf)
      {
        encoding = "UTF-8";
        bigEndian = false;
        BOMlength = 3;
      }
    }
    if (dL >= 4) 
    {
      if (data[0] == (byte)0x00 && data[1] == (byte)0x00 && data[2] == (byte)0xfe && data[3] == (byte)0xff)
      {
        encoding = "UTF-32";
        bigEndian = true;
        BOMlength = 4;
      }
      else if (data[0] == (byte)0xff && data[1] == (byte)0xfe && data[2] == (byte)0x00 && data[3] == (byte)0x00)
      {
        encoding = "UTF-32";
        bigEndian = false;
        BOMlength = 4;
      }
    }
    
    // in case of a BOM for UTF-32 we don't need more evaluation
    if (encoding.equals("UTF-32"))
    {
      // Because determineEncoding is skipped, hasXMLDecl and afterPI keep their defaults for
      // UTF-32 input even if a declaration follows.
      return;
    }

    String probe = null;
    
    // don't really know encoding at the moment -> we use ASCII -> next to US-ASCII the Character-Set with the smalles number of bytes used
    String tmpEnc = encoding;
    // With a UTF-16 or UTF-8 BOM, the encoding from the BOM decodes the probe instead, since the
    // declaration text itself is then stored in that encoding.
    if (tmpEnc.length() == 0)   
    {
      tmpEnc = KNOWN_ENCODINGS[0];  
    }
    try
    {
      int maxLen = data.length;
      if (maxLen > 140)
      {
        maxLen = 140;
      }
      // The whole array is decoded, and afterPI later indexes characters of this decoded text.
      probe = new String(data,tmpEnc);
      if (probe.length() > 0 && probe.charAt(0) == '\uFEFF')
      {
        probe = probe.substring(1);
      }
    }
    catch (UnsupportedEncodingException exc)
    {
      // In case of an exception the String probe keeps null.
    }
    // anyway we do the further evaluation ending with an evaluation of an existing document-declaration as far as possible
    determineEncoding(probe);
  }
  
  /**
   * Works on text that is already decoded, so no BOM is checked, and BOM length and byte order
   * keep their defaults.
   */
  public EncodingDeterminator(String data)
  {
    // Only the first 70 characters are examined, so a declaration whose "?>" lies beyond that is
    // not found and the encoding stays empty.
    if (data.length() > 70)
    {
      determineEncoding(data.substring(0,70));
    }
    else
    {
      determineEncoding(data);
    }
  }

  /**
   * Retrieves the encoding string evaluated by the given data.<br>
   * This method may provide an empty string. In this case our default encoding is meant. 
   * 
   * @return String A string with the encoding (in upper case).
   */
  public String getEncoding()
  {
    return encoding;
  }
  
  /**
   * @return String The logically preferred encoding to exactly identify character to bytes. As this encoding is hard coded, 
   *                the statement is not always true specially for UTF-8 and US-ASCII that can reflect nearly the same symbols.
   */
  public String preferredEncoding()
  {
    return KNOWN_ENCODINGS[PREFERRED_ENCODING];
  }
  
  /**
   * @return Return true in case of a big endian byte order.
   */
  public boolean isBigEndian()
  {
    return bigEndian;
  }
  
  /**
   * @return Return true in case of a XML or TEXT XML-document declaration in the given data.
   */
  public boolean hasXmlDecl()
  {
    return hasXMLDecl;
  }
  
  /**
   * This method tests, if the encoding is a well known charset.<br>
   * Meant are the of charsets US-ASCII, ISO-8859-1, UTF-8, UTF-16, UTF-32 (see {@link #KNOWN_ENCODINGS}).
   * 
   * @param preferredOnly If <i>true</i> check is only in case of engine's preferred encoding (see {@link #preferredEncoding()}), 
   *             if <i>false</i>, the check returns positive with any known or preferred encoding.
   * @return Returns true in case of a well known character encoding.
   */
  public synchronized boolean isKnownEncoding(boolean preferredOnly)
  {
    // we prefer the preferred encoding and escape otherwise further tests
    if (preferredOnly)
    {
      // The preferred-only test compares exactly against "UTF-8" each time and neither reads nor
      // writes knownEncoding; for example, ISO-8859-1 gives false here but true in the general
      // case below.
      if (encoding.equals(preferredEncoding()))
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    // in consideration of anything known
    else if (knownEncoding == -1)
    {
      // no further chance to succeed
      if (encoding.length() == 0)
      {
        // knownEncoding caches a tri-state: -1 not yet checked, 0 unknown, 1 known. Later calls
        // reuse it, which is why the method is synchronized, and an empty encoding is cached as
        // unknown at once.
        knownEncoding = 0;
        return false;
      }
      // ok, maybe we can get it back
      for (int i=0; i<KNOWN_ENCODINGS.length; i++)
      {
        // The comparison is case-sensitive. It matches declared values because determineEncoding
        // upper-cases them, so "utf-16" becomes "UTF-16", while "WINDOWS-1252" finds no entry and
        // caches 0.
        if (encoding.equals(KNOWN_ENCODINGS[i]))
        {
          knownEncoding = 1;
          break;
        }
      }
      if (knownEncoding == -1)
      {
        knownEncoding = 0;
      }
    }
    if (knownEncoding == 1)
    {
      return true;
    }
    else
    {
      return false; 
    }
  }
  
  /**
   * This method checks, if the XML processing instruction exists and under the condition, that the encoding 
   * is not already determined by the BOM, it evaluates the encoding-string to have the input-string object
   * in the right way.<br>
   * She also fills the afterPI-field that enables us to cut the document-dec after it's usage to create the input-Stream IS for the parser.
   * 
   * @param data the XML data as a string.
   */
  private void determineEncoding(String data)
  {
    // Shorter input cannot hold "<?"; this return happens before the try, so the finally block
    // does not run.
    if (data.length() < 2)
    {
      return;
    }
    
    // Stays empty unless an encoding attribute is parsed, so on every other exit the finally block
    // only assigns an empty string to an empty field.
    String tmpEnc = "";
    
    int endPI;
    try 
    {
      // should really the first two characters contain the XML PI
      if (!data.substring(0,2).equals("<?"))
      {
        // The declaration must start at index 0; leading whitespace or any other character before
        // "<?" means it is not recognised.
        return;
      }
      
      // read the processing instruction just as a whole
      endPI = data.indexOf("?>");
      if (endPI == -1)
      {
        return;
      }
      
      // For <?xml version="1.0" encoding="utf-8"?>, endPI is 36, piTxt is the text between "<?"
      // and "?>", and splitting at whitespace yields the tokens xml, version="1.0" and
      // encoding="utf-8".
      String piTxt = data.substring(2,endPI);
      StringTokenizer keyVal = new StringTokenizer(piTxt);
      
      // this is a very weak check of the PI-String
      int loopCnt = 0;
      while (keyVal.hasMoreTokens())
      {
        String tmp = keyVal.nextToken();
        loopCnt++;
        if (loopCnt == 1)   // here it comes the "xml"
        {
          if (!tmp.equals("xml"))
          {
            return;
          }
          
          // Set as soon as the first token is xml, even if no encoding attribute follows.
          hasXMLDecl = true;
        }
        else if (loopCnt == 2) // here it comes the "version=..."
        {
          // we check nothing here
        }
        else if (loopCnt == 3) // here it comes the "encoding=..."
        {
          // Attributes are taken by position, so the encoding must be the third token. Eleven
          // characters is the minimum: the nine of encoding= plus two quote characters. Spaces
          // around '=' split the token and make this check fail.
          if (tmp.length() < 11)
          {
            return;
          }
          String key = tmp.substring(0,9);
          if (!key.equals("encoding="))
          {
            return;
          }
          
          // Skips the nine key characters and the opening quote, and drops the last character
          // whichever quote it is. encoding="utf-8" (16 characters) gives substring(10,15) =
          // utf-8, which is upper-cased to UTF-8.
          tmpEnc = tmp.substring(10, tmp.length()-1);
          // everything from now just works on ASCII
          tmpEnc = tmpEnc.toUpperCase(Locale.ENGLISH);
          // With endPI 36 this yields 38, the first character after "?>".
          afterPI = endPI+2;
          
          // no further evaluation at the moment
          return;
        }
      }
    }
    finally
    {
      // don't evaluate, if we know the encoding already (BOM)
      if (encoding.length() == 0)
      {
        // The finally block runs on every exit from the try, including the early returns, and
        // fills encoding only when no BOM has set it. A BOM therefore wins over a different
        // declared encoding, but hasXMLDecl and afterPI are still set.
        encoding = tmpEnc;
      }
    }
  }

  /**
   * After using of the constructor, this method informs you about the first byte following the document declaration.
   * 
   * <p>
   * This is very helpful, because you can simply cut the document declaration from the data, if it does not 
   * fit to the encoding you want to treat in the parser.
   * 
   * @return </b>-1, if no document declaration with encoding exists.<br>
   *         else the index of the next byte following the document declaration is returned.</b>
   */
  public int getPayloadStartPosition()
  {
    return afterPI;
  }
  
  /**
   * After using of the constructor, this method informs you about the number of bytes used as BOM on the first place of the input-stream, 
   * if any exists. In case of 0, no BOM was found.
   * Using it is helpful, because you can simply cut the bytes from the data-buffer, if it does not 
   * fit to the encoding you want to treat in the parser.
   * 
   * @return </b>4, if a BOM for UTF-32 existed.<br> 
   *         </b>3, if a BOM for UTF-8 existed.<br>
   *         </b>2, if a BOM for UTF-16 existed.<br>
   *         </b>0, if no BOM existed.</b>
   */
  public int getBOMBytesLength()
  {
    return BOMlength;
  }
  
  /**
   * This main-method is for testing only.
   * 
   */
  public static void main_(String[] args)
  {
    // main_ does not have the signature the JVM starts, so it runs only when called explicitly.
    if (args.length == 0)
    {
      System.out.println("Usage: EncodingDeterminator <xmlFile>");
      return;
    }
    
    System.out.println("EncodingDeterminator reads file "+args[0]);
    
    // readFile returns null on any read failure, which the check below reports.
    byte[] inFile = FileHelper.readFile(args[0]);
    if (inFile == null)
    {
      System.out.println("File "+args[0]+" cannot be read!");
      return;
    }
    
    EncodingDeterminator enc = new EncodingDeterminator(inFile);
    System.out.println(enc.getEncoding());
  }

} //EncodingDeterminator
