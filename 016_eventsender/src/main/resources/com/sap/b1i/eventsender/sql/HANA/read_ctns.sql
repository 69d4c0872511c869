SELECT "AbsId", "ObjectId", "EnableAsyN" FROM "%compdb%"."CTNS" ORDER BY "AbsId"
