<?xml version="1.0" encoding="UTF-8"?>
<!-- WebDAV PROPFIND answer from the list of the group's documents; params baseurl, dataset, group, document, level (0-3), depth. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:b="urn:com.sap.b1i.bizprocessor:bizatoms" xmlns:D="DAV:">
  <xsl:param name="baseurl"/>
  <xsl:param name="dataset"/>
  <xsl:param name="group"/>
  <xsl:param name="document"/>
  <xsl:param name="level"/>
  <xsl:param name="depth"/>
  <xsl:template match="/">
    <xsl:variable name="coll">
      <xsl:value-of select="concat($baseurl, '/')"/>
      <xsl:if test="$level &gt; 0"><xsl:value-of select="concat($dataset, '/')"/></xsl:if>
      <xsl:if test="$level &gt; 1"><xsl:value-of select="concat($group, '/')"/></xsl:if>
    </xsl:variable>
    <D:multistatus>
      <xsl:if test="$level &lt; 3">
        <D:response><D:href><xsl:value-of select="$coll"/></D:href>
          <D:propstat><D:prop><D:resourcetype><D:collection/></D:resourcetype></D:prop><D:status>HTTP/1.1 200 OK</D:status></D:propstat>
        </D:response>
      </xsl:if>
      <xsl:for-each select="/b:list/b:doc[($level = 2 and $depth != '0') or ($level = 3 and @name = $document)]">
        <D:response><D:href><xsl:value-of select="concat($baseurl, '/', $dataset, '/', $group, '/', @name)"/></D:href>
          <D:propstat><D:prop><D:resourcetype/><D:displayname><xsl:value-of select="@name"/></D:displayname></D:prop>
            <D:status>HTTP/1.1 200 OK</D:status></D:propstat>
        </D:response>
      </xsl:for-each>
    </D:multistatus>
  </xsl:template>
</xsl:stylesheet>
