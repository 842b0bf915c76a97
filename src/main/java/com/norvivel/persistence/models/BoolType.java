/*
 * Two-valued setting that SearchPreference carries next to its SearchType.
 */
package com.norvivel.persistence.models;

public enum  BoolType {
    MUST, SHOULD
}
