/*
 * Subtype of BusEvent that groups grill events without adding any methods.
 */
package com.landevo.app.model.event;

public interface GrillEvent<T> extends BusEvent<T> {

}
