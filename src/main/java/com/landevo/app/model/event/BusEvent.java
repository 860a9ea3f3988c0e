/*
 * Common contract for bus events: get returns the event's typed payload.
 */
package com.landevo.app.model.event;

public interface BusEvent<T> {

    T get();
}
