UPDATE "%compdb%"."OUSR" SET "EvtNotify" = 'Y'
