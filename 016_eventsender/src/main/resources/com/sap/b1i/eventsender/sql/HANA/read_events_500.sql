SELECT TOP %batchcount% * FROM "%b1idb%"."%eventlogtable%" WHERE "ObjectType" = '500' AND "%col_status%" IN ('New', 'Failed') ORDER BY "%col_id%"
