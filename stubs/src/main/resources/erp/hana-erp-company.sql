-- Stands in for the ERP's tables of one company database on HANA (plainest form, see
-- hana-erp-schema.sql): company settings CINF, event switches per object type CTNS (rows for
-- business partners 2, items 4, invoices 13, deliveries 15, orders 17), users OUSR, journal entries
-- OJDT. %compdb% is the company's schema.
CREATE SCHEMA IF NOT EXISTS "%compdb%";
CREATE TABLE IF NOT EXISTS "%compdb%"."CINF" ("CompnyName" VARCHAR(100), "ESEnabled" CHAR(1) DEFAULT 'N');
CREATE TABLE IF NOT EXISTS "%compdb%"."CTNS" ("AbsId" INTEGER PRIMARY KEY, "ObjectId" VARCHAR(20), "EnableAsyN" CHAR(1));
INSERT INTO "%compdb%"."CTNS" VALUES (1, '2', 'N'), (2, '4', 'N'), (3, '13', 'N'), (4, '15', 'N'), (5, '17', 'N') ON CONFLICT DO NOTHING;
CREATE TABLE IF NOT EXISTS "%compdb%"."OUSR" ("USERID" INTEGER PRIMARY KEY, "USER_CODE" VARCHAR(25), "EvtNotify" CHAR(1) DEFAULT 'Y');
CREATE TABLE IF NOT EXISTS "%compdb%"."OJDT" ("TransId" INTEGER PRIMARY KEY, "TransType" VARCHAR(20), "CreatedBy" INTEGER);
