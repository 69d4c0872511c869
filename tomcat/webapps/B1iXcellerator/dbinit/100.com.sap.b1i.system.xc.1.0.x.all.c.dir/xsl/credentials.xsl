<?xml version="1.0" encoding="UTF-8"?>
<!-- The credentials of a logon request: from the logon screen's query (user, password, screenid, newpwd) or Basic. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:xci="urn:com.sap.b1i.xcellerator:intdoc">
  <xsl:template match="/">
    <xsl:variable name="q" select="/*/xci:query-string/xci:key"/>
    <xci:credentials>
      <xci:user><xsl:value-of select="$q[@name='user']/@value | /*/xci:credentials/@user"/></xci:user>
      <xci:password><xsl:value-of select="$q[@name='password']/@value | /*/xci:credentials/@password"/></xci:password>
      <xci:screenid><xsl:value-of select="$q[@name='screenid']/@value"/></xci:screenid>
      <xci:newpwd><xsl:value-of select="$q[@name='newpwd']/@value"/></xci:newpwd>
      <xci:userdata/>
    </xci:credentials>
  </xsl:template>
</xsl:stylesheet>
