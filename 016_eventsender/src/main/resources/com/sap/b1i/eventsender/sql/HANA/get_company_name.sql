SELECT "dbName" FROM "SBOCOMMON"."SRGC" WHERE "dbName" = N'%compid%'
