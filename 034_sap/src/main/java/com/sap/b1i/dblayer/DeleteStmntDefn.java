package com.sap.b1i.dblayer;

/**
 * Definition of a delete statement.<br><pre>
 *    DELETE FROM %tbl WHERE %cond = ? AND ...</pre>
 */
public class DeleteStmntDefn extends WhereClauseStmntDefn {

  /**
   * Default constructor.
   * 
   * @param name Statement identifier.
   * @param table Table name.
   * @param whereFieldList List of controlling fields.
   */
  public DeleteStmntDefn(String name, String table, String whereFieldList) {
    super(name, table, whereFieldList);
  }

  /**
   * @see com.sap.b1i.dblayer.DBStmntDefn#assembleStatement(String, RDBMSSyntaxRepresentation)
   */
  String assembleStatement(String DBOwner, RDBMSSyntaxRepresentation repr) {
    StringBuffer stmnt = new StringBuffer(repr.getDeleteClause());
    assembleTableNames(stmnt, DBOwner);
    assembleWhereClause(stmnt, repr, DBOwner);
    return stmnt.toString();
  }

}
