/*
 * Checks that secrets encoded by either Decorator main decode back through
 * Translator.translateFrom, and that malformed or unavailable secrets are refused.
 */
package com.sap.b1i.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DecoratorTest {

	@Test
	void mainEncryptsASecretThatTranslatorReads() throws Throwable {
		// Non-ASCII characters must survive the round trip; the output is wrapped in {{ and }},
		// with 0 right after the opening braces.
		String out = Console.runMain(() -> Decorator.main(new String[] { "s3cret-Pässwort" })).trim();
		assertTrue(out.startsWith("{{0") && out.endsWith("}}"), out);
		assertEquals("s3cret-Pässwort", Translator.translateFrom(out));
	}

	@Test
	void utilities2MainHandlesSecretsLongerThanOneBase64Line() throws Throwable {
		// 120 characters makes the encoded form span more than one line, yet the value must still
		// decode.
		String secret = "0123456789".repeat(12);
		String out = Console.runMain(() -> com.sap.b1i.utilities2.Decorator.main(new String[] { secret })).trim();
		assertTrue(out.contains("\n"), out);
		assertEquals(secret, Translator.translateFrom(out));
	}

	@Test
	void translatorPassesClearTextAndRefusesBrokenSecrets() {
		// Text without the braces is returned unchanged, while a marked but broken value throws
		// IllegalArgumentException.
		assertEquals("plain", Translator.translateFrom("plain"));
		assertThrows(IllegalArgumentException.class, () -> Translator.translateFrom("{{0AAAA}}"));
	}

	@Test
	void storageSecretIsRefusedWithoutTheStorage() {
		assertThrows(IllegalArgumentException.class, () -> Translator.translateFrom("{{3c2VjcmV0}}"));
	}
}
