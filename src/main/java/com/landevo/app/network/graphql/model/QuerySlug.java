package com.landevo.app.network.graphql.model;

import Y8.b_2;

import app.util.enums.a_2;

/**
 * Each constant carries the slug path string for its landing page. getSlug returns it exactly as
 * declared here.
 */
public enum QuerySlug {
    HOME_LANDING("mobile/home-landing-page"),
    RECIPE_LANDING("mobile/recipes-landing-page"),
    LEARN_LANDING("mobile/learn-landing-page");

    private final String slug;
    private static final a_2 entries;

    private QuerySlug(String slug) {
        this.slug = slug;
    }

    public final String getSlug() {
        return this.slug;
    }

    public static a_2 getEntries() {
        return entries;
    }

    static {
        QuerySlug[] values = values();
        entries = b_2.v(values);
    }
}
