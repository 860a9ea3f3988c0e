package app.fragments;

import java.util.List;

/**
 * ContentCarousel1Fragment on ContentPageCarousel1, for the selection trees written in Java: the same list as ContentPageCarousel1Selections.fields.
 */
public abstract class ContentPageCarousel1Fields {
    public static final List fields = ContentPageCarousel1Selections.INSTANCE.getFields();
}
