package com.sap.b1i.dblayer;

/**
 * A delete statement of a {@link DBLayer.DBConnection} (see {@link DeleteStmntDefn}).
 */
public class DeleteStmnt extends DBWriteStmnt {

  DeleteStmnt(DBLayer.DBConnection conn, String text, int batchSize) {
    super(conn, text, batchSize);
  }

}
