SELECT "TransId", "TransType", "CreatedBy" FROM "%compdb%"."OJDT" WHERE "TransId" = %transId%
