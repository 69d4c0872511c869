package com.sap.b1i.dblayer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * A garbage collect statement of a {@link DBLayer.DBConnection}
 * (see {@link GarbageCollectStmntDefn}).
 */
public class GarbageCollectStmnt {

  /** Owning connection. */
  private DBLayer.DBConnection conn;

  /** SQL text. */
  private String text;

  /** The statement limits the deleted rows by a parameter. */
  private boolean constrain;

  /** Row limit of a constrained statement. */
  private int maxRows = 0;

  /** Rows deleted by the last execution (-1: not yet executed). */
  private int affectedRows = -1;

  GarbageCollectStmnt(DBLayer.DBConnection conn, String text,
                      boolean constrain) {
    this.conn = conn;
    this.text = text;
    this.constrain = constrain;
  }

  /** Sets the row limit (used if {@link #doesConstrain()}). */
  public void setMaxRows(int maxRows) {
    this.maxRows = maxRows;
  }

  /** Deletes the rows nobody refers to. */
  public void execute() throws SQLException {
    PreparedStatement stmnt = conn.prepare(text);
    if (constrain) {
      stmnt.setInt(1, maxRows);
    }
    affectedRows = stmnt.executeUpdate();
  }

  /** Rows deleted by the last execution. */
  public int getAffectedRows() {
    return affectedRows;
  }

  /** @return true if the deletion is limited by {@link #setMaxRows(int)}. */
  public boolean doesConstrain() {
    return constrain;
  }

}
