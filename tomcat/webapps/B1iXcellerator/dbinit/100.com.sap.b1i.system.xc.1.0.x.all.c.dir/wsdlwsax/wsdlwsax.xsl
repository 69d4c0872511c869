<?xml version="1.0" encoding="UTF-8"?>
<!-- WSDL of a SOAP step: the step's wsdl.predefined (else wsdl.extended) document with the step's address. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:soap="http://schemas.xmlsoap.org/wsdl/soap/">
  <xsl:param name="predefined"/>
  <xsl:param name="extended"/>
  <xsl:param name="IPOStep"/>
  <xsl:param name="hostName"/>
  <xsl:param name="httpPort"/>
  <xsl:template match="/">
    <xsl:variable name="src">
      <xsl:choose><xsl:when test="$predefined != ''"><xsl:value-of select="$predefined"/></xsl:when><xsl:otherwise><xsl:value-of select="$extended"/></xsl:otherwise></xsl:choose>
    </xsl:variable>
    <xsl:apply-templates select="document(concat('bizstore:', $src))/node()"/>
  </xsl:template>
  <xsl:template match="soap:address/@location">
    <xsl:attribute name="location"><xsl:value-of select="concat('http://', $hostName, ':', $httpPort, '/B1iXcellerator/exec/soap', $IPOStep)"/></xsl:attribute>
  </xsl:template>
  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>
</xsl:stylesheet>
