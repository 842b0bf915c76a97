/*
 * Three user states with no fields or behaviour of their own.
 */
package com.norvivel.persistence.models;

public enum UserStatus {
    Created,
    Active,
    Disabled
}
