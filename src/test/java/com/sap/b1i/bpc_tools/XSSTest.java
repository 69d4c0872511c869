/*
 * Element escaping covers brackets, ampersand and both quotes; URL encoding writes spaces as + and
 * ä as UTF-8 escapes.
 */
package com.sap.b1i.bpc_tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class XSSTest {

	@Test
	void escapesMarkupAndUrlParameters() throws Exception {
		assertEquals("&lt;script&gt;a&amp;b &quot;c&quot; &#39;d&#39;&lt;/script&gt;", XSS.enc4ELE("<script>a&b \"c\" 'd'</script>"));
		assertEquals("a+b%26c%3D%C3%A4", XSS.enc4URL("a b&c=ä"));
	}
}
