/*
 * Collects the expand options requested for product calls and renders them as the comma-separated
 * value of the expand query parameter.
 */
package com.landevo.app.api.rest.demandware;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;

public class ExpandBuilder {

    public static final String EXPAND_AVAILABILITY = "availability";
    public static final String EXPAND_BUNDLED_PRODUCTS = "bundled_products";
    public static final String EXPAND_LINKS = "links";
    public static final String EXPAND_PROMOTIONS = "promotions";
    public static final String EXPAND_OPTIONS = "options";
    public static final String EXPAND_IMAGES = "images";
    public static final String EXPAND_PRICES = "prices";
    public static final String EXPAND_VARIATIONS = "variations";
    public static final String EXPAND_SET_PRODUCTS = "set_products";

    /**
     * Source-retention StringDef only lets Android lint flag other strings at compile time;
     * addExpansion still accepts any string at runtime.
     */
    @StringDef({EXPAND_AVAILABILITY,
            EXPAND_BUNDLED_PRODUCTS,
            EXPAND_LINKS,
            EXPAND_PROMOTIONS,
            EXPAND_OPTIONS,
            EXPAND_IMAGES,
            EXPAND_PRICES,
            EXPAND_VARIATIONS,
            EXPAND_SET_PRODUCTS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExpandOption {}

    /**
     * A set, so adding the same option twice keeps one entry; HashSet order is unspecified, so the
     * order in the joined string may vary.
     */
    final HashSet<String> mExpands = new HashSet<>();

    public void addExpansion(@ExpandOption String expand) {
        mExpands.add(expand);
    }

    /**
     * Returns a new builder holding all nine declared options.
     */
    public static ExpandBuilder getAll() {
        ExpandBuilder expandBuilder = new ExpandBuilder();
        expandBuilder.addExpansion(EXPAND_AVAILABILITY);
        expandBuilder.addExpansion(EXPAND_BUNDLED_PRODUCTS);
        expandBuilder.addExpansion(EXPAND_LINKS);
        expandBuilder.addExpansion(EXPAND_PROMOTIONS);
        expandBuilder.addExpansion(EXPAND_OPTIONS);
        expandBuilder.addExpansion(EXPAND_IMAGES);
        expandBuilder.addExpansion(EXPAND_PRICES);
        expandBuilder.addExpansion(EXPAND_VARIATIONS);
        expandBuilder.addExpansion(EXPAND_SET_PRODUCTS);
        return expandBuilder;
    }

    /**
     * Each option is followed by a comma and the last comma is cut off, e.g. images and prices
     * give "images,prices" or "prices,images"; with nothing added the result is "" rather than
     * null.
     */
    public String build() {
        StringBuilder query = null;
        if (!mExpands.isEmpty()) {
            query = new StringBuilder();

            for (String expand : mExpands) {
                query.append(expand).append(",");
            }

            // remove trailing comma
            query = new StringBuilder(query.substring(0, query.length() - 1));
        }

        return query != null ? query.toString() : "";
    }
}
