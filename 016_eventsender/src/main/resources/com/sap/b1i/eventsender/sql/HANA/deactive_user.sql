UPDATE "%compdb%"."OUSR" SET "EvtNotify" = 'N' WHERE "USER_CODE" IN (%usercodelist%)
