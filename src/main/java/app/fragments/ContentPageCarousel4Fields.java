package app.fragments;

import java.util.List;

/**
 * ContentCarousel4Fragment on ContentPageCarousel4, for the selection trees written in Java: the same list as ContentPageCarousel4Selections.fields.
 */
public abstract class ContentPageCarousel4Fields {
    public static final List fields = ContentPageCarousel4Selections.INSTANCE.getFields();
}
