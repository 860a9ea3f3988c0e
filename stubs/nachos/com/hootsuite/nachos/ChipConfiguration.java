// Stand-in for Nachos (com.hootsuite.android:nachos, not served): the view's chip settings handed
// to ChipCreator.configureChip.
package com.hootsuite.nachos;

import android.content.res.ColorStateList;

public class ChipConfiguration {
    private final ColorStateList mChipBackground;

    public ChipConfiguration(ColorStateList chipBackground) {
        mChipBackground = chipBackground;
    }

    public ColorStateList getChipBackground() {
        return mChipBackground;
    }
}
