// Stand-in for Material's ViewUtils under its short name m_2: d converts dp to pixels through the served class.
package com.google.android.material.internal;

import android.content.Context;

public final class m_2 {
    private m_2() {
    }

    public static float d(Context context, int dp) {
        return ViewUtils.dpToPx(context, dp);
    }
}
