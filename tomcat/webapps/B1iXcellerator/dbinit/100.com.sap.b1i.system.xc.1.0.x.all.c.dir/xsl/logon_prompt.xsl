<?xml version="1.0" encoding="UTF-8"?>
<!-- Logon screen; params: destURL (the requested address), screenID, screenTO (minutes), inactive (user inactive). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html"/>
  <xsl:param name="destURL"/>
  <xsl:param name="screenID"/>
  <xsl:param name="screenTO"/>
  <xsl:param name="inactive"/>
  <xsl:template match="/">
    <html><head><title>Logon</title></head><body>
      <xsl:if test="$inactive = 'true'"><p>User inactive.</p></xsl:if>
      <form method="get" action="{$destURL}">
        <input type="hidden" name="screenid" value="{$screenID}"/>
        <p>User <input type="text" name="user"/></p>
        <p>Password <input type="password" name="password"/></p>
        <p><input type="submit" value="Logon"/> (valid <xsl:value-of select="$screenTO"/> min)</p>
      </form>
    </body></html>
  </xsl:template>
</xsl:stylesheet>
