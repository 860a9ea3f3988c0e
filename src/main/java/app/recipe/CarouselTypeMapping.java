/*
 * Maps each RecipeCarouselType ordinal to a switch case number, CAROUSEL_ONE to 1 and
 * CAROUSEL_FOUR to 2, leaving every other constant at 0. A NoSuchFieldError for a missing constant
 * is swallowed, so class setup still completes.
 */
package app.recipe;

import com.landevo.app.network.graphql.model.RecipeCarouselType;

public abstract class CarouselTypeMapping {
    public static final int[] $SwitchMap$com$landevo$app$network$graphql$model$RecipeCarouselType;

    static {
        int[] mapping = new int[RecipeCarouselType.values().length];
        try {
            mapping[RecipeCarouselType.CAROUSEL_ONE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[RecipeCarouselType.CAROUSEL_FOUR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$landevo$app$network$graphql$model$RecipeCarouselType = mapping;
    }
}
