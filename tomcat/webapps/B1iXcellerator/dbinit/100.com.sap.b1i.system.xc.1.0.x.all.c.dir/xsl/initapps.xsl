<?xml version="1.0" encoding="UTF-8"?>
<!-- The deployment document (property deplDoc) as properties: <uri>/<purpose>/<adapter>/<position>/<portid>/<property>=<value> -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:d="urn:com.sap.b1i.xcellerator:appconfig">
  <xsl:output method="text"/>
  <xsl:param name="deplDoc"/>
  <xsl:template match="/">
    <xsl:text># deployment&#10;</xsl:text>
    <xsl:for-each select="document(concat('bizstore:', $deplDoc))/d:deployment/d:step/d:set">
      <xsl:value-of select="concat(../@uri, '/', @purpose, '/', @adapter, '/', @position, '/', @portid, '/', @property, '=', @value, '&#10;')"/>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
