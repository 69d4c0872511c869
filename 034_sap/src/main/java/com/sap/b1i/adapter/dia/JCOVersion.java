/*
 * Builds records pairing a version string with the canonical path of a JCO archive, resolving a
 * relative path against a base directory. Ordering compares version followed by path, so two
 * records sort as equal only when both parts match.
 */
package com.sap.b1i.adapter.dia;

import java.io.File;
import java.io.IOException;

/**
 * Contains information to identify JCOInvoker versions.
 */
class JCOVersion implements Comparable {
  private String Version;
  private String JCOArchivePath;

  static JCOVersion getJCOVersion(String fullVersion, String baseDir, String jcoPath) {
    JCOVersion version = new JCOVersion();
    File jcop = new File(jcoPath);

    // An absolute path is taken without checking that it exists; if canonicalization throws, the
    // archive path stays null.
    if (jcop.isAbsolute()) {
      try {
        version.JCOArchivePath = jcop.getCanonicalPath();
      } catch (IOException e) {
      }
    } else {
      jcop = new File(baseDir + "/" + jcoPath);
      if (jcop.exists()) {
        try {
          version.JCOArchivePath = jcop.getCanonicalPath();
        } catch (IOException e) {
        }
      } else {
        // A relative path is resolved under baseDir and must exist, otherwise the lookup fails
        // with this exception.
        throw new IllegalArgumentException("Can not find corresponding JCO path.");
      }
    }
    version.Version = fullVersion;
    return version;
  }

  @Override
  public int compareTo(Object version) {
    if (!(version instanceof JCOVersion)) {
      throw new IllegalArgumentException("Illegal Comparable Object.");
    }
    JCOVersion comparedVer = (JCOVersion) version;
    return (this.Version + this.JCOArchivePath).compareTo(comparedVer.Version + comparedVer.JCOArchivePath);
  }

  void setJCOArchivePath(String path) {
    JCOArchivePath = path;
  }

  String getVersion() {
    return Version;
  }

  String getJCOArchivePath() {
    return JCOArchivePath;
  }

  @Override
  public String toString() {
    return "==============================*" + JCOArchivePath + "#" + Version;
  }

}
