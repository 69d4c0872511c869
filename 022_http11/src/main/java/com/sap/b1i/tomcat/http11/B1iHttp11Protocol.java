package com.sap.b1i.tomcat.http11;

import com.sap.b1i.utilities.Translator;

import org.apache.coyote.http11.Http11NioProtocol;

public class B1iHttp11Protocol extends Http11NioProtocol
{
	@Override
	public void setKeystorePass(String keystorePass)
	{
		String keystorePassLocal = keystorePass;

		// check for an encrypted value by its prefix
		if (keystorePass.startsWith("{{0") || keystorePass.startsWith("{{1") || keystorePass.startsWith("{{3"))
		{
			// keys file path is the current directory
			Translator.setEncKeyFilePath(".");
			// decrypt the value
			keystorePassLocal = Translator.translateFrom(keystorePass);
		}

		// super call with decoded value
	   super.setKeystorePass(keystorePassLocal);
	}
}
