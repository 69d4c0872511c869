<?xml version="1.0" encoding="UTF-8"?>
<!-- Password change screen; params: destURL (the requested address), user, minLength, pwdError (why the last try failed). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html"/>
  <xsl:param name="destURL"/>
  <xsl:param name="user"/>
  <xsl:param name="minLength"/>
  <xsl:param name="pwdError"/>
  <xsl:template match="/">
    <html><head><title>Change password</title></head><body>
      <xsl:if test="$pwdError != ''"><p><xsl:value-of select="$pwdError"/></p></xsl:if>
      <form method="get" action="{$destURL}">
        <p>User <input type="text" name="user" value="{$user}"/></p>
        <p>Password <input type="password" name="password"/></p>
        <p>New password (at least <xsl:value-of select="$minLength"/> characters) <input type="password" name="newpwd"/></p>
        <p><input type="submit" value="Change"/></p>
      </form>
    </body></html>
  </xsl:template>
</xsl:stylesheet>
