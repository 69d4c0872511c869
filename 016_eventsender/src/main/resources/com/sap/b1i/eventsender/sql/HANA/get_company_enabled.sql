SELECT "ESEnabled" FROM "%compdb%"."CINF"
