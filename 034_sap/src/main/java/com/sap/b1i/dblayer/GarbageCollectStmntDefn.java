package com.sap.b1i.dblayer;

import java.sql.Connection;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Garbage-Collection-Statement.
 * Performs a "DELETE FROM table WHERE NOT EXISTS (SELECT * FROM referencer
 * WHERE table.field = referencer.field ...)".
 * <br>
 * In case a "primary key" (or proper compliance between 2 tables) is defined 
 * via more than 1 table field the constructor receives both lists of fields.
 * 
 */
public class GarbageCollectStmntDefn extends DBStmntDefn {

  /** Table (regular name). */
  private String table;

  /** Referencing fields. */
  private String refFieldList;

  /** Refering tables. */
  private String referencer;

  /** flag for distinct field names within both tables. */
  private boolean distinctNames;

  /** flag for enabling the result set constrained delete. */
  private boolean wantConstrain;

  /** flag telling whether the assembled statement is constrained. */
  private boolean doConstrain = false;

  /**
   * Default constructor.
   * 
   * @param name Statement identifier.
   * @param table Table name.
   * @param refFieldList List of fields within 'table'.
   * @param referencer Other tables in the depending relation (w/o owner).
   */
  public GarbageCollectStmntDefn(String name, String table, String refFieldList,
      String referencer) {
    this(name, table, refFieldList, referencer, false);
  }

  /**
   * Default constructor.
   * 
   * @param name Statement identifier.
   * @param table Table name.
   * @param refFieldList List of fields within 'table'.
   * @param referencer Other tables in the depending relation (w/o owner).
   * @param distinctNames Flag to use distinct names for field names.
   */
  public GarbageCollectStmntDefn(String name, String table, String refFieldList,
      String referencer, boolean distinctNames) {
    this(name, table, refFieldList, referencer, distinctNames, false);
  }

  /**
   * Default constructor.
   * 
   * @param name Statement identifier.
   * @param table Table name.
   * @param refFieldList List of fields within 'table'.
   * @param referencer Other tables in the depending relation (w/o owner).
   * @param distinctNames Flag to use distinct names for field names.
   * @param constrain Switch for result set constraining the delete
   *        (MSSQL, SAP DB, MySQL).
   */
  public GarbageCollectStmntDefn(String name, String table, String refFieldList,
      String referencer, boolean distinctNames, boolean constrain) {
    super(name, table);
    this.table = table;
    this.refFieldList = refFieldList;
    this.referencer = referencer;
    this.distinctNames = distinctNames;
    this.wantConstrain = constrain;
  }

  /**
   * @see com.sap.b1i.dblayer.DBStmntDefn#assembleStatement(String, RDBMSSyntaxRepresentation)
   */
  String assembleStatement(String DBOwner, RDBMSSyntaxRepresentation repr) {
    // subselect ... DELETE
    String rdbmsName = DBLayer.getRDBMSName();
    doConstrain = false;
	StringBuffer stmnt = new StringBuffer("");
	// MSSQL says DELETE TOP (nn) FROM tbl WHERE ...
    if (wantConstrain && rdbmsName.toUpperCase(Locale.ENGLISH).startsWith("MICROSOFT SQL SERVER")) {
      // DELETE TOP is only used from major version 9 on.
      try {
        DBLayer.DBConnection conn = DBLayer.getDBConnection();
        Connection dbConn = conn.getConnection();
        final int vers = dbConn.getMetaData().getDatabaseMajorVersion();
        if (vers >= 9) {
          // add the extra DELETE TOP token.
          stmnt.append("DELETE TOP (");
          stmnt.append(repr.getSetPlaceHolder());
          stmnt.append(") FROM ");
          doConstrain = true;
        } else {
          stmnt.append(repr.getDeleteClause());
        }
      } catch (Throwable th) {// The JDBC call for version fetch might fail...
        // well, we don't do anything about it.
      }
    } else {
      stmnt.append(repr.getDeleteClause());  
    }
    assembleTableNames(stmnt, DBOwner);
    // WHERE NOT EXISTS (SELECT * FROM referencer WHERE ...)
    boolean first = true;
    stmnt.append(" ");
    stmnt.append(repr.getWhereClause());
    // it's a sub-select
    stmnt.append(" ");
    stmnt.append(repr.getNotExistsClause());
    stmnt.append(" (");
    stmnt.append(repr.getSelectClause());
    stmnt.append(" * ");
    stmnt.append(repr.getFromClause());
    stmnt.append(" ");
    assembleTableNames(stmnt, referencer, DBOwner);
    // where for inner select.
    stmnt.append(repr.getWhereClause());
    // table.field = referencer.field, joined by AND in case of more than 1 field
    StringTokenizer ref = new StringTokenizer(refFieldList);
    while (ref.hasMoreTokens()) {
      if (first) {
        stmnt.append(" ");
        first = false;
      } else {
        stmnt.append(" ");
        stmnt.append(repr.getAndOperator());
        stmnt.append(" ");
      }
      String currFld = ref.nextToken();
      if (DBOwner.length() > 0) {
        stmnt.append(DBOwner);
        stmnt.append(".");
      }
      stmnt.append(table);
      stmnt.append(".");
      stmnt.append(currFld);
      stmnt.append(repr.getEqOperator());
      if (distinctNames && ref.hasMoreTokens()) {
        currFld = ref.nextToken();
      }
      if (DBOwner.length() > 0) {
        stmnt.append(DBOwner);
        stmnt.append(".");
      }
      stmnt.append(referencer);
      stmnt.append(".");
      stmnt.append(currFld);
    }
    stmnt.append(")");
    // DB tokens that provide a result set constrained DELETE statement
    if (wantConstrain && rdbmsName.toUpperCase(Locale.ENGLISH).startsWith("SAP DB")) {
      // SAP DB: ... AND ROWNO <= ?
      stmnt.append(" ");
      stmnt.append(repr.getAndOperator());
      stmnt.append(" ROWNO <= ");
      stmnt.append(repr.getWherePlaceHolder());
      doConstrain = true;
    } else if (wantConstrain && rdbmsName.toUpperCase(Locale.ENGLISH).startsWith("MYSQL")) {
      stmnt.append(" LIMIT ");
      stmnt.append(repr.getWherePlaceHolder());
      doConstrain = true;
    } 
    return stmnt.toString();
  }

  /**
  * @return true if the statement will constrain the delete; 
  * 		true if {@link #wantConstrain} and the underlying DB is MSSQL 
  *          with major version 9 or later, SAP DB or MySQL
  */  
  boolean doesConstrain() {
    return doConstrain;
  }
   
}
