package com.landevo.app.network.graphql.model;

import Y8.b_2;

import app.util.enums.a_2;

public enum LearnCarouselType {
    CAROUSEL_ONE,
    CAROUSEL_FOUR,
    CAROUSEL_FIVE;

    /**
     * Built once in the static initializer from values(), so its order is declaration order.
     */
    private static final a_2 entries;

    private LearnCarouselType() {
    }

    public static a_2 getEntries() {
        return entries;
    }

    static {
        LearnCarouselType[] values = values();
        entries = b_2.v(values);
    }
}
