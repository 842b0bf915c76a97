-- What the Hibernate mappings cannot say; runs at every start, after hbm2ddl, so each statement is idempotent.
-- MediaDAOImpl ranks locations with MATCH(city,region,country) AGAINST (...).
CREATE FULLTEXT INDEX IF NOT EXISTS location_fulltext ON location (city, region, country);
-- top_items_per_condition and top_items_per_profile hold many item names per condition or profile
-- (TopItemsPerConditionDAOImpl, TopItemsPerProfileDAOImpl), so the id the mappings give them is no key.
ALTER TABLE top_items_per_condition DROP INDEX IF EXISTS `PRIMARY`;
ALTER TABLE top_items_per_profile DROP INDEX IF EXISTS `PRIMARY`;
