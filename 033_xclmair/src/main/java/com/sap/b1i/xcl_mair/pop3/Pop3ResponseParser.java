/*
 * Turns the lines of a RETR reply into body text and decoded attachments, returned as XML
 * (TextBody plus each attachment's XML) or as plain text. parse finds the first Content-Type line
 * and its boundary, then passes control to retrieveMailContent for the first part's text and to
 * retrieveAttachments for the remaining parts. Both walk the shared replyLines array by index and
 * write into the textBody and attachments fields. Each step starts from the index where the
 * previous one stopped, so content must be read before attachments.
 */
package com.sap.b1i.xcl_mair.pop3;

import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.xcl_mair.common.AttachmentInfo;
import com.sap.b1i.xcl_mair.common.DecodeUtils;
import com.sap.b1i.xcl_mair.common.Filter;
import com.sap.b1i.xcl_mair.common.MairAdapterException;
import com.sap.b1i.xcl_mair.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class Pop3ResponseParser {

	private String[] replyLines;

	/**
	 * Raw body lines are appended here and then replaced by their decoded text.
	 */
	private StringBuffer textBody = new StringBuffer();
	/**
	 * Set only when the first part has a nested boundary; it holds the raw lines of the part that
	 * follows the text.
	 */
	private StringBuffer signature = null;
	private List attachments = new ArrayList();

	public Pop3ResponseParser(String[] replyLines) {
		this.replyLines = replyLines;
	}

	/**
	 * Finds the next "--boundary" line after currentLine and reads that part's headers for charset
	 * and transfer encoding, defaulting to us-ascii and 7bit. It decodes the body lines up to the
	 * next boundary into textBody and returns the index of the boundary line where it stopped.
	 */
	private int retrieveMailContent(int currentLine, String boundary, boolean hasSignature) throws Exception {

		String line = null;
		String charset = "us-ascii";
		String encoding = "7bit";

		int i = currentLine;
		int count = replyLines.length - 1;

		String startBoundary = "--" + boundary;
		String endBoundary = startBoundary + "--";

		do {
			line = replyLines[++i];
		} while (!line.equals(startBoundary) && i < count);

		// retrieve charset and transfer encoding
		do {
			line = replyLines[++i].trim();
			if (line.startsWith("Content-Type:")) {
				// If the charset is folded onto the following line, it is taken from there and
				// that line is consumed.
				if (!line.contains("charset=") && replyLines[i + 1].contains("charset=")) {
					line = replyLines[++i];
				}
				if (line.contains("charset=")) {
					charset = Utils.getValueOfKey(line, "charset=");
					// Strips the surrounding quotes, so charset="utf-8" becomes utf-8.
					if (charset.startsWith("\"")) {
						charset = charset.substring(1, charset.length() - 1);
					}
				}

			} else if (line.startsWith("Content-Transfer-Encoding:")) {
				encoding = Utils.getValueOfKey(line, "Content-Transfer-Encoding:");
				if (encoding.startsWith("\"")) {
					encoding = encoding.substring(1, encoding.length() - 1);
				}
			}
		} while (!Utils.isEmptyString(line) && i < count);

		line = replyLines[++i];
		while (!line.equals(startBoundary) && !line.equals(endBoundary) && i < count) {
			textBody.append(line).append("\r\n");
			line = replyLines[++i];
		}

		String content = DecodeUtils.decode(textBody.toString(), encoding, charset);
		textBody = new StringBuffer(content);

		// With a nested boundary, the next part after its headers is kept raw as signature, up to
		// the nested end boundary.
		if (hasSignature) {
			// retrieve signature
			do {
				line = replyLines[++i];
			} while (!Utils.isEmptyString(line) && i < count);

			signature = new StringBuffer();
			line = replyLines[++i];
			while (!line.equals(endBoundary) && i < count) {
				signature.append(line).append("\r\n");
				line = replyLines[++i];
			}
			return i;
		}

		return i;
	}

	/**
	 * Walks each part after the text part, reading its filename, media type, charset and encoding.
	 * It skips parts the filter rejects and decodes the others into AttachmentInfo entries,
	 * stopping at the end boundary or the last line.
	 */
	private void retrieveAttachments(int currentLine, String boundary, Filter filter) throws Exception {
		String line = null;
		String charset = "us-ascii";
		String encoding = "7bit";

		int i = currentLine;
		int count = replyLines.length - 1;

		String startBoundary = "--" + boundary;
		String endBoundary = startBoundary + "--";

		attachments.clear();
		String filename = null;
		String contentType = null;
		do {
			// Per-part values are reset, so one part's headers never carry over to the next.
			filename = "";
			contentType = "";
			charset = "us-ascii";
			encoding = "7bit";
			do {
				// The guard keeps the index inside the array; at the end, line keeps its last
				// value and the search stops.
				if ((i + 1) < replyLines.length) {
					line = replyLines[++i];
				}
			} while (!line.equals(startBoundary) && (i + 1) < replyLines.length);

			if ((i + 1) < replyLines.length) {
				line = replyLines[++i].trim();
			}
			while (!Utils.isEmptyString(line) && i < count) {
				if (line.startsWith("Content-Disposition")) {
					if (!line.contains("filename=")) {
						line = replyLines[i + 1];
						if (line.contains("filename=")) {
							++i;
							filename = Utils.getFilenameFromDisposition(line);
						}
					} else {
						filename = Utils.getFilenameFromDisposition(line);
					}
					if (filename != null) {
						filename = DecodeUtils.decodeText(filename);
					}
				} else if (line.startsWith("Content-Type:")) {
					int index = line.indexOf(";");
					if (index == -1) {
						index = line.length();
					}
					// Keeps only the media type: "Content-Type: application/pdf; name=x" gives
					// "application/pdf".
					contentType = line.substring("Content-Type:".length(), index).trim();
					if (!line.contains("charset=")) {
						line = replyLines[i + 1];
						if (line.contains("charset=")) {
							++i;
							charset = Utils.getValueOfKey(line, "charset=");
							if (charset.contains("\"")) {
								charset = charset.substring(1, charset.length() - 1);
							}
						}
					} else {
						charset = Utils.getValueOfKey(line, "charset=");
						if (charset.contains("\"")) {
							charset = charset.substring(1, charset.length() - 1);
						}
					}
				} else if (line.startsWith("Content-Transfer-Encoding:")) {
					encoding = Utils.getValueOfKey(line, "Content-Transfer-Encoding:");
					if (encoding.startsWith("\"")) {
						encoding = encoding.substring(1, encoding.length() - 1);
					}
				}

				// get next line;
				line = replyLines[++i].trim();
			}

			if (Utils.isEmptyString(filename)) {
				filename = "";
			}

			String plType = "";
			// Takes the extension after the last dot, so "a.b.xml" gives "xml"; without a dot it
			// stays empty.
			if (filename.contains(".")) {
				plType = filename.substring(filename.lastIndexOf(".") + 1);
			}

			// The filter receives "" for parts that have no filename.
			if (filter != null && !filter.match(filename)) {
				do {
					if (i < replyLines.length - 1) {
						line = replyLines[++i];
					}
				} while (!line.equals(startBoundary) && !line.equals(endBoundary) && i < count);
			} else {
				StringBuffer tmp = new StringBuffer();
				if (i < replyLines.length - 1) {
					line = replyLines[++i];
				}
				while (!line.equals(startBoundary) && !line.equals(endBoundary) && i < count) {
					tmp.append(line);
					tmp.append("\r\n");
					line = replyLines[++i];
				}

				String content = tmp.toString();
				if (content == null) {
					throw new MairAdapterException(24);
				}

				// Parts without a filename are read but not kept.
				if (filename.length() > 0) {
					content = Utils.decode(content, encoding, charset, plType);
					attachments.add(new AttachmentInfo(plType, contentType, filename, content));
				}
			}

			// Steps back onto the start boundary so that the pre-incrementing search at the top of
			// the loop finds it again.
			if (line.equals(startBoundary)) {
				--i;
			}
		} while (!line.equals(endBoundary) && i < count);
	}

	public String parse(Filter filter, boolean plainTextOnly, boolean checkXMLAttachment) throws Exception {
		int currentLine = 0;
		String tBoundary = null;
		String boundary = null;
		String startBoundary = null;
		String line;

		int count = replyLines.length - 1;

		do {
			line = replyLines[++currentLine];
			if (line.startsWith("Content-Type:")) {
				break;
			}
		} while (currentLine < count);

		// Reaching the last line means no usable Content-Type, which includes one found on the
		// last line itself. The body is then everything after the first empty line following
		// "From:", up to the "." terminator, kept undecoded.
		if (currentLine == count) {
			textBody = new StringBuffer();
			currentLine = 0;
			do {
				line = replyLines[++currentLine];
			} while (!line.startsWith("From:"));

			do {
				line = replyLines[++currentLine];
			} while (!Utils.isEmptyString(line));

			line = replyLines[++currentLine];
			while (!line.equals(".") && currentLine < count) {
				textBody.append(line).append("\r\n");
				line = replyLines[++currentLine];
			}
		} else {

			int tmpLine = currentLine;
			// find main boundary
			while (!line.contains("boundary=") && tmpLine < count) {
				line = replyLines[++tmpLine];
			}
			if (tmpLine < count) {
				currentLine = tmpLine;
				tBoundary = line.substring(line.indexOf("boundary=") + ("boundary=").length());
				// strip surrounding double quotes
				if (tBoundary.contains("\"")) {
					// Keeps the text between the first quote and the next one, so boundary="abc";
					// x yields abc; an unquoted value is the rest of the line.
					tBoundary = tBoundary.substring(1, tBoundary.indexOf("\"", 1));
				}
				startBoundary = "--" + tBoundary;
			}

			if (tBoundary != null) {
				// multipart mail
				// skip to the main boundary first
				do {
					line = replyLines[++currentLine];
				} while (!line.equals(startBoundary));

				// Points at the line before the main boundary, so the forward search in
				// retrieveMailContent lands on that boundary again.
				int cstartIndex = currentLine - 1;
				do {
					line = replyLines[++currentLine];
					// A boundary inside the first part's headers marks a nested multipart that
					// holds the text.
					if (line.contains("boundary=")) {
						boundary = line.substring(line.indexOf("boundary=") + ("boundary=").length()).trim();
						if (boundary.startsWith("\"")) {
							boundary = boundary.substring(1, boundary.indexOf("\"", 1));
						}
					}
				} while (!Utils.isEmptyString(line));
				if (boundary == null) { // No child part
					currentLine = retrieveMailContent(cstartIndex, tBoundary, false);
				} else { // nested child part is included
					currentLine = retrieveMailContent(currentLine, boundary, true);
				}

				if (!plainTextOnly) {
					// Starts one line before the point where content stopped, so the attachment
					// scan reads that boundary line again.
					retrieveAttachments(currentLine - 1, tBoundary, filter);
				}
			} else { // mail is not multipart
				// A Content-Type without a boundary: the body runs from the first empty line to
				// the "." terminator and is not transfer-decoded.
				do {
					line = replyLines[++currentLine];
				} while (!Utils.isEmptyString(line));

				line = replyLines[++currentLine];
				while (!line.equals(".") && (currentLine) < replyLines.length) {
					textBody.append(line).append("\r\n");
					line = replyLines[++currentLine];
				}
			}
		}

		if (!plainTextOnly) {
			// XML mode escapes the text and adds the attachments; plain-text mode returns only the
			// text.
			return toXMLString(checkXMLAttachment);

		} else {
			if (textBody == null) {
				return "";
			}

			return textBody.toString();
		}

	}

	/**
	 * Escapes the body into TextBody and appends each attachment's own XML in list order.
	 */
	private String toXMLString(boolean checkXMLAttachment) {

		StringBuffer res = new StringBuffer();
		res.append("<TextBody>");
		res.append(ExpandEntities.expandEntities(textBody.toString()));
		res.append("</TextBody>");

		if (attachments != null) {
			for (int i = 0; i < attachments.size(); i++) {
				res.append(((AttachmentInfo) attachments.get(i)).toXML(checkXMLAttachment));
			}
		}

		return res.toString();
	}

	/**
	 * Joins all reply lines into one string, each line ending in CRLF.
	 */
	private String parsingString() {
		StringBuffer res = new StringBuffer();
		for (int i = 0; i < replyLines.length; i++) {
			res.append(replyLines[i]).append("\r\n");
		}

		return res.toString();
	}

}
