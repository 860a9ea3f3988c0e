/*
 * Each setter stores its value in a field of this class before passing it on to ChipSpan, and each
 * getter returns that stored field, so the values read back are the last ones set here or copied
 * in. The copy constructor lets ChipSpan copy its own state, then copies these nine fields, so a
 * copy reports the same values as its source.
 */
package com.landevo.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.hootsuite.nachos.chip.ChipSpan;

/**
 * A search tag chip. Keeps the look it was given (size, colors, margins), so a copy made from it
 * looks the same and the screen can read the values back.
 */
public class TagSpan extends ChipSpan {

    /**
     * For a span made from text and icon these start at 0 and null, so a getter returns 0 or null
     * until its setter has run.
     */
    private int chipHeight;
    private int iconBackgroundColor;
    private ColorStateList backgroundColor;
    private int leftMargin;
    private int rightMargin;
    private int chipVerticalSpacing;
    private int textSize;
    private int textColor;
    private int maxAvailableWidth;

    public TagSpan(Context context, CharSequence text, Drawable icon, Object data) {
        super(context, text, icon, data);
    }

    /**
     * The super call cannot fill these private fields, so without the assignments below the copy's
     * getters would report 0 and null.
     */
    public TagSpan(Context context, TagSpan tagSpan) {
        super(context, tagSpan);
        chipHeight = tagSpan.chipHeight;
        iconBackgroundColor = tagSpan.iconBackgroundColor;
        // This is a plain reference assignment, so the copy and the source share the same
        // ColorStateList object.
        backgroundColor = tagSpan.backgroundColor;
        leftMargin = tagSpan.leftMargin;
        rightMargin = tagSpan.rightMargin;
        chipVerticalSpacing = tagSpan.chipVerticalSpacing;
        textSize = tagSpan.textSize;
        textColor = tagSpan.textColor;
        maxAvailableWidth = tagSpan.maxAvailableWidth;
    }

    public int getChipHeight() {
        return chipHeight;
    }

    @Override
    public void setChipHeight(int chipHeight) {
        // Every setter follows this pattern of storing, then forwarding; a new look property needs
        // a field, a copy line in the copy constructor, a getter and an override like this one, or
        // copies lose it.
        this.chipHeight = chipHeight;
        super.setChipHeight(chipHeight);
    }

    public int getIconBackgroundColor() {
        return iconBackgroundColor;
    }

    @Override
    public void setIconBackgroundColor(int iconBackgroundColor) {
        this.iconBackgroundColor = iconBackgroundColor;
        super.setIconBackgroundColor(iconBackgroundColor);
    }

    public ColorStateList getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void setBackgroundColor(ColorStateList backgroundColor) {
        this.backgroundColor = backgroundColor;
        super.setBackgroundColor(backgroundColor);
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    @Override
    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
        super.setLeftMargin(leftMargin);
    }

    public int getRightMargin() {
        return rightMargin;
    }

    @Override
    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
        super.setRightMargin(rightMargin);
    }

    public int getChipVerticalSpacing() {
        return chipVerticalSpacing;
    }

    @Override
    public void setChipVerticalSpacing(int chipVerticalSpacing) {
        this.chipVerticalSpacing = chipVerticalSpacing;
        super.setChipVerticalSpacing(chipVerticalSpacing);
    }

    public int getTextSize() {
        return textSize;
    }

    @Override
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        super.setTextSize(textSize);
    }

    public int getTextColor() {
        return textColor;
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        super.setTextColor(textColor);
    }

    public int getMaxAvailableWidth() {
        return maxAvailableWidth;
    }

    @Override
    public void setMaxAvailableWidth(int maxAvailableWidth) {
        this.maxAvailableWidth = maxAvailableWidth;
        super.setMaxAvailableWidth(maxAvailableWidth);
    }
}
