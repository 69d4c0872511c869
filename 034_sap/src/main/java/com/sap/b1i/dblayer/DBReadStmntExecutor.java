package com.sap.b1i.dblayer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Callback of a {@link SelectStmnt}: sets the "?" parameters and reads
 * the result set.
 */
public interface DBReadStmntExecutor {

  /** Sets the parameters of the where clause (1-based, in field order). */
  void setSelCriteria(PreparedStatement stmnt) throws SQLException;

  /** Reads the result set (closed by the caller afterwards). */
  void evalResultSet(PreparedStatement stmnt, ResultSet res)
      throws SQLException;
}
