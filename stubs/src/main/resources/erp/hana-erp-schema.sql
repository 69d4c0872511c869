-- Stands in for the ERP's own tables on HANA (which cannot be had here), in their plainest form, for
-- PostgreSQL behind the jdbc:sap: stand-in driver: the common schema SBOCOMMON (companies SRGC,
-- settings SCFG, business events SEVT) and the views of HANA's catalog that the event sender reads.
-- A company schema is made by erp/hana-erp-company.sql with %compdb% replaced by its name.
CREATE SCHEMA IF NOT EXISTS "SBOCOMMON";
CREATE TABLE IF NOT EXISTS "SBOCOMMON"."SRGC" ("dbName" VARCHAR(100) PRIMARY KEY, "cmpName" VARCHAR(100), "versStr" INTEGER);
CREATE TABLE IF NOT EXISTS "SBOCOMMON"."SCFG" ("Version" INTEGER NOT NULL, "B1iEnabled" CHAR(1) DEFAULT 'N');
CREATE TABLE IF NOT EXISTS "SBOCOMMON"."SEVT" ("SequenceID" SERIAL PRIMARY KEY, "SourceDB" VARCHAR(100) NOT NULL,
  "Status" VARCHAR(20) DEFAULT 'New', "ObjectType" VARCHAR(20), "TransType" CHAR(1), "FieldsInKe" INTEGER,
  "FieldNames" VARCHAR(254), "FieldValue" VARCHAR(254), "UserID" VARCHAR(20), "Timestamp" TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
CREATE SCHEMA IF NOT EXISTS "PUBLIC";
CREATE OR REPLACE VIEW "PUBLIC"."PROCEDURES" AS SELECT routine_schema::VARCHAR AS "SCHEMA_NAME",
  UPPER(routine_name)::VARCHAR AS "PROCEDURE_NAME" FROM information_schema.routines WHERE routine_type = 'PROCEDURE';
CREATE OR REPLACE VIEW "PUBLIC"."TABLE_COLUMNS" AS SELECT table_schema::VARCHAR AS "SCHEMA_NAME",
  table_name::VARCHAR AS "TABLE_NAME", column_name::VARCHAR AS "COLUMN_NAME" FROM information_schema.columns;
