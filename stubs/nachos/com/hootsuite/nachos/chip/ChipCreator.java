// Stand-in for Nachos (com.hootsuite.android:nachos, not served): makes and styles the chips.
package com.hootsuite.nachos.chip;

import android.content.Context;

import com.hootsuite.nachos.ChipConfiguration;

public interface ChipCreator<C extends Chip> {
    C createChip(Context context, CharSequence text, Object data);

    C createChip(Context context, C existingChip);

    void configureChip(C chip, ChipConfiguration chipConfiguration);
}
