/*
 * Shared id-and-name accessors, implemented by MSTypeEnum and Month in this package.
 */
package com.norvivel.persistence.models;

public interface EnumType {
    int getId();
    String getName();
}
