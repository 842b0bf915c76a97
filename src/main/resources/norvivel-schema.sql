-- What the Hibernate mappings cannot say; runs at every start, after hbm2ddl, so each statement is idempotent.
-- MediaDAOImpl ranks locations with MATCH(city,region,country) AGAINST (...).
CREATE FULLTEXT INDEX IF NOT EXISTS location_fulltext ON location (city, region, country);
