/*
 * Enum of three learn carousel kinds, with an EnumEntries list built once from values() in the
 * static initializer.
 */
package com.landevo.app.network.graphql.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LearnCarouselType {
    CAROUSEL_ONE,
    CAROUSEL_FOUR,
    CAROUSEL_FIVE;

    private static final EnumEntries entries;

    private LearnCarouselType() {
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    static {
        LearnCarouselType[] values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }
}
