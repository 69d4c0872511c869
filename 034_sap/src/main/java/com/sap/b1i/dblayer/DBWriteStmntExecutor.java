package com.sap.b1i.dblayer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Callback of an insert, update or delete statement: supplies one
 * parameter set after the other and looks at the update counts.
 */
public interface DBWriteStmntExecutor {

  /**
   * Sets the parameters of the next execution.
   * 
   * @return true if another parameter set follows.
   */
  boolean addAnotherParamSet(PreparedStatement stmnt) throws SQLException;

  /**
   * Called with the update counts of each execution (batch).
   * 
   * @return true to stop before the remaining parameter sets.
   */
  boolean evalUpdateCounts(PreparedStatement stmnt, int[] counts)
      throws SQLException;
}
