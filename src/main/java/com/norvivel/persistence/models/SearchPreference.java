/*
 * Mutable holder pairing an entity name and a property name with a SearchType and a BoolType. It
 * is built either through its setters or through the createPref factory.
 */
package com.norvivel.persistence.models;

public class SearchPreference {
    private String entityName;
    private String propertyName;

    private SearchType searchType;
    private BoolType boolType;

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public SearchType getSearchType() {
        return searchType;
    }

    public void setSearchType(SearchType searchType) {
        this.searchType = searchType;
    }

    public BoolType getBoolType() {
        return boolType;
    }

    public void setBoolType(BoolType boolType) {
        this.boolType = boolType;
    }

    /**
     * Sets all four fields straight from its arguments without checking them, so null values pass
     * through; className is stored as the entity name.
     */
    public static SearchPreference createPref(String  className, String propName, SearchType stype, BoolType btype){
        SearchPreference pref=new SearchPreference();
        pref.setEntityName(className);
        pref.setPropertyName(propName);
        pref.setBoolType(btype);
        pref.setSearchType(stype);
        return  pref;
    }
}
