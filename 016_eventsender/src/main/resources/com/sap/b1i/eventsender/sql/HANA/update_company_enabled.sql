UPDATE "%compdb%"."CINF" SET "ESEnabled" = '%companyenabled%'
