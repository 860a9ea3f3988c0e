/*
 * Carries a pellet type string; get and getType both return the same final value.
 */
package com.landevo.app.model.event;

public class BuyPelletTypeEvent implements BusEvent<String> {

    private final String type;

    public BuyPelletTypeEvent(String type) {
        this.type = type;
    }

    @Override
    public String get() {
        return this.type;
    }

    public String getType() {
        return type;
    }
}
