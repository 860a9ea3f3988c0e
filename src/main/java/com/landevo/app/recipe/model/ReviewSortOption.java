/*
 * Enum of review sort choices, each holding a display key plus the field and direction strings for
 * a sort request.
 */
package com.landevo.app.recipe.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReviewSortOption {
    /**
     * NONE carries null field and direction, so getFieldValue and getDirectionValue return null
     * for it; both other options sort descending.
     */
    NONE("none", null, null),
    RATING("sort_rating", "Rating", "desc"),
    CREATED_AT("created_at", "CreatedAt", "desc");

    private static final EnumEntries entries;
    private final String displayKey;
    private final String fieldValue;
    private final String directionValue;

    private ReviewSortOption(String displayKey, String fieldValue, String directionValue) {
        this.displayKey = displayKey;
        this.fieldValue = fieldValue;
        this.directionValue = directionValue;
    }

    public final String getDirectionValue() {
        return this.directionValue;
    }

    public final String getDisplayKey() {
        return this.displayKey;
    }

    public final String getFieldValue() {
        return this.fieldValue;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    static {
        ReviewSortOption[] values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }
}
