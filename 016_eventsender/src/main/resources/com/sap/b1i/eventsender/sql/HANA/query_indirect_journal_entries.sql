SELECT "TransId" FROM "%compdb%"."OJDT" WHERE "TransType" = N'%transtype%' AND "CreatedBy" = %createdby% ORDER BY "TransId"
