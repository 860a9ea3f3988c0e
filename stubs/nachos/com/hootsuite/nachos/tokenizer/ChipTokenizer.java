// Stand-in for Nachos (com.hootsuite.android:nachos, not served): turns text into chips and back.
package com.hootsuite.nachos.tokenizer;

import android.text.Editable;
import android.text.Spanned;
import android.widget.MultiAutoCompleteTextView;

import com.hootsuite.nachos.ChipConfiguration;
import com.hootsuite.nachos.chip.Chip;

public interface ChipTokenizer extends MultiAutoCompleteTextView.Tokenizer {
    void applyConfiguration(Editable text, ChipConfiguration chipConfiguration);

    CharSequence terminateToken(CharSequence text, Object data);

    Chip[] findAllChips(int start, int end, Spanned text);
}
