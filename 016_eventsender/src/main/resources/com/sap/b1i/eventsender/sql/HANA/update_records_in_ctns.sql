UPDATE "%compdb%"."CTNS" SET "EnableAsyN" = '%objectstatus%' WHERE "ObjectId" IN (%objectidlist%)
