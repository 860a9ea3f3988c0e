// Stand-in for FlexboxLayout (Google flexbox): wrapping.
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;
    public static final int WRAP_REVERSE = 2;

    private FlexWrap() {}
}
