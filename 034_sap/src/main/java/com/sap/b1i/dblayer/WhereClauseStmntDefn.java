package com.sap.b1i.dblayer;

import java.util.StringTokenizer;

/**
 * Base class for statements with a WHERE clause.<br>
 * The where fields are joined by AND, each compared by its operator
 * (EQ, GT, GE, LE, LI=LIKE; default EQ) with a "?" placeholder.
 * JO (join) takes two fields and compares them with each other.
 */
public abstract class WhereClauseStmntDefn extends DBStmntDefn {

  /** Controlling fields. */
  private String whereFieldList;

  /** Operators (one per comparison). */
  private String operatorList;

  /**
   * Default constructor (all operators EQ).
   * 
   * @param name Statement identifier.
   * @param tableList A list of tables (blank separated, no owner prefixes).
   * @param whereFieldList List of controlling fields.
   */
  protected WhereClauseStmntDefn(String name, String tableList,
                                 String whereFieldList) {
    this(name, tableList, whereFieldList, "");
  }

  /**
   * Operator constructor.
   * 
   * @param name Statement identifier.
   * @param tableList A list of tables (blank separated, no owner prefixes).
   * @param whereFieldList List of controlling fields.
   * @param operatorList List of operators (missing ones are EQ).
   */
  protected WhereClauseStmntDefn(String name, String tableList,
                                 String whereFieldList, String operatorList) {
    super(name, tableList);
    this.whereFieldList = whereFieldList;
    this.operatorList = operatorList;
  }

  /**
   * Maps an operator token to its SQL form.
   * 
   * @param token EQ, GT, GE, LE, LI or JO.
   * @param repr Query string builder.
   * @return The SQL operator.
   */
  protected String getOperator(String token, RDBMSSyntaxRepresentation repr) {
    if (token.equals("GT")) {
      return repr.getGtOperator();
    } else if (token.equals("GE")) {
      return repr.getGeOperator();
    } else if (token.equals("LE")) {
      return repr.getLeOperator();
    } else if (token.equals("LI")) {
      return repr.getLikeOperator();
    }
    // EQ, JO
    return repr.getEqOperator();
  }

  /**
   * Appends " WHERE fld op ? AND ..." (nothing without where fields).
   * 
   * @param stmnt The target of assemblation.
   * @param repr Query string builder.
   * @param DBOwner The owner for tables.
   */
  protected void assembleWhereClause(StringBuffer stmnt,
                   RDBMSSyntaxRepresentation repr, String DBOwner) {
    StringTokenizer flds = new StringTokenizer(whereFieldList);
    StringTokenizer ops = new StringTokenizer(operatorList);
    String conj = repr.getWhereClause();
    while (flds.hasMoreTokens()) {
      String op = ops.hasMoreTokens() ? ops.nextToken() : "EQ";
      if (stmnt.length() > 0 && stmnt.charAt(stmnt.length()-1) != ' ') {
        stmnt.append(" ");
      }
      stmnt.append(conj);
      stmnt.append(" ");
      stmnt.append(decorateTableByDBOwner(flds.nextToken(), DBOwner));
      stmnt.append(" ");
      stmnt.append(getOperator(op, repr));
      stmnt.append(" ");
      if (op.equals("JO")) {
        stmnt.append(decorateTableByDBOwner(flds.nextToken(), DBOwner));
      } else {
        stmnt.append(repr.getWherePlaceHolder());
      }
      conj = repr.getAndOperator();
    }
  }

}
