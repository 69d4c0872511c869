package com.sap.b1i.dblayer;

/**
 * An update statement of a {@link DBLayer.DBConnection} (see {@link UpdateStmntDefn}).
 */
public class UpdateStmnt extends DBWriteStmnt {

  UpdateStmnt(DBLayer.DBConnection conn, String text, int batchSize) {
    super(conn, text, batchSize);
  }

}
