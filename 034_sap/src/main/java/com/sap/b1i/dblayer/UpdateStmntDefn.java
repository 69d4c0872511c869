package com.sap.b1i.dblayer;

import java.util.StringTokenizer;

/**
 * Definition of an update statement.<br><pre>
 *    UPDATE %tbl SET %fld = ?, ... WHERE %cond = ? AND ...</pre>
 * The set values are the first parameters, the conditions follow.
 */
public class UpdateStmntDefn extends WhereClauseStmntDefn {

  /** Updated fields. */
  private String setFieldList;

  /**
   * Default constructor.
   * 
   * @param name Statement identifier.
   * @param table Table name.
   * @param setFieldList List of updated fields.
   * @param whereFieldList List of controlling fields.
   */
  public UpdateStmntDefn(String name, String table, String setFieldList,
                         String whereFieldList) {
    super(name, table, whereFieldList);
    this.setFieldList = setFieldList;
  }

  /**
   * @see com.sap.b1i.dblayer.DBStmntDefn#assembleStatement(String, RDBMSSyntaxRepresentation)
   */
  String assembleStatement(String DBOwner, RDBMSSyntaxRepresentation repr) {
    StringBuffer stmnt = new StringBuffer(repr.getUpdateClause());
    assembleTableNames(stmnt, DBOwner);
    stmnt.append(repr.getSetClause());
    StringTokenizer st = new StringTokenizer(setFieldList);
    while (st.hasMoreTokens()) {
      stmnt.append(" ");
      stmnt.append(st.nextToken());
      stmnt.append(" ");
      stmnt.append(repr.getEqOperator());
      stmnt.append(" ");
      stmnt.append(repr.getSetPlaceHolder());
      if (st.hasMoreTokens()) {
        stmnt.append(",");
      }
    }
    assembleWhereClause(stmnt, repr, DBOwner);
    return stmnt.toString();
  }

}
