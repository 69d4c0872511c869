SELECT TOP %batchcount% * FROM "%b1idb%"."%eventlogtable%" WHERE "ObjectType" LIKE 'B1i%' AND "%col_status%" IN ('New', 'Failed') ORDER BY "%col_id%"
