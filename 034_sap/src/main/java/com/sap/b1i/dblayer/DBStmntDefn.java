package com.sap.b1i.dblayer;

import java.util.StringTokenizer;

/**
 * Base class for all DBStmntDefn-like classes.
 * It holds the statement name, its table list and the statement
 * assembled for the current DB owner.
 *  
 */
public abstract class DBStmntDefn {

  /** (Client) Name of the statement. */
  private String name;
  
  /** Statement. */
  private String statement;
  
  /** Table list. */
  private String tableList;
  
  /** DBOwner-Prefix. */
  private String DBOwner_;
  
  /** CRLF. */
  private static  String crlf = System.getProperty("line.separator");

  /**
   * Default constructor.
   * 
   * @param name Statement identifier.
   * @param tableList A list of table (blank seperated, no owner prefixes).
   */
  protected DBStmntDefn(String name, String tableList) {
    this.name = name;
    this.tableList = tableList;
  }
  /** Returns the statement name. */
  String getName() { return name; }
  
  /**
   * Fetch (generate) the statement for the given DBOwner.
   * 
   * @param DBOwner The owner for the assembled statement. 
   * @return A valid SQL statement (+"?" placeholders).
   */
  synchronized String getStatement(String DBOwner, 
		                           RDBMSSyntaxRepresentation repr) {
    if (DBOwner == null || !DBOwner.equals(DBOwner_)) {
      DBOwner_ = DBOwner;  
      statement = null;
    }
    if (statement != null) { return statement; }
    // Try to assemble the string (synchronized).
    statement = assembleStatement(DBOwner_, repr);
    return statement;
  }

  /** Callback to access owner (synch.). */
  protected synchronized String getDBOwner() {
    return DBOwner_;
  }

  /**
   * Assemble the names of all tables (with Prefix, if available).
   * 
   * @param stmnt The target of assemblation. 
   * @param DBOwner The owner for tables. 
   */
  protected void assembleTableNames(StringBuffer stmnt, String DBOwner) {
    assembleTableNames(stmnt, tableList, DBOwner);
  }
  
  /**
   * Assemble the names of all tables (with Prefix, if available).
   * 
   * @param stmnt The target of assemblation. 
   * @param tList The table names
   * @param DBOwner The owner for tables. 
   */
  protected void assembleTableNames(StringBuffer stmnt, 
		                             String tList,
		                             String DBOwner) {
    boolean first = true;
    // Prefix the tables with the DB-Owner (DBO).
    StringTokenizer st = new StringTokenizer(tList);
    while (st.hasMoreTokens()) {
      if (first) {
        stmnt.append(" ");
        first = false;
      } else {
        stmnt.append(", ");
      }  
      // Append the DBO, if available.
      if (DBOwner.length() > 0) {
        stmnt.append(DBOwner);
        stmnt.append(".");
      }
      stmnt.append(st.nextToken());
    }
    stmnt.append(" ");
  }

  /**
   * Prefixes a "table.field" token with the DB owner, if the table is
   * one of the tables of this statement and an owner is given.
   * Tokens that do not consist of exactly two dot-separated parts are
   * returned unchanged.
   * 
   * @param field A SQL statement field token (e.g. 'OCRD.CardCode').
   * @param DBOwner The owner for tables. 
   * @return The decorated name ([owner.]field) or just the field.
   */
   protected String decorateTableByDBOwner(String field, String DBOwner) {
     String decoratetbname = field;
     String [] fieldentries = field.split("[.]");
     if (fieldentries.length == 2) {
       String tbname = fieldentries[0];
       StringTokenizer st = new StringTokenizer(tableList);
       while (st.hasMoreTokens()) {
         String tbnameinwhereclaus = st.nextToken();
         if (tbname.equals(tbnameinwhereclaus)) {
           // The table belongs to this statement.
           if (DBOwner.length() > 0) {
             decoratetbname = DBOwner+"."+field;
           } else {
        	 decoratetbname = field;
           }
         } // if
       } // inner while
     } // else the field is returned unchanged
     return decoratetbname; 
   }
  
   /**
	* Memento-Extension.
    * @see java.lang.Object#toString()
    */
   public String toString() {
     StringBuffer ret = new StringBuffer("(DBStmntDefn:");
     ret.append(crlf);
     ret.append("stmnt-name: ");
     ret.append(name);
     ret.append(crlf);
     ret.append("tableList: ");
     ret.append(tableList);
     ret.append(crlf);
     // Statement might be null in the current session.
     if (statement == null) {
       ret.append("statement: <not yet used>");
     } else {
       // DB-Owner (prefix for DB tables).
       ret.append("DB-Owner: ");
       ret.append(DBOwner_);
       ret.append(crlf);
       ret.append("statement: ");
       ret.append(statement);
     }
     ret.append(crlf);
     ret.append("DBStmntDefn)");
     ret.append(crlf);
     return ret.toString();
   }

  /**
   * Sub-routine for {@link DBStmntDefn#getStatement(String, RDBMSSyntaxRepresentation)}.<br>
   * Do not synchronize the code with the statement data
   * (statement/dbOwner_) directly;
   * the synchronization is done 'higher' at getStatement().
   * 
   * @param DBOwner The owner (tbl-prefix) or "". 
   * @param repr Query string builder.
   * @return A SQL-statement
   */
  abstract String assembleStatement(String DBOwner,
		                              RDBMSSyntaxRepresentation repr);

}
