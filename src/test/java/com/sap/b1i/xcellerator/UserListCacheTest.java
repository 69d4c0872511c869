/*
 * Starts a server with a user file of three users and queries the user list cache about them. The
 * cache authenticates a user whose expiry date is ahead and refuses one whose date has passed. A
 * user without an expires attribute gets a default date and does not inherit the previous user's
 * date.
 */
package com.sap.b1i.xcellerator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.b1i.xcl_http.XclServer;

import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Locale;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The user list of the started server (logon on), read by the user list cache: a user's own attributes stay with that user.
 */
class UserListCacheTest {
	private static final String USERS = "/com.sap.b1i.system.xc/xml.auth/users_bfd.xml";
	private static XclServer server;

	@BeforeAll
	static void start() throws Exception {
		server = new XclServer("b1i_xcl_ulc").logon("secret000");
		// The file is written into the server's dbinit folder before start() so the server loads
		// it. anna expires far ahead, bert has no expiry, and carl expired long ago.
		Files.writeString(server.app.resolve("dbinit/102.com.sap.b1i.system%2Exc.1.0.0.all.c.dir/xml.auth/users_bfd.xml"),
				"<xci:users xmlns:xci=\"urn:com.sap.b1i.xcellerator:intdoc\" minLength=\"8\">" + user("anna", "secret111", " expires=\"20991231000000\"")
						+ user("bert", "secret222", "") + user("carl", "secret333", " expires=\"20000101000000\"") + "</xci:users>");
		server.start();
	}

	private static String user(String name, String pwd, String more) throws Exception {
		// The digest is the Base64 SHA-1 of "(password)(name)(salt)" with salt s1, which matches
		// the salt attribute written beside it.
		String digest = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA1").digest(("(" + pwd + ")(" + name + ")(s1)").getBytes()));
		return "<xci:user name=\"" + name + "\" lang=\"en\" digest=\"" + digest + "\" salt=\"s1\" active=\"true\"" + more + "/>";
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	@Test
	void aUserWithoutExpiresInTheMiddleKeepsTheDefaultAndTheNextKeepsItsOwn() throws Exception {
		UserListCache ulc = UserListCache.getCache();
		assertEquals(0, ulc.isAuthenticated(USERS, "anna", "secret111", new StringBuffer()));
		// Result 0 means accepted; carl's correct password still yields 2 because his expiry date
		// has passed.
		assertEquals(2, ulc.isAuthenticated(USERS, "carl", "secret333", new StringBuffer())); // expired
		IPOWorkResource wRes = Xcellerator.getIPOWorkResource();
		try {
			// The default expiry is parsed in the JVM's default time zone, as a plain
			// SimpleDateFormat does.
			long byDefault = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse("20300401000000").getTime();
			assertEquals(byDefault, ulc.getUserList(USERS, wRes).getUser("bert").expires);
		} finally {
			// The work resource is released in finally so a failed assertion still hands it back.
			wRes.release(false);
		}
	}
}
