/*
 * Splits a CRLF-delimited multipart body held in a byte array into parts, one per call.
 * getInstance reads the top-level header, or takes the boundary from the first line when the
 * payload opens directly with a "--" line, and rejects types other than multipart/form-data and
 * multipart/mixed. Each readNextPart then parses a part's header lines from the shared cursor and
 * lets MimePartFactory pick a parameter, file or nested multipart/mixed part. That part copies its
 * bytes up to the next boundary and returns the advanced cursor. The header-line parsers write
 * into MimeHeader through the small receiver interfaces.
 */
package com.sap.b1i.utilities;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.file.Path;
import java.nio.file.Paths;

public class MimeData
{
  /**
   * The caller's array is stored as passed, not copied; parts copy their own slices of it.
   */
  private byte[] payload;
  /**
   * Byte index where the next line read starts; moved by getNextLine and by readPart to the start
   * of the next boundary line.
   */
  private int currentPayloadOffset;
  /**
   * CRLF is the only line terminator recognised, both when splitting header lines and when
   * measuring part content.
   */
  private static final byte[] LINE_END = { 13, 10 };
  private static final String MY_CONTENT_TYPE_1 = "multipart/form-data";
  private static final String MY_CONTENT_TYPE_2 = "multipart/mixed";
  private static final String BOUNDARY_PREFIX_IN_MIMEPARTS = "--";
  private String encoding;
  /**
   * Top-level header, read once in initVars; its boundary is used for every part, and while it is
   * still null readMimeHeader may fall back to defaults.
   */
  private MimeHeader myHeader;
  
  private MimeData() {}
  
  /**
   * Parses the top-level header at once, so a payload without a readable header fails here with
   * NoMimeHeaderFoundException rather than on the first readNextPart.
   */
  public static MimeData getInstance(byte[] payload, String encoding)
    throws MimeData.NoMimeHeaderFoundException, UnsupportedEncodingException, UnsupportedContentTypeException
  {
    MimeData ret = new MimeData();
    ret.initVars(payload, encoding);
    if (ret.isContentTypeNotSupported()) {
      throw new UnsupportedContentTypeException();
    }
    return ret;
  }
  
  /**
   * Returns null when no further valid header can be read; after a closing boundary line this
   * happens because no CRLF follows or because the header block is empty. A missing boundary
   * inside a part still ends in BoundaryNotFoundException, which is not caught here.
   */
  public MimePart readNextPart()
  {
    MimeHeader header = null;
    try
    {
      header = readMimeHeader();
      return readPart(header);
    }
    catch (NoMimeHeaderFoundException|UnsupportedEncodingException e) {}
    return null;
  }
  
  private MimePart readPart(MimeHeader header)
    throws MimeData.BoundaryNotFoundException, UnsupportedOperationException, UnsupportedEncodingException
  {
    MimePart part = MimePartFactory.getInstance(header);
    // The part is given the outer boundary from myHeader, and the returned cursor points at the
    // start of the next boundary line, which the next readMimeHeader reads as an unrecognised
    // header line and ignores.
    this.currentPayloadOffset = part.readContentAndGetNewPayloadCursor(this.payload, this.currentPayloadOffset, getBoundary());
    return part;
  }
  
  public String getBoundary()
  {
    return this.myHeader.boundary;
  }
  
  private boolean isContentTypeNotSupported()
  {
    // Compares the whole lower-cased type, so parameters must already be stripped, which
    // extractContentType does by cutting at the first ',' or ';'.
    return (!this.myHeader.contentType.toLowerCase().equals(MY_CONTENT_TYPE_1)) && (!this.myHeader.contentType.toLowerCase().equals(MY_CONTENT_TYPE_2));
  }
  
  private MimeHeader readMimeHeader()
    throws MimeData.NoMimeHeaderFoundException, UnsupportedEncodingException
  {
    MimeHeader newHeader = new MimeHeader(this.encoding);
    try
    {
      // The default path is possible only while reading the top-level header (myHeader still
      // null). For example a payload starting "--abc\r\n" yields boundary "abc" and type
      // multipart/form-data with the cursor left at 0, so the first part read begins on that
      // boundary line.
      if ((this.myHeader == null) && (payloadStartsWithPartInsteadOfMultipartMimeHeader())) {
        initHeaderWithDefaults(newHeader);
      } else {
        parseHeaderLines(newHeader);
      }
    }
    catch (NoLineFoundException e)
    {
      throw new NoMimeHeaderFoundException(e);
    }
    return newHeader;
  }
  
  private void parseHeaderLines(MimeHeader newHeader)
    throws UnsupportedEncodingException, MimeData.NoLineFoundException, MimeData.NoMimeHeaderFoundException
  {
    String s;
    // Reads up to the blank line that ends a header block; every line is offered to all three
    // parsers and ignored unless its prefix matches. Running out of CRLFs throws
    // NoLineFoundException, which readMimeHeader wraps in NoMimeHeaderFoundException.
    while (!(s = getNextLine()).equals("")) {
      parseSingleLineOfHeaderContent(s, newHeader);
    }
    // A block with neither a content-disposition name nor a content type, such as an immediately
    // blank line, is rejected.
    if (!newHeader.isValidMimePartHeader()) {
      throw new NoMimeHeaderFoundException();
    }
  }
  
  private void initHeaderWithDefaults(MimeHeader newHeader)
    throws MimeData.NoMimeHeaderFoundException
  {
    try
    {
      setHeaderDefaults(newHeader);
    }
    catch (NoLineFoundException|UnsupportedEncodingException e)
    {
      throw new NoMimeHeaderFoundException(e);
    }
  }
  
  private void parseSingleLineOfHeaderContent(String headerLine, MimeHeader newHeader)
  {
    // The three field prefixes differ, so each line sets values through at most one parser; a
    // later line with the same prefix overwrites the earlier values, with "" for attributes it
    // lacks.
    ContentTypeParser.parse(headerLine, newHeader);
    ContentDispositionParser.parse(headerLine, newHeader);
    ContentTransferEncodingParser.parse(headerLine, newHeader);
  }
  
  private boolean payloadStartsWithPartInsteadOfMultipartMimeHeader()
    throws UnsupportedEncodingException, NoLineFoundException
  {
    // The offset test short-circuits, so the first line is only peeked at while the cursor is
    // still at the start.
    return (isCurrentPayloadOffsetAtBeginningOfPayload()) && (payloadLacksHeaderAndStartsWithBoundaryLine());
  }
  
  private boolean isCurrentPayloadOffsetAtBeginningOfPayload()
  {
    return this.currentPayloadOffset == 0;
  }
  
  private void setHeaderDefaults(MimeHeader newHeader)
    throws MimeData.NoLineFoundException, UnsupportedEncodingException
  {
    newHeader.boundary = getBoundaryFromFirstLineOfPayload();
    newHeader.messageEncoding = this.encoding;
    newHeader.contentType = MY_CONTENT_TYPE_1;
  }
  
  private String getBoundaryFromFirstLineOfPayload()
    throws MimeData.NoLineFoundException, UnsupportedEncodingException
  {
    String s = readFirstLine();
    // payloadLacksHeaderAndStartsWithBoundaryLine has already required at least one character
    // after "--", so the prefix is always removed here: "--abc" becomes "abc".
    if (s.length() > BOUNDARY_PREFIX_IN_MIMEPARTS.length()) {
      s = s.substring(BOUNDARY_PREFIX_IN_MIMEPARTS.length());
    }
    return s;
  }
  
  private boolean payloadLacksHeaderAndStartsWithBoundaryLine()
    throws MimeData.NoLineFoundException, UnsupportedEncodingException
  {
    // matches() applies the pattern to the whole line, so it needs "--" followed by at least one
    // character.
    return readFirstLine().matches("^--.+");
  }
  
  private String readFirstLine()
    throws MimeData.NoLineFoundException, UnsupportedEncodingException
  {
    // Saves and restores the cursor so peeking at the first line leaves the read position
    // unchanged.
    int oldPayloadOffset = this.currentPayloadOffset;
    setCurrentPayloadOffset(0);
    
    String firstLine = getNextLine();
    setCurrentPayloadOffset(oldPayloadOffset);
    return firstLine;
  }
  
  /**
   * Decodes the bytes from the cursor up to the next CRLF with the message encoding and moves the
   * cursor past the CRLF. Example: payload "ab\r\ncd" from 0 gives "ab" and cursor 4; a second
   * call finds no CRLF and throws, so a last line without CRLF is never returned.
   */
  private String getNextLine()
    throws MimeData.NoLineFoundException, UnsupportedEncodingException
  {
    int idx = getNextLineEndIndex();
    if (idx == -1) {
      throw new NoLineFoundException();
    }
    byte[] bytes = new byte[idx - this.currentPayloadOffset];
    System.arraycopy(this.payload, this.currentPayloadOffset, bytes, 0, idx - this.currentPayloadOffset);
    
    String ret = new String(bytes, this.encoding);
    setCurrentPayloadOffset(idx + LINE_END.length);
    return ret;
  }
  
  /**
   * maxIdx keeps idx + 1 inside the array; idx starts one below the cursor because the loop
   * condition increments before each test, so the first byte tested is the one at the cursor.
   * Returns the index of the CR, or -1 when fewer than two bytes remain or no CRLF follows.
   */
  private int getNextLineEndIndex()
  {
    int maxIdx = this.payload.length - LINE_END.length;
    int idx = this.currentPayloadOffset;
    idx--;
    while (idx++ < maxIdx) {
      if ((this.payload[idx] == LINE_END[0]) && (this.payload[(idx + 1)] == LINE_END[1])) {
        return idx;
      }
    }
    return -1;
  }
  
  private void setCurrentPayloadOffset(int idx)
  {
    this.currentPayloadOffset = idx;
  }
  
  /**
   * Must run before any part is read: readMimeHeader relies on myHeader being null to allow the
   * default path, and every later part uses the boundary stored here.
   */
  private void initVars(byte[] payload, String encoding)
    throws MimeData.NoMimeHeaderFoundException, UnsupportedEncodingException
  {
    this.payload = payload;
    this.encoding = encoding;
    setCurrentPayloadOffset(0);
    this.myHeader = readMimeHeader();
  }
  
  public static class UnsupportedContentTypeException
    extends RuntimeException
  {}
  
  public static class BoundaryNotFoundException
    extends RuntimeException
  {}
  
  public static class NoLineFoundException
    extends RuntimeException
  {}
  
  /**
   * Wraps the underlying NoLineFoundException or UnsupportedEncodingException as its cause; the
   * private constructor is used when header lines were read but did not form a valid header.
   */
  public static class NoMimeHeaderFoundException
    extends RuntimeException
  {
    private NoMimeHeaderFoundException() {}
    
    public NoMimeHeaderFoundException(Exception e)
    {
      initCause(e);
    }
  }
  
  /**
   * A part is filled exactly once through readContentAndGetNewPayloadCursor; contentLength -1
   * marks it as not yet filled, and getContentLenght returns -1 until then. myPayload holds a copy
   * of the content bytes, while messagePayload still refers to the whole message.
   */
  public abstract static class MimePart
  {
    protected MimeData.MimeHeader myHeader;
    protected byte[] messagePayload;
    protected byte[] myPayload;
    /**
     * Start of this part's content in messagePayload, fixed by init.
     */
    protected int currentMessagePayloadCursor;
    protected String startBoundarySignature;
    private int contentLength;
    
    private MimePart(MimeData.MimeHeader header)
    {
      this.myHeader = header;
      this.contentLength = -1;
    }
    
    protected int readContentAndGetNewPayloadCursor(byte[] payload, int currentPayloadCursor, String boundary)
      throws MimeData.BoundaryNotFoundException, UnsupportedEncodingException
    {
      // A second call throws IllegalStateException, because a successful read leaves contentLength
      // at 0 or more.
      if (notJetInitialized())
      {
        init(payload, currentPayloadCursor, boundary);
        if ((this.contentLength = calculateAndReturnContentLengh()) > -1)
        {
          copyPayloadDataIntoOwnMem(this.contentLength);
          // Skips the content and the CRLF before the boundary, so the returned cursor is the
          // first byte of the boundary line: cursor 10 with 3 content bytes returns 15.
          currentPayloadCursor += this.contentLength + MimeData.LINE_END.length;
          return currentPayloadCursor;
        }
        throw new MimeData.BoundaryNotFoundException();
      }
      throw new IllegalStateException("readContentAndGetNewPayloadCursor can only be called once!");
    }
    
    private boolean notJetInitialized()
    {
      return this.contentLength == -1;
    }
    
    protected void init(byte[] payload, int currentPayloadCursor, String boundary)
    {
      // The searched signature is "--" plus the outer boundary, which also overwrites the boundary
      // in this part's header.
      this.startBoundarySignature = (BOUNDARY_PREFIX_IN_MIMEPARTS + boundary);
      this.myHeader.boundary = boundary;
      this.messagePayload = payload;
      this.currentMessagePayloadCursor = currentPayloadCursor;
    }
    
    public String getName()
    {
      return this.myHeader.contentDispositionName;
    }
    
    public boolean isFilePart()
    {
      return this instanceof MimeData.MimePartFile;
    }
    
    public boolean isMultipartMixedPart()
    {
      return this instanceof MimeData.MimePartMultipartMixed;
    }
    
    public int getContentLenght()
    {
      return this.contentLength;
    }
    
    // Length of the content up to the CRLF preceding the next boundary line, or -1 if none is found.
    private int calculateAndReturnContentLengh()
      throws UnsupportedEncodingException
    {
      byte[] theBoundary = this.startBoundarySignature.getBytes(this.myHeader.messageEncoding);
      
      int boundaryIdx = 0;
      int boundaryIdxMax = theBoundary.length - 1;
      
      int payloadPosition = this.currentMessagePayloadCursor;
      int payloadPositionMax = this.messagePayload.length - 1;
      for (; payloadPosition < payloadPositionMax; payloadPosition++) {
        if (theBoundary[boundaryIdx] == this.messagePayload[payloadPosition])
        {
          if (boundaryIdx == boundaryIdxMax) {
            // payloadPosition sits on the last boundary byte; subtracting the start, the boundary
            // length and one more for the CRLF gives the content length. Example: cursor 10,
            // content "abc" at 10–12, CRLF at 13–14, "--X" at 15–17 gives 17 − (10 + 3 + 1) = 3.
            return payloadPosition - (this.currentMessagePayloadCursor + theBoundary.length + 1);
          }
          boundaryIdx++;
        }
        else
        {
          boundaryIdx = 0;
        }
      }
      return -1;
    }
    
    private void copyPayloadDataIntoOwnMem(int contentLengh)
    {
      // Copies exactly contentLength bytes from the content start into the part's own array.
      this.myPayload = new byte[contentLengh];
      System.arraycopy(this.messagePayload, this.currentMessagePayloadCursor, this.myPayload, 0, contentLengh);
    }
  }
  
  public static class MimePartParameter
    extends MimeData.MimePart
  {
    private MimePartParameter(MimeData.MimeHeader header)
    {
      super(header);
    }
    
    public String getValue()
    {
      // Decodes the copied content with the message encoding; Charset.forName throws for an
      // unknown encoding name.
      return new String(this.myPayload, Charset.forName(this.myHeader.messageEncoding));
    }
  }
  
  public static class MimePartFile
    extends MimeData.MimePart
  {
    private MimePartFile(MimeData.MimeHeader header)
    {
      super(header);
    }
    
    /**
     * Last path element of the filename attribute; getFullName returns that attribute unchanged.
     */
    public String getFileName()
    {
      return this.myHeader.contentDispositionFileName;
    }
    
    public String getFullName()
    {
      return this.myHeader.contentDispositionFullName;
    }
    
    public String getContentType()
    {
      return this.myHeader.contentType;
    }
    
    public byte[] getContent()
    {
      return this.myPayload;
    }
    
    /**
     * Empty string when the part had no Content-Transfer-Encoding line; getContent returns the
     * stored bytes without decoding them.
     */
    public Object getContentTransferEncoding()
    {
      return this.myHeader.contentTransferEncoding;
    }
  }
  
  public static class MimePartMultipartMixed
    extends MimeData.MimePartFile
  {
    /**
     * Boundary from this part's own content-type line, kept by init for recreateHeader.
     */
    private String myBoundary;
    
    public MimePartMultipartMixed(MimeData.MimeHeader header)
    {
      super(header);
    }
    
    // Keeps the nested boundary before the outer one overwrites it in the header.
    protected void init(byte[] payload, int currentPayloadCursor, String boundary)
    {
      this.myBoundary = this.myHeader.boundary;
      super.init(payload, currentPayloadCursor, boundary);
    }
    
    /**
     * Prepends a rebuilt header to the raw nested body. Its content-type line uses ", boundary=",
     * which extractContentType splits on and the " boundary=" pattern finds, so getInstance can
     * parse the result's header as a top-level one.
     */
    public byte[] getContent()
    {
      byte[] header = recreateHeader().getBytes(Charset.forName(this.myHeader.messageEncoding));
      byte[] content = new byte[header.length + this.myPayload.length];
      System.arraycopy(header, 0, content, 0, header.length);
      System.arraycopy(this.myPayload, 0, content, header.length, this.myPayload.length);
      return content;
    }
    
    private String recreateHeader()
    {
      // Lower-case field names suffice because the parsers compare the prefixes
      // case-insensitively.
      return "content-disposition: " + this.myHeader.contentDisposition + "; name=\"" + this.myHeader.contentDispositionName + "\"\r\n" + "content-type: " + this.myHeader.contentType + ", boundary=" + this.myBoundary + "\r\n\r\n";
    }
    
    public int getContentLenght()
    {
      // Adds the rebuilt header's byte length, so the value equals getContent().length.
      return super.getContentLenght() + recreateHeader().getBytes(Charset.forName(this.myHeader.messageEncoding)).length;
    }
    
    /**
     * Overrides the inherited instanceof test, which would be true because this class extends
     * MimePartFile.
     */
    public boolean isFilePart()
    {
      return false;
    }
  }
  
  private static class MimePartFactory
  {
    /**
     * The empty content type is replaced with text/plain before the checks. A non-empty filename
     * wins over the content type, so a multipart/mixed part carrying a filename becomes a plain
     * MimePartFile; parts with neither become MimePartParameter.
     */
    public static MimeData.MimePart getInstance(MimeData.MimeHeader header)
      throws UnsupportedOperationException
    {
      MimeData.MimePart ret = null;
      setDefaultContnetTypeIfNotPresent(header);
      if (doesHeaderDiscribeAFile(header)) {
        ret = new MimeData.MimePartFile(header);
      } else if (doesHeaderDiscribeAMultiPartMixed(header)) {
        ret = new MimeData.MimePartMultipartMixed(header);
      } else {
        ret = new MimeData.MimePartParameter(header);
      }
      return ret;
    }
    
    private static boolean doesHeaderDiscribeAMultiPartMixed(MimeData.MimeHeader header)
    {
      return header.contentType.equalsIgnoreCase(MY_CONTENT_TYPE_2);
    }
    
    private static boolean doesHeaderDiscribeAFile(MimeData.MimeHeader header)
    {
      return !header.contentDispositionFileName.isEmpty();
    }
    
    private static void setDefaultContnetTypeIfNotPresent(MimeData.MimeHeader header)
    {
      if (header.contentType.isEmpty()) {
        header.contentType = "text/plain";
      }
    }
  }
  
  /**
   * All fields start as "", so the isEmpty and length checks in the factory and in
   * isValidMimePartHeader work for headers that lacked a line.
   */
  private static class MimeHeader
    implements MimeData.ContentTypeParsingReceiver, MimeData.ContentDispositionParsingReceiver, MimeData.ContentTransferEncodingReceiver
  {
    private String messageEncoding = "";
    private String boundary = "";
    private String contentType = "";
    private String contentDisposition = "";
    private String contentDispositionName = "";
    private String contentDispositionFileName = "";
    private String contentDispositionFullName = "";
    private String contentTransferEncoding = "";
    
    private MimeHeader(String encoding)
    {
      setMessageEncoding(encoding);
    }
    
    private void setMessageEncoding(String encoding)
    {
      this.messageEncoding = encoding;
    }
    
    public void setContentType(String contentType)
    {
      this.contentType = contentType;
    }
    
    public void setBoundary(String boundary)
    {
      this.boundary = boundary;
    }
    
    public void setContentDispositionValue(String value)
    {
      this.contentDisposition = value;
    }
    
    public void setContentDispositionName(String value)
    {
      this.contentDispositionName = value;
    }
    
    public void setContentDispositionFileName(String value)
    {
      this.contentDispositionFileName = value;
    }
    
    public void setContentTransferEncodingValue(String value)
    {
      this.contentTransferEncoding = value;
    }
    
    public void setContentDispositionFullName(String value)
    {
      this.contentDispositionFullName = value;
    }
    
    private boolean isValidMimePartHeader()
    {
      // Accepts a block that named a form field or set a content type; a block of only
      // unrecognised lines fails.
      return (this.contentDispositionName.length() > 0) || (this.contentType.length() > 0);
    }
  }
  
  /**
   * Its static parse and extractValue hide, not override, the same-named methods of the classes it
   * extends; parseSingleLineOfHeaderContent calls each parser by its own class name.
   */
  private static class ContentTransferEncodingParser
    extends MimeData.ContentDispositionParser
  {
    private static final String HEADER_FIELD_NAME = "Content-Transfer-Encoding";
    
    private ContentTransferEncodingParser()
    {
      super();
    }
    
    public static void parse(String line2Parse, MimeData.AbstractParsingReceiver receiver)
    {
      if (line2Parse.toLowerCase().startsWith(HEADER_FIELD_NAME.toLowerCase())) {
        ((MimeData.ContentTransferEncodingReceiver)receiver).setContentTransferEncodingValue(extractValue(line2Parse));
      }
    }
    
    public static String extractValue(String line2Parse)
    {
      // Skips the field name and the two characters after it, expected to be ": ", and drops
      // anything from the first ';'; for example "Content-Transfer-Encoding: base64" gives
      // "base64".
      String ret = line2Parse.substring(HEADER_FIELD_NAME.length() + 2);
      int idx;
      if ((idx = ret.indexOf(";")) > -1) {
        ret = ret.substring(0, idx);
      }
      return ret.trim();
    }
  }
  
  private static class ContentDispositionParser
    extends MimeData.ContentTypeParser
  {
    private static final String HEADER_FIELD_NAME = "content-disposition";
    /**
     * The leading space keeps " name=" from matching inside " filename=", where "name=" follows an
     * 'e'.
     */
    private static final String NAME_PATTERN = " name=";
    private static final String FILE_NAME_PATTERN = " filename=";
    
    private ContentDispositionParser()
    {
      super();
    }
    
    public static void parse(String line2Parse, MimeData.AbstractParsingReceiver receiver)
    {
      MimeData.ContentDispositionParsingReceiver r = (MimeData.ContentDispositionParsingReceiver)receiver;
      if (line2Parse.toLowerCase().startsWith(HEADER_FIELD_NAME))
      {
        r.setContentDispositionValue(extractValue(line2Parse));
        r.setContentDispositionName(extractAttribute(NAME_PATTERN, line2Parse));
        // The filename attribute feeds both the short name, reduced to its last path element, and
        // the full name, kept unchanged.
        r.setContentDispositionFileName(getFileName(extractAttribute(FILE_NAME_PATTERN, line2Parse)));
        r.setContentDispositionFullName(getFullName(extractAttribute(FILE_NAME_PATTERN, line2Parse)));
      }
    }
    
    private static String getFileName(String rawData)
    {
      // Splits by the default file system's rules, so which separators count depends on the
      // platform; for example "docs/a.txt" gives "a.txt" where '/' is a separator.
      Path p = Paths.get(rawData, new String[0]);
      return p.getFileName().toString();
    }
    
    private static String getFullName(String rawData)
    {
      return rawData;
    }
    
    public static String extractValue(String line2Parse)
    {
      // For example "Content-Disposition: form-data; name=\"f\"" gives "form-data": the name and
      // two characters are skipped and the rest is cut at ';'.
      String ret = line2Parse.substring(HEADER_FIELD_NAME.length() + 2);
      int idx;
      if ((idx = ret.indexOf(";")) > -1) {
        ret = ret.substring(0, idx);
      }
      return ret.trim();
    }
  }
  
  private static class ContentTypeParser
  {
    private static String HEADER_FIELD_NAME = "content-type";
    private static String BOUNDARY_PATTERN = " boundary=";
    
    public static void parse(String line2Parse, MimeData.AbstractParsingReceiver receiver)
    {
      MimeData.ContentTypeParsingReceiver r = (MimeData.ContentTypeParsingReceiver)receiver;
      // The field name matches case-insensitively, but the boundary pattern is searched
      // case-sensitively in the original line.
      if (line2Parse.toLowerCase().startsWith(HEADER_FIELD_NAME))
      {
        r.setContentType(extractContentType(line2Parse));
        r.setBoundary(extractAttribute(BOUNDARY_PATTERN, line2Parse));
      }
    }
    
    private static String extractContentType(String line2Parse)
    {
      // For example "Content-Type: multipart/form-data; boundary=abc" gives "multipart/form-data";
      // a remainder of only separators, such as ";", splits into an empty array and yields "".
      String ret = line2Parse.substring(HEADER_FIELD_NAME.length() + 2);
      String[] sa = ret.split("[,;]");
      if (sa.length > 0) {
        return sa[0].trim();
      }
      return "";
    }
    
    protected static String extractAttribute(String attributePattern, String line2Parse)
    {
      String ret = "";
      
      int idx;
      // Takes everything after the first occurrence of the pattern and lets
      // terminateAttributeValue cut it, or returns "" when the pattern is absent; for example "
      // boundary=\"a;b\"; x" gives a;b.
      if ((idx = line2Parse.indexOf(attributePattern)) > -1)
      {
        ret = line2Parse.substring(idx + attributePattern.length(), line2Parse.length());
        ret = terminateAttributeValue(ret);
      }
      return ret;
    }
    
    // Reads up to the first ';' outside of quotes, dropping the quote characters.
    private static String terminateAttributeValue(String rawData)
    {
      boolean inQuoting = false;
      boolean terminatedProperly = false;
      int currentCharIndex = -1;
      String ret = "";
      // After an unmatched quote every later ';' counts as part of the value, so the value runs to
      // the end of the line.
      while ((++currentCharIndex < rawData.length()) && (!terminatedProperly)) {
        if (rawData.charAt(currentCharIndex) == '"') {
          inQuoting = !inQuoting;
        } else if ((inQuoting) || (rawData.charAt(currentCharIndex) != ';')) {
          ret = ret + rawData.charAt(currentCharIndex);
        } else {
          terminatedProperly = true;
        }
      }
      return ret;
    }
  }
  
  private static abstract interface ContentTransferEncodingReceiver
    extends MimeData.AbstractParsingReceiver
  {
    public abstract void setContentTransferEncodingValue(String value);
  }
  
  private static abstract interface ContentDispositionParsingReceiver
    extends MimeData.AbstractParsingReceiver
  {
    public abstract void setContentDispositionValue(String value);
    
    public abstract void setContentDispositionName(String value);
    
    public abstract void setContentDispositionFileName(String value);
    
    public abstract void setContentDispositionFullName(String value);
  }
  
  private static abstract interface ContentTypeParsingReceiver
    extends MimeData.AbstractParsingReceiver
  {
    public abstract void setContentType(String contentType);
    
    public abstract void setBoundary(String boundary);
  }
  
  /**
   * Marker type that gives every parser's parse the same parameter type; each parse casts it to
   * the narrower receiver interface it needs.
   */
  private static abstract interface AbstractParsingReceiver {}
}
