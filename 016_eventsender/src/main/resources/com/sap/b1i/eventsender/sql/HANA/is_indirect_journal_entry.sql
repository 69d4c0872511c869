SELECT "TransType" FROM "%compdb%"."OJDT" WHERE "TransId" = %transId%
