/*
 * Closed set of freckle locations, with NONE for the empty case.
 */
package com.norvivel.persistence.models.symptoms;

public enum FrecklesEnum {
    NONE, AXILLA, GROIN
}
