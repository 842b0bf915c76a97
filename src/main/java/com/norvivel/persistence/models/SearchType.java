/*
 * Two search modes that SearchPreference holds next to its BoolType.
 */
package com.norvivel.persistence.models;

public enum SearchType {
    MATCH,
    WILDCARD

}
