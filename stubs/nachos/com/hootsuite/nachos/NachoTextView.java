// Stand-in for Nachos (com.hootsuite.android:nachos, not served): a text field whose finished
// terms show as chips. Terms end at a comma; setText(List) puts each value in as a chip.
package com.hootsuite.nachos;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.MultiAutoCompleteTextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.tokenizer.ChipTokenizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Chips appear only through setText(List) or a picked suggestion, and typed text is never turned
 * into chips here, while the library chips text when a configured terminator character is typed.
 */
public class NachoTextView extends MultiAutoCompleteTextView {

    public interface OnChipClickListener {
        void onChipClick(Chip chip, MotionEvent event);
    }

    private ChipTokenizer mChipTokenizer;
    private OnChipClickListener mOnChipClickListener;
    private ColorStateList mChipBackground;

    public NachoTextView(Context context) {
        super(context);
    }

    public NachoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NachoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChipBackgroundResource(@ColorRes int id) {
        mChipBackground = ContextCompat.getColorStateList(getContext(), id);
        applyConfiguration();
    }

    public ChipTokenizer getChipTokenizer() {
        return mChipTokenizer;
    }

    public void setChipTokenizer(ChipTokenizer chipTokenizer) {
        mChipTokenizer = chipTokenizer;
        setTokenizer(chipTokenizer);
        applyConfiguration();
    }

    public void setOnChipClickListener(OnChipClickListener listener) {
        mOnChipClickListener = listener;
    }

    private void applyConfiguration() {
        if (mChipTokenizer != null && getText() != null) {
            mChipTokenizer.applyConfiguration(getText(), new ChipConfiguration(mChipBackground));
        }
    }

    public List<Chip> getAllChips() {
        Editable text = getText();
        if (mChipTokenizer == null || text == null) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(mChipTokenizer.findAllChips(0, text.length(), text)));
    }

    public List<String> getChipValues() {
        List<String> values = new ArrayList<>();
        for (Chip chip : getAllChips()) {
            values.add(chip.getText().toString());
        }
        return values;
    }

    /**
     * Replaces the text with one chip for each value.
     */
    public void setText(List<String> chipValues) {
        if (mChipTokenizer == null) {
            setText(chipValues == null ? "" : String.join(", ", chipValues));
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (chipValues != null) {
            for (String value : chipValues) {
                builder.append(mChipTokenizer.terminateToken(value, null));
            }
        }
        setText(builder);
        setSelection(builder.length());
        applyConfiguration();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mOnChipClickListener != null && mChipTokenizer != null && event.getAction() == MotionEvent.ACTION_UP) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            Editable text = getText();
            if (offset >= 0 && text != null) {
                Chip[] chips = mChipTokenizer.findAllChips(offset, offset, text);
                if (chips.length > 0) {
                    mOnChipClickListener.onChipClick(chips[0], event);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
