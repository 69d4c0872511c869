SELECT MAX("AbsId") FROM "%compdb%"."CTNS"
