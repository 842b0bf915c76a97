/*
 * Declares the two query actions, Answered and Closed, in that order.
 */
package com.norvivel.persistence.models.poll;

public enum QueryActionEnum {

    Answered,
    Closed
    ;
    
}
