/*
 * Bus event with no payload; get always returns null.
 */
package com.landevo.app.model.event;

public class RestartAppEvent implements BusEvent {
    @Override
    public Object get() {
        return null;
    }
}
