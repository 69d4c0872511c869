<?xml version="1.0" encoding="UTF-8"?>
<!-- The user list with the new digest and salt of $user (if $okState is 0). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:xci="urn:com.sap.b1i.xcellerator:intdoc">
  <xsl:param name="user"/>
  <xsl:param name="okState"/>
  <xsl:param name="salt"/>
  <xsl:param name="digest"/>
  <xsl:template match="/">
    <xsl:apply-templates select="document('bizstore:/com.sap.b1i.system.xc/xml.auth/users_bfd.xml')/*"/>
  </xsl:template>
  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>
  <xsl:template match="xci:user/@digest | xci:user/@salt">
    <xsl:attribute name="{name()}">
      <xsl:choose>
        <xsl:when test="../@name != $user or $okState != '0'"><xsl:value-of select="."/></xsl:when>
        <xsl:when test="name() = 'salt'"><xsl:value-of select="$salt"/></xsl:when>
        <xsl:otherwise><xsl:value-of select="$digest"/></xsl:otherwise>
      </xsl:choose>
    </xsl:attribute>
  </xsl:template>
</xsl:stylesheet>
