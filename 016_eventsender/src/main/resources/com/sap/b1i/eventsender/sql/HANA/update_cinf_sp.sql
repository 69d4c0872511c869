CALL "%compdb%"."TMSP_UPDATEESENABLED" ('%companyenabled%')
