package com.sap.b1i.dblayer;

/**
 * Definition of an insert statement.<br><pre>
 *    INSERT INTO %tbl VALUES (?, ...)</pre>
 */
public class InsertStmntDefn extends DBStmntDefn {

  /** Number of inserted fields. */
  private int fieldCount;

  /**
   * Default constructor.
   * 
   * @param name Statement identifier.
   * @param table Table name.
   * @param fieldCount Number of fields (all fields of the table, in order).
   */
  public InsertStmntDefn(String name, String table, int fieldCount) {
    super(name, table);
    this.fieldCount = fieldCount;
  }

  /**
   * @see com.sap.b1i.dblayer.DBStmntDefn#assembleStatement(String, RDBMSSyntaxRepresentation)
   */
  String assembleStatement(String DBOwner, RDBMSSyntaxRepresentation repr) {
    StringBuffer stmnt = new StringBuffer(repr.getInsertClause());
    assembleTableNames(stmnt, DBOwner);
    stmnt.append(repr.getValuesClause());
    stmnt.append(" (");
    for (int i = 0; i < fieldCount; i++) {
      if (i > 0) {
        stmnt.append(", ");
      }
      stmnt.append(repr.getSetPlaceHolder());
    }
    stmnt.append(")");
    return stmnt.toString();
  }

}
