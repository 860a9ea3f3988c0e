/*
 * Enum of two recipe carousel kinds, with an EnumEntries list built once from values() in the
 * static initializer.
 */
package com.landevo.app.network.graphql.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecipeCarouselType {
    CAROUSEL_ONE,
    CAROUSEL_FOUR;

    private static final EnumEntries entries;

    private RecipeCarouselType() {
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    static {
        RecipeCarouselType[] values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }
}
