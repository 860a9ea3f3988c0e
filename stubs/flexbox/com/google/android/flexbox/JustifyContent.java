// Stand-in for FlexboxLayout (Google flexbox): main-axis alignment.
package com.google.android.flexbox;

/**
 * The values match the library's, but the FlexboxLayout here stores them without aligning by them.
 */
public final class JustifyContent {
    public static final int FLEX_START = 0;
    public static final int FLEX_END = 1;
    public static final int CENTER = 2;
    public static final int SPACE_BETWEEN = 3;
    public static final int SPACE_AROUND = 4;
    public static final int SPACE_EVENLY = 5;

    private JustifyContent() {}
}
