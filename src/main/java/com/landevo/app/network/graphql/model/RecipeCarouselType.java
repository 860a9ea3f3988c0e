package com.landevo.app.network.graphql.model;

import Y8.b_2;

import app.util.enums.a_2;

public enum RecipeCarouselType {
    CAROUSEL_ONE,
    CAROUSEL_FOUR;

    /**
     * Built once at class initialization from values(), in declaration order.
     */
    private static final a_2 entries;

    private RecipeCarouselType() {
    }

    public static a_2 getEntries() {
        return entries;
    }

    static {
        RecipeCarouselType[] values = values();
        entries = b_2.v(values);
    }
}
