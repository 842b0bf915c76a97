/*
 * Pairs each notebook type with a Java class and with the name of the NotebookRecord key field of
 * that class, for example MEDIA with UUID and keyUuid.
 */
package com.norvivel.persistence.models.notebook;

import java.util.UUID;

public enum NotebookTypeEnum {
    PROFILE(Long.class, "keyLong"), STORY(Long.class, "keyLong"), TODAY_NEWS(String.class, "keyStr"),
	GRAPH(Integer.class, "keyInt"), ARTICLE(String.class, "keyStr"), MEDIA(UUID.class, "keyUuid"),
	CT(Long.class, "keyLong"), FILE(String.class, "keyStr");

	private final Class embClass;
	private String property;

	NotebookTypeEnum(Class cls, String property){
		this.embClass = cls;
		this.property = property;
	}

	public String getProperty() {
		return property;
	}

	public Class getEmbeddedClass() {
		return embClass;
	}
}
