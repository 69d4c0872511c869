/*
 * Parses mail envelope XML with InboundPayloadParser into MailSenderRequestParameters and checks
 * the recipients, sender, body, attachments, the two switch attributes and the generated header. A
 * second test checks that a missing To is refused, and a third checks how BasicHeader's
 * Content-Type changes when a boundary is set.
 */
package com.sap.b1i.adapter.smtp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Base64;

import org.junit.jupiter.api.Test;

class InboundPayloadParserTest {

	/**
	 * Two To addresses, one Cc and a base64 attachment holding a small order XML.
	 */
	private static final String PAYLOAD = "<Envelope xmlns=\"urn:com.sap.b1i.adapter:mailadapter\"><To><MailAddress>a@localhost</MailAddress>"
			+ "<MailAddress>b@localhost</MailAddress></To><Cc><MailAddress>c@localhost</MailAddress></Cc>"
			+ "<Sender>sender@localhost</Sender><Subject>Order 4711</Subject><Message>Please ship.</Message>"
			+ "<Attachment filename=\"order.xml\" contenttype=\"text/xml\" encoding=\"base64\">"
			+ Base64.getEncoder().encodeToString("<Order no=\"4711\"/>".getBytes()) + "</Attachment></Envelope>";

	@Test
	void readsAddressesAttachmentsAndSwitches() throws Exception {
		MailSenderRequestParameters p = InboundPayloadParser.parse(PAYLOAD);
		assertArrayEquals(new String[] { "a@localhost", "b@localhost" }, p.getTo());
		assertArrayEquals(new String[] { "c@localhost" }, p.getCc());
		// A missing Bcc gives an empty array rather than null.
		assertEquals(0, p.getBcc().length);
		assertEquals("sender@localhost", p.getFrom());
		assertEquals("Please ship.", p.getContent());
		// The base64 attachment comes back decoded to the original bytes.
		assertEquals("<Order no=\"4711\"/>", new String(p.getEntityList().get(0).getInputStream().readAllBytes()));
		// Without the attributes, transactionalMode reads false and throwException stays null,
		// which is not the same as false.
		assertFalse(p.isTransactionalMode());
		assertNull(p.getThrowException());

		// This payload has no namespace, Sender or Subject, and its attachment has no encoding
		// attribute, so it is read as text with the &amp; entity resolved.
		p = InboundPayloadParser.parse("<Envelope transactionalMode=\"true\" throwException=\"false\"><To><MailAddress>a@b.c</MailAddress></To>"
				+ "<Attachment filename=\"a.txt\">x &amp; y</Attachment></Envelope>");
		assertTrue(p.isTransactionalMode());
		assertEquals(Boolean.FALSE, p.getThrowException());
		// A missing Subject gives an empty string.
		assertEquals("", p.getSubject());
		assertEquals("x & y", p.getEntityList().get(0).getContent());
		// The header lists the recipients in CRLF-terminated lines.
		assertTrue(p.getHeader().toString().contains("To: a@b.c\r\n"));
	}

	@Test
	void requiresRecipients() {
		// An Envelope without To fails with ElementNotFoundException.
		assertThrows(ElementNotFoundException.class, () -> InboundPayloadParser.parse("<Envelope><Subject>s</Subject></Envelope>"));
	}

	@Test
	void headerTurnsMultipartWithBoundary() {
		BasicHeader header = new BasicHeader();
		assertTrue(header.toString().contains("Content-Type: text/plain"));
		// Setting a boundary turns the text/plain header into multipart/mixed, with the boundary
		// in quotes.
		header.setBoundary("XYZ");
		assertTrue(header.toString().contains("Content-Type: multipart/mixed; boundary=\"XYZ\"\r\n"));
	}
}
