UPDATE "%b1idb%"."%eventlogtable%" SET "%col_status%" = '%eventstatus%' WHERE "%col_id%" IN (%idlist%)
