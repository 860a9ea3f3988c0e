/*
 * Carries a serving-people count; get boxes the int, so the result is never null.
 */
package com.landevo.app.model.event;

public class IngredientSliderEvent implements BusEvent<Integer> {

    private final int servingPeople;

    public IngredientSliderEvent(int servingPeople) {
        this.servingPeople = servingPeople;
    }

    @Override
    public Integer get() {
        return servingPeople;
    }
}
