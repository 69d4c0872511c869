/*
 * Gathers the FTP adapter's shared constants: default port and encoding, line endings, reply
 * codes, command words, listing sentinel texts, the remote date pattern, transfer type letters,
 * buffer size and a temporary-file suffix. Of these, FtpClientImpl uses only FTP_DEFAULT_PORT, as
 * the fallback for the ftpPort property.
 */
package com.sap.b1i.xcl_ftp;

public interface FtpConstants {

	/** The default FTP port: <code>21</code> */
	int FTP_DEFAULT_PORT = 21;
	/** The UTF-8 encoding: <code>UTF-8</code> */
	String FTP_DEFAULT_ENCODING = "UTF-8";
	/** The network new line sequence <code>CR LF</code> */
	String EOL = "\r\n";
	/** FTP status codes */
	String CODE_125 = "125";
	String CODE_150 = "150";
	String CODE_200 = "200";
	String CODE_202 = "202";
	String CODE_213 = "213";
	String CODE_215 = "215";
	String CODE_220 = "220";
	String CODE_221 = "221";
	String CODE_225 = "225";
	String CODE_226 = "226";
	String CODE_227 = "227";
	String CODE_230 = "230";
	String CODE_250 = "250";
	String CODE_331 = "331";
	String CODE_332 = "332";
	String CODE_350 = "350";
	String CODE_426 = "426";
	String CODE_450 = "450";
	String CODE_550 = "550";

	// FTP data connect commands
	String CMD_USER = "USER ";
	/**
	 * Commands that take an argument end in a space, so CMD_DELE + "a.txt" gives "DELE a.txt".
	 * Argument-less ones such as PASV, QUIT and STOU have none.
	 */
	String CMD_PASS = "PASS ";
	String CMD_PORT = "PORT ";
	String CMD_PASV = "PASV";
	// FTP file listing command
	String CMD_LIST = "LIST ";
	String CMD_NLST = "NLST ";
	// FTP session commands
	String CMD_CWD  = "CWD ";
	String CMD_DELE = "DELE ";
	String CMD_SIZE = "SIZE ";
	String CMD_QUIT = "QUIT";
	String CMD_NOOP = "NOOP";
	String CMD_SYST = "SYST";
	String CMD_MDTM = "MDTM ";
	String CMD_RNFR = "RNFR ";
	String CMD_RNTO = "RNTO ";
	String CMD_TYPE = "TYPE ";
	// FTP file transfer commands
	String CMD_REST = "REST ";
	String CMD_APPE = "APPE ";
	String CMD_STOR = "STOR ";
	String CMD_STOU = "STOU";
	String CMD_RETR = "RETR ";

	// usual "error" messages
	String NO_FILES         = "NO FILES";
	String EMPTY_DIR        = "EMPTY";
	String NO_DATA_SETS_FOUND = "NO DATA SETS FOUND";

	/** The date format to interpret remote FTP's date values: <code>yyyyMMddHHmmss</code> */
	String DATE_FORMAT = "yyyyMMddHHmmss";

	// Constants used to set transfer type
	String TRANSFER_TYPE_ASCII = "A";
	/**
	 * These letters are the arguments of the FTP TYPE command, so CMD_TYPE + TRANSFER_TYPE_BINARY
	 * gives "TYPE I".
	 */
	String TRANSFER_TYPE_BINARY = "I";

	/** Buffer size for binary transfers */
	int TRANSFER_BUFFERSIZE = 16384;

	/** Line separator bytes of the system */
	byte[] LINE_SEPARATOR = System.getProperty("line.separator").getBytes();
	/** Single data values for carriage returns */
	byte CARRIAGE_RETURN = '\r';
	/** Single data values for line feeds */
	byte LINE_FEED = '\n';

	/**
	 * Appended to a file name, so "a.txt" becomes "a.txt.temp".
	 */
	String TEMP_FILE_SUFFIX = ".temp";
}
