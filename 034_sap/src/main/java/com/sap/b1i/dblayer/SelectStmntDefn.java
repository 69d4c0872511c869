package com.sap.b1i.dblayer;

import java.util.StringTokenizer;

/**
 * Definition of a select statement.<br><pre>
 *    SELECT %col(s) FROM %tbls WHERE %conds ORDER BY %sortfields [DESC]</pre>
 * The RDBMS specific syntax is taken from RDBMSSyntaxRepresentation.
 */

public class SelectStmntDefn extends WhereClauseStmntDefn {

   /** Join-Operator. */
   private String joinOp = null;

   /** Left table. */
   private String lTable = null;

   /** Right table. */
   private String rTable = null;

   /** Left field. */
   private String lField = null;

   /** Right field. */
   private String rField = null;

   /** Join condition. */
   private String joinCond = null;
	
  /** Selected field list. */
  private String selFieldList;

  /** Order by list. */
  private String orderByList;

  /** Select modifier (-1=distinct). */
  private int selModifier = 0;

  /**
   * Default constructor.
   * 
   * @param name Statement identifier.
   * @param tableList Name of table.
   * @param selFieldList List of targeted fields
   * @param whereFieldList List of controlling fields.
   * @param orderByList Fields/criteria for ordering.
   */
  public SelectStmntDefn(String name, String tableList, String selFieldList,
                String whereFieldList, String orderByList) {
    super(name, tableList, whereFieldList);
    this.selFieldList = selFieldList;
    this.orderByList = orderByList;
  }

  /**
    * Default constructor.
    * Selections can be controlled by operators.<br>
    * Extension of {@link #SelectStmntDefn}
    * 
    */
   public SelectStmntDefn(String name, String tableList, String selFieldList,
             String whereFieldList,
             String orderByList, String operatorList, int selModifier) {
     super(name, tableList, whereFieldList, operatorList);
     this.selFieldList = selFieldList;
     this.orderByList = orderByList;
     this.selModifier = selModifier;
   }

   /**
    * Join constructor.
    * Selections can be controlled by operators.<br>
    * Extension of {@link #SelectStmntDefn}
    * 
    */
   public SelectStmntDefn(String name, String lTable, String rTable, 
		           String joinOp, String lField, String rField, String joinCond,
		           String selFieldList, String whereFieldList,
		           String orderByList, String operatorList, int selModifier) {
     super(name, lTable+" "+rTable, whereFieldList, operatorList);
     this.joinOp = joinOp;
     this.lTable = lTable;
     this.rTable = rTable;
     this.lField = lField;
     this.rField = rField;
     this.joinCond = joinCond;
     this.selFieldList = selFieldList;
     this.orderByList = orderByList;
     this.selModifier = selModifier;
   }
   
   /**
    * Helper for join stmnt-assemblation.
    */
   private void assembleJoinClause(StringBuffer stmnt, String DBOwner,
                 RDBMSSyntaxRepresentation repr) {
     stmnt.append(" ");
     // Append the DBO, if available.
     if (DBOwner.length() > 0) {
       stmnt.append(DBOwner);
       stmnt.append(".");
     }
     stmnt.append(lTable);
     stmnt.append(" ");
     stmnt.append(getJoin(joinOp, repr));
     stmnt.append(" ");
     // Append the DBO, if available.
     if (DBOwner.length() > 0) {
       stmnt.append(DBOwner);
       stmnt.append(".");
     }
     stmnt.append(rTable);
     stmnt.append(" ");
     stmnt.append(repr.getJoinSuffix());
     stmnt.append(" ");
   }
   
  /** 
   * Helper for join stmnt-assemblation.
   */
  private void assembleJoinFields(StringBuffer stmnt, String DBOwner,
                RDBMSSyntaxRepresentation repr) {
     // Append the DBO, if available.
    if (DBOwner.length() > 0) {
      stmnt.append(DBOwner);
      stmnt.append(".");
    }
    stmnt.append(lTable);
    stmnt.append(".");
    stmnt.append(lField);
    stmnt.append(" ");
    stmnt.append(getOperator(joinCond, repr));
    stmnt.append(" ");
     // Append the DBO, if available.
    if (DBOwner.length() > 0) {
      stmnt.append(DBOwner);
      stmnt.append(".");
    }
    stmnt.append(rTable);
    stmnt.append(".");
    stmnt.append(rField);
  }
  
   /**
    * Helper for join stmnt-assemblation.
    */
  private String getJoin(String token, 
		                 RDBMSSyntaxRepresentation repr) {
    if (token.equals("LJ")) {
      return repr.getLeftJoin();
    } else if (token.equals("RJ")) {
      return repr.getRightJoin();
    }
    // inner as default.
    return repr.getInnerJoin();
  }
  
  /**
   * Helper for SELECT stmnt-assemblation.
   */
  private String getSelectClause(RDBMSSyntaxRepresentation repr) {
	// for now only distinct
    if (selModifier == -1) {
      return repr.getSelDistinctClause();	
    } else { // any other modifier value
      return repr.getSelectClause();
	}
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
	String assembleStatement(String DBOwner, RDBMSSyntaxRepresentation repr) { 
	  if (joinOp == null) {
	    return assembleRegular(DBOwner, repr);
	  } else {
	    return assembleJoin(DBOwner, repr);
	  }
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
    private String assembleRegular(String DBOwner, RDBMSSyntaxRepresentation repr) { 
      StringBuffer stmnt = new StringBuffer("");
      // Select part.
      stmnt.append(getSelectClause(repr));
      boolean first = true;
      StringTokenizer st = new StringTokenizer(selFieldList); 
      while (st.hasMoreTokens()) {
        if (first) {
          stmnt.append(" ");
          first = false;
        } else {
          stmnt.append(", ");
        }
        String currFld = st.nextToken();
        // DBOwner prefix: replace an embedded %DBOWNER% macro (or drop it
        // without owner), otherwise prefix qualified fields with the owner.
        if (currFld.indexOf("%DBOWNER%") >= 0) {
          if (DBOwner.length() > 0) {
            currFld = currFld.replaceAll("%DBOWNER%", DBOwner);
          } else {
            currFld = currFld.replaceAll("%DBOWNER%\\.", "");
          }
        } else if (currFld.indexOf(".") > 0) {
          if (DBOwner.length() > 0) {
            stmnt.append(DBOwner);
            stmnt.append("."); // "fld1, tbl.fld2, CUSTOM.fld3"
          }
        } // else ::= no replacement.
        stmnt.append(currFld);
      }
      // From part.
      stmnt.append(" ");
      stmnt.append(repr.getFromClause());
      assembleTableNames(stmnt, DBOwner);
      // Where part.
      assembleWhereClause(stmnt, repr, DBOwner);
      StringTokenizer st2 = new StringTokenizer(orderByList); 
      if (st2.hasMoreTokens()) {
        // Order by part. 
        first = true;
        stmnt.append(" "); 
        stmnt.append(repr.getOrderByClause());
        while (st2.hasMoreTokens()) {
          if (first) {
            stmnt.append(" ");
            first = false;
          } else {
            stmnt.append(", ");
          }
          String currFld = st2.nextToken();
          boolean asc = true;
          if (currFld.startsWith("-")) {
            asc = false;
            currFld = currFld.substring(1);
          }
          if (currFld.indexOf(".") > 0 && DBOwner.length() > 0) {
            stmnt.append(DBOwner);
             stmnt.append(".");
          }
          stmnt.append(currFld);
          stmnt.append(" "); 
          // RDBMS differences...
          if (asc) {
            stmnt.append(repr.getAscOperator());
          } else {
            stmnt.append(repr.getDescOperator());
          }
        }
      }
      return stmnt.toString();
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
  private String assembleJoin(String DBOwner, RDBMSSyntaxRepresentation repr) { 
    StringBuffer stmnt = new StringBuffer("");
    // Select part.
    stmnt.append(getSelectClause(repr));
    boolean first = true;
    StringTokenizer st = new StringTokenizer(selFieldList); 
    while (st.hasMoreTokens()) {
      if (first) {
        stmnt.append(" ");
        first = false;
      } else {
        stmnt.append(", ");
      }
      String currFld = st.nextToken();
      // DBOwner prefix: replace an embedded %DBOWNER% macro (or drop it
      // without owner), otherwise prefix qualified fields with the owner.
      if (currFld.indexOf("%DBOWNER%") >= 0) {
        if (DBOwner.length() > 0) {
          currFld = currFld.replaceAll("%DBOWNER%", DBOwner);
        } else {
          currFld = currFld.replaceAll("%DBOWNER%\\.", "");
        }
      } else if (currFld.indexOf(".") > 0) {
        if (DBOwner.length() > 0) {
          stmnt.append(DBOwner);
          stmnt.append("."); // "fld1, tbl.fld2, CUSTOM.fld3"
        }
      } // else ::= no replacement.
      stmnt.append(currFld);
    }
    // From part.
    stmnt.append(" ");
    stmnt.append(repr.getFromClause());
    // lTable <join> rTable <join suffix>
    assembleJoinClause(stmnt, DBOwner, repr);
    // lTable.lField <cond> rTable.rField
    assembleJoinFields(stmnt, DBOwner, repr);
    assembleWhereClause(stmnt, repr, DBOwner);
    StringTokenizer st2 = new StringTokenizer(orderByList); 
    if (st2.hasMoreTokens()) {
      // Order by part. 
      first = true;
      stmnt.append(" "); 
      stmnt.append(repr.getOrderByClause());
      while (st2.hasMoreTokens()) {
        if (first) {
          stmnt.append(" ");
          first = false;
        } else {
          stmnt.append(", ");
        }
        String currFld = st2.nextToken();
        boolean asc = true;
        if (currFld.startsWith("-")) {
          asc = false;
          currFld = currFld.substring(1);
        }
        if (currFld.indexOf(".") > 0 && DBOwner.length() > 0) {
          stmnt.append(DBOwner);
           stmnt.append(".");
        }
        stmnt.append(currFld);
        stmnt.append(" "); 
        // RDBMS differences...
        if (asc) {
          stmnt.append(repr.getAscOperator());
        } else {
          stmnt.append(repr.getDescOperator());
        }
      }
    }
    return stmnt.toString();
  }

}
