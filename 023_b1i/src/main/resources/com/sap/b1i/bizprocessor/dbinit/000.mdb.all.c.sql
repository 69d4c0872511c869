SELECT 1 FROM information_schema.tables WHERE table_schema = DATABASE() AND table_name = 'bzs_doc'
CREATE TABLE bzs_doc (id BIGINT AUTO_INCREMENT PRIMARY KEY, dataset VARCHAR(128) NOT NULL, grp VARCHAR(128) NOT NULL, name VARCHAR(255) NOT NULL, alias VARCHAR(32) NOT NULL, payload LONGBLOB, pltype VARCHAR(16) NOT NULL, initiator VARCHAR(128), stime DATETIME(3) NOT NULL) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin
CREATE UNIQUE INDEX bzs_doc_uri ON bzs_doc (dataset, grp, name, alias)
CREATE TABLE bzs_key (docid BIGINT NOT NULL, keyname VARCHAR(128) NOT NULL, keyval VARCHAR(255) NOT NULL, uniq CHAR(1) NOT NULL, FOREIGN KEY (docid) REFERENCES bzs_doc (id)) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_bin
CREATE INDEX bzs_key_val ON bzs_key (keyname, keyval)
CREATE INDEX bzs_key_doc ON bzs_key (docid)
