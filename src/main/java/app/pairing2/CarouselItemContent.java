/*
 * Captures everything one RecipeCard call needs so the composer can run it later as a two-argument
 * composable lambda; invoke forwards the stored item, data, modifier, selection flag, size and
 * click action to ComponentsKt.RecipeCard with the given composer and returns Unit.
 */
package app.pairing2;

import com.landevo.app.view.carousel.ContentCarouselItem;

import carousel.CarouselData;
import app.functions.Action;
import app.functions.Function2;
import app.layout.Alignment2;
import app.runtime2.Unit;

public final class CarouselItemContent implements Function2 {

    public final ContentCarouselItem carouselItem;
    public final CarouselData carouselData;
    public final Alignment2 modifier;
    public final boolean selected;
    public final long width;
    public final long height;
    public final Action onClick;

    public CarouselItemContent(ContentCarouselItem carouselItem, CarouselData carouselData, Alignment2 modifier, boolean selected, long width, long height, Action onClick, int flags) {
        this.carouselItem = carouselItem;
        this.carouselData = carouselData;
        this.modifier = modifier;
        this.selected = selected;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.m_2 composerArg = (androidx.compose.runtime.m_2) composer;
        ((Integer) changed).getClass();
        // changed is only cast to Integer, which throws ClassCastException for any other type, and
        // its value is not used; RecipeCard gets the fixed flags produced by t_2.L instead.
        int newFlags = androidx.compose.runtime.t_2.L(9);
        ComponentsKt.RecipeCard(this.carouselItem, this.carouselData, this.modifier, this.selected, this.width, this.height, this.onClick, composerArg, newFlags);
        return Unit.UNIT;
    }
}
