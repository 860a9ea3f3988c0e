package app.fragments;

import java.util.List;

/**
 * ContentCarousel5Fragment on ContentPageCarousel5, for the selection trees written in Java: the same list as ContentPageCarousel5Selections.fields.
 */
public abstract class ContentPageCarousel5Fields {
    public static final List fields = ContentPageCarousel5Selections.INSTANCE.getFields();
}
