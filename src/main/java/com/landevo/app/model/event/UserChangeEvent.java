/*
 * Subtype of BusEvent that groups user change events.
 */
package com.landevo.app.model.event;

public interface UserChangeEvent<T> extends BusEvent<T> {
}
