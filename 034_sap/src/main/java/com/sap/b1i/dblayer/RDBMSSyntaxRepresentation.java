package com.sap.b1i.dblayer;

/**
 * SQL fragments the statement definitions are assembled from.
 * The fragments used by the server read the same (ANSI) on PostgreSQL,
 * MSSQL, MaxDB and MySQL/MariaDB; the product specific row limits of
 * a constrained delete (TOP, ROWNO, LIMIT) are placed by
 * {@link GarbageCollectStmntDefn} after {@link DBLayer#getRDBMSName()}.
 */
public class RDBMSSyntaxRepresentation {

  String getSelectClause() { return "SELECT"; }
  String getSelDistinctClause() { return "SELECT DISTINCT"; }
  String getFromClause() { return "FROM"; }
  String getWhereClause() { return "WHERE"; }
  String getOrderByClause() { return "ORDER BY"; }
  String getInsertClause() { return "INSERT INTO"; }
  String getValuesClause() { return "VALUES"; }
  String getUpdateClause() { return "UPDATE"; }
  String getSetClause() { return "SET"; }
  String getDeleteClause() { return "DELETE FROM"; }
  String getNotExistsClause() { return "NOT EXISTS"; }
  String getInnerJoin() { return "INNER JOIN"; }
  String getLeftJoin() { return "LEFT OUTER JOIN"; }
  String getRightJoin() { return "RIGHT OUTER JOIN"; }
  String getJoinSuffix() { return "ON"; }
  String getAndOperator() { return "AND"; }
  String getEqOperator() { return "="; }
  String getGtOperator() { return ">"; }
  String getGeOperator() { return ">="; }
  String getLeOperator() { return "<="; }
  String getLikeOperator() { return "LIKE"; }
  String getAscOperator() { return "ASC"; }
  String getDescOperator() { return "DESC"; }
  String getSetPlaceHolder() { return "?"; }
  String getWherePlaceHolder() { return "?"; }
}
