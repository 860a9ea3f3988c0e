/*
 * Enum tying each of three landing queries to a fixed content slug path, returned by getSlug, plus
 * an EnumEntries list built once from values().
 */
package com.landevo.app.network.graphql.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuerySlug {
    HOME_LANDING("mobile/home-landing-page"),
    RECIPE_LANDING("mobile/recipes-landing-page"),
    LEARN_LANDING("mobile/learn-landing-page");

    private final String slug;
    private static final EnumEntries entries;

    private QuerySlug(String slug) {
        this.slug = slug;
    }

    public final String getSlug() {
        return this.slug;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    static {
        // Runs after all constants exist, so the list holds all three in declaration order.
        QuerySlug[] values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }
}
