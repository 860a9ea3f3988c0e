// Stand-in for Nachos (com.hootsuite.android:nachos, not served): a chip is a span of the created
// chip class over its text; tokens are separated by commas.
package com.hootsuite.nachos.tokenizer;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;

import com.hootsuite.nachos.ChipConfiguration;
import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.chip.ChipCreator;
import com.hootsuite.nachos.chip.ChipSpan;

/**
 * Splits tokens at commas and follows each chip's text with ", "; the library's tokenizer instead
 * marks chip bounds with its own separator characters.
 */
public class SpanChipTokenizer<C extends ChipSpan> implements ChipTokenizer {

    private final Context mContext;
    private final ChipCreator<C> mChipCreator;
    private final Class<C> mChipClass;

    public SpanChipTokenizer(Context context, ChipCreator<C> chipCreator, Class<C> chipClass) {
        mContext = context;
        mChipCreator = chipCreator;
        mChipClass = chipClass;
    }

    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        int i = cursor;
        while (i > 0 && text.charAt(i - 1) != ',') i--;
        while (i < cursor && text.charAt(i) == ' ') i++;
        return i;
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        int i = cursor;
        while (i < text.length() && text.charAt(i) != ',') i++;
        return i;
    }

    @Override
    public CharSequence terminateToken(CharSequence text) {
        return terminateToken(text, null);
    }

    @Override
    public CharSequence terminateToken(CharSequence text, Object data) {
        String token = text.toString().trim();
        C chip = mChipCreator.createChip(mContext, token, data);
        SpannableString spannable = new SpannableString(token + ", ");
        spannable.setSpan(chip, 0, token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void applyConfiguration(Editable text, ChipConfiguration chipConfiguration) {
        for (C chip : text.getSpans(0, text.length(), mChipClass)) {
            mChipCreator.configureChip(chip, chipConfiguration);
        }
    }

    @Override
    public Chip[] findAllChips(int start, int end, Spanned text) {
        return text.getSpans(start, end, mChipClass);
    }
}
