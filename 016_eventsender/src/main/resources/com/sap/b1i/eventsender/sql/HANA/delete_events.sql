DELETE FROM "%b1idb%"."%eventlogtable%" WHERE "%col_id%" IN (%idlist%)
