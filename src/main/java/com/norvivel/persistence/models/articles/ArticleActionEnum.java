/*
 * Three article actions: opening, commenting and liking.
 */
package com.norvivel.persistence.models.articles;

public enum  ArticleActionEnum {
    Opened,
    Commented,
    Liked
}
