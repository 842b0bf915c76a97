/*
 * Closed set of crease states: NORMAL, or a LEFT or RIGHT side.
 */
package com.norvivel.persistence.models.symptoms;

public enum SymptomAbnormalCreasesEnum {
    NORMAL, LEFT, RIGHT
}
