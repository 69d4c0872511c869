package com.sap.b1i.dblayer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A select statement of a {@link DBLayer.DBConnection}, prepared on first
 * execution.
 */
public class SelectStmnt {

  /** Owning connection. */
  private DBLayer.DBConnection conn;

  /** SQL text. */
  private String text;

  SelectStmnt(DBLayer.DBConnection conn, String text) {
    this.conn = conn;
    this.text = text;
  }

  /**
   * Executes the query.
   * 
   * @param exec Sets the parameters and reads the result.
   * @param maxRows Row limit (0 or less: no limit).
   */
  public void execute(DBReadStmntExecutor exec, int maxRows)
      throws SQLException {
    PreparedStatement stmnt = conn.prepare(text);
    stmnt.setMaxRows(Math.max(maxRows, 0));
    exec.setSelCriteria(stmnt);
    ResultSet res = stmnt.executeQuery();
    try {
      exec.evalResultSet(stmnt, res);
    } finally {
      res.close();
    }
  }

}
