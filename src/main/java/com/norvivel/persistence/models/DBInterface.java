/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package com.norvivel.persistence.models;

public interface DBInterface {

}
