package com.landevo.app.adapter.viewtype;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Data Transfer Object view type identifiers for use with recycler views and vertical listings.
 * <p>
 * This annotation uses the {@link Retention SOURCE Retention Policy}, so the view types are plain
 * int constants that can also be used directly where necessary.
 */
@Retention(RetentionPolicy.SOURCE)
@SuppressWarnings({"unused", "MismatchedReadAndWriteOfArray"})
public @interface ViewType {

    int FILTER_TEXT = 4;

    int FILTER_TEXT_WITH_IMAGE = 5;

    int RECIPE_DTO_GRID = 13;

    int RECIPE_DTO_LINEAR = 14;

    int RECIPE_DTO_FEATURED = 15;

    int RECIPE_NOTE_DTO = 16;

    int RECIPE_RATING_DTO = 19;

    int DEALER_DTO = 18;

    int LEARN_FAQ_GRID = 8;

    int LEARN_FAQ_LINEAR = 9;

    int GRILL_INFO = 12;

    int AUTHOR_DTO_GRID = 21;

    int AUTHOR_DTO_LINEAR = 22;

    int MEAL_PLAN_DTO_GRID = 20;

    int MEAL_PLAN_DTO_LINEAR = 26;

    int ARTICLE_MODULE_DTO = 23;

    int LEARN_CONTENT_DTO_GRID = 24;

    int LEARN_CONTENT_DTO_LINEAR = 25;

    int LEARN_CONTENT_DTO_FEATURED = 28;

    int GARRERIX_TV_DTO_GRID = 26;

    int GARRERIX_TV_DTO_LINEAR = 27;

    int GARRERIX_TV_DTO_FEATURED = 29;
}
