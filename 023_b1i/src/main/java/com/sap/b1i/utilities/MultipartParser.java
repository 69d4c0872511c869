package com.sap.b1i.utilities;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

// -----------------------------------------------------------------------------
/** A class for parsing multipart MIME messages.

    <p>This class does not rely on the servlet-API (in particular on the
       HttpServletReqest) and thus can be used independently. It also
       allows:
       <ul>
       <li>to specify the character encoding (this is important when
           multi part MIME messages contain parameters with non-ascii 
           values which are encoded according to some existing
           internationalization RFC)
       <li>to recursively parse nested multi part encoded sections
           (if called appropriately)
       </ul>

    <p>The parser does not check if all "internal" encoding rules are
       satisfied. It is assumed, that the passed MIME messages were 
       generated with a friendly application like the SAP XI engine,
       which produces valid multi part MIME-messages. However, to be
       able to parse such messages, the (concrete) structure of messages
       which are passed to the parser is assumed to look as follows:
       <ul>
       <li>the separator string ("boundary") is at the beginning of
           a line
       <li>this seperator string is followed by a CR LF sequence
       <li>if the section which follows represents a Parameter, it consists of
           <bl>
           <li>a header which (at least) includes "Content-disposition:"
           <li>a separating empty line, followed by
           <li>a value, which can be an arbitrary sequence of one or more
               lines (Note: in a field value, the sequence CRLF before a
               boundary is not part of the value)
           </bl>
       <li>if the section which follows represents a file, it consists of
           (compared to the paramter case)
           <bl>
           <li>an additional empty line and an additional field
               "Content-type" header part of the header
           </bl>
       <li>the multi part MIME message ends with two "-" after an
           arbitrary string ("-" characters are only allowed at the former
           endring sequence)
       </ul>
*/
public class MultipartParser {

//-----------------------------------------------------------------------------
 
/** Inner class representing the parts of the message which are seperated 
    by the boundary string.

*/
public abstract class Part {

  protected String   name;//of a part

  private Part (String pname) {
    name = pname;
  } // of contructor Part
  
  public String getName() {
    return name;
  } // getName


  public abstract boolean isFilePart();
}


//---------------------------------------------------------------------------
private class SettableByteArrayOutputStream extends ByteArrayOutputStream {
  
  private void setCount(int count) {
    this.count = count;
  }

} // end of innerclass SettableByteArrayOutputStream
//---------------------------------------------------------------------------
public class FilePart extends Part {

  private String fileName;
  private String fullName;
  private String contentType;
  private ByteArrayOutputStream content = null;

  public FilePart(String pname, String pConType, String pfileName, String pfullName) throws Exception {
    super(pname);
    fileName    = pfileName;
    fullName    = pfullName;
    contentType = pConType;
    content = readFileContent();
  }

  public boolean isFilePart() {
    return true;
  }

  public ByteArrayOutputStream getContent() {
      return content;
  }

  public String getFileName(){
      return fileName;
  }
  
  public String getFullName(){
      return fullName;
  }

  public String getContentType(){
      return contentType;
  }

  /* Reads the prv. extracted file part from the message and 
     returns it as byte array
  */
  private ByteArrayOutputStream readFileContent() throws IOException, UnsupportedEncodingException {

    int result;
    SettableByteArrayOutputStream out = new SettableByteArrayOutputStream();

      while ( (result = in.readLine(buf, 0, buf.length)) != -1) {
  
        String line = new String(buf, 0, result);

        if (result <= 0){
            break;
        }
        
        if (line.startsWith(boundary)) {
            return adjustCRLF(out); // terminate reading, since next structure start
        }
        out.write(buf, 0, result);// simply copy all lines that follow the header
      }// end while

      return out;// end of input reached without a closing boundary
    } // of method readFileContent

    private ByteArrayOutputStream adjustCRLF(SettableByteArrayOutputStream out) {
      int size = out.size();

      /* extract the "real" content size as on the direct ByteArrayOutputStream 
       * the byte count also includes the CR LF, which belong to the boundary.
       */
      if (size >= 2) {
        size -=2; 
        /* this method uses a new class (SettableByteArrayOutputStream) which
         * also allows to set the size here
         */ 
        out.setCount(size);
      }
      return out;
    } // of method adjustCRLF

} // of innerclass FilePart

//---------------------------------------------------------------------------
public class ParamPart extends Part {

  private String value;

  public ParamPart(String pname) throws Exception {
    super(pname);
    value = readParameter();
  }

  public boolean isFilePart() {
    return false;
  }

  public String getValue(){
      return value;
  }

  private String readParameter() throws IOException, UnsupportedEncodingException {

    String line;
    int    result;
    boolean first = true;
    StringBuffer para = new StringBuffer("");

    
    // Read the value line by line up to the next boundary
    while ((result = in.readLine(buf, 0, buf.length)) != -1) {
        /* When a line which ends with a CR LF sequence is followed 
           by a boundary, that sequence does not belong to the parameter
           value!
        */
        if (result <=0){ 
            break;
        } else if (result >= 2) {
            result -=2; //truncate CR LF
        }
        line = new String(buf, 0, result, encoding);
        if (line.startsWith(boundary)) {
            break;
        }
        if (!first) {
            para.append("\r\n");
        }
        para.append(line);
        first = false;
    }

    return para.toString();

  }// of method readParameter

} // of innerclass ParamPart

//---------------------------------------------------------------------------

  private static ExeMessageProvider eMessages; 
  static {
      eMessages = new ExeMessageProvider("com.sap.b1i.utilities.UtilException");
  }

   
  private byte [] buf = new byte[8192];
  private String  boundary;
  
  private String encoding;

  private FilePart lastFilePart;
  private LikeAServletInputStream in;

  public MultipartParser(byte[] inputMsg) throws IOException {
      this(inputMsg, "ISO-8859-1");
  }
  
  public MultipartParser(byte [] inputMsg, String  pEncoding) throws IOException {

    this.encoding = pEncoding;

    String boundary = extractBoundary(inputMsg);
    if (boundary == null) {
        throw new IOException(eMessages.getMessage(25));
    }
    in = new LikeAServletInputStream(inputMsg);
    this.boundary = boundary;
    // need to prime the pump by reading the first boundary
    String line = readLine();
    if (line == null) {
        throw new IOException(eMessages.getMessage(26));
    } else if (!line.startsWith(boundary)) {
        throw new IOException(eMessages.getMessage(27));
    }
  }

  /* reads another part of the multi part MIME message and returns this part.
     In case of the end of the message or of the final boundary, null is returned
  */
  public Part readNextPart() throws Exception {

    if (lastFilePart != null) {
      lastFilePart = null;
    }
    String line = readLine();
    if (line == null) {
        return null;
    } else if (line.length() == 0) {
        return null;
    }//else name=value is next, may be file, may be parameter

    String[] dispInfo;  
    String disposition;
    String name;
    String filename;
    String fullname;

    dispInfo    = extractDispositionInfo(line);
    disposition = dispInfo[0];
    name        = dispInfo[1];
    filename    = dispInfo[2]; // null if parameter, may be empty if file
    fullname    = dispInfo[3]; // null if parameter, may be empty if file

    line = readLine();
    if (line == null) {
        return null;
    }

    String contentType = extractContentType(line);

    if (contentType != null) {
      // Eat the empty line
      line = readLine();
      if (line == null || line.length() > 0) {
          throw new IOException(eMessages.getMessage(28) + " " + line);
      }
    }
    else {
        contentType = "text/plain";
    }
    
    if (filename == null) {
      return new ParamPart(name);
    } else {
      if (filename.equals("")) {
        fullname = filename;
      } 
      lastFilePart = new FilePart(name, contentType, filename, fullname);
      return lastFilePart;
  }

}

/* returns a string representing the boundary of the first part encoded in the 
   content-type string or null if there is none.
*/
private String extractBoundary(String line) {
    String boundary;
    int index = line.lastIndexOf("boundary=");
    if (index == -1) {
      return null;
    }
    boundary = line.substring(index + 9); // 9 for "boundary="
    boundary = "--" + boundary;
    return boundary;
}

/* extracts the boundary string which marks the end of the first part of
   the multi. part MIME message
*/  
private String extractBoundary(byte [] fileContent) {
    String line = null;
    try {
        line = new String(fileContent, encoding);
    } catch (UnsupportedEncodingException uee) {
        return null;
    }
    int index = line.indexOf("\r");
    if (index == -1) {
      return null;
    }
    return line.substring(0, index);
  }

  // Content-Disposition: form-data; name="field1"; filename="e:\dir\file.pcd"
  private String[] extractDispositionInfo(String line) throws IOException {
    // Return the line's data as an array: disposition, name, filename, fullname
    String[] retval = new String[4];
  
    // Convert the line to a lowercase string.
    // Keep the original line for error messages and for variable names.
    String origline = line;
    line = origline.toLowerCase(Locale.ENGLISH);
  
    // Get the content disposition, should be "form-data"
    int start = line.indexOf("content-disposition: ");
    int end   = line.indexOf(";");
    if (start == -1 || end == -1) {
        throw new IOException(eMessages.getMessage(29) + " " + origline);
    }
    String disposition = line.substring(start+21, end);
    if (!disposition.equals("form-data")) {
        throw new IOException(eMessages.getMessage(30) + " " + disposition);
    }
  
    // Get the field name
    start = line.indexOf("name=\"", end);  // start at last semicolon
    end = line.indexOf("\"", start+7);     // skip name=\"
    if (start == -1 || end == -1) {
        throw new IOException(eMessages.getMessage(30) + " " + origline);
    }
    String name = origline.substring(start+6, end);
  
    // Get the filename, if given
    String filename = null;
    start = line.indexOf("filename=\"", end+2); // start after name
    end = line.indexOf("\"", start+10);         // skip filename=\"
    if (start != -1 && end != -1) { // note the !=
      filename = origline.substring(start+10, end);
      retval[3] = filename;
  
      // The filename may contain a full path.  Cut to just the filename.
      int slash = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
      if (slash > -1) {
        filename = filename.substring(slash + 1);  // past last slash
      }
    }  
    else {
       retval[3] = null;
    }
  
    retval[0] = disposition;
    retval[1] = name;
    retval[2] = filename;
    return retval;
  } // of method extractDispositionInfo


  private String extractContentType(String line)
    throws IOException
  {
    String contentType = null;
  
    // Convert the line to a lowercase string
    String origline = line;
    line = origline.toLowerCase(Locale.ENGLISH);
  
    // Get the content type, if any
    if (line.startsWith("content-type")) {
      int start = line.indexOf(" ");
      if (start == -1) {
          throw new IOException(eMessages.getMessage(31) + " " + origline);
      }
      contentType = line.substring(start+1);
    }  
    else if (line.length() != 0) {// no content type, so should be empty 
      throw new IOException(eMessages.getMessage(32) + " " + origline);
    } 
  
    return contentType;
  }

/* reads a line from the multi part MIME message. Lines which are longer than
   the buffer are put together from several reads, so that lines are not
   broken due to a small buffer size.
*/  
  private String readLine () throws IOException {

    StringBuffer sbuf = new StringBuffer();
    int result;
    do {
        result = in.readLine(buf, 0, buf.length);
        if (result != -1) {
            sbuf.append(new String(buf, 0, result, encoding));
        }
    } while (result == buf.length);  // loop only if the buffer was filled
    if (sbuf.length() == 0) {
        return null;//end has been reached
    }
    sbuf.setLength(sbuf.length()-2);  // cut off the trailing \r\n
    return sbuf.toString();
  }

  private class LikeAServletInputStream extends InputStream {

    private int readSoFar  = 0;
    private byte [] inp;

    private LikeAServletInputStream(byte [] inp) {
      this.inp = inp;
    } // of contructor LikeAServletInputStream

    public int readLine(byte [] b, int off, int len) throws IOException {
      int i=0; 
      byte curr;

      while (i < len) {
          if ((readSoFar + i) >= inp.length) {// at end of file
              if (i == 0) {
                  return -1;
              }
              break;
          }
          curr = inp[i+readSoFar];
          b[off+i] = curr;
          i++;
          if (curr==10) break; // line finished
      }
      readSoFar += i;
      return i;
  }

   public int read() throws IOException {
      return -1;
  } // of method read

} // end of inner class LikeAServletInputStream


public static void main_(String[] args) {

    if (args.length < 1) {
      System.out.println("Usage: MultiPartParser <inFile> [<encoding>]");
      return;
    }

    byte[] inFile = FileHelper.readFile(args[0]);

    try {
      String encoding = "ISO-8859-1";
      if (args.length >= 2) {
        encoding = args[1];
      }

      MultipartParser multi = new MultipartParser(inFile, encoding);  // with given encoding

      Part part = null;

      do {
        part = multi.readNextPart();

        if (part != null) {
          if (part.isFilePart()) {
            FilePart fp = (FilePart)part;
            System.out.println("~~" + fp.getName() + "; " + fp.getFileName() + "; " + fp.getFullName() + "~~" );
            FileHelper.writeFile("_"+fp.getFileName(), fp.getContent().toByteArray());
          } else {
            ParamPart pp = (ParamPart)part;
            System.out.println(">>" + pp.getName() + " = " + pp.getValue() + "<<");
          }
        }                  
      } while (part != null); // end while more parts

      } catch (Exception ex) {
          System.out.println(ex.toString());
      }
  } // end of method main_

} // end of class MultipartParser
