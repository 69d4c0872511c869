SELECT MAX("TransId") FROM "%compdb%"."OJDT" WHERE "TransType" = N'%transtype%' AND "CreatedBy" = %createdby%
