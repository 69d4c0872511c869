package com.sap.b1i.xcl_ftp;

/**
 * 
 * This class defines the constants used in the FTP Adapter including some
 * constants relative to FTP protocol.
 * 
 * 
 */
public interface FtpConstants
{
	/**
	 * default number of the port on which an FTP server normally is waiting for
	 * incoming connections
	 */
	public static final int FTP_DEFAULT_PORT = 21;

	/**
	 * default handling of charset of files is Unicode
	 */
	public static final String FTP_DEFAULT_ENCODING = "UTF-8";

	/**
	 * end of line characters according to the telnet protocol (FTP=telnet)
	 * which is required for commands between client and server
	 */
	public static final String EOL = "\r\n";

	// Some FTP success or error codes to control the dialog
	public static final String CODE_125 = "125";
	public static final String CODE_150 = "150";

	public static final String CODE_200 = "200";
	public static final String CODE_202 = "202";
	public static final String CODE_213 = "213";
	public static final String CODE_215 = "215";

	public static final String CODE_220 = "220";
	public static final String CODE_221 = "221";
	public static final String CODE_225 = "225";
	public static final String CODE_226 = "226";
	public static final String CODE_227 = "227";

	public static final String CODE_230 = "230";
	public static final String CODE_250 = "250";

	public static final String CODE_331 = "331";
	public static final String CODE_332 = "332";

	public static final String CODE_350 = "350";

	public static final String CODE_426 = "426";

	public static final String CODE_450 = "450";
	public static final String CODE_550 = "550";

	// FTP Commands used in the adapter
	public static final String CMD_USER = "USER ";
	public static final String CMD_PASS = "PASS ";
	public static final String CMD_PORT = "PORT ";
	public static final String CMD_PASV = "PASV";
	public static final String CMD_LIST = "LIST ";
	public static final String CMD_NLST = "NLST ";
	public static final String CMD_CWD = "CWD ";
	public static final String CMD_DELE = "DELE ";
	public static final String CMD_SIZE = "SIZE ";
	public static final String CMD_QUIT = "QUIT";
	public static final String CMD_NOOP = "NOOP";
	public static final String CMD_SYST = "SYST";
	public static final String CMD_MDTM = "MDTM ";
	public static final String CMD_RNFR = "RNFR "; // Rename-From
	public static final String CMD_RNTO = "RNTO "; // Rename-To

	public static final String CMD_TYPE = "TYPE ";
	public static final String CMD_REST = "REST ";
	public static final String CMD_APPE = "APPE ";
	public static final String CMD_STOR = "STOR "; // immediately replaces a
													// file
	public static final String CMD_STOU = "STOU"; // stores under different name
													// on the server
	public static final String CMD_RETR = "RETR ";

	// Some FTP constants within the dialog
	public static final String NO_FILES = "NO FILES";
	public static final String EMPTY_DIR = "EMPTY";
	public static final String NO_DATA_SETS_FOUND = "NO DATA SETS FOUND";
	public static final String DATE_FORMAT = "yyyyMMddHHmmss";

	public static final String TRANSFER_TYPE_ASCII = "A";
	public static final String TRANSFER_TYPE_BINARY = "I";

	public static final int TRANSFER_BUFFERSIZE = 16384;
	public static final byte[] LINE_SEPARATOR = System
			.getProperty("line.separator").getBytes();
	public static final byte CARRIAGE_RETURN = 0x0D;
	public static final byte LINE_FEED = 0x0A;

	/**
	 * temporary file suffix
	 */
	public static final String TEMP_FILE_SUFFIX = ".temp";
	
	public static final String GET_FILE_MODE = "getFile";
	public static final String GET_LIST_MODE = "getList";
	public static final String FTPP_ERROR = "ftppError";
	public static final String FTPO_ERROR = "ftpoError";
}
