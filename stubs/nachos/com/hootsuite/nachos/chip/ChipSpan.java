// Stand-in for Nachos (com.hootsuite.android:nachos, not served): a chip drawn in place of its
// text, as the text with the chip's margins, on its background color.
package com.hootsuite.nachos.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Draws the text on a plain rectangle in the background's default colour; the icon, icon
 * background and vertical spacing are stored but unused, whereas the library's ChipSpan draws the
 * icon beside the text on a rounded chip.
 */
public class ChipSpan extends ReplacementSpan implements Chip {

    private final CharSequence mText;
    private final Drawable mIcon;
    private final Object mData;
    private boolean mShowIconOnLeft = true;
    private int mLeftMargin;
    private int mRightMargin;
    private int mChipVerticalSpacing;
    private int mTextSize = -1;
    private int mTextColor = -1;
    private int mMaxAvailableWidth = -1;
    private int mChipHeight = -1;
    private int mIconBackgroundColor;
    private ColorStateList mBackgroundColor;

    public ChipSpan(Context context, CharSequence text, Drawable icon, Object data) {
        mText = text;
        mIcon = icon;
        mData = data;
    }

    public ChipSpan(Context context, ChipSpan chipSpan) {
        this(context, chipSpan.mText, chipSpan.mIcon, chipSpan.mData);
        mShowIconOnLeft = chipSpan.mShowIconOnLeft;
        mLeftMargin = chipSpan.mLeftMargin;
        mRightMargin = chipSpan.mRightMargin;
        mChipVerticalSpacing = chipSpan.mChipVerticalSpacing;
        mTextSize = chipSpan.mTextSize;
        mTextColor = chipSpan.mTextColor;
        mMaxAvailableWidth = chipSpan.mMaxAvailableWidth;
        mChipHeight = chipSpan.mChipHeight;
        mIconBackgroundColor = chipSpan.mIconBackgroundColor;
        mBackgroundColor = chipSpan.mBackgroundColor;
    }

    @Override
    public CharSequence getText() {
        return mText;
    }

    @Override
    public Object getData() {
        return mData;
    }

    public void setShowIconOnLeft(boolean showIconOnLeft) {
        mShowIconOnLeft = showIconOnLeft;
    }

    public void setLeftMargin(int leftMargin) {
        mLeftMargin = leftMargin;
    }

    public void setRightMargin(int rightMargin) {
        mRightMargin = rightMargin;
    }

    public void setChipVerticalSpacing(int chipVerticalSpacing) {
        mChipVerticalSpacing = chipVerticalSpacing;
    }

    public void setTextSize(int size) {
        mTextSize = size;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setMaxAvailableWidth(int maxAvailableWidth) {
        mMaxAvailableWidth = maxAvailableWidth;
    }

    public void setChipHeight(int chipHeight) {
        mChipHeight = chipHeight;
    }

    public void setIconBackgroundColor(int iconBackgroundColor) {
        mIconBackgroundColor = iconBackgroundColor;
    }

    public void setBackgroundColor(ColorStateList backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    private void applyText(Paint paint) {
        if (mTextSize > 0) paint.setTextSize(mTextSize);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        applyText(paint);
        int width = mLeftMargin + Math.round(paint.measureText(mText, 0, mText.length())) + mRightMargin;
        return mMaxAvailableWidth > 0 ? Math.min(width, mMaxAvailableWidth) : width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        applyText(paint);
        if (mBackgroundColor != null) {
            paint.setColor(mBackgroundColor.getDefaultColor());
            canvas.drawRect(x + mLeftMargin, top, x + getSize(paint, text, start, end, null) - mRightMargin, bottom, paint);
        }
        if (mTextColor != -1) paint.setColor(mTextColor);
        canvas.drawText(mText, 0, mText.length(), x + mLeftMargin, y, paint);
        paint.setColor(color);
    }

    @Override
    public String toString() {
        return mText.toString();
    }
}
