package com.sap.b1i.dblayer;

/**
 * An insert statement of a {@link DBLayer.DBConnection} (see {@link InsertStmntDefn}).
 */
public class InsertStmnt extends DBWriteStmnt {

  InsertStmnt(DBLayer.DBConnection conn, String text, int batchSize) {
    super(conn, text, batchSize);
  }

}
