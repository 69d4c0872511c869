package com.sap.b1i.dblayer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Common part of insert, update and delete statements: runs the parameter
 * sets of a {@link DBWriteStmntExecutor}, one by one or in batches.
 */
abstract class DBWriteStmnt {

  /** Owning connection. */
  private DBLayer.DBConnection conn;

  /** SQL text. */
  private String text;

  /** Parameter sets per execution (1: no batching). */
  private int batchSize;

  DBWriteStmnt(DBLayer.DBConnection conn, String text, int batchSize) {
    this.conn = conn;
    this.text = text;
    this.batchSize = batchSize;
  }

  /**
   * Executes the statement for all parameter sets of the executor.
   * 
   * @param exec Supplies the parameter sets.
   */
  public void execute(DBWriteStmntExecutor exec) throws SQLException {
    PreparedStatement stmnt = conn.prepare(text);
    int pending = 0;
    boolean more;
    try {
      do {
        more = exec.addAnotherParamSet(stmnt);
        int[] counts = null;
        if (batchSize <= 1) {
          counts = new int[] { stmnt.executeUpdate() };
        } else {
          stmnt.addBatch();
          if (++pending == batchSize || !more) {
            pending = 0;
            counts = stmnt.executeBatch();
          }
        }
        if (counts != null && exec.evalUpdateCounts(stmnt, counts)) {
          return;
        }
      } while (more);
    } catch (SQLException | RuntimeException e) {
      if (batchSize > 1) {
        try {
          stmnt.clearBatch();
        } catch (SQLException e2) {
          e.addSuppressed(e2);
        }
      }
      throw e;
    }
  }

}
