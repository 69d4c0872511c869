package com.sap.b1i.tomcat.http11;

import com.sap.b1i.utilities.Translator;

import org.apache.coyote.http11.Http11Protocol;

public class B1iHttp11Protocol extends Http11Protocol {

  @Override
  public void setKeypass(String keypass) {
    String password = keypass;
    
    // Values with these prefixes are encrypted and get decrypted before use
    if (password.startsWith("{{0") || password.startsWith("{{1") || password.startsWith("{{3")) {
      Translator.setEncKeyFilePath(".");
      password = Translator.translateFrom(keypass);
    }
    super.setKeypass(password);
  }
}
