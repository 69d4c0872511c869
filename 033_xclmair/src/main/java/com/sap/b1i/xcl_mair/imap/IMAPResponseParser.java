package com.sap.b1i.xcl_mair.imap;

import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcl_mair.common.AttachmentInfo;
import com.sap.b1i.xcl_mair.common.DecodeUtils;
import com.sap.b1i.xcl_mair.common.Filter;
import com.sap.b1i.xcl_mair.common.MairAdapterException;
import com.sap.b1i.xcl_mair.common.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IMAPResponseParser {
	
	 private Vector replyLines = null;
	 private String currentTag = null;
	 private StringBuffer textBody = null;
	 private StringBuffer signature = null;
	 private List attachments = new ArrayList();
	 private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcl_mair", "MairAdapterMsgs");
	
	 public IMAPResponseParser() {
	     replyLines = new Vector();
	 }
	
	 public void setCurrentTag(String tag) {
	     currentTag = tag;
	 }
	
	 public String getCurrentTag() {
	     return currentTag;
	 }
	
	 public void addLine(String data) {
	     replyLines.addElement(data);
	 }
	
	 public void clear() {
	     replyLines.clear();
	 }
	
	 public String parse() {
	     return parse(null);
	 }
	
	 public Vector getReplySet() {
	     return replyLines;
	 }
	
	 public List getSearchSequence() {
				if (!replyLines.isEmpty()) {
	         String data = (String) replyLines.elementAt(replyLines.size() - 2);
	         if (data != null && data.length() > 0) {
	             StringTokenizer st = new StringTokenizer(data);
	             ArrayList list = new ArrayList();
	             st.nextToken(); // skip over *
	             st.nextToken(); // skip over SEARCH
	             while (st.hasMoreTokens()) {
	                 list.add(st.nextToken());
	             }
	             return list;
	         }
	     }
	     return null;
	 }

	public IMAPMailInfo getMailInfo() throws UnsupportedEncodingException{
		
		if (replyLines!= null && !replyLines.isEmpty()){
			IMAPMailInfo mi = new IMAPMailInfo();
			String line = null;
			int size = replyLines.size();
			int i = 1;  //ignore first line - "* 1 FETCH ("
			for (; i < size - 1; i ++) {
				line = (String) replyLines.elementAt(i);
				if (line == null || line.isEmpty()) break; 
				
				String rawValue = Utils.getWholeProperty(replyLines, i); 
				if (rawValue == null || rawValue.length() ==0) 
					continue;
				
				int ps = rawValue.indexOf((int) ' ');
				if (ps >= 1) {					
					String key = rawValue.substring(0, ps - 1);
					String value = rawValue.substring(ps+1);
					if(value != null){
						value = value.trim();
					}
					if ("Subject".equalsIgnoreCase(key))
						value = DecodeUtils.decodeText(value);
					mi.setValue(key, value);
				}
			}
			return mi;
		} else {
			return null;
		}
	}
	
	@SuppressWarnings("unchecked")
	public TreeMap getHeaderInfo() throws UnsupportedEncodingException{
		
		if (replyLines!= null && !replyLines.isEmpty()){
			TreeMap tm = new TreeMap();
			String rawValue;
			int size = replyLines.size();
			int i = 1;  //ignore first line - "* 1 FETCH ("
			for (; i < size - 1; i ++) {//[* 1 FETCH (BODY[HEADER.FIELDS.NOT (FROM TO )]]
				rawValue = (String) replyLines.get(i);
				 int ps = rawValue.indexOf(":");
				if (ps >= 1) {
					int next = size;
					if(i < next - 1) {
						// append folded continuation lines
						next = i + 1;
						while (((String)replyLines.get(next)).startsWith("\t")) {
							rawValue += ((String)replyLines.get(next)).trim();
							next++;
						}
						i = next - 1;
					}
					String key = rawValue.substring(0, ps);
					String value = rawValue.substring(ps+1);
					if(value != null){
						value = value.trim();
					}
					if ("Subject".equalsIgnoreCase(key))
						value = DecodeUtils.decodeText(value);
					tm.put(key, value);
				}
			}
			return tm;
		} else {
			return null;
		}
	}	
	
	@SuppressWarnings("unchecked")
	public void getAttachmentInfo(TreeMap header) throws UnsupportedEncodingException{
		
		if (replyLines!= null && !replyLines.isEmpty()){
			StringBuffer attachmentsBuf = new StringBuffer(); 
			String rawValue;
			boolean isFirst = true;
			int size = replyLines.size();
			int i = 1;  //ignore first line - "* 1 FETCH ("
			for (; i < size - 1; i ++) {//[* 1 FETCH (BODY[HEADER.FIELDS.NOT (FROM TO Content-Disposition)]]
				rawValue = (String) replyLines.get(i);
				
				if (rawValue.startsWith("Content-Disposition")){	
					int next = size;
					if(i < next - 1) {
						// append folded continuation lines
						next = i + 1;
						while (((String)replyLines.get(next)).startsWith("\t")) {
							rawValue += ((String)replyLines.get(next)).trim();
							next++;
						}
						i = next - 1;
					}
					String value = rawValue.substring("Content-Disposition".length() + 1);
					value = Utils.getFilenameFromDisposition(value);
					if(!Utils.isEmptyString(value)){
						 if(isFirst){
							 isFirst = false;
							 attachmentsBuf.append(value);
						 }else{
							 attachmentsBuf.append(";").append(value);
						 }
					} 
				}
			}			
			header.put("Attachment", DecodeUtils.decodeText(attachmentsBuf.toString()));
		}
	}
	

	public IMAPMail getIMAPMail(IMAPMailInfo mi, String attachMode) throws Exception {
		if (replyLines == null || replyLines.isEmpty()) {
			return null;
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.finer("reply lines of content from IMAP to be parsed: \r\n" + responseString());
		}

		String encoding, mContent = null;
		
		String boundary = null, tBoundary = null, charset = "us-ascii";
		String line = null, currLine = null;
		int current, next, count;

		/* If the email body (or attachment) is a multiple-part message,
		 * the content lines will start with a line which is "--'boundary'",
		 * after the line which starts with "Content-Type:".
		 * Otherwise, the email body is a single-part message.
		 */
		encoding = "7bit"; // 7-bit ASCII text as default value
		current = 0;
		count = replyLines.size() - 1; // Last line is the tagged response line
		Filter f = Utils.getAttachmentFilter(attachMode);
		do {
			line = (String) replyLines.get(++current);
		} while (!line.startsWith("Content-Type:") && current < count); // find the line which starts with "Content-Type:" or the last line
		/* If no "Content-Type:" line is found, every line up to the closing ')' is
		   taken as the mail body. */
		if (current == count) {
			current = 1; // 0 is the first line which starts with "* 1 FETCH ("
			textBody = new StringBuffer();
			line = (String) replyLines.get(current);

			while (!line.equals(")") && current < count) {
				textBody.append(line).append("\r\n");
				line = (String) replyLines.get(++current);
			}
		} else { // "Content-Type:" line found
			next = current + 1;
			currLine = (String) replyLines.get(next);

			while (currLine.startsWith("\t")) { // append folded continuation lines
				line += currLine.trim();
				currLine = (String) replyLines.get(++next);
			}
			if (line.contains("boundary=")) { // boundary values are contained
				boundary = line.substring(line.indexOf("boundary=")
						+ "boundary=".length());
				if (boundary.startsWith("\"")) {
					boundary = boundary.substring(1, boundary.indexOf("\"", 1));
				}
			}

			/* the line before the "Content-Type:" line may hold an enclosing boundary "--'boundary'" */
			line = (String) replyLines.get(current - 1);		
			if(line.length()>2 && line.startsWith("--")){
				tBoundary = line.substring(2);
			}
			current -= 2;// two lines before the "Content-Type:" line
			if (boundary != null) { // multiple-part message
				current = retrieveMailContent(current, boundary, true);
				if (current < count) {
					retrieveAttachments(current, tBoundary, f);
				}
			} else { 
                if(tBoundary != null){
                    current = retrieveMailContent(current, tBoundary, false);
                    if (current < count) {
                        retrieveAttachments(current - 1, tBoundary, f); // retrieve attachments
                    }
                } else {
                    // single-part message without attachments, no boundary in mail
                    do { // scan header lines to find charset and content-transfer-encoding
                        line = (String) replyLines.get(++current);
                        if (line.contains("charset=")) {
                            charset = getValueOfKey(line, "charset=");
                            if (charset.startsWith("\"")) {
                                charset = charset.substring(1, charset.indexOf("\"", 1));
                            }
                        } else if (line.startsWith("Content-Transfer-Encoding:")) {
                            encoding = getValueOfKey(line, "Content-Transfer-Encoding:");
                            if (encoding.startsWith("\"")) {
                                encoding = encoding.substring(1, encoding.indexOf("\"", 1));
                            }
                        }
                    } while (!Utils.isEmptyString(line));

                    textBody = new StringBuffer();
                    line = (String) replyLines.get(++current);

                    while (!line.equals(")")
                                    && current < count) { // append each line
                        textBody.append(line).append("\r\n"); // before the last mark ")"
                        line = (String) replyLines.get(++current);
                    }
                    mContent = textBody.toString();
                    textBody = new StringBuffer().append(DecodeUtils.decode(
                                    mContent, encoding, charset)); // set the decoded mail body
                }
			}
		}
		return new IMAPMail(mi, textBody.toString(), new ArrayList(attachments));
	}

	public String getMailSize() {
		if (replyLines != null && !replyLines.isEmpty()
				&& replyLines.size() >= 2) {
			String sizeLine = (String) replyLines.get(0);
			if (sizeLine != null && sizeLine.length() > 0) {
				int beginI = sizeLine.indexOf("RFC822.SIZE")
						+ "RFC822.SIZE".length();
				StringBuffer sizeSB = new StringBuffer();
				for (int i = beginI+1; i < sizeLine.length(); i++) {
					char c = sizeLine.charAt(i);
					if (Character.isDigit(c))
						sizeSB.append(c);
					else
						return sizeSB.toString();
				}
				return sizeSB.toString();
			} else
				return null;
		} else
			return null;
	}

	/*
	 * This is a very simpleminded parser. If the line is the response to the
	 * current tag we return its response type; for any other line we return
	 * CONTINUATION. If there is no line we return an ERROR.
	 */
	public String parse(final String line) {
	     String firstLine = null;
	     String result = null;
	     if (line == null) {
	         firstLine = (String) replyLines.lastElement();
	     } else {
	         firstLine = line;
	     }
	     if (firstLine != null) {
	         if (firstLine.length() == 0) {
	             return IMAPConstants.CONTINUATION;
	         }
	         StringTokenizer st = new StringTokenizer(firstLine);
	         String tag = st.hasMoreTokens() ? st.nextToken() : null;
	         String respResult = st.hasMoreTokens() ? st.nextToken()
	                 : null;
	         if (tag == null || respResult == null) {
	             result = IMAPConstants.CONTINUATION;
	         } else {
	             if (tag.equals(currentTag)) {
	                 result = respResult;
	             } else {
	                 result = IMAPConstants.CONTINUATION;
	             }
	         }
	     } else {
	         result = IMAPConstants.ERROR;
	     }
	     return result;
	 }

	String getMailText() throws Exception {
	     int count = replyLines.size() - 1;
	     int current = 0;
	     String line = null;
		String boundary = null;
	     String encoding = "7bit"; // 7-bit
	                               // ASCII text
	     String charset = "us-ascii";
	     do {
	         line = (String) replyLines.get(++current);
	     } while (!line.startsWith("Content-Type:")
	                     && current < count);

	     if (current < count) {
	    	 /* If the email body (or attachment) is a multiple-part message,
			 * the content lines will start with a line which is "--'boundary'",
			 * after the line which starts with "Content-Type:".
			 * Otherwise, the email body is a single-part message.
			 */
			 line = (String) replyLines.get(current - 1);
			 if(line.length()>2 && line.startsWith("--")){
				boundary = line.substring(2);
			 }
			 if(boundary == null){
				String ctLine = (String) replyLines.get(current);
				if (ctLine.contains("charset=")) {
					charset = getValueOfKey(ctLine, "charset=");
					if (charset.startsWith("\"")) {
						charset = charset.substring(1, charset.indexOf("\"", 1));
					}
                }
                do {
                    line = (String) replyLines.get(++current);
                    if (line.startsWith("Content-Transfer-Encoding:")) {
                        encoding = getValueOfKey(line, "Content-Transfer-Encoding:");
                        if (encoding.startsWith("\"")) {
                            encoding = encoding.substring(1, encoding.indexOf("\"", 1));
                        }
                    }
                } while (!Utils.isEmptyString(line) && current < count);
                
                if (current == count) {
                    throw new MairAdapterException(25);
                }
                
				textBody = new StringBuffer();
				line = (String) replyLines.get(++current);
				while (!line.equals(")") && current < count) {
					textBody.append(line).append("\r\n");
					line = (String) replyLines.get(++current);
				}
				textBody = new StringBuffer().append(DecodeUtils.decode(textBody.toString(), encoding, charset));
	     	}else{
	     		retrieveMailContent(current - 2, boundary, false);
			 }
	     } else {//can not find content type here, treat the rest as the content
	         current = 0;
	         textBody = new StringBuffer();
	         do{
	            line = (String) replyLines.get(++current);
	         }while(!line.startsWith("From:"));
	         do{
	            line = (String) replyLines.get(++current);
	         }while(!Utils.isEmptyString(line));
	         line = (String) replyLines.get(++current);
	         while (!line.equals(")") && current < count) {
	             textBody.append(line).append("\r\n");//each line append
	             line = (String) replyLines.get(++current);
	         }
	         
	     }
	     if (textBody != null) {
	         return textBody.toString();
	     } else {
	         return "";
	     }
	} 

	private int retrieveMailContent(int index, String boundary, boolean hasSignature) throws Exception{
		String line = null, charset = "us-ascii", encoding = "7bit", content;
		int current = index, count = replyLines.size() - 2;
		String strStart = "--" + boundary;
		String strEnd = strStart + "--";

		do {
			line = (String) replyLines.get(++current); // a line starts with "--'boundary'" now
		} while (!line.equals(strStart)&& current < count);

		// Now the first part is found (not a signature or an attachment), so
		// read the content
		do { // scan content-type and content-transfer-encoding
			line = (String) replyLines.get(++current); // read the next header line

			if (line.startsWith("Content-Type:")) {
				if (line.contains("charset=")) {
					charset = getValueOfKey(line, "charset=");
					if (charset.startsWith("\"")) {
						charset = charset.substring(1, charset.length() - 1);
					}
				}
			} else if (line.startsWith("Content-Transfer-Encoding:")) {
				encoding = getValueOfKey(line, "Content-Transfer-Encoding:");
				if (encoding.startsWith("\"")) {
					encoding = encoding.substring(1, encoding.length() -1);
				}
			}
		} while (!Utils.isEmptyString(line) && current < count); // until we reach the blank line

		textBody = new StringBuffer();
		line = (String) replyLines.get(++current);

		while (!line.equals(strStart) && !line.equals(strEnd)
				&& current < count) { // append each line until the next content part or the end
			textBody.append(line).append("\r\n"); 
			line = (String) replyLines.get(++current);
		}

		content = DecodeUtils.decode(textBody.toString(),
				encoding, charset); // the decoded mail body

		textBody = new StringBuffer().append(content);

		if (hasSignature) { // read signature
			do {
				line = (String) replyLines.get(++current); // read every line until find a blank line
			} while (!Utils.isEmptyString(line) && current < count);

			signature = new StringBuffer();
			line = (String) replyLines.get(++current);

			while (!line.equals(strEnd)
					&& current < count) { // append each line until the end
				signature.append(line)
				.append("\r\n");
				line = (String) replyLines.get(++current);
			}
		}
		return current;
	}

	private String getValueOfKey(String line, String key) {
		String value = "";
		String[] lineItems = line.split(";");
		
		for(int j = 0, length = lineItems.length; j < length; ++j) {
			if (lineItems[j].contains(key)) {
				value = lineItems[j].substring(
							lineItems[j].indexOf(key) + key.length())
						.trim();
				break;
			}
		}
		return value;
	}

	private void retrieveAttachments(int index, String boundary, Filter f) throws Exception {
		String line = null, filename, charset = "us-ascii", encoding = "7bit";
		int current = index, count = replyLines.size() - 2;
		String strStart = "--" + boundary;
		String strEnd = strStart + "--";
		attachments.clear();

		/* The parts which are not the signature or the retrieved body are all attachments.
		   Each attachment starts with a line "strStart"; the last one is followed by
		   a line "strEnd".
		   When the filename or content type can not be fetched, they are empty strings. */
		do {
			filename = "";
			charset = "us-ascii";
			encoding = "7bit";
			String contentType = "";
			do { // find the start of each new attachment
				line = (String) replyLines.get(++current);
			} while (!line.equals(strStart) && current < count);
			if (!line.equals(strStart)) {
				break; // no further part
			}

			line = (String) replyLines.get(++current);
			while (!Utils.isEmptyString(line) && current < count) { // until we reach the blank line
				if (line
						.startsWith("Content-Disposition")) {
					if (current < count) { // has filename
						int next = current + 1;
						String currLine = (String) replyLines.get(next);

						while (currLine.startsWith("\t")) {
							line += currLine.trim();
							currLine = (String) replyLines.get(++next);
						}
						filename = Utils.getFilenameFromDisposition(line);
						if(filename != null){
							filename = DecodeUtils.decodeText(filename);
						}
						current = next - 1;
					}
				} else if (line.startsWith("Content-Type:")) {// content type
					int index1 = line.indexOf(";");
					if (index1 == -1) {
						index1 = line.length();
					}
					contentType = line.substring("Content-Type:".length(),
							index1).trim();
					if (line.contains("charset=")) {
						charset = getValueOfKey(line, "charset=");
						if (charset.startsWith("\"")) {
							charset = charset.substring(1, charset.length() - 1);
						}
					}
				} else if (line
						.startsWith("Content-Transfer-Encoding:")) {
					encoding = getValueOfKey(line, "Content-Transfer-Encoding:");
					if (encoding.startsWith("\"")) {
						encoding = encoding.substring(1, encoding.length() -1);
					}
				}
				line = (String) replyLines.get(++current); // read the next header line
			}
					
			if (Utils.isEmptyString(filename)) { // some attachments do not have filename
				filename = "";
			}
			
			String plType = "";
			if(filename.contains(".")){
				plType = filename.substring(filename.lastIndexOf(".") + 1);
			}	
			
			//analyze content
			//if filter is not null
			//filter out unwanted attachment
			if(f != null && !f.match(filename) ){ 
				do {
					line = (String) replyLines.get(++current); // skip the content line
				} while (!line.equals(strStart) && !line.equals(strEnd)
						&& current < count); // find next attachment start, or end, or unexpected end of content
			}else{ // save all attachment
				StringBuffer tmp = new StringBuffer();
				line = (String) replyLines.get(++current);
				while (!line.equals(strStart) && !line.equals(strEnd)
						&& current < count) {
					tmp.append(line);
					tmp.append("\r\n");
					line = (String) replyLines.get(++current);
					// read every line, until find next attachment
					// start,
					// or end, or unexpected end of content
				}
				String content = tmp.toString();
				if(content == null){
					throw new MairAdapterException(24);
				}
				if (filename.length() > 0) { // some attachments do have
													// filename
					content = Utils.decode(content, encoding, charset,
							plType);
					
					AttachmentInfo attachInfo = new AttachmentInfo(plType, contentType, filename, content);
					attachments.add(attachInfo);
				}
			}
			if (line.equals(strStart)) { //current line is already the next attachment starts with "strStart"
				current--; //keep current at the last line of previous attachment
			}
		} while (!line.equals(strEnd) && current < count);
	}

	/**
	 * Result response string
	 * 
	 * @return all reply lines, each followed by CRLF
	 */
	private String responseString() {
		final StringBuffer res = new StringBuffer();
		for (int i = 0; i < this.replyLines.size(); i++) {
			res.append((String) this.replyLines.get(i));
			res.append("\r\n");
		}
		return res.toString();
	}
}
