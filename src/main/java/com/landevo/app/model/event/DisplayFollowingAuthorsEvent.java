/*
 * Bus event used only as a signal; get always returns null.
 */
package com.landevo.app.model.event;

public class DisplayFollowingAuthorsEvent implements BusEvent<Object> {
    @Override
    public Object get() {
        return null;
    }
}
