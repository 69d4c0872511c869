SELECT 1 FROM information_schema.tables WHERE table_schema = current_schema() AND table_name = 'bzs_doc'
CREATE TABLE bzs_doc (id BIGSERIAL PRIMARY KEY, dataset VARCHAR(128) NOT NULL, grp VARCHAR(128) NOT NULL, name VARCHAR(255) NOT NULL, alias VARCHAR(32) NOT NULL, payload BYTEA, pltype VARCHAR(16) NOT NULL, initiator VARCHAR(128), stime TIMESTAMP NOT NULL)
CREATE UNIQUE INDEX bzs_doc_uri ON bzs_doc (dataset, grp, name, alias)
CREATE TABLE bzs_key (docid BIGINT NOT NULL REFERENCES bzs_doc (id), keyname VARCHAR(128) NOT NULL, keyval VARCHAR(255) NOT NULL, uniq CHAR(1) NOT NULL)
CREATE INDEX bzs_key_val ON bzs_key (keyname, keyval)
CREATE INDEX bzs_key_doc ON bzs_key (docid)
