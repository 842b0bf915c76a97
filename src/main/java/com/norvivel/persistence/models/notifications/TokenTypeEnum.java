/*
 * Names two token types, IOS and Android, with no further data.
 */
package com.norvivel.persistence.models.notifications;

public enum TokenTypeEnum {
    IOS, Android
}
