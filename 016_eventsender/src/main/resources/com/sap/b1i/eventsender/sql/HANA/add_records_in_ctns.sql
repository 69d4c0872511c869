INSERT INTO "%compdb%"."CTNS" ("AbsId", "ObjectId", "EnableAsyN") VALUES (%absid%, N'%objectid%', '%enableasyn%')
